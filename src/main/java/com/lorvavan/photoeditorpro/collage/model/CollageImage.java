/*
 * Serializable record of one image in a collage: its file, a pan position and a zoom factor over
 * the fitted size. Equality and hash use only the file, so two records for the same file match
 * whatever their pan or zoom.
 */
package com.lorvavan.photoeditorpro.collage.model;

import java.io.File;
import java.io.Serializable;

public class CollageImage implements Serializable {
    private final File file;

    /**
     * Null until a pan is stored; RegionImageView writes fractions from 0 to 1 of the overflow
     * here.
     */
    private Float translateX, translateY;

    private float scale;

    /**
     * Creates object for one image in collage
     *
     * @param file not null image file
     */
    public CollageImage(File file) {
        if (file == null) {
            throw new IllegalArgumentException("imageFile can't be null");
        }
        this.file = file;
        // A scale of 1 means the fitted size.
        scale = 1;
    }

    public File getFile() {
        return file;
    }

    public Float getTranslateX() {
        return translateX;
    }

    public void setTranslateX(float translateX) {
        this.translateX = translateX;
    }

    public Float getTranslateY() {
        return translateY;
    }

    public void setTranslateY(float translateY) {
        this.translateY = translateY;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CollageImage)) return false;

        CollageImage that = (CollageImage) o;

        return file.equals(that.file);

    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }
}
