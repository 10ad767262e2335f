/*
 * Base list adapter that recycles row views. getView inflates the layout and creates a holder only
 * when no recycled view is given, stores the holder in the view's tag, and binds the position on
 * every call. Subclasses supply the context, the layout id and the holder.
 */
package com.lorvavan.photoeditorpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class ViewHolderAdapter extends BaseAdapter {
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Inflated with a null parent, so the parent's layout params are not applied to the
            // row root.
            view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
            holder = createViewHolder();
            holder.initView(view);
            view.setTag(holder);
        } else {
            // A recycled view must come from this adapter, since its tag is cast back to the
            // holder.
            holder = (ViewHolder) view.getTag();
        }
        // Runs for both new and recycled views, so the holder must overwrite everything a previous
        // row set.
        holder.bindPosition(position);
        return view;
    }

    protected abstract Context getContext();

    protected abstract int getLayoutId();

    protected abstract ViewHolder createViewHolder();

    protected interface ViewHolder {
        void bindPosition(int position);

        void initView(View view);
    }
}
