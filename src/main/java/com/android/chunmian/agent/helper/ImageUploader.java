/*
 * Uploads one image file as a multipart request, together with an encrypted JSON part that holds
 * the current time in seconds. The loading view is shown before the call is queued. The reply goes
 * to UploadImageCallback with the web view, so the page can take the result.
 */
package com.android.chunmian.agent.helper;

import com.android.chunmian.agent.base.BaseActivity;
import com.android.chunmian.agent.manager.RetrofitServiceManager;
import com.android.chunmian.agent.ui.view.CustomWebView;
import com.lorrora.android.encrypt.EncryptUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片上传：文件和加密的参数一起提交，结果交给网页
 */
public class ImageUploader {

    public static void upload(BaseActivity activity, CustomWebView webView, String path) {
        File file = new File(path);
        JSONObject jsonObject = new JSONObject();
        try {
            // The time is in seconds, so a clock reading of 1700000000123 ms is sent as
            // 1700000000.
            jsonObject.put("time", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody params = RequestBody.create(MediaType.parse("text/plain"),
                EncryptUtils.encrypt(activity, jsonObject.toString()));
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));

        activity.showLoading();
        RetrofitServiceManager.getService().uploadFile(filePart, params)
                .enqueue(new UploadImageCallback(activity, webView, activity));
    }
}
