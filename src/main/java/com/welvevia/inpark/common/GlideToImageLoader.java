/*
 * Adapts Glide to the image picker's ImageLoader interface by loading a local file path into an
 * ImageView.
 */
package com.welvevia.inpark.common;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker1.loader.ImageLoader;

import java.io.File;

/**
 * The image picker's loader: shows a picked picture file with Glide.
 */
public class GlideToImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // path is taken as a local file and turned into a file Uri. width and height go unused, so
        // Glide sizes the image from the target view.
        Glide.with(activity).load(Uri.fromFile(new File(path))).into(imageView);
    }

    /**
     * Empty, so the picker's cache-clear call leaves Glide's memory cache as it is.
     */
    @Override
    public void clearMemoryCache() {
    }
}
