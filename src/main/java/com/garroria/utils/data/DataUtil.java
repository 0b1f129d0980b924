package com.garroria.utils.data;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.garroria.HomeApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 通用数据工具类: request signing, unit conversion, input checks, dates, keyboard and app checks.
 */
public class DataUtil {

    /**
     * The key the app and the server share for signing requests (see getSignMap).
     */
    static final String SIGN_KEY = "garroria-app-sign";

    /**
     * The AES key (16 bytes) with which the server sends the user's pay password (see decrypt).
     */
    static final String PASS_KEY = "garroria-paykey1";

    /*
     * 参数签名 (the server checks it the same way):
     *   1. the caller's parameters are copied; a null value is sent as "";
     *   2. "timePoint" = the current time in seconds (System.currentTimeMillis() / 1000) is added;
     *   3. the pairs are sorted by key (String order, as a TreeMap keeps them) and joined as
     *      k1=v1&k2=v2&…&timePoint=…, values as they are (not URL-encoded);
     *   4. "&key=" + SIGN_KEY is appended and the MD5 of the UTF-8 bytes, as 32 lower-case hex
     *      digits, is added as "sign".
     * The returned map (the caller's pairs + timePoint + sign) is what goes out as query parameters;
     * the server recomputes step 3–4 over every parameter but "sign" and compares.
     */
    public static Map<String, String> getSignMap(TreeMap<String, String> params) {
        TreeMap<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            signed.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        signed.put("timePoint", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder link = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            if (link.length() > 0) {
                link.append('&');
            }
            link.append(entry.getKey()).append('=').append(entry.getValue());
        }
        link.append("&key=").append(SIGN_KEY);
        signed.put("sign", md5(link.toString()));
        return signed;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The pay password the server sends is AES/ECB/PKCS5Padding with PASS_KEY, Base64-encoded.
     * An unreadable value gives "", which matches no entered password.
     */
    public static String decrypt(String encrypted) {
        if (TextUtils.isEmpty(encrypted)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PASS_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * dp → px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, double dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp → px as Android computes dimensions (truncated).
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Registers a receiver that only this app's own broadcasts reach (such as the "RECHARGE" pay
     * result). API 33 and later take the not-exported flag; earlier versions have no flags argument.
     */
    public static void registerAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 是否已登录: true when a user id and a login identifier are stored ("Home" preferences).
     * Callers that get false open the login themselves or skip the request.
     */
    public static boolean startLoginActivity() {
        SharedPreferences sp = HomeApplication.getInstance().getApplicationContext()
                .getSharedPreferences("Home", Context.MODE_PRIVATE);
        return !TextUtils.isEmpty(sp.getString("USER_ID", "")) && !TextUtils.isEmpty(sp.getString("LOGIN_IND", ""));
    }

    /**
     * A server answer bean arrived (is not null).
     */
    public static boolean startObjectActivity(Object obj) {
        return obj != null;
    }

    /**
     * 手机号: 11 digits, starting with 1 and a second digit 3–9.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    }

    /**
     * 金额格式化: two decimals ("12.5" → "12.50"); a value that is no number is returned as it is.
     */
    public static String getForMateMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0.00";
        }
        try {
            return new DecimalFormat("0.00").format(Double.parseDouble(money));
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /**
     * Date → "yyyy-MM-dd".
     */
    public static String formatTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd" → Date; null when the text is no such date.
     */
    public static Date formatTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The time from now to end as {days, hours, minutes} (negative when end has passed).
     */
    public static String[] getDatePoor(Date endDate, Date nowDate) {
        long diff = endDate.getTime() - nowDate.getTime();
        long day = diff / (1000L * 60 * 60 * 24);
        long hour = diff % (1000L * 60 * 60 * 24) / (1000L * 60 * 60);
        long min = diff % (1000L * 60 * 60) / (1000L * 60);
        return new String[]{String.valueOf(day), String.valueOf(hour), String.valueOf(min)};
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time shown in the given pattern; the text itself when it does not
     * parse.
     */
    public static String getTime(String time, String pattern) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        } catch (ParseException | NullPointerException e) {
            return time == null ? "" : time;
        }
    }

    /**
     * Calendar days from createTime to sysTime (both "yyyy-MM-dd HH:mm:ss"): 0 = the same day,
     * 1 = the day before; -1 when either does not parse.
     */
    public static int getDateDays(String sysTime, String createTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Calendar sys = dayStart(format.parse(sysTime));
            Calendar create = dayStart(format.parse(createTime));
            return (int) Math.round((sys.getTimeInMillis() - create.getTimeInMillis()) / (1000.0 * 60 * 60 * 24));
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    private static Calendar dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The link with the parameters appended as a query (values URL-encoded).
     */
    public static String splitParams(String link, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return link;
        }
        StringBuilder url = new StringBuilder(link);
        url.append(link.contains("?") ? '&' : '?');
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!first) {
                url.append('&');
            }
            first = false;
            try {
                url.append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return url.toString();
    }

    /**
     * A JSON array text → list of the given bean.
     */
    public static <T> List<T> jsonToArrayList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        Gson gson = new Gson();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }

    /**
     * The content with every occurrence of the key words coloured.
     */
    public static SpannableString matcherSearchText(String content, String keyWords, Context context) {
        SpannableString spannable = new SpannableString(content);
        Matcher matcher = Pattern.compile(Pattern.quote(keyWords)).matcher(content);
        while (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#31DCAD")),
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static void closeKeyBord(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void openKeyBord(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Focuses the field, puts the cursor at its end and opens the keyboard.
     */
    public static void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hands the focus to the field (tapping its label) and opens the keyboard.
     */
    public static void getFocusable(EditText editText, Activity activity) {
        openKeyBord(activity, editText);
        editText.setSelection(editText.getText().length());
    }

    /**
     * The field takes input only from the app's own keyboard: the system keyboard stays closed.
     */
    public static void disableShowSoftInput(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * The label over a field shows only while the field is empty.
     */
    public static void setVisibe(EditText editText, TextView textView) {
        textView.setVisibility(editText.getText().length() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 网络是否可用
     */
    public static boolean setNet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNotificationEnabled(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.areNotificationsEnabled();
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The version code of the installed package; 0 when it is not installed.
     */
    @SuppressWarnings("deprecation")
    public static int getAppVersionInt(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * This app's version name; "" when it can't be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 去应用市场评分: opens the package's page in a market app, or on the web when there is none.
     */
    public static void launchAppDetail(Context context, String appPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPkg));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 导航: drives from start (null = the current position) to end in the AMap app; without it,
     * opens AMap's navigation page in the browser.
     */
    public static void startToLocation(Poi start, List<Poi> wayPoints, Poi end, Context context) {
        StringBuilder app = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(context.getPackageName());
        StringBuilder web = new StringBuilder("https://uri.amap.com/navigation?");
        if (start != null && start.getCoordinate() != null) {
            app.append("&slat=").append(start.getCoordinate().latitude)
                    .append("&slon=").append(start.getCoordinate().longitude)
                    .append("&sname=").append(encode(start.getName()));
            web.append("from=").append(start.getCoordinate().longitude).append(',')
                    .append(start.getCoordinate().latitude).append(',').append(encode(start.getName())).append('&');
        }
        app.append("&dlat=").append(end.getCoordinate().latitude)
                .append("&dlon=").append(end.getCoordinate().longitude)
                .append("&dname=").append(encode(end.getName()))
                .append("&dev=0&t=0");
        web.append("to=").append(end.getCoordinate().longitude).append(',')
                .append(end.getCoordinate().latitude).append(',').append(encode(end.getName()))
                .append("&mode=car&src=").append(context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.toString()));
        intent.setPackage("com.autonavi.minimap");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isInstalled(context, "com.autonavi.minimap")) {
            context.startActivity(intent);
        } else {
            Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(web.toString()));
            browser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(browser);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "无法打开导航", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 逆地理编码: asks for the address at the point (200 m around); the answer comes to the
     * search's listener.
     */
    public static void rungeocoder(LatLonPoint latLonPoint, GeocodeSearch geocoderSearch) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }
}
