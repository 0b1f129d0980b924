/*
 * Stores and reads per-user fingerprint settings, user login identifiers and parking lot entries
 * in the local SQLite database opened through SQLiteDbHelper. Each method gets the writable
 * database from the helper, runs one query, insert, update or delete, and maps cursor rows to or
 * from bean objects. Single-row lookups return a new bean whose fields stay unset when nothing
 * matches, and inseterFinger uses that to choose between update and insert. Parking lot reads keep
 * only rows whose user_id equals the id that Loading.getUserId returns for the stored context.
 */
package com.garroria.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.garroria.bean.Finger;
import com.garroria.bean.LoginBean;
import com.garroria.bean.SearchBean;
import com.garroria.utils.data.Loading;

import java.util.ArrayList;
import java.util.List;

public class DbManager {
    Context context;


    private SQLiteDbHelper helper;
    private SQLiteDatabase db;

    public DbManager(Context context) {
        this.context = context;
        // Opening the database here runs the helper's onCreate on first use, so all three tables
        // exist before any method below runs; later getWritableDatabase calls return the database
        // that is already open.
        helper = new SQLiteDbHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * 查询指纹数据
     */
    public List<Finger> queryFingersAll() {
        ArrayList<Finger> fingers = new ArrayList<>();
        // Reads every row with no filter, so the list holds the flags of all users; an empty table
        // gives an empty list.
        Cursor c = helper.getWritableDatabase().rawQuery("select * from finger", null);
        while (c.moveToNext()) {
            Finger finger = new Finger();
            finger.setUserId(c.getString(c.getColumnIndex("user_id")));
            // is_openfinger is an integer column but the bean keeps the flag as text, so 1 becomes
            // "1".
            finger.setIsFinger("" + c.getInt(c.getColumnIndex("is_openfinger")));
            fingers.add(finger);
        }
        c.close();
        return fingers;
    }
    /**
     * 查询指纹数据
     */
    public Finger queryFingers(String userId) {
        // If several rows share the user id, only the first is used.
        Cursor cursor = helper.getWritableDatabase().query(helper.TABLE_FINGER, null, "user_id=?", new String[]{userId}, null, null, null);
        // Created before the lookup so the caller always gets a non-null object; with no match its
        // fields keep their defaults, and inseterFinger checks that through getUserId.
        Finger finger = new Finger();
        if (cursor.moveToNext()) {
            finger.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
            finger.setIsFinger("" + cursor.getInt(cursor.getColumnIndex("is_openfinger")));
        }
        cursor.close();
        return finger;
    }

    /**
     * 查询用户数据
     */
    public LoginBean.DataBean queryUser(String userId) {
        Cursor cursor = helper.getWritableDatabase().query("user", null, "user_id=?", new String[]{userId}, null, null, null);
        // As in queryFingers, a user that is not stored yields an empty bean rather than null.
        LoginBean.DataBean finger = new LoginBean.DataBean();
        if (cursor.moveToNext()) {
            finger.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
            finger.setLoginIdentifier("" + cursor.getString(cursor.getColumnIndex("loginIdentifier")));
        }
        cursor.close();
        return finger;
    }


    /**
     * 保存数据
     */
    public void inseterFinger(Finger finger) {
        // Works as an upsert: an existing row for this user id is updated in place, otherwise a
        // new row is inserted. When rows are written only through this method, the table keeps one
        // row per user.
        if (queryFingers(finger.getUserId()).getUserId() != null) {
            updateFinger(finger);
        } else {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("user_id", finger.getUserId());
            // The text flag goes into an integer column; SQLite's type affinity stores numeric
            // text such as "1" as the integer 1.
            values.put("is_openfinger", finger.getIsFinger());
            db.insert(helper.TABLE_FINGER, null, values);
        }
    }


    /**
     * 保存用户数据
     */
    public void inseterUser(LoginBean.DataBean dataBean) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_id", dataBean.getUserId() + "");
        values.put("loginIdentifier", dataBean.getLoginIdentifier());
        // There is no existence check, so each call adds another row even when the user id is
        // already stored; updateUser or deleteUserAll change or clear existing rows.
        db.insert("user", null, values);
    }


    /**
     * 保存数据
     */
    public void updateFinger(Finger finger) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_id", finger.getUserId());
        values.put("is_openfinger", finger.getIsFinger());
        // Rewrites every row with this user id; if none exists, nothing is written, so a first
        // save must go through inseterFinger.
        db.update(helper.TABLE_FINGER, values, "user_id=?", new String[]{finger.getUserId()});
    }


    /**
     * 保存数据
     */
    public void updateUser(LoginBean.DataBean finger) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_id", finger.getUserId());
        values.put("loginIdentifier", finger.getLoginIdentifier());
        // The id is turned into text with + "" to fit the string selection argument; when no row
        // matches, nothing changes.
        db.update("user", values, "user_id=?", new String[]{finger.getUserId() + ""});
    }


    /**
     * 删除数据
     */
    public void deleteFinger(String userid) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete(helper.TABLE_FINGER, "user_id = ?", new String[]{userid});
    }

    /**
     * 删除数据
     */
    public void deleteFingerAll() {
        // Clears the rows of all users, while the table itself stays.
        helper.getWritableDatabase().execSQL("delete from finger");

    }

    /**
     * 删除数据
     */
    public void deleteUserAll() {
        helper.getWritableDatabase().execSQL("delete from user");
    }

























    /**
     * 查询停车场数据
     */
    public List<SearchBean.DataBean.LotListBean> queryPklotAll() {
        ArrayList<SearchBean.DataBean.LotListBean> fingers = new ArrayList<>();
        // Loads all rows and leaves the per-user filtering to the Java check below, not to the
        // SQL.
        Cursor c = helper.getWritableDatabase().rawQuery("select * from pklot", null);
        while (c.moveToNext()) {
            // user_id is declared not null in the schema, so the equals call below always has a
            // value to compare.
            String user_id = c.getString(c.getColumnIndex("user_id"));
            // only rows belonging to the logged-in user
            if (user_id.equals(Loading.getUserId(context))) {
                SearchBean.DataBean.LotListBean finger = new SearchBean.DataBean.LotListBean();
                finger.setUserId(c.getString(c.getColumnIndex("user_id")));
                finger.setAddress(c.getString(c.getColumnIndex("address")));
                finger.setLat(c.getString(c.getColumnIndex("lat")));
                finger.setLng(c.getString(c.getColumnIndex("lng")));
                finger.setName(c.getString(c.getColumnIndex("name")));
                finger.setUid(c.getString(c.getColumnIndex("u_id")));
                fingers.add(finger);
            }

        }
        c.close();
        return fingers;
    }
    /**
     * 删除停车场数据
     */
    public void deletePklot(String userid) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Removes every parking lot row of that user, not a single lot.
        db.delete("pklot", "user_id = ?", new String[]{userid});
    }
    /**
     * 保存停车场数据
     */
    public void inseterPklot(SearchBean.DataBean.LotListBean finger) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_id", finger.getUserId());
        values.put("address", finger.getAddress());
        values.put("name", finger.getName());
        values.put("lat", finger.getLat());
        values.put("lng", finger.getLng());
        values.put("u_id", finger.getUid());
        values.put("lot_id", finger.getId()+"");
        values.put("status", finger.getStatus()+"");
        db.insert("pklot", null, values);
    }

    /**
     * 查询停车场数据
     */
    public SearchBean.DataBean.LotListBean queryPklot(String userId) {
        // Only the first row for the user is mapped, although queryPklotAll shows that a user can
        // have several.
        Cursor cursor = helper.getWritableDatabase().query("pklot", null, "user_id=?", new String[]{userId}, null, null, null);
        SearchBean.DataBean.LotListBean finger = new SearchBean.DataBean.LotListBean();

        if (cursor.moveToNext()) {
            finger.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
            finger.setAddress(cursor.getString(cursor.getColumnIndex("address")));
            finger.setLat(cursor.getString(cursor.getColumnIndex("lat")));
            finger.setLng(cursor.getString(cursor.getColumnIndex("lng")));
            finger.setName(cursor.getString(cursor.getColumnIndex("name")));
            finger.setUid(cursor.getString(cursor.getColumnIndex("u_id")));

            // Logs each column name of the result at error level under the tag "000"; this does
            // not affect the returned bean.
            for (int i = 0; i < cursor.getColumnNames().length; i++) {
                Log.e("000",cursor.getColumnNames()[i]);
            }



        }
        cursor.close();
        return finger;
    }


}
