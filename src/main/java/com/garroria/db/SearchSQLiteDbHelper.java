/*
 * Creates the inparSearchSDK.db database, which holds the single searchpklot table used by
 * SearchDbManager, in a file separate from the one SQLiteDbHelper manages.
 */
package com.garroria.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchSQLiteDbHelper extends SQLiteOpenHelper {
    private static final String TABLE_PKLOT = "searchpklot";

    public final static String DB_NAME = "inparSearchSDK.db";

    public final static int DB_VERSION = 1;

    /**
     * Has the same columns as the pklot table plus lot_id and status, both not-null text, so every
     * insert must supply them; SearchDbManager writes them as decimal text.
     */
    private static final String PKLOT_TABLE_SQL = "create table "
            + TABLE_PKLOT + "(id integer primary key autoincrement,user_id varchar(20) not null," +
            "name varchar(20) not null,address varchar(20) not null,lat varchar(20) not null," +
            "lng varchar(20) not null,u_id varchar(20) not null," +
            "lot_id varchar(20) not null," +
            "status varchar(20) not null)";






    public SearchSQLiteDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL(PKLOT_TABLE_SQL);

    }

    /**
     * Left empty, so raising DB_VERSION leaves an existing searchpklot table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
