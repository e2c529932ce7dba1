/*
 * Supplies a view pager with four fixed tabs: a face-adjustment page, a filter page, a sticker
 * page and a mirror page. Each page is built once in the constructor and returned by its position,
 * and the page titles come from a parallel array indexed by that same position.
 */
package com.solvotix.echat.activity.main.livevideo.faceunity.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvotix.echat.activity.main.livevideo.faceunity.beautyfragment.BeautyFaceFragment;
import com.solvotix.echat.activity.main.livevideo.faceunity.beautyfragment.FilterFragment;
import com.solvotix.echat.activity.main.livevideo.faceunity.beautyfragment.MirrorFragment;
import com.solvotix.echat.activity.main.livevideo.faceunity.beautyfragment.TiePaperFragment;

import java.util.ArrayList;
import java.util.List;

public class BeautyFragmentPageAdapter extends FragmentPagerAdapter {

    /**
     * Kept in the same order as fragmentList, because getPageTitle indexes it directly; adding a
     * page without adding a title here makes getPageTitle throw ArrayIndexOutOfBoundsException.
     */
    private static final String[] titles = {"美颜","滤镜","贴纸","镜像"};

    private List<Fragment> fragmentList = new ArrayList<>();

    public BeautyFragmentPageAdapter(FragmentManager fm) {
        super(fm);
        fragmentList.add(new BeautyFaceFragment());
        fragmentList.add(new FilterFragment());
        fragmentList.add(new TiePaperFragment());
        fragmentList.add(new MirrorFragment());
    }



    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
