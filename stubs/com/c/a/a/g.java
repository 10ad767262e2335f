/*
 * Replacement for the image chooser library (not served): picks a picture with the system's
 * chooser and copies it into StoragePaths.bichooserPath off the UI thread.
 */
package com.c.a.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.mbm.common.StoragePaths;
import com.mbm.ulib.file.FileUtils;

import java.io.File;
import java.io.InputStream;

public class g {
    private final Activity activity;

    private final int requestCode;

    private f listener;

    private String path;

    public g(Activity activity, int requestCode, boolean shouldCreateThumbnails) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void a(f listener) {
        this.listener = listener;
    }

    /**
     * Starts the pick under this chooser's request code; returns the path the chosen picture will
     * be copied to.
     */
    public String c() {
        path = StoragePaths.bichooserPath + "image_" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "Choose a Picture"), requestCode);
        return path;
    }

    /**
     * Takes back the path of a pick started by an earlier chooser.
     */
    public void a(String path) {
        this.path = path;
    }

    /**
     * Copies the picked picture of the result to the path, then tells the listener.
     */
    public void a(int requestCode, final Intent data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Uri uri = data.getData();
                    // Made here, not when the pick starts: a rebuilt chooser copies into a folder
                    // that the screen may have deleted since.
                    new File(path).getParentFile().mkdirs();
                    try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                        FileUtils.copy(in, new File(path));
                    }
                    listener.a(new c(path));
                } catch (Exception e) {
                    listener.a(String.valueOf(e.getMessage()));
                }
            }
        }).start();
    }
}
