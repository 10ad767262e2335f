/*
 * Stand-in for the photo editor SDK (a whole editor program, not rebuilt): the credentials the
 * application hands to the editor.
 */
package com.aviary.android.feather.sdk;

public interface IAviaryClientCredentials {
    String getBillingKey();

    String getClientID();

    String getClientSecret();
}
