/*
 * Stand-in for the photo editor SDK's editor screen (a whole editor program, not rebuilt). It edits
 * nothing: it takes the credentials from the application, writes the picture it was given to the
 * requested output in the requested format and size, and returns RESULT_OK with that uri as data
 * and "bitmap-changed" false. A picture that can't be read or written cancels.
 */
package com.aviary.android.feather.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.aviary.android.feather.sdk.internal.headless.utils.MegaPixels;
import com.aviary.android.feather.sdk.internal.utils.DecodeUtils;
import com.aviary.android.feather.sdk.internal.utils.ImageInfo;

import java.io.FileOutputStream;
import java.io.IOException;

public class EditorActivity extends Activity {
    public static final String TAG = EditorActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IAviaryClientCredentials credentials = (IAviaryClientCredentials) getApplication();
        Log.i(TAG, "Editor stand-in for client " + credentials.getClientID() + ": the picture is saved unedited");

        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(AviaryIntent.EXTRA_OUTPUT);
        Bitmap.CompressFormat format = (Bitmap.CompressFormat) intent.getSerializableExtra(AviaryIntent.EXTRA_OUTPUT_FORMAT);
        MegaPixels size = (MegaPixels) intent.getSerializableExtra(AviaryIntent.EXTRA_OUTPUT_SIZE);
        // A picture within side x side pixels holds at most the requested megapixels.
        int side = (int) Math.sqrt(size.megaPixels * 1000000.0);
        Bitmap bitmap = DecodeUtils.decode(this, intent.getData(), side, side, new ImageInfo());
        setResult(RESULT_CANCELED);
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(output.getPath())) {
                bitmap.compress(format, 100, out);
                setResult(RESULT_OK, new Intent().setData(output).putExtra("bitmap-changed", false));
            } catch (IOException e) {
                Log.e(TAG, "Error: " + e.getMessage());
            }
        }
        finish();
    }
}
