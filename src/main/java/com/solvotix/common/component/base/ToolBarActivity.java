/*
 * Gives subclasses an activity framed by the toolbar_activity layout, with its toolbar as the
 * action bar showing an up arrow. Their own content goes into the fl_toolbar_content container.
 * The setContentView overrides and bindingInflate empty that container and then fill it, so they
 * need this onCreate to have run first, or mContentLayout is null. Tapping the up arrow finishes
 * the activity.
 */
package com.solvotix.common.component.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.component_common.R;

/**
 * Activity with a toolbar as its action bar. setContentView and bindingInflate put the layout in
 * the area below the toolbar.
 */
public class ToolBarActivity extends MobileActivity {

    protected Toolbar toolbar;
    private ViewGroup mContentLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super is required here, because this class's own setContentView would target
        // mContentLayout, which is still null.
        super.setContentView(R.layout.toolbar_activity);
        toolbar = findViewById(R.id.toolbar);
        mContentLayout = findViewById(R.id.fl_toolbar_content);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setContentView(int layoutResID) {
        mContentLayout.removeAllViews();
        getLayoutInflater().inflate(layoutResID, mContentLayout, true);
    }

    @Override
    public void setContentView(View view) {
        mContentLayout.removeAllViews();
        mContentLayout.addView(view);
    }

    public ViewDataBinding bindingInflate(@LayoutRes int layoutId) {
        mContentLayout.removeAllViews();
        // With attachToRoot true the inflated root is added to the container, and its binding is
        // returned.
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, mContentLayout, true);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        toolbar.setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the up arrow reports.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
