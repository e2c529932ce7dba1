/*
 * Pages through recommended anchors with the sex parameter set to 1. Each non-empty page is
 * appended to one list in LiveData, and the inherited page counter advances only on non-empty
 * pages.
 */
package com.solvotix.lovebirds.component.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.vm.ListViewModel;
import com.solvotix.lovebirds.entity.Anchor;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class RecommendMaleVM extends ListViewModel {
    private MutableLiveData<List<Anchor>> mLiveData = new MutableLiveData<>();

    public RecommendMaleVM(@NonNull Application application) {
        super(application);
        mLiveData.setValue(new ArrayList<>());
    }

    public MutableLiveData<List<Anchor>> getLiveData() {
        return mLiveData;
    }

    @Override
    public void initData() {
        // initData appends to whatever the list already holds; only refresh clears it first.
        page = 1;
        getAnchorList(page)
                .subscribe((list) -> {
                    addData(list);
                });
    }

    @Override
    public boolean loadMore() {
        // Requests the current page counter. addData moves the counter on only after a non-empty
        // page arrives, so after page 1 returns 20 items the next call asks for page 2.
        getAnchorList(page).subscribe(this::addData);
        return true;
    }

    @Override
    public void refresh() {
        page = 1;
        getAnchorList(page).subscribe((list) -> {
            List<Anchor> value = mLiveData.getValue();
            if (value != null) {
                value.clear();
            }
            // The cleared list is posted too, so the list shows it even when no page follows.
            mLiveData.setValue(value);
            addData(list);
        });
    }

    private void addData(List<Anchor> list) {
        // A null or empty page changes neither the list nor page, so the next loadMore repeats the
        // same page.
        if (list == null || list.size() == 0) {
            return;
        }
        List<Anchor> value = mLiveData.getValue();
        page++;
        // With no list yet, the received page itself becomes the stored list.
        if (value == null) {
            value = list;
        } else {
            value.addAll(list);
        }
        mLiveData.setValue(value);
    }

    private ObservableLife<List<Anchor>> getAnchorList(int page) {
        // Always asks for 20 items per page, so the page number alone selects the slice.
        return RxHttp.postEncryptForm("/discover/getRecomRankList")
                .add("pageNo", page)
                .add("pageSize", 20)
                .add("sex", 1)
                .asResponseList(Anchor.class)
                .as(RxLife.asOnMain(this));
    }

}
