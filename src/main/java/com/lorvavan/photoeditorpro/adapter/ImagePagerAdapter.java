/*
 * Supplies ViewPager pages that each show one image from a list of URIs, loaded by Picasso into a
 * box two thirds the size of the screen. setUris swaps the list and notifies the pager. Because
 * getItemPosition always reports POSITION_NONE, every existing page is rebuilt after that
 * notification, so a new list replaces the old pages.
 */
package com.lorvavan.photoeditorpro.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvavan.photoeditorpro.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {


    private Context context;

    private ArrayList<Uri> uris = null;

    public ImagePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A list that was never set gives zero pages.
        return uris != null ? getUris().size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object returned by instantiateItem.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Two thirds of the screen, for example 720 x 1280 on a 1080 x 1920 display.
        int maxWidth = (int) (dm.widthPixels / 1.5);
        int maxHeight = (int) (dm.heightPixels / 1.5);
        // Inflated without attaching; the pager gets the view through the explicit addView below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_viewpager, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        Uri uri = getUris().get(position);
        // resize plus centerInside scales the image to fit inside the box while keeping its aspect
        // ratio.
        Picasso.with(context).load(uri).resize(maxWidth, maxHeight).centerInside().into(imageView);
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    public ArrayList<Uri> getUris() {
        return uris;
    }

    public void setUris(ArrayList<Uri> uris) {
        this.uris = uris;
        notifyDataSetChanged();
    }
}
