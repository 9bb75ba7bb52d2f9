/*
 * Reports whether the camera permission is granted, checked against the context held in
 * AppContextHolder rather than any activity.
 */
package com.android.chunmian.agent.helper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.android.chunmian.agent.AppContextHolder;

/**
 * 权限检查
 */
public class PermissionChecker {

    public static boolean canUseCamera() {
        return ContextCompat.checkSelfPermission(AppContextHolder.appContext, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }
}
