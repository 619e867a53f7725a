/*
 * Returns the current process's name from the platform on API 28 and later, or else from
 * /proc/self/cmdline; on a read failure it returns null.
 */
package com.bytedance.bdtracker;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;

/**
 * Name of the running process, for the embedded event tracker (we.studio.embed).
 */
public final class ProcessInfoProvider {

    public static String getProcessInfo() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = 0;
            int read;
            // cmdline separates its arguments with zero bytes, so reading stops at the first zero
            // or at end of file (-1), keeping only the name, capped at 256 bytes.
            while (length < buffer.length && (read = in.read()) > 0) {
                buffer[length++] = (byte) read;
            }
            return new String(buffer, 0, length, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
