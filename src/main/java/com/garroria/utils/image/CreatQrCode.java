package com.garroria.utils.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws text as a QR code bitmap (black on white) with zxing.
 */
public class CreatQrCode {

    /**
     * The code of content in a width x height bitmap, with logo (if not null) in the middle at a
     * fifth of the size. deleteWhite drops the quiet zone, so the code fills the bitmap. Returns
     * null for empty content or when the content can't be encoded.
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo, boolean deleteWhite) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // High correction keeps the code readable with a logo covering its middle.
            hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
            hints.put(EncodeHintType.MARGIN, deleteWhite ? 0 : 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            if (deleteWhite) {
                matrix = trimWhite(matrix);
            }
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            if (w != width || h != height) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            }
            return logo == null ? bitmap : addLogo(bitmap, logo);
        } catch (WriterException e) {
            return null;
        }
    }

    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo) {
        return createQRImage(content, width, height, logo, false);
    }

    private static BitMatrix trimWhite(BitMatrix matrix) {
        int[] rect = matrix.getEnclosingRectangle();
        if (rect == null) {
            return matrix;
        }
        BitMatrix trimmed = new BitMatrix(rect[2], rect[3]);
        for (int x = 0; x < rect[2]; x++) {
            for (int y = 0; y < rect[3]; y++) {
                if (matrix.get(x + rect[0], y + rect[1])) {
                    trimmed.set(x, y);
                }
            }
        }
        return trimmed;
    }

    private static Bitmap addLogo(Bitmap qr, Bitmap logo) {
        Bitmap result = qr.copy(Bitmap.Config.ARGB_8888, true);
        int size = Math.min(qr.getWidth(), qr.getHeight()) / 5;
        Bitmap scaled = Bitmap.createScaledBitmap(logo, size, size, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(scaled, (qr.getWidth() - size) / 2f, (qr.getHeight() - size) / 2f, null);
        return result;
    }
}
