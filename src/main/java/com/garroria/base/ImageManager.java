/*
 * Wraps Glide image loading behind a lazily created instance. Each method builds a RequestOptions
 * object and passes the path, the options and the target view to Glide.with(context). Three of the
 * variants show a placeholder while loading, show the fallback image when path is null, show the
 * error image on failure, and center-crop the result. loadImageempty instead skips both the memory
 * and disk caches and sets no placeholder.
 */
package com.garroria.base;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.garroria.R;

/**
 * 图片加载封装方法类
 */

public class ImageManager {
    /**
     * Created on the first getInstance call; the class holds no other state, so all callers share
     * an instance with no per-call fields.
     */
    private static ImageManager mImageManager = null;

    /**
     * Private, so instances can only come from getInstance.
     */
    private ImageManager() {

    }

    public static ImageManager getInstance() {
        if (mImageManager == null) {
            mImageManager = new ImageManager();
        }
        return mImageManager;
    }

    /**
     * path is an Object so Glide can take a URL string, Uri, File or resource id; a null path
     * shows the fallback image.
     */
    public  void loadImage(Context context, Object path, ImageView targetImageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.home_empty)
                .fallback(R.mipmap.home_empty)
                .error(R.mipmap.home_empty)
                .centerCrop();



        // Glide.with(context) ties the request to the lifecycle of that context when it is an
        // Activity or Fragment.
        Glide.with(context).load(path).apply(options).into(targetImageView);


    }

    /**
     * No cache is read or written, so every call fetches again and an image whose content changes
     * behind the same path is shown fresh.
     */
    public  void loadImageempty(Context context, Object path, ImageView targetImageView) {
        RequestOptions options = new RequestOptions()
             .skipMemoryCache(true)
             .diskCacheStrategy(DiskCacheStrategy.NONE);



        Glide.with(context).load(path).apply(options).into(targetImageView);


    }

    /**
     * 带变换参数的加载方法（transformation 参数当前未使用）
     */
    public  void loadImage(Context context, Object path, ImageView targetImageView, Transformation transformation) {

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.home_empty)
                .fallback(R.mipmap.home_empty)
                .error(R.mipmap.home_empty)
                .centerCrop();



        Glide.with(context).load(path).apply(options).into(targetImageView);
    }


    /**
     * The caller's ids replace home_empty: placeHolderResourceId is shown while loading, and
     * errorResourceId is shown both for a null path and for a failed load.
     */
    public  void loadImage(Context context, Object path, ImageView targetImageView, int placeHolderResourceId, int errorResourceId) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeHolderResourceId)
                .fallback(errorResourceId)
                .error(errorResourceId)
                .centerCrop();



        Glide.with(context).load(path).apply(options).into(targetImageView);


    }

}
