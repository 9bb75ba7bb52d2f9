/*
 * Turns a tap on a menu row into a MenuLinkAction handed to ClickThrottle.performThrottled. One
 * listener is made per holder, so it sees whatever link that holder bound last.
 */
package com.android.chunmian.agent.ui.menu;

import android.view.View;

import com.android.chunmian.agent.helper.ClickThrottle;

/**
 * 菜单点击监听
 */
class MenuItemClickListener implements View.OnClickListener {
  final MenuViewHolder holder;
  final MenuAdapter adapter;

  MenuItemClickListener(MenuViewHolder holder, MenuAdapter adapter) {
    this.holder = holder;
    this.adapter = adapter;
  }

  @Override public void onClick(View v) {
    ClickThrottle.performThrottled(new MenuLinkAction(this));
  }
}
