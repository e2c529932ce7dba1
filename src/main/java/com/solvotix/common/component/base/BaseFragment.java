/*
 * Base fragment that keeps its host activity, finds child fragments by tag or from saved state,
 * and passes hidden and user-visible changes down to nested BaseFragment children. It also offers
 * RxJava timers and main-thread tasks that RxLife binds to this fragment's lifecycle. The
 * passing-down happens inside the overrides of onHiddenChanged and setUserVisibleHint, so a
 * subclass that overrides them keeps it only by calling super.
 */
package com.solvotix.common.component.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rxjava.rxlife.RxLife;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseFragment extends Fragment {
    protected FragmentActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be a FragmentActivity. Any other context throws
        // ClassCastException here.
        this.mActivity = (FragmentActivity) context;
    }


    public <T extends Fragment> T findFragmentByTag(String tag) {
        // Unchecked cast: if T does not match the found fragment, a ClassCastException is thrown
        // where the result is assigned. Returns null when no child has this tag.
        return (T) getChildFragmentManager().findFragmentByTag(tag);
    }

    public  <T extends Fragment> T getFragment(Bundle in,@NonNull Class<? extends Fragment> fragmentClass) {
        // Uses the class simple name as the key, matching a fragment that was stored with
        // putFragment under that same name.
        return getFragment(in,fragmentClass.getSimpleName());
    }

    public  <T extends Fragment> T getFragment(Bundle in, @NonNull String tag) {
        return (T) getChildFragmentManager().getFragment(in,tag);
    }


    /**
     * 在view原有paddingTop的基础上再增加一段paddingTop
     */
    protected void addTopPadding(View view,int pading){
        view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop() + pading,
                view.getPaddingRight(),
                view.getPaddingBottom()
        );
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchOnHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchSetUserVisibleHint(isVisibleToUser);
    }

    private void dispatchOnHiddenChanged(boolean hidden) {
        if (getActivity() != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseFragment) {
                    // A child that has its own children is not notified itself. The call recurses
                    // into its children instead, so only leaf fragments get onHiddenChanged: for
                    // parent P, child C and grandchild G, hiding P reaches G but not C. Children
                    // that are not a BaseFragment are skipped.
                    if (fragment.getChildFragmentManager().getFragments().size() > 0) {
                        ((BaseFragment) fragment).dispatchOnHiddenChanged(hidden);
                    } else {
                        fragment.onHiddenChanged(hidden);
                    }
                }
            }
        }
    }

    private void dispatchSetUserVisibleHint(boolean isVisibleToUser) {
        if (getActivity() != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseFragment) {
                    // Follows the same leaf-only rule as dispatchOnHiddenChanged.
                    if (fragment.getChildFragmentManager().getFragments().size() > 0) {
                        ((BaseFragment) fragment).dispatchSetUserVisibleHint(isVisibleToUser);
                    } else {
                        fragment.setUserVisibleHint(isVisibleToUser);
                    }
                }
            }
        }
    }


    // 定时器
    protected Disposable interval(final Consumer<Long> consumer, long initialDelay, long period) {
        // Counts up from 0, first after initialDelay and then once every period, both in
        // milliseconds. RxLife delivers each value on the main thread and ends the subscription
        // with this fragment's lifecycle.
        return Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .as(RxLife.asOnMain(this))
                .subscribe(consumer);
    }

    // 运行在 UI 线程
    protected void runOnUiThread(@NonNull Action action) {
        // Uses an already complete Completable, so the action runs as soon as it is delivered on
        // the main thread.
        Completable.complete()
                .as(RxLife.asOnMain(this))
                .subscribe(action);
    }

    // 运行在 UI 线程
    protected void runOnUiThread(@NonNull Action action, long delay) {
        Completable.timer(delay, TimeUnit.MILLISECONDS)
                .as(RxLife.asOnMain(this))
                .subscribe(action);
    }


    /**
     * 取消订阅
     */
    protected void dispose(Disposable... disposable) {
        if (disposable == null || disposable.length == 0) {
            return;
        }
        for (Disposable item : disposable) {
            // Skips null entries and ones already disposed, and disposes each remaining one.
            if (item == null || item.isDisposed()) {
                continue;
            }
            item.dispose();
        }
    }
}
