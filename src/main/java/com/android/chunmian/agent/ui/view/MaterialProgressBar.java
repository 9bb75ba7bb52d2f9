package com.android.chunmian.agent.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate spinner shown on a button while its request runs.
 */
public class MaterialProgressBar extends ProgressBar {

    /**
     * Only the attribute constructor forces indeterminate. Instances built in code keep the
     * default.
     */
    public MaterialProgressBar(Context context) {
        super(context);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
