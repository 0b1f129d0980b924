package com.welvevia.inpark.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers of the older screens: sizes, network, times, texts, images and the lock reports
 * kept while the network was down.
 */
public class InparkUtils {

    /** Where a lock report that could not be sent waits, one per order (keyed by order id). */
    private static final String LOCK_DATA = "lock_data";
    /** Bitmaps for upload are scaled down until their longer side is at most this many pixels. */
    private static final int MAX_IMAGE_SIDE = 800;

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetWorkUtils.isNetworkAvailable(context);
    }

    /** A number of minutes as hours and minutes, e.g. 90 → "1小时30分钟", 45 → "45分钟". */
    public static String minConvertHourMin(Double minutes) {
        long total = minutes == null ? 0 : Math.round(minutes);
        long hours = total / 60;
        long mins = total % 60;
        if (hours == 0) {
            return mins + "分钟";
        }
        return hours + "小时" + mins + "分钟";
    }

    /**
     * Full-width characters made half-width (the ideographic space becomes a plain space), so a
     * mixed text wraps evenly in a TextView.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 0xFEE0);
            }
        }
        return new String(c);
    }

    /**
     * Keeps a lock or unlock report (type "1" = locked, otherwise unlocked) of an order that could
     * not reach the server, to be sent later.
     */
    public static void saveLockData(Context context, String userId, String loginIdentifier, String spaceId,
                                    String type, String status, String power, String orderId) {
        JSONObject report = new JSONObject();
        try {
            report.put("userId", userId);
            report.put("loginIdentifier", loginIdentifier);
            report.put("spaceId", spaceId);
            report.put("type", type);
            report.put("status", status);
            report.put("power", power);
            report.put("orderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        lockData(context).edit().putString(orderId, report.toString()).apply();
    }

    /**
     * Drops the kept report of that order once the server has it: kind 2 = a lock report
     * (type "1"), kind 1 = an unlock report. A report of the other kind stays.
     */
    public static void clearLockData(Context context, String orderId, int kind) {
        SharedPreferences preferences = lockData(context);
        String saved = preferences.getString(orderId, null);
        if (saved == null) {
            return;
        }
        try {
            boolean lockReport = "1".equals(new JSONObject(saved).optString("type"));
            if ((kind == 2) != lockReport) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        preferences.edit().remove(orderId).apply();
    }

    private static SharedPreferences lockData(Context context) {
        return context.getSharedPreferences(LOCK_DATA, Context.MODE_PRIVATE);
    }

    /** The bitmap scaled down (keeping its shape) until its longer side fits MAX_IMAGE_SIDE. */
    public static Bitmap compressScale(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int longer = Math.max(width, height);
        if (longer <= MAX_IMAGE_SIDE) {
            return image;
        }
        float scale = (float) MAX_IMAGE_SIDE / longer;
        return Bitmap.createScaledBitmap(image, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    /** A picked day as "yyyy-MM-dd". */
    public static String formatTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** A server time "yyyy-MM-dd HH:mm:ss" in seconds since 1970; 0 when it can't be read. */
    public static long formatTimeToLong(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** A day "yyyy-MM-dd" (as formatTime writes it) in milliseconds since 1970; 0 when it can't be read. */
    public static long formatTimeToLong2(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The app's version number (versionCode), which the server's versionInt is compared with. */
    public static int getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** A JSON array of objects read into a list of clazz. */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
