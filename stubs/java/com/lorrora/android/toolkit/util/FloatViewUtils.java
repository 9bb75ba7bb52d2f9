package com.lorrora.android.toolkit.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrora.android.uitoolkit.view.environment.SwitchEnvironmentDialog;

/**
 * Stand-in for the maker's toolkit library: a floating button over the activity's content that
 * opens the environment dialog. A second call replaces the button.
 */
public class FloatViewUtils {

    private static final String TAG = "float_environment_button";

    public static void addView(Context context, final SwitchEnvironmentDialog dialog) {
        if (!(context instanceof Activity)) {
            return;
        }
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        View old = content.findViewWithTag(TAG);
        if (old != null) {
            content.removeView(old);
        }
        TextView button = new TextView(context);
        button.setTag(TAG);
        button.setText("环境");
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0xCC2E7DC8);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL);
        content.addView(button, params);
    }
}
