/*
 * Pages through the user's block list from the server and exposes the latest page through
 * LiveData. A separate call builds the request that removes one user from the list.
 */
package com.solvotix.lovebirds.component.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.vm.ListViewModel;
import com.solvotix.lovebirds.entity.Relation;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class BlackListVM extends ListViewModel {
    private int pageNo = 1;
    private static final int pageSize = 20;
    private MutableLiveData<List<Relation>> mLiveData = new MutableLiveData<>();

    public BlackListVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData() {
        refresh();
    }

    @Override
    public boolean loadMore() {
        List<Relation> value = mLiveData.getValue();
        // mLiveData holds only the last page received, because addData replaces the value, and a
        // full page of 20 means another may follow. For example, page 1 returns 20 rows, so pageNo
        // becomes 2 and page 2 is requested; if that returns 7, later calls do nothing.
        if (value != null && value.size() >= pageSize) {
            pageNo++;
            // pageNo is raised before loadData because the request reads it when built. A failed
            // request lowers it back.
            loadData().subscribe((this::addData), throwable -> pageNo--);
        }
        return false;
    }

    @Override
    public void refresh() {
        pageNo = 1;
        // Failures on refresh are ignored, leaving the previous page in place.
        loadData().subscribe(menus -> {
            List<Relation> value = mLiveData.getValue();
            if (value != null) {
                value.clear();
            }
            addData(menus);
        }, throwable -> {
        });
    }

    private ObservableLife<List<Relation>> loadData() {
        return RxHttp.postEncryptForm("/userTabel/getMyBlackRankList")
                .add("pageNo", pageNo)
                .add("pageSize", pageSize)
                .asResponseList(Relation.class)
                .as(RxLife.asOnMain(this));
    }

    private void addData(List<Relation> data) {
        if (data != null) {
            mLiveData.setValue(data);
        }
    }

    /**
     * Only builds the request. The caller subscribes, and the list held here is not updated.
     */
    public ObservableLife<String> removeData(Relation relation) {
        return RxHttp.postEncryptForm("/friend/delBlackUser")
                .add("touserId", relation.getUserid())
                .asResponse(String.class)
                .as(RxLife.asOnMain(this));
    }


    public MutableLiveData<List<Relation>> getLiveData() {
        return mLiveData;
    }


}
