/*
 * Runs the phone-and-SMS-code login screen. onCreate links the send-code view to the phone field,
 * subscribes loginListener to VERIFY_SUCCESS in NotifyCenter, and installs a keyboard layout
 * listener and input watchers; onDestroy removes the subscription. Tapping login passes both
 * fields to the CodeLoginPresenter. The progress methods switch the button between its label and a
 * spinner. adjustForKeyboard and resetTranslation slide the main view up from under the keyboard
 * and back, each over 300 ms.
 */
package com.android.chunmian.agent.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.base.BasePresenter;
import com.android.chunmian.agent.base.BaseActivity;
import com.android.chunmian.agent.data.EventTags;
import com.android.chunmian.agent.helper.SmsCodeListener;
import com.android.chunmian.agent.presenter.CodeLoginPresenter;
import com.android.chunmian.agent.ui.view.MaterialProgressBar;
import com.android.chunmian.agent.ui.view.SendSmsCodeView;
import com.lorrora.android.uitoolkit.notify.center.NotifyCenter;
import com.lorrora.android.uitoolkit.notify.center.ResultListener;

/**
 * 短信登录的activity
 */
public class CodeLoginActivity extends BaseActivity {

  /**
   * 主界面view
   */
  @BindView(R.id.main) View main;
  /**
   * 手机号
   */
  @BindView(R.id.et_phone_login) EditText etPhoneLogin;
  /**
   * 验证码
   */
  @BindView(R.id.et_code_login) EditText etCodeLogin;
  /**
   * 发送验证码
   */
  @BindView(R.id.send_code_login) SendSmsCodeView sendSmsCodeView;
  /**
   * 登录错误
   */
  @BindView(R.id.tv_login_error) TextView tvLoginError;

  /**
   * 登录按钮
   */
  @BindView(R.id.tv_login) TextView btnLogin;
  /**
   * 登录按钮转换进度
   */
  @BindView(R.id.progress_bar) MaterialProgressBar progressBar;
  /**
   * 透明控制
   */
  @BindView(R.id.trans_mask) View transMask;
  /**
   * 进度条
   */
  @BindView(R.id.loading_view) View loadingView;

  /**
   * The same instance is registered in onCreate and unregistered in onDestroy, so it must not be
   * replaced in between.
   */
  private ResultListener<Object> loginListener = new FinishOnResultListener(this);

  private SmsCodeListener smsListener = new LoginErrorListener(this);

  /**
   * 直接跳转
   */
  public static void start(Context context) {
    Intent starter = new Intent(context, CodeLoginActivity.class);
    context.startActivity(starter);
  }

  @Override public BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override public void showLoading() {
    loadingView.setVisibility(View.VISIBLE);
    // Offsets main's current shift: with main moved up by 220 px, the loading view is moved down
    // by 220 px.
    loadingView.setTranslationY(-main.getTranslationY());
  }

  @Override public void hideLoading() {
    loadingView.setVisibility(View.GONE);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_code_login);
    sendSmsCodeView.bindInput(etPhoneLogin, smsListener);
    NotifyCenter.getInstance().register(EventTags.VERIFY_SUCCESS, loginListener);
    watchKeyboard(main, btnLogin);
    addTextWatchers();
  }

  @Override protected void onDestroy() {
    NotifyCenter.getInstance().unregister(loginListener);
    super.onDestroy();
  }

  /**
   * The cast matches the CodeLoginPresenter that createPresenter returns. Both field texts are
   * passed exactly as typed, untrimmed.
   */
  @OnClick(R.id.tv_login) void goLogin() {
    ((CodeLoginPresenter) presenter).login(etPhoneLogin.getText().toString(),
        etCodeLogin.getText().toString());
  }

  /**
   * 实例化presenter
   */
  public CodeLoginPresenter newPresenter() {
    return new CodeLoginPresenter(this);
  }

  /**
   * 显示进度条
   */
  public void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
    // The label is cleared so the spinner alone shows on the button. hideProgress restores the
    // label from the string resource.
    btnLogin.setText("");
    transMask.setVisibility(View.VISIBLE);
  }

  /**
   * 隐藏进度条
   */
  public void hideProgress() {
    progressBar.setVisibility(View.GONE);
    btnLogin.setText(getString(R.string.login));
    transMask.setVisibility(View.GONE);
  }

  /**
   * 显示登录错误
   */
  public void showLoginError(String error) {
    tvLoginError.setText(error);
  }

  /**
   * 清理错误信息
   */
  public void clearLoginError() {
    tvLoginError.setText("");
  }

  /**
   * 监听输入
   */
  private void addTextWatchers() {
    etPhoneLogin.addTextChangedListener(new PhoneInputWatcher(this));
    etCodeLogin.addTextChangedListener(new CodeInputWatcher(this));
  }

  public void watchKeyboard(View main, View bottomView) {
    main.getViewTreeObserver()
        .addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, main, bottomView));
  }

  /**
   * 软键盘遮住底部view时上移主界面
   */
  final void adjustForKeyboard(Rect r, View bottomView, View main) {
    int[] location = new int[2];
    bottomView.getLocationInWindow(location);
    // This is the bottom edge of bottomView in window coordinates.
    int keyboardTop = location[1] + bottomView.getHeight();
    // r is the visible area, and missing is how far bottomView's bottom reaches past it. Example:
    // a bottom of 1620 and an r.bottom of 1400 give 220, so main slides to -220.
    int missing = keyboardTop - r.bottom;
    float mainY = main.getTranslationY();

    // The move runs only when main is at rest, so another layout pass while it is shifted starts
    // no second animation. A missing of exactly 0 still starts a zero-distance animation.
    if (missing >= 0 && mainY == 0) {
      ObjectAnimator animator = ObjectAnimator.ofFloat(main, "translationY", 0, -missing);
      animator.setDuration(300);
      animator.start();
    }
  }

  final void resetTranslation(View main) {
    float mainY = main.getTranslationY();
    // With no translation there is nothing to animate, so only a scroll offset is cleared.
    // Otherwise main slides from its current offset back to 0 in 300 ms.
    if (mainY == 0f) {
      main.scrollTo(0, 0);
    } else {
      ObjectAnimator animator = ObjectAnimator.ofFloat(main, "translationY", mainY, 0);
      animator.setDuration(300);
      animator.start();
    }
  }
}
