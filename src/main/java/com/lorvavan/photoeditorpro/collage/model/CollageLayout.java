/*
 * Serializable list of the regions that make up one collage, with at least one region. The list is
 * exposed as unmodifiable, its size is taken at construction, and equality compares the region
 * lists, so layouts whose regions have the same indices in the same order are equal.
 */
package com.lorvavan.photoeditorpro.collage.model;

import com.lorvavan.photoeditorpro.collage.region.CollageRegion;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class CollageLayout implements Serializable {
    protected final List<CollageRegion> regions;
    private final int regionCount;

    public CollageLayout(List<CollageRegion> regions) {
        if (regions == null || regions.isEmpty()) {
            throw new IllegalArgumentException("collageRegions shouldn't be empty");
        }
        this.regions = Collections.unmodifiableList(regions);
        regionCount = regions.size();
    }

    public List<CollageRegion> getRegions() {
        return regions;
    }

    public int getRegionCount() {
        return regionCount;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CollageLayout)) return false;

        CollageLayout layout = (CollageLayout) o;

        return regions.equals(layout.regions);

    }

    public int hashCode() {
        return regions.hashCode();
    }
}
