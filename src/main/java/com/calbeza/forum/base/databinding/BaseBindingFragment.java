/*
 * inflateContent builds the layout of getLayoutID through data binding, puts the view model into
 * it and returns the root as the fragment's content.
 */
package com.calbeza.forum.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbeza.forum.base.BaseFragment;

/**
 * A fragment drawn through data binding: its view model goes into the layout variable
 * {@link #initVariableId()} before {@link #init()} runs.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment {

    protected B binding;
    protected VM viewModel;

    public abstract int initVariableId();

    @Override
    protected View inflateContent(LayoutInflater inflater, ViewGroup parent) {
        binding = DataBindingUtil.inflate(inflater, getLayoutID(), parent, false);
        // The model is keyed to the fragment, not its view, so it outlives a rebuilt view while
        // the binding is made anew.
        viewModel = BindingSupport.createViewModel(this, this, requireActivity().getApplication());
        binding.setVariable(initVariableId(), viewModel);
        // The view's lifecycle owns the binding, so layout observers stop when the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
