/*
 * Returns an identifier string computed by im0.a from the application context rather than the
 * caller's context; a null context fails the Kotlin not-null parameter check first.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AppIdentifierProvider {
    public static final AppIdentifierProvider INSTANCE = new AppIdentifierProvider();

    public final String getIdentifier(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Context appContext = context.getApplicationContext();
        return im0.a(appContext);
    }
}
