/*
 * Adapts the environment items to list rows. Each row is inflated from the row layout with no
 * parent. Each holder is given the owning dialog, so binding can read the dialog's select
 * listener.
 */
package com.lorrora.android.uitoolkit.view.environment;

import android.content.Context;
import android.view.View;

import com.lorrora.android.uitoolkit.R;
import com.lorrora.android.uitoolkit.view.adapter.BaseListAdapter;
import com.lorrora.android.uitoolkit.view.adapter.BaseViewHolder;

import java.util.List;

/**
 * @说明: 环境列表的Adapter
 */
public class EnvironmentAdapter extends BaseListAdapter<EnvironmentItem> {
    final SwitchEnvironmentDialog dialog;

    public EnvironmentAdapter(SwitchEnvironmentDialog dialog, Context context, List items) {
        super(context, items);
        this.dialog = dialog;
    }

    @Override
    public View createView(Context context, int viewType) {
        return View.inflate(context, R.layout.item_switch_environment, null);
    }

    @Override
    public BaseViewHolder<EnvironmentItem> createHolder(View view, int viewType) {
        // No view type is overridden here, so every row shares one layout and one kind of holder.
        return new EnvironmentHolder(dialog, view, viewType);
    }
}
