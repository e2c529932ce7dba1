/*
 * Serves fragments to a pager by position from the list given at construction. The page count is
 * the fragment list's size, and the title is the entry at the same index of the title list.
 */
package com.solvotix.common.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Pager over a fixed list of fragments; titles are paired with the fragments by position.
 */
public class FragmentPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public FragmentPageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    public FragmentPageAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // Arrays.asList gives a fixed-size list backed by the array, so later writes to the array
        // change the titles.
        this(fm, fragments, Arrays.asList(titles));
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its manager holds no fragment for the position
        // yet, and the stored instance is handed out each time.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are not checked against fragments: a title list shorter than the fragment list
        // throws IndexOutOfBoundsException for the missing positions.
        return mTitles.get(position);
    }
}
