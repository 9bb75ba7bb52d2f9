/*
 * Hosts the main web page in a CustomWebView with pull-to-refresh, starts a location lookup on
 * creation, and listens for LOGOUT through NotifyCenter while it exists. Back first walks the web
 * history, then needs a second press within two seconds to leave. An image picked under request
 * code 1000 is uploaded through ImageUploader with the web view. An intent carrying for_finish
 * finishes this activity and those below it with the same affinity, then posts a delayed finish
 * task.
 */
package com.android.chunmian.agent.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.base.BasePresenter;
import com.android.chunmian.agent.base.BaseActivity;
import com.android.chunmian.agent.config.ApiUrls;
import com.android.chunmian.agent.data.EventTags;
import com.android.chunmian.agent.helper.ImageUploader;
import com.android.chunmian.agent.helper.LinkRouter;
import com.android.chunmian.agent.helper.LocationHelper;
import com.android.chunmian.agent.presenter.StartupPresenter;
import com.android.chunmian.agent.ui.view.CustomWebView;
import com.android.chunmian.agent.ui.view.SwipeRefreshHelper;
import com.lzy.imagepicker.bean.ImageItem;
import com.lorrora.android.toolkit.util.CollectionUtils;
import com.lorrora.android.toolkit.util.ToastUtils;
import com.lorrora.android.uitoolkit.notify.center.NotifyCenter;
import com.lorrora.android.uitoolkit.notify.center.ResultListener;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

  @BindView(R.id.webview) CustomWebView webView;
  @BindView(R.id.srl_refresh) SwipeRefreshHelper srlRefresh;
  /**
   * 上次按返回键的时间
   */
  private long lastBackPressTime;
  /**
   * Set by a pull-to-refresh reload so its page start shows no loading dialog; cleared when the
   * page finishes.
   */
  boolean pullRefreshing;

  /**
   * A main-thread handler, created with the activity, that runs DelayedFinishTask 200 ms after
   * finishAffinity.
   */
  private Handler handler = new Handler();
  /**
   * 首页事件监听
   */
  private ResultListener<Object> eventListener = new MainExitListener(this);

  /**
   * 直接跳转
   */
  public static void start(Context context) {
    Intent starter = new Intent(context, MainActivity.class);
    context.startActivity(starter);
  }

  /**
   * 跳转清除activity
   */
  public static void startClearTask(Context context) {
    Intent starter = new Intent(context, MainActivity.class);
    // A non-activity context has no task to start into, so NEW_TASK is needed for startActivity to
    // work from it.
    if (!(context instanceof Activity)) {
      starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    Bundle bundle = new Bundle();
    // onNewIntent reads this flag to close the activity stack.
    bundle.putBoolean("for_finish", true);
    starter.putExtras(bundle);
    context.startActivity(starter);
  }

  private void loadHomeData() {
    LocationHelper.startLocation(new LocationUpdateListener(this));
  }

  private void setupWebView() {
    webView.setWebViewClient(new MainWebViewClient(this));
    webView.loadUrl(ApiUrls.partnerSearchUrl);
  }

  @Override public BasePresenter createPresenter() {
    return newPresenter();
  }

  @OnClick(R.id.tv_contract) void goContract() {
    LinkRouter.openLink(this, ApiUrls.partnerContractUrl);
  }

  public StartupPresenter newPresenter() {
    return new StartupPresenter(this);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    /**选择了照片*/
    if (requestCode == 1000 && resultCode == RESULT_OK) {
      ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
      // An empty or absent list and an empty path each end in a toast. Only a non-empty path from
      // the first item reaches ImageUploader.
      if (CollectionUtils.isEmpty(images)) {
        ToastUtils.show(this, "没有数据");
      } else {
        /**单选*/
        String imagePath = ((ImageItem) images.get(0)).path;
        if (TextUtils.isEmpty(imagePath)) {
          ToastUtils.show(this, "数据异常，请重试");
        } else {
          /**图片上传*/
          ImageUploader.upload(this, webView, imagePath);
        }
      }
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // Paired with the unregister in onDestroy, so eventListener must stay the same instance.
    NotifyCenter.getInstance().register(EventTags.LOGOUT, eventListener);
    setupWebView();
    loadHomeData();
    srlRefresh.setOnRefreshListener(new RefreshListener(this));
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    NotifyCenter.getInstance().unregister(eventListener);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    /**
     * 重写返回上一个界面
     */
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Returning false without calling super keeps the default back action from running, so the
      // page steps back and the activity stays.
      if (webView.getWebView().canGoBack()) {
        webView.getWebView().goBack();
        return false;
      } else {
        /**
         * 如果是直接返回，则需要监听时间差
         */
        long curTime = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the toast and stores the time. Another press at 11500
        // ms (1500 apart) falls through to super and leaves, while a press at 13000 ms would show
        // the toast again.
        if (curTime - lastBackPressTime > 2 * 1000) {
          ToastUtils.show(this, "再次点击返回退出");
          lastBackPressTime = curTime;
          return false;
        }
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @OnClick(R.id.user_center) void userCenter() {
    /**用户首页*/
    UserHomeActvity.start(this);
  }

  /**
   * 携带 for_finish 时延迟处理当前页面
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent keeps getIntent in step with the newest intent.
    setIntent(intent);
    if ((intent != null) && (intent.getExtras() != null)
        && (intent.getExtras().getBoolean("for_finish"))) {
      // finishAffinity ends this activity and those below it in the task that share its affinity.
      // DelayedFinishTask then runs 200 ms later on the main thread.
      ActivityCompat.finishAffinity(this);
      handler.postDelayed(new DelayedFinishTask(this), 200);
    }
  }
}
