/*
 * Shows the gifts of one group type as an inner ViewPager of pages, with a row of page dots,
 * inside the gift board. GiftListVM loads pages 10 gifts at a time, and pages are numbered from 1
 * (pager position 0 is page 1). The first response creates the GiftPageAdapter, later responses
 * fill in their pages, and swiping to a page with no data requests it. Item clicks from the
 * adapter are passed on to the listener, which by default is the board that owns this fragment.
 */
package com.solvotix.common.component.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.base.adapter.OnItemClickListener;
import com.solvotix.common.component.entity.GiftListDes;
import com.solvotix.common.component.entity.GiftListItem;
import com.example.component_common.R;
import com.example.component_common.databinding.GiftdataFragmentBinding;

public class GiftDataFragment extends BaseFragment implements ViewPager.OnPageChangeListener, OnItemClickListener<GiftListItem> {

    private GiftPageAdapter adapter;
    private int typeId;
    private GiftdataFragmentBinding mBinding;

    private int mScene;

    private GiftListVM giftListVM;
    private OnItemClickListener<GiftListItem> itemOnItemClickListener;

    public static GiftDataFragment createInstance(int typeId, int scene) {
        GiftDataFragment giftDataFragment = new GiftDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", typeId);
        bundle.putInt("scene", scene);
        giftDataFragment.setArguments(bundle);
        return giftDataFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Requires the arguments Bundle from createInstance. Without it these reads throw.
        typeId = bundle.getInt("typeId");
        mScene = bundle.getInt("scene");
        giftListVM = ViewModelProviders.of(this).get(GiftListVM.class);
        // A tab restored with its board reports picks to the board again.
        if (itemOnItemClickListener == null && getParentFragment() instanceof OnItemClickListener) {
            itemOnItemClickListener = (OnItemClickListener<GiftListItem>) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.giftdata_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each response carries the page number GiftListVM stamped on it, so setData can place
        // pages that arrive out of order.
        giftListVM.getLiveData().observe(this, giftListDes -> {
            // The adapter is built once for each view, from the first response's total count. Later
            // responses only fill in their own page.
            if (mBinding.vpGiftdata.getAdapter() == null) {
                adapter = new GiftPageAdapter(mActivity, giftListDes.getTotalCount(), mScene);
                mBinding.vpGiftdata.setAdapter(adapter);
                setSelectPoints(0);
                adapter.setOnItemClickListener(this);
            }
            adapter.setData(giftListDes.getPage(), giftListDes.getListResult());
        });
        // Requests the first page as soon as the view exists. Other pages are requested on swipe
        // in onPageSelected.
        giftListVM.getGiftList(typeId, 1, 10);
        // The listener is added after the first request, so the first page is loaded by the line
        // above rather than by a selection event.
        mBinding.vpGiftdata.addOnPageChangeListener(this);
    }

    /**
     * Builds the dots once, and only when the adapter has more than one page. A single page gets
     * no dots at all. Later calls only recolour them, with the selected dot's drawable depending
     * on the scene.
     */
    private void setSelectPoints(int selectPosition) {
        if (mBinding.llPoints.getChildCount() == 0) {
            if (adapter.getCount() > 1) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    // Each dot is 7 dp square. Its margins are 5 raw pixels, not dp.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp2px(7), dp2px(7));
                    layoutParams.leftMargin = 5;
                    layoutParams.rightMargin = 5;
                    View point = new View(mActivity);
                    if (selectPosition == i) {
                        point.setBackgroundResource(mScene == 0 ? R.drawable.shape_point_select : R.drawable.shape_point_select_d8d8d8);
                    } else {
                        point.setBackgroundResource(R.drawable.shape_point_unselect);
                    }
                    mBinding.llPoints.addView(point, layoutParams);
                }
            }
        } else {
            for (int i = 0; i < adapter.getCount(); i++) {
                View point = mBinding.llPoints.getChildAt(i);
                if (selectPosition == i) {
                    point.setBackgroundResource(mScene == 0 ? R.drawable.shape_point_select : R.drawable.shape_point_select_d8d8d8);
                } else {
                    point.setBackgroundResource(R.drawable.shape_point_unselect);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Converts the pager position to a 1-based page. It fetches that page only if the adapter
     * lacks it, then asks the adapter to refresh the page.
     */
    @Override
    public void onPageSelected(int position) {
        if (adapter != null) {
            if (!adapter.checkHaveData(position + 1)) {
                giftListVM.getGiftList(typeId, position + 1, 10);
            }
            adapter.notifyData(position + 1);
        }
        setSelectPoints(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Rounds to the nearest pixel. For example, 7 dp at density 3 gives 21.5, which truncates to
     * 21 px.
     */
    private int dp2px(int dpValue) {
        final float scale = ScreenUtils.getScreenDensity();
        return (int) (dpValue * scale + 0.5f);
    }

    public GiftDataFragment setOnItemClickListener(OnItemClickListener<GiftListItem> onItemClickListener) {
        this.itemOnItemClickListener = onItemClickListener;
        return this;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, GiftListItem giftListItem, int position) {
        if (itemOnItemClickListener != null) {
            itemOnItemClickListener.onItemClick(parent, view, giftListItem, position);
        }
    }

    /**
     * Called by the board when a gift is picked on another group page, so that only one page shows
     * a selection.
     */
    void resetSelectStatus() {
        if (adapter != null) {
            adapter.resetSelectStatus();
        }
    }

    private int getCurrentPage() {
        return mBinding.vpGiftdata.getCurrentItem() + 1;
    }

    /**
     * Called by the board when this group's tab becomes visible.
     */
    void notifyCurrentItemData() {
        if (adapter != null) {
            adapter.notifyData(getCurrentPage());
        }
    }
}
