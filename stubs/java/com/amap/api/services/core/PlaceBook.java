package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the stand-in for AMap's search services (no map server can be reached here), a small
 * replacement for building and running here: the place book that the search, geocoding, district
 * and location stand-ins (AMap and Baidu) answer from. It reads stubs/places.tsv from the class
 * path: one place a line with id, name, type, address, province, city, district, adcode, citycode,
 * latitude and longitude.
 */
public final class PlaceBook {

    /** One line of the place book. */
    public static final class Place {
        public final String id;
        public final String name;
        public final String type;
        public final String address;
        public final String province;
        public final String city;
        public final String district;
        public final String adcode;
        public final String citycode;
        public final double lat;
        public final double lng;

        Place(String[] f) {
            id = f[0];
            name = f[1];
            type = f[2];
            address = f[3];
            province = f[4];
            city = f[5];
            district = f[6];
            adcode = f[7];
            citycode = f[8];
            lat = Double.parseDouble(f[9]);
            lng = Double.parseDouble(f[10]);
        }

        /** Cities and districts are areas; every other line is a place one can go to. */
        public boolean isArea() {
            return "城市".equals(type) || "区县".equals(type);
        }

        /** Address with province, city and district in front, as a geocoder formats it. */
        public String fullAddress() {
            String head = province.equals(city) ? city : province + city;
            return head + district + address;
        }
    }

    private static List<Place> places;

    private PlaceBook() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = PlaceBook.class.getResourceAsStream("/stubs/places.tsv")) {
                if (in != null) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.isEmpty() || line.startsWith("#")) {
                            continue;
                        }
                        String[] f = line.split("\t", -1);
                        if (f.length >= 11) {
                            list.add(new Place(f));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("place book stubs/places.tsv unreadable", e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8;
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** The nearest place that is not an area, or null when the book has none. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestD = Double.MAX_VALUE;
        for (Place p : all()) {
            if (p.isArea()) {
                continue;
            }
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    /** True when the place's name, type or address holds the word (an empty word matches all). */
    public static boolean matches(Place p, String word) {
        if (word == null || word.trim().isEmpty()) {
            return true;
        }
        String w = word.trim();
        return p.name.contains(w) || p.type.contains(w) || p.address.contains(w);
    }

    /** True when the place is in the city (given as "杭州", "杭州市", its adcode or citycode). */
    public static boolean inCity(Place p, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String c = city.trim();
        return p.city.equals(c) || p.city.equals(c + "市") || p.citycode.equals(c)
                || p.adcode.equals(c) || (c.length() == 6 && p.adcode.startsWith(c.substring(0, 4)) && c.endsWith("00"));
    }
}
