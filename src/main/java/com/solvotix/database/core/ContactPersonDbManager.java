/*
 * Keeps the recent-contacts table, one row per contact id, and offers insert, update, delete,
 * clear, query and drop, most of them as RxJava Observables that run on the io scheduler and
 * deliver on the Android main thread. Each operation opens the database through DbManager and runs
 * its statement in a transaction, then ends the transaction and closes the database in finally
 * blocks. Setting and user info objects are stored as JSON bytes through GsonUtils and parsed back
 * in query. Writes hold the class monitor while the database is open, and insert falls back to
 * update when no row can be added.
 */
package com.solvotix.database.core;

import android.content.ContentValues;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.database.base.AbsDbManager;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;
import com.solvotix.fxloglib.core.FxLog;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 最近联系人（会话）的表管理类
 */
public class ContactPersonDbManager extends AbsDbManager<ContactPersonInfoBean> {
    /**
     * Every statement in this class targets only this table name, which is also the only table the
     * constructor declares.
     */
    private static final String TABLE_CONTACT_PERSON = "tab_contact_person";
    /**
     * This column is declared as the primary key in the constructor, so a second insert with the
     * same id cannot add a row and insert switches to update.
     */
    public static final String TABLE_CONTACT_PERSON_COLUMN_CONTACTUSERID = "contact_id";
    /**
     * query sorts on this column first, in descending order, so a larger value puts the row nearer
     * the top.
     */
    public static final String TABLE_CONTACT_PERSON_COLUMN_TOP_TIME = "top_time";
    public static final String TABLE_CONTACT_PERSON_COLUMN_SETTING = "setting";
    /**
     * This column holds JSON text as bytes rather than TEXT. Insert, update and query convert it
     * with String.getBytes and new String, both of which use the platform default charset, so
     * writer and reader must run with the same charset.
     */
    public static final String TABLE_CONTACT_PERSON_COLUMN_USERINFO = "userinfo";
    public static final String TABLE_CONTACT_PERSON_COLUMN_RELATION = "relation";
    public static final String TABLE_CONTACT_PERSON_COLUMN_LAST_MSG = "lastmessage";
    public static final String TABLE_CONTACT_PERSON_COLUMN_UNREAD_MSG_COUNT = "unread_messagecount";
    /**
     * This is the second sort key in query, descending, and applies when top_time values are
     * equal.
     */
    public static final String TABLE_CONTACT_PERSON_COLUMN_TIMESTAMP = "timestamp";

    /**
     * The constructor is private so that getInstance is the only way to build the manager. It only
     * declares the schema objects.
     */
    private ContactPersonDbManager() {
        // The array length must match the number of tables declared, and this manager owns exactly
        // one.
        tables = new SqliteTable[1];
        tables[0] = new SqliteTable(TABLE_CONTACT_PERSON)
                .addSqliteColumn(new SqliteColumn(TABLE_CONTACT_PERSON_COLUMN_CONTACTUSERID, "INTEGER", "NOT NULL", "PRIMARY KEY"))
                .addSqliteColumn(new SqliteColumn(TABLE_CONTACT_PERSON_COLUMN_TOP_TIME, "INTEGER"))
                .addSqliteColumn(new SqliteColumn(TABLE_CONTACT_PERSON_COLUMN_SETTING, "BLOB"))
                .addSqliteColumn(new SqliteColumn(TABLE_CONTACT_PERSON_COLUMN_USERINFO, "BLOB", "NOT NULL"))
                .addSqliteColumn(new SqliteColumn(TABLE_CONTACT_PERSON_COLUMN_RELATION, "INTEGER", "NOT NULL"))
                .addSqliteColumn(new SqliteColumn(TABLE_CONTACT_PERSON_COLUMN_LAST_MSG, "TEXT"))
                .addSqliteColumn(new SqliteColumn(TABLE_CONTACT_PERSON_COLUMN_UNREAD_MSG_COUNT, "INTEGER"))
                .addSqliteColumn(new SqliteColumn(TABLE_CONTACT_PERSON_COLUMN_TIMESTAMP, "INTEGER"));
    }

    /**
     * volatile makes a fully constructed instance visible to other threads once the double-checked
     * lock below publishes it.
     */
    private static volatile ContactPersonDbManager INSTANCE;

    static ContactPersonDbManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ContactPersonDbManager.class) {
                // The instance is checked again under the lock because another thread may have
                // created it between the first check and the moment this thread acquired the
                // monitor.
                if (INSTANCE == null) {
                    INSTANCE = new ContactPersonDbManager();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<Boolean> insert(ContactPersonInfoBean contactPersonInfoBean) {
        // Work starts only on subscription. flatMap is used rather than map so that the
        // failed-insert branch can return the update Observable in place of a single value.
        return Observable.just(contactPersonInfoBean).subscribeOn(Schedulers.io()).flatMap(bean -> {
            synchronized (ContactPersonDbManager.class) {
                SQLiteDatabase db = DbManager.getIntance().openDb();
                // This stays -1 when an exception is thrown before db.insert returns, which sends
                // the flow to the update fallback below.
                long result = -1;
                db.beginTransaction();
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(TABLE_CONTACT_PERSON_COLUMN_CONTACTUSERID, contactPersonInfoBean.getContactId());
                    contentValues.put(TABLE_CONTACT_PERSON_COLUMN_TOP_TIME, contactPersonInfoBean.getTopTime());
                    contentValues.put(TABLE_CONTACT_PERSON_COLUMN_SETTING, GsonUtils.toJson(contactPersonInfoBean.getSetting()).getBytes());
                    contentValues.put(TABLE_CONTACT_PERSON_COLUMN_USERINFO, GsonUtils.toJson(contactPersonInfoBean.getUserInfo()).getBytes());
                    contentValues.put(TABLE_CONTACT_PERSON_COLUMN_RELATION, contactPersonInfoBean.getRelation());
                    contentValues.put(TABLE_CONTACT_PERSON_COLUMN_LAST_MSG, contactPersonInfoBean.getLastMessage());
                    contentValues.put(TABLE_CONTACT_PERSON_COLUMN_UNREAD_MSG_COUNT, contactPersonInfoBean.getUnReadMessageNumber());
                    contentValues.put(TABLE_CONTACT_PERSON_COLUMN_TIMESTAMP, contactPersonInfoBean.getTimeStamp());
                    // db.insert returns the new row id, or -1 when the row cannot be added, for
                    // example when the contact_id already exists.
                    result = db.insert(TABLE_CONTACT_PERSON, null, contentValues);

                    // This line is reached only when no exception was thrown. endTransaction in
                    // finally then commits; otherwise it rolls back.
                    db.setTransactionSuccessful();
                    FxLog.printLogD("fl_database", "ContactPersonDbManager insert insert bean complete:" + contactPersonInfoBean
                            + "result:" + result + " Thread:" + Thread.currentThread().getName());
                } catch (Exception e) {
                    FxLog.logE("fl_database", "ContactPersonDbManager  insert insert bean exception", e.toString());
                    FxLog.printLogD("fl_database", "ContactPersonDbManager insert  insert bean exception:" + e);
                } finally {
                    db.endTransaction();
                    // The database is closed after endTransaction so that the transaction finishes
                    // on the same open handle.
                    DbManager.getIntance().closeDb(db);
                }
                // Example: a new contact yields a positive row id, and the method emits true. A
                // repeated id yields -1, and the method emits whatever update reports.
                if (result > 0) {
                    return Observable.just(result > 0);
                } else {
                    // the row already exists (or the insert failed), fall back to updating it
                    return update(contactPersonInfoBean);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> clearData(long uid) {
        // Emits true only if at least one row was removed, so clearing an already empty table
        // emits false, as does a failed delete.
        return Observable.just(TABLE_CONTACT_PERSON)
                .map(tableName -> {
                    long result = 0;
                    synchronized (ContactPersonDbManager.class) {
                        SQLiteDatabase db = DbManager.getIntance().openDb();
                        db.beginTransaction();
                        try {
                            // A null where clause deletes every row and returns how many were
                            // removed. The table itself stays.
                            result = db.delete(tableName, null, null);
                            db.setTransactionSuccessful();
                            FxLog.printLogD("fl_database", "ContactPersonDbManager  deleteTable complete Thread:" + Thread.currentThread().getName());
                            FxLog.printLogD("lb_database", "ContactPersonDbManager clearData:" + result);
                        } catch (Exception e) {
                            FxLog.logE("fl_database", "ContactPersonDbManager  deleteTable exception", e.toString());
                            FxLog.printLogD("lb_database", "ContactPersonDbManager clearData exception:" + e);
                        } finally {
                            db.endTransaction();
                            DbManager.getIntance().closeDb(db);
                        }
                        return result > 0;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<Boolean> delete(ContactPersonInfoBean contactPersonInfoBean) {
        // The id is passed as a bound string argument, and because contact_id is the primary key,
        // the statement matches at most one row.
        return delete(TABLE_CONTACT_PERSON_COLUMN_CONTACTUSERID + "=?", new String[]{"" + contactPersonInfoBean.getContactId()});
    }

    @Override
    public Observable<Boolean> delete(String whereClause, String[] whereArgs) {
        // A null whereClause deletes all rows. Emits true when at least one row matched, and false
        // for zero matches or an exception.
        return Observable.just(TABLE_CONTACT_PERSON)
                .map(tableName -> {
                    long result = 0;
                    synchronized (ContactPersonDbManager.class) {
                        SQLiteDatabase db = DbManager.getIntance().openDb();
                        db.beginTransaction();
                        try {
                            result = db.delete(tableName, whereClause, whereArgs);
                            db.setTransactionSuccessful();
                            FxLog.printLogD("lb_database", "ContactPersonDbManager delete:" + result);
                        } catch (Exception e) {
                            FxLog.logE("fl_database", "ContactPersonDbManager  delete exception", e.toString());
                            FxLog.printLogD("fl_database", "ContactPersonDbManager delete exception:" + e);
                        } finally {
                            db.endTransaction();
                            DbManager.getIntance().closeDb(db);
                        }
                        return result > 0;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> update(ContactPersonInfoBean contactPersonInfoBean) {
        // map is enough here because the result is a single boolean, with no further Observable to
        // chain.
        return Observable.just(contactPersonInfoBean).map(contactPersonInfoBean1 -> {
            synchronized (ContactPersonDbManager.class) {
                SQLiteDatabase db = DbManager.getIntance().openDb();
                // This remains -1 on an exception, so the emitted value is false.
                long result = -1;
                db.beginTransaction();
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(TABLE_CONTACT_PERSON_COLUMN_CONTACTUSERID, contactPersonInfoBean1.getContactId());
                    contentValues.put(TABLE_CONTACT_PERSON_COLUMN_TOP_TIME, contactPersonInfoBean1.getTopTime());
                    contentValues.put(TABLE_CONTACT_PERSON_COLUMN_SETTING, GsonUtils.toJson(contactPersonInfoBean1.getSetting()).getBytes());
                    contentValues.put(TABLE_CONTACT_PERSON_COLUMN_USERINFO, GsonUtils.toJson(contactPersonInfoBean1.getUserInfo()).getBytes());
                    contentValues.put(TABLE_CONTACT_PERSON_COLUMN_RELATION, contactPersonInfoBean1.getRelation());
                    contentValues.put(TABLE_CONTACT_PERSON_COLUMN_LAST_MSG, contactPersonInfoBean1.getLastMessage());
                    contentValues.put(TABLE_CONTACT_PERSON_COLUMN_UNREAD_MSG_COUNT, contactPersonInfoBean1.getUnReadMessageNumber());
                    contentValues.put(TABLE_CONTACT_PERSON_COLUMN_TIMESTAMP, contactPersonInfoBean1.getTimeStamp());
                    // Rewrites every column, including contact_id with its own value, for the row
                    // whose id matches. It returns the count of changed rows, which is 0 when no
                    // such row exists, so updating an unknown contact emits false rather than
                    // adding the row.
                    result = db.update(TABLE_CONTACT_PERSON, contentValues, TABLE_CONTACT_PERSON_COLUMN_CONTACTUSERID + "=?", new String[]{"" + contactPersonInfoBean1.getContactId()});

                    db.setTransactionSuccessful();
                    FxLog.printLogD("fl_database", "ContactPersonDbManager update bean complete:" + contactPersonInfoBean1
                            + "result:" + result + " Thread:" + Thread.currentThread().getName());
                    FxLog.printLogD("lb_database", "ContactPersonDbManager update:" + result);
                } catch (Exception e) {
                    FxLog.logE("fl_database", "ContactPersonDbManager  update bean exception", e.toString());
                    FxLog.printLogD("lb_database", "ContactPersonDbManager update exception:" + e);
                } finally {
                    db.endTransaction();
                    DbManager.getIntance().closeDb(db);
                }
                return result > 0;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<ContactPersonInfoBean>> query() {
        // A null filter reads the whole table, in the sort order of the main query method.
        return query(null, null);
    }

    @Override
    public Observable<List<ContactPersonInfoBean>> query(long uid) {
        // Because contact_id is the primary key, the emitted list has zero elements or one.
        return query(TABLE_CONTACT_PERSON_COLUMN_CONTACTUSERID + "=?", new String[]{"" + uid});
    }

    @Override
    public Observable<List<ContactPersonInfoBean>> query(long uid, int pageNum, int pageSize) {
        return null;
    }


    /**
     * 查询指定的数据源
     *
     * @param whereClause where的条件语句
     * @param whereArgs   where条件的参数数组
     * @return 返回list数据集合
     */
    @Override
    public Observable<List<ContactPersonInfoBean>> query(String whereClause, String[] whereArgs) {
        // Pinned rows come first (larger top_time first), then the newest timestamp. Example: (ts
        // 200, top 0), (ts 100, top 50), (ts 200, top 10) are returned as (100,50), (200,10),
        // (200,0).
        return Observable.just(TABLE_CONTACT_PERSON)
                .map(tableName -> {
                    // The list is returned even when an exception is caught. Callers get an empty
                    // list if the failure comes before the loop, or the beans read so far if one
                    // row fails to map.
                    List<ContactPersonInfoBean> list = new ArrayList<>();
                    SQLiteDatabase db = DbManager.getIntance().openDb();
                    db.beginTransaction();
                    try {
                        Cursor cursor;
                        // With a null or empty clause, whereArgs are ignored and every row is
                        // read.
                        if (!TextUtils.isEmpty(whereClause)) {
                            cursor = db.query(tableName, null, whereClause, whereArgs, null, null, TABLE_CONTACT_PERSON_COLUMN_TOP_TIME + " desc," + TABLE_CONTACT_PERSON_COLUMN_TIMESTAMP + " desc", null);
                        } else {
                            cursor = db.query(tableName, null, null, null, null, null, TABLE_CONTACT_PERSON_COLUMN_TOP_TIME + " desc," + TABLE_CONTACT_PERSON_COLUMN_TIMESTAMP + " desc", null);
                        }
                        try {
                        while (cursor.moveToNext()) {
                            // Each column is looked up by name, so the mapping does not depend on
                            // the column order set in the constructor. The setting and userinfo
                            // values are parsed back from JSON into their classes.
                            ContactPersonInfoBean bean = new ContactPersonInfoBean()
                                    .setContactId(cursor.getLong(cursor.getColumnIndex(TABLE_CONTACT_PERSON_COLUMN_CONTACTUSERID)))
                                    .setTopTime(cursor.getLong(cursor.getColumnIndex(TABLE_CONTACT_PERSON_COLUMN_TOP_TIME)))
                                    .setSetting(GsonUtils.fromJson(new String(cursor.getBlob(cursor.getColumnIndex(TABLE_CONTACT_PERSON_COLUMN_SETTING))), ContactPersonInfoBean.Setting.class))
                                    .setUserInfo(GsonUtils.fromJson(new String(cursor.getBlob(cursor.getColumnIndex(TABLE_CONTACT_PERSON_COLUMN_USERINFO))), UserInfo.class))
                                    .setRelation(cursor.getInt(cursor.getColumnIndex(TABLE_CONTACT_PERSON_COLUMN_RELATION)))
                                    .setLastMessage(cursor.getString(cursor.getColumnIndex(TABLE_CONTACT_PERSON_COLUMN_LAST_MSG)))
                                    .setUnReadMessageNumber(cursor.getInt(cursor.getColumnIndex(TABLE_CONTACT_PERSON_COLUMN_UNREAD_MSG_COUNT)))
                                    .setTimeStamp(cursor.getLong(cursor.getColumnIndex(TABLE_CONTACT_PERSON_COLUMN_TIMESTAMP)));
                            list.add(bean);
                            FxLog.printLogD("fl_database", "ContactPersonDbManager query all complete:" + bean + " Thread:" + Thread.currentThread().getName());
                        }
                        FxLog.printLogD("lb_database", "ContactPersonDbManager query all list.size():" + list.size());
                        } finally {
                            // The cursor is closed in its own finally block, so it is released
                            // before the transaction ends, even when mapping a row throws.
                            cursor.close();
                        }
                        // This line is reached only when reading and closing succeeded. The
                        // transaction wraps a read, so neither commit nor rollback changes any
                        // data.
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        FxLog.logE("fl_database", "ContactPersonDbManager  query all exception", e.toString());
                        FxLog.printLogD("lb_database", "ContactPersonDbManager query exception:" + e);
                    } finally {
                        db.endTransaction();
                        DbManager.getIntance().closeDb(db);
                    }
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void dropTable() {
        // The method subscribes itself and returns nothing, so the caller cannot tell when or
        // whether the drop finished.
        Observable.just(TABLE_CONTACT_PERSON)
                .doOnNext(tableName -> {
                    synchronized (ContactPersonDbManager.class) {
                        SQLiteDatabase db = DbManager.getIntance().openDb();
                        db.beginTransaction();
                        try {
                            // Once the table is dropped, the other methods here land in their
                            // catch blocks: insert, update, delete and clearData emit false, and
                            // query emits an empty list.
                            String sql = "drop table " + tableName;
                            db.execSQL(sql);
                            db.setTransactionSuccessful();
                            FxLog.printLogD("fl_database", "ContactPersonDbManager  dropTable complete Thread:" + Thread.currentThread().getName());
                            FxLog.printLogD("lb_database", "ContactPersonDbManager dropTable success");
                        } catch (Exception e) {
                            FxLog.logE("fl_database", "ContactPersonDbManager  dropTable exception", e.toString());
                            FxLog.printLogD("lb_database", "ContactPersonDbManager dropTable exception:" + e);
                        } finally {
                            db.endTransaction();
                            DbManager.getIntance().closeDb(db);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}
