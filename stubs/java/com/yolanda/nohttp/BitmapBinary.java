package com.yolanda.nohttp;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Stand-in for NoHttp's BitmapBinary (old com.yolanda.nohttp package, not served by any
 * registry), a small replacement for building and running here: sends a Bitmap, compressed to
 * JPEG, as a multipart file part under the given file name.
 */
public class BitmapBinary extends BasicBinary {

    private byte[] bytes;
    private final Bitmap bitmap;

    public BitmapBinary(Bitmap bitmap, String fileName) {
        super(fileName, "image/jpeg");
        this.bitmap = bitmap;
    }

    private byte[] bytes() {
        if (bytes == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            bytes = out.toByteArray();
        }
        return bytes;
    }

    @Override
    public long getLength() {
        return bytes().length;
    }

    @Override
    protected InputStream openStream() {
        return new ByteArrayInputStream(bytes());
    }
}
