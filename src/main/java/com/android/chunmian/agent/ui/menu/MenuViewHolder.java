/*
 * Holds one menu row's label view and the link of the entry last bound to it. The click listener
 * is attached once in the constructor, and bind only replaces link and the label text. So a holder
 * reused for another entry opens that entry's link.
 */
package com.android.chunmian.agent.ui.menu;

import android.view.View;
import android.widget.TextView;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.data.UserHomeEntity;
import com.lorrora.android.toolkit.util.LogUtils;
import com.lorrora.android.uitoolkit.view.adapter.BaseViewHolder;

public class MenuViewHolder extends BaseViewHolder<UserHomeEntity.MenusBean> {
  final MenuAdapter adapter;
  private TextView labelView;
  String link;

  public MenuViewHolder(MenuAdapter adapter, View itemView, int viewType) {
    super(itemView, viewType);
    this.adapter = adapter;
    labelView = itemView.findViewById(R.id.tv_label);
    itemView.setOnClickListener(new MenuItemClickListener(this, adapter));
  }

  @Override public void bind(UserHomeEntity.MenusBean menusBean, int position) {
    //按钮绑定
    link = menusBean.getLink();
    LogUtils.log("woshangdan", "bindData: url ===" + link);
    labelView.setText(menusBean.getLabel());
  }
}
