package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's GeocodeResult (the served AMap jars carry Android-native code), a small
 * replacement for building and running here. The code only names it in its listener; forward
 * geocoding is never asked for, so it holds nothing.
 */
public class GeocodeResult {
}
