/*
 * Publishes lists of twenty Anchor items that all share one fixed image URL, with no network
 * request. initData resets the inherited page to 1, and loadMore replaces the current list with a
 * new batch of twenty and returns true.
 */
package com.solvotix.lovebirds.component.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvotix.common.component.base.vm.ListViewModel;
import com.solvotix.lovebirds.entity.Anchor;

import java.util.ArrayList;
import java.util.List;

public class ThirdVM extends ListViewModel {

	/**
	 * Observers receive each batch as a new list value, not as an addition to the old one.
	 */
	private MutableLiveData<List<Anchor>> mLiveData = new MutableLiveData<>();

	public MutableLiveData<List<Anchor>> getLiveData() {
		return mLiveData;
	}


	public ThirdVM(@NonNull Application application) {
		super(application);
	}

	@Override
	public void initData() {
		this.page = 1;
		List<Anchor> data = new ArrayList<>();
		for (int i = 0; i < 20; i++) {
			Anchor anchor = new Anchor("http://img2.photos.example/d3/photos/0/008/234/402_org.jpg@!normal_400_400?1558469682584");
			data.add(anchor);
		}
		mLiveData.setValue(data);
	}

	@Override
	public boolean loadMore() {
		List<Anchor> data = new ArrayList<>();
		for (int i = 0; i < 20; i++) {
			Anchor anchor = new Anchor("http://img2.photos.example/d3/photos/0/008/234/402_org.jpg@!normal_400_400?1558469682584");
			data.add(anchor);
		}
		mLiveData.setValue(data);
		return true;
	}


	@Override
	public void refresh() {

	}
}
