/*
 * Image view for one collage region that loads its CollageImage file with Picasso, scales it to
 * cover the view, and lets the user pinch-zoom and drag it. Zoom is kept in the CollageImage as a
 * factor of 1 to 3 over that fitted scale. Pan is kept as fractions 0..1 of the overflow, the
 * pixels by which the scaled image exceeds the view, and the view's own scroll offset shows the
 * pan. Loads wait until the view has a size, and taps go to the listener given to
 * setOnClickListener.
 */
package com.lorvavan.photoeditorpro.collage.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.lorvavan.photoeditorpro.R;
import com.lorvavan.photoeditorpro.collage.model.CollageImage;
import com.lorvavan.photoeditorpro.collage.region.CollageRegion;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class RegionImageView extends ImageView {
    private CollageImage imageData;

    private CollageRegion region;

    /**
     * Set when the data changes or after a resize from a non-zero size; cleared once a load is
     * started or null data is shown.
     */
    private boolean needsRefresh = true;

    private boolean showPlaceholder = false;

    private View.OnClickListener clickListener;

    /**
     * Null until a load finishes and applyMatrix runs; while null, pinch and drag do nothing and
     * scrollTo does not clamp.
     */
    private Overflow overflow;

    private float maxScale;

    /**
     * shows image scaled exactly fit view
     */
    private float baseScale;

    private ScaleGestureDetector scaleDetector;
    private GestureDetectorCompat gestureDetector;

    public RegionImageView(Context context) {
        super(context);
        initGestures(context);
    }

    private void initGestures(Context context) {

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float oldScale = imageData.getScale();
                // The detector's per-event factor is added as a step, not multiplied: a factor of
                // 1.1 at scale 2 gives 2.1, which is then clamped to 1..3.
                float newScale = imageData.getScale() + detector.getScaleFactor() - 1;
                newScale = Math.max(1, Math.min(newScale, 3f));
                if (Float.compare(oldScale, newScale) != 0) {
                    // The pan is recomputed before the new scale is stored, keeping the image
                    // point at the view centre in place as far as the new bounds allow.
                    clampTranslation(oldScale * baseScale, newScale * baseScale);
                    imageData.setScale(newScale);
                    applyMatrix();
                }
                return super.onScale(detector);
            }

            private void clampTranslation(float oldScale, float newScale) {
                float oldX;
                float oldY;
                if (imageData.getTranslateX() != null && imageData.getTranslateY() != null) {
                    float overflowX = overflow.x * imageData.getTranslateX();
                    oldX = overflowX + getWidth() * 0.5f;
                    float overflowY = overflow.y * imageData.getTranslateY();
                    oldY = overflowY + getHeight() * 0.5f;
                } else {
                    oldX = (overflow.x + getWidth()) * 0.5f;
                    oldY = (overflow.y + getHeight()) * 0.5f;
                }
                // Example: view 200 wide and image 300 wide at the old scale, so overflow 100,
                // with pan 0.5: oldX is 150. Doubling the scale gives x 300 and a new overflow of
                // 400, so the pan stays (300-100)/400 = 0.5.
                float x = oldX * newScale / oldScale;
                float y = oldY * newScale / oldScale;
                Overflow newOverflow = computeOverflow(newScale);
                imageData.setTranslateX(newOverflow.x == 0 ? 0 : Math.max(0f, Math.min(1f, (x - getWidth() * 0.5f) / newOverflow.x)));
                imageData.setTranslateY(newOverflow.y == 0 ? 0 : Math.max(0f, Math.min(1f, (y - getHeight() * 0.5f) / newOverflow.y)));
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return overflow != null;
            }
        });

        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return clickListener != null || overflow != null;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (overflow != null) {
                    float x = getScrollX();
                    float y = getScrollY();
                    scrollTo((int) (x + distanceX), (int) (y + distanceY));
                }
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (clickListener != null) {
                    clickListener.onClick(RegionImageView.this);
                }
                return true;
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A bitwise | so the gesture detector sees every event even when the scale detector
        // handled it; the scale detector gets events only once an overflow exists.
        return ((overflow != null && scaleDetector.onTouchEvent(event)))
                | gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first sizing from zero leaves needsRefresh as it was, since data set before sizing
        // never loaded and kept it true.
        if (oldw != 0 && oldh != 0) {
            needsRefresh = true;
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (needsRefresh) {
                    setRegionData(imageData);
                }
            }
        });
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.clickListener = l;
    }

    public void setCollageRegion(CollageRegion info) {
        this.region = info;
    }

    public CollageRegion getCollageRegion() {
        return region;
    }

    public void setRegionData(CollageImage imageData) {
        // Compared by identity: a new object always reloads, the same object only while a refresh
        // is pending.
        if (this.imageData != imageData) {
            needsRefresh = true;
            this.imageData = imageData;
            reloadImage();
        } else if (needsRefresh) {
            reloadImage();
        }
    }

    private void reloadImage() {
        overflow = null;
        // A new picture starts unpanned, not at the offset of the one before.
        super.scrollTo(0, 0);
        setImageMatrix(null);
        setScaleType(ScaleType.FIT_XY);
        if (imageData == null) {
            needsRefresh = false;
            // A load still running for earlier data must not land, and its image goes too.
            Picasso.with(getContext()).cancelRequest(this);
            setImageDrawable(null);
            if (showPlaceholder) {
                setImageResource(R.drawable.ic_action_new);
            }
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray));
        } else {
            int width = getWidth();
            int height = getHeight();
            // Without a size nothing loads and needsRefresh stays true, so the posted run in
            // onSizeChanged loads it later.
            if (width == 0 || height == 0) {
                return;
            }
            needsRefresh = false;
            // Decoded to fit within twice the view size, not kept in the memory cache and shown
            // without fade; a failed load shows gray.
            Picasso.with(getContext()).load(imageData.getFile()).resize(getWidth() * 2, getHeight() * 2).
                    centerInside().memoryPolicy(MemoryPolicy.NO_CACHE).noFade().error(R.color.gray).into(this, new Callback() {
                @Override
                public void onSuccess() {
                    int w = getWidth();
                    int h = getHeight();
                    if (w == 0 || h == 0) {
                        return;
                    }
                    Drawable drawable = getDrawable();
                    if (drawable == null) {
                        return;
                    }
                    int bw = drawable.getIntrinsicWidth();
                    int bh = drawable.getIntrinsicHeight();
                    if (bw < 0 || bh < 0) {
                        return;
                    }

                    float widthRatio = 1.0f * bw / w;
                    float heightRatio = 1.0f * bh / h;
                    // The larger view-to-image ratio wins, so the image covers the view. Example:
                    // view 100 by 100 and image 200 by 400 give ratios 2 and 4, so baseScale is
                    // 0.5 and the image shows at 100 by 200.
                    if (widthRatio < heightRatio) {
                        baseScale = 1.0f * w / bw;
                    } else {
                        baseScale = 1.0f * h / bh;
                    }
                    maxScale = baseScale * 3;

                    applyMatrix();
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    private void applyMatrix() {
        // Uses imageData without a null check; it is reached from the load callback and from a
        // pinch, both after data is set.
        float scale = baseScale * imageData.getScale();
        overflow = computeOverflow(scale);
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(m);
        // super.scrollTo keeps the stored fractions from being rewritten from rounded pixels;
        // without a stored pan the scroll stays at 0.
        if (imageData.getTranslateX() != null && imageData.getTranslateY() != null) {
            super.scrollTo((int) (imageData.getTranslateX() * overflow.x), (int) (imageData.getTranslateY() * overflow.y));
        }
    }

    private Overflow computeOverflow(float scale) {
        Overflow result;
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            result = Overflow.EMPTY;
        } else {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                result = Overflow.EMPTY;
            } else {
                int bw = drawable.getIntrinsicWidth();
                int bh = drawable.getIntrinsicHeight();
                if (bw < 0 || bh < 0) {
                    result = Overflow.EMPTY;
                } else {
                    // Example: view 100 by 100 and image 200 by 400 at scale 0.5 give overflow 0
                    // by 100; abs keeps it non-negative if the image is smaller than the view.
                    result = new Overflow(Math.abs(Math.round(w - bw * scale)), Math.abs(Math.round(h - bh * scale)));
                }
            }
        }
        return result;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Example: with overflow 0 by 100, scrollTo(20, 150) scrolls to 0,100 and stores pan 0 and
        // 1; a zero overflow stores 0 rather than dividing by it.
        if (overflow != null) {
            x = x > overflow.x ? overflow.x : x;
            x = x < 0 ? 0 : x;
            y = y > overflow.y ? overflow.y : y;
            y = y < 0 ? 0 : y;
            imageData.setTranslateX(overflow.x == 0 ? 0 : (1f * x / overflow.x));
            imageData.setTranslateY(overflow.y == 0 ? 0 : (1f * y / overflow.y));
        }
        super.scrollTo(x, y);
    }

    private static class Overflow {
        static final Overflow EMPTY = new Overflow();

        int x, y;

        Overflow(int x, int y) {
            this.x = x;
            this.y = y;
        }

        private Overflow() {
        }
    }
}
