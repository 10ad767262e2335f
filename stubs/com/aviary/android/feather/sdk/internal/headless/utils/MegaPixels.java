/*
 * Stand-in for the photo editor SDK (a whole editor program, not rebuilt): the output sizes.
 */
package com.aviary.android.feather.sdk.internal.headless.utils;

public enum MegaPixels {
    Mp5(5), Mp10(10), Mp15(15);

    public final int megaPixels;

    MegaPixels(int megaPixels) {
        this.megaPixels = megaPixels;
    }
}
