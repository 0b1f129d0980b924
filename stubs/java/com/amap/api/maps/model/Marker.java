/*
 * Reads a marker's options once when it is made; afterwards only position, rotation, visibility
 * and the tied object change, the first three asking the owning map to redraw, while info-window
 * and removal calls go to that map.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * Stand-in for AMap's Marker (the served AMap jars carry Android-native code), a small replacement
 * for building and running here: a marker the map keeps and draws, with the object the code ties
 * to it and its info window.
 */
public final class Marker {

    private static int nextId = 1;

    private final AMap map;
    private final String id;
    private LatLng position;
    private final BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private final boolean draggable;
    private final String title;
    private final String snippet;
    private Object object;
    private float rotateAngle;
    private boolean visible = true;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.id = "Marker" + (nextId++);
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.draggable = options.isDraggable();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        map.redraw();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    /** Turns the icon about its anchor, in degrees. */
    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        map.redraw();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            hideInfoWindow();
        }
        map.redraw();
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
