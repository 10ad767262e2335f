/*
 * List adapter that shows each collage layout from a CollageProvider in a CollageViewGroup row;
 * the count comes from the provider, and each row's layout is fetched again on every bind with a
 * pixel distance of 2.
 */
package com.lorvavan.photoeditorpro.collage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorvavan.photoeditorpro.R;
import com.lorvavan.photoeditorpro.collage.model.CollageLayout;
import com.lorvavan.photoeditorpro.collage.generator.CollageProvider;
import com.lorvavan.photoeditorpro.collage.widget.CollageViewGroup;

public class CollageAdapter extends BaseAdapter {
    private final LayoutInflater inflater;

    private final CollageProvider collages;

    public CollageAdapter(Context context, CollageProvider collages) {
        inflater = LayoutInflater.from(context);
        this.collages = collages;
    }

    public int getCount() {
        return collages.getCount();
    }

    public Object getItem(int position) {
        return getCollageAt(position);
    }

    public CollageLayout getCollageAt(int position) {
        return collages.getCollage(position, 2);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is given; its holder lives in the view tag
        // so later binds skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_collage, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // setCollage wraps the layout in a new FilledCollage each time, so each bind replaces the
        // row's region views.
        holder.collageView.setCollage(getCollageAt(position));
        return convertView;
    }

    private static class ViewHolder {

        final CollageViewGroup collageView;

        ViewHolder(View rootView) {
            collageView = (CollageViewGroup) rootView.findViewById(R.id.collage_view_group);
        }
    }
}
