package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Stand-in for PictureSelector 2.x's LocalMedia (the support-library build is not served by any
 * registry), a small replacement for building and running here: one picked media file, with the
 * paths of its cropped and compressed copies when made.
 */
public class LocalMedia implements Serializable {

    private String path;
    private String cutPath;
    private String compressPath;
    private boolean cut;
    private boolean compressed;
    private int mimeType = 1;
    private String pictureType = "image/jpeg";

    public LocalMedia() {
    }

    public LocalMedia(String path, int mimeType, String pictureType) {
        this.path = path;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCut() {
        return cut;
    }

    public boolean isCompressed() {
        return compressed;
    }

    /**
     * Media kind: 1 image, 2 video, 3 audio (PictureMimeType).
     */
    public int getMimeType() {
        return mimeType;
    }

    /**
     * MIME type text, e.g. "image/jpeg".
     */
    public String getPictureType() {
        return pictureType;
    }
}
