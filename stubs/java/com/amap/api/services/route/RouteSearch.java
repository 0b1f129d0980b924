package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.SearchRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap's RouteSearch (the route server can't be reached here), a small replacement
 * for building and running here: a drive route is the straight line from start to end (through
 * any waypoints), cut into one step per leg, with its length in metres and a time at an urban
 * driving speed of 30 km/h.
 */
public class RouteSearch {

    /** Drive strategy: fastest and shortest, avoiding congestion (several routes in the SDK). */
    public static final int DrivingMultiStrategyFastestShortestAvoidCongestion = 10;

    /** Metres per second the stand-in drives at (30 km/h). */
    static final double SPEED = 30 / 3.6;

    private final Context context;
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
        this.context = context;
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /** Plans the drive now. */
    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) throws AMapException {
        if (query == null || query.getFromAndTo() == null || query.getFromAndTo().getFrom() == null
                || query.getFromAndTo().getTo() == null) {
            throw new AMapException(AMapException.CODE_AMAP_INVALID_PARAMS, "invalid parameters");
        }
        List<LatLonPoint> stops = new ArrayList<>();
        stops.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) {
            stops.addAll(query.getPassedByPoints());
        }
        stops.add(query.getFromAndTo().getTo());
        List<DriveStep> steps = new ArrayList<>();
        float total = 0;
        long seconds = 0;
        for (int i = 0; i + 1 < stops.size(); i++) {
            LatLonPoint a = stops.get(i);
            LatLonPoint b = stops.get(i + 1);
            float d = (float) PlaceBook.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
            // Intermediate points every ~100 m keep the drawn line and the camera fit smooth.
            int parts = Math.max(1, Math.min(50, (int) (d / 100)));
            List<LatLonPoint> line = new ArrayList<>();
            for (int k = 0; k <= parts; k++) {
                double t = (double) k / parts;
                line.add(new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * t,
                        a.getLongitude() + (b.getLongitude() - a.getLongitude()) * t));
            }
            long s = Math.round(d / SPEED);
            steps.add(new DriveStep("直行" + Math.round(d) + "米", "", d, s, line));
            total += d;
            seconds += s;
        }
        DrivePath path = new DrivePath(query.getMode(), total, seconds, steps);
        return new DriveRouteResult(query, query.getFromAndTo().getFrom(), query.getFromAndTo().getTo(),
                Collections.singletonList(path));
    }

    /** Plans the drive and answers on the main thread. */
    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        SearchRunner.answer(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                try {
                    listener.onDriveRouteSearched(calculateDriveRoute(query), AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    listener.onDriveRouteSearched(null, e.getErrorCode());
                }
            }
        });
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    /** Start and end of a route. */
    public static class FromAndTo {

        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    /** A drive to plan: ends, strategy, waypoints, areas and a road to avoid. */
    public static class DriveRouteQuery {

        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidpolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidpolygons = avoidpolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }

        public List<List<LatLonPoint>> getAvoidpolygons() {
            return avoidpolygons;
        }

        public String getAvoidRoad() {
            return avoidRoad;
        }
    }
}
