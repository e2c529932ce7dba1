/*
 * Loads the followed anchors page by page and keeps them in one growing list in LiveData, using
 * the page counter inherited from ListViewModel. initData and refresh reset the counter to 1, and
 * the response for page 1 clears the list before adding. loadMore requests the current counter,
 * and each successful response advances it.
 */
package com.solvotix.lovebirds.component.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.vm.ListViewModel;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.lovebirds.entity.Anchor;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class FollowVM extends ListViewModel {
    private MutableLiveData<List<Anchor>> mLiveData = new MutableLiveData<>();

    public FollowVM(@NonNull Application application) {
        super(application);
        mLiveData.setValue(new ArrayList<>());
    }

    public MutableLiveData<List<Anchor>> getLiveData() {
        return mLiveData;
    }

    @Override
    public void initData() {
        page = 1;
        getAnchorList(page);
    }

    @Override
    public boolean loadMore() {
        getAnchorList(page);
        return true;
    }

    @Override
    public void refresh() {
        page = 1;
        getAnchorList(page);
    }

    private void getAnchorList(int page) {
        // doFinally re-posts the current list after success or failure, so observers are notified
        // even when the request fails.
        RxHttp.postEncryptForm("/discover/getFocusRankListResult")
                .add("pageNo", page)
                .add("pageSize", 20)
                .asResponseList(Anchor.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mLiveData.setValue(mLiveData.getValue()))
                .as(RxLife.as(this))
                .subscribe(anchorList -> {
                    onNext(page, anchorList);
                }, FollowVMAnchorListError.INSTANCE);
    }

    /**
     * Shows a fixed message through ErrorInfo.show.
     */
    static void handleAnchorListError(ErrorInfo error) {
        error.show("没有更多数据了～");
    }

    private void onNext(int page, List<Anchor> anchorList) {
        // page here is the requested page, not the field, so only a response for page 1 clears the
        // old items first.
        if(page == 1){
            List<Anchor> list = mLiveData.getValue();
            if(list != null) {
                list.clear();
            }
        }
        List<Anchor> list = getValue();
        if (anchorList != null && anchorList.size() > 0) {
            list.addAll(anchorList);
        }
        // The counter is advanced even for an empty page. For example, refresh requests page 1,
        // success sets the counter to 2, and loadMore then requests page 2.
        this.page++;
        mLiveData.setValue(list);
    }

    private List<Anchor> getValue(){
        return mLiveData.getValue();
    }
}
