package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for AMap's BitmapDescriptor (the served AMap jars carry Android-native code), a small
 * replacement for building and running here: a marker image, either a bitmap or a drawable
 * resource that is decoded when the map first draws it.
 */
public final class BitmapDescriptor {

    private Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resourceId = 0;
    }

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The image, decoded from its resource on first use; null if the resource is no bitmap. */
    public Bitmap getBitmap(Context context) {
        if (bitmap == null && resourceId != 0 && context != null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        }
        return bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void recycle() {
        if (bitmap != null && resourceId != 0) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
