package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for UMeng share's UMImage (no registry serves UMeng share), a small replacement for
 * building and running here: an image to share, from a bitmap or a drawable resource.
 */
public class UMImage {

    private final Context context;
    private final int resourceId;
    private Bitmap bitmap;

    public UMImage(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.resourceId = 0;
        this.bitmap = bitmap;
    }

    public Bitmap asBitmap() {
        if (bitmap == null && resourceId != 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        }
        return bitmap;
    }
}
