/*
 * Splits a gift catalogue into pages of up to 10 items for a ViewPager, with each page shown as a
 * 5-column grid. Item lists are kept per 1-based page number and are filled later through setData.
 * The RecyclerView of a page exists only while the pager keeps that page instantiated. A click
 * clears the selection on every page, selects the clicked item, redraws its page and passes the
 * click on to an outside listener.
 */
package com.solvotix.common.component.gift;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.entity.GiftListItem;

import java.util.ArrayList;
import java.util.List;

public class GiftPageAdapter extends PagerAdapter implements OnItemClickListener<GiftListItem> {

    // keyed by 1-based page number
    private SparseArray<List<GiftListItem>> mLiveGiftList = new SparseArray<>();

    /**
     * Holds the RecyclerView of each page that is currently instantiated, keyed by the same
     * 1-based page number.
     */
    private SparseArray<RecyclerView> mRecyclerView = new SparseArray<>();

    private int mScene;
    private Context context;
    private OnItemClickListener<GiftListItem> itemOnItemClickListener;
    private int totalCount;

    public GiftPageAdapter(Context context, int totalCount, int scene) {
        this.context=context;
        mScene=scene;
        this.totalCount=totalCount;
        // Creates an empty list for every page up front, so that setData, checkHaveData and
        // resetSelectStatus find a list for pages 1..getCount().
        for (int i=1;i<=getCount();i++){
            mLiveGiftList.put(i,new ArrayList<>());
        }
    }

    @Override
    public int getCount() {
        // Rounds up to whole pages, for example 23 gifts give 3 pages and 0 gifts give 0 pages.
        return (int) Math.ceil(totalCount*1.0/10.0);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view==o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView rv = new RecyclerView(context);
        // The pager position is 0-based and the page keys are 1-based. The grid adapter shares
        // this same list instance, so later setData calls reach it.
        GiftListAdapter giftAdapter = new GiftListAdapter(mLiveGiftList.get(position + 1),mScene);
        GridLayoutManager manager = new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(giftAdapter);
        // onItemClick reads this tag back to learn which page was clicked.
        rv.setTag(position+1);
        container.addView(rv);
        giftAdapter.setOnItemClickListener(this);
        mRecyclerView.put(position+1,rv);
        return rv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mRecyclerView.remove(position+1);
        container.removeView((View) object);
    }

    /**
     * The page must lie in 1..getCount(), because other pages have no list.
     */
    public boolean checkHaveData(int page) {
        return mLiveGiftList.get(page).size()>0;
    }

    public void setData(int page, List<GiftListItem> giftListItems) {
        List<GiftListItem> integers = mLiveGiftList.get(page);
        // Replaces the contents in place rather than the list itself, because the page's
        // GiftListAdapter holds a reference to this instance.
        integers.clear();
        integers.addAll(giftListItems);
        notifyData(page);
    }

    public void notifyData(int page) {
        // Only a page on screen is redrawn; an off-screen page reads its list when recreated.
        // destroyItem removes its RecyclerView from mRecyclerView, and get then returns null.
        RecyclerView rv = mRecyclerView.get(page);
        if (rv != null) {
            rv.getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<GiftListItem> itemOnItemClickListener) {
        this.itemOnItemClickListener = itemOnItemClickListener;
    }

    public void resetSelectStatus() {
        int page;
        // This walks keys 1..size(), which matches the consecutive keys the constructor created.
        for (int j=1;j<=mLiveGiftList.size();j++){
            page=j;
            List<GiftListItem> values=mLiveGiftList.get(page);
            for (int i=0;i<values.size();i++){
                values.get(i).setSelect(false);
            }
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, GiftListItem item, int position) {
        // The tag was set as an Integer page number in instantiateItem.
        int page=(int)parent.getTag();
        resetSelectStatus();
        item.setSelect(true);
        notifyData(page);
        if(itemOnItemClickListener!=null){
            itemOnItemClickListener.onItemClick(parent, view, item, position);
        }
    }

}
