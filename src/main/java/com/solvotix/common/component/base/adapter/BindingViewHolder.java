/*
 * Ties a RecyclerView row to its data binding: the binding's root becomes the item view, and
 * getBinding lets an adapter reach the row's views.
 */
package com.solvotix.common.component.base.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder whose item view is the binding's root.
 */
public class BindingViewHolder<VB extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final VB mBinding;

    public BindingViewHolder(@NonNull VB binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public VB getBinding() {
        return mBinding;
    }
}
