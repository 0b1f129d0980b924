package com.lzy.imagepicker1.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Stand-in for the (renamed, modified) ImagePicker's ImageLoader (com.lzy.imagepicker1, not
 * served by any registry), a small replacement for building and running here: what the app plugs
 * in to load a picked image file into an ImageView.
 */
public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
