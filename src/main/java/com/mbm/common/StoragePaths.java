package com.mbm.common;

import android.os.Environment;

public final class StoragePaths {
    /**
     * Folder on external storage that the image chooser copies the picked pictures into.
     */
    public static final String bichooserPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bichooser/";

    private StoragePaths() {
    }
}
