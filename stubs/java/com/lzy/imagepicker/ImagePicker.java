/*
 * This stub's grid reads only the loader; the camera, multi-select, limit and crop settings change
 * nothing, unlike the library's.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.c.a;
import com.lzy.imagepicker.view.d;

/**
 * Stand-in for the image picker library (its published build is shrunk): the picker's settings.
 */
public class ImagePicker {

    private static final ImagePicker INSTANCE = new ImagePicker();

    public a imageLoader;
    boolean showCamera;
    boolean multiMode;
    boolean saveRectangle;
    int selectLimit;
    d style = d.RECTANGLE;
    int outPutX;
    int outPutY;
    int focusWidth;
    int focusHeight;

    public static ImagePicker a() {
        return INSTANCE;
    }

    public void a(a loader) {
        imageLoader = loader;
    }

    public void b(boolean show) {
        showCamera = show;
    }

    public void a(boolean multi) {
        multiMode = multi;
    }

    public void c(boolean rectangle) {
        saveRectangle = rectangle;
    }

    public void a(int limit) {
        selectLimit = limit;
    }

    public void a(d cropStyle) {
        style = cropStyle;
    }

    public void d(int x) {
        outPutX = x;
    }

    public void e(int y) {
        outPutY = y;
    }

    public void b(int width) {
        focusWidth = width;
    }

    public void c(int height) {
        focusHeight = height;
    }
}
