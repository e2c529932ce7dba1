/*
 * Loads one page of gifts for a type and publishes it on a single LiveData that all pages share.
 * Each result is stamped with the page number that was requested, so observers can tell pages
 * apart.
 */
package com.solvotix.common.component.gift;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.vm.BaseViewModel;
import com.solvotix.common.component.entity.GiftListDes;
import com.rxjava.rxlife.RxLife;

public class GiftListVM extends BaseViewModel {

    private MutableLiveData<GiftListDes> liveData = new MutableLiveData<>();

    public GiftListVM(@NonNull Application application) {
        super(application);
    }

    public void getGiftList(int typeId, int pageNo, int pageLimit) {
        // The request is tied to this ViewModel's lifecycle through RxLife, and results are
        // delivered on the main thread.
        HttpGiftWrapper.getGiftList(typeId, pageNo, pageLimit)
                .as(RxLife.asOnMain(this))
                .subscribe(giftListDes -> {
                    // The requested page number is written into the response, so a late reply for
                    // page 2 still lands on page 2.
                    giftListDes.setPage(pageNo);
                    liveData.setValue(giftListDes);
                }, throwable -> {
                    // A failed request leaves the current list as it is.
                });

    }

    public MutableLiveData<GiftListDes> getLiveData() {
        return liveData;
    }
}
