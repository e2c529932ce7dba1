package com.solvotix.common.component.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base activity. Fragments are added under their simple class name, the tag findFragmentByClass
 * looks up.
 */
public class MobileActivity extends AppCompatActivity {

    protected AppCompatActivity mActivity = this;

    /**
     * The transaction is committed asynchronously, so the fragment is created after the caller's
     * onCreate has finished.
     */
    public void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragmentByClass(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getSimpleName());
    }
}
