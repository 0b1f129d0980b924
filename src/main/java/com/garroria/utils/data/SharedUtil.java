/*
 * Static helpers that read and write one private SharedPreferences file, opened by the same name
 * in every method, so keys are shared across all callers. Writes use commit, which saves
 * synchronously on the calling thread. Missing keys read back as "", 0, 0L or false.
 */
package com.garroria.utils.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtil {
    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(
                "inpark", Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        // A null context returns "" without reading. getBoolean likewise returns false and
        // putBoolean skips the write. The remaining methods call the context directly, so they
        // need a non-null one.
        if (context == null) return "";
        SharedPreferences sp = context.getSharedPreferences(
                "inpark", Context.MODE_PRIVATE);
        return sp.getString(key, "");

    }
    public static void putInt(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(
                "inpark", Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(
                "inpark", Context.MODE_PRIVATE);
        return sp.getInt(key,0);

    }

    /**
     * Only reads; the long must be stored under the same file name by other code, and a key
     * holding another type makes getLong throw ClassCastException.
     */
    public static long getSpLong(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(
                "inpark", Context.MODE_PRIVATE);
        return sp.getLong(key, 0);
    }

    public static boolean  getBoolean(Context mContext, String field) {
        boolean data = false;
        if (mContext != null) {
            SharedPreferences sp = mContext.getSharedPreferences(
                    "inpark", Context.MODE_PRIVATE);
            data =sp.getBoolean(field,false);
        }

        return data;
    }

    public static void putBoolean(Context mContext, String field, Boolean data) {
        if (mContext == null) {
        } else {
            SharedPreferences sp = mContext.getSharedPreferences(
                    "inpark", Context.MODE_PRIVATE);
            // data is a Boolean unboxed for putBoolean, so passing null throws
            // NullPointerException.
            sp.edit().putBoolean(field, data).commit();
        }
    }
    /**
     * 清空保存的数据
     *
     * @param context
     */
    public static void clearData(Context context) {

        SharedPreferences sp = context.getSharedPreferences(
                "inpark", Context.MODE_PRIVATE);
        // Removes every key in the file, including keys written by other code that opens the same
        // file name.
        sp.edit().clear().commit();
    }
}
