package com.bytedance.bdtracker;

import android.app.Dialog;

/**
 * The two answers of a dialog: {@code a} confirms (leave), {@code b} cancels (stay).
 */
public interface rj0 {
    void a(Dialog dialog);

    void b(Dialog dialog);
}
