/*
 * Turns a layout position and a spacing choice into a CollageLayout made of fixed rectangles, each
 * coordinate written as a percentage divided by 100 so that it falls between 0 and 1. getCollage
 * checks the position against the 78 that getCount reports and looks the pair up in an instance
 * cache. On a miss it calls one of two hard-coded tables: buildTightCollage when pixelsDistance is
 * 1 and buildLooseCollage when it is 2. Each table is a chain of if/else branches that adds
 * CollageRegion objects, numbered from 0 in the order they are added, and wraps the list in a new
 * CollageLayout. The cache is the only shared state, and it keeps each built layout for the life
 * of the instance.
 */
package com.lorvavan.photoeditorpro.collage.generator;

import android.util.SparseArray;

import com.lorvavan.photoeditorpro.collage.model.CollageLayout;
import com.lorvavan.photoeditorpro.collage.region.CollageRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * All state lives in the per-instance cache. Two SimpleCollageGenerator objects therefore build
 * and hold separate CollageLayout instances for the same position and table, and only calls on one
 * shared instance get the identical object back.
 */
public final class SimpleCollageGenerator implements CollageProvider {
    /**
     * One built layout per position and table, keyed pixelsDistance * 78 + position, filled
     * lazily by getCollage and never cleared.
     */
    private final SparseArray<CollageLayout> cache = new SparseArray<>();

    /**
     * position selects a layout and is not the number of regions. For example, position 3 gives
     * three regions in both tables, while position 10 gives four in the tight table and three in
     * the loose one. pixelsDistance picks the table: 1 for tight, 2 for loose.
     */
    @Override
    public CollageLayout getCollage(int position, int pixelsDistance) {
        // position must be in 0..77, the same 78 values getCount reports; anything outside throws
        // before the cache is touched.
        if ((position < 0) || (position >= 78)) {
            // IllegalArgumentException is unchecked, so nothing forces callers to catch it, and
            // staying below getCount() is their precondition. Both table builders are reached only
            // after this test, so neither ever sees a negative position or one of 78 or more.
            throw new IllegalArgumentException("SimpleCollageGenerator can create collagees from 0 to 3 items only");
        }

        // A hit returns what an earlier call built for this position from the same table.
        CollageLayout layout = cache.get(pixelsDistance * 78 + position);
        // Worked keys: position 10 maps to 1 * 78 + 10 = 88 in the tight table and to 2 * 78 + 10
        // = 166 in the loose one. Because position is at most 77, pixelsDistance 0, 1 and 2 own
        // the separate key ranges 0–77, 78–155 and 156–233, so a tight layout and a loose layout
        // never replace each other.
        if (layout == null) {
            // Only pixelsDistance values 1 and 2 build a layout. For any other value layout stays
            // null, and that null is cached and returned to the caller.
            if (pixelsDistance==1)
                layout = buildTightCollage(position);
            else if(pixelsDistance==2)
                layout = buildLooseCollage(position);

            // The entry is keyed by position and table and is stored even when it is null.
            // SparseArray.get returns null both for a missing key and for a stored null, so a null
            // entry is treated as a miss and rebuilt on the next call.
            cache.put(pixelsDistance * 78 + position, layout);
        }

        // Every later call for the same position and table gets this same CollageLayout instance,
        // not a new one.
        return layout;
    }

    /**
     * Must stay equal to the upper bound in getCollage. Valid positions are 0 up to this value
     * minus one.
     */
    @Override
    public int getCount() {
        // 78 is also the stride of the cache key in getCollage, and the stride must be at least
        // this count. With a stride of 78 and a count of 80, tight position 79 (1 * 78 + 79 = 157)
        // would land on the same key as loose position 1 (2 * 78 + 1 = 157).
        return 78;
    }

    /**
     * Tight table, positions 0 to 26. Cells keep a 1-point border and a 1-point gap, so neighbours
     * meet as 50/51, 33/34 or 66/67. Region counts by position: 0 gives 1, 1 and 2 give 2, 3 to
     * 9 give 3, 10 to 15 give 4, 16 to 19 give 5, 20 to 24 give 6, 25 gives 8 and 26 gives 9.
     */
    private CollageLayout buildTightCollage(int position) {
        // A new list is built on each call and passed to the CollageLayout constructor. Nothing in
        // this class keeps or changes the list after that.
        List<CollageRegion> regions = new ArrayList<>();
        // Branches are tested one by one in position order, so a late position runs through every
        // earlier comparison before it matches or falls through. Each branch tests a different
        // position, so at most one of them can match.
        if (position == 0) {
            // Reading the four numbers after the index as left, top, right and bottom, as the
            // other comments in this file do, this single cell spans 0.01 to 0.99 on both axes, 98
            // points each way. No value in either table reaches 0 or 1.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 99.0d/100, 99.0d/100));

        } else if (1 == position) {
            // Two side-by-side columns split at 50/51, 1–50 and 51–99, so the left cell is 49
            // points wide and the right cell 48.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 99.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 1.0d/100, 99.0d/100, 99.0d/100));
        } else if (2 == position) {
            // The same 50/51 split on the other axis: a row from 1 to 50 above a row from 51 to
            // 99, each running the full 1–99 width.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 99.0d/100, 50.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 51.0d/100, 99.0d/100, 99.0d/100));
        } else if (3 == position) {
            // Three equal columns, 1–33, 34–66 and 67–99, each 32 points wide with a 1-point gap
            // between neighbours.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(1, 34.0d/100, 1.0d/100, 66.0d/100, 99.0d/100));
            regions.add(new CollageRegion(2, 67.0d/100, 1.0d/100, 99.0d/100, 99.0d/100));
        } else if (4 == position) {
            // Three stacked rows on the same 33/34 and 66/67 breaks that position 3 uses for its
            // columns.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(2, 1.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        } else if (5 == position) {
            // Full-width top half over a bottom half that is split into left and right cells at
            // 50/51.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 99.0d/100, 50.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 51.0d/100, 50.0d/100, 99.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 51.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (6 == position) {
            // Mirror of position 5: the split pair is on top and the full-width cell is below.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 50.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 1.0d/100, 99.0d/100, 50.0d/100));
            regions.add(new CollageRegion(2, 1.0d/100, 51.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (7 == position) {
            // Full-height left column, with the right column split into top and bottom halves.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 99.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 1.0d/100, 99.0d/100, 50.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 51.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (8 == position) {
            // Mirror of position 7: the split pair is on the left and the full-height column on
            // the right.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 50.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 51.0d/100, 50.0d/100, 99.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 1.0d/100, 99.0d/100,99.0d/100));
        }
        else if (9 == position) {
            // Staggered rows on the thirds breaks. Each cell is 70 points wide and starts 10
            // points further right than the one above it (5–75, 15–85, 25–95), so only the middle
            // cell is centred.
            regions.add(new CollageRegion(0, 5.0d/100, 1.0d/100, 75.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 15.0d/100, 34.0d/100, 85.0d/100, 66.0d/100));
            regions.add(new CollageRegion(2, 25.0d/100, 67.0d/100, 95.0d/100, 99.0d/100));
        }
        else if (10 == position) {
            // Two-by-two grid on the 50/51 breaks in both directions, listed row by row from the
            // top left.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 50.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 1.0d/100, 99.0d/100, 50.0d/100));
            regions.add(new CollageRegion(2, 1.0d/100, 51.0d/100, 50.0d/100, 99.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 51.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (11 == position) {
            // Wide left cell covering 1–66 over the full height, with a right column of three
            // stacked cells on the thirds breaks.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 66.0d/100, 99.0d/100));
            regions.add(new CollageRegion(1, 67.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(2, 67.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(3, 67.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (12 == position) {
            // Two full-height columns over the left two thirds, with the right third split into
            // top and bottom halves.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(1, 34.0d/100, 1.0d/100, 66.0d/100, 99.0d/100));
            regions.add(new CollageRegion(2, 67.0d/100, 1.0d/100, 99.0d/100, 50.0d/100));
            regions.add(new CollageRegion(3, 67.0d/100, 51.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (13 == position) {
            // A top row of two half-width cells that ends at 33, then two full-width rows below
            // it, broken at 66/67.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(2, 1.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(3, 1.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (14 == position) {
            // Full-height left half beside a right half that is divided into three stacked thirds.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 99.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (15 == position) {
            // Full-width top half over a bottom half that is split into three columns on the
            // thirds breaks.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 99.0d/100, 50.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 51.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(2, 34.0d/100, 51.0d/100, 66.0d/100, 99.0d/100));
            regions.add(new CollageRegion(3, 67.0d/100, 51.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (16 == position) {
            // The row break sits at 60/61 rather than 50/51, so the two top cells are 59 points
            // tall and the three bottom cells are 38.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 60.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 1.0d/100, 99.0d/100, 60.0d/100));
            regions.add(new CollageRegion(2, 1.0d/100, 61.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(3, 34.0d/100, 61.0d/100, 66.0d/100, 99.0d/100));
            regions.add(new CollageRegion(4, 67.0d/100, 61.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (17 == position) {
            // Left half split into two stacked cells, right half into three stacked thirds; the
            // left pair is added first.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 50.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 51.0d/100, 50.0d/100, 99.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (18 == position) {
            // Thirds grid with merged cells: a full-width top row, a left cell spanning the lower
            // two rows, single centre and right cells in the middle row, and a bottom cell
            // spanning the middle and right columns.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 34.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(2, 34.0d/100, 34.0d/100, 66.0d/100, 66.0d/100));
            regions.add(new CollageRegion(3, 67.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(4, 34.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (19 == position) {
            // Five cells of the three-by-three thirds grid in a plus shape: top centre, the whole
            // middle row as three cells, and bottom centre.
            regions.add(new CollageRegion(0, 34.0d/100, 1.0d/100, 66.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 34.0d/100, 33.0d/100, 66.0d/100));
            regions.add(new CollageRegion(2, 34.0d/100, 34.0d/100, 66.0d/100, 66.0d/100));
            regions.add(new CollageRegion(3, 67.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(4, 34.0d/100, 67.0d/100, 66.0d/100, 99.0d/100));
        }
        else if (20 == position) {
            // Three rows of two cells each, using the 50/51 column break and the thirds row
            // breaks, listed row by row.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(2, 1.0d/100, 34.0d/100, 50.0d/100, 66.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(4, 1.0d/100, 67.0d/100, 50.0d/100, 99.0d/100));
            regions.add(new CollageRegion(5, 51.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (21 == position) {
            // Two rows of three cells each, the turned form of position 20.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 33.0d/100, 50.0d/100));
            regions.add(new CollageRegion(1, 34.0d/100, 1.0d/100, 66.0d/100, 50.0d/100));
            regions.add(new CollageRegion(2, 67.0d/100, 1.0d/100, 99.0d/100, 50.0d/100));
            regions.add(new CollageRegion(3, 1.0d/100, 51.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(4, 34.0d/100, 51.0d/100, 66.0d/100, 99.0d/100));
            regions.add(new CollageRegion(5, 67.0d/100, 51.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (22 == position) {
            // Each thirds column is split once. The left column has a short top cell over a tall
            // one, the middle column has a tall top cell over a short one, and the right column
            // repeats the left.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 33.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 34.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(2, 34.0d/100, 1.0d/100, 66.0d/100, 66.0d/100));
            regions.add(new CollageRegion(3, 34.0d/100, 67.0d/100, 66.0d/100, 99.0d/100));
            regions.add(new CollageRegion(4, 67.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(5, 67.0d/100, 34.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (23 == position) {
            // Top row of three single cells, a tall left cell spanning the lower two rows, and two
            // wide cells to its right covering the middle and right columns.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 33.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 34.0d/100, 1.0d/100, 66.0d/100, 33.0d/100));
            regions.add(new CollageRegion(2, 67.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(3, 1.0d/100, 34.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(4, 34.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(5, 34.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (24 == position) {
            // Thirds rows holding one, two and three cells from top to bottom.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 34.0d/100, 50.0d/100, 66.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(3, 1.0d/100, 67.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(4, 34.0d/100, 67.0d/100, 66.0d/100, 99.0d/100));
            regions.add(new CollageRegion(5, 67.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (25 == position) {
            // Four rows of two cells with row breaks at 25/26, 50/51 and 75/76. The first three
            // rows are each 24 points tall and the bottom row is 23.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 25.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 1.0d/100, 99.0d/100, 25.0d/100));
            regions.add(new CollageRegion(2, 1.0d/100, 26.0d/100, 50.0d/100, 50.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 26.0d/100, 99.0d/100, 50.0d/100));
            regions.add(new CollageRegion(4, 1.0d/100, 51.0d/100, 50.0d/100, 75.0d/100));
            regions.add(new CollageRegion(5, 51.0d/100, 51.0d/100, 99.0d/100, 75.0d/100));
            regions.add(new CollageRegion(6, 1.0d/100, 76.0d/100, 50.0d/100, 99.0d/100));
            regions.add(new CollageRegion(7, 51.0d/100, 76.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (26 == position) {
            // Full three-by-three grid on the thirds breaks, listed row by row; nine is the most
            // regions the tight table gives.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 33.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 34.0d/100, 1.0d/100, 66.0d/100, 33.0d/100));
            regions.add(new CollageRegion(2, 67.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(3, 1.0d/100, 34.0d/100, 33.0d/100, 66.0d/100));
            regions.add(new CollageRegion(4, 34.0d/100, 34.0d/100, 66.0d/100, 66.0d/100));
            regions.add(new CollageRegion(5, 67.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(6, 1.0d/100, 67.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(7, 34.0d/100, 67.0d/100, 66.0d/100, 99.0d/100));
            regions.add(new CollageRegion(8, 67.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        }
        // For positions 27 to 77 no branch matches, so the layout is built over an empty list.
        return new CollageLayout(regions);
    }



    /**
     * Loose table, positions 0 to 77. Cells keep a 2-point border and a 2-point gap. Region counts
     * by position: 0 gives 1, 1 and 2 give 2, 3 to 10 give 3, 11 to 25 give 4, 26 to 58 give 5,
     * 59 to 70 give 6, 71 and 72 give 8, 73 gives 9 and 74 to 77 give 10.
     */
    private CollageLayout buildLooseCollage(int position) {
        // Built the same way as the tight table; only the coordinates and the number of positions
        // with branches differ.
        List<CollageRegion> regions = new ArrayList<>();
        // One cell from 0.02 to 0.98 on both axes, leaving a 2-point border all round.
        if (position == 0) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        } else if (1 == position) {
            // Two columns, 2–49 and 51–98, each 47 points wide around a 2-point gap, so unlike the
            // tight table the two halves are equal.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        } else if (2 == position) {
            // The same two equal halves, stacked as rows.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        } else if (3 == position) {
            // Loose thirds: the 96 points between the borders, less two 2-point gaps, leave 92,
            // about 30.67 per cell. The breaks 32.6/34.6 and 65.2/67.2 give cells of 30.6, 30.6
            // and 30.8. The middle start is written as the literal 0.346, which is 34.6/100, and
            // every later thirds layout reuses these values.
            regions.add(new CollageRegion(0, 2.0d / 100, 2.0d / 100, 32.6d / 100, 98.0d / 100));
            regions.add(new CollageRegion(1, 0.346, 2.0d / 100, 65.2d / 100, 98.0d / 100));
            regions.add(new CollageRegion(2, 67.2d / 100, 2.0d / 100, 98.0d / 100, 98.0d / 100));
        } else if (4 == position) {
            // The three thirds cells stacked as rows, with 0.346 now in the second coordinate.
            regions.add(new CollageRegion(0, 2.0d / 100, 2.0d / 100, 98.0d / 100, 32.6d / 100));
            regions.add(new CollageRegion(1, 2.0d / 100, 0.346, 98.0d / 100, 65.2d / 100));
            regions.add(new CollageRegion(2, 2.0d / 100, 67.2d / 100, 98.0d / 100, 98.0d / 100));
        }
        else if (5 == position) {
            // Full-width top half over a bottom half that is split into left and right cells at
            // 49/51.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (6 == position) {
            // Top half split into two cells over a full-width bottom half.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (7 == position) {
            // Full-height left half, with the right half split into top and bottom cells.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (8 == position) {
            // Left half split into top and bottom cells, beside a full-height right half.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 2.0d/100, 98.0d/100,98.0d/100));
        }
        else if (9 == position) {
            // Staggered rows as in tight position 9, but each cell is 76 points wide (2–78, 12–88,
            // 22–98), so the first cell starts on the left border and the last ends on the right
            // one.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 78.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 12.0d/100, 0.346, 88.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 22.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (10 == position) {
            // The same stagger as position 9 with the two axes swapped.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 78.0d/100));
            regions.add(new CollageRegion(1, 0.346, 12.0d/100, 65.2d/100, 88.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 22.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (11 == position) {
            // Two-by-two grid on the 49/51 breaks, listed row by row.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 51.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (12 == position) {
            // Quarter columns: 96 points less three 2-point gaps leave 90, or 22.5 per cell, which
            // gives 2–24.5, 26.5–49, 51–73.5 and 75.5–98.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 24.5d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 26.5d/100, 2.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 2.0d/100, 73.5d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 75.5d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (13 == position) {
            // The four quarter cells stacked as rows.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 24.5d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 26.5d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 51.0d/100, 98.0d/100, 73.5d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 75.5d/100, 98.0d/100, 98.0d/100));
        }
        else if (14 == position) {
            // Left cell 2–66 over the full height, with a right column from 68 to 98 cut into
            // three stacked thirds.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 66.0d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 68.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 68.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 68.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (15 == position) {
            // The same split on the other axis: a top cell down to 66, then three thirds columns
            // from 68 to 98.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 66.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 68.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 0.346, 68.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 68.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (16 == position) {
            // A left column 2–32 cut into three stacked thirds, beside one full-height cell from
            // 34 to 98. The column ends at 32, not at the 32.6 used for thirds elsewhere, so it is
            // 30 points wide.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 32.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 32.0d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 34.0d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (17 == position) {
            // A top row of three thirds cells ending at 32, over a full-width cell from 34 to 98.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 32.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 32.0d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 34.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (18 == position) {
            // Thirds columns in which only the left one is split, at 49/51; the middle and right
            // columns are full height.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 0.346, 2.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (19 == position) {
            // Thirds rows in which only the top row is split into halves; the middle and bottom
            // rows are full width.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (20 == position) {
            // Thirds columns with the right column split into halves and the other two full
            // height.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (21 == position) {
            // Thirds rows with the bottom row split into halves and the other two full width.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (22 == position) {
            // Full-height left half beside a right half cut into three stacked thirds.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (23 == position) {
            // Full-width top half over three thirds columns.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 0.346, 51.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (24 == position) {
            // Left half cut into three stacked thirds, beside a full-height right half.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 49.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (25 == position) {
            // Top half cut into three thirds cells, over a full-width bottom half.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (26 == position) {
            // Left part 2–60 split into halves, right part 62–98 split into thirds; the 60/62
            // break in place of 49/51 makes the left pair wider.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 60.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 60.0d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 62.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 62.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 62.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (27 == position) {
            // Top part down to 60 split into two cells, and bottom part from 62 split into three
            // thirds cells.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 60.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 60.0d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 62.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 0.346, 62.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 62.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (28 == position) {
            // Left part 2–36 cut into three stacked cells, and right part 38–98 split into top and
            // bottom halves.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 36.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 36.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 36.0d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 38.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(4, 38.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (29 == position) {
            // Top part down to 36 cut into three cells, and bottom part from 38 split into left
            // and right halves.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 36.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 36.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 36.0d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 38.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 38.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (30 == position) {
            // Left half split into top and bottom cells and right half into three stacked thirds,
            // the same shape as tight position 17.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (31 == position) {
            // Top half as two cells and bottom half as three thirds cells.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 51.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 0.346, 51.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (32 == position) {
            // Left half as three stacked thirds and right half as two stacked halves.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 49.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (33 == position) {
            // Top half as three thirds cells and bottom half as two halves.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 51.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (34 == position) {
            // Thirds columns: the left one cut into three cells, the middle and right ones full
            // height. Position 48 adds exactly the same regions in its own branch, so editing one
            // leaves the other unchanged.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 32.6d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 0.346, 2.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (35 == position) {
            // Thirds rows: the top one cut into three cells, the middle and bottom ones full
            // width. Position 49 repeats these regions in its own branch.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (36 == position) {
            // Thirds columns with only the right one cut into three cells; position 50 builds the
            // same regions separately.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (37 == position) {
            // Thirds rows with only the bottom one cut into three cells; position 51 builds the
            // same regions separately.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 0.346, 67.2d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (38 == position) {
            // Full-height left half beside four stacked quarter cells. The second quarter ends at
            // 48.5, where position 52, which is otherwise the same, ends it at 49.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 24.5d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 26.5d/100, 98.0d/100, 48.5d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 51.0d/100, 98.0d/100, 73.5d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 75.5d/100, 98.0d/100, 98.0d/100));
        }
        else if (39 == position) {
            // Full-width top half over four quarter columns. The second column ends at 48.5, where
            // position 53 uses 49.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 24.5d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 26.5d/100, 51.0d/100, 48.5d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 51.0d/100, 73.5d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 75.5d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (40 == position) {
            // Left half cut into four stacked quarters, beside a full-height right half. The
            // second quarter ends at 48.5 here and at 49 in position 54.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 24.5d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 26.5d/100, 49.0d/100, 48.5d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 51.0d/100, 49.0d/100, 73.5d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 75.5d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (41 == position) {
            // Top half cut into four quarter columns over a full-width bottom half. Position 55
            // has 49 where this branch has 48.5.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 24.5d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 26.5d/100, 2.0d/100, 48.5d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 2.0d/100, 73.5d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 75.5d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (42 == position) {
            // Full-height left and right thirds with the middle column cut into three cells; the
            // middle one, 34.6–65.2 on both axes, is the centre of the thirds grid.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 0.346, 0.346, 65.2d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 0.346, 67.2d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (43 == position) {
            // Full-width top and bottom thirds with the middle row cut into three cells.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 32.6d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 0.346, 0.346, 65.2d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (44 == position) {
            // Full-height left third beside a two-by-two grid over the right two thirds, built on
            // the 49/51 row break and the 65.2/67.2 column break.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 0.346, 51.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (45 == position) {
            // Full-width top third over a two-by-two grid built on the 49/51 column break and the
            // 65.2/67.2 row break.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 49.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 67.2d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (46 == position) {
            // Two-by-two grid over the left two thirds, listed row by row, with the full-height
            // right third added last.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 51.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 0.346, 51.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (47 == position) {
            // Top two thirds as two rows of two half-width cells, over a full-width bottom third.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 0.346, 49.0d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (48 == position) {
            // Same coordinates as position 34: the left third cut into three cells, and the middle
            // and right thirds full height.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 32.6d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 0.346, 2.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (49 == position) {
            // Same coordinates as position 35: the top third cut into three cells, and the middle
            // and bottom thirds full width.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (50 == position) {
            // Same coordinates as position 36: two full-height thirds and a right third cut into
            // three cells.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (51 == position) {
            // Same coordinates as position 37: two full-width thirds and a bottom third cut into
            // three cells.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 0.346, 67.2d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (52 == position) {
            // Full-height left half beside four stacked quarter cells, with the middle break at
            // 49/51.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 24.5d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 26.5d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 51.0d/100, 98.0d/100, 73.5d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 75.5d/100, 98.0d/100, 98.0d/100));
        }
        else if (53 == position) {
            // Full-width top half over four quarter columns.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 24.5d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 26.5d/100, 51.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 51.0d/100, 73.5d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 75.5d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (54 == position) {
            // Left half as four stacked quarter cells, beside a full-height right half.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 24.5d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 26.5d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 51.0d/100, 49.0d/100, 73.5d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 75.5d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (55 == position) {
            // Top half as four quarter columns, over a full-width bottom half.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 24.5d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 26.5d/100, 2.0d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 2.0d/100, 73.5d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 75.5d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (56 == position) {
            // Pinwheel on the thirds grid around a single centre cell: top row across the left two
            // columns, left column down the lower two rows, right column down the upper two rows,
            // and bottom row across the right two columns. Each of the nine thirds cells is
            // covered exactly once.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 0.346, 0.346, 65.2d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 2.0d/100, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 0.346, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (57 == position) {
            // The pinwheel of position 56 turned the other way: left going down, top-right across,
            // right going down, bottom-left across.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 65.2d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 0.346, 0.346, 65.2d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 0.346, 98.0d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 67.2d/100, 65.2d/100, 98.0d/100));
        }
        else if (58 == position) {
            // The same five-cell cross as tight position 19. The four corners of the grid are left
            // without a region.
            regions.add(new CollageRegion(0, 0.346, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 32.6d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 0.346, 0.346, 65.2d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 0.346, 67.2d/100, 65.2d/100, 98.0d/100));
        }
        else if (59 == position) {
            // Three thirds rows of two half-width cells each, listed row by row.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 0.346, 49.0d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 67.2d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(5, 51.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (60 == position) {
            // Two half-height rows of three thirds cells each, listed row by row.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 51.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 0.346, 51.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(5, 67.2d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (61 == position) {
            // Each thirds column is split once: the left one into a top cell and a cell spanning
            // the lower two rows, the middle one into a cell spanning the upper two rows and a
            // bottom cell, and the right one like the left. Tight position 22 has the same shape.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 0.346, 2.0d/100, 65.2d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 0.346, 67.2d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(5, 67.2d/100, 0.346, 98.0d/100, 98.0d/100));
        }
        else if (62 == position) {
            // Top row of three single cells, then a left cell down the lower two rows and two wide
            // cells to its right in the middle and bottom rows, the same shape as tight position
            // 23.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 0.346, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 0.346, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(5, 0.346, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (63 == position) {
            // Thirds columns holding one, two and three cells from left to right: full height,
            // then halves at 49/51, then thirds.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 0.346, 51.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(5, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (64 == position) {
            // Thirds rows holding one, two and three cells from top to bottom, the same shape as
            // tight position 24.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 49.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 0.346, 67.2d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(5, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (65 == position) {
            // Thirds columns holding three, two and one cells from left to right.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 32.6d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 0.346, 2.0d/100, 65.2d/100, 49.0d/100));
            regions.add(new CollageRegion(4, 0.346, 51.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(5, 67.2d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (66 == position) {
            // Thirds rows holding three, two and one cells from top to bottom.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 0.346, 49.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(5, 2.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (67 == position) {
            // A two-by-two block over the lower left of the thirds grid is added first as region
            // 0, and the other five thirds cells wrap around its top and right edges.
            regions.add(new CollageRegion(0, 2.0d/100, 0.346, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 0.346, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(5, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (68 == position) {
            // A two-by-two block in the upper left, then the right column from top to bottom, then
            // the two bottom-left cells.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 65.2d/100, 65.2d/100));
            regions.add(new CollageRegion(1, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(5, 0.346, 67.2d/100, 65.2d/100, 98.0d/100));
        }
        else if (69 == position) {
            // A two-by-two block in the upper right, with the left column and the centre and right
            // cells of the bottom row around it.
            regions.add(new CollageRegion(0, 0.346, 2.0d/100, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 0.346, 32.6d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 0.346, 67.2d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(5, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (70 == position) {
            // A two-by-two block in the lower right, with the centre and right cells of the top
            // row and the whole left column around it; the left column is added last, from top to
            // bottom.
            regions.add(new CollageRegion(0, 0.346, 0.346, 98.0d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 0.346, 32.6d/100, 65.2d/100));
            regions.add(new CollageRegion(5, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
        }
        else if (71 == position) {
            // Four rows of two cells with row breaks at 22.5/24.5, 49/51 and 73.5/75.5, so the top
            // row is 20.5 points tall and the rows below are 24.5, 22.5 and 22.5.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 22.5d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 22.5d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 24.5d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 24.5d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 51.0d/100, 49.0d/100, 73.5d/100));
            regions.add(new CollageRegion(5, 51.0d/100, 51.0d/100, 98.0d/100, 73.5d/100));
            regions.add(new CollageRegion(6, 2.0d/100, 75.5d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(7, 51.0d/100, 75.5d/100, 98.0d/100, 98.0d/100));
        }
        else if (72 == position) {
            // Two rows of four quarter columns, listed row by row.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 24.5d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 26.5d/100, 2.0d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 2.0d/100, 73.5d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 75.5d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 51.0d/100, 24.5d/100, 98.0d/100));
            regions.add(new CollageRegion(5, 26.5d/100, 51.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(6, 51.0d/100, 51.0d/100, 73.5d/100, 98.0d/100));
            regions.add(new CollageRegion(7, 75.5d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (73 == position) {
            // Full three-by-three thirds grid, listed row by row.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 0.346, 32.6d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 0.346, 0.346, 65.2d/100, 65.2d/100));
            regions.add(new CollageRegion(5, 67.2d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(6, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(7, 0.346, 67.2d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(8, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (74 == position) {
            // Left half as two stacked cells, and right half as a grid of two quarter columns by
            // four quarter rows, listed column by column.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 2.0d/100, 73.5d/100, 24.5d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 26.5d/100, 73.5d/100, 49.0d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 51.0d/100, 73.5d/100, 73.5d/100));
            regions.add(new CollageRegion(5, 51.0d/100, 75.5d/100, 73.5d/100, 98.0d/100));
            regions.add(new CollageRegion(6, 75.5d/100, 2.0d/100, 98.0d/100, 24.5d/100));
            regions.add(new CollageRegion(7, 75.5d/100, 26.5d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(8, 75.5d/100, 51.0d/100, 98.0d/100, 73.5d/100));
            regions.add(new CollageRegion(9, 75.5d/100, 75.5d/100, 98.0d/100, 98.0d/100));
        }
        else if (75 == position) {
            // Top half as two cells, and bottom half as two quarter rows of four quarter columns,
            // listed row by row.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 51.0d/100, 24.5d/100, 73.5d/100));
            regions.add(new CollageRegion(3, 26.5d/100, 51.0d/100, 49.0d/100, 73.5d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 51.0d/100, 73.5d/100, 73.5d/100));
            regions.add(new CollageRegion(5, 75.5d/100, 51.0d/100, 98.0d/100, 73.5d/100));
            regions.add(new CollageRegion(6, 2.0d/100, 75.5d/100, 24.5d/100, 98.0d/100));
            regions.add(new CollageRegion(7, 26.5d/100, 75.5d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(8, 51.0d/100, 75.5d/100, 73.5d/100, 98.0d/100));
            regions.add(new CollageRegion(9, 75.5d/100, 75.5d/100, 98.0d/100, 98.0d/100));
        }
        else if (76 == position) {
            // Left half as two quarter columns of four cells each, listed column by column, and
            // right half as two stacked cells.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 24.5d/100, 24.5d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 26.5d/100, 24.5d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 51.0d/100, 24.5d/100, 73.5d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 75.5d/100, 24.5d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 26.5d/100, 2.0d/100, 49.0d/100, 24.5d/100));
            regions.add(new CollageRegion(5, 26.5d/100, 26.5d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(6, 26.5d/100, 51.0d/100, 49.0d/100, 73.5d/100));
            regions.add(new CollageRegion(7, 26.5d/100, 75.5d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(8, 51.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(9, 51.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (77 == position) {
            // Top half as two quarter rows of four cells each, listed row by row, and bottom half
            // as two side-by-side cells.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 24.5d/100, 24.5d/100));
            regions.add(new CollageRegion(1, 26.5d/100, 2.0d/100, 49.0d/100, 24.5d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 2.0d/100, 73.5d/100, 24.5d/100));
            regions.add(new CollageRegion(3, 75.5d/100, 2.0d/100, 98.0d/100, 24.5d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 26.5d/100, 24.5d/100, 49.0d/100));
            regions.add(new CollageRegion(5, 26.5d/100, 26.5d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(6, 51.0d/100, 26.5d/100, 73.5d/100, 49.0d/100));
            regions.add(new CollageRegion(7, 75.5d/100, 26.5d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(8, 2.0d/100, 51.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(9, 51.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        // Every loose position from 0 to 77 has a branch, so for the positions getCollage lets
        // through this list is never empty.
        return new CollageLayout(regions);
    }
}
