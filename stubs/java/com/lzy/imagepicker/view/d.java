package com.lzy.imagepicker.view;

/**
 * Stand-in for the image picker library: the crop frame's shape.
 */
public enum d {
    RECTANGLE, CIRCLE
}
