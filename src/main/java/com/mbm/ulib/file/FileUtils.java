/*
 * Static file helpers for external storage and the media store. They resolve picture uris to
 * paths, copy streams into files, create uniquely named JPEG files in a storage folder, feed files
 * to the media scanner, and delete single files or whole folder trees. Both recursive walkers
 * treat a directory whose listing returns null as empty.
 */
package com.mbm.ulib.file;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class FileUtils {
    private static final String TAG = FileUtils.class.getName();

    private FileUtils() {
    }

    /**
     * The file path of a file: uri, or of a content: uri that the media store serves; null
     * otherwise.
     */
    public static String getPath(Context context, Uri uri) {
        // A file: uri carries the path itself, so no query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Asks the media store for its DATA column. A null or empty cursor, or a scheme that
            // is neither file nor content, falls through to null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    }
                } finally {
                    // Closing in finally releases the cursor even when the early return or
                    // getColumnIndexOrThrow leaves the block.
                    cursor.close();
                }
            }
        }
        return null;
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public static void copyFile(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            // The input stream is closed here, while copy closes only the output it opens, so a
            // caller of copy keeps ownership of the stream it passes.
            copy(in, target);
        }
    }

    /**
     * Writes the stream into the file, replacing what it held.
     */
    public static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            // Reads up to 8192 bytes at a time and writes only the count actually read, so a short
            // final read is not padded; -1 marks the end of the stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * A new, uniquely named image file in the folder of external storage, which is made if
     * needed; null when it can't.
     */
    public static File createImageFile(String folder) {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        // An existing directory is used as it is. Otherwise mkdirs creates it along with its
        // parents, and when that fails, e.g. because a plain file holds the name, the result is
        // null.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try {
            // createTempFile puts a generated part between prefix and suffix, so repeated saves
            // into one folder do not collide; the file is created empty.
            return File.createTempFile("IMG_", ".jpg", dir);
        } catch (IOException e) {
            Log.e(TAG, "Error: " + e.getMessage());
            return null;
        }
    }

    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * Hands every file of external storage to the media scanner.
     */
    public static void rescanMedia(Context context) {
        List<String> paths = new ArrayList<>();
        listFiles(Environment.getExternalStorageDirectory(), paths);
        // The whole walk runs on the calling thread before the scan request is sent, and no
        // completion callback is given.
        MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
    }

    private static void listFiles(File dir, List<String> paths) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    listFiles(file, paths);
                } else {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static void deleteFolder(String path) {
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteRecursively(child);
            }
        }
        // Children go first because File.delete fails on a non-empty directory; delete results are
        // ignored, so an entry that can't be removed leaves its parent folders in place without
        // any report.
        file.delete();
    }
}
