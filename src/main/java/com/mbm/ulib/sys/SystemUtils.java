/*
 * Static helpers that hand work to other apps through intents: sharing an image uri or text
 * through a chooser, and opening the store page for this app or the publisher's search. Storage
 * availability and cache clearing sit alongside them. Store links are tried with the store scheme
 * first and fall back to the web page.
 */
package com.mbm.ulib.sys;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.mbm.ulib.file.FileUtils;

public final class SystemUtils {
    private SystemUtils() {
    }

    public static boolean isStorageAvailable() {
        // Only the fully mounted state counts, so a read-only mount reports false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void shareImage(Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The chooser makes the user pick the receiving app each time instead of reusing a
        // default.
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Opens this app's store page, in the store app where there is one.
     */
    public static void rateApp(Activity activity) {
        String query = "details?id=" + AppInfo.getAppPackageName(activity);
        openStore(activity, "market://" + query, "https://play.google.com/store/apps/" + query);
    }

    /**
     * Opens the store's search for the publisher's apps.
     */
    public static void showMoreApps(Activity activity) {
        String query = "search?q=pub:YOUR_PUBLISHER_NAME";
        openStore(activity, "market://" + query, "https://play.google.com/store/" + query);
    }

    private static void openStore(Activity activity, String storeLink, String webLink) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)));
        }
    }

    /**
     * Deletes the app's cached files.
     */
    public static void clearCache(Context context) {
        // Removes the cache directory itself along with its contents, not just its children.
        FileUtils.deleteFolder(context.getCacheDir().getAbsolutePath());
    }
}
