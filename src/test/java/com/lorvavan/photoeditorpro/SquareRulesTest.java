/*
 * Checks two rules directly, without the screen: BlurUtils.blur on a sharp edge, and cancelling a
 * BackgroundTask. The blur test runs the same eight-pixel edge as a row and as a column, so each
 * blur axis is tested alone. The task test counts calls to the background work and to the UI
 * callback, for one task cancelled before start and one cancelled during its work.
 */
package com.lorvavan.photoeditorpro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import com.lorvavan.photoeditorpro.util.BackgroundTask;
import com.mbm.ulib.image.BlurUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the square screen's blur rests on. */
@RunWith(RobolectricTestRunner.class)
public class SquareRulesTest {
    @Test
    public void blurSoftensAnEdgeOnEachAxisIntoACopyUnlessReuseInput() {
        // Four transparent black pixels, then four opaque white ones, so alpha and each colour
        // channel step from 0 to 255 at the same place.
        int[] edge = {0, 0, 0, 0, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE};
        // three box blurs of radius 1 of a step from 0 to 255, in every channel
        int[] soft = {0, 9, 37, 94, 160, 217, 245, 255};
        // 8 x 1 blurs along x only and 1 x 8 along y only; with stride size[0], both lay the eight
        // values out in the same order.
        for (int[] size : new int[][] {{8, 1}, {1, 8}}) {
            Bitmap input = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
            input.setPixels(edge, 0, size[0], 0, 0, size[0], size[1]);
            Bitmap output = BlurUtils.blur(RuntimeEnvironment.getApplication(), input, 1, false);
            int[] pixels = new int[8];
            output.getPixels(pixels, 0, size[0], 0, 0, size[0], size[1]);
            for (int i = 0; i < 8; i++) {
                assertEquals(Color.argb(soft[i], soft[i], soft[i], soft[i]), pixels[i]);
            }
            // With reuse false, the input keeps its sharp edge.
            input.getPixels(pixels, 0, size[0], 0, 0, size[0], size[1]);
            assertArrayEquals(edge, pixels);
            // With reuse true, the blur goes into the input and returns it, which then matches the
            // earlier output.
            assertSame(input, BlurUtils.blur(RuntimeEnvironment.getApplication(), input, 1, true));
            assertTrue(input.sameAs(output));
        }
    }

    @Test
    public void cancelledTaskSkipsItsWorkOrItsUiCallback() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // calls[0] counts background runs, calls[1] UI callbacks.
        int[] calls = new int[2];
        class Task extends BackgroundTask {
            final boolean cancelWhileRunning;

            Task(Activity activity, boolean cancelWhileRunning) {
                super(activity);
                this.cancelWhileRunning = cancelWhileRunning;
            }

            @Override
            protected void runInBackground() {
                calls[0]++;
                if (cancelWhileRunning) cancel();
            }

            @Override
            protected void onUiComplete() {
                calls[1]++;
            }
        }
        Task before = new Task(activity, false);
        // Cancelled before start, so no background work is expected.
        before.cancel();
        before.start();
        before.join();
        // Cancels itself inside its work: the work runs once but the UI callback must be skipped.
        Task during = new Task(activity, true);
        during.start();
        during.join();
        // Runs whatever was posted to the main looper, so a callback that was not skipped would be
        // counted.
        shadowOf(getMainLooper()).idle();
        // One run, from the task cancelled during its work; none from the task cancelled before
        // start; and no callbacks.
        assertArrayEquals(new int[] {1, 0}, calls);
    }
}
