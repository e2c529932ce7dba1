/*
 * Pages system messages from the local database, PAGE_LIMIT rows at a time, into a single LiveData
 * list. initData fetches the database manager and loads page 1, refresh goes back to page 1, and
 * loadMore moves forward a page. Every load replaces the LiveData value with just that page.
 */
package com.solvotix.message.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.vm.ListViewModel;
import com.solvotix.database.chat.system.SystemMsgInfoBean;
import com.solvotix.database.core.DataBaseContext;
import com.solvotix.database.core.SystemMessageDbManager;

import java.util.List;

public class SystemMessageVM extends ListViewModel {
    
    // 页码设置
    public final static int PAGE_LIMIT = 16;
    private int currentPage;
    private final MutableLiveData<List<SystemMsgInfoBean>> mLiveData = new MutableLiveData<>();
    private SystemMessageDbManager systemMessageDbManager;
    
    public SystemMessageVM(
            @NonNull
                    Application application) {
        super(application);
    }
    
    @Override
    public void initData() {
        systemMessageDbManager =
                ((SystemMessageDbManager) DataBaseContext.getSystemDbService("system_message"));
        currentPage = 1;
        loadData();
    }
    
    @Override
    public boolean loadMore() {
        // Advances only when the current page is full; e.g. 16 items move page 1 to page 2, but 10
        // items stop. A null value before the first load also stops it.
        if (mLiveData.getValue() != null && mLiveData.getValue().size() >= PAGE_LIMIT) {
            currentPage++;
            loadData();
        }
        // Returns false whether or not a page was requested.
        return false;
    }
    
    @Override
    public void refresh() {
        currentPage = 1;
        loadData();
    }
    
    private void loadData() {
        // The first argument is 0L for every query, unlike the chat view model, which passes a
        // user id.
        systemMessageDbManager.query(0L, currentPage, PAGE_LIMIT)
                              .subscribe(systemMsgInfoBeans -> mLiveData.setValue(systemMsgInfoBeans));
    }
    
    public MutableLiveData<List<SystemMsgInfoBean>> getLiveData() {
        return mLiveData;
    }
}
