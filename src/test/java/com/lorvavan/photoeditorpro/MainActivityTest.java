/*
 * Drives the app's home screen under Robolectric through its main flows. These are the integrity
 * screen a normal start shows, loading pictures from the media store into the pager, storage
 * permission requests, gallery, camera, editor, collage and square results, ads, deletion, the
 * menu, the quality setting, the task runner and analytics hits. PictureStore answers media-store
 * queries and scan calls from a static file list that setUp clears before each test, so one test's
 * files do not leak into the next. home builds and starts the activity, then behind sets its
 * layout and runs its private setupViews by reflection; the controller stays in a static field so
 * later steps can pause, resume or recreate that activity. Most flows start an activity for result
 * and feed its answer back through the shadow, with await polling the main looper until background
 * work lands.
 */
package com.lorvavan.photoeditorpro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aviary.android.feather.sdk.EditorActivity;
import com.aviary.android.feather.sdk.internal.headless.utils.MegaPixels;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.lorvavan.photoeditorpro.adapter.ImagePagerAdapter;
import com.mbm.ulib.tasks.TaskRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The two permissions the home screen requests together, in this order, compared against the
     * request as a whole.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Controller of the latest activity made by home, used by tests that pause, resume or recreate
     * it.
     */
    private static ActivityController<MainActivity> controller;

    /**
     * The phone's picture store (the phone's part, not the app's): one row per file the test
     * writes, answering the size condition of the query.
     */
    public static class PictureStore extends ContentProvider {
        /**
         * Static because Robolectric makes the provider instance; the picture helper and call add
         * files here and setUp clears it. A file's row id is its list position plus one.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                // Only a selection of exactly SIZE + ">?" is applied: files whose length is at
                // most the argument are skipped, so a file equal to the bound is left out; any
                // other selection returns every file.
                if ((MediaStore.Images.Media.SIZE + ">?").equals(selection) && file.length() <= Long.parseLong(args[0])) {
                    continue;
                }
                // Rows come out in list order with ids 1, 2, ...; any other order the pager shows
                // is up to the app.
                cursor.addRow(new Object[]{i + 1, file.getAbsolutePath()});
            }
            return cursor;
        }

        /**
         * The phone's scan of a file that is handed to another app: it is indexed, and its row's
         * uri is returned.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Appending makes the new file's id equal to the new list size, matching the id query
            // gives it, so a uri's last segment minus one indexes this list.
            files.add(new File(arg));
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size()));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; the other operations return empty
            // answers.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Mounted storage is where each test starts; tests that need otherwise change it after
        // setup.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The list is static, so it must be emptied before each test.
        PictureStore.files.clear();
        // Registered under the media-store authority so the app's queries and calls on media-store
        // uris reach PictureStore.
        Robolectric.setupContentProvider(PictureStore.class, MediaStore.AUTHORITY);
    }

    /**
     * Polls up to 100 times, each time advancing the main looper's clock by 100 ms to run posted
     * and delayed work, then sleeping 20 ms of real time so background threads can progress; the
     * final assert fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A real picture of the given file size, in the phone's picture store.
     */
    private static Uri picture(String name, int size) throws Exception {
        // Written under the external DCIM folder so the file is a real path the app can open and
        // delete.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (RandomAccessFile padded = new RandomAccessFile(file, "rw")) {
            // Sets the exact length the store's size filter reads: the PNG is cut or extended to
            // size bytes, whichever is needed.
            padded.setLength(size);
        }
        PictureStore.files.add(file);
        return Uri.fromFile(file);
    }

    private static void grant() {
        // Grants both storage permissions to the application; checks made after this call see
        // them.
        shadowOf(MainApp.getInstance()).grantPermissions(STORAGE);
    }

    /**
     * Starts the home screen, which shows the invalid-package screen, then sets its layout and
     * runs its setup behind the check.
     */
    private static MainActivity home(boolean waitForPictures) throws Exception {
        // setup runs create, start and resume, so the activity is live before its views are
        // replaced.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return behind(controller.get(), waitForPictures);
    }

    private static MainActivity behind(MainActivity activity, boolean waitForPictures) throws Exception {
        // The layout must be set before setupViews, which looks up views in it.
        activity.setContentView(R.layout.activity_main);
        Method setup = MainActivity.class.getDeclaredMethod("setupViews");
        setup.setAccessible(true);
        setup.invoke(activity);
        if (waitForPictures) {
            // The adapter's uri list stays null until pictures have loaded, so non-null marks the
            // load as done.
            await(() -> pages(activity) != null);
        }
        return activity;
    }

    private static ViewPager pager(Activity activity) {
        return (ViewPager) activity.findViewById(R.id.viewPager);
    }

    private static List<Uri> pages(Activity activity) {
        // Null before pictures are loaded or while storage permission is missing.
        return ((ImagePagerAdapter) pager(activity).getAdapter()).getUris();
    }

    private static IntentForResult click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Takes the next for-result start, so each call consumes one; null when the click started
        // nothing.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private static String snackbar(Activity activity) {
        // The looper is drained first so posted work such as showing the snackbar has run; null
        // means none is on screen.
        shadowOf(getMainLooper()).idle();
        TextView text = (TextView) activity.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static String dialogMessage() {
        // Reads the text of the latest dialog's standard message view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void analyticsDryRun() {
        shadowOf(MainApp.getInstance()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // Grants the network permissions and puts analytics in dry run, so hits are logged under
        // the GAv4 tag that awaitHit reads rather than sent.
        GoogleAnalytics.getInstance(MainApp.getInstance()).setDryRun(true);
    }

    private static void awaitHit(String fields) throws InterruptedException {
        // Matches a substring of a logged hit, so the fields must appear in exactly this order and
        // format.
        await(() -> ShadowLog.getLogsForTag("GAv4").stream().anyMatch(log -> log.msg.contains(fields)));
    }

    private static boolean adShown() {
        // Any log under the ad library's tag counts as an ad asked for; these logs build up within
        // a test, so once true it stays true.
        return ShadowLog.getLogsForTag(com.startapp.android.publish.StartAppAd.TAG).size() > 0;
    }

    /**
     * Resolves the request as the phone does, runs the editor stand-in on it, and hands its
     * result back to the home screen.
     */
    private static Uri edit(MainActivity activity, IntentForResult request) {
        // The request must resolve to the editor through the package manager, not merely name it.
        assertEquals(EditorActivity.class.getName(), activity.getPackageManager().resolveActivity(request.intent, 0).activityInfo.name);
        Activity editor = Robolectric.buildActivity(EditorActivity.class, request.intent).setup().get();
        // The editor's own result code and intent are delivered to the home screen as if it had
        // finished.
        shadowOf(activity).receiveResult(request.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The editor's result uri, which callers compare with the output the request asked for.
        return shadowOf(editor).getResultIntent().getData();
    }

    @Test
    public void normalStartShowsInvalidScreenWhoseButtonOpensStorePage() throws Exception {
        analyticsDryRun();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On a normal start the integrity screen takes the place of the main layout, so the pager
        // is absent.
        assertNull(activity.findViewById(R.id.viewPager));

        activity.findViewById(R.id.btnGotoIntegrityApp).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.lorvavan.photoeditorpro", store.getDataString());
        // The click is also tracked as an analytics event with this category, action and label.
        awaitHit("ea=Go to integrity app, ec=Click, el=btnGotoIntegrityApp");
    }

    @Test
    public void pagerShowsPicturesOver90000BytesLastRowFirst() throws Exception {
        grant();
        Uri first = picture("first.png", 100000);
        // Exactly 90000 bytes is not over the bound and is left out.
        picture("small.png", 90000);
        Uri last = picture("last.png", 95000);

        MainActivity activity = home(true);

        // Newest row first: last.png was added after first.png.
        assertEquals(Arrays.asList(last, first), pages(activity));
        assertEquals(2, pager(activity).getAdapter().getCount());
    }

    @Test
    public void missingPermissionsAreRequestedAndTheAnswerShown() throws Exception {
        picture("a.png", 100000);
        MainActivity denied = home(false);
        // Request code 1 asks for both storage permissions together.
        assertEquals(1, shadowOf(denied).getLastRequestedPermission().requestCode);
        assertArrayEquals(STORAGE, shadowOf(denied).getLastRequestedPermission().requestedPermissions);
        // No pictures load while permission is missing.
        assertNull(pages(denied));

        denied.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Storage permission was not granted", snackbar(denied));
        assertNull(pages(denied));
        // refused with no rationale to show, that is for good: not asked again on each resume
        Object asked = shadowOf(denied).getLastRequestedPermission();
        controller.pause().resume();
        // The same request object means no new request was made on resume.
        assertSame(asked, shadowOf(denied).getLastRequestedPermission());

        MainActivity granted = home(false);
        // Granting before delivering the answer lets the load that follows it read the store.
        grant();
        granted.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Storage permission granted", snackbar(granted));
        // The load runs in the background, so the single picture is awaited.
        await(() -> pages(granted) != null && pages(granted).size() == 1);
    }

    @Test
    public void galleryPickIsEditedScannedAndShownFirst() throws Exception {
        grant();
        Uri picked = picture("picked.png", 100000);
        MainActivity activity = home(true);

        IntentForResult chooser = click(activity, R.id.btnGallery);
        // Code 99 is a chooser wrapping the gallery pick.
        assertEquals(99, chooser.requestCode);
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The picked uri comes back as the chooser's result, which leads straight to the editor.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));

        IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, editor.requestCode);
        assertEquals(EditorActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals(picked, editor.intent.getData());
        // Mp10 is the size for the default quality, item 1 of the setting list.
        assertEquals(MegaPixels.Mp10, editor.intent.getSerializableExtra("output-size"));
        Uri output = editor.intent.getParcelableExtra("output");
        // The output goes to the PhotoEditorPro folder on external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "PhotoEditorPro"), new File(output.getPath()).getParentFile());

        assertEquals(output, edit(activity, editor));
        // The edited output is placed before the picked picture and the pager moves to it.
        assertEquals(Arrays.asList(output, picked), pages(activity));
        assertEquals(0, pager(activity).getCurrentItem());
        // The output is handed to the media scanner, and an ad is asked for after the result.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(output.getPath()));
        assertTrue(adShown());

        // A cancelled edit deletes the output file it was given.
        IntentForResult cancelled = click(activity, R.id.btnEdit);
        File unused = new File(((Uri) cancelled.intent.getParcelableExtra("output")).getPath());
        // The output file already exists when the editor starts, so cancelling must remove it.
        assertTrue(unused.exists());
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        assertFalse(unused.exists());
    }

    @Test
    public void cameraPictureGoesToTheEditor() throws Exception {
        grant();
        MainActivity activity = home(false);
        File folder = new File(Environment.getExternalStorageDirectory(), "PhotoEditorPro");
        // A plain file takes the folder's path, so the folder cannot be made and the camera is not
        // started.
        assertTrue(folder.createNewFile()); // no folder can be made there
        assertNull(click(activity, R.id.btnCamera));
        assertEquals("Failed to create a new file", dialogMessage());
        // With the path free again the camera can start.
        folder.delete();

        IntentForResult camera = click(activity, R.id.btnCamera);
        assertEquals(98, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The phone hands the camera the store's uri of the file it is to write.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The uri comes from PictureStore.call, whose id minus one indexes the files list.
        File file = PictureStore.files.get(Integer.parseInt(photo.getLastPathSegment()) - 1);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "PhotoEditorPro"), file.getParentFile());
        // the screen is rebuilt while the camera is open, as a phone short of memory does
        controller.recreate();
        // The recreated activity needs its layout and setup again, as the first did.
        activity = behind(controller.get(), false);
        // The camera gives no data back, so the file the editor gets must come from what the
        // activity kept across recreation.
        activity.onActivityResult(98, Activity.RESULT_OK, null);

        IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, editor.requestCode);
        assertEquals(Uri.fromFile(file), editor.intent.getData());
    }

    @Test
    public void editTakesTheCurrentPictureAndNeedsOneAndStorage() throws Exception {
        MainActivity empty = home(false);
        click(empty, R.id.btnEdit);
        // With no picture the edit is refused with a toast.
        assertEquals("Please choice a photo!", ShadowToast.getTextOfLatestToast());

        grant();
        Uri older = picture("older.png", 100000);
        picture("newer.png", 100000);
        MainActivity activity = home(true);
        // Page 0 is newer.png, so page 1 holds older.png.
        pager(activity).setCurrentItem(1);
        assertEquals(older, click(activity, R.id.btnEdit).intent.getData());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // Unmounted storage stops the editor from starting and gives a dialog instead.
        assertNull(click(activity, R.id.btnEdit));
        assertEquals("The storage is not available", dialogMessage());
    }

    @Test
    public void collageAndSquareResultsAreShownFirst() throws Exception {
        grant();
        Uri current = picture("current.png", 100000);
        MainActivity activity = home(true);

        IntentForResult collage = click(activity, R.id.btnCollage);
        // Collage uses code 96; square uses 97 and gets the current picture under the uri extra.
        assertEquals(96, collage.requestCode);
        assertEquals(ChooseCollageActivity.class.getName(), collage.intent.getComponent().getClassName());
        IntentForResult square = click(activity, R.id.btnSquare);
        assertEquals(97, square.requestCode);
        assertEquals(SquareActivity.class.getName(), square.intent.getComponent().getClassName());
        assertEquals(current, square.intent.getParcelableExtra("uri"));

        Uri collageResult = Uri.parse("file:///sdcard/collage.jpg");
        Uri squareResult = Uri.parse("file:///sdcard/square.jpg");
        shadowOf(activity).receiveResult(collage.intent, Activity.RESULT_OK, new Intent().putExtra("uri", collageResult));
        shadowOf(activity).receiveResult(square.intent, Activity.RESULT_OK, new Intent().putExtra("uri", squareResult));
        // Each result's uri extra is placed first as it arrives, so the square result, received
        // last, leads.
        assertEquals(Arrays.asList(squareResult, collageResult, current), pages(activity));
    }

    @Test
    public void adIsAskedForAfterAResultUnlessAdModeIsOff() throws Exception {
        grant();
        picture("a.png", 100000);
        MainActivity activity = home(true);
        // ad_mode in the app_session preferences decides whether a result asks for an ad; 0 turns
        // it off.
        activity.getSharedPreferences("app_session", 0).edit().putInt("ad_mode", 0).commit();
        IntentForResult square = click(activity, R.id.btnSquare);
        shadowOf(activity).receiveResult(square.intent, Activity.RESULT_OK, new Intent().putExtra("uri", Uri.parse("file:///b.jpg")));
        assertFalse(adShown());

        activity.getSharedPreferences("app_session", 0).edit().putInt("ad_mode", 1).commit();
        square = click(activity, R.id.btnSquare);
        shadowOf(activity).receiveResult(square.intent, Activity.RESULT_OK, new Intent().putExtra("uri", Uri.parse("file:///c.jpg")));
        // With ad_mode 1 the next result asks for one.
        assertTrue(adShown());
    }

    @Test
    public void deleteConfirmedRemovesTheFileAndItsPage() throws Exception {
        grant();
        Uri kept = picture("kept.png", 100000);
        Uri deleted = picture("deleted.png", 100000);
        MainActivity activity = home(true);

        // Delete acts on the current page, which is deleted.png as the newest row.
        shadowOf(activity).clickMenuItem(R.id.actionDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Drains the looper so work posted by the confirm has run before the checks.
        shadowOf(getMainLooper()).idle();

        assertFalse(new File(deleted.getPath()).exists());
        assertTrue(new File(kept.getPath()).exists());
        // The deleted path is scanned so the media store drops it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(deleted.getPath()));
        assertEquals(Collections.singletonList(kept), pages(activity));
    }

    @Test
    public void menuSharesThePictureAndTheAppAndOpensTheStore() throws Exception {
        grant();
        Uri current = picture("current.png", 100000);
        MainActivity activity = home(true);

        shadowOf(activity).clickMenuItem(R.id.actionShare);
        // Sharing goes through a chooser whose wrapped intent sends the current picture.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(current, share.getParcelableExtra(Intent.EXTRA_STREAM));

        shadowOf(activity).clickMenuItem(R.id.actionLikeApp);
        // Rating opens the store app's page for this package.
        assertEquals("market://details?id=com.lorvavan.photoeditorpro", shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(activity).clickMenuItem(R.id.actionShareApp);
        Intent shareApp = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing the app sends its store page link as text.
        assertEquals("https://play.google.com/store/apps/details?id=com.lorvavan.photoeditorpro", shareApp.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.actionMoreApp);
        Intent moreApps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertEquals("market://search?q=pub:YOUR_PUBLISHER_NAME", moreApps.getDataString());
    }

    @Test
    public void settingKeepsTheQualityThatSizesTheEditorOutput() throws Exception {
        grant();
        picture("a.png", 100000);
        MainActivity activity = home(true);
        MegaPixels[] sizes = {MegaPixels.Mp5, MegaPixels.Mp10, MegaPixels.Mp15};

        // Picks item 0, then item 2; the setting list maps index to Mp5, Mp10, Mp15.
        for (int quality : new int[]{0, 2}) {
            shadowOf(activity).clickMenuItem(R.id.actionSetting);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The checked item shows the kept quality: 1 by default, then 0 after the first pass.
            assertEquals(quality == 0 ? 1 : 0, dialog.getListView().getCheckedItemPosition());
            dialog.getListView().performItemClick(null, quality, quality);
            // A pick closes the dialog at once.
            assertFalse(dialog.isShowing());
            assertEquals(sizes[quality], click(activity, R.id.btnEdit).intent.getSerializableExtra("output-size"));
        }
    }

    @Test
    public void editorResultWrittenElsewhereIsMovedToTheRequestedOutput() throws Exception {
        grant();
        picture("a.png", 100000);
        MainActivity activity = home(true);
        IntentForResult editor = click(activity, R.id.btnEdit);
        File output = new File(((Uri) editor.intent.getParcelableExtra("output")).getPath());
        File elsewhere = new File(Environment.getExternalStorageDirectory(), "elsewhere.png");
        try (FileOutputStream out = new FileOutputStream(elsewhere)) {
            out.write(new byte[]{1, 2, 3});
        }

        // The editor reports a file other than the output it was given.
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(elsewhere)));

        assertFalse(elsewhere.exists());
        // The three bytes now sit at the requested output and the source file is gone.
        assertEquals(3, output.length());
        assertEquals(Uri.fromFile(output), pages(activity).get(0));
    }

    @Test
    public void emptyPagerHasNothingToShareOrDelete() throws Exception {
        grant();
        // 1000 bytes is under the bound, so the pager stays empty.
        picture("small.png", 1000);
        MainActivity activity = home(true);
        assertEquals(0, pager(activity).getAdapter().getCount());

        shadowOf(activity).clickMenuItem(R.id.actionShare);
        shadowOf(activity).clickMenuItem(R.id.actionDelete);
        // Neither a share chooser nor a delete dialog appears.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void taskRunnerRunsQueuedTasksOnceInOrderOffTheUiThread() throws Exception {
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        Thread ui = Thread.currentThread();
        // The runner is set up with the application before tasks are queued.
        new TaskRunner(MainApp.getInstance());
        // Records whether the first task ran off the test's thread.
        TaskRunner.addTask(() -> ran.add("first " + (Thread.currentThread() != ui)));
        TaskRunner.addTask(() -> ran.add("second"));
        TaskRunner.runAll();
        // A second runAll must not run the same tasks again.
        TaskRunner.runAll();
        await(() -> ran.size() == 2);
        // Waits a little longer so a late duplicate run would still show up.
        Thread.sleep(100);
        // Each task ran once, in the order it was queued.
        assertEquals(Arrays.asList("first true", "second"), ran);
    }

    @Test
    public void trackerSendsExceptionsAsNonFatal() throws Exception {
        analyticsDryRun();
        MainApp.getInstance().sendException(new IllegalStateException("lost"));
        // The hit carries the exception's class as its description and exf=0, marking it
        // non-fatal.
        awaitHit("exd=IllegalStateException");
        awaitHit("exf=0");
    }
}
