/*
 * Shows a bottom-aligned, full-width panel offering album, camera or cancel, and passes the
 * image-grid picker's result back to its own caller. Album opens the picker with request code 2.
 * Camera opens it with TAKE set and code 1 when PermissionChecker allows; otherwise a dialog
 * offers the album or opening settings. Any result that comes back ends this activity.
 */
package com.android.chunmian.agent.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.helper.PermissionChecker;
import com.android.chunmian.agent.ui.dialog.ConfirmDialogBuilder;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lorrora.android.toolkit.util.DialogUtils;

public class SelectPicWayActivity extends AppCompatActivity implements View.OnClickListener {

  private TextView albumView;
  private TextView cameraView;
  private TextView cancelView;

  private void bindListeners() {
    albumView.setOnClickListener(this);
    cameraView.setOnClickListener(this);
    cancelView.setOnClickListener(this);
  }

  private void findViews() {
    albumView = (TextView) findViewById(R.id.album_view);
    cameraView = (TextView) findViewById(R.id.camera_view);
    cancelView = (TextView) findViewById(R.id.cancel_view);
  }

  private void setupWindow() {
    // Pins the window to the bottom at the screen's full pixel width and content height, with a
    // transparent background around the panel.
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.gravity = Gravity.BOTTOM;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.width = getResources().getDisplayMetrics().widthPixels;
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    getWindow().setAttributes(lp);
  }

  /**
   * 跳转到本应用的详情设置页
   */
  final void openAppSettings() {
    Intent intent = new Intent();
    // NEW_TASK opens the system's app-details page for this package in its own task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
    intent.setData(Uri.fromParts("package", getPackageName(), null));
    startActivity(intent);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    /**success*/
    if (resultCode == ImageGridActivity.RESULT_CODE_ITEMS && (data != null && requestCode == 2 || requestCode == 1)) {
      setResult(RESULT_OK, data);
    }
    // Finishing after every result, including a cancelled pick, also closes the panel.
    finish();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.album_view:/**从相册选取*/
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, 2);
        break;
      case R.id.camera_view:
        /**摄像头权限管控*/
        if (PermissionChecker.canUseCamera()) {
          intent = new Intent(this, ImageGridActivity.class);
          intent.putExtra("TAKE", true);
          startActivityForResult(intent, 1);
        } else {
          DialogUtils.show(this, new ConfirmDialogBuilder().withContext(this)
              .withMessage("您没有开启摄像头权限")
              .withPositiveText("从相册选取")
              .withPositiveListener(new AlbumChoiceListener(this))
              .withNegativeText("去开启")
              .withNegativeListener(new CameraChoiceListener(this))
              .build());
        }
        break;
      case R.id.cancel_view:
        finish();
        break;
      default:
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requestWindowFeature has to come before setContentView, and setContentView has to come
    // before findViews and bindListeners.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_select_pic_way);
    setupWindow();
    findViews();
    bindListeners();
  }
}
