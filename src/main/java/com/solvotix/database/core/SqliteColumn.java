/*
 * Describes one table column and renders its definition fragment, which SqliteTable joins into a
 * CREATE TABLE statement. The nested interfaces hold the SQL keywords passed as type, options and
 * constraint.
 */
package com.solvotix.database.core;

import android.text.TextUtils;

public class SqliteColumn {
    private String columnName;
    private String type;
    private String options;
    private String constraint;


    public interface ColumnDataType {

        String TYPE_INTEGER = "INTEGER";//整型
        String TYPE_REAL = "REAL";//浮点型
        String TYPE_TEXT = "TEXT";//字符型
        String TYPE_BLOB = "BLOB";//二进制型
    }

    public interface ColumnOption {
        String PRIMARY_KEY = "PRIMARY KEY";//主键
        String PRIMARY_KEY_AUTOINCREMENT = "PRIMARY KEY AUTOINCREMENT";//主键自增
    }

    public interface ColumnConstraint {
        String NOT_NULL = "NOT NULL";
    }

    /**
     * @param columnName 字段名
     * @param type       字段类型
     */
    SqliteColumn(String columnName, String type) {
        // Leaves both options and constraint null, so the column renders as just its name and
        // type.
        this(columnName, type, null);

    }

    /**
     * @param columnName 字段名
     * @param type       字段类型
     * @param constraint 字段限制
     */
    SqliteColumn(String columnName, String type, String constraint) {
        this(columnName, type, null, constraint);
    }

    /**
     * @param columnName 字段名
     * @param type       字段类型
     * @param options    字段选项
     * @param constraint 字段限制
     */
    SqliteColumn(String columnName, String type, String options, String constraint) {
        this.columnName = columnName;
        this.type = type;
        this.options = options;
        this.constraint = constraint;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getType() {
        return type;
    }

    public String getOptions() {
        return options;
    }

    /**
     * Appends options and then constraint, each only when it is non-null and non-empty. For
     * example, ("_id", "INTEGER", null, "PRIMARY KEY AUTOINCREMENT") gives "_id INTEGER PRIMARY
     * KEY AUTOINCREMENT", and ("msg_title", "TEXT") gives "msg_title TEXT".
     */
    String getSql() {
        String rsSql = columnName + " " + type;
        if (!TextUtils.isEmpty(options))
            rsSql = rsSql + " " + options;
        if (!TextUtils.isEmpty(constraint))
            rsSql = rsSql + " " + constraint;
        return rsSql;
    }


}
