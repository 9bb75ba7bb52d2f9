/*
 * Receives the push SDK's callbacks for registration, unregistration, tag changes, shown and
 * clicked notifications, and pass-through messages, and writes each result to the log through
 * logMessage. Result codes follow the rule that 0 means success. Each result callback builds
 * either a success text or a failure text that carries the code. Only a notification click acts on
 * the app: its custom content is read as JSON, and a "jump" value goes to LinkRouter.openLink.
 * Callbacks that check for a null context or message return before logging.
 */
package com.android.chunmian.agent.helper.xg;

import android.content.Context;
import android.content.Intent;

import com.android.chunmian.agent.helper.LinkRouter;
import com.lorrora.android.toolkit.util.LogUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽推送广播
 */
public class XgPushReceiver extends XGPushBaseReceiver {
  private Intent listUpdateIntent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");

  /**
   * Writes every callback's text under one shared log tag with a fixed prefix.
   */
  private void logMessage(Context context, String message) {
    LogUtils.log("woshangdan", "show:  ===" + message);
  }

  /**
   * 反注册的回调
   *
   * @param context 上下文
   * @param errorCode 错误码。0表示成功，非0表示失败
   */
  @Override public void onUnregisterResult(Context context, int errorCode) {
    if (context == null) {
      return;
    }
    // Example: errorCode 0 logs the success text, while errorCode 3 logs the failure text with 3
    // appended right after it.
    final String message =
        errorCode == 0 ? "反注册成功" : "反注册失败" + errorCode;
    logMessage(context, message);
  }

  /**
   * 设置标签的回调
   *
   * @param context 上下文
   * @param errorCode 错误码。0表示成功，非0表示失败
   */
  @Override public void onSetTagResult(Context context, int errorCode, final String tagName) {
    if (context == null) {
      return;
    }
    // The tag name is wrapped in quotes in both texts, and a failure also appends the code. A null
    // tagName prints as null.
    final String message = errorCode == 0 ? "\"" + tagName + "\"设置成功"
        : "\"" + tagName + "\"设置失败,错误码：" + errorCode;
    logMessage(context, message);
  }

  /**
   * 删除标签的回调
   *
   * @param context 上下文
   * @param errorCode 错误码。0表示成功，非0表示失败
   */
  @Override public void onDeleteTagResult(Context context, int errorCode, final String tagName) {
    if (context == null) {
      return;
    }

    final String message = errorCode == 0 ? "\"" + tagName + "\"删除成功"
        : "\"" + tagName + "\"删除失败,错误码：" + errorCode;
    logMessage(context, message);
  }

  /**
   * 通知展示 如果通知被成功弹出，回调此接口显示通知的内容
   *
   * @param context 上下文
   * @param notifiShowedRlt 通知内容
   */
  @Override public void onNotifactionShowedResult(Context context,
      XGPushShowedResult notifiShowedRlt) {
    logMessage(context, notifiShowedRlt.toString());
  }

  /**
   * 通知点击回调 如果通知被点击,回调此接口显示通知的内容
   *
   * @param context 上下文
   * @param message 通知内容
   */
  @Override public void onNotifactionClickedResult(Context context,
      XGPushClickedResult message) {
    if (context == null || message == null) {
      return;
    }

    String action = "";
    // Action type 0 is an open and 2 is a clear. Any other type leaves action empty, so the last
    // log line is blank.
    if (message.getActionType() == 0L) {
      // 通知被打开
      action = "通知被打开 :" + message;
    } else if (message.getActionType() == 2L) {
      // 通知被清除
      action = "通知被清除 :" + message;
    }
    logMessage(context, "广播接收到通知被点击:" + message.toString());
    final String customContent = message.getCustomContent();
    // Null or empty custom content skips routing, and only the log lines are written.
    if (customContent == null || customContent.length() == 0) {
      //没有自定义内容
    } else {
      try {
        final JSONObject object = new JSONObject(customContent);
        // isNull is true for both a missing "jump" key and a JSON null, so a link opens only when
        // a real value is present. getString turns a non-string value into text.
        if (!object.isNull("jump")) {/** 打开通知指定的链接 */
          LinkRouter.openLink(context, object.getString("jump"));
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    logMessage(context, action);
  }

  /**
   * 注册的回调
   *
   * @param context 上下文
   * @param errorCode 错误码。0表示注册成功，非0表示注册失败
   */
  @Override public void onRegisterResult(Context context, int errorCode,
      XGPushRegisterResult message) {
    if (context == null || message == null) {
      return;
    }
    String text = "";
    // The result object's own text leads the line, followed by the success text, or by the failure
    // text and the code.
    if (errorCode == 0) {
      text = message + "注册成功";
      // 在这里拿token
      message.getToken();
    } else {
      text = message + "注册失败，错误码：" + errorCode;
    }
    logMessage(context, text);
  }

  /**
   * 消息透传
   *
   * @param context 上下文
   * @param message 消息内容
   */
  @Override public void onTextMessage(Context context, XGPushTextMessage message) {
    String text = "收到消息:" + message.toString();
    // 获取自定义key-value
    String customContent = message.getCustomContent();
    // Custom content that is present must parse as a JSON object. Otherwise the JSONException is
    // printed and only the message text is logged.
    if (customContent != null && customContent.length() != 0) {
      try {
        JSONObject obj = new JSONObject(customContent);
        if (!obj.isNull("key")) {
          obj.getString("key");
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    logMessage(context, text);
  }
}
