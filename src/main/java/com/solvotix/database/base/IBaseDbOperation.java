/*
 * Declares the single-item and query operations a table manager exposes, each returning an RxJava
 * Observable; IDbOperation adds list-based variants on top.
 */
package com.solvotix.database.base;

import io.reactivex.Observable;

import java.util.List;

public interface IBaseDbOperation<T> {

    Observable<Boolean> insert(T item);

    Observable<Boolean> update(T item);

    Observable<Boolean> delete(String selection, String[] selectionArgs);

    Observable<List<T>> query(long rootId);

    Observable<List<T>> query(long chatMessageId, int msgId, int pageSize);

    Observable<List<T>> query(String selection, String[] selectionArgs);

    Observable<List<T>> query();

    /**
     * 表数据清除
     * @param TAG 每个表对该参数有不同的对应关系
     */
    Observable<Boolean> clearData(long TAG);

    /**
     * Returns void, so unlike the other operations it gives the caller nothing to subscribe to.
     */
    void dropTable();
}
