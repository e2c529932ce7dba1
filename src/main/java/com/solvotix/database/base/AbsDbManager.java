/*
 * Base for database managers: it holds the SqliteTable array returned by getTables. It gives the
 * list-based IDbOperation methods bodies that return null instead of an Observable, so subclasses
 * override the ones they need.
 */
package com.solvotix.database.base;

import com.solvotix.database.core.SqliteTable;

import io.reactivex.Observable;

import java.util.List;

public abstract class AbsDbManager<T> implements IDbOperation<T> {
    //表数据集合
    protected SqliteTable[] tables;

    public SqliteTable[] getTables() {
        return tables;
    }

    @Override
    public Observable<Boolean> insert(List<T> rootIds) {
        // Callers receive null here unless a subclass overrides this method.
        return null;
    }

    @Override
    public Observable<Boolean> delete(T item) {
        return null;
    }

    @Override
    public Observable<Boolean> delete(List<T> items) {
        return null;
    }

    @Override
    public Observable<Boolean> update(List<T> items) {
        return null;
    }
}
