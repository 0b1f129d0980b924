package com.baidu.mapapi.map.offline;

/**
 * Stand-in for Baidu's MKOfflineMapListener (no registry serves the Baidu map SDK), a small
 * replacement for building and running here.
 */
public interface MKOfflineMapListener {
    void onGetOfflineMapState(int type, int state);
}
