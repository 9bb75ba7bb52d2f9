/*
 * Registers the device with the push SDK, first switching SDK debugging on or off from
 * AgentConfig.debugMode. The registration is bound to the user's stored uuid when there is one,
 * and the device registers alone otherwise.
 */
package com.android.chunmian.agent.helper.xg;

import android.content.Context;
import android.text.TextUtils;

import com.android.chunmian.agent.config.AgentConfig;
import com.android.chunmian.agent.helper.UserSession;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

/**
 * 推送初始化
 */
public class XgPushRegistrar {
  /**
   * 注册信鸽推送
   *
   * @param context 上下文
   */
  public static void initPush(Context context) {
    if (context == null) {
      return;
    }
    /** 开启tpush调试 */
    XGPushConfig.enableDebug(context, AgentConfig.debugMode);
    final String uuid = UserSession.getUuid(context);
    // A null or empty uuid means there is no account to bind, so the device registers without one
    // and reports through XgRegisterCallback.
    if (TextUtils.isEmpty(uuid)) {
      XGPushManager.registerPush(context, new XgRegisterCallback(context));
    } else {// 以账号注册
      XGPushManager.registerPush(context, uuid, new XgTokenCallback(context));
    }
  }
}
