/*
 * Sets up analytics when the application starts and gives activities a static handle for sending
 * click events and non-fatal exceptions. It also supplies the editor SDK's client credentials.
 */
package com.lorvavan.photoeditorpro;

import android.support.multidex.MultiDexApplication;

import com.aviary.android.feather.sdk.IAviaryClientCredentials;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;
import com.mbm.ulib.analytics.AnalyticsTrackers;

public class MainApp extends MultiDexApplication implements IAviaryClientCredentials
{
    /**
     * Set in onCreate, which runs before any activity, so activities calling getInstance get this
     * object.
     */
    private static MainApp instance;

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;

        // Initialize the analytics trackers and acquire the app tracker
        AnalyticsTrackers.initialize(this);
        // Fetches the app tracker once at start, so it exists before the first event is sent.
        AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
    }

    public static synchronized MainApp getInstance()
    {
        return instance;
    }

    synchronized public Tracker getTracker()
    {
        return AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
    }

    /**
     * A null exception is ignored; otherwise its description is built from the current thread's
     * name and sent as non-fatal.
     */
    public void sendException(Exception e)
    {
        if (e != null)
            getTracker().send(new HitBuilders.ExceptionBuilder().setDescription(new StandardExceptionParser(this, null).getDescription(Thread.currentThread().getName(), e)).setFatal(false).build());
    }

    public void sendEvent(String category, String action, String label)
    {
        // Each call sends one event hit with the given category, action and label.
        getTracker().send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }

    @Override
    public String getBillingKey()
    {
        return "";
    }

    @Override
    public String getClientID()
    {
        return "YOUR_AVIARY_CLIENT_ID";
    }

    @Override
    public String getClientSecret()
    {
        return "YOUR_AVIARY_CLIENT_SECRET";
    }
}
