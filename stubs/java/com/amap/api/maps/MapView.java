/*
 * Draws only from the state its AMap holds and handles one-finger input itself, so unlike the AMap
 * SDK's view it loads no map tiles and offers no pinch or double-tap zoom.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

/**
 * Stand-in for AMap's MapView (the served AMap jars render with Android-native code), a small
 * replacement for building and running here: a plain view that draws no map tiles, only a plain
 * ground with the lines and markers its AMap keeps, shows the open info window above its marker,
 * pans on drag and hands taps to its AMap.
 */
public class MapView extends FrameLayout {

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;
    private boolean resumed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Empty: the map already exists from the constructor, whereas AMap's view must get this call
     * before its map can be used.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        resumed = false;
        map.clear();
    }

    public boolean isResumed() {
        return resumed;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View window = map.infoWindow();
        Marker marker = map.infoWindowMarker();
        if (window != null && marker != null) {
            RectF icon = map.markerRect(marker);
            PointF p = map.toScreen(marker.getPosition());
            int w = window.getMeasuredWidth();
            int h = window.getMeasuredHeight();
            int l = Math.round(p.x - w / 2f);
            int t = Math.round(icon.top - h);
            window.layout(l, t, l + w, t + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.getMapType() == AMap.MAP_TYPE_SATELLITE ? 0xff5d6b4f : 0xfff2efe9);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : map.polylines()) {
            if (!line.isVisible() || line.getPoints().size() < 2) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < line.getPoints().size(); i++) {
                PointF p = map.toScreen(line.getPoints().get(i));
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker m : map.markers()) {
            if (!m.isVisible() || m.getPosition() == null) {
                continue;
            }
            RectF r = map.markerRect(m);
            PointF p = map.toScreen(m.getPosition());
            Bitmap icon = m.getIcon() != null ? m.getIcon().getBitmap(getContext()) : null;
            canvas.save();
            canvas.rotate(-m.getRotateAngle(), p.x, p.y);
            if (icon != null && !icon.isRecycled()) {
                canvas.drawBitmap(icon, r.left, r.top, paint);
            } else {
                paint.setColor(0xffe53935);
                canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 3, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop)
                        && map.getUiSettings().isScrollGesturesEnabled()) {
                    dragging = true;
                }
                if (dragging) {
                    map.dragBy(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    map.dragEnded();
                } else {
                    performClick();
                    map.tap(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.dragEnded();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Taps the map where a point is drawn (as a finger would). */
    public void tapAt(LatLng point) {
        PointF p = map.toScreen(point);
        map.tap(p.x, p.y);
    }
}
