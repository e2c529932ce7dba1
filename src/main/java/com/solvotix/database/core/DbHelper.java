/*
 * Opens the WCDB database file of the current user, named from a fixed prefix plus the user id,
 * through a lazily built singleton on the application context. onCreate hands table creation to
 * DataBaseContext, and destoryDb only drops the singleton, so the next getInstance builds a helper
 * for whoever is then the user.
 */
package com.solvotix.database.core;

import android.annotation.SuppressLint;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.User;
import com.solvotix.fxloglib.core.FxLog;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "eChat_";
    private static final int DB_VERSION = 1;
    @SuppressLint("StaticFieldLeak")
    private static DbHelper mInstance = null;

    static DbHelper getInstance() {
        if (mInstance == null) {
            mInstance = new DbHelper(Utils.getApp());
        }
        return mInstance;
    }

    private DbHelper(Context context) {
        // A user id of 42 gives the file eChat_42.db.
        super(context, DB_NAME + User.get().getUserId() + ".db", null, DB_VERSION);
        String dbName = DB_NAME + User.get().getUserId() + ".db";
        FxLog.printLogD("dbName", "dbName:" + dbName);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DataBaseContext.createTables(db);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    void destoryDb() {
        mInstance = null;
    }

}
