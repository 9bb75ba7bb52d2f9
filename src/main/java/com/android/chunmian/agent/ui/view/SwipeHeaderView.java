/*
 * Pull-to-refresh header whose status text follows an integer state set through setState.
 */
package com.android.chunmian.agent.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.chunmian.agent.R;

public class SwipeHeaderView extends RelativeLayout {
	TextView statusText;

	public boolean showText = true;
	/**
	 * The initial value 3 has no case in setState's switch. Only 0, 1 and 2 set a text; any other
	 * value keeps the current text.
	 */
	public int state = 3;

	public SwipeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initView();
	}

	public SwipeHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView();
	}

	public SwipeHeaderView(Context context) {
		super(context);

		initView();
	}

	private HeaderStateListener stateListener;

	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.layout_swipe_header, this);

		statusText = findViewById(R.id.tv_message);
	}

	public void setState(int state) {
		// The listener hears every state, even when the text is turned off.
		if (stateListener != null) {
			stateListener.onStateChanged(state);
		}

		this.state = state;
		// With showText false, the text is cleared and the switch is skipped, but the state is
		// still stored.
		if (!showText) {
			statusText.setText("");
			return;
		}

		switch (state) {
		case 0:
			statusText.setText("松开手指刷新");
			break;
		case 1:
			statusText.setText("下拉刷新");
			break;
		case 2:
			statusText.setText("正在刷新...");
			break;
		}
	}
}
