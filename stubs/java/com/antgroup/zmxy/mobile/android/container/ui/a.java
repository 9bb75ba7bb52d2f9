package com.antgroup.zmxy.mobile.android.container.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.moblie.zmxy.antgroup.creditsdk.api.ApiBase;
import com.android.moblie.zmxy.antgroup.creditsdk.api.BaseApi;
import com.android.moblie.zmxy.antgroup.creditsdk.app.CreditApp;
import com.antgroup.zmxy.mobile.android.container.api.b;
import com.antgroup.zmxy.mobile.android.container.api.o;

/**
 * Stand-in for the authorisation service's page (a sign-in service, not rebuilt): shows the
 * request that the caller's coder builds from the bundle, with agree and cancel. Agree answers
 * RESULT_OK with the request's params and sign, cancel or back RESULT_CANCELED.
 */
public class a extends Fragment {

    public static final String ERROR_CODER = "1001";

    private Bundle request;
    private TextView requestView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        LinearLayout page = new LinearLayout(getActivity());
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getActivity());
        title.setText(args.getString("dt"));
        requestView = new TextView(getActivity());
        requestView.setText(args.getString("loading_tips"));
        Button agree = new Button(getActivity());
        agree.setText("同意授权");
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("params", request.getString("params"));
                data.putExtra("sign", request.getString("sign"));
                finish(Activity.RESULT_OK, data);
            }
        });
        Button cancel = new Button(getActivity());
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(Activity.RESULT_CANCELED, null);
            }
        });
        page.addView(title);
        page.addView(requestView);
        page.addView(agree);
        page.addView(cancel);
        try {
            ApiBase coder = (ApiBase) Class.forName(args.getString("coder_name")).newInstance();
            request = coder.encode(args.getBundle("coder_params"));
        } catch (Exception e) {
            android.util.Log.e("container", "no request", e);
            finish(Activity.RESULT_OK, new Intent().putExtra(CreditApp.KEY_ERROR_CODE, ERROR_CODER));
        }
        return page;
    }

    @Override
    public void onStart() {
        super.onStart();
        b current = com.antgroup.zmxy.mobile.android.container.a.b().d();
        if (request != null && current != null && current.listener != null) {
            current.listener.a(new o(this));
        }
    }

    /** Loads the gateway page: shows it with the request it is sent. */
    public void a(String url) {
        requestView.setText(url + "\n" + BaseApi.buildUrl(new Bundle(request)));
    }

    public boolean a(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish(Activity.RESULT_CANCELED, null);
            return true;
        }
        return false;
    }

    private void finish(int resultCode, Intent data) {
        getActivity().setResult(resultCode, data);
        getActivity().finish();
    }
}
