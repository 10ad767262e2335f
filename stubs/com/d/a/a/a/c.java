/*
 * Stand-in for an unknown activity helper library: the calls do nothing.
 */
package com.d.a.a.a;

import android.app.Activity;
import android.os.Bundle;

public class c {
    public static c a(Activity activity) {
        return new c();
    }

    public void a(Activity activity, Bundle savedInstanceState) {
    }

    public void b(Activity activity) {
    }

    public void c(Activity activity) {
    }

    public void b(Activity activity, Bundle outState) {
    }
}
