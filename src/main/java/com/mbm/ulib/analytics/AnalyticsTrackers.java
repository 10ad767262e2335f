/*
 * Process-wide holder of analytics trackers: initialize must run before getInstance, which
 * otherwise throws IllegalStateException. get creates a tracker the first time a target is asked
 * for and returns that same tracker afterwards. All three entry points are synchronized, so
 * concurrent first calls still make one instance and one tracker per target.
 */
package com.mbm.ulib.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one analytics tracker per target, made on first use.
 */
public final class AnalyticsTrackers {
    public enum Target {
        APP
    }

    private static AnalyticsTrackers instance;

    private final Context context;

    private final Map<Target, Tracker> trackers = new HashMap<>();

    private AnalyticsTrackers(Context context) {
        // The application context is kept rather than the one passed in, so the singleton holds no
        // activity for its whole life.
        this.context = context.getApplicationContext();
    }

    public static synchronized void initialize(Context context) {
        // Later calls are ignored, so the context passed first wins.
        if (instance == null) {
            instance = new AnalyticsTrackers(context);
        }
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        return instance;
    }

    public synchronized Tracker get(Target target) {
        Tracker tracker = trackers.get(target);
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(context).newTracker("YOUR_ANALYTICS_TRACKING_ID");
            trackers.put(target, tracker);
        }
        return tracker;
    }
}
