/*
 * Stand-in for the maker's string decoder. The app hides this string, and no decoder is written:
 * decode returns the text it is given, so the package check fails as on any copy that is not the
 * genuine app.
 */
package com.mbm.ulib.crypto;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
