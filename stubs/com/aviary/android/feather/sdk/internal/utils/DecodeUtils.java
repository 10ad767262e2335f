/*
 * Replacement for the photo editor SDK's decoder (the SDK is not rebuilt): a real decode of the
 * uri, sampled down to fit the bounds.
 */
package com.aviary.android.feather.sdk.internal.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;

public final class DecodeUtils {
    private DecodeUtils() {
    }

    /**
     * The picture of the uri, sampled down by powers of two until it fits maxWidth x maxHeight;
     * null when it can't be read.
     */
    public static Bitmap decode(Context context, Uri uri, int maxWidth, int maxHeight, ImageInfo info) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            options.inSampleSize = 1;
            while (options.outWidth / options.inSampleSize > maxWidth || options.outHeight / options.inSampleSize > maxHeight) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            Log.e(DecodeUtils.class.getName(), "Error: " + e.getMessage());
            return null;
        }
    }
}
