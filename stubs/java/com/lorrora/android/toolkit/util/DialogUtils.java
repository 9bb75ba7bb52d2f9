package com.lorrora.android.toolkit.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the maker's toolkit library: shows and dismisses dialogs only while their
 * activity is alive.
 */
public class DialogUtils {

    public static void show(Context context, Dialog dialog) {
        if (dialog != null && !dialog.isShowing() && isAlive(context)) {
            dialog.show();
        }
    }

    public static void dismiss(Context context, Dialog dialog) {
        if (dialog != null && dialog.isShowing() && isAlive(context)) {
            dialog.dismiss();
        }
    }

    private static boolean isAlive(Context context) {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }
}
