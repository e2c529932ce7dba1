/*
 * Abstract view model for paged lists, where subclasses provide the initial load, refresh and
 * load-more, using the shared page and totalPage fields.
 */
package com.solvotix.common.component.base.vm;

import android.app.Application;

import androidx.annotation.NonNull;

public abstract class ListViewModel extends BaseViewModel {

    protected int page = 1;
    protected int totalPage;

    public ListViewModel(@NonNull Application application) {
        super(application);
    }

    public abstract void initData();

    public abstract void refresh();

    public abstract boolean loadMore();
}
