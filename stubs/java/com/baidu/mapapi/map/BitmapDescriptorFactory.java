package com.baidu.mapapi.map;

/**
 * Stand-in for Baidu's BitmapDescriptorFactory (no registry serves the Baidu map SDK), a small
 * replacement for building and running here: marker images from resources.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
