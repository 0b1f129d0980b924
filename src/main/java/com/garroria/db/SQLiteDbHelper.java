/*
 * Defines the schema of the inparSDK.db database: three tables, each keyed by an autoincrement id
 * and carrying a non-null user_id text column, all created together the first time the database is
 * opened.
 */
package com.garroria.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteDbHelper extends SQLiteOpenHelper {
    private static final String TABLE_PKLOT = "pklot";
    /**
     * Public so that DbManager can refer to the finger table by this constant; the other table
     * names stay private, and DbManager writes them as literals.
     */
    public static final  String TABLE_FINGER = "finger";
    private static final String TABLE_USER = "user";

    public final static String DB_NAME = "inparSDK.db";

    /**
     * Because onUpgrade is empty, raising this number would not change tables already on a device.
     */
    public final static int DB_VERSION = 1;

    private static final String PKLOT_TABLE_SQL = "create table "
            + TABLE_PKLOT + "(id integer primary key autoincrement,user_id varchar(20) not null," +
            "name varchar(20) not null,address varchar(20) not null,lat varchar(20) not null," +
            "lng varchar(20) not null,u_id varchar(20) not null)";



    private static final String FINGER_CREATE_TABLE_SQL = "create table "
            + TABLE_FINGER + "(id integer primary key autoincrement,user_id varchar(20) not null," +
            "is_openfinger integer not null)";

    private static final String USER_CREATE_TABLE_SQL = "create table "
            + TABLE_USER + "(id integer primary key autoincrement,user_id varchar(20) not null," +
            "loginIdentifier varchar(20) not null)";


    public SQLiteDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file does not exist yet, so later edits to these statements
        // never reach a database that was already created.
        sqLiteDatabase.execSQL(FINGER_CREATE_TABLE_SQL);
        sqLiteDatabase.execSQL(PKLOT_TABLE_SQL);
        sqLiteDatabase.execSQL(USER_CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
