/*
 * Stores system notifications in one table of the per-user database, behind a lazily created
 * singleton. The constructor defines the eight-column schema that DataBaseContext.createTables
 * later turns into SQL. Each working operation wraps its work in an Observable that runs on the io
 * scheduler when subscribed and delivers on the main thread. Inside, it takes the database from
 * DbManager.openDb, works in a transaction, and in finally ends the transaction and calls closeDb,
 * so the shared open count returns to its prior value. Exceptions are caught and logged, so
 * subscribers get false or a possibly partial list instead of onError.
 */
package com.solvotix.database.core;

import android.content.ContentValues;

import com.solvotix.database.base.AbsDbManager;
import com.solvotix.database.chat.system.SystemMsgInfoBean;
import com.solvotix.fxloglib.core.FxLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageDbManager extends AbsDbManager<SystemMsgInfoBean> {
    /**
     * Volatile, so the double-checked lock in getInstance never hands another thread a reference
     * to a partly built manager.
     */
    private static volatile SystemMessageDbManager INSTANCE;

    private SystemMessageDbManager() {
        tables = new SqliteTable[1];

        // The constants used here are declared below the constructor; this works because static
        // final String constants are compile-time constants. The id column passes PRIMARY KEY
        // AUTOINCREMENT as its constraint and renders as "_id INTEGER PRIMARY KEY AUTOINCREMENT".
        // Content is a BLOB because insert writes the text as bytes.
        tables[0] = new SqliteTable(TABLE_SYSTEM_MESSAGE)
                .addSqliteColumn(new SqliteColumn(TABLE_SYSTEM_MESSAGE_COLUMN_ID, SqliteColumn.ColumnDataType.TYPE_INTEGER, null, SqliteColumn.ColumnOption.PRIMARY_KEY_AUTOINCREMENT))
                .addSqliteColumn(new SqliteColumn(TABLE_SYSTEM_MESSAGE_COLUMN_TYPE, SqliteColumn.ColumnDataType.TYPE_INTEGER))
                .addSqliteColumn(new SqliteColumn(TABLE_SYSTEM_MESSAGE_COLUMN_TITLE, SqliteColumn.ColumnDataType.TYPE_TEXT))
                .addSqliteColumn(new SqliteColumn(TABLE_SYSTEM_MESSAGE_COLUMN_CONTENT, SqliteColumn.ColumnDataType.TYPE_BLOB))
                .addSqliteColumn(new SqliteColumn(TABLE_SYSTEM_MESSAGE_COLUMN_PIC, SqliteColumn.ColumnDataType.TYPE_TEXT))
                .addSqliteColumn(new SqliteColumn(TABLE_SYSTEM_MESSAGE_COLUMN_LINK, SqliteColumn.ColumnDataType.TYPE_TEXT))
                .addSqliteColumn(new SqliteColumn(TABLE_SYSTEM_MESSAGE_COLUMN_READSTATUS, SqliteColumn.ColumnDataType.TYPE_INTEGER))
                .addSqliteColumn(new SqliteColumn(TABLE_SYSTEM_MESSAGE_COLUMN_UPDATETIME, SqliteColumn.ColumnDataType.TYPE_INTEGER));
    }

    /**
     * 数据库集合——消息表
     */
    private static final String TABLE_SYSTEM_MESSAGE = "tab_system_notify";
    // 主ID
    private static final String TABLE_SYSTEM_MESSAGE_COLUMN_ID = "_id";
    // 通知类型
    private static final String TABLE_SYSTEM_MESSAGE_COLUMN_TYPE = "msg_type";
    // 消息标题
    private static final String TABLE_SYSTEM_MESSAGE_COLUMN_TITLE = "msg_title";
    // 消息内容
    private static final String TABLE_SYSTEM_MESSAGE_COLUMN_CONTENT = "msg_content";
    // 图片URL
    private static final String TABLE_SYSTEM_MESSAGE_COLUMN_PIC = "msg_pic";
    // 跳转地址
    private static final String TABLE_SYSTEM_MESSAGE_COLUMN_LINK = "msg_link";
    // 已读状态
    private static final String TABLE_SYSTEM_MESSAGE_COLUMN_READSTATUS = "read_status";
    // 接受时间
    private static final String TABLE_SYSTEM_MESSAGE_COLUMN_UPDATETIME = "receive_time";


    static SystemMessageDbManager getInstance() {
        if (INSTANCE == null) {
            synchronized (SystemMessageDbManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SystemMessageDbManager();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<Boolean> insert(SystemMsgInfoBean bean) {
        // Nothing runs until the returned Observable is subscribed, and each subscription inserts
        // the same bean again as a new row.
        return Observable.just(bean)
                .map(msgInfoBean -> {
                    // Every openDb here is matched by the closeDb in finally. An unmatched call
                    // would leave the shared count off, closing the database early or never.
                    SQLiteDatabase db = DbManager.getIntance().openDb();
                    // Stays -1 if anything throws before insert returns, so a failure emits false;
                    // insert itself also returns -1 on error.
                    long result = -1;
                    db.beginTransaction();
                    try {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(TABLE_SYSTEM_MESSAGE_COLUMN_TYPE, msgInfoBean.getMsgType());
                        contentValues.put(TABLE_SYSTEM_MESSAGE_COLUMN_TITLE, msgInfoBean.getMsgtitle());
                        // The text is stored as bytes in the platform default charset, which is
                        // UTF-8 on Android, and the queries decode it with new String. A null
                        // content throws here and ends as false.
                        contentValues.put(TABLE_SYSTEM_MESSAGE_COLUMN_CONTENT, msgInfoBean.getMsgContent().getBytes());
                        contentValues.put(TABLE_SYSTEM_MESSAGE_COLUMN_PIC, msgInfoBean.getPicUrl());
                        contentValues.put(TABLE_SYSTEM_MESSAGE_COLUMN_LINK, msgInfoBean.getLink());
                        contentValues.put(TABLE_SYSTEM_MESSAGE_COLUMN_READSTATUS, msgInfoBean.getReadStatus());
                        contentValues.put(TABLE_SYSTEM_MESSAGE_COLUMN_UPDATETIME, msgInfoBean.getReceiveTime());
                        // No nullColumnHack is needed because the values always hold seven
                        // columns. _id is left out so SQLite assigns it.
                        result = db.insert(TABLE_SYSTEM_MESSAGE, null, contentValues);
                        // Reached only if insert did not throw. endTransaction in finally then
                        // commits; otherwise it rolls back.
                        db.setTransactionSuccessful();
                        FxLog.printLogD("fl_database", "SystemMessageDbManager insert insert bean complete:" + msgInfoBean + "result:" + result + " Thread:" + Thread.currentThread().getName());
                    } catch (Exception e) {
                        FxLog.logE("fl_database", "SystemMessageDbManager  insert insert bean exception", e.toString());
                        FxLog.printLogD("fl_database", "SystemMessageDbManager insert  insert bean exception:" + e);
                    } finally {
                        db.endTransaction();
                        DbManager.getIntance().closeDb(db);// 关闭数据库
                    }
                    // The new row id comes from the autoincrement key, which starts at 1, so any
                    // successful insert yields true.
                    return result > 0;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<Boolean> delete(String where, String[] whereArgs) {
        return null;
    }


    @Override
    public Observable<Boolean> update(SystemMsgInfoBean bean) {
        return null;
    }

    @Override
    public Observable<List<SystemMsgInfoBean>> query() {
        // A null selection and null arguments select every row, newest id first, with no limit.
        return query(null, null);
    }

    @Override
    public Observable<List<SystemMsgInfoBean>> query(long userId) {
        return null;
    }

    @Override
    public Observable<List<SystemMsgInfoBean>> query(long member, int page, int limit) {
        // The table name only serves as the source item; the map reads the captured page and limit
        // values.
        return Observable.just(TABLE_SYSTEM_MESSAGE)
                .map(tableName -> {
                    SQLiteDatabase db = DbManager.getIntance().openDb();
                    // The transaction wraps a read, so the commit or rollback in finally changes
                    // nothing. It still pairs with endTransaction like the writes do.
                    db.beginTransaction();
                    List<SystemMsgInfoBean> list = new ArrayList<>();
                    try {
                        // Pages count from 1. Page 3 with limit 20 gives start 40 and the limit
                        // clause "40,20", which returns rows 41 to 60 in descending id order.
                        int start = (page - 1) * limit;
                        // Null columns select all. Each field is then read by column name, so
                        // column order does not matter, and _id is not copied into the bean.
                        Cursor cursor = db.query(tableName, null, null, null, null, null, TABLE_SYSTEM_MESSAGE_COLUMN_ID + " desc", start + "," + limit);
                        while (cursor.moveToNext()) {
                            SystemMsgInfoBean chatItemInfo = new SystemMsgInfoBean()
                                    .setMsgType(cursor.getInt(cursor.getColumnIndex(TABLE_SYSTEM_MESSAGE_COLUMN_TYPE)))
                                    .setMsgtitle(cursor.getString(cursor.getColumnIndex(TABLE_SYSTEM_MESSAGE_COLUMN_TITLE)))
                                    .setMsgContent(new String(cursor.getBlob(cursor.getColumnIndex(TABLE_SYSTEM_MESSAGE_COLUMN_CONTENT))))
                                    .setPicUrl(cursor.getString(cursor.getColumnIndex(TABLE_SYSTEM_MESSAGE_COLUMN_PIC)))
                                    .setLink(cursor.getString(cursor.getColumnIndex(TABLE_SYSTEM_MESSAGE_COLUMN_LINK)))
                                    .setReadStatus(cursor.getInt(cursor.getColumnIndex(TABLE_SYSTEM_MESSAGE_COLUMN_READSTATUS)))
                                    .setReceiveTime(cursor.getLong(cursor.getColumnIndex(TABLE_SYSTEM_MESSAGE_COLUMN_UPDATETIME)));
                            list.add(chatItemInfo);
                            FxLog.printLogD("fl_database", "SystemMessageDbManager query all complete:" + chatItemInfo + " Thread:" + Thread.currentThread().getName());
                        }
                        FxLog.printLogD("lb_database", "SystemMessageDbManager query all list.size():" + list.size());
                        cursor.close();
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        FxLog.logE("fl_database", "SystemMessageDbManager  query all exception", e.toString());
                        FxLog.printLogD("fl_database", "SystemMessageDbManager query all exception:" + e);
                    } finally {
                        db.endTransaction();
                        DbManager.getIntance().closeDb(db);// 关闭数据库
                    }
                    // If a row fails to map, the exception is logged, and the rows mapped before
                    // it, possibly none, are still emitted as a normal result.
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<List<SystemMsgInfoBean>> query(String selection, String[] selectionArgs) {

        return Observable.just(TABLE_SYSTEM_MESSAGE)
                .map(tableName -> {
                    SQLiteDatabase db = DbManager.getIntance().openDb();
                    db.beginTransaction();
                    List<SystemMsgInfoBean> list = new ArrayList<>();
                    try {
                        // selection is the WHERE clause without the keyword, with each ? bound
                        // from selectionArgs in order. Null for both returns all rows, and there
                        // is no row limit here.
                        Cursor cursor = db.query(tableName, null, selection, selectionArgs, null, null, TABLE_SYSTEM_MESSAGE_COLUMN_ID + " desc", null);
                        while (cursor.moveToNext()) {
                            SystemMsgInfoBean chatItemInfo = new SystemMsgInfoBean()
                                    .setMsgType(cursor.getInt(cursor.getColumnIndex(TABLE_SYSTEM_MESSAGE_COLUMN_TYPE)))
                                    .setMsgtitle(cursor.getString(cursor.getColumnIndex(TABLE_SYSTEM_MESSAGE_COLUMN_TITLE)))
                                    .setMsgContent(new String(cursor.getBlob(cursor.getColumnIndex(TABLE_SYSTEM_MESSAGE_COLUMN_CONTENT))))
                                    .setPicUrl(cursor.getString(cursor.getColumnIndex(TABLE_SYSTEM_MESSAGE_COLUMN_PIC)))
                                    .setLink(cursor.getString(cursor.getColumnIndex(TABLE_SYSTEM_MESSAGE_COLUMN_LINK)))
                                    .setReadStatus(cursor.getInt(cursor.getColumnIndex(TABLE_SYSTEM_MESSAGE_COLUMN_READSTATUS)))
                                    .setReceiveTime(cursor.getLong(cursor.getColumnIndex(TABLE_SYSTEM_MESSAGE_COLUMN_UPDATETIME)));
                            list.add(chatItemInfo);
                            FxLog.printLogD("fl_database", "SystemMessageDbManager query all complete:" + chatItemInfo + " Thread:" + Thread.currentThread().getName());
                        }
                        FxLog.printLogD("lb_database", "SystemMessageDbManager query all list.size():" + list.size());
                        cursor.close();
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        FxLog.logE("fl_database", "SystemMessageDbManager  query all exception", e.toString());
                        FxLog.printLogD("fl_database", "SystemMessageDbManager query all exception:" + e);
                    } finally {
                        db.endTransaction();
                        DbManager.getIntance().closeDb(db);// 关闭数据库
                    }
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void dropTable() {
        // Subscribes itself on the io scheduler and returns at once. The caller gets no result,
        // and failures are only logged.
        Observable.just(TABLE_SYSTEM_MESSAGE)
                .doOnNext(tableName -> {
                    SQLiteDatabase db = DbManager.getIntance().openDb();
                    db.beginTransaction();
                    try {
                        // There is no IF EXISTS, so dropping a table that is already gone throws
                        // and is logged. In this code tables are built only by createTables from
                        // DbHelper.onCreate, so after a drop, inserts and queries here fail and
                        // are logged until the table exists again.
                        String sql = "drop table " + tableName;
                        db.execSQL(sql);
                        db.setTransactionSuccessful();
                        FxLog.printLogD("fl_database", "SystemMessageDbManager  deleteTable complete Thread:" + Thread.currentThread().getName());
                    } catch (Exception e) {
                        FxLog.logE("fl_database", "SystemMessageDbManager  deleteTable exception", e.toString());
                        FxLog.printLogD("fl_database", "SystemMessageDbManager deleteTable exception:" + e);
                    } finally {
                        db.endTransaction();
                        DbManager.getIntance().closeDb(db);// 关闭数据库
                    }
                }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    @Override
    public Observable<Boolean> clearData(long member) {
        return Observable.just(TABLE_SYSTEM_MESSAGE)
                .map(tableName -> {
                    SQLiteDatabase db = DbManager.getIntance().openDb();
                    db.beginTransaction();
                    long result = 0L;
                    try {
                        // A null where clause deletes every row and returns the number removed, so
                        // clearing an already empty table emits false.
                        result = db.delete(tableName, null, null);
                        db.setTransactionSuccessful();
                        FxLog.printLogD("fl_database", "SystemMessageDbManager  deleteTable complete Thread:" + Thread.currentThread().getName());
                    } catch (Exception e) {
                        FxLog.logE("fl_database", "SystemMessageDbManager  deleteTable exception", e.toString());
                        FxLog.printLogD("fl_database", "SystemMessageDbManager deleteTable exception:" + e);
                    } finally {
                        db.endTransaction();
                        DbManager.getIntance().closeDb(db);// 关闭数据库
                    }
                    return result > 0;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
