package com.bytedance.bdtracker;

import android.content.Context;

public final class AppIdentifierProvider {
    public static final AppIdentifierProvider INSTANCE = new AppIdentifierProvider();

    public final String getIdentifier(Context context) {
        NullChecks.checkParameterIsNotNull(context, "context");
        Context appContext = context.getApplicationContext();
        return IdentityHelper.getIdentity(appContext).toString();
    }
}
