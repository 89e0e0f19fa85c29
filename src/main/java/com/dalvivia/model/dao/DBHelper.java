/*
 * Opens the SQLite file UserManage.db at schema version 7 through one shared helper and creates
 * four tables: one mapping app ids to app names, and three single-column text tables for token,
 * ckey and salt. onCreate builds the tables and seeds each of the three text tables with one row
 * whose id is 1, so that other code can update that row rather than insert one. onUpgrade drops
 * all four tables and then calls onCreate, so a version change discards the stored data.
 */
package com.dalvivia.model.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    private static final String DBNAME = "UserManage.db";
    public static final String CREATE_TABLE_APP = "create table appacount(appid text primary key,appname text)";
    public static final String CREATE_TABLE_TOKEN = "create table tokenacount(id integer primary key autoincrement,token text)";
    public static final String INSERT_TABLE = "insert into tokenacount values(1,1)";
    public static final String CREATE_TABLE_CKEY = "create table ckeyacount(id integer primary key autoincrement,ckey text)";
    public static final String INSERT_CKEY = "insert into ckeyacount values(1,1)";
    public static final String CREATE_TABLE_SALT = "create table salt(id integer primary key autoincrement,salt text)";
    public static final String INSERT_SALT = "insert into salt values(1,1)";
    private Context context;
    private static volatile DBHelper instance;

    public DBHelper(Context context) {
        // Raising this version number makes Android call onUpgrade on an existing file, which
        // wipes every table.
        super(context, DBNAME, null, 7);
        this.context = context;
    }
    public static DBHelper getInstance(Context context)
    {
        // Double-checked locking on the volatile field: the context passed by the first caller is
        // the one kept, and contexts from later calls are ignored.
        if (instance==null)
        {
            synchronized (DBHelper.class){
                if (instance==null)
                {
                    instance=new DBHelper(context);
                }
            }
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
            db.execSQL(DBHelper.CREATE_TABLE_APP);
            db.execSQL(DBHelper.CREATE_TABLE_SALT);
            db.execSQL(DBHelper.CREATE_TABLE_TOKEN);
            db.execSQL(DBHelper.CREATE_TABLE_CKEY);
            db.execSQL(DBHelper.INSERT_TABLE);
            db.execSQL(DBHelper.INSERT_CKEY);
            db.execSQL(DBHelper.INSERT_SALT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists appacount");
        db.execSQL("drop table if exists tokenacount");
        db.execSQL("drop table if exists ckeyacount");
        db.execSQL("drop table if exists salt");
        onCreate(db);
    }

}
