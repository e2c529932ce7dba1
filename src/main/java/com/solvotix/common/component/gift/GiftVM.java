/*
 * Loads gift data for the gift UI and publishes it through LiveData. Gift groups come from the
 * server. The two sets of quantity choices are parsed on an IO thread from JSON arrays in the
 * global config. When a config value is missing or unusable, fixed defaults are used instead. Each
 * result is set on the main thread, where observers receive it.
 */
package com.solvotix.common.component.gift;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.vm.BaseViewModel;
import com.solvotix.common.component.entity.GiftGroupItem;
import com.solvotix.common.component.util.JavaGlobalConfig;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;

public class GiftVM extends BaseViewModel {

    /**
     * Stays empty until a group request succeeds.
     */
    private MutableLiveData<List<GiftGroupItem>> giftGroupLiveData = new MutableLiveData<>();

    private MutableLiveData<int[]> giftNormalNumbers = new MutableLiveData<>();

    private MutableLiveData<int[]> giftDuobaoNumbers = new MutableLiveData<>();

    public GiftVM(@NonNull Application application) {
        super(application);
    }

    public void getGiftGroupType() {

        // RxLife ties the subscription to this ViewModel's lifetime and delivers results on the
        // main thread. On failure the error is only printed and the LiveData keeps its old value.
        HttpGiftWrapper.getGiftGroup().as(RxLife.asOnMain(this)).subscribe(giftGroupItems -> {

            giftGroupLiveData.setValue(giftGroupItems);

        }, (Throwable throwable) -> throwable.printStackTrace());


    }

    @SuppressLint("CheckResult")
    public void  getGiftNumbers() {
        // Both config strings are read on the calling thread. Only the parsing runs on the IO
        // scheduler.
        String normalGiftConf = JavaGlobalConfig.getInstance().getConfig("m1001");
        String duobaoGiftConf = JavaGlobalConfig.getInstance().getConfig("m1006");
        Observable.just(normalGiftConf)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    int[] numbers = createGiftNumbers(s);
                    // A null result means the config was empty, unparsable or an empty array, so
                    // the default choices are used.
                    if (numbers == null) {
                        numbers =new int[]{11,100,520,1314,9999};
                    }
                    return numbers;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(giftNumbers -> {
                    giftNormalNumbers.setValue(giftNumbers);
                });

        // This is an independent stream, so the two LiveData values can arrive in either order.
        Observable.just(duobaoGiftConf).subscribeOn(Schedulers.io())
                .map(s -> {
                    int[] numbers = createGiftNumbers(s);
                    if (numbers == null) {
                        numbers =new int[]{18,38,58,88,118};
                    }
                    return numbers;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(giftNumbers -> {
                    giftDuobaoNumbers.setValue(giftNumbers);
                });

    }

    /**
     * Returns null for an empty string, malformed JSON, a non-integer element or an empty array.
     * For example "[1,10,99]" gives {1,10,99} and "[]" gives null.
     */
    private int[] createGiftNumbers(String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONArray jsonArray =new JSONArray(jsonString);
                int size = jsonArray.length();
                if (size > 0) {
                    int[] temp =new int[size];
                    for (int i = 0;i < size;i++) {
                        temp[i] = jsonArray.getInt(i);
                    }
                    return temp;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public MutableLiveData<List<GiftGroupItem>> getGiftGroupLiveData() {
        return giftGroupLiveData;
    }

    public MutableLiveData<int[]> getGiftNormalNumbers() {
        return giftNormalNumbers;
    }

    public MutableLiveData<int[]> getGiftDuobaoNumbers() {
        return giftDuobaoNumbers;
    }
}
