/*
 * Drives the collage screens under Robolectric. Each test starts the activity normally, then
 * behind() sets its content layout and reflectively calls its private setup method; a plain start
 * leaves a screen without the editor views. Helpers synthesise touch gestures, write JPEG pictures
 * to storage, and idle the main looper until a condition holds, because loading and saving
 * pictures finish asynchronously. The tests cover the layout grid, picking pictures into regions,
 * panning and pinching, frames, backgrounds, colours, saving and leaving.
 */
package com.lorvavan.photoeditorpro;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.*;
import com.lorvavan.photoeditorpro.collage.generator.SimpleCollageGenerator;
import com.lorvavan.photoeditorpro.collage.model.CollageLayout;
import com.lorvavan.photoeditorpro.collage.widget.*;
import com.mbm.common.StoragePaths;
import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The collage jobs, each run as the app joins the screens, behind the package check. */
@RunWith(RobolectricTestRunner.class)
public class CollageJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are set by startBuilder and reassigned after a recreate, so cell() always reads the
     * current screen's views.
     */
    private ActivityController<CollageBuilderActivity> controller;
    private CollageBuilderActivity builder;
    private CollageViewGroup collage;

    @Before
    public void grant() {
        // Storage permissions are granted before each test; the refusal test takes them away
        // itself.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void idleUntil(BooleanSupplier done) throws Exception {
        // Each round idles 100 ms of main-looper time and sleeps 20 ms of real time so that other
        // threads can progress. After 100 rounds the final assertTrue fails the test if the
        // condition still doesn't hold.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Sends a gesture to the view: each step is an action and the x of each finger (y 50). */
    static void touch(View v, Object... steps) {
        // steps alternate an action and an x array, e.g. ACTION_DOWN, x(10), ACTION_UP, x(10) is a
        // tap; each finger's pointer id is its index and every finger sits at y 50.
        for (int s = 0; s < steps.length; s += 2) {
            float[] xs = (float[]) steps[s + 1];
            PointerProperties[] pp = new PointerProperties[xs.length];
            PointerCoords[] pc = new PointerCoords[xs.length];
            for (int i = 0; i < xs.length; i++) {
                pp[i] = new PointerProperties();
                pp[i].id = i;
                pp[i].toolType = TOOL_TYPE_FINGER;
                pc[i] = new PointerCoords();
                pc[i].x = xs[i];
                pc[i].y = 50;
            }
            // The pointer count is the x array's length, so a pointer-down or pointer-up step must
            // list both fingers.
            MotionEvent e = MotionEvent.obtain(0, 0, (Integer) steps[s], xs.length, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
            v.dispatchTouchEvent(e);
        }
    }

    static float[] x(float... xs) {
        return xs;
    }

    /** A pinch about x 500 whose span goes from, over begin, to end. */
    static void pinch(View v, float from, float begin, float end) {
        // The second finger's down and up carry pointer index 1 in the action bits. With from 300,
        // begin 400 and end 600, the fingers start at x 350 and 650, then move 400 apart and then
        // 600 apart. The pan-and-pinch test expects the scale to grow by 600 / 400 = 1.5, measured
        // from the begin span.
        touch(v, ACTION_DOWN, x(500 - from / 2), ACTION_POINTER_DOWN | (1 << ACTION_POINTER_INDEX_SHIFT), x(500 - from / 2, 500 + from / 2),
                ACTION_MOVE, x(500 - begin / 2, 500 + begin / 2), ACTION_MOVE, x(500 - end / 2, 500 + end / 2),
                ACTION_POINTER_UP | (1 << ACTION_POINTER_INDEX_SHIFT), x(500 - end / 2, 500 + end / 2), ACTION_UP, x(500 - end / 2));
    }

    /** A JPEG: Picasso 2.5.2 rereads a stream only within 64 KB, and PNGs from Robolectric are raw. */
    static File jpeg(File file, int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        // The parent folders are created so pictures can go into folders, such as the chooser
        // folder, that may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static <T extends Activity> T behind(T a, int layout, String setup) throws Exception {
        // Sets the layout, then calls the named no-argument method declared on the activity's own
        // class. Idling 100 ms afterwards lets work posted during setup run before the test reads
        // any views.
        a.setContentView(layout);
        Method m = a.getClass().getDeclaredMethod(setup);
        m.setAccessible(true);
        m.invoke(a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return a;
    }

    private void startBuilder(int layout) throws Exception {
        // Passes as "collage" the generator's layout for this index and 2, the same call the grid
        // test uses to count regions.
        Intent intent = new Intent(app, CollageBuilderActivity.class).putExtra("collage", new SimpleCollageGenerator().getCollage(layout, 2));
        controller = Robolectric.buildActivity(CollageBuilderActivity.class, intent).setup();
        builder = behind(controller.get(), R.layout.activity_collage, "setupCollageEditor");
        collage = builder.findViewById(R.id.collage_view_group);
    }

    private RegionImageView cell(int i) {
        // Cells are the collage group's children in order; the grey-cells test shows that child i
        // holds region index i.
        return (RegionImageView) collage.getChildAt(i);
    }

    static void tap(View v) {
        touch(v, ACTION_DOWN, x(10), ACTION_UP, x(10));
    }

    /** Taps the cell, checks the chooser started, and picks a w x h picture in it. */
    private File pick(int i, int w, int h) throws Exception {
        // The old drawable is kept so the wait below can tell that a new picture arrived even when
        // the region already held one.
        Drawable before = cell(i).getDrawable();
        tap(cell(i));
        IntentForResult chooser = shadowOf(builder).getNextStartedActivityForResult();
        // The builder's pick request code, which the rebuild test also passes straight to
        // onActivityResult.
        assertEquals(291, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // The progress bar is shown from the tap until the picture is set, and is gone afterwards.
        assertEquals(View.VISIBLE, builder.findViewById(R.id.progressBar).getVisibility());
        // The width is part of the file name, so picks of different sizes write different files,
        // e.g. p400.jpg and p100.jpg.
        File picture = jpeg(new File(Environment.getExternalStorageDirectory(), "p" + w + ".jpg"), w, h);
        shadowOf(builder).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The MATRIX scale type marks a region that holds a picked picture.
        idleUntil(() -> cell(i).getScaleType() == ImageView.ScaleType.MATRIX && cell(i).getDrawable() != before);
        assertEquals(View.GONE, builder.findViewById(R.id.progressBar).getVisibility());
        return picture;
    }

    @Test
    public void normalStartShowsInvalidScreenWhoseButtonOpensStore() {
        for (Class<? extends Activity> c : new Class[]{ChooseCollageActivity.class, CollageBuilderActivity.class}) {
            Intent intent = new Intent(app, c).putExtra("collage", new SimpleCollageGenerator().getCollage(0, 2));
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            // Both views are absent because a plain start never runs the editors' setup.
            assertNull(a.findViewById(R.id.gv_collagees));
            assertNull(a.findViewById(R.id.collage_view_group));
            a.findViewById(R.id.btnGotoIntegrityApp).performClick();
            Intent store = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The invalid screen's button must open this app's store page on the web.
            assertEquals("https://play.google.com/store/apps/details?id=com.lorvavan.photoeditorpro", store.getDataString());
        }
    }

    @Test
    public void gridDrawsLayoutsStartsBuilderAndPassesItsResultHome() throws Exception {
        ChooseCollageActivity a = behind(Robolectric.buildActivity(ChooseCollageActivity.class).setup().get(),
                R.layout.activity_choose_collage, "setupLayoutGrid");
        GridView grid = a.findViewById(R.id.gv_collagees);
        // Waits until the first grid item holds region views, since items are filled in after
        // layout.
        idleUntil(() -> ((ViewGroup) grid.getChildAt(0)).getChildCount() > 0);
        // The adapter holds 78 layouts, of which 12 items are laid out on the test screen.
        assertEquals(78, grid.getAdapter().getCount());
        assertEquals(12, grid.getChildCount());
        for (int i = 0; i < 12; i++) {
            ViewGroup item = (ViewGroup) grid.getChildAt(i);
            CollageLayout layout = (CollageLayout) grid.getAdapter().getItem(i);
            // Each item holds one region view per region of the matching generated layout, and
            // each view holds the very region object of the adapter's layout, in order.
            assertEquals(new SimpleCollageGenerator().getCollage(i, 2).getRegionCount(), item.getChildCount());
            for (int r = 0; r < item.getChildCount(); r++) {
                assertSame(layout.getRegions().get(r), ((RegionImageView) item.getChildAt(r)).getCollageRegion());
            }
        }
        // A click on item 10 must start the builder for result with request code 96, passing that
        // item's layout.
        grid.performItemClick(grid.getChildAt(10), 10, 10);
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(96, started.requestCode);
        assertEquals(CollageBuilderActivity.class.getName(), started.intent.getComponent().getClassName());
        assertSame(grid.getAdapter().getItem(10), started.intent.getSerializableExtra("collage"));

        // A cancelled builder leaves this screen open; only RESULT_OK finishes it and passes the
        // uri extra on unchanged.
        a.onActivityResult(96, Activity.RESULT_CANCELED, null);
        assertFalse(a.isFinishing());
        Uri saved = Uri.parse("file:///sdcard/PhotoEditorPro/IMG_1.jpg");
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("uri", saved));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(saved, shadowOf(a).getResultIntent().getParcelableExtra("uri"));
    }

    @Test
    public void builderLaysRegionsAsGreyCellsInSquare() throws Exception {
        // Layout 26 gives five regions. The content area is a 320 by 320 square on the test
        // screen, and each empty cell shows grey with no drawable.
        startBuilder(26);
        View content = builder.findViewById(R.id.layoutContent);
        assertEquals(320, content.getWidth());
        assertEquals(320, content.getHeight());
        assertEquals(5, collage.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(i, cell(i).getCollageRegion().getIndex());
            assertEquals(0xFF9E9E9E, ((ColorDrawable) cell(i).getBackground()).getColor());
            assertNull(cell(i).getDrawable());
        }
    }

    @Test
    public void regionTapPicksPictureThatPansAndPinchesInItsRegion() throws Exception {
        startBuilder(1);
        // A 400 by 100 picture is wider than its cell, so it overflows horizontally and can be
        // panned only sideways.
        File picture = pick(1, 400, 100);
        // The pick is copied into the chooser folder, and exactly one byte-identical copy must
        // exist there.
        File[] copies = new File(StoragePaths.bichooserPath).listFiles();
        assertEquals(1, copies.length);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(copies[0].toPath()));
        RegionImageView r = cell(1);
        assertNull(cell(0).getDrawable());
        float[] m = new float[9];
        r.getImageMatrix().getValues(m);
        // base is the horizontal scale the builder gave the picture to fit the cell.
        float base = m[0];
        // overflow is how far the scaled picture's width exceeds the cell's width, the farthest a
        // pan may scroll.
        int overflow = Math.round(r.getDrawable().getIntrinsicWidth() * base - r.getWidth());
        // A drag of 5100 px to the left far exceeds the overflow, so the scroll must stop at its
        // edge.
        touch(r, ACTION_DOWN, x(100), ACTION_MOVE, x(-5000), ACTION_UP, x(-5000));
        assertEquals(overflow, r.getScrollX());
        assertEquals(0, r.getScrollY());
        pinch(r, 300, 400, 600);
        r.getImageMatrix().getValues(m);
        // The pinch must multiply the scale by 1.5, within 1e-4.
        assertEquals(base * 1.5f, m[0], 1e-4f);
        pick(1, 100, 100); // another picture starts unpanned, not at the last one's offset
        assertEquals(0, r.getScrollX());
    }

    @Test
    public void pickOpenWhileScreenIsRebuiltFillsTheTappedRegion() throws Exception {
        startBuilder(1);
        // Tapping opens the chooser, and recreate then discards the screen and sets it up again
        // before the result arrives, so the tapped region must be remembered across the rebuild.
        tap(cell(1));
        controller.recreate();
        builder = behind(controller.get(), R.layout.activity_collage, "setupCollageEditor");
        collage = builder.findViewById(R.id.collage_view_group);
        File picture = jpeg(new File(Environment.getExternalStorageDirectory(), "p.jpg"), 400, 100);
        // The result goes straight to the new instance with the pick request code.
        builder.onActivityResult(291, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idleUntil(() -> cell(1).getScaleType() == ImageView.ScaleType.MATRIX);
        // Only region 1, the one tapped, receives the picture.
        assertNull(cell(0).getDrawable());
    }

    @Test
    public void storageRefusedForGoodIsNotAskedForOnEveryResume() throws Exception {
        startBuilder(0);
        refusedForGoodIsNotAskedAgain(controller);
    }

    /** Storage taken away: the screen asks on resume, and once refused for good, not again. */
    static void refusedForGoodIsNotAskedAgain(ActivityController<? extends Activity> controller) {
        Activity a = controller.get();
        // With both storage permissions denied, a pause and resume must request them once, with
        // request code 1.
        shadowOf(a.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller.pause().resume();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        // Both answers are denials, and the next resume must make no new request, so the last
        // request stays the same object.
        a.onRequestPermissionsResult(1, asked.requestedPermissions, new int[]{-1, -1});
        controller.pause().resume();
        assertSame(asked, shadowOf(a).getLastRequestedPermission());
    }

    @Test
    public void framePickLaysFrameOverCollage() throws Exception {
        startBuilder(3);
        // The frame button shows the list with the two frame assets; clicking item 1 must load
        // that asset's exact pixels into the frame view.
        builder.findViewById(R.id.btnFrame).performClick();
        AdapterView<?> list = builder.findViewById(R.id.listView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        ImageView frame = builder.findViewById(R.id.imageFrame);
        idleUntil(() -> frame.getDrawable() != null);
        Bitmap expected = BitmapFactory.decodeStream(app.getAssets().open((String) list.getAdapter().getItem(1)));
        assertTrue(expected.sameAs(((BitmapDrawable) frame.getDrawable()).getBitmap()));
    }

    @Test
    public void backgroundPickBecomesCollageBackground() throws Exception {
        startBuilder(3);
        builder.findViewById(R.id.btnBg).performClick();
        AdapterView<?> list = builder.findViewById(R.id.listView);
        assertEquals(View.VISIBLE, list.getVisibility());
        // In background mode item 1 is the bg_2 drawable id, and clicking it must set that
        // drawable as the collage background.
        assertEquals(R.drawable.bg_2, list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        assertEquals(R.drawable.bg_2, shadowOf(collage.getBackground()).getCreatedFromResId());
    }

    @Test
    public void colourPickerColoursCollageAndBackground() throws Exception {
        startBuilder(3);
        builder.findViewById(R.id.btnColor).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The swatch row is the first child of the AlertDialog's custom view container.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
        // Nine swatches mean the initial colour is one of the presets. Red at index 3 means it is
        // white, black or grey, the three presets that come before red.
        assertEquals(9, swatches.getChildCount());
        View red = swatches.getChildAt(3);
        assertEquals(Color.RED, ((ColorDrawable) red.getBackground()).getColor());
        red.performClick();
        // One click both reports the colour and closes the dialog, and red must colour both the
        // collage and the viewBg view.
        assertFalse(dialog.isShowing());
        assertEquals(Color.RED, ((ColorDrawable) collage.getBackground()).getColor());
        assertEquals(Color.RED, ((ColorDrawable) builder.findViewById(R.id.viewBg).getBackground()).getColor());
    }

    @Test
    public void saveRefusesEmptyRegionThenSavesScansAndReturnsUri() throws Exception {
        startBuilder(1);
        File folder = new File(Environment.getExternalStorageDirectory(), "PhotoEditorPro");
        // With only region 0 filled, saving must be refused with a toast and no folder created.
        pick(0, 400, 100);
        builder.findViewById(R.id.btnSave).performClick();
        assertEquals("Fill every cell with a picture first", ShadowToast.getTextOfLatestToast());
        assertFalse(folder.exists());
        pick(1, 400, 100);
        // A plain file holding the folder's name makes mkdirs fail, so no image file can be made
        // and the save reports failure without finishing.
        assertTrue(folder.createNewFile()); // no folder can be made there: the save fails and says so
        builder.findViewById(R.id.btnSave).performClick();
        idleUntil(() -> builder.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals("Failed to create a new file", ShadowToast.getTextOfLatestToast());
        assertFalse(builder.isFinishing());
        // Once that file is removed the save succeeds. It writes one JPEG the size of the 320
        // square content area, scans it, and finishes with RESULT_OK and that file's uri.
        folder.delete();
        builder.findViewById(R.id.btnSave).performClick();
        idleUntil(builder::isFinishing);
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(320, image.getWidth());
        assertEquals(320, image.getHeight());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(builder).getResultCode());
        assertEquals(Uri.fromFile(saved[0]), shadowOf(builder).getResultIntent().getParcelableExtra("uri"));
    }

    @Test
    public void backClosesOpenListFirstAndLeavingDeletesChooserFolderAndCache() throws Exception {
        startBuilder(3);
        View list = builder.findViewById(R.id.listView);
        builder.findViewById(R.id.btnFrame).performClick();
        // While the list is open, a cell tap only closes the list and starts no chooser.
        tap(cell(0));
        assertEquals(View.GONE, list.getVisibility());
        assertNull(shadowOf(builder).getNextStartedActivity());
        builder.findViewById(R.id.btnBg).performClick();
        // Back first closes an open list; a second back, with nothing open, finishes the screen.
        builder.onBackPressed();
        assertEquals(View.GONE, list.getVisibility());
        assertFalse(builder.isFinishing());
        // The files placed in the chooser folder and the cache must be gone once the activity is
        // destroyed, and the chooser folder itself must be removed too.
        File chosen = jpeg(new File(StoragePaths.bichooserPath, "image_1.jpg"), 4, 4);
        File cached = jpeg(new File(app.getCacheDir(), "c.jpg"), 4, 4);
        builder.onBackPressed();
        assertTrue(builder.isFinishing());
        controller.pause().stop().destroy();
        // idleUntil gives the deletion time to finish after destroy returns.
        idleUntil(() -> !chosen.getParentFile().exists() && !cached.exists());
    }
}
