/*
 * Stand-in for the photo editor SDK (a whole editor program, not rebuilt): the decode's info
 * holder, which its callers only create.
 */
package com.aviary.android.feather.sdk.internal.utils;

public class ImageInfo {
}
