// Replacement of WCDB's query result: a platform SQLite cursor seen as com.tencent.wcdb.Cursor.
package com.tencent.wcdb.database;

import android.database.CursorWrapper;

public class SQLiteCursor extends CursorWrapper implements com.tencent.wcdb.Cursor {

    SQLiteCursor(android.database.Cursor cursor) {
        super(cursor);
    }
}
