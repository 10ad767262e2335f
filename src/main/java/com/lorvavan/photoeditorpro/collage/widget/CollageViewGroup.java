/*
 * Square view that shows a collage as one RegionImageView per region, each sized and offset by the
 * region's fractions of this view's width and height, and hands taps on them to an
 * OnRegionClickListener. Region views are built only once the view has a size and are rebuilt
 * after each resize. After building, the click listener and each region's image from the
 * FilledCollage are pushed into the children.
 */
package com.lorvavan.photoeditorpro.collage.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvavan.photoeditorpro.R;
import com.lorvavan.photoeditorpro.collage.model.CollageLayout;
import com.lorvavan.photoeditorpro.collage.model.FilledCollage;
import com.lorvavan.photoeditorpro.collage.region.CollageRegion;

public class CollageViewGroup extends SquareRelativeLayout {

    private FilledCollage collage;

    private OnRegionClickListener regionClickListener;

    /**
     * Shared by all region views; it reports the tapped view's region only while a region listener
     * is set.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (regionClickListener != null && v instanceof RegionImageView) {
                regionClickListener.onRegionClick(((RegionImageView) v).getCollageRegion());
            }
        }
    };

    public CollageViewGroup(Context context) {
        super(context);
    }

    public CollageViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public CollageViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * After a resize the region views are dropped and the same collage is set again, so the
     * child-count mismatch builds them for the new size. addRegionViews adds nothing at zero size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // rebuild the region views once the new size is applied
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                setCollage(collage);
            }
        });
    }

    public void setCollage(CollageLayout collage) {
        // A non-null layout is wrapped in a new FilledCollage with no images each time, so the
        // next method always treats it as a different collage and rebuilds.
        setCollage(collage != null ? new FilledCollage(collage) : null);
    }

    public void setCollage(FilledCollage collage) {
        // Rebuilds for a different collage object, or for the same one when the child count no
        // longer matches, as after a resize cleared the views or a zero-size pass added none.
        if (this.collage != collage || (collage != null && getChildCount() != collage.getRegionCount())) {
            removeAllViews();
            this.collage = collage;
            addRegionViews();
        }
    }

    /**
     * FilledCollage.setImage does not touch views, so this must run after images change; it
     * expects a collage to be set whenever region views exist.
     */
    public void updateRegionData() {
        for (int i = 0; i < getChildCount(); ++i) {
            View view = getChildAt(i);
            if (view instanceof RegionImageView) {
                RegionImageView regionImageView = (RegionImageView) view;
                CollageRegion region = regionImageView.getCollageRegion();
                regionImageView.setRegionData(collage.getImage(region));
            }
        }
    }

    private void updateClickListeners() {
        boolean hasClickListener = regionClickListener != null;
        for (int i = 0; i < getChildCount(); ++i) {
            View view = getChildAt(i);
            if (hasClickListener) {
                view.setOnClickListener(clickListener);
            } else {
                view.setOnClickListener(null);
            }
        }
    }

    private void addRegionViews() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        int layoutWidth = getWidth();
        int layoutHeight = getHeight();
        if (collage == null) {
            return;
        }
        // At zero size nothing is added; the posted run in onSizeChanged sets the collage again
        // once a size exists.
        if (layoutWidth == 0 || layoutHeight == 0) {
            return;
        }
        for (CollageRegion region : collage.getRegions()) {
            // Example: in a 600 px square, a region from 0.5,0 to 1,0.5 gets 300 by 300 px with a
            // left margin of 300 and a top margin of 0.
            int width = (int) Math.round(region.getWidth() * layoutWidth);
            int height = (int) Math.round(region.getHeight() * layoutHeight);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.setMargins((int) Math.round(layoutWidth * region.getLeft()), (int) Math.round(layoutHeight
                    * region.getTop()), 0, 0);

            RegionImageView imageView = new RegionImageView(getContext());
            imageView.setCollageRegion(region);
            addView(imageView, params);
        }
        updateClickListeners();
        updateRegionData();
    }

    public void setRegionClickListener(OnRegionClickListener clickListener) {
        this.regionClickListener = clickListener;
        updateClickListeners();
    }

    public interface OnRegionClickListener {
        void onRegionClick(CollageRegion region);
    }
}
