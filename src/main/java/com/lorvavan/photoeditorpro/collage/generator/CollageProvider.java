/*
 * Supplies a count of collage layouts and the layout at each position for a given pixel distance.
 */
package com.lorvavan.photoeditorpro.collage.generator;

import com.lorvavan.photoeditorpro.collage.model.CollageLayout;

public interface CollageProvider {
    int getCount();

    CollageLayout getCollage(int position, int pixelsDistance);
}
