/*
 * compressToFile decodes twice: a bounds-only pass picks a sample size, the real decode loads a
 * reduced bitmap, and then one Matrix scales it to fit and turns it by the angle rotationOf reads
 * before it is written.
 */
package com.garroria.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before they are uploaded: the picture is scaled down to fit within 720 x 960 (or
 * 960 x 720), turned upright from its EXIF orientation, and saved as an 80% quality JPEG in the
 * app's cache. If the file can't be read or written, the original file is handed back.
 */
public class CompressHelper {
    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 960;
    private static final int QUALITY = 80;

    private final File cacheDir;

    private CompressHelper(Context context) {
        // Output goes to a compress subfolder of the app cache, which is created on the first
        // save.
        cacheDir = new File(context.getCacheDir(), "compress");
    }

    public static CompressHelper getDefault(Context context) {
        return new CompressHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // A file that doesn't decode as an image reports no size, so it comes back unchanged.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        // The limits swap for landscape pictures, so the long side is always held to 960.
        boolean landscape = options.outWidth > options.outHeight;
        int maxW = landscape ? MAX_HEIGHT : MAX_WIDTH;
        int maxH = landscape ? MAX_WIDTH : MAX_HEIGHT;
        // Decode at the largest power-of-two reduction that still covers the target size.
        int sample = 1;
        // For a 3000 x 4000 photo: 1500/2000 passes, so sample is 2; 750/1000 passes, so it is 4;
        // 375 fails, so the decode is 750 x 1000.
        while (options.outWidth / (sample * 2) >= maxW && options.outHeight / (sample * 2) >= maxH) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        // Continuing the example: min(720/750, 960/1000) = 0.96 gives 720 x 960. The cap of 1
        // keeps small pictures from being enlarged.
        float scale = Math.min(1f, Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The rotation comes after the scaling, so a 90 or 270 turn swaps the width and height of
        // the saved picture.
        matrix.postRotate(rotationOf(file));
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return file;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The timestamp gives each save its own name, and the old extension is replaced by .jpg.
        File out = new File(cacheDir, (dot > 0 ? name.substring(0, dot) : name) + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            result.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } catch (IOException e) {
            return file;
        }
        return out;
    }

    private static int rotationOf(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            // Only the three plain rotations are mapped. A mirrored or missing orientation gives
            // 0, as does an unreadable file.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
