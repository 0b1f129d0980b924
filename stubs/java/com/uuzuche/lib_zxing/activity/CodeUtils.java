package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for zxing-library's CodeUtils (no registry serves zxing-library), a small replacement
 * for building and running here: the scanner fragment's layout argument, the torch switch (kept,
 * as there is no camera here) and QR images made with zxing core.
 */
public final class CodeUtils {

    public static final String LAYOUT_ID = "layout_id";

    private static boolean lightOn;

    private CodeUtils() {
    }

    /** Gives the scanner fragment its own layout. */
    public static void setFragmentArgs(CaptureFragment fragment, int layoutId) {
        if (fragment == null || layoutId == -1) {
            return;
        }
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }

    /** Switches the camera's torch. */
    public static void isLightEnable(boolean enable) {
        lightOn = enable;
    }

    public static boolean isLightOn() {
        return lightOn;
    }

    /** A black-on-white QR image of the text, or null if it cannot be encoded. */
    public static Bitmap createImage(String text, int width, int height, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logo != null) {
                int lw = width / 5;
                int lh = height / 5;
                android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
                canvas.drawBitmap(Bitmap.createScaledBitmap(logo, lw, lh, true), (width - lw) / 2f, (height - lh) / 2f, null);
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }
}
