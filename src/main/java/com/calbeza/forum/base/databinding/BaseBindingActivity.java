/*
 * Setup runs in init in a fixed order: bind and show the layout, get the view model, put it into
 * the layout, then hand over to initData.
 */
package com.calbeza.forum.base.databinding;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbeza.forum.base.BaseActivity;

/**
 * A screen drawn through data binding: the layout of {@link #getLayoutId()} is bound, the screen's
 * view model goes into the layout variable {@link #initVariableId()}, then {@link #initData(Bundle)}
 * runs. Swipe-back is on unless {@link #closeSlideBack()}.
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity {

    protected B binding;
    protected VM viewModel;

    public abstract int getLayoutId();

    public abstract int initVariableId();

    public abstract boolean closeSlideBack();

    public abstract void initData(Bundle savedInstanceState);

    /**
     * Left empty, so this screen applies no theme of its own in that step.
     */
    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        setContentView(binding.getRoot());
        viewModel = BindingSupport.createViewModel(this, this, getApplication());
        binding.setVariable(initVariableId(), viewModel);
        // With the screen as lifecycle owner, LiveData used in the layout updates the views while
        // the screen is active.
        binding.setLifecycleOwner(this);
        if (!closeSlideBack()) {
            setSlideBack();
        }
        // Last, so initData can rely on binding and viewModel both being set.
        initData(savedInstanceState);
    }
}
