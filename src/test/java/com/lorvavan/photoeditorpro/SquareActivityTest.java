/*
 * Drives the square-photo screen under Robolectric through its jobs: loading a picture, blurring
 * or colouring the background, picking a background picture, choosing another photo, saving,
 * storage permission and leaving. Most tests go through open, which writes a test picture to
 * external storage, grants storage permission, starts the screen with that uri and then sets its
 * layout and runs initViews itself. settle then runs the main looper until the progress bar is
 * gone. Assertions read the screen back through view and shown, and Robolectric's shadows record
 * started activities, dialogs, toasts and scanned paths.
 */
package com.lorvavan.photoeditorpro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import com.mbm.common.StoragePaths;
import com.mbm.ulib.image.BlurUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/** Each job of the square-photo screen, started behind the package check. */
@RunWith(RobolectricTestRunner.class)
public class SquareActivityTest {
    /**
     * Kept so a test can take the screen through later lifecycle steps, such as the destroy in the
     * leaving test and the refusal helper of the storage test.
     */
    private ActivityController<SquareActivity> controller;
    private SquareActivity activity;

    /** A w x h picture, red in its left third and blue elsewhere. */
    private Uri picture(String name, int w, int h) throws Exception {
        // Pixel i lies in column i % w, so for w = 300 columns 0 to 99 are red and the rest blue.
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) px[i] = i % w < w / 3 ? Color.RED : Color.BLUE;
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the colours decode exactly; the quality argument has no effect
            // on it.
            Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private void open(int w, int h) throws Exception {
        // Granted before the screen starts, so its storage checks find both permissions already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup takes the screen through create, start and resume, with the picture's uri under
        // the extra named uri.
        controller = Robolectric.buildActivity(SquareActivity.class, new Intent().putExtra("uri", picture("a.png", w, h))).setup();
        activity = controller.get();
        // The layout is set and the private initViews called through reflection here, so each test
        // drives the editing screen whatever start-up left on show; the normal-start test shows
        // that a plain start has no layoutMain.
        activity.setContentView(R.layout.activity_square);
        Method init = SquareActivity.class.getDeclaredMethod("initViews");
        init.setAccessible(true);
        init.invoke(activity);
        // Lets the picture's load finish before any test reads the photo.
        settle();
    }

    /** Runs the UI thread until the progress bar is gone (the app's threads post back to it). */
    private void settle() throws Exception {
        // At most 100 rounds: each advances the looper by 100 ms of clock time and sleeps 20 ms of
        // real time, so worker threads get to finish and post back, about two seconds of real time
        // at worst.
        for (int i = 0; i < 100 && view(R.id.progressBar).getVisibility() != View.GONE; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Fails the test if the screen is still busy after the last round.
        assertEquals(View.GONE, view(R.id.progressBar).getVisibility());
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException where
     * the result is used.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    private Bitmap shown(int id) {
        // Null when the image view holds no drawable, as after a colour or background picture
        // replaces the blurred copy; a drawable of another kind fails the cast.
        BitmapDrawable shown = (BitmapDrawable) this.<ImageView>view(id).getDrawable();
        return shown == null ? null : shown.getBitmap();
    }

    private void tapPhoto() {
        long t = SystemClock.uptimeMillis();
        View photo = view(R.id.imageViewContent);
        // Down and up at (144, 144), the middle of the 288-pixel square, 50 ms apart, so the photo
        // reads them as one tap.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 144, 144, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 144, 144, 0));
        // One second of looper time lets tap handling that is posted with a delay run before the
        // test checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void normalStartShowsInvalidScreenWhoseButtonOpensTheStore() {
        // No uri extra and no reflective initViews: the screen comes up without its main layout,
        // and its button opens the app's store page.
        activity = Robolectric.buildActivity(SquareActivity.class).setup().get();
        assertNull(view(R.id.layoutMain));
        view(R.id.btnGotoIntegrityApp).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.lorvavan.photoeditorpro", store.getDataString());
    }

    @Test
    public void loadDecodesWithinTwoThirdsOfTheScreenIntoAZoomablePhotoOnASquare() throws Exception {
        open(300, 200); // the 320 x 470 screen bounds it to 213 x 313: sampled by 2
        // After halving, the red third covers columns 0 to 49 of the 150-pixel width, so (0, 0) is
        // red and (149, 99) blue.
        Bitmap photo = shown(R.id.imageViewContent);
        assertEquals(150, photo.getWidth());
        assertEquals(100, photo.getHeight());
        assertEquals(Color.RED, photo.getPixel(0, 0));
        assertEquals(Color.BLUE, photo.getPixel(149, 99));
        assertEquals(0.5f, this.<uk.co.senab.photoview.PhotoView>view(R.id.imageViewContent).getMinimumScale(), 0f);
        assertEquals(288, view(R.id.layoutContent).getWidth()); // 320 - 32dp
        assertEquals(288, view(R.id.layoutContent).getHeight());
    }

    /**
     * The larger screen lets the 1200-pixel picture load big, so each blur runs long enough for
     * the test to change the radius while one is still working.
     */
    @Test
    @Config(qualifiers = "w2000dp-h2000dp") // a photo big enough that its blur takes a while
    public void blurShowsTheSeekBarAndBlursACopyBehindThePhotoAtTheNewestRadius() throws Exception {
        open(1200, 1200);
        Bitmap photo = shown(R.id.imageViewContent);
        // A copy of the photo as loaded, to show at the end that the shown bitmap stays unchanged.
        Bitmap before = photo.copy(Bitmap.Config.ARGB_8888, false);
        SeekBar bar = view(R.id.seekBar);
        view(R.id.btnBlur).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        settle();
        // The first press of blur is expected to blur at radius 20 without reusing its input.
        assertTrue(shown(R.id.imageViewBg).sameAs(BlurUtils.blur(activity, before, 20, false)));
        assertFalse(shown(R.id.imageViewBg).sameAs(before));
        // 40 and then 0 a moment later: the background must end at the newest radius, so the late
        // finish of the 40 blur must not replace it.
        bar.setProgress(40);
        Thread.sleep(20);
        bar.setProgress(0); // moved on while the blur of 40 still runs: radius 0 shows a plain copy
        Thread.sleep(1500); // the UI thread is busy until both blurs are done
        settle();
        assertTrue(shown(R.id.imageViewBg).sameAs(before));
        // The photo view still holds the same bitmap object, unchanged, so each blur worked on a
        // copy.
        assertSame(photo, shown(R.id.imageViewContent));
        assertTrue(photo.sameAs(before));
    }

    @Test
    public void colourPickSetsTheBackgroundColourAndTurnsBlurOff() throws Exception {
        open(300, 200);
        // Blur is turned on first so the test can see the colour pick turn it off and hide the
        // seek bar.
        view(R.id.btnBlur).performClick();
        settle();
        view(R.id.btnColor).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).getChildAt(3).performClick();
        assertFalse(dialog.isShowing());
        ImageView bg = view(R.id.imageViewBg);
        // The blurred copy is removed, and the colour is set as background on both imageViewBg and
        // viewBg.
        assertNull(shown(R.id.imageViewBg));
        assertEquals(Color.RED, ((ColorDrawable) bg.getBackground()).getColor());
        assertEquals(Color.RED, ((ColorDrawable) view(R.id.viewBg).getBackground()).getColor());
        assertEquals(View.GONE, view(R.id.seekBar).getVisibility());
    }

    @Test
    public void backgroundListOpensAndAPickBecomesTheBackgroundPicture() throws Exception {
        open(300, 200);
        // Blur on first, so opening the list can be seen to hide the seek bar.
        view(R.id.btnBlur).performClick();
        settle();
        view(R.id.btnBg).performClick();
        AdapterView<?> list = view(R.id.listView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, view(R.id.seekBar).getVisibility());
        // Lets the list lay out its rows; before that, getChildAt(1) returns null.
        shadowOf(getMainLooper()).idle();
        // Picks position 1, which the test expects to set the bg_2 drawable.
        list.performItemClick(list.getChildAt(1), 1, 1);
        ImageView bg = view(R.id.imageViewBg);
        assertNull(shown(R.id.imageViewBg));
        assertEquals(R.drawable.bg_2, shadowOf(bg.getBackground()).getCreatedFromResId());
    }

    @Test
    public void galleryOrPhotoTapOpensTheChooserAndLoadsThePickButATapFirstClosesTheList() throws Exception {
        open(300, 200);
        ShadowActivity shadow = shadowOf(activity);
        view(R.id.btnGallery).performClick();
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        // 99 is the request code that the photo tap at the end must reuse.
        assertEquals(99, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The result comes back as if the user picked a 90 x 60 picture; it fits the 213 x 313
        // bound, so it loads unsampled.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture("b.png", 90, 60)));
        settle();
        assertEquals(90, shown(R.id.imageViewContent).getWidth());
        assertEquals(60, shown(R.id.imageViewContent).getHeight());

        // With the background list open, the first tap only closes the list and starts no chooser;
        // the second tap starts the chooser again and shows the progress bar.
        view(R.id.btnBg).performClick();
        tapPhoto();
        assertEquals(View.GONE, view(R.id.listView).getVisibility());
        assertNull(shadow.getNextStartedActivityForResult());
        tapPhoto();
        assertEquals(99, shadow.getNextStartedActivityForResult().requestCode);
        assertEquals(View.VISIBLE, view(R.id.progressBar).getVisibility());
    }

    @Test
    public void saveWritesTheSquareToPhotoEditorProScansToastsAndReturnsItsUri() throws Exception {
        open(300, 200);
        File folder = new File(Environment.getExternalStorageDirectory(), "PhotoEditorPro");
        assertTrue(folder.createNewFile()); // no folder can be made there: the save fails and says so
        view(R.id.btnSave).performClick();
        settle();
        assertEquals("Failed to create a new file", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Deleted so the second save can make the folder and succeed.
        folder.delete();
        view(R.id.btnSave).performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The saved picture's uri comes back under the extra named uri, the same name the screen
        // reads its own picture from.
        File saved = new File(((Uri) shadowOf(activity).getResultIntent().getParcelableExtra("uri")).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "PhotoEditorPro"), saved.getParentFile());
        Bitmap square = BitmapFactory.decodeFile(saved.getPath());
        // The saved square has the 288-pixel size of the content square measured in the load test.
        assertEquals(288, square.getWidth());
        assertEquals(288, square.getHeight());
        // Exactly one path was handed to the media scanner, the saved file.
        assertEquals(Collections.singleton(saved.getAbsolutePath()), ShadowMediaScannerConnection.getSavedPaths());
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storageRefusedForGoodIsNotAskedForOnEveryResume() throws Exception {
        open(300, 200);
        // The refusal checks live in a helper shared with CollageJobsTest, run here on this
        // screen's controller.
        CollageJobsTest.refusedForGoodIsNotAskedAgain(controller);
    }

    @Test
    public void backClosesTheListFirstAndLeavingDeletesTheChooserFolderAndCache() throws Exception {
        open(300, 200);
        // One file in the chooser's folder and one in the cache, both expected gone after leaving.
        File chosen = new File(StoragePaths.bichooserPath, "image_1.jpg");
        File cached = new File(activity.getCacheDir(), "thumb.jpg");
        chosen.getParentFile().mkdirs();
        assertTrue(chosen.createNewFile() && cached.createNewFile());
        // Back with the list open only closes the list; only the second back finishes the screen.
        view(R.id.btnBg).performClick();
        activity.onBackPressed();
        assertEquals(View.GONE, view(R.id.listView).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Polled for up to about two seconds, since the deletion may finish after destroy returns.
        for (int i = 0; i < 100 && (chosen.getParentFile().exists() || cached.exists()); i++) Thread.sleep(20);
        assertFalse(chosen.getParentFile().exists());
        assertFalse(cached.exists());
    }
}
