package com.lorrora.android.uitoolkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the maker's UI toolkit: a thin bar filled to the progress, 0 to 100.
 */
public class SimpleProgressView extends View {

    private final Paint paint = new Paint();
    private int progress;

    public SimpleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2E7DC8);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
