/*
 * Inflates the real-name form's data-binding layout and keeps the binding; nothing is bound to it
 * and no listeners are set here.
 */
package com.solvotix.lovebirds.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvotix.common.component.base.BaseFragment;
import com.solvotix.lovebirds.R;
import com.solvotix.lovebirds.databinding.AuthorFragmentBinding;

/**
 * The real-name form AuthorActivity shows.
 */
public class AuthorFragment extends BaseFragment {

    private AuthorFragmentBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached here, because the fragment manager attaches it to the
        // container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.author_fragment, container, false);
        return mBinding.getRoot();
    }
}
