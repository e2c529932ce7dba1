// Replacement of WCDB's Cursor (its native library can't load here): the platform cursor interface.
package com.tencent.wcdb;

public interface Cursor extends android.database.Cursor {
}
