/*
 * Pages through a relation list fetched from a URL set at runtime and deletes entries through a
 * second URL. setRelationRequestUrl must be called before initData, refresh, loadMore or
 * removeData, since each request posts to the stored URL. Each loaded page becomes the new value
 * of mLiveData.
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

public class RelationVM extends ListViewModel {

	public RelationVM(@NonNull Application application) {
		super(application);
	}

	private String requestUrl;
	private String deleteUrl;

	private int pageNo = 1;
	private static final int pageSize = 20;

	private MutableLiveData<List<Relation>> mLiveData = new MutableLiveData<>();

	public void setRelationRequestUrl(String requestUrl, String deleteUrl) {
		this.requestUrl = requestUrl;
		this.deleteUrl = deleteUrl;
	}

	@Override
	public void initData() {
		refresh();
	}

	@Override
	public boolean loadMore() {
		List<Relation> listData = mLiveData.getValue();
		// A list shorter than pageSize is treated as the last page: 12 items stops paging, while
		// 20 allows the next request.
		if (listData == null || listData.size() < pageSize) {
			return false;
		}
		pageNo++;
		// pageNo is raised before the request and put back on error, so a failed page is requested
		// again on the next call.
		loadData().subscribe(relations -> addData(relations), throwable -> pageNo--);
		return false;
	}

	@Override
	public void refresh() {
		pageNo = 1;
		loadData()
				.subscribe(relations -> {
					List<Relation> listData = mLiveData.getValue();
					if (listData != null) {
						// Empties the previous list object before the first page is set.
						listData.clear();
					}
					addData(relations);
				}, throwable -> {
				});
	}

	private ObservableLife<List<Relation>> loadData() {
		return RxHttp.postEncryptForm(requestUrl)
				.add("pageNo", pageNo)
				.add("pageSize", pageSize)
				.asResponseList(Relation.class)
				.as(RxLife.asOnMain(this));
	}

	private void addData(List<Relation> relations) {
		if (relations != null) {
			mLiveData.setValue(relations);
		}
	}

	/**
	 * The caller chooses the form key under which the relation's user id is sent.
	 */
	public ObservableLife<String> removeData(String key, Relation r) {
		return RxHttp.postEncryptForm(deleteUrl)
				.add(key, r.getUserid())
				.asResponse(String.class)
				.as(RxLife.asOnMain(this));
	}

	public MutableLiveData<List<Relation>> getLiveData() {
		return mLiveData;
	}
}
