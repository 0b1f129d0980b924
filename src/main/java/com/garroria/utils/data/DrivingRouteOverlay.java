/*
 * Draws one driving route on an AMap and later removes it again. The constructor converts the
 * start and end points, the two setters choose how the next addToMap call draws, and addToMap adds
 * every polyline and marker while keeping them in two lists. removeFromMap uses those lists to
 * take everything off the map. The end marker's icon comes from lotType and spaceCount, and it
 * carries spaceCount as its title and checkType as its snippet.
 */
package com.garroria.utils.data;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.garroria.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: one line through every step of the path, a marker at each
 * turn (node), and start and end markers. The end marker shows what the route leads to: lotType
 * "6" is a fuel station, "1" to "4" a parking lot (its icon tells whether spaces are free, from
 * spaceCount); checkType is the map mode the route was asked from and is kept as the end
 * marker's snippet.
 */
public class DrivingRouteOverlay {
    private final Context context;
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLng startPoint;
    private final LatLng endPoint;
    /**
     * May be null, in which case addToMap adds no through-point markers.
     */
    private final List<LatLonPoint> throughPointList;
    private final String lotType;
    private final String spaceCount;
    private final String checkType;
    private boolean nodeIconVisible = true;
    private boolean isColorfulline = true;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    /**
     * start and end are converted here, so both must be non-null; the setters called later only
     * affect drawing done by addToMap.
     */
    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPointList, String lotType, String spaceCount, String checkType) {
        this.context = context;
        this.aMap = aMap;
        this.drivePath = path;
        this.startPoint = toLatLng(start);
        this.endPoint = toLatLng(end);
        this.throughPointList = throughPointList;
        this.lotType = lotType;
        this.spaceCount = spaceCount;
        this.checkType = checkType;
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
    }

    /**
     * Colourful: each step is drawn in its own shade, so turns stand out; otherwise one colour.
     */
    public void setIsColorfulline(boolean colorful) {
        this.isColorfulline = colorful;
    }

    /**
     * Collects start, all step points and end into one list, but draws that list only in
     * single-colour mode; colourful mode draws each step's own points instead.
     */
    public void addToMap() {
        List<DriveStep> steps = drivePath.getSteps();
        List<LatLng> all = new ArrayList<>();
        all.add(startPoint);
        // The shade alternates by step index i, not by steps actually drawn, so skipping an empty
        // step can leave two neighbouring lines in the same shade.
        for (int i = 0; i < steps.size(); i++) {
            List<LatLng> stepPoints = new ArrayList<>();
            for (LatLonPoint point : steps.get(i).getPolyline()) {
                stepPoints.add(toLatLng(point));
            }
            // A step with no points gets no line and no node marker, because the marker position
            // needs stepPoints.get(0).
            if (stepPoints.isEmpty()) {
                continue;
            }
            if (isColorfulline) {
                int color = i % 2 == 0 ? Color.rgb(0x2c, 0x9e, 0xf4) : Color.rgb(0x1a, 0x7c, 0xd6);
                polylines.add(aMap.addPolyline(new PolylineOptions().addAll(stepPoints).color(color).width(18f)));
            }
            all.addAll(stepPoints);
            // The node marker sits on the step's first point and uses the default icon, with the
            // step's instruction as its title.
            if (nodeIconVisible) {
                markers.add(aMap.addMarker(new MarkerOptions().position(stepPoints.get(0))
                        .title(steps.get(i).getInstruction()).anchor(0.5f, 0.5f)));
            }
        }
        if (throughPointList != null) {
            for (LatLonPoint point : throughPointList) {
                markers.add(aMap.addMarker(new MarkerOptions().position(toLatLng(point))));
            }
        }
        all.add(endPoint);
        // Only here is the line joined to the start and end points, e.g. start, then steps A and
        // B, then end as one polyline.
        if (!isColorfulline) {
            polylines.add(aMap.addPolyline(new PolylineOptions().addAll(all).color(Color.rgb(0x2c, 0x9e, 0xf4)).width(18f)));
        }
        markers.add(aMap.addMarker(new MarkerOptions().position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location)).anchor(0.5f, 0.5f).title("起点")));
        // For example, lotType "6" always gives the fuel icon. lotType "2" with spaceCount "0",
        // null or "" gives the expired parking icon, while spaceCount "15" gives the free one.
        int endIcon;
        if ("6".equals(lotType)) {
            endIcon = R.mipmap.oil_marker;
        } else if ("0".equals(spaceCount) || spaceCount == null || spaceCount.isEmpty()) {
            endIcon = R.mipmap.parklot_expire;
        } else {
            endIcon = R.mipmap.parklot_free;
        }
        markers.add(aMap.addMarker(new MarkerOptions().position(endPoint)
                .icon(BitmapDescriptorFactory.fromResource(endIcon)).title(spaceCount).snippet(checkType)));
    }

    /**
     * Markers and polylines from repeated addToMap calls all build up in the lists, so one call
     * here removes them all. Clearing the lists afterwards lets addToMap be called again.
     */
    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        markers.clear();
        polylines.clear();
    }
}
