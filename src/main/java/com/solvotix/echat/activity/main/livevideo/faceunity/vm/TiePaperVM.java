/*
 * Loads pages of stickers from the server and publishes them through liveData. initData resets to
 * page 1 and requests it, and loadMore moves to the next page only after a non-empty list has been
 * published. Each request posts scene 3, the current pageNo and a page size of 15. RxLife delivers
 * the result on the main thread and ties the subscription to this view model.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.vm.ListViewModel;
import com.solvotix.echat.activity.main.livevideo.faceunity.entity.TiePaperEntity;
import com.rxjava.rxlife.RxLife;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class TiePaperVM extends ListViewModel {

    private MutableLiveData<List<TiePaperEntity>> liveData = new MutableLiveData<>();

    private int pageNo;

    public TiePaperVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData() {
        pageNo = 1;
        getData();
    }

    @Override
    public void refresh() {

    }

    @Override
    public boolean loadMore() {
        // No page is requested before the first response arrives or while the last published list
        // is empty, so pageNo stays unchanged in those cases.
        if (liveData.getValue() == null || liveData.getValue().size() == 0) {
            return false;
        }
        pageNo++;
        getData();
        return false;
    }

    public MutableLiveData<List<TiePaperEntity>> getLiveData() {
        return liveData;
    }

    private void getData() {
        RxHttp.postEncryptForm("/faceBeauty/getStickerList")
                .add("scene", 3)
                .add("pageNo", pageNo)
                .add("pageSize", 15)
                .asResponseList(TiePaperEntity.class)
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<List<TiePaperEntity>>() {
                    @Override
                    public void accept(List<TiePaperEntity> tiePaperEntities) throws Exception {
                        // The same list instance is reused and its contents are replaced, not
                        // appended. After loadMore fetches page 2, for example, the list holds
                        // only page 2's entries.
                        List<TiePaperEntity> temp = liveData.getValue();
                        if (temp == null) {
                            temp = new ArrayList<>();
                        }
                        temp.clear();
                        temp.addAll(tiePaperEntities);
                        liveData.setValue(temp);
                    }
                });
    }

}
