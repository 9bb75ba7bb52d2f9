/*
 * Base screen that joins an activity with an optional presenter, a delayed loading dialog and
 * ButterKnife view binding. onCreate asks createPresenter() first and falls back to
 * createPresenterFromIntent(getIntent()); both return null here, so the presenter stays null
 * unless a subclass overrides one of them. showLoading() posts message 1 to DialogHandler with a
 * 500 ms delay, and the handler shows the dialog only while loadingPending is still true. So a
 * hideLoading() inside that window means the dialog never appears. In debug mode a UI toolkit is
 * started on each resume.
 */
package com.android.chunmian.agent.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.chunmian.agent.config.AgentConfig;
import com.android.chunmian.agent.helper.UiToolkitHelper;
import com.android.chunmian.agent.ui.dialog.LoadingDialog;
import com.lorrora.android.toolkit.util.DialogUtils;

public class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    protected Dialog progressDialog;
    public boolean dialogEnabled = true;
    private Handler handler = new DialogHandler(this);
    /**
     * Read by DialogHandler when the delayed message arrives; it is package-private so that the
     * handler can reach it.
     */
    boolean loadingPending = true;
    public T presenter;

    public void showLoading() {
        if(progressDialog == null) {
            initLoadingDialog();
        }
        loadingPending = true;
        dialogEnabled = true;
        // the dialog is shown after a short delay, unless hideLoading() comes first
        handler.sendEmptyMessageDelayed(1, 500);
    }

    public void hideLoading() {
        loadingPending = false;
        if (dialogEnabled) {
            DialogUtils.dismiss(this, progressDialog);
        }
    }

    public T createPresenter() {
        return null;
    }

    protected void initLoadingDialog() {
        progressDialog = new LoadingDialog(this);

        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = createPresenter();

        if (presenter == null) {
            presenter = createPresenterFromIntent(getIntent());
        }

        if (AgentConfig.debugMode) {
            UiToolkitHelper.setupToolkit();
        }
    }

    public T createPresenterFromIntent(Intent intent) {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UiToolkitHelper.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AgentConfig.debugMode) {
            UiToolkitHelper.start(this);
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Every setContentView variant binds afterwards, so annotated views are usable as soon as
        // a subclass sets its layout.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }

}
