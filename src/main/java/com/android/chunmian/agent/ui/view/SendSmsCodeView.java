/*
 * Text view that acts as a send-SMS-code button tied to a phone number input. It starts invisible
 * with the normal background, and taps go to SendSmsClickListener. bindInput attaches a
 * PhoneNumberWatcher to the input. startCountdown switches to the counting background and sends
 * message 0 to CountdownHandler.
 */
package com.android.chunmian.agent.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

import com.android.chunmian.agent.R;
import com.android.chunmian.agent.helper.SmsCodeListener;

public class SendSmsCodeView extends AppCompatTextView {
	public SendSmsCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initStyle();
	}

	public SendSmsCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initStyle();
	}

	public SendSmsCodeView(Context context) {
		super(context);

		initStyle();
	}

	private int measuredWidth;
	private int measuredHeight;
	EditText phoneInput;
	SmsCodeListener inputCallback;
	int countdownSeconds = 60;
	private boolean measured = false;

	boolean enabled = true;

	/**
	 * Field initializers run before the constructor body calls initStyle, so the handler and the
	 * send callback already exist when the click listener is set.
	 */
	Handler timerHandler = new CountdownHandler(this);
	SmsCodeListener sendCallback = new SendSmsCodeCallback(this);

	private void initStyle() {
		setText("发送验证码");
		setVisibility(INVISIBLE);
		setBackgroundResource(R.drawable.bg_send_code_normal);
		setGravity(Gravity.CENTER);
		setTextColor(getResources().getColor(R.color.send_code_text));

		setOnClickListener(new SendSmsClickListener(this));
	}

	final void startCountdown() {
		setBackgroundResource(R.drawable.bg_send_code_counting);
		timerHandler.sendEmptyMessage(0);
	}

	/**
	 * A null input is ignored and keeps the previous input and callback. Each non-null call adds
	 * one more watcher to the given input.
	 */
	public void bindInput(EditText input, SmsCodeListener callback) {
		if (input != null) {
			phoneInput = input;
			inputCallback = callback;
			
			phoneInput.addTextChangedListener(new PhoneNumberWatcher(this));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measure only once and keep that size afterwards
		if (!measured) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			measuredHeight = getMeasuredHeight();
			measuredWidth = getMeasuredWidth();
			measured = true;
		}

		// Later passes reuse the first measured size whatever specs arrive, so text changes never
		// resize the view.
		setMeasuredDimension(measuredWidth, measuredHeight);
	}
}
