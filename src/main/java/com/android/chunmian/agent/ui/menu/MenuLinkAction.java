/*
 * Opens the tapped row's link through LinkRouter, reading holder.link when execute runs. Rows
 * whose link is null or empty are skipped.
 */
package com.android.chunmian.agent.ui.menu;

import android.text.TextUtils;

import com.android.chunmian.agent.helper.LinkRouter;
import com.android.chunmian.agent.helper.ThrottledAction;

class MenuLinkAction implements ThrottledAction {
  final MenuItemClickListener itemClick;

  MenuLinkAction(MenuItemClickListener itemClick) {
    this.itemClick = itemClick;
  }

  @Override public void execute() {
    /**跳转到其他页，网页*/
    if (!TextUtils.isEmpty(itemClick.holder.link)) {
      LinkRouter.openLink(itemClick.holder.adapter.context, itemClick.holder.link);
    }
  }
}
