/*
 * Keeps the map's whole state in this object with no rendering engine behind it, so camera moves
 * take effect at once and the camera holds only a target and a zoom, unlike the AMap SDK, whose
 * native map also tilts and rotates.
 */
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.PlaceBook;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's map controller (the served AMap jars draw with Android-native code), a
 * small replacement for building and running here. It keeps the markers, lines, camera, settings
 * and listeners of its MapView, projects points to the view with the Web Mercator projection
 * (256 dp tiles), and answers taps: a tap on a marker goes to the marker listener (if that does
 * not take it, the marker's info window opens), a tap elsewhere to the map listener. Camera
 * moves report to the camera listener on the main thread once the code has returned.
 */
public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final MapView view;
    private final UiSettings uiSettings;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private LatLng target;
    private float zoom = 10f;
    private int centerX = -1;
    private int centerY = -1;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindow;

    AMap(MapView view) {
        this.view = view;
        this.uiSettings = new UiSettings(this);
        LatLng start = new LatLng(0, 0);
        for (PlaceBook.Place p : PlaceBook.all()) {
            if (p.isArea()) {
                start = new LatLng(p.lat, p.lng);
                break;
            }
        }
        this.target = start;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        redraw();
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * The flag is stored and the view redrawn, but nothing here draws traffic, unlike AMap, which
     * overlays live traffic on the map when this is on.
     */
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        redraw();
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * The flag is only stored: no location is sought and no position dot is drawn, unlike AMap,
     * which shows the device location when this is on.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** The view pixel the camera target is drawn at (default: the middle of the view). */
    public void setPointToCenter(int x, int y) {
        centerX = x;
        centerY = y;
        redraw();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        redraw();
        return marker;
    }

    /** Adds the markers; with moveToCenter the camera then fits them all. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        com.amap.api.maps.model.LatLngBounds.Builder bounds = new com.amap.api.maps.model.LatLngBounds.Builder();
        for (MarkerOptions o : options) {
            added.add(addMarker(o));
            if (o.getPosition() != null) {
                bounds.include(o.getPosition());
            }
        }
        if (moveToCenter && !added.isEmpty()) {
            moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0));
        }
        return added;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(this, options);
        polylines.add(line);
        redraw();
        return line;
    }

    /** The markers the map holds (visible or not), oldest first. */
    public List<Marker> getMapScreenMarkers() {
        // The view's bounds are not checked, whereas AMap returns only the markers that lie inside
        // the visible area of the map.
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Removes every marker and line and closes the info window. */
    public void clear() {
        closeInfoWindow();
        markers.clear();
        polylines.clear();
        redraw();
    }

    public CameraPosition getCameraPosition() {
        // Tilt and bearing are always 0 here, since the camera keeps only target and zoom, while
        // the SDK's camera can also be tilted and turned.
        return new CameraPosition(target, zoom, 0, 0);
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition before = getCameraPosition();
        apply(update);
        CameraPosition after = getCameraPosition();
        if (!after.equals(before)) {
            redraw();
            reportCameraChange(after, true);
        }
    }

    /** Moves like moveCamera; the stand-in does not draw the frames in between. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private void apply(CameraUpdate u) {
        if (u.bounds != null) {
            if (u.bounds.southwest == null) {
                return;
            }
            int w = view.getWidth();
            int h = view.getHeight();
            double sx = mercX(u.bounds.southwest.longitude);
            double ex = mercX(u.bounds.northeast.longitude);
            double sy = mercY(u.bounds.northeast.latitude);
            double ey = mercY(u.bounds.southwest.latitude);
            double midX = (sx + ex) / 2;
            double midY = (sy + ey) / 2;
            int availW = w - u.paddingLeft - u.paddingRight;
            int availH = h - u.paddingTop - u.paddingBottom;
            if (availW > 0 && availH > 0) {
                double unit = tile();
                double zx = ex - sx > 0 ? log2(availW / ((ex - sx) * unit)) : MAX_ZOOM;
                double zy = ey - sy > 0 ? log2(availH / ((ey - sy) * unit)) : MAX_ZOOM;
                zoom = clampZoom((float) Math.min(zx, zy));
                // The box's middle goes to the middle of the padded area, not of the view.
                double world = worldSize();
                double dx = (u.paddingLeft + (w - u.paddingRight)) / 2.0 - centerX();
                double dy = (u.paddingTop + (h - u.paddingBottom)) / 2.0 - centerY();
                target = fromMerc(midX - dx / world, midY - dy / world);
            } else {
                target = fromMerc(midX, midY);
            }
            return;
        }
        if (u.target != null) {
            target = u.target;
        }
        if (u.zoom != null) {
            zoom = clampZoom(u.zoom);
        }
    }

    private void reportCameraChange(final CameraPosition position, final boolean finished) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(position);
                    if (finished) {
                        cameraChangeListener.onCameraChangeFinish(position);
                    }
                }
            }
        });
    }

    // ---- drag and tap, called by MapView ----

    void dragBy(float dx, float dy) {
        double world = worldSize();
        target = fromMerc(mercX(target.longitude) - dx / world, mercY(target.latitude) - dy / world);
        redraw();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(getCameraPosition());
        }
    }

    void dragEnded() {
        reportCameraChange(getCameraPosition(), true);
    }

    /** Answers a tap at a view pixel. */
    void tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (m.isVisible() && markerRect(m).contains(x, y)) {
                if (markerClickListener != null && markerClickListener.onMarkerClick(m)) {
                    return;
                }
                if (infoWindowAdapter != null || m.getTitle() != null) {
                    showInfoWindow(m);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    // ---- info window ----

    public void showInfoWindow(Marker marker) {
        if (!markers.contains(marker) || !marker.isVisible()) {
            return;
        }
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                View contents = infoWindowAdapter.getInfoContents(marker);
                if (contents != null) {
                    FrameLayout frame = new FrameLayout(view.getContext());
                    frame.setBackgroundColor(Color.WHITE);
                    frame.addView(contents);
                    window = frame;
                }
            }
        }
        if (window == null && marker.getTitle() != null) {
            LinearLayout box = new LinearLayout(view.getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            TextView title = new TextView(view.getContext());
            title.setText(marker.getTitle());
            box.addView(title);
            if (marker.getSnippet() != null) {
                TextView snippet = new TextView(view.getContext());
                snippet.setText(marker.getSnippet());
                box.addView(snippet);
            }
            window = box;
        }
        if (window == null) {
            return;
        }
        closeInfoWindow();
        infoWindowMarker = marker;
        infoWindow = window;
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        view.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void hideInfoWindow(Marker marker) {
        if (infoWindowMarker == marker) {
            closeInfoWindow();
        }
    }

    public boolean isInfoWindowShown(Marker marker) {
        return infoWindowMarker == marker && infoWindow != null;
    }

    private void closeInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow);
        }
        infoWindow = null;
        infoWindowMarker = null;
    }

    View infoWindow() {
        return infoWindow;
    }

    Marker infoWindowMarker() {
        return infoWindowMarker;
    }

    /** Removes a marker or a line. */
    public void removeOverlay(Object overlay) {
        if (overlay == infoWindowMarker) {
            closeInfoWindow();
        }
        markers.remove(overlay);
        polylines.remove(overlay);
        redraw();
    }

    public void redraw() {
        view.invalidate();
        view.requestLayout();
    }

    List<Marker> markers() {
        return markers;
    }

    List<Polyline> polylines() {
        return polylines;
    }

    // ---- projection ----

    /** The view pixel a point is drawn at. */
    public PointF toScreen(LatLng p) {
        double world = worldSize();
        float x = (float) ((mercX(p.longitude) - mercX(target.longitude)) * world + centerX());
        float y = (float) ((mercY(p.latitude) - mercY(target.latitude)) * world + centerY());
        return new PointF(x, y);
    }

    /** The point drawn at a view pixel. */
    public LatLng fromScreen(float x, float y) {
        double world = worldSize();
        return fromMerc(mercX(target.longitude) + (x - centerX()) / world,
                mercY(target.latitude) + (y - centerY()) / world);
    }

    /** The area a marker's icon covers on the view. */
    RectF markerRect(Marker m) {
        PointF p = toScreen(m.getPosition());
        Bitmap icon = m.getIcon() != null ? m.getIcon().getBitmap(view.getContext()) : null;
        float w = icon != null ? icon.getWidth() : 24 * density();
        float h = icon != null ? icon.getHeight() : 24 * density();
        float left = p.x - w * m.getAnchorU();
        float top = p.y - h * m.getAnchorV();
        return new RectF(left, top, left + w, top + h);
    }

    private float centerX() {
        return centerX >= 0 ? centerX : view.getWidth() / 2f;
    }

    private float centerY() {
        return centerY >= 0 ? centerY : view.getHeight() / 2f;
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private double tile() {
        return 256 * density();
    }

    private double worldSize() {
        return tile() * Math.pow(2, zoom);
    }

    private static float clampZoom(float z) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    private static double mercX(double lng) {
        return (lng + 180.0) / 360.0;
    }

    private static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private static LatLng fromMerc(double x, double y) {
        double lng = x * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, lng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        /** True when the click was handled, so the map does not open the info window. */
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
