/*
 * Stand-in for the ad SDK's interstitial ad (ads are not rebuilt): it shows no ad, and showAd only
 * logs that it was asked.
 */
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static final String TAG = StartAppAd.class.getName();

    public StartAppAd(Context context) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onBackPressed() {
    }

    public void showAd() {
        Log.i(TAG, "showAd: no ad is shown");
    }
}
