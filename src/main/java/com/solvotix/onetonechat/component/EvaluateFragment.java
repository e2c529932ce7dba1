/*
 * Shows the post-call rating screen. The star count selects one of the score configs fetched from
 * the server, and that config's labels fill the list below. onCreateView limits the picked labels
 * to the three most recent, and the rating listener resets them on each star change. evaluate
 * joins the picked label codes with commas and submits them with the truncated rating and the
 * typed text through a view model shared with the activity, then closes the activity on success.
 */
package com.solvotix.onetonechat.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.common.component.rxhttp.ErrorInfo;
import com.solvotix.common.component.util.TimeHelper;
import com.solvotix.onetonechat.R;
import com.solvotix.onetonechat.component.adapter.EvaluateAdapter;
import com.solvotix.onetonechat.component.vm.EvaluateVM;
import com.solvotix.onetonechat.core.entity.VideoScore;
import com.solvotix.onetonechat.databinding.EvaluateFragmentBinding;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class EvaluateFragment extends BaseFragment implements View.OnClickListener {

    private EvaluateFragmentBinding mBinding;
    private EvaluateVM mEvaluateVM;
    private EvaluateAdapter mAdapter;
    /**
     * Score configs in star order; entry i describes rating i+1. It stays empty until the request
     * in onViewCreated succeeds.
     */
    private List<VideoScore> mScoreList = new ArrayList<>();
    /**
     * Backing list of the adapter, refilled from the chosen score config.
     */
    private List<VideoScore.Label> mLabels = new ArrayList<>();
    /**
     * Picked labels, oldest first. It never holds more than three.
     */
    private List<VideoScore.Label> mSelectedLabels = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new EvaluateAdapter(mLabels);
        // Scoped to the activity, so the call duration and user info come from the same instance
        // the host activity uses.
        mEvaluateVM = ViewModelProviders.of(requireActivity()).get(EvaluateVM.class);
        mEvaluateVM.getUserInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.evaluate_fragment, container, false);
        mBinding.setClick(this);
        // The view model's duration is multiplied by 1000 before formatting, the same millisecond
        // scale the call timer uses.
        mBinding.tvDuration.setText(getString(R.string.call_duration, TimeHelper.getTimeStrHaveHour(mEvaluateVM.getDuration() * 1000)));
        mBinding.recyclerView.setAdapter(mAdapter);
        // 最多选中3个标签，超出时取消最早选中的
        mAdapter.setOnItemClickListener((parent, view, label, position) -> {
            // An already-picked label is removed before toggling, so that deselecting leaves no
            // stale entry. For example, with A, B and C picked, clicking D evicts and deselects A,
            // which leaves B, C and D.
            List<VideoScore.Label> selectedLabel = mSelectedLabels;
            if (label.isSelected()) {
                selectedLabel.remove(label);
            }
            label.setSelected(!label.isSelected());
            if (label.isSelected()) {
                while (selectedLabel.size() >= 3) {
                    VideoScore.Label tempLabel = selectedLabel.remove(0);
                    tempLabel.setSelected(false);
                }
                selectedLabel.add(label);
            }

            mAdapter.notifyDataSetChanged();
        });

        mEvaluateVM.getHeadData().observe(this, s -> mBinding.ivHead.setImage(s));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mBinding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            for (VideoScore.Label label : mSelectedLabels) {
                label.setSelected(false);
            }
            mSelectedLabels.clear();
            mLabels.clear();
            // The rating is truncated to an index. For example, 2.5 stars gives index 1, and 0
            // stars gives -1, which only clears the labels. Any rating also just clears them while
            // the configs have not loaded.
            int index = (int) (rating - 1);
            if (index < 0 || index >= mScoreList.size()) {
                mAdapter.notifyDataSetChanged();
                return;
            }
            VideoScore videoScore = mScoreList.get(index);
            mBinding.tvDesc.setText(videoScore.getDesc());
            mBinding.btEvaluate.setVisibility(View.VISIBLE);
            // The text box is shown only for indexes 0 and 1, which are the one and two star
            // ratings.
            mBinding.etInputEvaluate.setVisibility(index < 2 ? View.VISIBLE : View.GONE);
            mLabels.addAll(videoScore.getLabels());
            mAdapter.notifyDataSetChanged();
        });
        RxHttp.postForm("/videoScores/getVideoScoresConfigs")
                .asResponseList(VideoScore.class)
                .as(RxLife.asOnMain(this))
                .subscribe(videoScores -> {
                    // Configs are appended as they arrive, so a rating picked before this point
                    // selects nothing until the stars change again.
                    mScoreList.addAll(videoScores);
                }, throwable -> {
                    ToastUtils.showShort("加载失败，请稍后再试");
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_evaluate) {
            evaluate();
        } else if (v.getId() == R.id.iv_close) {
            requireActivity().finish();
        }
    }

    private void evaluate() {
        // Truncated like in the rating listener, so 3.5 stars is sent as 3.
        int rating = (int) mBinding.ratingBar.getRating();
        StringBuilder tags = new StringBuilder();
        Iterator<VideoScore.Label> iterator = mSelectedLabels.iterator();
        // The first code is written without a separator, so the tags become "a,b,c", or an empty
        // string when no label is picked.
        if (iterator.hasNext())
            tags.append(iterator.next().getCode());
        while (iterator.hasNext()) {
            tags.append(",");
            tags.append(iterator.next().getCode());
        }

        mEvaluateVM.evaluate(rating, tags.toString(), mBinding.etInputEvaluate.getText().toString())
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    ToastUtils.showShort("评价成功");
                    requireActivity().finish();
                }, EvaluateErrorHandler.INSTANCE);
    }

    /**
     * Shows the error through ErrorInfo, passing a fixed failure text.
     */
    static void onEvaluateError(ErrorInfo error) {
        error.show("评价失败，请稍后再试");
    }
}
