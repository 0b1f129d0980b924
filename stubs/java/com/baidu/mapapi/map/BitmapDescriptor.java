package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for Baidu's BitmapDescriptor (no registry serves the Baidu map SDK), a small
 * replacement for building and running here: a marker image from a drawable resource, decoded
 * when the map first draws it.
 */
public final class BitmapDescriptor {

    private final int resourceId;
    private Bitmap bitmap;
    private boolean recycled;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    Bitmap getBitmap(Context context) {
        if (bitmap == null && !recycled && context != null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        }
        return bitmap;
    }

    /** Frees the image; a map still holding a marker with it draws a plain dot instead. */
    public void recycle() {
        recycled = true;
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
