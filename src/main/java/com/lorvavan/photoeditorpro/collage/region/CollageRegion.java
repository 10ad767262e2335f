package com.lorvavan.photoeditorpro.collage.region;

import java.io.Serializable;

public class CollageRegion implements Serializable {
    private final int index;
    private final double left;
    private final double top;
    private final double right;
    private final double bottom;

    /**
     * Creates a collage region of layout.
     * <p/>
     * Coordinates are fractions of the collage size; left and top must be from 0 to 1.
     *
     * @param index  index of region
     * @param left   x of the left top angle
     * @param top    y of the left top angle
     * @param right  x of the right bottom angle
     * @param bottom y of the right bottom angle
     */
    public CollageRegion(int index, double left, double top, double right, double bottom) {
        // Only left and top are range-checked. right and bottom just need to exceed them, so a
        // region may extend past 1.
        if (0 > left || 0 > top || left > 1 || top > 1) {
            throw new IllegalArgumentException("left and top positions should be from 0 to 1");
        }
        if (left >= right || top >= bottom) {
            throw new IllegalArgumentException("left should be less then right, and top should be less then bottom");
        }
        this.index = index;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getIndex() {
        return index;
    }

    /**
     * returns x of the left top angle
     */
    public double getLeft() {
        return left;
    }

    /**
     * returns y of the left top angle
     */
    public double getTop() {
        return top;
    }

    /**
     * Fraction of the collage size: left 0.25 and right 0.75 give 0.5.
     */
    public double getWidth() {
        return right - left;
    }

    public double getHeight() {
        return bottom - top;
    }

    /**
     * Equality and hash use the index alone, so indexes must be unique within a layout.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CollageRegion)) return false;

        CollageRegion region = (CollageRegion) o;

        return index == region.index;

    }

    @Override
    public int hashCode() {
        return index;
    }
}
