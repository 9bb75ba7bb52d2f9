/*
 * Identity-verification screen. The user's name and ID number sit in editable fields, and the
 * verify button hands a credit SDK instance to the presenter's startAuth. The presenter is built
 * from the launching intent, which carries the five string extras set by start. Loading swaps the
 * button text for a progress bar. A result callback is registered for LOGOUT from onCreate until
 * onDestroy.
 */
package com.android.chunmian.agent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.chunmian.agent.AppContextHolder;
import com.android.chunmian.agent.R;
import com.android.chunmian.agent.base.BasePresenter;
import com.android.chunmian.agent.base.BaseActivity;
import com.android.chunmian.agent.data.EventTags;
import com.android.chunmian.agent.presenter.UserVerifyPresenter;
import com.android.chunmian.agent.ui.view.MaterialProgressBar;
import com.android.moblie.zmxy.antgroup.creditsdk.app.CreditApp;
import com.lorrora.android.uitoolkit.notify.center.NotifyCenter;
import com.lorrora.android.uitoolkit.notify.center.ResultListener;

public class UserVerifyActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_id_number)
    EditText etIdNumber;

    @BindView(R.id.tv_btn_verify)
    TextView btnVerify;

    @BindView(R.id.progress)
    MaterialProgressBar progressBar;

    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;

    private ResultListener<Object> dataListener = new UserVerifyResultCallback(this);

    /**
     * Each argument is stored under its own extra key, so a null argument simply becomes a null
     * extra.
     */
    public static void start(Context context, String username, String fromId, String appId, String sign, String params) {
        Intent intent = new Intent(context, UserVerifyActivity.class);
        intent.putExtra("key_user_name", username);
        intent.putExtra("key_from_id", fromId);
        intent.putExtra("app_id", appId);
        intent.putExtra("sign", sign);
        intent.putExtra("params", params);
        context.startActivity(intent);
    }

    public void setErrorMessage(String msg) {
        tvErrorMsg.setText(msg);
    }

    /**
     * Sets both fields at once, and each argument replaces any text the user has already typed.
     */
    public void fillUserInfo(String name, String idNumber) {
        etName.setText(name);
        etIdNumber.setText(idNumber);
    }

    @OnClick(R.id.icon_back) void back() {
        finish();
    }

    @Override
    public BasePresenter createPresenterFromIntent(Intent intent) {
        return createVerifyPresenter(intent);
    }

    public UserVerifyPresenter createVerifyPresenter(Intent intent) {
        return new UserVerifyPresenter(this, intent);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // The text is emptied so only the spinner shows; hideLoading restores the next-step label.
        btnVerify.setText("");
    }

    /**
     * Uses creditApp, which is assigned only in onCreate after the presenter's init, so it is null
     * before onCreate finishes.
     */
    @OnClick(R.id.tv_btn_verify) void goAuth() {
        ((UserVerifyPresenter) presenter).startAuth(creditApp);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        btnVerify.setText(getString(R.string.next_step));
    }

    private CreditApp creditApp;

    public void clearErrorMessage() {
        tvErrorMsg.setText("");
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed straight to the static CreditApp handler, whatever the request
        // code.
        CreditApp.onActivityResult(requestCode, resultCode, data);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_verify);
        ((UserVerifyPresenter) presenter).init();
        // Obtained with the application context rather than this activity.
        creditApp = CreditApp.getOrCreateInstance(AppContextHolder.appContext);
        // Listens for LOGOUT until onDestroy unregisters it.
        NotifyCenter.getInstance().register(EventTags.LOGOUT, dataListener);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        NotifyCenter.getInstance().unregister(dataListener);
    }

}
