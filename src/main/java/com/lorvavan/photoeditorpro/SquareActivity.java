/*
 * Builds a square picture: the chosen image sits in a zoomable view over a background layer, and
 * the square content layout is captured and saved. The background can be a blurred copy of the
 * image, a picked color or a drawable from a horizontal thumbnail list. onCreate compares the
 * package name with a decoded value and only then runs initViews, which sizes the square, wires
 * the controls and loads the image from the "uri" extra. Decoding and file writing run on plain
 * threads and post back with runOnUiThread, while blurring runs in a BackgroundTask of which only
 * the latest is kept. Saving returns the file's Uri to the caller and finishes; storage access is
 * requested on resume while it is missing.
 */
package com.lorvavan.photoeditorpro;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.aviary.android.feather.sdk.internal.utils.DecodeUtils;
import com.aviary.android.feather.sdk.internal.utils.ImageInfo;
import com.mbm.common.StoragePaths;
import com.mbm.ulib.crypto.StringDecoder;
import com.mbm.ulib.file.FileUtils;
import com.mbm.ulib.image.BlurUtils;
import com.mbm.ulib.image.BitmapUtils;
import com.mbm.ulib.sys.AppInfo;
import com.mbm.ulib.sys.ScreenUtils;
import com.mbm.ulib.sys.SystemUtils;
import com.lorvavan.photoeditorpro.adapter.ThumbnailAdapter;
import com.lorvavan.photoeditorpro.util.BackgroundTask;
import com.lorvavan.photoeditorpro.widget.ColorPickerDialog;
import com.lorvavan.photoeditorpro.widget.HorizontalListView;

import java.io.File;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Acts as its own listener for button clicks, thumbnail picks, seek bar changes and photo taps, so
 * onClick switches on view ids.
 */
public class SquareActivity extends AppCompatActivity implements OnClickListener, AdapterView.OnItemClickListener, SeekBar.OnSeekBarChangeListener, PhotoViewAttacher.OnPhotoTapListener {

    private static String logTag = SquareActivity.class.getName();

    /**
     * Decode limits in pixels for loadImage, set in initViews from the screen size.
     */
    private int maxWidth;

    private int maxHeight;

    private View mainLayout;

    // Views
    private View progressBar;

    /**
     * Background layer under the photo; it shows the blurred bitmap, a color or a drawable,
     * whichever was picked last.
     */
    private ImageView backgroundView;

    private PhotoView photoView;

    private View contentLayout;

    /**
     * A second background view that receives the same color as backgroundView when a color is
     * picked.
     */
    private View bgView;

    private SeekBar seekBar;

    private HorizontalListView bgListView;

    private ThumbnailAdapter bgAdapter;


    /**
     * Most recent blur task; applyBlur cancels it before starting the next one.
     */
    private BackgroundTask blurTask;

    /**
     * Decoded source image, shown in photoView and used as the blur input; written by the loader
     * thread.
     */
    private Bitmap originalBitmap;

    private Bitmap blurredBitmap;

    /**
     * Only read to choose whether the seek bar is visible.
     */
    private boolean blurEnabled = false;

    /**
     * Radius passed to BlurUtils; starts at 20, is reset to 20 by the blur button and follows the
     * seek bar otherwise.
     */
    private int blurRadius = 20;

    /**
     * Set when a storage request is refused. A request that then needs no rationale was refused
     * for good, and asking it again on each resume would answer at once and resume again.
     */
    private boolean storagePermissionDenied;

    @Override
    protected void onResume() {
        // Ask for the storage permissions if they are missing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Runs on every resume, so the request repeats until both read and write access are
            // granted or a request is refused for good.
            checkStoragePermission();
        }
        super.onResume();
    }

    // Storage Permissions
    private static final int REQUEST_STORAGE = 1;

    // Permissions required to read and write the storage.
    private static String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Two paths: when neither permission needs a rationale, it requests at once unless an earlier
     * result was refused; when either needs one, an indefinite Snackbar is shown whose OK action
     * sends the request, regardless of the refusal flag.
     */
    private void checkStoragePermission() {

        // Check whether a rationale should be shown first.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // No rationale needed, request the permissions directly.
            if (!storagePermissionDenied) {
                ActivityCompat.requestPermissions(this, storagePermissions, REQUEST_STORAGE);
            }
        } else {
            // Explain why the permissions are needed before requesting them.
            Log.i(logTag, "Displaying contacts permission rationale to provide additional context.");
            Snackbar.make(mainLayout, R.string.permission_storage_rationale, Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityCompat.requestPermissions(SquareActivity.this, storagePermissions, REQUEST_STORAGE);
                }
            }).show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_STORAGE) {
            // Received permission result for the storage permissions.
            Log.i(logTag, "Received response for Storage permission request.");

            // Check if all requested permissions have been granted
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                // Storage permission has been granted
                Log.i(logTag, "Storage permission has now been granted. Showing preview.");
                Snackbar.make(mainLayout, R.string.permision_available_storage, Snackbar.LENGTH_SHORT).show();
            } else {
                Log.i(logTag, "Storage permission was NOT granted.");
                // From now on onResume no longer sends the request directly, so a refusal does not
                // loop through resume.
                storagePermissionDenied = true;
                Snackbar.make(mainLayout, R.string.permissions_not_granted, Snackbar.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // On a mismatch only the fallback layout is set and initViews never runs, so the editing
        // views stay unassigned.
        if (!isIntegrityValid()) {
            setContentView(R.layout.activity_main_invalid);
            findViewById(R.id.btnGotoIntegrityApp).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The store listing address is built from the package name AppInfo
                        // reports; any failure, such as no app handling ACTION_VIEW, is reported
                        // through MainApp instead of crashing.
                        String url = "https://play.google.com/store/apps/details?id=" + AppInfo.getAppPackageName(SquareActivity.this);
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        // Event
                        MainApp.getInstance().sendEvent("Click", "Go to integrity app", "btnGotoIntegrityApp");
                    } catch (Exception e) {
                        MainApp.getInstance().sendException(e);
                    }
                }
            });
        } else {
            setContentView(R.layout.activity_square);
            initViews();
        }

    }

    private boolean isIntegrityValid() {
        // The stored text is decoded by StringDecoder and must equal the running package name
        // exactly.
        String encryptedString = "FqNXR9KR2sdZ751Ltt/gN1GqxVAz2MN8ZLRoprbrMEWoPR875E+DETuCnbSacZt1pYI";
        String compareString = StringDecoder.decode(encryptedString);
        return getPackageName().equals(compareString);
    }

    /**
     * Init the views
     */
    private void initViews() {
        // Set title
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getResources().getString(R.string.square_photo) + "</font>"));

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Two thirds of the screen, truncated: a 1080 x 1920 screen gives 720 x 1280.
        maxWidth = (int) (dm.widthPixels / 1.5);
        maxHeight = (int) (dm.heightPixels / 1.5);

        mainLayout = findViewById(R.id.layoutMain);

        progressBar = findViewById(R.id.progressBar);

        contentLayout = findViewById(R.id.layoutContent);
        int padding = getResources().getDimensionPixelOffset(R.dimen.padding_large);
        // Makes the content square, screen width minus padding_large on both sides; saveImage
        // captures this square, so the saved picture has equal sides.
        contentLayout.getLayoutParams().height = ScreenUtils.getScreenWidth(this) - padding;
        contentLayout.getLayoutParams().width = ScreenUtils.getScreenWidth(this) - padding;

        backgroundView = (ImageView) findViewById(R.id.imageViewBg);

        photoView = (PhotoView) findViewById(R.id.imageViewContent);
        // Lets the photo be pinched down to half size so the background shows around it in the
        // saved square.
        photoView.setMinimumScale(0.5f);
        // A click is handled in onClick and a tap in onPhotoTap; either can open the gallery.
        photoView.setOnClickListener(this);
        photoView.setOnPhotoTapListener(this);


        bgView = findViewById(R.id.viewBg);

        // Buttons
        findViewById(R.id.btnGallery).setOnClickListener(this);
        findViewById(R.id.btnBlur).setOnClickListener(this);
        findViewById(R.id.btnColor).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
        findViewById(R.id.btnBg).setOnClickListener(this);

        seekBar = (SeekBar) findViewById(R.id.seekBar);
        // The listener is attached only after this, so setting the progress here starts no blur;
        // the bar starts hidden because blurEnabled is false.
        seekBar.setProgress(blurRadius);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setVisibility(blurEnabled ? View.VISIBLE : View.GONE);

        bgListView = (HorizontalListView) findViewById(R.id.listView);
        bgAdapter = new ThumbnailAdapter(this);
        bgAdapter.setSelectable(false);
        bgListView.setOnItemClickListener(this);
        bgListView.setAdapter(bgAdapter);


        // The caller passes the image as the "uri" extra; saveImage later puts the saved file
        // under the same key.
        Uri uri = getIntent().getParcelableExtra("uri");
        loadImage(uri);


    }

    /**
     * Load image
     */
    private void loadImage(final Uri uri) {
        // Show progress dialog
        progressBar.setVisibility(View.VISIBLE);
        // Decoding runs off the UI thread; the progress bar shown above stays until the result is
        // posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // originalBitmap is written here on the worker thread and read later on the UI
                // thread and by blur tasks.
                originalBitmap = DecodeUtils.decode(getApplicationContext(), uri, maxWidth, maxHeight, new ImageInfo());
                // Notify to ui
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        // Drops a blurred background left from the previous image; a color or
                        // drawable background set earlier stays.
                        backgroundView.setImageBitmap(null);
                        photoView.setImageBitmap(originalBitmap);
                    }
                });
            }
        }).start();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGallery:
            // A click on the photo itself does the same as the gallery button.
            case R.id.imageViewContent:
                blurEnabled = false;
                // Hide seek bar
                seekBar.setVisibility(View.GONE);
                // The bar stays visible until loadImage finishes or onActivityResult sees a
                // cancel.
                progressBar.setVisibility(View.VISIBLE);
                openGallery();
                break;
            case R.id.btnBlur:
                // Blur needs a decoded image; before loading finishes the button does nothing.
                if (originalBitmap != null) {
                    // Log event
                    MainApp.getInstance().sendEvent("Click", "Blur", "btnBlur");
                    blurEnabled = true;
                    // Show seek bar
                    seekBar.setVisibility(View.VISIBLE);
                    // Hides the thumbnail list so only the blur bar shows.
                    bgListView.setVisibility(View.GONE);

                    blurRadius = 20;
                    // Each press restarts at radius 20; if the bar held another value, setProgress
                    // fires onProgressChanged and starts a blur, which the applyBlur call below
                    // cancels and replaces.
                    seekBar.setProgress(blurRadius);
                    applyBlur();
                }

                break;
            case R.id.btnColor:
                // Log event
                MainApp.getInstance().sendEvent("Click", "Square Color", "btnColor");
                // Show color picker
                showColorPicker();

                break;
            case R.id.btnSave:
                // Save image
                saveImage();
                break;
            case R.id.btnBg:
                // Log event
                MainApp.getInstance().sendEvent("Click", "Bg", "btnBg");
                // Shows the thumbnails in place of the blur bar; the back button or a photo tap
                // hides them again.
                seekBar.setVisibility(View.GONE);
                bgListView.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Open gallery
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Let the user choose the app to pick the picture with. Request code 99 is checked in
        // onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Choose a Picture"), 99);
    }

    /**
     * Save image
     */
    private void saveImage() {
        // Show progress dialog
        progressBar.setVisibility(View.VISIBLE);
        // Capture image here on the UI thread; only the file is written off it.
        final Bitmap captured = BitmapUtils.fromView(contentLayout);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Writes the captured bitmap under the PhotoEditorPro folder; a null file is
                // treated as a failed save.
                final File file = BitmapUtils.saveBitmap("/PhotoEditorPro/", captured);
                // Notify to UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (file == null) {
                            // Nothing was saved: say so and stay on the screen.
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), R.string.failed_to_create_a_new_file, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Request Gallery
                        FileUtils.scanFile(getApplicationContext(), file.getAbsolutePath());
                        // Hide progress dialog
                        progressBar.setVisibility(View.GONE);
                        // Show message to user
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.save_image_succesfully), Toast.LENGTH_SHORT).show();
                        // Reuses the launching intent, so the caller gets back its own extras with
                        // "uri" now pointing at the saved file.
                        Intent intent = getIntent();
                        intent.putExtra("uri", Uri.fromFile(file));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * Show color picker
     */
    private void showColorPicker() {

        // The picker opens on white; a pick clears the background image so the color becomes
        // visible and hides both control strips.
        new ColorPickerDialog(this, Color.WHITE, new ColorPickerDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                // Set color to content background
                backgroundView.setImageBitmap(null);
                backgroundView.setBackgroundColor(color);
                // bgView gets the same color as backgroundView.
                bgView.setBackgroundColor(color);
                // Set blur state
                blurEnabled = false;
                // Hide seek bar
                seekBar.setVisibility(View.GONE);
                bgListView.setVisibility(View.GONE);
            }

        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 99 loads a new image; a cancel or any other request
        // just hides the progress bar that the gallery action showed.
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            loadImage(data.getData());
        } else {
            progressBar.setVisibility(View.GONE);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Apply background blur
     */
    private void applyBlur() {
        // Cancelling the previous task keeps seek bar changes from piling up blurs; each change
        // starts a fresh task for the current radius.
        if (blurTask != null) {
            blurTask.cancel();
        }
        if (progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        blurTask = new BackgroundTask(this) {
            // This task's own result: a cancelled task still running must not replace it.
            private Bitmap blurred;

            @Override
            protected void runInBackground() {
                if (originalBitmap != null) {
                    // blurRadius and originalBitmap are read when the task runs, not when it was
                    // created; with no image, blurred stays null.
                    blurred = BlurUtils.blur(getApplicationContext(), originalBitmap, blurRadius, false);
                }

            }

            @Override
            protected void onUiComplete() {
                super.onUiComplete();
                progressBar.setVisibility(View.GONE);
                // A null result clears the background image.
                blurredBitmap = blurred;
                backgroundView.setImageBitmap(blurredBitmap);
            }
        };

        blurTask.start();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for setProgress calls alike, since fromUser is not checked;
        // every step of a drag, say from 20 up to 35, starts a blur that cancels the one before
        // it.
        blurRadius = progress;
        applyBlur();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected void onDestroy() {
        // Cleanup runs on its own thread, so onDestroy returns without waiting for the deletes.
        clearCache();

        super.onDestroy();
    }

    /**
     * Clear cached
     */
    private void clearCache() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Delete the cache folder
                    FileUtils.deleteFolder(StoragePaths.bichooserPath);


                    // Delete cached images
                    SystemUtils.clearCache(SquareActivity.this);
                }
            }).start();

        } catch (Exception e) {
            // Only a failure to start the thread lands here; errors thrown inside run are not
            // caught by this block.
            Log.e(logTag, "Error: " + e.getMessage());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Log event
        MainApp.getInstance().sendEvent("Choose Bg", "Choose", "Position: " + position);
        // Get background
        int res = (int) adapterView.getItemAtPosition(position);
        // Set background
        backgroundView.setImageBitmap(null);
        // The drawable becomes the view's background, and the image cleared above lets it show.
        backgroundView.setBackgroundResource(res);
        blurEnabled = false;
        // A picked drawable ends blur mode, so the seek bar is hidden.
        seekBar.setVisibility(blurEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the thumbnail list; only a second press leaves the screen.
        if (bgListView.getVisibility() == View.VISIBLE) {
            bgListView.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        // A tap while the list is open only closes it; otherwise it opens the gallery like the
        // gallery button.
        if (bgListView.getVisibility() == View.VISIBLE) {
            bgListView.setVisibility(View.GONE);
        } else {
            blurEnabled = false;
            // Hide seek bar
            seekBar.setVisibility(blurEnabled ? View.VISIBLE : View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // Open gallery
            openGallery();
        }
    }
}
