/*
 * Supplies a thumbnail strip with one of two lists, chosen by a mode flag: the asset paths of the
 * pictures under the frames folder, read once in the constructor, or a fixed array of background
 * drawable ids. Changing the mode or the selectable flag calls notifyDataSetChanged so that every
 * visible row rebinds. Each bound view reads both flags at bind time, loading a frame through
 * Picasso from its asset URI and a background straight from resources.
 */
package com.lorvavan.photoeditorpro.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lorvavan.photoeditorpro.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * Thumbnails of the frames or of the backgrounds. In frame mode the items are the asset paths of
 * the frame pictures; otherwise they are the Integer drawable ids of the backgrounds.
 */
public class ThumbnailAdapter extends ViewHolderAdapter {
    private static final String FRAMES_FOLDER = "frames";

    private static final Integer[] BACKGROUNDS = {R.drawable.bg_1, R.drawable.bg_2};

    private final Context context;

    private String[] frames = new String[0];

    private boolean frameMode = false;

    /**
     * A selectable list frames the chosen thumbnail.
     */
    private boolean selectable = true;

    public ThumbnailAdapter(Context context) {
        this.context = context;
        try {
            // If the listing throws, frames keeps the empty array from its declaration, so frame
            // mode shows zero items instead of failing. Each name gets the folder as a prefix,
            // e.g. "a.png" becomes "frames/a.png", a path relative to the assets root that getItem
            // returns.
            String[] names = context.getAssets().list(FRAMES_FOLDER);
            frames = new String[names.length];
            for (int i = 0; i < names.length; i++) {
                frames[i] = FRAMES_FOLDER + "/" + names[i];
            }
        } catch (IOException e) {
            Log.e(ThumbnailAdapter.class.getName(), "Error: " + e.getMessage());
        }
    }

    public boolean isFrameMode() {
        return frameMode;
    }

    public void setFrameMode(boolean frameMode) {
        this.frameMode = frameMode;
        notifyDataSetChanged();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return frameMode ? frames.length : BACKGROUNDS.length;
    }

    @Override
    public Object getItem(int position) {
        return frameMode ? frames[position] : BACKGROUNDS[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so the same id names different items in frame mode and in
        // background mode.
        return position;
    }

    @Override
    protected Context getContext() {
        return context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_thumbnail;
    }

    @Override
    protected ViewHolder createViewHolder() {
        return new ViewHolder() {
            private ImageView imageView;

            @Override
            public void initView(View view) {
                imageView = (ImageView) view.findViewById(R.id.imageView);
            }

            @Override
            public void bindPosition(int position) {
                // Resource 0 clears the background, so a list that is not selectable shows no
                // framing behind the thumbnail.
                imageView.setBackgroundResource(selectable ? R.drawable.thumbnail_background : 0);
                if (frameMode) {
                    // The asset path is joined onto the android_asset file prefix so that Picasso
                    // reads it from the APK's assets; the image arrives asynchronously, after
                    // bindPosition returns.
                    Picasso.with(context).load("file:///android_asset/" + frames[position]).into(imageView);
                } else {
                    imageView.setImageResource(BACKGROUNDS[position]);
                }
            }
        };
    }
}
