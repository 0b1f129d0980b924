/*
 * Copies a QR bitmap and, when a logo is set, paints the logo over the centre of the copy on a
 * white backing shape. The Builder only collects the inputs. build() does all the drawing at once
 * in the constructor, so get() returns that one bitmap every time, and setter calls after build()
 * do not change it. With no QR bitmap the result is null. With no logo the result is a plain copy.
 */
package com.garroria.utils.zing;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Puts a logo in the middle of a QR code: the logo is framed by a white border of space pixels,
 * cut to a circle or to a square with corners rounded by radius, and covers a fifth of the code's
 * width. Build with QurCode.Builder.builder()...build().get().
 */
public class QurCode {
    private final Bitmap result;

    private QurCode(Builder builder) {
        result = compose(builder);
    }

    public Bitmap get() {
        return result;
    }

    /**
     * Sizes come from the shorter side. For example, a 500x400 code gives size 80, left 210 and
     * top 160. With space 4, the white frame then spans 206..294 by 156..244.
     */
    private static Bitmap compose(Builder b) {
        if (b.qr == null) {
            return null;
        }
        // Drawing goes onto a mutable ARGB_8888 copy, because a Canvas needs a mutable bitmap and
        // the caller's QR bitmap must stay untouched.
        Bitmap out = b.qr.copy(Bitmap.Config.ARGB_8888, true);
        if (b.logo == null) {
            return out;
        }
        int size = Math.min(out.getWidth(), out.getHeight()) / 5;
        float left = (out.getWidth() - size) / 2f;
        float top = (out.getHeight() - size) / 2f;
        RectF frame = new RectF(left - b.space, top - b.space, left + size + b.space, top + size + b.space);
        RectF inner = new RectF(left, top, left + size, top + size);
        Canvas canvas = new Canvas(out);
        Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
        white.setColor(Color.WHITE);
        Bitmap scaled = Bitmap.createScaledBitmap(b.logo, size, size, true);
        Paint logoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The scaled logo is painted through a shader, so the oval or rounded shape clips it.
        // Without the translate below, the shader would start at the canvas origin rather than at
        // the inner square's top-left corner.
        BitmapShader shader = new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix shift = new android.graphics.Matrix();
        shift.setTranslate(left, top);
        shader.setLocalMatrix(shift);
        logoPaint.setShader(shader);
        if (b.circle) {
            canvas.drawOval(frame, white);
            canvas.drawOval(inner, logoPaint);
        } else {
            // The frame's corner radius grows by space, so the white ring stays space pixels wide
            // around the logo's rounded corners.
            canvas.drawRoundRect(frame, b.radius + b.space, b.radius + b.space, white);
            canvas.drawRoundRect(inner, b.radius, b.radius, logoPaint);
        }
        return out;
    }

    public static class Builder {
        private Bitmap qr;
        private Bitmap logo;
        private int radius;
        private boolean circle;
        private int space;

        public static Builder builder() {
            return new Builder();
        }

        public Builder setQr(Bitmap qr) {
            this.qr = qr;
            return this;
        }

        public Builder setLogo(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setCircle(boolean circle) {
            this.circle = circle;
            return this;
        }

        public Builder setSpace(int space) {
            this.space = space;
            return this;
        }

        public QurCode build() {
            return new QurCode(this);
        }
    }
}
