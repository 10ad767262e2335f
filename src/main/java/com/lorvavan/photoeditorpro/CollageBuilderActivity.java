/*
 * Fills a collage layout with images one region at a time, lets the user add a frame overlay, a
 * background drawable or a colour, and saves the drawn result to a file. The layout arrives as the
 * "collage" extra, is wrapped in a FilledCollage and shown by a CollageViewGroup. Tapping a region
 * records it in selectedRegion and calls the object held in imagePicker; results for its request
 * codes go back to that object from onActivityResult, and the a(c) override puts the image into
 * the recorded region. selectedRegion and pendingImagePath survive a rebuild of the screen through
 * onSaveInstanceState. Saving writes the bitmap on a worker thread and returns its Uri as the
 * activity result.
 */
package com.lorvavan.photoeditorpro;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.c.a.a.c;
import com.c.a.a.f;
import com.c.a.a.g;
import com.mbm.common.StoragePaths;
import com.mbm.ulib.image.BitmapUtils;
import com.mbm.ulib.file.FileUtils;
import com.mbm.ulib.crypto.StringDecoder;
import com.mbm.ulib.sys.AppInfo;
import com.mbm.ulib.sys.SystemUtils;
import com.mbm.ulib.sys.ScreenUtils;
import com.lorvavan.photoeditorpro.adapter.ThumbnailAdapter;
import com.lorvavan.photoeditorpro.collage.activity.CollageActivity;
import com.lorvavan.photoeditorpro.collage.region.CollageRegion;
import com.lorvavan.photoeditorpro.collage.model.CollageImage;
import com.lorvavan.photoeditorpro.collage.model.CollageLayout;
import com.lorvavan.photoeditorpro.collage.model.FilledCollage;
import com.lorvavan.photoeditorpro.collage.widget.CollageViewGroup;
import com.lorvavan.photoeditorpro.widget.ColorPickerDialog;
import com.lorvavan.photoeditorpro.widget.HorizontalListView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

public class CollageBuilderActivity extends CollageActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, f
{
    
    private CollageViewGroup collageView;
    
    private View contentLayout;
    private View backgroundView;
    private ImageView frameImage;
    private HorizontalListView frameList;
    private ThumbnailAdapter frameAdapter;
    
    /**
     * Wraps the layout from the intent; its isFilled decides whether a save may go ahead, and its
     * region list is where a(c) places images.
     */
    private FilledCollage collageLayout;
    /**
     * The region tapped last; a(c) uses its index to choose which region to fill, and it is kept
     * across a rebuild.
     */
    private CollageRegion selectedRegion;
    
    /**
     * Both permissions are always requested together under request code 1, the code
     * onRequestPermissionsResult checks for.
     */
    private static String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    
    private g imagePicker;
    /**
     * Holds the value returned by imagePicker.c() on a region tap; it is passed to
     * imagePicker.a(String) whenever a picker object is built.
     */
    private String pendingImagePath;
    /**
     * Set to 291 in setupCollageEditor; onActivityResult forwards results for 291 and 294 to the
     * picker.
     */
    private int requestCode;
    private static String logTag = CollageBuilderActivity.class.getName();
    private View progressBar;
    
    private View rootLayout;
    
    /**
     * Set when a storage request is refused. A request that then needs no rationale was refused
     * for good, and asking it again on each resume would answer at once and resume again.
     */
    private boolean storagePermissionDenied;
    
    @Override
    protected void onResume() {
        // This runs on every resume, so while either storage permission is missing the request or
        // rationale appears again, unless a request was refused for good.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
           
        }
        super.onResume();
    }

    /**
     * When neither permission needs a rationale, a direct request is sent only if no earlier
     * request was refused. When a rationale is needed, the Snackbar stays up until its action
     * sends the request again, and that path ignores storagePermissionDenied.
     */
    private void requestStoragePermission() {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            
            // Storage permission has not been granted yet. Request it directly.
            if (!storagePermissionDenied)
                ActivityCompat.requestPermissions(this, storagePermissions,
                    1);
        } else {
            Log.i(logTag,
                    "Displaying contacts permission rationale to provide additional context.");
            
            // Display a SnackBar with a button to request the missing permission.
            Snackbar.make(rootLayout, R.string.permission_storage_rationale, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(CollageBuilderActivity.this, storagePermissions, 1);
                        }
                    })
                    .show();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 1) {
            // Received permission result for storage permission.
            Log.i(logTag, "Received response for Storage permission request.");
            
            // Check that every requested permission has been granted
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                Log.i(logTag, "Storage permission has now been granted. Showing preview.");
                Snackbar.make(rootLayout, R.string.permision_available_storage,
                        Snackbar.LENGTH_SHORT).show();
            } else {
                Log.i(logTag, "Storage permission was NOT granted.");
                // Nothing in this class clears the flag, so this instance sends no further direct
                // request; only the rationale Snackbar can ask again.
                storagePermissionDenied = true;
                Snackbar.make(rootLayout, R.string.permissions_not_granted,
                        Snackbar.LENGTH_SHORT).show();
                
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // State is read before setupCollageEditor runs, because that method hands pendingImagePath
        // to the picker it builds; on a first start both fields stay null.
        if (savedInstanceState != null)
        {
            // A pick still open when the screen was rebuilt reports to the rebuilt picker.
            pendingImagePath = savedInstanceState.getString("pendingImagePath");
            selectedRegion = (CollageRegion) savedInstanceState.getSerializable("selectedRegion");
        }
        // On a mismatch setupCollageEditor never runs, so imagePicker, progressBar, collageView
        // and the other views remain unset.
        if (!isPackageValid())
        {
            setContentView(R.layout.activity_main_invalid);
            findViewById(R.id.btnGotoIntegrityApp).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    try
                    {
                        String url = "https://play.google.com/store/apps/details?id=" + AppInfo.getAppPackageName(CollageBuilderActivity.this);
                        
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        MainApp.getInstance().sendEvent("Click", "Go to integrity app", "btnGotoIntegrityApp");
                    }
                    catch (Exception ex)
                    {
                        MainApp.getInstance().sendException(ex);
                    }
                }
            });
        }
        else
        {
            setContentView(R.layout.activity_collage);
            setupCollageEditor();
        }
    }
    
    private boolean isPackageValid() {
        String currentPackage = getPackageName();
        return currentPackage.equals(StringDecoder.decode("FqNXR9KR2sdZ751Ltt/gN1GqxVAz2MN8ZLRoprbrMEWoPR875E+DETuCnbSacZt1pYI"));
    }
    
    private void setupCollageEditor()
    {
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getResources().getString(R.string.create_collage) + "</font>"));
        // This value must equal the code onActivityResult checks, or results would never reach the
        // picker.
        requestCode = 291;
        imagePicker = new g(this, requestCode, true);
        imagePicker.a(this);
        // Passes the path restored in onCreate, or null on a fresh start.
        imagePicker.a(pendingImagePath);
        rootLayout = findViewById(R.id.layoutMain);
        collageView = (CollageViewGroup) findViewById(R.id.collage_view_group);
        contentLayout = findViewById(R.id.layoutContent);
        backgroundView = findViewById(R.id.viewBg);
        frameImage = (ImageView) findViewById(R.id.imageFrame);
        // The frame image is made as tall as the screen is wide in pixels, for example 1080 on a
        // 1080-pixel-wide screen.
        frameImage.getLayoutParams().height = ScreenUtils.getScreenWidth(this);
        
        frameList = (HorizontalListView) findViewById(R.id.listView);
        frameAdapter = new ThumbnailAdapter(this);
        frameList.setOnItemClickListener(this);
        frameList.setAdapter(frameAdapter);
        
        CollageLayout layout = (CollageLayout) getIntent().getSerializableExtra("collage");
        // The extra was put by ChooseCollageActivity under the same key; FilledCollage keeps the
        // images set per region.
        collageLayout = new FilledCollage(layout);
        
        collageView.setCollage(collageLayout);
        // Called here and again in a(c) after each image is set, so the view follows
        // collageLayout.
        collageView.updateRegionData();
        
        collageView.setRegionClickListener(new CollageViewGroup.OnRegionClickListener()
        {
            
            @Override
            public void onRegionClick(CollageRegion region)
            {
                // While the frame or background list is open, a region tap only closes the list
                // and starts no pick.
                if(frameList.getVisibility() == View.VISIBLE) {
                    frameList.setVisibility(View.GONE);
                } else{
                    
                    // Stored before the pick starts so that a(c) knows which region to fill when
                    // the result arrives.
                    selectedRegion = region;
                    // Repeats the a(this) call made in setupCollageEditor before each pick.
                    imagePicker.a(CollageBuilderActivity.this);
                    try
                    {
                        // The bar is hidden again by a(c), a(String), or by onActivityResult when
                        // the result is cancelled or not one of the picker's codes.
                        progressBar.setVisibility(View.VISIBLE);
                        // Kept so that onSaveInstanceState can store it and a rebuilt picker can
                        // receive it.
                        pendingImagePath = imagePicker.c();
                    }
                    catch (Exception e)
                    {
                        Log.e(logTag, "Error: " + e.getMessage());
                    }
                }
                
                
            }
        });
        
        findViewById(R.id.btnFrame).setOnClickListener(this);
        findViewById(R.id.btnBg).setOnClickListener(this);
        findViewById(R.id.btnColor).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
        progressBar = findViewById(R.id.progressBar);
        
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("pendingImagePath", pendingImagePath);
        // selectedRegion is stored as Serializable; onCreate casts it back to CollageRegion.
        outState.putSerializable("selectedRegion", selectedRegion);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results of the image picker's requests are handed to the picker
        if (resultCode == RESULT_OK && (requestCode == 291
                || requestCode == 294))
        {
            // If the picker is missing, it is rebuilt from requestCode and pendingImagePath before
            // the result is handed over.
            if (imagePicker == null)
            {
                createImagePicker();
            }
            // The request code and intent go to the picker unchanged.
            imagePicker.a(requestCode, data);
        }
        else
        {
            // A cancelled pick, or any other result, hides the progress bar that was shown when
            // the region was tapped.
            progressBar.setVisibility(View.GONE);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    private void createImagePicker()
    {
        // Repeats the first three picker steps of setupCollageEditor, using the current
        // requestCode field.
        imagePicker = new g(this, requestCode, true);
        imagePicker.a(this);
        imagePicker.a(pendingImagePath);
    }
    
    @Override
    public void a(final c result)
    {
        // Views are changed here, so the work runs on the UI thread whichever thread calls this
        // method.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    progressBar.setVisibility(View.GONE);
                    File image = new File(result.a());
                    if (image != null)
                    {
                        CollageImage collageImage = new CollageImage(image);
                        // The target is found in collageLayout by the stored region's index rather
                        // than by the object itself, so a selectedRegion restored from saved state
                        // still maps to the live region in the list.
                        collageLayout.setImage(collageLayout.getRegions().get(selectedRegion.getIndex()), collageImage);
                        collageView.updateRegionData();
                    }
                }
                catch (Exception ex)
                {
                    Log.e(logTag, "Error: " + ex.getMessage());
                }
            }
        });
        
    }
    
    @Override
    public void a(String message)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Only the progress bar is hidden; the collage is left unchanged.
                progressBar.setVisibility(View.GONE);
            }
        });
        
    }
    
    @Override
    public void onClick(View view)
    {
        try
        {
            switch (view.getId())
            {
                case R.id.btnFrame:
                    MainApp.getInstance().sendEvent("Click", "Frame", "btnFrame");
                    // onItemClick casts list items by this mode: String asset paths in frame mode,
                    // Integer drawable ids otherwise. The adapter's items must therefore match the
                    // mode set here.
                    frameAdapter.setFrameMode(true);
                    frameList.setVisibility(View.VISIBLE);
                    break;
                case R.id.btnBg:
                    MainApp.getInstance().sendEvent("Click", "Bg", "btnBg");
                    frameAdapter.setFrameMode(false);
                    frameList.setVisibility(View.VISIBLE);
                    break;
                case R.id.btnColor:
                    MainApp.getInstance().sendEvent("Click", "Collage Color", "btnColor");
                    showColorPicker();
                    break;
                case R.id.btnSave:
                    // Saving starts only when collageLayout.isFilled() holds; otherwise
                    // isCollageFilled shows a toast and no file is written.
                    if (isCollageFilled())
                    {
                        saveCollage();
                    }
                    break;
                
            }
        } catch (Exception ex)
        {
        
        }
    }
    
    private void saveCollage()
    {
        progressBar.setVisibility(View.VISIBLE);
        // The saved image is contentLayout exactly as drawn, captured here on the UI thread. The
        // file is written off it, and the scan, toast and result run back on the UI thread.
        final Bitmap bmpToSave = BitmapUtils.fromView(contentLayout);
        new Thread(new Runnable()
        {
            
            public void run()
            {
                try
                {
                    // A null return from saveBitmap becomes an exception, so the catch below hides
                    // the progress bar and shows the failure toast.
                    final File outputFile = BitmapUtils.saveBitmap("/PhotoEditorPro/", bmpToSave);
                    if (outputFile == null)
                    {
                        throw new IOException("The image file could not be written");
                    }
                    runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            FileUtils.scanFile(getApplicationContext(), outputFile.getAbsolutePath());
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(CollageBuilderActivity.this, getResources().getString(R.string.save_image_succesfully), Toast.LENGTH_SHORT).show();
                            // The result reuses the intent this screen was started with, so it
                            // still carries the "collage" extra beside "uri";
                            // ChooseCollageActivity passes this intent up to its own caller.
                            Intent returnIntent = getIntent();
                            returnIntent.putExtra("uri", Uri.fromFile(outputFile));
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                    });
                }
                catch (Exception e)
                {
                    Log.e(logTag, "Error: " + e.getMessage());
                    runOnUiThread(new Runnable()
                    {
                        public void run()
                        {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(CollageBuilderActivity.this, R.string.failed_to_create_a_new_file, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }
    
    private void showColorPicker()
    {
        // The dialog opens at white. A chosen colour goes to both the collage view and the view
        // behind it, and it replaces any background drawable picked earlier.
        new ColorPickerDialog(this, Color.WHITE, new ColorPickerDialog.OnColorSelectedListener()
        {
            @Override
            public void onColorSelected(int newColor)
            {
                collageView.setBackgroundColor(newColor);
                backgroundView.setBackgroundColor(newColor);
            }
        }).show();
    }
    
    private boolean isCollageFilled()
    {
        if (!collageLayout.isFilled())
        {
            Toast.makeText(this, getString(R.string.error_fill_all_items_first), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
    
    @Override
    public void onBackPressed()
    {
        // The first back press closes the open list. A press with the list closed ends the screen
        // without a result, so ChooseCollageActivity keeps its grid.
        if(frameList.getVisibility() == View.VISIBLE){
            frameList.setVisibility(View.GONE);
        }
        else{
            finish();
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        if (frameAdapter.isFrameMode())
        {
            MainApp.getInstance().sendEvent("Choose Frame", "Choose", "Position: " + position);
            
            String asset = (String) adapterView.getItemAtPosition(position);
            
            Picasso.with(this).load("file:///android_asset/" + asset).into(frameImage);
        }
        else
        {
            MainApp.getInstance().sendEvent("Choose Bg", "Choose", "Position: " + position);
            Integer backgroundResId = (Integer) adapterView.getItemAtPosition(position);
            // Sets the collage view's background to the drawable id; a later colour pick replaces
            // it.
            collageView.setBackgroundResource(backgroundResId);
        }
    }
    
    
    @Override protected void onDestroy()
    {
        // Cleanup is started before super.onDestroy, but the deletion runs on its own thread and
        // may finish after the activity is gone.
        cleanupResources();
        super.onDestroy();
    }
    
    private void cleanupResources() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Deletes the folder at StoragePaths.bichooserPath, then clears the app cache
                    // through SystemUtils.
                    FileUtils.deleteFolder(StoragePaths.bichooserPath);
                    SystemUtils.clearCache(CollageBuilderActivity.this);

                }
            }).start();
        } catch (Exception ex) {
            // This catch covers only creating and starting the thread; errors thrown inside run()
            // are not caught here.
            Log.e(logTag, "Error: " + ex.getMessage());
        }
    }
}
