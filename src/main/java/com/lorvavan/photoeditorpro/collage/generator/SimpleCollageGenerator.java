package com.lorvavan.photoeditorpro.collage.generator;

import android.util.SparseArray;

import com.lorvavan.photoeditorpro.collage.model.CollageLayout;
import com.lorvavan.photoeditorpro.collage.region.CollageRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out fixed collage layouts by index from two hard-coded tables, one with a 1% border and 1%
 * gaps and one with a 2% border and 2% gaps, and keeps each built layout in memory. In every
 * region here the second number is below the fourth and the third below the fifth, so the four
 * numbers after the index read as the start and end of a span on two axes, as fractions of 1.
 */
public final class SimpleCollageGenerator implements CollageProvider {
    /**
     * One built layout per count and table, keyed loog * 78 + count, filled lazily by getCollage
     * and never cleared.
     */
    private final SparseArray<CollageLayout> cache = new SparseArray<>();

    /**
     * count selects a layout and is not the number of regions. For example, count 3 gives three
     * regions in both tables, while count 10 gives four in the tight table and three in the loose
     * one. loog picks the table: 1 for tight, 2 for loose.
     */
    @Override
    public CollageLayout getCollage(int count,int loog) {
        // count must be in 0..77, the same 78 values getCount reports; anything outside throws
        // before the cache is touched.
        if ((count < 0) || (count >= 78)) {
            throw new IllegalArgumentException("SimpleCollageGenerator can create collagees from 0 to 3 items only");
        }

        // A hit returns what an earlier call built for this count from the same table.
        CollageLayout layout = cache.get(loog * 78 + count);
        if (layout == null) {
            // Only loog values 1 and 2 build a layout. For any other value layout stays null, and
            // that null is cached and returned to the caller.
            if (loog==1)
                layout = buildTightCollage(count);
            else if(loog==2)
                layout = buildLooseCollage(count);

            // The entry is keyed by count and table and is stored even when it is null.
            // SparseArray.get returns null both for a missing key and for a stored null, so a null
            // entry is treated as a miss and rebuilt on the next call.
            cache.put(loog * 78 + count, layout);
        }

        // Every later call for the same count and table gets this same CollageLayout instance,
        // not a new one.
        return layout;
    }

    /**
     * Must stay equal to the upper bound in getCollage. Valid counts are 0 up to this value minus
     * one.
     */
    @Override
    public int getCount() {
        return 78;
    }

    /**
     * Tight table, counts 0 to 26. Cells keep a 1-point border and a 1-point gap, so neighbours
     * meet as 50/51, 33/34 or 66/67. Region counts by index: 0 gives 1, 1 and 2 give 2, 3 to 9
     * give 3, 10 to 15 give 4, 16 to 19 give 5, 20 to 24 give 6, 25 gives 8 and 26 gives 9.
     */
    private CollageLayout buildTightCollage(int count) {
        // A new list for each build, so no two cached layouts share a region list.
        List<CollageRegion> regions = new ArrayList<>();
        if (count == 0) {
            // The +0 and -0 terms leave the values unchanged: 1.0d/100+0 is 0.01, the same as in
            // the cases without them.
            regions.add(new CollageRegion(0, 1.0d/100+0, 1.0d/100+0, 99.0d/100-0, 99.0d/100-0));

        } else if (1 == count) {
            // Halves split at 50 and 51, giving spans of 49 (1..50) and 48 (51..99). The tight
            // halves are not exactly equal.
            regions.add(new CollageRegion(0, 1.0d/100+0, 1.0d/100+0, 50.0d/100-0, 99.0d/100-0));
            regions.add(new CollageRegion(1, 51.0d/100+0, 1.0d/100+0, 99.0d/100-0, 99.0d/100-0));
        } else if (2 == count) {
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 99.0d/100, 50.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 51.0d/100, 99.0d/100, 99.0d/100));
        } else if (3 == count) {
            // Thirds over 1..99 with two 1-point gaps: 98 - 2 = 96, and 96 / 3 = 32 per cell, so
            // 1..33, 34..66, 67..99.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(1, 34.0d/100, 1.0d/100, 66.0d/100, 99.0d/100));
            regions.add(new CollageRegion(2, 67.0d/100, 1.0d/100, 99.0d/100, 99.0d/100));
        } else if (4 == count) {
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(2, 1.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        } else if (5 == count) {
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 99.0d/100, 50.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 51.0d/100, 50.0d/100, 99.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 51.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (6 == count) {
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 50.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 1.0d/100, 99.0d/100, 50.0d/100));
            regions.add(new CollageRegion(2, 1.0d/100, 51.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (7 == count) {
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 99.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 1.0d/100, 99.0d/100, 50.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 51.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (8 == count) {
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 50.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 51.0d/100, 50.0d/100, 99.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 1.0d/100, 99.0d/100,99.0d/100));
        }
        else if (9 == count) {
            // Staggered strips, each 70 wide, shifted by 10 per row: 5..75, 15..85, 25..95.
            regions.add(new CollageRegion(0, 5.0d/100, 1.0d/100, 75.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 15.0d/100, 34.0d/100, 85.0d/100, 66.0d/100));
            regions.add(new CollageRegion(2, 25.0d/100, 67.0d/100, 95.0d/100, 99.0d/100));
        }
        else if (10 == count) {
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 50.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 1.0d/100, 99.0d/100, 50.0d/100));
            regions.add(new CollageRegion(2, 1.0d/100, 51.0d/100, 50.0d/100, 99.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 51.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (11 == count) {
            // One cell two thirds wide (1..66) beside three stacked cells in the last third.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 66.0d/100, 99.0d/100));
            regions.add(new CollageRegion(1, 67.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(2, 67.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(3, 67.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (12 == count) {
            regions.add(new CollageRegion(0, 1.0d/100+0, 1.0d/100+0, 33.0d/100-0, 99.0d/100-0));
            regions.add(new CollageRegion(1, 34.0d/100+0, 1.0d/100+0, 66.0d/100-0, 99.0d/100-0));
            regions.add(new CollageRegion(2, 67.0d/100+0, 1.0d/100+0, 99.0d/100-0, 50.0d/100));
            regions.add(new CollageRegion(3, 67.0d/100, 51.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (13 == count) {
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(2, 1.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(3, 1.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (14 == count) {
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 99.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (15 == count) {
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 99.0d/100, 50.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 51.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(2, 34.0d/100, 51.0d/100, 66.0d/100, 99.0d/100));
            regions.add(new CollageRegion(3, 67.0d/100, 51.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (16 == count) {
            // The second axis is split at 60/61 rather than 50, so the top pair is taller than the
            // bottom row of three.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 60.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 1.0d/100, 99.0d/100, 60.0d/100));
            regions.add(new CollageRegion(2, 1.0d/100, 61.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(3, 34.0d/100, 61.0d/100, 66.0d/100, 99.0d/100));
            regions.add(new CollageRegion(4, 67.0d/100, 61.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (17 == count) {
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 50.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 51.0d/100, 50.0d/100, 99.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (18 == count) {
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 34.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(2, 34.0d/100, 34.0d/100, 66.0d/100, 66.0d/100));
            regions.add(new CollageRegion(3, 67.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(4, 34.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (19 == count) {
            // A cross of five 32-point cells. The four corner cells of the 3x3 grid are left
            // without a region.
            regions.add(new CollageRegion(0, 34.0d/100, 1.0d/100, 66.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 34.0d/100, 33.0d/100, 66.0d/100));
            regions.add(new CollageRegion(2, 34.0d/100, 34.0d/100, 66.0d/100, 66.0d/100));
            regions.add(new CollageRegion(3, 67.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(4, 34.0d/100, 67.0d/100, 66.0d/100, 99.0d/100));
        }
        else if (20 == count) {
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(2, 1.0d/100, 34.0d/100, 50.0d/100, 66.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(4, 1.0d/100, 67.0d/100, 50.0d/100, 99.0d/100));
            regions.add(new CollageRegion(5, 51.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (21 == count) {
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 33.0d/100, 50.0d/100));
            regions.add(new CollageRegion(1, 34.0d/100, 1.0d/100, 66.0d/100, 50.0d/100));
            regions.add(new CollageRegion(2, 67.0d/100, 1.0d/100, 99.0d/100, 50.0d/100));
            regions.add(new CollageRegion(3, 1.0d/100, 51.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(4, 34.0d/100, 51.0d/100, 66.0d/100, 99.0d/100));
            regions.add(new CollageRegion(5, 67.0d/100, 51.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (22 == count) {
            // Each column splits at a different point: 33 in the outer columns and 66 in the
            // middle column.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 33.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 34.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(2, 34.0d/100, 1.0d/100, 66.0d/100, 66.0d/100));
            regions.add(new CollageRegion(3, 34.0d/100, 67.0d/100, 66.0d/100, 99.0d/100));
            regions.add(new CollageRegion(4, 67.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(5, 67.0d/100, 34.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (23 == count) {
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 33.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 34.0d/100, 1.0d/100, 66.0d/100, 33.0d/100));
            regions.add(new CollageRegion(2, 67.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(3, 1.0d/100, 34.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(4, 34.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(5, 34.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (24 == count) {
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 99.0d/100, 33.0d/100));
            regions.add(new CollageRegion(1, 1.0d/100, 34.0d/100, 50.0d/100, 66.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 34.0d/100, 99.0d/100, 66.0d/100));
            regions.add(new CollageRegion(3, 1.0d/100, 67.0d/100, 33.0d/100, 99.0d/100));
            regions.add(new CollageRegion(4, 34.0d/100, 67.0d/100, 66.0d/100, 99.0d/100));
            regions.add(new CollageRegion(5, 67.0d/100, 67.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (25 == count) {
            // Quarters over 1..99: 1..25, 26..50 and 51..75 are 24 long, and 76..99 is 23.
            regions.add(new CollageRegion(0, 1.0d/100, 1.0d/100, 50.0d/100, 25.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 1.0d/100, 99.0d/100, 25.0d/100));
            regions.add(new CollageRegion(2, 1.0d/100, 26.0d/100, 50.0d/100, 50.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 26.0d/100, 99.0d/100, 50.0d/100));
            regions.add(new CollageRegion(4, 1.0d/100, 51.0d/100, 50.0d/100, 75.0d/100));
            regions.add(new CollageRegion(5, 51.0d/100, 51.0d/100, 99.0d/100, 75.0d/100));
            regions.add(new CollageRegion(6, 1.0d/100, 76.0d/100, 50.0d/100, 99.0d/100));
            regions.add(new CollageRegion(7, 51.0d/100, 76.0d/100, 99.0d/100, 99.0d/100));
        }
        else if (26 == count) {
            // Full 3x3 grid of the 32-point thirds.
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
        // For counts 27 to 77 no branch matches, so the layout is built over an empty list.
        return new CollageLayout(regions);
    }



    /**
     * Loose table, counts 0 to 77. Cells keep a 2-point border and a 2-point gap. Region counts by
     * index: 0 gives 1, 1 and 2 give 2, 3 to 10 give 3, 11 to 25 give 4, 26 to 58 give 5, 59 to 70
     * give 6, 71 and 72 give 8, 73 gives 9 and 74 to 77 give 10.
     */
    private CollageLayout buildLooseCollage(int count) {
        List<CollageRegion> regions = new ArrayList<>();
        if (count == 0) {
            // The single cell keeps only the 2-point border: 2..98 on both axes.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        } else if (1 == count) {
            // Halves over 2..98 with one 2-point gap: (96 - 2) / 2 = 47, so 2..49 and 51..98.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        } else if (2 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        } else if (3 == count) {
            // 0.346 is the start of the loose middle third written as a plain fraction: the first
            // third ends at 32.6, plus the 2-point gap gives 34.6, that is 34.6/100. The same
            // literal appears wherever a cell begins after the first third, on either axis, in the
            // loose cases below.
            regions.add(new CollageRegion(0, 2.0d / 100, 2.0d / 100, 32.6d / 100, 98.0d / 100));
            regions.add(new CollageRegion(1, 0.346, 2.0d / 100, 65.2d / 100, 98.0d / 100));
            // Thirds over 96 points with two gaps leave 92, about 30.67 each. The cells used are
            // 2..32.6 and 34.6..65.2, each 30.6 long, and 67.2..98, which is 30.8 and absorbs the
            // rounding.
            regions.add(new CollageRegion(2, 67.2d / 100, 2.0d / 100, 98.0d / 100, 98.0d / 100));
        } else if (4 == count) {
            regions.add(new CollageRegion(0, 2.0d / 100, 2.0d / 100, 98.0d / 100, 32.6d / 100));
            regions.add(new CollageRegion(1, 2.0d / 100, 0.346, 98.0d / 100, 65.2d / 100));
            regions.add(new CollageRegion(2, 2.0d / 100, 67.2d / 100, 98.0d / 100, 98.0d / 100));
        }
        else if (5 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (6 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (7 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (8 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 2.0d/100, 98.0d/100,98.0d/100));
        }
        else if (9 == count) {
            // Staggered strips, each 76 wide, shifted by 10 per row: 2..78, 12..88, 22..98.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 78.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 12.0d/100, 0.346, 88.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 22.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (10 == count) {
            // The same stagger as count 9 with the two axes swapped.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 78.0d/100));
            regions.add(new CollageRegion(1, 0.346, 12.0d/100, 65.2d/100, 88.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 22.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (11 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 51.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (12 == count) {
            // Quarters: (96 - 3 * 2) / 4 = 22.5 each, so 2..24.5, 26.5..49, 51..73.5, 75.5..98.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 24.5d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 26.5d/100, 2.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 2.0d/100, 73.5d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 75.5d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (13 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 24.5d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 26.5d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 51.0d/100, 98.0d/100, 73.5d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 75.5d/100, 98.0d/100, 98.0d/100));
        }
        else if (14 == count) {
            // The wide cell ends at 66 and the column beside it starts at 68. These are not the
            // 65.2/67.2 third lines used elsewhere.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 66.0d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 68.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 68.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 68.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (15 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 66.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 68.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 0.346, 68.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 68.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (16 == count) {
            // This column ends at 32 and the next starts at 34, not 32.6 and 34.6. These values
            // are kept as written.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 32.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 32.0d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 34.0d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (17 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 32.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 32.0d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 34.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (18 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 0.346, 2.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (19 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (20 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (21 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (22 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (23 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 0.346, 51.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (24 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 49.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (25 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (26 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 60.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 60.0d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 62.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 62.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 62.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (27 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 60.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 60.0d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 62.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 0.346, 62.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 62.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (28 == count) {
            // The column split here sits at 36/38.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 36.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 36.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 36.0d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 38.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(4, 38.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (29 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 36.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 36.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 36.0d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 38.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 38.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (30 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (31 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 51.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 0.346, 51.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (32 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 49.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (33 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 51.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (34 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 32.6d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 0.346, 2.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (35 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (36 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (37 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 0.346, 67.2d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (38 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 24.5d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 26.5d/100, 98.0d/100, 48.5d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 51.0d/100, 98.0d/100, 73.5d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 75.5d/100, 98.0d/100, 98.0d/100));
        }
        else if (39 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 24.5d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 26.5d/100, 51.0d/100, 48.5d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 51.0d/100, 73.5d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 75.5d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (40 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 24.5d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 26.5d/100, 49.0d/100, 48.5d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 51.0d/100, 49.0d/100, 73.5d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 75.5d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (41 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 24.5d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 26.5d/100, 2.0d/100, 48.5d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 2.0d/100, 73.5d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 75.5d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (42 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 32.6d/100));
            // 0.346 on both axes together marks the centre cell of the 3x3 thirds.
            regions.add(new CollageRegion(2, 0.346, 0.346, 65.2d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 0.346, 67.2d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (43 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 32.6d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 0.346, 0.346, 65.2d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (44 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 0.346, 51.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (45 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 49.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 67.2d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (46 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 51.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 0.346, 51.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (47 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 0.346, 49.0d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (48 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 32.6d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 0.346, 2.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (49 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (50 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (51 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 0.346, 67.2d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (52 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 24.5d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 26.5d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 51.0d/100, 98.0d/100, 73.5d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 75.5d/100, 98.0d/100, 98.0d/100));
        }
        else if (53 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 51.0d/100, 24.5d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 26.5d/100, 51.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 51.0d/100, 73.5d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 75.5d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (54 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 24.5d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 26.5d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 51.0d/100, 49.0d/100, 73.5d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 75.5d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (55 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 24.5d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 26.5d/100, 2.0d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 2.0d/100, 73.5d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 75.5d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (56 == count) {
            // Four two-cell strips wind around the centre cell: top-left across, left going down,
            // right going up, bottom-right across.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 0.346, 0.346, 65.2d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 2.0d/100, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 0.346, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (57 == count) {
            // The pinwheel of count 56 turned the other way: left going down, top-right across,
            // right going down, bottom-left across.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 65.2d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 0.346, 0.346, 65.2d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 0.346, 98.0d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 67.2d/100, 65.2d/100, 98.0d/100));
        }
        else if (58 == count) {
            // The same five-cell cross as tight count 19. The four corners of the grid are left
            // without a region.
            regions.add(new CollageRegion(0, 0.346, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 32.6d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 0.346, 0.346, 65.2d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 0.346, 67.2d/100, 65.2d/100, 98.0d/100));
        }
        else if (59 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 0.346, 49.0d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 67.2d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(5, 51.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (60 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 51.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 0.346, 51.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(5, 67.2d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (61 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(2, 0.346, 2.0d/100, 65.2d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 0.346, 67.2d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(5, 67.2d/100, 0.346, 98.0d/100, 98.0d/100));
        }
        else if (62 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 0.346, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 0.346, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(5, 0.346, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (63 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 0.346, 51.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(5, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (64 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 49.0d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 0.346, 67.2d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(5, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (65 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 0.346, 32.6d/100, 65.2d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(3, 0.346, 2.0d/100, 65.2d/100, 49.0d/100));
            regions.add(new CollageRegion(4, 0.346, 51.0d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(5, 67.2d/100, 2.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (66 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 0.346, 49.0d/100, 65.2d/100));
            regions.add(new CollageRegion(4, 51.0d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(5, 2.0d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (67 == count) {
            // Region 0 covers a 2x2 block of thirds in the lower left and is added first, before
            // the cells around it.
            regions.add(new CollageRegion(0, 2.0d/100, 0.346, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 0.346, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(4, 67.2d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(5, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (68 == count) {
            // A 2x2 block in the upper left, with the right column and the bottom row filled by
            // single thirds.
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 65.2d/100, 65.2d/100));
            regions.add(new CollageRegion(1, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 0.346, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(5, 0.346, 67.2d/100, 65.2d/100, 98.0d/100));
        }
        else if (69 == count) {
            // A 2x2 block in the upper right, with the left column and the bottom row wrapping
            // around it.
            regions.add(new CollageRegion(0, 0.346, 2.0d/100, 98.0d/100, 65.2d/100));
            regions.add(new CollageRegion(1, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 0.346, 32.6d/100, 65.2d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
            regions.add(new CollageRegion(4, 0.346, 67.2d/100, 65.2d/100, 98.0d/100));
            regions.add(new CollageRegion(5, 67.2d/100, 67.2d/100, 98.0d/100, 98.0d/100));
        }
        else if (70 == count) {
            // A 2x2 block in the lower right, listed first. The top row and the left column wrap
            // around it.
            regions.add(new CollageRegion(0, 0.346, 0.346, 98.0d/100, 98.0d/100));
            regions.add(new CollageRegion(1, 0.346, 2.0d/100, 65.2d/100, 32.6d/100));
            regions.add(new CollageRegion(2, 67.2d/100, 2.0d/100, 98.0d/100, 32.6d/100));
            regions.add(new CollageRegion(3, 2.0d/100, 2.0d/100, 32.6d/100, 32.6d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 0.346, 32.6d/100, 65.2d/100));
            regions.add(new CollageRegion(5, 2.0d/100, 67.2d/100, 32.6d/100, 98.0d/100));
        }
        else if (71 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 49.0d/100, 22.5d/100));
            regions.add(new CollageRegion(1, 51.0d/100, 2.0d/100, 98.0d/100, 22.5d/100));
            regions.add(new CollageRegion(2, 2.0d/100, 24.5d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 51.0d/100, 24.5d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 51.0d/100, 49.0d/100, 73.5d/100));
            regions.add(new CollageRegion(5, 51.0d/100, 51.0d/100, 98.0d/100, 73.5d/100));
            regions.add(new CollageRegion(6, 2.0d/100, 75.5d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(7, 51.0d/100, 75.5d/100, 98.0d/100, 98.0d/100));
        }
        else if (72 == count) {
            regions.add(new CollageRegion(0, 2.0d/100, 2.0d/100, 24.5d/100, 49.0d/100));
            regions.add(new CollageRegion(1, 26.5d/100, 2.0d/100, 49.0d/100, 49.0d/100));
            regions.add(new CollageRegion(2, 51.0d/100, 2.0d/100, 73.5d/100, 49.0d/100));
            regions.add(new CollageRegion(3, 75.5d/100, 2.0d/100, 98.0d/100, 49.0d/100));
            regions.add(new CollageRegion(4, 2.0d/100, 51.0d/100, 24.5d/100, 98.0d/100));
            regions.add(new CollageRegion(5, 26.5d/100, 51.0d/100, 49.0d/100, 98.0d/100));
            regions.add(new CollageRegion(6, 51.0d/100, 51.0d/100, 73.5d/100, 98.0d/100));
            regions.add(new CollageRegion(7, 75.5d/100, 51.0d/100, 98.0d/100, 98.0d/100));
        }
        else if (73 == count) {
            // Full 3x3 grid of the loose thirds.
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
        else if (74 == count) {
            // Two stacked halves on one side, and a 2x4 grid of 22.5-point cells on the other.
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
        else if (75 == count) {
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
        else if (76 == count) {
            // A 2x4 block of quarter cells in the first half, beside two stacked halves.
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
        else if (77 == count) {
            // Two rows of four quarter cells above two half-width cells.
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
        // Every loose count from 0 to 77 has a branch, so for the counts getCollage lets through
        // this list is never empty.
        return new CollageLayout(regions);
    }
}
