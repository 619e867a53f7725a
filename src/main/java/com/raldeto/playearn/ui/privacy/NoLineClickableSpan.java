/*
 * A ClickableSpan that draws its text in one given color with no underline; its onClick does
 * nothing, so callers override it, as PrivacyDialog does.
 */
package com.raldeto.playearn.ui.privacy;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class NoLineClickableSpan extends ClickableSpan {

    public int textColor;

    public NoLineClickableSpan(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void onClick(View widget) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
