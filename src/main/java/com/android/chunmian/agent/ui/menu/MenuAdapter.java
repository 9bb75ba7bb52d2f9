/*
 * Adapts the user home menu entries to list rows. Each row is inflated from item_menu and gets a
 * MenuViewHolder that keeps this adapter. The click path later reads the adapter's context from it
 * to open links.
 */
package com.android.chunmian.agent.ui.menu;

import android.content.Context;
import android.view.View;

import com.android.chunmian.agent.R;

import com.android.chunmian.agent.data.UserHomeEntity;
import com.lorrora.android.uitoolkit.view.adapter.BaseListAdapter;
import com.lorrora.android.uitoolkit.view.adapter.BaseViewHolder;

import java.util.List;

public class MenuAdapter extends BaseListAdapter<UserHomeEntity.MenusBean> {
  public MenuAdapter(Context context, List<UserHomeEntity.MenusBean> datas) {
    super(context, datas);
  }

  @Override public View createView(Context context, int viewType) {
    return View.inflate(context, R.layout.item_menu, null);
  }

  @Override public BaseViewHolder<UserHomeEntity.MenusBean> createHolder(View view,
      int viewType) {
    return new MenuViewHolder(this, view, viewType);
  }
}
