package com.lzy.imagepicker.c;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Stand-in for the image picker library (its published build is shrunk): the loader that draws
 * an image file into a cell.
 */
public interface a {

    void a(Activity activity, String path, ImageView imageView, int width, int height);
}
