package com.solvotix.database.base;

import io.reactivex.Observable;

import java.util.List;

/**
 * 数据库操作,表执行增删改查操作
 */
public interface IDbOperation<T> extends IBaseDbOperation<T>{

    /**
     * 一次性向数据库增加表数据
     */
    Observable<Boolean> insert(List<T> item);

    /**
     * 删除表中的某条数据
     */
    Observable<Boolean> delete(T item);

    /**
     * 删除表中的数据
     */
    Observable<Boolean> delete(List<T> items);

    /**
     * 更新表中的数据
     */
    Observable<Boolean> update(List<T> items);
}
