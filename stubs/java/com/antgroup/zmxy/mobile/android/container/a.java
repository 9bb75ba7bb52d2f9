package com.antgroup.zmxy.mobile.android.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.moblie.zmxy.antgroup.creditsdk.app.SDKActivity;
import com.antgroup.zmxy.mobile.android.container.api.b;

/**
 * Stand-in for the credit authorisation service's container (a sign-in service, not rebuilt):
 * a(Context) sets it up, b() is the instance, c() tears it down. A request opens the project's
 * SDKActivity for the caller's result, with the request's bundle.
 */
public class a {

    private static a instance;

    final Context context;
    b request;

    private a(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void a(Context context) {
        instance = new a(context);
    }

    public static a b() {
        return instance;
    }

    public static void c() {
        instance = null;
    }

    /** The request that the open page is showing. */
    public b d() {
        return request;
    }

    public void a(final Activity activity, final b authRequest, final int requestCode) {
        request = authRequest;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, SDKActivity.class);
                intent.putExtras(authRequest.bundle);
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }
}
