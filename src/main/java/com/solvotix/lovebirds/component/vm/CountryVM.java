/*
 * Loads the country list, marks the one matching the user's saved country as selected, and
 * publishes the result through LiveData.
 */
package com.solvotix.lovebirds.component.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.User;
import com.solvotix.common.component.base.vm.BaseViewModel;
import com.solvotix.lovebirds.entity.Country;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class CountryVM extends BaseViewModel {
    private MutableLiveData<List<Country>> mLiveData = new MutableLiveData<>();

    public CountryVM(@NonNull Application application) {
        super(application);
        // Starts with an empty list, so the success handler can clear and refill it without a null
        // check.
        mLiveData.setValue(new ArrayList<>());
    }

    public MutableLiveData<List<Country>> getLiveData() {
        return mLiveData;
    }

    public void getCountryList() {
        // onErrorReturn turns a failed request into an empty list, so on error the published list
        // is emptied rather than kept.
        RxHttp.postEncryptForm("/country/getContryList")
                .asResponseList(Country.class)
                .onErrorReturn(throwable -> {
                    return new ArrayList<>();
                })
                .as(RxLife.asOnMain(this))
                .subscribe(countries -> {
                    List<Country> list = mLiveData.getValue();
                    list.clear();
                    list.addAll(countries);
                    // Only the first item equal to the saved country, as judged by Country.equals,
                    // is marked.
                    Country country = new Country(User.get().getSelectedCountryId(), User.get().getSelectedCountryName());
                    for (Country item : list) {
                        if (country.equals(item)) {
                            item.setSelected(true);
                            break;
                        }
                    }
                    // The same list instance is set again so observers are notified of its new
                    // contents.
                    mLiveData.setValue(list);
                });
    }
}
