/*
 * A touch-driven view that owns its BaiduMap, repaints the markers around the map's centre, and
 * turns drags into centre moves that it reports straight to the map's status listener.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for Baidu's MapView (no registry serves the Baidu map SDK; its renderer is native
 * code), a small replacement for building and running here: a plain view that draws no tiles,
 * only a plain ground with its map's markers (Web Mercator, 256 dp tiles), and pans on drag,
 * reporting the status change to the map's listener.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map;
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
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls only set a flag here, and onDestroy also clears the overlays; in
     * Baidu's MapView they also pause, resume and release its native map rendering.
     */
    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        map.clear();
    }

    public boolean isResumed() {
        return resumed;
    }

    private double worldSize() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.getMapStatus().zoom);
    }

    private static double mercX(double lng) {
        return (lng + 180.0) / 360.0;
    }

    private static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xfff5f3f0);
        LatLng t = map.getMapStatus().target;
        double world = worldSize();
        for (Overlay o : map.overlays()) {
            if (!(o instanceof Marker)) {
                continue;
            }
            Marker m = (Marker) o;
            float x = (float) ((mercX(m.getPosition().longitude) - mercX(t.longitude)) * world + getWidth() / 2f);
            float y = (float) ((mercY(m.getPosition().latitude) - mercY(t.latitude)) * world + getHeight() / 2f);
            Bitmap icon = m.getIcon() != null ? m.getIcon().getBitmap(getContext()) : null;
            if (icon != null && !icon.isRecycled()) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), paint);
            } else {
                paint.setColor(0xff3385ff);
                canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }

    /**
     * Only one-finger panning is handled; this stub has no pinch or double-tap zoom, which Baidu's
     * MapView offers by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop)) {
                    dragging = true;
                    if (map.statusListener() != null) {
                        map.statusListener().onMapStatusChangeStart(map.getMapStatus());
                    }
                }
                if (dragging) {
                    MapStatus s = map.getMapStatus();
                    double world = worldSize();
                    double x = mercX(s.target.longitude) - (event.getX() - lastX) / world;
                    double y = mercY(s.target.latitude) - (event.getY() - lastY) / world;
                    LatLng moved = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360.0 - 180.0);
                    map.setStatusQuietly(new MapStatus(moved, s.zoom));
                    invalidate();
                    if (map.statusListener() != null) {
                        map.statusListener().onMapStatusChange(map.getMapStatus());
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (map.statusListener() != null) {
                        map.statusListener().onMapStatusChangeFinish(map.getMapStatus());
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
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
}
