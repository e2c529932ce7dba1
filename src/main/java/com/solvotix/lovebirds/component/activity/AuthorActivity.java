/*
 * Opens the fragment stack on AuthorFragment with the real-name verification title, unless the
 * launching intent already names a first fragment.
 */
package com.solvotix.lovebirds.component.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.solvotix.common.component.base.FragmentStackActivity;
import com.solvotix.lovebirds.component.fragment.AuthorFragment;

/**
 * FragmentStackActivity showing the real-name form first.
 */
public class AuthorActivity extends FragmentStackActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both extras go onto the intent before super.onCreate runs; a caller-supplied first
        // fragment is left as is.
        if (!getIntent().hasExtra("firstFragmentClassName")) {
            getIntent().putExtra("firstFragmentClassName", AuthorFragment.class.getName());
            getIntent().putExtra("firstFragmentTitle", "实名认证");
        }
        super.onCreate(savedInstanceState);
    }

}
