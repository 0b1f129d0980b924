package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector 2.x's PictureMimeType (the support-library build is not served by
 * any registry), a small replacement for building and running here: the media kinds (image 1,
 * video 2, audio 3) and the kind of a MIME type.
 */
public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /**
     * The media kind of a MIME type such as "image/jpeg": 2 for video/*, 3 for audio/*, else 1.
     */
    public static int isPictureType(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return ofVideo();
        }
        if (pictureType != null && pictureType.startsWith("audio")) {
            return ofAudio();
        }
        return ofImage();
    }

    private PictureMimeType() {
    }
}
