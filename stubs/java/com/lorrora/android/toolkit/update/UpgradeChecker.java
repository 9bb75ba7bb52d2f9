package com.lorrora.android.toolkit.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for the maker's update library: prompts when the offered version is newer than the
 * app's own version name. Confirm opens the download URL, cancel tells the listener; a forced
 * update cannot be dismissed otherwise.
 */
public class UpgradeChecker {

    private Activity activity;
    private OnUpgradeListener listener;

    public UpgradeChecker with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public UpgradeChecker setListener(OnUpgradeListener listener) {
        this.listener = listener;
        return this;
    }

    public UpgradeChecker build() {
        return this;
    }

    public void check(final UpgradeInfo info, UpgradeStyle style) {
        if (info == null || activity == null || activity.isFinishing()
                || !isNewer(info.getNewVersionName(), currentVersion())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + info.getNewVersionName())
                .setMessage(info.getMsg())
                .setCancelable(!info.isForceUpgrade())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getApkDownloadUrl())));
                        if (listener != null) {
                            listener.onConfirm(info);
                        }
                    }
                })
                .setNegativeButton(info.isForceUpgrade() ? "退出" : "以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel(info);
                        }
                    }
                });
        if (style != null && style.layoutId != 0) {
            ImageView image = new ImageView(activity);
            image.setImageResource(style.layoutId);
            builder.setView(image);
        }
        builder.show();
    }

    private String currentVersion() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares dot-separated numbers, so 1.10.0 is newer than 1.9.9.
     */
    static boolean isNewer(String offered, String current) {
        if (offered == null) {
            return false;
        }
        String[] a = offered.split("\\.");
        String[] b = current == null ? new String[0] : current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
