/*
 * An ImageLoader for the image picker that loads local file paths through Glide.
 */
package com.welberix.hbj_nong_yi.widget;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welberix.hbj_nong_yi.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class PicassoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path,
                             ImageView imageView, int width, int height) {
        // The path is wrapped as a file Uri and decoded at the requested width and height; if the
        // load fails, ic_default_image is shown.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.drawable.ic_default_image)
                .override(width, height)
                .skipMemoryCache(false)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {

    }

    @Override
    public void clearMemoryCache() {

    }
}
