/*
 * Fetches one set of four recommended anchors (page 1, sex 0) and keeps trying until a non-empty
 * set arrives, then publishes it through LiveData. The immediate request falls back on any failure
 * to the delayed form. The delayed form waits 7000 ms before each attempt and retries without
 * limit. mDisposable holds the single active chain, which dispose ends.
 */
package com.solvotix.lovebirds.component.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.vm.BaseViewModel;
import com.solvotix.lovebirds.entity.Anchor;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;

public class RecommendVM extends BaseViewModel {
    private MutableLiveData<List<Anchor>> mLiveData = new MutableLiveData<>();
    private Disposable mDisposable;

    public RecommendVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<Anchor>> getLiveData() {
        return mLiveData;
    }

    public void getRecommendList(boolean isAuto) {
        // Immediate attempt. An empty list is thrown as an error so it takes the error path below.
        // A chain still waiting is ended first, so only one request chain runs at a time.
        dispose();
        mDisposable = getObservable(isAuto)
                .filter(anchors -> {
                    if (anchors.size() == 0) {
                        throw new IllegalArgumentException();
                    }
                    return true;
                })
                .as(RxLife.asOnMain(this))
                .subscribe((list) -> {
                    mLiveData.setValue(list);
                }, throwable -> {
                    // Any failure, including an empty result, switches to the delayed loop. The
                    // dispose call inside it meets this chain already finished.
                    getRecommendList(7000, isAuto);
                });
    }

    public void getRecommendList(long delay, boolean isAuto) {
        // Ends the previous chain before mDisposable is overwritten.
        dispose();
        // retry resubscribes to everything above it, including delaySubscription, so each failed
        // or empty attempt waits the full delay again. For example, an empty result at 7 s leads
        // to the next request at 14 s.
        mDisposable = getObservable(isAuto)
                .delaySubscription(delay, TimeUnit.MILLISECONDS)
                .filter(anchors -> {
                    if (anchors.size() == 0) {
                        throw new IllegalArgumentException();
                    }
                    return true;
                })
                .retry()
                .as(RxLife.asOnMain(this))
                .subscribe((list) -> {
                    mLiveData.setValue(list);
                });
    }

    private Observable<List<Anchor>> getObservable(boolean isAuto) {
        // isAuto is sent as 1 or 0, and the page is fixed at 1 with 4 items.
        return RxHttp.postEncryptForm("/discover/getRecomRankList")
                .add("isAuto", isAuto ? 1 : 0)
                .add("pageNo", 1)
                .add("sex", 0)
                .add("pageSize", 4)
                .asResponseList(Anchor.class);
    }


    /**
     * Public so the owner can stop a pending or retrying chain, such as the delayed loop.
     */
    public void dispose(){
        if(mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

}
