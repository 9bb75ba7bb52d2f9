package com.tencent.android.tpush;

/**
 * Stand-in for the push SDK: a notification that was shown.
 */
public class XGPushShowedResult {

}
