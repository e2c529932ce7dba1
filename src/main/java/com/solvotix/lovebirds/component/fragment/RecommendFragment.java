/*
 * Hosts the recommend page. It places either RecommendFemaleFragment or RecommendMaleFragment into
 * R.id.container as a child fragment and hides the other. Existing children are found by a tag
 * equal to their class's simple name, so they are reused instead of added twice. Creating the view
 * always shows the female fragment.
 */
package com.solvotix.lovebirds.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.lovebirds.R;

public class RecommendFragment extends BaseFragment {
    private Fragment mFemaleFragment;
    private Fragment mMaleFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recommend_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mFemaleFragment = new RecommendFemaleFragment();
        switchSex(0);
    }

    /**
     * Sex 0 shows the female fragment and any other value shows the male one. In each branch, the
     * fragment being shown is looked up by tag first and added only if none exists; the other one
     * is hidden if present. Committing with state loss allowed lets this run even after the state
     * has been saved.
     */
    public void switchSex(int sex) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (sex == 0) {
            mFemaleFragment = fm.findFragmentByTag(RecommendFemaleFragment.class.getSimpleName());
            // The male fragment is looked up only when the field is still null, so that it can be
            // hidden.
            if (mMaleFragment == null) {
                mMaleFragment = fm.findFragmentByTag(RecommendMaleFragment.class.getSimpleName());
            }
            if (mMaleFragment != null) {
                ft.hide(mMaleFragment);
            }
            if (mFemaleFragment == null) {
                mFemaleFragment = new RecommendFemaleFragment();
                ft.add(R.id.container, mFemaleFragment, RecommendFemaleFragment.class.getSimpleName()).commitAllowingStateLoss();
            } else {
                ft.show(mFemaleFragment).commitAllowingStateLoss();
            }
        } else {
            mMaleFragment = fm.findFragmentByTag(RecommendMaleFragment.class.getSimpleName());
            if (mFemaleFragment != null) {
                ft.hide(mFemaleFragment);
            }
            if (mMaleFragment == null) {
                mMaleFragment = new RecommendMaleFragment();
                ft.add(R.id.container, mMaleFragment, RecommendMaleFragment.class.getSimpleName()).commitAllowingStateLoss();
            } else {
                ft.show(mMaleFragment).commitAllowingStateLoss();
            }
        }
    }

}
