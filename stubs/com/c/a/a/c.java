/*
 * Replacement for the image chooser library (not served): a picked picture.
 */
package com.c.a.a;

public class c {
    private final String path;

    public c(String path) {
        this.path = path;
    }

    /**
     * The path of the copied picture.
     */
    public String a() {
        return path;
    }
}
