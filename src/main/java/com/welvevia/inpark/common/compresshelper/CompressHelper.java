/*
 * One shared instance, built from the application's cache directory, does all the work in
 * compressToFile. A bounds-only decode gives the size, a doubling loop picks the sample size, a
 * second decode reads the scaled bitmap and a JPEG write produces the output file.
 */
package com.welvevia.inpark.common.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes pictures small enough to upload: decoded at a power-of-two scale until the longer side fits MAX_SIDE and
 * saved as JPEG of QUALITY in the app's cache. A file that can't be read or written comes back
 * as it was.
 */
public class CompressHelper {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * volatile so that a thread passing the unlocked null test sees a fully built instance.
     */
    private static volatile CompressHelper instance;

    private final File cacheDir;

    private CompressHelper(Context context) {
        // Takes the application context, so the singleton does not keep a reference to whatever
        // Activity was passed in.
        cacheDir = context.getApplicationContext().getCacheDir();
    }

    public static CompressHelper getDefault(Context context) {
        if (instance == null) {
            synchronized (CompressHelper.class) {
                // The second null test inside the lock stops two threads that both saw null from
                // building two instances. The first context passed wins, and later ones are
                // ignored.
                if (instance == null) {
                    instance = new CompressHelper(context);
                }
            }
        }
        return instance;
    }

    public File compressToFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        // A width or height of zero or less means the bounds decode could not read the file as an
        // image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        // Example: for a 4000×3000 picture, 4000/1 and 4000/2 = 2000 are both above 1280, and
        // 4000/4 = 1000 is not. So sample is 4 and the bitmap decodes at about 1000×750.
        while (longer / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The last extension is swapped for .jpg, so photo.png becomes photo.jpg, while .hidden,
        // whose dot is at index 0, becomes .hidden.jpg. Inputs with the same base name share one
        // output file, and the later one overwrites the earlier.
        File out = new File(cacheDir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        }
        return out;
    }
}
