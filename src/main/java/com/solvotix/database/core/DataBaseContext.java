/*
 * Keeps a static registry from string keys to the feature database managers and creates their
 * tables. init builds the DbManager singleton, which builds the per-user DbHelper without opening
 * a file, and then registers three managers. When openDb first creates the file, DbHelper.onCreate
 * calls createTables, which runs the create statements of every registered manager, so init must
 * come before the first openDb.
 */
package com.solvotix.database.core;

import com.solvotix.database.base.AbsDbManager;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;

public class DataBaseContext {

    public final static String CONTACT_PERSON = "contact_persion";//联系人数据库
    public final static String SYSYEM_MESSAGE = "system_message";//系统通知数据库
    public final static String CHAT_MESSAGE = "chat_message";//聊天消息数据库

    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface DataBaseService {

    }

    private static HashMap<String, AbsDbManager> hashMap = new HashMap<>();


    public static void init() {
        DbManager.getIntance();
        addAppDbService();
    }

    /**
     * Unchecked cast to the caller's type. An unknown key returns null, and asking for the wrong
     * manager type fails with a ClassCastException where the result is assigned.
     */
    public static <T extends AbsDbManager> T getSystemDbService(@DataBaseService String webService) {
        return (T) hashMap.get(webService);
    }

    public static void destoryDb() {
        DbManager.getIntance().destoryDb();
    }


    static void addAppDbService() {
        hashMap.put(CONTACT_PERSON, ContactPersonDbManager.getInstance());
        hashMap.put(SYSYEM_MESSAGE, SystemMessageDbManager.getInstance());
        hashMap.put(CHAT_MESSAGE, ChatMessageDbManager.getInstance());
    }


    static void createTables(SQLiteDatabase db) {
        //创建表--当项目添加新的章节中新添加了数据库，需在该方法中实现创建
        for (String key : hashMap.keySet()) {
            AbsDbManager absDbManager = hashMap.get(key);
            for (SqliteTable sqliteTable : absDbManager.getTables()) {
                db.execSQL(sqliteTable.getCreateTableSql());
            }
        }
    }

}
