package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceBook;

/**
 * Stand-in for AMap's location client (no positioning device here), a small replacement for
 * building and running here. The position is the system property "parking.location" as
 * "lat,lng" (default {@value #DEFAULT_LOCATION}); the value "error" reports a failed fix
 * (error code 12, no permission). City, district and address come from the nearest place in the
 * place book. Once started, a fix is reported on the main thread right away and then every
 * interval of the option, unless the option asks for a single fix.
 */
public class AMapLocationClient {

    public static final String DEFAULT_LOCATION = "30.276300,120.169000";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private AMapLocation lastKnown;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            lastKnown = location;
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (started && !option.isOnceLocation() && option.getInterval() > 0) {
                handler.postDelayed(this, option.getInterval());
            } else {
                started = false;
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastKnownLocation() {
        return lastKnown;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** Reads the position setting now. */
    static AMapLocation locate() {
        String value = System.getProperty("parking.location", DEFAULT_LOCATION).trim();
        AMapLocation location = new AMapLocation("lbs");
        String[] parts = value.split(",");
        if (parts.length != 2) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("location not available: " + value);
            return location;
        }
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("location not available: " + value);
            return location;
        }
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setAccuracy(30f);
        PlaceBook.Place near = PlaceBook.nearest(lat, lng);
        if (near != null) {
            location.setPlace(near.province, near.city, near.district, near.adcode, near.citycode,
                    near.fullAddress(), near.name);
        }
        return location;
    }
}
