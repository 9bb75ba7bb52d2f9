/*
 * Logs the outcome of a push registration bound to the user's uuid. On success it logs the device
 * token read from XGPushConfig; on failure it logs the SDK's message. The method bodies match
 * XgRegisterCallback.
 */
package com.android.chunmian.agent.helper.xg;

import android.content.Context;

import com.lorrora.android.toolkit.util.LogUtils;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;

final class XgTokenCallback implements XGIOperateCallback {
  final Context context;

  XgTokenCallback(Context context) {
    this.context = context;
  }

  @Override public void onSuccess(Object data, int i) {
    LogUtils.log("woshangdan", "onSuccess: deviceToken ===" + XGPushConfig.getToken(context));
  }

  @Override public void onFail(Object data, int errCode, String msg) {
    LogUtils.log("woshangdan", "onFail: xg注册 ===" + msg);
  }
}
