/*
 * Debug logging and error reporting, gated by the static debug flag. reportError packs a message
 * into a ReportItem (type 6, table "85", err_code 0) and hands it to the reporting component,
 * counting each report sent. logException renders a stack trace to text and routes it through
 * reportError.
 */
package com.bytedance.bdtracker;

import android.content.ContentValues;

import com.cm.base.infoc.for_.for_;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class DebugLog {
    public static boolean debug;
    public static int errorCount;

    public static void logVerbose(final String s) {
        if (DebugLog.debug) {
        }
    }

    public static void logDebugInfo(final String s) {
        if (DebugLog.debug) {
            final String string = s + "   PID:" + android.os.Process.myPid() + " TID:" + android.os.Process.myTid();
        }
    }

    /**
     * Throws only when both the local debug flag and the ReportSettings debug switch are on;
     * otherwise the call has no effect.
     */
    public static void throwIfDebug(final String s) {
        if (DebugLog.debug && ReportSettings.isDebugEnabled()) {
            throw new RuntimeException(s);
        }
    }

    public static void reportError(final String s) {
        if (!DebugLog.debug) {
            return;
        }
        // Calls made while the report state is CLOSED return here, so they do not count toward the
        // limit below.
        if (ReportSettings.getReportState() == for_.CLOSED) {
            return;
        }
        // errorCount rises by one per report, so counts 0 through 10 pass and at most 11 reports
        // are sent.
        if (DebugLog.errorCount > 10) {
            return;
        }
        final ContentValues contentValues = new ContentValues();
        contentValues.put("err_code", Integer.valueOf(0));
        contentValues.put("msg", s);
        final ReportItem item = new ReportItem();
        item.type = 6;
        item.table = "85";
        item.values = contentValues;
        com.cm.base.infoc.base.for_.b().a(item);
        ++DebugLog.errorCount;
    }

    public static void logException(final Exception ex) {
        final StringWriter out = new StringWriter();
        final PrintWriter writer = new PrintWriter(out);
        ex.printStackTrace(writer);
        reportError(out.toString());
    }
}
