/*
 * Keeps a separate list of parking lots in its own database, inparSearchSDK.db, through
 * SearchSQLiteDbHelper. The methods follow the pattern of DbManager's parking lot methods but also
 * store a lot id and a search status. Both numbers are written as text and parsed back to int on
 * read, and empty text reads as 0. queryPklotAll filters rows by the user id from
 * Loading.getUserId, while queryPklot looks up a single row by u_id.
 */
package com.garroria.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garroria.bean.SearchBean;
import com.garroria.utils.data.Loading;

import java.util.ArrayList;
import java.util.List;

public class SearchDbManager {
    Context context;


    private SearchSQLiteDbHelper helper;
    private SQLiteDatabase db;

    public SearchDbManager(Context context) {
        this.context = context;
        helper = new SearchSQLiteDbHelper(context);
        db = helper.getWritableDatabase();
    }



    /**
     * 查询停车场数据
     */
    public List<SearchBean.DataBean.LotListBean> queryPklotAll() {
        ArrayList<SearchBean.DataBean.LotListBean> fingers = new ArrayList<>();
        Cursor c = helper.getWritableDatabase().rawQuery("select * from searchpklot", null);
        while (c.moveToNext()) {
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
                // lot_id is held as text: "12" becomes 12 and empty text becomes 0, while
                // non-numeric text would make parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(c.getString(c.getColumnIndex("lot_id")))) {
                    finger.setId(Integer.parseInt(c.getString(c.getColumnIndex("lot_id"))));
                } else {
                    finger.setId(0);
                }

                // Applies the same parsing rule to the status column, which feeds setSearchStatus
                // rather than a plain status field.
                if (!TextUtils.isEmpty(c.getString(c.getColumnIndex("status")))) {
                    finger.setSearchStatus(Integer.parseInt(c.getString(c.getColumnIndex("status"))));
                } else {
                    finger.setSearchStatus(0);
                }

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
        // Deletes every saved lot of that user.
        db.delete("searchpklot", "user_id = ?", new String[]{userid});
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
        // The numbers are turned into text for the varchar columns, so an id of 0 is stored as "0"
        // and reads back as 0.
        values.put("lot_id", finger.getId()+"");
        values.put("status", finger.getSearchStatus()+"");
        // Every call adds a row, so a lot saved twice shows up twice in queryPklotAll.
        db.insert("searchpklot", null, values);
    }

    /**
     * 查询停车场数据
     */
    public SearchBean.DataBean.LotListBean queryPklot(String userId) {
        // The argument is matched against u_id, not user_id, and only the first matching row is
        // read; with no match an empty bean is returned.
        Cursor cursor = helper.getWritableDatabase().query("searchpklot", null, "u_id=?", new String[]{userId}, null, null, null);
        SearchBean.DataBean.LotListBean finger = new SearchBean.DataBean.LotListBean();

        if (cursor.moveToNext()) {
            finger.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
            finger.setAddress(cursor.getString(cursor.getColumnIndex("address")));
            finger.setLat(cursor.getString(cursor.getColumnIndex("lat")));
            finger.setLng(cursor.getString(cursor.getColumnIndex("lng")));
            finger.setName(cursor.getString(cursor.getColumnIndex("name")));
            finger.setUid(cursor.getString(cursor.getColumnIndex("u_id")));
            if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("lot_id")))) {
                finger.setId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("lot_id"))));
            } else {
                finger.setId(0);
            }

            if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("status")))) {
                finger.setSearchStatus(Integer.parseInt(cursor.getString(cursor.getColumnIndex("status"))));
            } else {
                finger.setSearchStatus(0);
            }
        }
        cursor.close();
        return finger;
    }

}
