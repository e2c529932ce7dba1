/*
 * Loads the head picture list once when the fragment is created, and marks the entry that equals
 * the user's current picture. A tap moves the mark. "Complete" sends the marked picture, puts it
 * into User's live head so observers show it, and then pops back. The adapter's index is the only
 * selection state, and both the grid and editHead read it.
 */
package com.solvotix.lovebirds.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.User;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.component.adapter.EditHeadAdapter;
import com.solvotix.lovebirds.databinding.EditHeadFragmentBinding;
import com.solvotix.lovebirds.entity.Head;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * Head picture chooser shown over the profile editor: the server's head pictures in a grid, the
 * current one marked. "Complete" sends the marked picture.
 */
public class EditHeadFragment extends BaseFragment {

    private EditHeadFragmentBinding mBinding;
    /**
     * Backs the adapter, so it is filled in place and never swapped for a new list.
     */
    private final List<Head> headList = new ArrayList<>();
    private EditHeadAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mAdapter = new EditHeadAdapter(headList);
        // The request runs in onCreate, not onCreateView, so going back to this screen does not
        // ask again. RxLife delivers the result on the main thread and disposes it with the
        // lifecycle.
        RxHttp.postEncryptForm("/config/getHeadImageList")
                .asResponseList(Head.class)
                .as(RxLife.asOnMain(this))
                .subscribe(heads -> {
                    // The list is cleared first so that a result cannot add to older rows.
                    headList.clear();
                    headList.addAll(heads);
                    String userPic = User.get().getUserPic();
                    for (int i = 0; i < headList.size(); i++) {
                        // Every entry is checked, so the last match wins. With no match the index
                        // stays as it was, and a null head image is skipped rather than compared.
                        if (headList.get(i).getHeadImage() != null && headList.get(i).getHeadImage().equals(userPic)) {
                            mAdapter.setIndex(i);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }, EditHeadFragmentOnCreateErrorHandler.INSTANCE);
    }

    /**
     * Shows the failure text for the list request.
     */
    public static void onGetHeadListError(ErrorInfo errorInfo) {
        errorInfo.show("获取头像失败");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.edit_head_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((parent, itemView, head, position) -> {
            // Only the previously marked row and the newly tapped row are redrawn, which moves the
            // mark.
            int old = mAdapter.getIndex();
            mAdapter.setIndex(position);
            mAdapter.notifyItemChanged(old);
            mAdapter.notifyItemChanged(position);
        });
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_complete, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.complete) {
            editHead();
        }
        // The menu event still goes on to the base class after "complete" is handled.
        return super.onOptionsItemSelected(item);
    }

    private void editHead() {
        // Nothing to send until the list has come.
        if (mAdapter.getIndex() >= headList.size()) {
            return;
        }
        Head head = headList.get(mAdapter.getIndex());
        RxHttp.postEncryptForm("/userEdit/editUserInfo")
                .add("headImage", head.getHeadImage())
                .asResponse(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The live head is set only after the server accepts, so the screens that
                    // observe it show the new picture.
                    User.get().getLiveHead().setValue(head.getHeadImage());
                    ToastUtils.showShort("修改成功");
                    // Popping the back stack brings back the screen this editor was added over.
                    getParentFragmentManager().popBackStack();
                }, EditHeadFragmentEditHeadErrorHandler.INSTANCE);
    }

    /**
     * Shows the failure text for the head edit.
     */
    public static void onEditHeadError(ErrorInfo errorInfo) {
        errorInfo.show("修改头像失败");
    }
}
