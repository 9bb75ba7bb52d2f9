package com.android.chunmian.agent.helper.image;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.b.a.d.b.e;
import com.b.a.f_2;

import java.io.File;

/**
 * 使用glide实现的图片加载器
 */
public class GlideImageLoader implements com.lzy.imagepicker.c.a {
  @Override public void a(Activity activity, String path, ImageView imageView, int width,
      int height) {
    // The width and height arguments are ignored; the same placeholder resource serves both
    // loading and error images, and every cache level is used.
    f_2
        .a(activity)
        .a(Uri.fromFile(new File(path)))
        .a(2130903042)
        .b(2130903042)
        .a(e.ALL)
        .a(imageView);
  }

}
