package com.mbm.ulib.sys;

import android.content.Context;

public final class AppInfo {
    private AppInfo() {
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The ad mode kept in the app's preferences: 0 turns ads off, 1 (the default) shows them.
     */
    public static int getAdMode(Context context) {
        return context.getSharedPreferences("app_session", Context.MODE_PRIVATE).getInt("ad_mode", 1);
    }
}
