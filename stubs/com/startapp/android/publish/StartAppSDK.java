/*
 * Stand-in for the ad SDK's start-up call (ads are not rebuilt): it does nothing.
 */
package com.startapp.android.publish;

import android.content.Context;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    public static void init(Context context, String developerId, String appId, boolean returnAds) {
    }
}
