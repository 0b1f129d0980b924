package com.amap.api.services.route;

/**
 * Stand-in for AMap's BusRouteResult (the served AMap jars carry Android-native code), a small replacement
 * for building and running here. The code only names it in its route listener; the stand-in
 * plans drives only, so it holds nothing.
 */
public class BusRouteResult {
}
