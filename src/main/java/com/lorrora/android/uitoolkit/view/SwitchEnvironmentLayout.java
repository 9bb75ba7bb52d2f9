/*
 * Renders one environment row and reports a tap on it. The formal and selected URLs are read once
 * when the row finishes inflating. After that, bindItem sets the title and the content text from
 * the bound item.
 */
package com.lorrora.android.uitoolkit.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrora.android.uitoolkit.R;
import com.lorrora.android.uitoolkit.view.environment.EnvironmentItem;
import com.lorrora.android.uitoolkit.view.environment.EnvironmentSelectListener;
import com.lorrora.android.uitoolkit.view.environment.SwitchEnvironmentDialog;

/**
 * @说明: 切换环境的view
 */
public class SwitchEnvironmentLayout extends RelativeLayout {
    EnvironmentItem item;
    EnvironmentSelectListener selectListener;
    private TextView titleText;
    private TextView contentText;
    private String selectedUrl;
    private String formalUrl;

    public SwitchEnvironmentLayout(Context context) {
        super(context);
    }

    public SwitchEnvironmentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindItem(EnvironmentItem item, int position, EnvironmentSelectListener listener) {
        this.selectListener = listener;
        this.item = item;
        // Checks run in order and later ones win. For example, a first row whose URL equals the
        // formal URL shows the test label first and then the formal label. The else branch hides
        // the title again on recycled rows.
        if (position == 0) {
            titleText.setVisibility(VISIBLE);
            titleText.setText("测试环境");
        } else {
            titleText.setVisibility(GONE);
        }
        if (TextUtils.equals(item.type, "3")) {
            titleText.setVisibility(VISIBLE);
            titleText.setText(item.url);
        }
        if (TextUtils.equals(formalUrl, item.url)) {
            titleText.setVisibility(VISIBLE);
            titleText.setText("正式环境");
        }
        // A row whose URL matches the selected URL gets a selected mark appended after some
        // spaces.
        if (TextUtils.equals(selectedUrl, item.url)) {
            contentText.setText(item.url + "       " + "选中");
        } else {
            contentText.setText(item.url);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read once per inflated row, so the dialog constructor must already have set these
        // values; rows inflated earlier keep the older values.
        selectedUrl = SwitchEnvironmentDialog.getSelectedUrl();
        formalUrl = SwitchEnvironmentDialog.getFormalUrl();
        contentText = findViewById(R.id.content);
        titleText = findViewById(R.id.title);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item at click time, so a recycled row reports whatever was bound to it
                // last.
                if (selectListener != null && item != null) {
                    selectListener.onEnvironmentSelected(item.type, item.url);
                }
            }
        });
    }
}
