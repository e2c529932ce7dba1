/*
 * Holds a table name and an ordered list of column definitions, and turns them into a CREATE TABLE
 * IF NOT EXISTS statement, which DataBaseContext.createTables executes.
 */
package com.solvotix.database.core;

import com.solvotix.fxloglib.core.FxLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SqliteTable {
    private String tableName;
    private List<SqliteColumn> sqliteColumns;


    SqliteTable(String tableName) {
        this(tableName, null);
    }

    /**
     * Copies the array into a new ArrayList because Arrays.asList alone is fixed-size, and
     * addSqliteColumn must append.
     */
    SqliteTable(String tableName, SqliteColumn[] sqliteColumns) {
        this.tableName = tableName;
        if (sqliteColumns != null)
            this.sqliteColumns = new ArrayList<>(Arrays.asList(sqliteColumns));
        else
            this.sqliteColumns = new ArrayList<>();
    }

    SqliteTable addSqliteColumn(SqliteColumn sqliteColumn) {
        sqliteColumns.add(sqliteColumn);
        return this;
    }

    public List<SqliteColumn> getSqliteColumns() {
        return sqliteColumns;
    }

    String getCreateTableSql() {
        StringBuilder tempSql = new StringBuilder();
        tempSql.append("CREATE TABLE IF NOT EXISTS ");
        tempSql.append(tableName);
        tempSql.append(" (");
        for (int i = 0; i < sqliteColumns.size(); i++) {
            SqliteColumn sqliteColumn = sqliteColumns.get(i);
            // The comma goes after every column but the last. Columns a INTEGER and b TEXT on
            // table t give "CREATE TABLE IF NOT EXISTS t (a INTEGER,b TEXT)".
            if (i == sqliteColumns.size() - 1) {
                tempSql.append(sqliteColumn.getSql());
            } else {
                tempSql.append(sqliteColumn.getSql() + ",");
            }
        }
        tempSql.append(")");
        String rsSql = tempSql.toString();
        FxLog.printLogD("database", "getCreateTableSql:" + rsSql);
        return rsSql;

    }
}
