/*
 * Stand-in for the maker's update task. Its update service can't be reached: it logs that and
 * applies nothing.
 */
package com.mbm.tasks;

import android.content.Context;
import android.util.Log;

public class UpdateTask implements Runnable {
    public static final String TAG = UpdateTask.class.getName();

    private Context context;

    private boolean applySettings;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setApplySettings(boolean applySettings) {
        this.applySettings = applySettings;
    }

    @Override
    public void run() {
        Log.i(TAG, "Update service not reachable for " + context.getPackageName() + "; no settings applied (apply settings: " + applySettings + ")");
    }
}
