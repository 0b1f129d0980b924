package com.welvevia.inpark.common.other;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads of round (head pictures) and round-cornered (icons) images.
 */
public class ImageLoader {

    /** The picture at url, cut to a circle. */
    public static void withCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** The drawable resId with corners of radius px. */
    public static void withRadius(Context context, int resId, int radius, ImageView imageView) {
        Glide.with(context).load(resId).apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))).into(imageView);
    }
}
