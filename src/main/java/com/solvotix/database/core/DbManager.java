package com.solvotix.database.core;

import com.solvotix.fxloglib.core.FxLog;
import com.tencent.wcdb.database.SQLiteDatabase;

/**
 * 数据库管理类
 */

class DbManager {
    private SQLiteDatabase db;
    private DbHelper dbHelper;
    private static DbManager mMnanagerInstance;
    /**
     * Number of openDb calls not yet matched by closeDb, static because every close goes through
     * getIntance(), a new manager after destoryDb. The database is fetched when the count leaves 0
     * or this manager has none yet, and closed when the count returns to 0.
     */
    private static int mCount;

    private DbManager() {
        dbHelper = DbHelper.getInstance();
    }

    static DbManager getIntance() {
        if (mMnanagerInstance == null) {
            synchronized (DbManager.class) {
                if (mMnanagerInstance == null) {
                    mMnanagerInstance = new DbManager();
                }
            }
        }
        return mMnanagerInstance;
    }

    /**
     * Every openDb must be paired with exactly one closeDb. The managers do this in a finally
     * block.
     */
    synchronized SQLiteDatabase openDb() {
        FxLog.printLogD("DbManager", "openDb:mCount" + mCount);
        if (mCount == 0 || db == null) {
            db = dbHelper.getWritableDatabase();
        }
        mCount++;
        return db;
    }

    synchronized void closeDb(SQLiteDatabase db) {
        mCount--;
        FxLog.printLogD("DbManager", "closeDb:mCount" + mCount);
        if (mCount == 0) {
            db.close();
        }
    }

    /**
     * Clears both cached instances, so the next getIntance creates a new manager with a new
     * helper.
     */
    public void destoryDb() {
        dbHelper.destoryDb();
        mMnanagerInstance = null;
    }
}
