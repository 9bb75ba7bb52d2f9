package com.tencent.android.tpush;

/**
 * Stand-in for the push SDK: a message passed through to the app.
 */
public class XGPushTextMessage {

    /**
     * Unlike this stub, the SDK class also has getTitle and getContent.
     */
    private final String customContent;

    XGPushTextMessage(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage [customContent=" + customContent + "]";
    }
}
