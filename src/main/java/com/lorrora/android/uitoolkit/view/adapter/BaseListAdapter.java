/*
 * Supplies list rows by creating a view and a holder for each view type, and reuses a recycled
 * view when its holder matches. Subclasses provide createView and createHolder. getView stores the
 * holder as the view's tag and calls bind for each non-null item. The list is kept as given.
 */
package com.lorrora.android.uitoolkit.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * @说明 提供一种简单的方法, 创建view, 提供了viewtype和holder.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    public Context context;
    protected List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }


    public abstract View createView(Context context, int viewType);


    public abstract BaseViewHolder<T> createHolder(View view, int viewType);


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // A position at or past the end gives null instead of throwing, and getView then skips
        // binding.
        return items != null && items.size() > position ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder<T> holder;
        int viewType = getItemViewType(position);
        View view = null;
        // A recycled view is reused only when its tag is a holder of the same view type. Otherwise
        // a fresh view and holder are made, so a holder never sees a layout built for another
        // type.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof BaseViewHolder) ||
                ((BaseViewHolder<T>) convertView.getTag()).getViewType() != viewType) {
            view = createView(context, viewType);
            holder = createHolder(view, viewType);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (BaseViewHolder<T>) view.getTag();
        }

        T item = getItem(position);

        // On a null item, a reused view keeps its previous content.
        if (item != null) {
            holder.bind(item, position);
        }
        return view;
    }
}
