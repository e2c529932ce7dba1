/*
 * Activity that hosts a stack of fragments in one container under a shared title bar.
 * startActivity passes the first fragment's class name, title and arguments in the intent. On a
 * fresh start, onCreate instantiates that fragment by reflection, and showFragment pushes each
 * later fragment onto the fragment back stack together with its title. The back button and the
 * back view in the title bar both pop one level, and the activity finishes at the last fragment.
 * The title list is saved and restored across recreation, while the fragment manager restores the
 * fragments themselves.
 */
package com.solvotix.common.component.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solvotix.common.component.util.WindowUtil;
import com.example.component_common.R;

import java.util.ArrayList;
import java.util.LinkedList;

public class FragmentStackActivity extends MobileActivity implements View.OnClickListener {

    protected FragmentManager fragmentManager;//fragment 管理者
    private ViewGroup container;
    private String firstFragmentClassName;
    private Bundle firstFragmentBundle;
    protected TextView tVtitle;
    /**
     * One title is pushed per fragment added to the back stack, and the last one is displayed.
     */
    protected LinkedList<String> tvTitleList;
    private String firstFragmentTitle;

    /**
     * 这个activity中容纳的第一个fragment
     * @param activity  上下文
     * @param bundle    第一个fragment所需要的数据
     * @param fragmentClassName 第一个fragment类型的全名
     */
    public static void startActivity(Activity activity,Bundle bundle,String fragmentClassName,String fragmentTitle){
        Intent intent = new Intent(activity,FragmentStackActivity.class);
        if(bundle != null) intent.putExtras(bundle);
        intent.putExtra("firstFragmentClassName",fragmentClassName);
        intent.putExtra("firstFragmentTitle",fragmentTitle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*修改通知栏颜色为白色,并将字体设置为黑色*/
        WindowUtil.setStatusBarFontToBlack(getWindow());
        WindowUtil.setStatusBarColor(getWindow(),Color.WHITE);
        tvTitleList = new LinkedList<>();

        fragmentManager = getSupportFragmentManager();
        setContentView(R.layout.activity_setting);
        container = findViewById(R.id.fl_setting_container);
        findViewById(R.id.img_setting_back).setOnClickListener(this);
        tVtitle = findViewById(R.id.tv_setting_title);


        // On recreation the first fragment is not rebuilt. Only the saved titles are restored, and
        // the last one is shown.
        if(savedInstanceState == null) initIntent();
        else{
            ArrayList<String> titles = savedInstanceState.getStringArrayList("tvTitleList");
            if(titles != null) tvTitleList.addAll(titles);
            if(!tvTitleList.isEmpty()) tVtitle.setText(tvTitleList.getLast());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("tvTitleList", new ArrayList<>(tvTitleList));
    }

    //获取跳转携带的数据
    private void initIntent(){
        Intent intent = getIntent();
        firstFragmentClassName = intent.getStringExtra("firstFragmentClassName");
        firstFragmentTitle = intent.getStringExtra("firstFragmentTitle");
        firstFragmentBundle = intent.getExtras();//这个bundle中包含上面两个参数

        try {
            // The class needs an accessible no-argument constructor. A failure is only printed,
            // and the container stays empty.
            Fragment fragment = (Fragment) Class.forName(firstFragmentClassName).newInstance();
            if(firstFragmentBundle != null) fragment.setArguments(firstFragmentBundle);
            showFragment(fragment,firstFragmentTitle);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only the base layout becomes the activity content. Any other layout is inflated into the
        // fragment container, so a subclass that calls setContentView after onCreate adds to the
        // container instead of replacing the page.
        if(R.layout.activity_setting == layoutResID) super.setContentView(R.layout.activity_setting);
        else getLayoutInflater().inflate(layoutResID,container, true);

    }

    //跳转到下一个fragment
    public void showFragment(Fragment fragment,String title){
        if(fragment == null) return;

        FragmentTransaction  transaction = fragmentManager.beginTransaction();

        String tag = fragment.getClass().getSimpleName();
        Fragment tempFragment = fragmentManager.findFragmentByTag(tag);

        // A fragment is pushed only when neither it nor another fragment with the same class
        // simple name is already in the manager. Otherwise the existing one is shown and no title
        // is pushed, which keeps one title for each back-stack entry.
        if(!fragment.isAdded() && tempFragment == null){
            transaction.add(R.id.fl_setting_container,fragment,tag).addToBackStack(tag);
            tvTitleList.addLast(title);
        }else{
            transaction.show(fragment.isAdded() ? fragment : tempFragment);
        }

        tVtitle.setText(tvTitleList.getLast());
        transaction.commitAllowingStateLoss();
    }

    //返回上一个界面
    private void popBackStack(){
        // With more than one entry, the top entry is popped synchronously and its title dropped;
        // for example, titles [A, B] become [A] and A is shown. With one entry or none, the
        // activity finishes instead.
        if(fragmentManager.getBackStackEntryCount()>1){
            fragmentManager.popBackStackImmediate();
            if(tvTitleList.size()>1) tvTitleList.removeLast();
            tVtitle.setText(tvTitleList.getLast());
            return;
        }

        finish();
    }

    @Override
    public void onClick(View view) {
        popBackStack();
    }

    @Override
    public void onBackPressed() {
        popBackStack();
    }
}
