/*
 * Stores chat messages in SQLite through WCDB, spread over sixteen tables with the same columns.
 * The table for a message is picked by obtainTableName from the first hex digit of the MD5 of a
 * contact or user id. A static block builds the sixteen table names. The private constructor,
 * reached only through getInstance, then describes the columns of each table for AbsDbManager.
 * Insert, update, the deletes and the id-based queries each wrap their SQL in an Observable: open
 * a connection from DbManager, work inside a transaction, log and swallow any exception, end the
 * transaction, close the connection, and emit a Boolean or a list. Message bodies are written as
 * the bytes of their JSON and read back by switching on the stored media type to choose the Gson
 * target class.
 */
package com.solvotix.database.core;

import android.content.ContentValues;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.database.base.AbsDbManager;
import com.solvotix.database.chat.audio.IMChatAudioMsgEntity;
import com.solvotix.database.chat.base.ChatWrapperMsgEntity;
import com.solvotix.database.chat.gift.IMChatGiftMsgEntity;
import com.solvotix.database.chat.picture.IMChatPictureMsgEntity;
import com.solvotix.database.chat.text.IMChatTextEmojiMsgEntity;
import com.solvotix.fxloglib.core.FxLog;
import com.solvotix.im.entity.IMAudioChatOverEntity;
import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * description:聊天消息的本地化数据库操作
 * 1、根据联系人id生成md5hash码，并取其hash前缀 取决 表的个数
 * 2、表名组成为 TABLE_NAME_PRE + hash前缀
 * 3、表结构 id、 消息id(msgid)、 消息所属用户id(contact_Id)、消息发送的from-id、消息接收者的to-id、消息内容类型(mediaType)、消息上传状态、消息体(bytes/json编码)
 */

public class ChatMessageDbManager extends AbsDbManager<ChatWrapperMsgEntity> {

    /**
     * Prefix shared by all sixteen tables. The static block adds a lowercase hex digit from
     * Integer.toHexString, and obtainTableName adds the lowercased first MD5 digit, so both must
     * keep producing the same suffix form.
     */
    private static final String TABLE_NAME_PRE = "tab_chat_message_";
    /**
     * The schema does not make msgid unique; update and delete(entity) match rows by it inside one
     * table. The public column constants let callers build where clauses for the overloads that
     * take a user id and a clause.
     */
    public static final String TABLE_CHAT_MESSAGE_COLUMN_MSG_ID = "msgid";
    /**
     * Autoincrement row id; the paged query sorts on it in descending order, so it acts as
     * insertion order there.
     */
    private static final String TABLE_CHAT_MESSAGE_COLUMN_ID = "_id";
    public static final String TABLE_CHAT_MESSAGE_COLUMN_FROM_ID = "fromid";
    public static final String TABLE_CHAT_MESSAGE_COLUMN_TO_ID = "toid";
    /**
     * Holds the id that chose the table. Several contacts can hash into the same table, so queries
     * and clearData filter on this column to keep them apart.
     */
    public static final String TABLE_CHAT_MESSAGE_COLUMN_CONTACTUSERID = "contact_id";
    /**
     * Read back by the query methods to choose the body class: 1 and 2 map to text/emoji, 3 to
     * picture, 4 to audio, 5 to audio-call-over, 6 to gift.
     */
    public static final String TABLE_CHAT_MESSAGE_COLUMN_MSG_MEDIA_TYPE = "msg_type";
    public static final String TABLE_CHAT_MESSAGE_COLUMN_MSG_SEND_STATUS = "msg_send_status";
    /**
     * Stored as a BLOB holding the bytes of the body's toJson output. These bytes are decoded with
     * new String on read, so the write and read charsets must stay paired.
     */
    public static final String TABLE_CHAT_MESSAGE_COLUMN_MSG_BODY = "msg_body";
    public static final String TABLE_CHAT_MESSAGE_COLUMN_MSG_UPTIME = "msg_timestamp";


    //表的个数，按联系人id的md5首位划分
    private static final int TABLE_COUNT = 16;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ChatMessageDbManager INSTANCE;

    @Override
    public void dropTable() {

    }

    /**
     * 聊天消息表name数组
     */
    private static final String[] TABLE_NAMES = new String[TABLE_COUNT];

    /**
     * Builds one SqliteTable description per table, all with the same nine columns, into the
     * tables field inherited from AbsDbManager. TABLE_NAMES is already filled at this point,
     * because class initialisation, including the static block, finishes before getInstance can
     * call this constructor.
     */
    private ChatMessageDbManager() {
        tables = new SqliteTable[TABLE_COUNT];
        for (int i = 0; i < TABLE_COUNT; i++) {
            // _id is the autoincrement primary key, and the id and media-type columns are NOT
            // NULL. Body, timestamp and send status have no constraint, so they may hold null.
            tables[i] = new SqliteTable(TABLE_NAMES[i])
                    .addSqliteColumn(new SqliteColumn(TABLE_CHAT_MESSAGE_COLUMN_ID, "INTEGER", null, "PRIMARY KEY AUTOINCREMENT"))
                    .addSqliteColumn(new SqliteColumn(TABLE_CHAT_MESSAGE_COLUMN_MSG_ID, "INTEGER", "NOT NULL"))
                    .addSqliteColumn(new SqliteColumn(TABLE_CHAT_MESSAGE_COLUMN_FROM_ID, "INTEGER", "NOT NULL"))
                    .addSqliteColumn(new SqliteColumn(TABLE_CHAT_MESSAGE_COLUMN_TO_ID, "INTEGER", "NOT NULL"))
                    .addSqliteColumn(new SqliteColumn(TABLE_CHAT_MESSAGE_COLUMN_CONTACTUSERID, "INTEGER", "NOT NULL"))
                    .addSqliteColumn(new SqliteColumn(TABLE_CHAT_MESSAGE_COLUMN_MSG_MEDIA_TYPE, "INTEGER", "NOT NULL"))
                    .addSqliteColumn(new SqliteColumn(TABLE_CHAT_MESSAGE_COLUMN_MSG_BODY, "BLOB"))
                    .addSqliteColumn(new SqliteColumn(TABLE_CHAT_MESSAGE_COLUMN_MSG_UPTIME, "INTEGER"))
                    .addSqliteColumn(new SqliteColumn(TABLE_CHAT_MESSAGE_COLUMN_MSG_SEND_STATUS, "INTEGER"));
        }
    }

    /**
     * The first check skips the lock once INSTANCE is set. The second check, inside the lock,
     * stops two threads that both saw null from building two managers. The method is
     * package-private, so only code in this package obtains the manager.
     */
    static ChatMessageDbManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ChatMessageDbManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ChatMessageDbManager();
                }
            }
        }

        return INSTANCE;
    }

    static {
        // Runs during class initialisation, after the TABLE_NAMES array initialiser that precedes
        // it in the source, so the array already exists. i from 0 to 15 gives suffixes 0–9 and
        // then a–f; for example, i = 10 gives "tab_chat_message_a".
        for (int i = 0; i < TABLE_COUNT; i++) {
            TABLE_NAMES[i] = TABLE_NAME_PRE + Integer.toHexString(i).toLowerCase();
            FxLog.printLogD("fl_database", "TABLE_NAMES[" + i + "]:" + TABLE_NAMES[i]);
        }
    }

    /**
     * Adds one row to the table for the entity's contact id. The lambda reads the captured entity,
     * not its msgEntity parameter; both are the same object supplied by just(entity). Work runs on
     * the io scheduler, and the Boolean is delivered on the Android main thread.
     */
    @Override
    public Observable<Boolean> insert(ChatWrapperMsgEntity entity) {
        return Observable.just(entity).flatMap(
                        msgEntity -> {
                    // Here the table name is computed inside the lambda, so it runs on the io
                    // thread. The other operations compute it eagerly in just().
                    String tableName = obtainTableName(entity.getContactId());
                    long sqResult = -1;
                    SQLiteDatabase db = DbManager.getIntance().openDb();
                    // If setTransactionSuccessful is not reached, endTransaction in the finally
                    // block rolls the transaction back, so a failed insert leaves no row.
                    db.beginTransaction();
                    try {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(TABLE_CHAT_MESSAGE_COLUMN_MSG_ID, entity.getMsgId());
                        contentValues.put(TABLE_CHAT_MESSAGE_COLUMN_FROM_ID, entity.getFromId());
                        contentValues.put(TABLE_CHAT_MESSAGE_COLUMN_TO_ID, entity.getToId());
                        contentValues.put(TABLE_CHAT_MESSAGE_COLUMN_CONTACTUSERID, entity.getContactId());
                        contentValues.put(TABLE_CHAT_MESSAGE_COLUMN_MSG_MEDIA_TYPE, entity.getMsgMediaType());
                        // A null body from getMsgBody throws here. The catch swallows it, and the
                        // method emits false.
                        contentValues.put(TABLE_CHAT_MESSAGE_COLUMN_MSG_BODY, entity.getMsgBody().toJson().getBytes());
                        contentValues.put(TABLE_CHAT_MESSAGE_COLUMN_MSG_UPTIME, entity.getMsgUpTime());
                        contentValues.put(TABLE_CHAT_MESSAGE_COLUMN_MSG_SEND_STATUS, entity.getMsgSendStatus());
                        // db.insert returns the new row id, or -1 when the insert fails.
                        sqResult = db.insert(tableName, null, contentValues);
                        db.setTransactionSuccessful();
                        FxLog.printLogD("fl_database", "ChatMessageDbManager insert insert bean complete:" + entity + "result:" + sqResult + " Thread:" + Thread.currentThread().getName());
                        FxLog.printLogD("lb_database", "ChatMessageDbManager insert :" + sqResult);
                    } catch (Exception e) {
                        // Exceptions are logged, not rethrown, so subscribers never get onError
                        // for SQL failures; they only see false.
                        FxLog.logE("fl_database", "ChatMessageDbManager  insert insert bean exception", e.toString());
                        FxLog.printLogD("lb_database", "ChatMessageDbManager insert :" + e.toString());
                    } finally {
                        // Ends the transaction and then returns the connection to DbManager on
                        // both the success and the failure path.
                        db.endTransaction();
                        DbManager.getIntance().closeDb(db);
                    }

                    // AUTOINCREMENT row ids start at 1, so a value above 0 means a row was
                    // written. The initial -1 stands for both an insert failure and an exception.
                    return Observable.just(sqResult > 0);
                }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> clearData(long userId) {
        // just() evaluates obtainTableName when clearData is called, on the caller's thread. Only
        // the delete itself runs on the io scheduler.
        return Observable.just(obtainTableName(userId)).map(tableName -> {
            long result = 0;
            SQLiteDatabase db = DbManager.getIntance().openDb();
            db.beginTransaction();
            try {
                // Filters on contact_id because other contacts may share this table. result is the
                // number of deleted rows, so clearing a contact with no stored messages emits
                // false even though nothing failed.
                result = db.delete(tableName, "(" + TABLE_CHAT_MESSAGE_COLUMN_CONTACTUSERID + "=?)" , new String[]{userId + ""});
                db.setTransactionSuccessful();
                FxLog.printLogD("fl_database", "ChatMessageDbManager  clearData complete Thread:" + Thread.currentThread().getName());
                FxLog.printLogD("lb_database", "ChatMessageDbManager clearData :" + result);
            } catch (Exception e) {
                FxLog.logE("fl_database", "ChatMessageDbManager  clearData exception", e.toString());
                FxLog.printLogD("lb_database", "ChatMessageDbManager clearData :" + e.toString());

            } finally {
                db.endTransaction();
                DbManager.getIntance().closeDb(db);
            }

            return result > 0;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> delete(ChatWrapperMsgEntity entity) {
        // The table is chosen from the entity's contact id, but the row is matched by msgid alone.
        // Any row in that table carrying this msgid is removed.
        return Observable.just(obtainTableName(entity.getContactId())).map(tableName -> {
            long result = 0;
            SQLiteDatabase db = DbManager.getIntance().openDb();
            db.beginTransaction();
            try {
                result = db.delete(tableName, TABLE_CHAT_MESSAGE_COLUMN_MSG_ID + "=?", new String[]{entity.getMsgId() + ""});
                db.setTransactionSuccessful();
                FxLog.printLogD("lb_database", "ChatMessageDbManager delete :" + result);
            } catch (Exception e) {
                FxLog.logE("fl_database", "ChatMessageDbManager  delete exception", e.toString());
                FxLog.printLogD("lb_database", "ChatMessageDbManager delete :" + e.toString());

            } finally {
                db.endTransaction();
                DbManager.getIntance().closeDb(db);
            }

            return result > 0;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> delete(String whereClause, String[] args) {
        return null;
    }

    /**
     * Applies a where clause built by the caller to the table for userID. The clause is not
     * combined with a contact_id filter, so it must include one if only that contact's rows should
     * go. As with SQLiteDatabase.delete, a null clause removes every row in that table. Emits true
     * when at least one row was deleted.
     */
    public Observable<Boolean> delete(long userID, String whereClause, String[] args) {
        return Observable.just(obtainTableName(userID)).map(tableName -> {
            long result = 0;
            SQLiteDatabase db = DbManager.getIntance().openDb();
            db.beginTransaction();
            try {
                result = db.delete(tableName, whereClause, args);
                db.setTransactionSuccessful();

                FxLog.printLogD("lb_database", "ChatMessageDbManager delete:" + result);
            } catch (Exception e) {

                FxLog.logE("fl_database", "ChatMessageDbManager  delete exception", e.toString());
                FxLog.printLogD("fl_database", "ChatMessageDbManager delete exception:" + e);
            } finally {
                db.endTransaction();
                DbManager.getIntance().closeDb(db);
            }

            return result > 0;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<Boolean> update(ChatWrapperMsgEntity entity) {
        // Rewrites every column of the row whose msgid matches, in the table for the entity's
        // contact id. db.update returns the number of rows changed. An unknown msgid gives 0, and
        // an exception leaves -1; both emit false. This method uses map, not insert's flatMap, so
        // it returns the Boolean directly.
        return Observable.just(entity).map(roomMsgEntity -> {
            String tableName = obtainTableName(roomMsgEntity.getContactId());
            long sqResult = -1;
            SQLiteDatabase db = DbManager.getIntance().openDb();
            db.beginTransaction();
            try {
                ContentValues contentValues = new ContentValues();
                // msgid is written with the same value used in the where clause, so the match key
                // of the row stays unchanged.
                contentValues.put(TABLE_CHAT_MESSAGE_COLUMN_MSG_ID, roomMsgEntity.getMsgId());
                contentValues.put(TABLE_CHAT_MESSAGE_COLUMN_FROM_ID, roomMsgEntity.getFromId());
                contentValues.put(TABLE_CHAT_MESSAGE_COLUMN_TO_ID, roomMsgEntity.getToId());
                contentValues.put(TABLE_CHAT_MESSAGE_COLUMN_CONTACTUSERID, roomMsgEntity.getContactId());
                contentValues.put(TABLE_CHAT_MESSAGE_COLUMN_MSG_MEDIA_TYPE, roomMsgEntity.getMsgMediaType());
                contentValues.put(TABLE_CHAT_MESSAGE_COLUMN_MSG_BODY, roomMsgEntity.getMsgBody().toJson().getBytes());
                contentValues.put(TABLE_CHAT_MESSAGE_COLUMN_MSG_UPTIME, roomMsgEntity.getMsgUpTime());
                contentValues.put(TABLE_CHAT_MESSAGE_COLUMN_MSG_SEND_STATUS, roomMsgEntity.getMsgSendStatus());

                sqResult = db.update(tableName, contentValues, TABLE_CHAT_MESSAGE_COLUMN_MSG_ID + "=?", new String[]{roomMsgEntity.getMsgId() + ""});
                db.setTransactionSuccessful();
                FxLog.printLogD("fl_database", "ChatMessageDbManager insert insert bean complete:" + roomMsgEntity + "result:" + sqResult + " Thread:" + Thread.currentThread().getName());
                FxLog.printLogD("lb_database", "ChatMessageDbManager update :" + sqResult);
            } catch (Exception e) {
                FxLog.logE("fl_database", "ChatMessageDbManager  insert insert bean exception", e.toString());
                FxLog.printLogD("lb_database", "ChatMessageDbManager update :" + e.toString());
            } finally {
                db.endTransaction();
                DbManager.getIntance().closeDb(db);
            }

            return sqResult > 0;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<ChatWrapperMsgEntity>> query() {
        return null;
    }

    @Override
    public Observable<List<ChatWrapperMsgEntity>> query(long otherPersonId) {
        // Returns all rows for one contact. The query has no order clause, so rows come in
        // whatever order SQLite yields. An empty list is emitted when the contact has no messages
        // or the query fails. If an exception hits partway through the loop, the rows mapped
        // before it are still emitted.
        return Observable.just(obtainTableName(otherPersonId)).map(tableName -> {
            List<ChatWrapperMsgEntity> roomMsgEntities = new ArrayList<>();
            SQLiteDatabase db = DbManager.getIntance().openDb();
            // The read also runs inside a transaction. setTransactionSuccessful is called only
            // after the cursor has been walked and closed.
            db.beginTransaction();
            Cursor cursor = null;
            try {
                // A null projection selects every column, so each getColumnIndex below finds its
                // column by name.
                cursor = db.query(tableName, null, TABLE_CHAT_MESSAGE_COLUMN_CONTACTUSERID + "=?", new String[]{otherPersonId + ""}, null, null, null);
                while (cursor.moveToNext()) {
                    ChatWrapperMsgEntity roomMsgEntity = new ChatWrapperMsgEntity();
                    roomMsgEntity.setMsgId(cursor.getLong(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_MSG_ID)));
                    roomMsgEntity.setFromId(cursor.getLong(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_FROM_ID)));
                    roomMsgEntity.setToId(cursor.getLong(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_TO_ID)));
                    roomMsgEntity.setContactId(cursor.getLong(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_CONTACTUSERID)));
                    roomMsgEntity.setMsgMediaType(cursor.getInt(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_MSG_MEDIA_TYPE)));
                    roomMsgEntity.setMsgSendStatus(cursor.getInt(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_MSG_SEND_STATUS)));
                    roomMsgEntity.setMsgUpTime(cursor.getLong(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_MSG_UPTIME)));
                    // Decodes the BLOB with the default charset, reversing getBytes in insert and
                    // update. A null body makes new String throw, which ends the loop through the
                    // catch.
                    String jsonStr = (new String(cursor.getBlob(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_MSG_BODY))));
                    // A media type outside 1–6 matches no case. The message is still added, with
                    // whatever body a fresh ChatWrapperMsgEntity holds.
                    switch (roomMsgEntity.getMsgMediaType()) {
                        case 1:
                        case 2:
                            //表情 文本
                            IMChatTextEmojiMsgEntity txtEntity = GsonUtils.fromJson(jsonStr, IMChatTextEmojiMsgEntity.class);
                            roomMsgEntity.setMsgBody(txtEntity);
                            break;
                        case 3:
                            //图片
                            IMChatPictureMsgEntity picEntity = GsonUtils.fromJson(jsonStr, IMChatPictureMsgEntity.class);
                            roomMsgEntity.setMsgBody(picEntity);
                            break;
                        case 4:
                            //语音
                            IMChatAudioMsgEntity audioStartMsgEntity = GsonUtils.fromJson(jsonStr, IMChatAudioMsgEntity.class);
                            roomMsgEntity.setMsgBody(audioStartMsgEntity);
                            break;
                        case 5:
                            //语音通话结束
                            IMAudioChatOverEntity audioOverMsgEntity = GsonUtils.fromJson(jsonStr, IMAudioChatOverEntity.class);
                            roomMsgEntity.setMsgBody(audioOverMsgEntity);
                            break;
                        case 6:
                            //礼物
                            IMChatGiftMsgEntity giftMsgEntity = GsonUtils.fromJson(jsonStr, IMChatGiftMsgEntity.class);
                            roomMsgEntity.setMsgBody(giftMsgEntity);
                            break;
                    }
                    roomMsgEntities.add(roomMsgEntity);
                    FxLog.printLogD("fl_database", "ChatMessageDbManager query all complete:" + roomMsgEntity + " Thread:" + Thread.currentThread().getName());
                    FxLog.printLogD("lb_database", "ChatMessageDbManager query all list.size():" + roomMsgEntities.size());
                }
                // The finally block closes the cursor again for the path where an exception skips
                // this line.
                cursor.close();
                db.setTransactionSuccessful();
            } catch (Exception e) {
                FxLog.logE("fl_database", "ChatMessageDbManager  query all exception", e.toString());
                FxLog.printLogD("lb_database", "ChatMessageDbManager query all exception:" + e.toString());

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.endTransaction();
                DbManager.getIntance().closeDb(db);
            }

            return roomMsgEntities;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<ChatWrapperMsgEntity>> query(long otherPersonId, int pageNo, int pageSize) {
        return Observable.just(obtainTableName(otherPersonId)).map(tableName -> {
            List<ChatWrapperMsgEntity> roomMsgEntities = new ArrayList<>();
            SQLiteDatabase db = DbManager.getIntance().openDb();
            db.beginTransaction();
            Cursor cursor = null;
            try {
                // For example, pageNo 1 with pageSize 20 gives "0,20", the twenty newest rows.
                // pageNo 3 gives "40,20", rows 41 to 60 counting from the newest. A page past the
                // end yields an empty list.
                cursor = db.query(tableName, null, TABLE_CHAT_MESSAGE_COLUMN_CONTACTUSERID + "=?", new String[]{otherPersonId + ""}, null, null, TABLE_CHAT_MESSAGE_COLUMN_ID + " desc", ((pageNo - 1) * pageSize) + "," + pageSize);
                while (cursor.moveToNext()) {
                    ChatWrapperMsgEntity roomMsgEntity = new ChatWrapperMsgEntity();
                    roomMsgEntity.setMsgId(cursor.getLong(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_MSG_ID)));
                    roomMsgEntity.setFromId(cursor.getLong(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_FROM_ID)));
                    roomMsgEntity.setToId(cursor.getLong(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_TO_ID)));
                    roomMsgEntity.setContactId(cursor.getLong(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_CONTACTUSERID)));
                    roomMsgEntity.setMsgMediaType(cursor.getInt(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_MSG_MEDIA_TYPE)));
                    roomMsgEntity.setMsgSendStatus(cursor.getInt(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_MSG_SEND_STATUS)));
                    roomMsgEntity.setMsgUpTime(cursor.getLong(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_MSG_UPTIME)));
                    String jsonStr = (new String(cursor.getBlob(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_MSG_BODY))));
                    switch (roomMsgEntity.getMsgMediaType()) {
                        case 1:
                        case 2:
                            //表情 文本
                            IMChatTextEmojiMsgEntity txtEntity = GsonUtils.fromJson(jsonStr, IMChatTextEmojiMsgEntity.class);
                            roomMsgEntity.setMsgBody(txtEntity);
                            break;
                        case 3:
                            //图片
                            IMChatPictureMsgEntity picEntity = GsonUtils.fromJson(jsonStr, IMChatPictureMsgEntity.class);
                            roomMsgEntity.setMsgBody(picEntity);
                            break;
                        case 4:
                            //语音
                            IMChatAudioMsgEntity audioStartMsgEntity = GsonUtils.fromJson(jsonStr, IMChatAudioMsgEntity.class);
                            roomMsgEntity.setMsgBody(audioStartMsgEntity);
                            break;
                        case 5:
                            //语音通话结束
                            IMAudioChatOverEntity audioOverMsgEntity = GsonUtils.fromJson(jsonStr, IMAudioChatOverEntity.class);
                            roomMsgEntity.setMsgBody(audioOverMsgEntity);
                            break;
                        case 6:
                            //礼物
                            IMChatGiftMsgEntity giftMsgEntity = GsonUtils.fromJson(jsonStr, IMChatGiftMsgEntity.class);
                            roomMsgEntity.setMsgBody(giftMsgEntity);
                            break;
                    }
                    roomMsgEntities.add(roomMsgEntity);
                    FxLog.printLogD("fl_database", "ChatMessageDbManager query all complete:" + roomMsgEntity + " Thread:" + Thread.currentThread().getName());
                }
                // Logs the page size once after the loop, where query(long) logs once per row.
                FxLog.printLogD("lb_database", "ChatMessageDbManager query page list.size():" + roomMsgEntities.size());
                cursor.close();
                db.setTransactionSuccessful();
            } catch (Exception e) {
                FxLog.logE("fl_database", "ChatMessageDbManager  query all exception", e.toString());
                FxLog.printLogD("lb_database", "ChatMessageDbManager query page exception:" + e.toString());

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.endTransaction();
                DbManager.getIntance().closeDb(db);
            }

            return roomMsgEntities;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<ChatWrapperMsgEntity>> query(String whereClause, String[] args) {
        return null;
    }

    /**
     * Runs a clause built by the caller against the table for userId. Group, having, order and
     * limit are all null, so there is no paging and row order is unspecified. The clause is not
     * joined to a contact_id filter. This method has no observeOn, so subscribers receive the list
     * on the io scheduler thread, not the main thread.
     */
    public Observable<List<ChatWrapperMsgEntity>> query(long userId, String whereClause, String[] args) {
        return Observable.just(obtainTableName(userId)).map(tableName -> {
            List<ChatWrapperMsgEntity> roomMsgEntities = new ArrayList<>();
            SQLiteDatabase db = DbManager.getIntance().openDb();
            db.beginTransaction();
            Cursor cursor = null;
            try {
                cursor = db.query(tableName, null, whereClause, args, null, null, null, null);
                while (cursor.moveToNext()) {
                    ChatWrapperMsgEntity roomMsgEntity = new ChatWrapperMsgEntity();
                    roomMsgEntity.setMsgId(cursor.getLong(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_MSG_ID)));
                    roomMsgEntity.setFromId(cursor.getLong(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_FROM_ID)));
                    roomMsgEntity.setToId(cursor.getLong(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_TO_ID)));
                    roomMsgEntity.setContactId(cursor.getLong(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_CONTACTUSERID)));
                    roomMsgEntity.setMsgMediaType(cursor.getInt(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_MSG_MEDIA_TYPE)));
                    roomMsgEntity.setMsgSendStatus(cursor.getInt(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_MSG_SEND_STATUS)));
                    roomMsgEntity.setMsgUpTime(cursor.getLong(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_MSG_UPTIME)));
                    String jsonStr = (new String(cursor.getBlob(cursor.getColumnIndex(TABLE_CHAT_MESSAGE_COLUMN_MSG_BODY))));
                    switch (roomMsgEntity.getMsgMediaType()) {
                        case 1:
                        case 2:
                            //表情 文本
                            IMChatTextEmojiMsgEntity txtEntity = GsonUtils.fromJson(jsonStr, IMChatTextEmojiMsgEntity.class);
                            roomMsgEntity.setMsgBody(txtEntity);
                            break;
                        case 3:
                            //图片
                            IMChatPictureMsgEntity picEntity = GsonUtils.fromJson(jsonStr, IMChatPictureMsgEntity.class);
                            roomMsgEntity.setMsgBody(picEntity);
                            break;
                        case 4:
                            //语音
                            IMChatAudioMsgEntity audioStartMsgEntity = GsonUtils.fromJson(jsonStr, IMChatAudioMsgEntity.class);
                            roomMsgEntity.setMsgBody(audioStartMsgEntity);
                            break;
                        case 5:
                            //语音通话结束
                            IMAudioChatOverEntity audioOverMsgEntity = GsonUtils.fromJson(jsonStr, IMAudioChatOverEntity.class);
                            roomMsgEntity.setMsgBody(audioOverMsgEntity);
                            break;
                        case 6:
                            //礼物
                            IMChatGiftMsgEntity giftMsgEntity = GsonUtils.fromJson(jsonStr, IMChatGiftMsgEntity.class);
                            roomMsgEntity.setMsgBody(giftMsgEntity);
                            break;
                    }
                    roomMsgEntities.add(roomMsgEntity);
                    FxLog.printLogD("fl_database", "ChatMessageDbManager query all complete:" + roomMsgEntity + " Thread:" + Thread.currentThread().getName());
                }
                FxLog.printLogD("lb_database", "ChatMessageDbManager query page list.size():" + roomMsgEntities.size());
                cursor.close();
                db.setTransactionSuccessful();
            } catch (Exception e) {
                FxLog.logE("fl_database", "ChatMessageDbManager  query all exception", e.toString());
                FxLog.printLogD("lb_database", "ChatMessageDbManager query page exception:" + e.toString());

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.endTransaction();
                DbManager.getIntance().closeDb(db);
            }

            return roomMsgEntities;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Maps an id to one of the sixteen tables. It takes the MD5 hex string of the id's decimal
     * text, keeps its first character and lowercases it. For example, the MD5 of "1" begins c4ca,
     * so id 1 maps to "tab_chat_message_c". That first character is always one of sixteen hex
     * digits, so the result is always a name in TABLE_NAMES, and the same id always lands in the
     * same table.
     */
    private String obtainTableName(long userId) {

        String md5 = EncryptUtils.encryptMD5ToString(String.valueOf(userId));
        String prefix = md5.substring(0, 1);
        // Lowercasing makes the suffix match the lowercase names built in the static block,
        // whatever case the hex string from EncryptUtils uses.
        String tableName = TABLE_NAME_PRE + prefix.toLowerCase();
        FxLog.printLogD("fl_database", "otherPersonId:" + userId + "-md5:" + md5 + "-tableName:" + tableName);
        return tableName;
    }
}
