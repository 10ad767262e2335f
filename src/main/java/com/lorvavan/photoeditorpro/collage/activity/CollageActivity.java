/*
 * Abstract activity base that calls two helper objects around its lifecycle. helper is obtained
 * and given the saved state before the superclass onCreate, then called after every setContentView
 * and addContentView and again on state save and destroy. lifecycleHelper is called from onCreate,
 * start, fragment resume, pause, stop, state save and destroy. It also requests the indeterminate
 * progress window feature, which a(boolean) shows and hides.
 */
package com.lorvavan.photoeditorpro.collage.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.d.a.a.a.c;

public abstract class CollageActivity extends AppCompatActivity implements com.d.b.d.b {
    private c helper;
    @com.d.a.a.a.a_2
    private com.d.b.d.a_2 lifecycleHelper;

    @Override
    public void a(int resultCode, Object data) {
    }

    @Override
    public void a(int exceptionCode, Exception e) {
    }


    @Override
    public void a(boolean isVisible) {
        setProgressBarIndeterminateVisibility(isVisible);
    }

    protected void onCreate(Bundle savedInstanceState) {
        helper = c.a(this);
        helper.a(this, savedInstanceState);
        // Created only when the field is still null, so a value already there is kept.
        if (lifecycleHelper == null) {
            lifecycleHelper = new com.d.b.d.a_2();
        }
        super.onCreate(savedInstanceState);
        lifecycleHelper.a(this);
        // Placed after super.onCreate yet before any setContentView a subclass makes afterwards,
        // as Android needs window features requested before content is set.
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        helper.b(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        helper.b(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.b(this);
    }

    public void addContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
        helper.b(this);
    }

    protected void onStart() {
        lifecycleHelper.a();
        super.onStart();
    }

    protected void onResumeFragments() {
        super.onResumeFragments();
        lifecycleHelper.b();
    }

    protected void onDestroy() {
        super.onDestroy();
        lifecycleHelper.f();
        helper.c(this);
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        lifecycleHelper.c();
        helper.b(this, outState);
    }

    protected void onPause() {
        super.onPause();
        lifecycleHelper.d();
    }

    protected void onStop() {
        super.onStop();
        lifecycleHelper.e();
    }
}
