/*
 * Collage layout that also maps each of its regions to the image placed in it; placing an image in
 * a region the layout lacks throws.
 */
package com.lorvavan.photoeditorpro.collage.model;

import com.lorvavan.photoeditorpro.collage.region.CollageRegion;

import java.util.HashMap;
import java.util.Map;

public class FilledCollage extends CollageLayout {

    private final Map<CollageRegion, CollageImage> imageMap = new HashMap<>();

    public FilledCollage(CollageLayout collageLayout) {
        super(collageLayout.getRegions());
    }

    public void setImage(CollageRegion region, CollageImage image) {
        if (!regions.contains(region)) {
            throw new IllegalArgumentException("wrong collageRegion entered");
        }
        imageMap.put(region, image);
    }

    public CollageImage getImage(CollageRegion region) {
        return imageMap.get(region);
    }

    public boolean isFilled() {
        // Only regions of the layout can be keys, so an equal size means each region has an entry;
        // null entries still count as empty.
        if (imageMap.size() == regions.size()) {
            for (Map.Entry<CollageRegion, CollageImage> entry : imageMap.entrySet()) {
                if (entry.getValue() == null) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

}
