/*
 * Title bar that inflates layout_top_title into itself, with its four views bound by ButterKnife.
 * When built from XML, it applies the custom attributes: back button visibility and icon, title
 * text and color, background color, an optional right icon and optional right text. Built in code,
 * it only inflates and binds, so the layout's defaults stay in place.
 */
package com.android.chunmian.agent.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chunmian.agent.R;

public class TopTitleLayout extends RelativeLayout {
    private int titleColor;
    private String rightText;
    private int rightTextColor;
    private String titleText;
    private boolean showDivider;
    private int backgroundColor;
    private int rightIconRes;
    private int backIconRes;
    private boolean showBack;

    @BindView(R.id.tv_top_title) TextView tvTopTitle;
    @BindView(R.id.iv_top_back) ImageView ivTopBack;
    @BindView(R.id.iv_top_right_icon) ImageView ivTopRightIcon;
    @BindView(R.id.tv_top_right) TextView tvTopRight;

    public TopTitleLayout(Context context) {
        super(context);
        initLayout(context, false);
    }

    public TopTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default colors are white and the right icon defaults to none (0).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopTitleLayout);
        // The back button is shown unless the attribute says otherwise; the default back icon is
        // icon_back_default.
        showBack = typedArray.getBoolean(R.styleable.TopTitleLayout_ttl_showBack, true);
        backgroundColor = typedArray.getColor(R.styleable.TopTitleLayout_ttl_backgroundColor, Color.WHITE);
        titleText = typedArray.getString(R.styleable.TopTitleLayout_ttl_titleText);
        backIconRes = typedArray.getResourceId(R.styleable.TopTitleLayout_ttl_backIcon, R.drawable.icon_back_default);
        rightIconRes = typedArray.getResourceId(R.styleable.TopTitleLayout_ttl_rightIcon, 0);
        titleColor = typedArray.getColor(R.styleable.TopTitleLayout_ttl_titleColor, Color.WHITE);
        rightText = typedArray.getString(R.styleable.TopTitleLayout_ttl_rightText);
        rightTextColor = typedArray.getColor(R.styleable.TopTitleLayout_ttl_rightTextColor, Color.WHITE);
        showDivider = typedArray.getBoolean(R.styleable.TopTitleLayout_ttl_showDivider, false);
        // Recycled before initLayout, which only uses the values already copied into fields.
        typedArray.recycle();
        initLayout(context, true);
    }


    /**
     * The view fields are null until ButterKnife.bind runs after inflation, so nothing may use
     * them before this method.
     */
    public void initLayout(Context context, boolean fromXml) {
        // Inflates with this view as the root, so the layout's views become its children.
        LayoutInflater.from(context).inflate(R.layout.layout_top_title, this);
        ButterKnife.bind(this);
        if (fromXml) {
            // INVISIBLE keeps the back button's layout space when it is hidden.
            ivTopBack.setVisibility(showBack ? View.VISIBLE : View.INVISIBLE);
            tvTopTitle.setText(titleText);
            tvTopTitle.setTextColor(titleColor);
            // A null or empty title hides the text view but keeps its space.
            tvTopTitle.setVisibility(TextUtils.isEmpty(titleText) ? View.INVISIBLE : View.VISIBLE);
            setBackgroundColor(backgroundColor);
            ivTopBack.setImageResource(backIconRes);

            // Resource id 0 means no right icon, and GONE then takes the icon out of the layout.
            if(rightIconRes != 0) {
                ivTopRightIcon.setImageResource(rightIconRes);
                ivTopRightIcon.setVisibility(View.VISIBLE);
            } else {
                ivTopRightIcon.setVisibility(View.GONE);
            }

            // Right text and its color are set only when text is given; otherwise the view keeps
            // whatever the layout defines.
            if(!TextUtils.isEmpty(rightText)) {
                tvTopRight.setText(rightText);
                tvTopRight.setTextColor(rightTextColor);
            }

        }
    }
}
