/*
 * Checks the collage model and widgets under Robolectric: the generator's two layout tables and
 * their caching, the bounds rules of a region, how a filled collage matches regions to images, how
 * the view group sizes its cells and reports taps, how a region's image view clamps scrolling and
 * keeps pan fractions through a pinch, and how the square layout measures. The timing and input
 * helpers idleUntil, jpeg, tap and pinch come from CollageJobsTest. Image loads and child creation
 * are awaited through them rather than assumed to finish at once.
 */
package com.lorvavan.photoeditorpro;

import static android.view.View.MeasureSpec.*;
import static com.lorvavan.photoeditorpro.CollageJobsTest.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.lorvavan.photoeditorpro.collage.generator.SimpleCollageGenerator;
import com.lorvavan.photoeditorpro.collage.model.*;
import com.lorvavan.photoeditorpro.collage.region.CollageRegion;
import com.lorvavan.photoeditorpro.collage.widget.*;
import java.io.File;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the collage jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CollageRulesTest {
    /**
     * Application context from Robolectric, shared by every widget built here.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void generatorBoundsTablesAndCachesEachTable() {
        SimpleCollageGenerator g = new SimpleCollageGenerator();
        // Counts run 0 to 77; -1 and 78 both throw even with a valid table.
        assertEquals(78, g.getCount());
        assertThrows(IllegalArgumentException.class, () -> g.getCollage(-1, 2));
        assertThrows(IllegalArgumentException.class, () -> g.getCollage(78, 2));
        // region counts by count (hex digits); the tight table stops at 26
        table(1, "1223333333444444555566666" + "89");
        // The table-2 string has 1+2+8+15+33+12+7 = 78 digits, one per count 0..77, while table 1
        // has 27, so count 27 in table 1 must throw.
        table(2, "1" + "2".repeat(2) + "3".repeat(8) + "4".repeat(15) + "5".repeat(33) + "6".repeat(12) + "889aaaa");
        assertThrows(IllegalArgumentException.class, () -> g.getCollage(27, 1));
        // one layout per count and table; an unknown table gives null, not kept
        assertNull(g.getCollage(10, 3));
        // Count 10 in table 1 reads the eleventh digit of its string: after one 1, two 2s and
        // seven 3s comes a 4, hence four regions; in table 2 the eleventh digit is still a 3.
        CollageLayout tight = g.getCollage(10, 1);
        assertEquals(4, tight.getRegionCount());
        assertEquals(3, g.getCollage(10, 2).getRegionCount());
        // The same count and table give the very same layout object, so the generator caches it.
        assertSame(tight, g.getCollage(10, 1));
    }

    /** Each layout: its regions indexed 0.., inside the square, none overlapping another. */
    private static void table(int table, String counts) {
        // Character.digit reads each count in base 16, so a digit such as 'a' stands for ten
        // regions; a new generator is used for each count.
        for (int c = 0; c < counts.length(); c++) {
            List<CollageRegion> rs = new SimpleCollageGenerator().getCollage(c, table).getRegions();
            assertEquals(Character.digit(counts.charAt(c), 16), rs.size());
            for (int i = 0; i < rs.size(); i++) {
                CollageRegion a = rs.get(i);
                assertEquals(i, a.getIndex());
                // Regions are fractions of a unit square: right and bottom edges may reach 1 but
                // not pass it.
                assertTrue(a.getLeft() + a.getWidth() <= 1 && a.getTop() + a.getHeight() <= 1);
                for (CollageRegion b : rs.subList(0, i)) {
                    // Two rectangles overlap only when their spans cross on both axes with strict
                    // inequality, so neighbours that share an edge pass.
                    assertFalse(a.getLeft() < b.getLeft() + b.getWidth() && b.getLeft() < a.getLeft() + a.getWidth()
                            && a.getTop() < b.getTop() + b.getHeight() && b.getTop() < a.getTop() + a.getHeight());
                }
            }
        }
    }

    @Test
    public void regionNeedsStartInsideAndEndAfterStart() {
        // Arguments are index, left, top, right, bottom; the rows are a negative left, a negative
        // top, a left past 1, a top past 1, a right equal to left, and a bottom above top.
        double[][] bad = {{-.1, 0, 1, 1}, {0, -.1, 1, 1}, {1.1, 0, 2, 1}, {0, 1.1, 1, 2}, {.5, 0, .5, 1}, {0, .5, 1, .4}};
        for (double[] b : bad) {
            assertThrows(IllegalArgumentException.class, () -> new CollageRegion(0, b[0], b[1], b[2], b[3]));
        }
        // A start of exactly 1 is accepted and the end may pass 1; width is right minus left, 1.5
        // - 1 = 0.5.
        assertEquals(.5, new CollageRegion(0, 1, 1, 1.5, 2).getWidth(), 0);
    }

    @Test
    public void layoutMembershipIsByIndexAndFilledNeedsEveryImage() {
        assertThrows(IllegalArgumentException.class, () -> new CollageLayout(null));
        assertThrows(IllegalArgumentException.class, () -> new CollageLayout(new ArrayList<>()));
        CollageRegion r0 = new CollageRegion(0, 0, 0, .5, 1), r1 = new CollageRegion(1, .5, 0, 1, 1);
        FilledCollage c = new FilledCollage(new CollageLayout(Arrays.asList(r0, r1)));
        CollageImage a = new CollageImage(new File("a")), b = new CollageImage(new File("b"));
        // Index 2 is not in the layout, so setting it throws.
        assertThrows(IllegalArgumentException.class, () -> c.setImage(new CollageRegion(2, 0, 0, 1, 1), a));
        // Different bounds but index 0: the image lands on r0, since regions match by index alone.
        c.setImage(new CollageRegion(0, .1, .1, .2, .2), a);
        assertSame(a, c.getImage(r0));
        assertFalse(c.isFilled());
        // A null image leaves the region counted as empty.
        c.setImage(r1, null);
        assertFalse(c.isFilled());
        c.setImage(r1, b);
        assertTrue(c.isFilled());
        // A layout listing r0 twice stays unfilled after one setImage on r0.
        FilledCollage twice = new FilledCollage(new CollageLayout(Arrays.asList(r0, r0)));
        twice.setImage(r0, a);
        assertFalse(twice.isFilled());
    }

    @Test
    public void collageViewGroupSizesCellsToItsSizeAndReportsTaps() throws Exception {
        CollageViewGroup v = new CollageViewGroup(ctx);
        v.setCollage(new SimpleCollageGenerator().getCollage(22, 2));
        List<CollageRegion> tapped = new ArrayList<>();
        v.setRegionClickListener(tapped::add);
        // Cells are not made when the collage is set; they appear only after measure and layout,
        // and not at once, hence the wait.
        assertEquals(0, v.getChildCount());
        v.measure(makeMeasureSpec(500, EXACTLY), makeMeasureSpec(500, EXACTLY));
        v.layout(0, 0, 500, 500);
        // Rows are width, height, left margin, top margin. The numbers fit a gap of one fiftieth
        // of the side: at 500 the gap is 10, the left cell is (500 - 3×10)/2 = 235 wide and 500 -
        // 2×10 = 480 tall, and the right column's heights 153 + 153 + 154 = 460 stack at tops 10,
        // 173 and 336.
        int[][] cells = {{235, 480, 10, 10}, {235, 153, 255, 10}, {235, 153, 255, 173}, {235, 154, 255, 336}};
        idleUntil(() -> v.getChildCount() == 4);
        for (int i = 0; i < 4; i++) {
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) v.getChildAt(i).getLayoutParams();
            assertArrayEquals(cells[i], new int[]{p.width, p.height, p.leftMargin, p.topMargin});
        }
        // a resize lays the cells out again for the new size
        v.measure(makeMeasureSpec(400, EXACTLY), makeMeasureSpec(400, EXACTLY));
        v.layout(0, 0, 400, 400);
        // At 400 the gap is 8, giving (400 - 24)/2 = 188 by 400 - 16 = 384.
        idleUntil(() -> v.getChildAt(0).getLayoutParams().width == 188 && v.getChildAt(0).getLayoutParams().height == 384);
        tap(v.getChildAt(2));
        // The listener gets the region of the tapped cell.
        assertEquals(Collections.singletonList(((RegionImageView) v.getChildAt(2)).getCollageRegion()), tapped);
        v.setRegionClickListener(null);
        tap(v.getChildAt(2));
        // With the listener cleared, a tap adds nothing.
        assertEquals(1, tapped.size());
    }

    @Test
    public void regionImageScrollIsClampedAndPinchKeepsTranslationFractions() throws Exception {
        RegionImageView v = new RegionImageView(ctx);
        v.layout(0, 0, 100, 100);
        CollageImage image = new CollageImage(jpeg(new File(ctx.getCacheDir(), "p.jpg"), 200, 100));
        v.setRegionData(image);
        // The matrix scale type marks that the image has loaded and its matrix is in use.
        idleUntil(() -> v.getScaleType() == ImageView.ScaleType.MATRIX);
        // 200x100 covers 100x100 at scale 1: 100 px to pan across, none down
        v.scrollTo(500, -5);
        // Scroll is clamped to 0..100 across and 0..0 down; the translation fraction is scroll
        // over range, 100/100 = 1, and 0 where the range is 0.
        state(v, image, 100, 0, 1, 0);
        v.scrollTo(50, 30);
        state(v, image, 50, 0, .5f, 0);
        pinch(v, 200, 300, 600); // x2: 400x200, the point at the centre stays there
        assertEquals(2, image.getScale(), 0);
        // The view centre at (100, 50) in the 200x100 image maps to (200, 100) in 400x200, so
        // scroll becomes 200 - 50 = 150 and 100 - 50 = 50, and the fractions 150/300 and 50/100
        // stay 0.5.
        state(v, image, 150, 50, .5f, .5f);
        v.scrollTo(1000, 1000);
        state(v, image, 300, 100, 1, 1);
        pinch(v, 600, 400, 300); // x0.75 of the step: scale 1.75, 350x175, at the far edge still
        assertEquals(1.75f, image.getScale(), 0);
        // The ranges shrink to 250 and 75; the fractions stay 1, so scroll is fraction times
        // range.
        state(v, image, 250, 75, 1, 1);
    }

    @Test
    public void regionDroppedWhileItsImageLoadsStaysEmpty() throws Exception {
        File file = jpeg(new File(ctx.getCacheDir(), "p.jpg"), 200, 100);
        RegionImageView dropped = new RegionImageView(ctx), kept = new RegionImageView(ctx);
        dropped.layout(0, 0, 100, 100);
        kept.layout(0, 0, 100, 100);
        dropped.setRegionData(new CollageImage(file));
        kept.setRegionData(new CollageImage(file)); // the same load, so both finish together
        // Clearing the data before the shared load completes must keep that load from setting a
        // drawable later.
        dropped.setRegionData(null);
        idleUntil(() -> kept.getScaleType() == ImageView.ScaleType.MATRIX);
        assertNull(dropped.getDrawable());
    }

    /**
     * Checks scroll in pixels and the pan fractions kept on the image, which survive scale
     * changes.
     */
    private static void state(RegionImageView v, CollageImage i, int sx, int sy, float tx, float ty) {
        assertEquals(sx, v.getScrollX());
        assertEquals(sy, v.getScrollY());
        assertEquals(tx, i.getTranslateX(), 0);
        assertEquals(ty, i.getTranslateY(), 0);
    }

    @Test
    public void squareLayoutTakesSmallerBoundAndNeedsOne() {
        SquareRelativeLayout v = new SquareRelativeLayout(ctx);
        // Rows are width mode, width size, height mode, height size and expected side: the side is
        // the smaller bounded size, and an UNSPECIFIED axis counts as unbounded.
        int[][] specs = {{AT_MOST, 400, EXACTLY, 600, 400}, {EXACTLY, 300, UNSPECIFIED, 0, 300}, {UNSPECIFIED, 0, AT_MOST, 250, 250}};
        for (int[] s : specs) {
            v.measure(makeMeasureSpec(s[1], s[0]), makeMeasureSpec(s[3], s[2]));
            assertEquals(s[4], v.getMeasuredWidth());
            assertEquals(s[4], v.getMeasuredHeight());
        }
        // With no bounded axis there is no side to take, so measuring throws.
        assertThrows(IllegalStateException.class, () -> v.measure(makeMeasureSpec(0, UNSPECIFIED), makeMeasureSpec(0, UNSPECIFIED)));
    }
}
