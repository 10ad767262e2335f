/*
 * Stand-in for an unknown activity helper library: the lifecycle calls do nothing.
 */
package com.d.b.d;

import android.app.Activity;

public class a_2 {
    public void a(Activity activity) {
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }
}
