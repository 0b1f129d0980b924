package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceBook;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu's map controller (no registry serves the Baidu map SDK), a small replacement
 * for building and running here: keeps the overlays, the map status and the status listener of
 * its MapView. A status change reports start, change and finish to the listener on the main
 * thread once the code has returned. The map starts over the first city of the place book.
 */
public class BaiduMap {

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status;
    private OnMapStatusChangeListener statusListener;
    private boolean trafficEnabled;

    BaiduMap(MapView view) {
        this.view = view;
        LatLng start = new LatLng(0, 0);
        for (PlaceBook.Place p : PlaceBook.all()) {
            if (p.isArea()) {
                start = new LatLng(p.lat, p.lng);
                break;
            }
        }
        status = new MapStatus(start, 12f);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.build(this);
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.invalidate();
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    /** The traffic layer is only a flag here: this stand-in has no traffic data to draw. */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus next = new MapStatus(update.status.target != null ? update.status.target : status.target,
                update.status.zoom >= 0 ? Math.max(3f, Math.min(21f, update.status.zoom)) : status.zoom);
        if (next.equals(status)) {
            return;
        }
        status = next;
        view.invalidate();
        final MapStatus reported = next;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (statusListener != null) {
                    statusListener.onMapStatusChangeStart(reported);
                    statusListener.onMapStatusChange(reported);
                    statusListener.onMapStatusChangeFinish(reported);
                }
            }
        });
    }

    /** Moves like setMapStatus; the stand-in does not draw the frames in between. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    OnMapStatusChangeListener statusListener() {
        return statusListener;
    }

    List<Overlay> overlays() {
        return overlays;
    }

    void setStatusQuietly(MapStatus status) {
        this.status = status;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
