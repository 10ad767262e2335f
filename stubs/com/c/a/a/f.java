/*
 * Replacement for the image chooser library (not served): the listener that hears how a pick
 * ended.
 */
package com.c.a.a;

public interface f {
    /**
     * The picked picture was copied; result.a() is its path.
     */
    void a(c result);

    /**
     * The pick failed.
     */
    void a(String message);
}
