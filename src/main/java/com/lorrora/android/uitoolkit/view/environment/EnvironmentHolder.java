/*
 * Binds an environment item by passing it, with its position and the dialog's select listener, to
 * the row view.
 */
package com.lorrora.android.uitoolkit.view.environment;

import android.view.View;

import com.lorrora.android.uitoolkit.view.SwitchEnvironmentLayout;
import com.lorrora.android.uitoolkit.view.adapter.BaseViewHolder;

class EnvironmentHolder extends BaseViewHolder<EnvironmentItem> {
    final SwitchEnvironmentDialog dialog;

    public EnvironmentHolder(SwitchEnvironmentDialog dialog, View view, int viewType) {
        super(view, viewType);
        this.dialog = dialog;
    }

    /**
     * The listener is read at each bind, so a listener set later takes effect when rows rebind.
     * The cast needs the row layout's root to be a SwitchEnvironmentLayout.
     */
    @Override
    public void bind(EnvironmentItem item, int position) {
        ((SwitchEnvironmentLayout) itemView).bindItem(item, position, dialog.selectListener);
    }
}
