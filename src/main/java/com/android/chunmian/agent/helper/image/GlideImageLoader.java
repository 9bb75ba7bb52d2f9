/*
 * Shows an image from a local file path in an ImageView through Glide, with the request tied to
 * the given activity.
 */
package com.android.chunmian.agent.helper.image;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.android.chunmian.agent.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * 使用glide实现的图片加载器
 */
public class GlideImageLoader implements com.lzy.imagepicker.c.a {
  @Override public void a(Activity activity, String path, ImageView imageView, int width,
      int height) {
    // The path is turned into a file Uri, so it must name a file on the device. The one
    // placeholder mipmap covers both loading and failure. DiskCacheStrategy.ALL keeps both the
    // source and the transformed image on disk.
    Glide
        .with(activity)
        .load(Uri.fromFile(new File(path)))
        .placeholder(R.mipmap.image_placeholder)
        .error(R.mipmap.image_placeholder)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(imageView);
  }

}
