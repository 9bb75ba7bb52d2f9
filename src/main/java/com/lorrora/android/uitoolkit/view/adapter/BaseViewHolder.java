/*
 * Holds a row view together with the view type it was created for. BaseListAdapter compares that
 * type to decide whether a recycled view can be reused, and bind fills the view for one item.
 */
package com.lorrora.android.uitoolkit.view.adapter;

import android.view.View;

public abstract class BaseViewHolder<T> {
    protected View itemView;
    protected int viewType;

    public BaseViewHolder(View itemView, int viewType) {
        this.itemView = itemView;
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }


    public abstract void bind(T item, int position);
}
