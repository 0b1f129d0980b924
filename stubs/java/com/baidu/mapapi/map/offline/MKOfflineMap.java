package com.baidu.mapapi.map.offline;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceBook;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Baidu's MKOfflineMap (no registry serves the Baidu map SDK), a small replacement
 * for building and running here. The offline cities are the cities of the place book, with their
 * area code (citycode without the leading 0) as id. The stand-in renderer draws no tiles, so a
 * started city has nothing to fetch: start reports it complete to the listener
 * (type {@value #TYPE_DOWNLOAD_UPDATE}, state = city id) on the main thread.
 */
public class MKOfflineMap {

    public static final int TYPE_DOWNLOAD_UPDATE = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Integer> paused = new HashSet<>();
    private final Set<Integer> done = new HashSet<>();
    private MKOfflineMapListener listener;

    public boolean init(MKOfflineMapListener listener) {
        this.listener = listener;
        return true;
    }

    public ArrayList<MKOLSearchRecord> getOfflineCityList() {
        ArrayList<MKOLSearchRecord> list = new ArrayList<>();
        for (PlaceBook.Place p : PlaceBook.all()) {
            if ("城市".equals(p.type)) {
                MKOLSearchRecord r = new MKOLSearchRecord();
                r.cityID = Integer.parseInt(p.citycode);
                r.cityName = p.name;
                r.cityType = 1;
                list.add(r);
            }
        }
        return list;
    }

    /** The cities whose name starts with the given name ("杭州" finds 杭州市). */
    public ArrayList<MKOLSearchRecord> searchCity(String name) {
        ArrayList<MKOLSearchRecord> found = new ArrayList<>();
        for (MKOLSearchRecord r : getOfflineCityList()) {
            if (name != null && !name.isEmpty() && r.cityName.startsWith(name)) {
                found.add(r);
            }
        }
        return found;
    }

    /** The ids of the cities fetched so far. */
    public ArrayList<Integer> getAllUpdateInfo() {
        return new ArrayList<>(done);
    }

    public boolean start(final int cityId) {
        boolean known = false;
        for (MKOLSearchRecord r : getOfflineCityList()) {
            known |= r.cityID == cityId;
        }
        if (!known) {
            return false;
        }
        paused.remove(cityId);
        done.add(cityId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetOfflineMapState(TYPE_DOWNLOAD_UPDATE, cityId);
                }
            }
        });
        return true;
    }

    public boolean pause(int cityId) {
        return !done.contains(cityId) && paused.add(cityId);
    }

    /** Releases the module: its listener hears no more reports. */
    public void destroy() {
        listener = null;
    }
}
