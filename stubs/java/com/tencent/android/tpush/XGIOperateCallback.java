package com.tencent.android.tpush;

/**
 * Stand-in for the push SDK (its service is not rebuilt): the answer to a registration.
 */
public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
