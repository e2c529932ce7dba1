package com.solvotix.lovebirds.component.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.solvotix.common.component.base.FragmentStackActivity;

/**
 * Adds nothing of its own; all behavior comes from FragmentStackActivity.
 */
public class AuthorActivity extends FragmentStackActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
