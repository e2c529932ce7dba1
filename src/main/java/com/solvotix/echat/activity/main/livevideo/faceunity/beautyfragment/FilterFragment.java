/*
 * Lists six fixed filters in a horizontal RecyclerView and sends the tapped filter's list index to
 * FUManager. The initial highlight comes from the filter position stored in FUManager. Each tap
 * moves the highlight to the tapped entry and refreshes the list.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity.beautyfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvotix.beauty.R;
import com.solvotix.beauty.databinding.FilterLayoutBinding;
import com.solvotix.common.component.base.adapter.OnItemChildClickListener;
import com.solvotix.echat.activity.main.livevideo.faceunity.FUManager;
import com.solvotix.echat.activity.main.livevideo.faceunity.adapter.FilterAdapter;
import com.solvotix.echat.activity.main.livevideo.faceunity.entity.FilterEntity;

import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends Fragment implements OnItemChildClickListener {

    private List<FilterEntity> filterEntities;
    private FilterLayoutBinding mBinding;
    private FilterAdapter adapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterEntities = new ArrayList<>();
        // A negative stored position is treated as 0, so the first filter is highlighted by
        // default; a position of 6 or more matches no entry and leaves nothing highlighted.
        int position = FUManager.getInstance().getFilterPosition();
        if (position < 0) {
            position = 0;
        }
        // The order of this list is the index scheme shared with FUManager: the position compared
        // here and the index passed to setFilter on a tap both refer to it, so reordering the
        // entries changes which filter each index means.
        filterEntities.add(new FilterEntity(R.drawable.selector_beauty_filter_natural,"自然",position == 0,"nature"));
        filterEntities.add(new FilterEntity(R.drawable.selector_beauty_filter_nostalgic,"怀旧",position == 1,"delta"));
        filterEntities.add(new FilterEntity(R.drawable.selector_beauty_filter_personality,"个性",position == 2,"electric"));
        filterEntities.add(new FilterEntity(R.drawable.selector_beauty_filter_film,"胶片",position == 3,"slowlived"));
        filterEntities.add(new FilterEntity(R.drawable.selector_beauty_filter_tokyo,"东京",position == 4,"tokyo"));
        filterEntities.add(new FilterEntity(R.drawable.selector_beauty_filter_warm,"温暖",position == 5,"warm"));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.filter_layout,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        // Horizontal and not reversed, so the entries run left to right in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        mBinding.rvBeautyFilter.setLayoutManager(linearLayoutManager);
        adapter = new FilterAdapter(filterEntities);
        adapter.setOnItemChildClick(this);
        mBinding.rvBeautyFilter.setAdapter(adapter);

    }

    @Override
    public void onClick(View view, int position) {
        for (FilterEntity entity : filterEntities) {
            entity.setSelect(false);
        }
        // The position comes from the view tag set by FilterAdapter. notifyDataSetChanged rebinds
        // every cell, which clears the old highlight as well as drawing the new one.
        filterEntities.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
        FUManager.getInstance().setFilter(position);
    }

}
