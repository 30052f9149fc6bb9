/*
 * Binds fragment_my_fans, exposing its refresh layout and list and holding one view-model
 * variable. setViewModel, setVariable and invalidateAll all raise the single dirty flag and
 * schedule a rebind. executeBindings only clears the flag, because no view reads the model.
 * inflate and bind use DataBindingUtil's default component, and DataBinderMapperImpl maps
 * fragment_my_fans to this class.
 */
package com.jalnenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbeza.forum.R;

/**
 * Binding of fragment_my_fans, shaped as the data-binding compiler makes it; the view model
 * binds no view.
 */
public class FragmentMyFansBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    private MyFansViewModel mViewModel;

    private boolean mDirty;

    public FragmentMyFansBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed fields. Nothing is ever registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        swiperefreshlayout = root.findViewById(R.id.swiperefreshlayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        setRootTag(root);
        // Marking dirty in the constructor makes the first scheduled pass run executeBindings.
        invalidateAll();
    }

    public void setViewModel(@Nullable MyFansViewModel viewModel) {
        mViewModel = viewModel;
        // hasPendingBindings and executeBindings read and clear the flag under the same lock, so a
        // set made on another thread is seen by the next pass.
        synchronized (this) {
            mDirty = true;
        }
        // Property-changed callbacks hear BR.viewModel before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public MyFansViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here. Any other id returns false,
            // which tells the caller this layout has no such variable.
            setViewModel((MyFansViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
    }

    @NonNull
    public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_fans, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyFansBinding bind(@NonNull View view) {
        return (FragmentMyFansBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.fragment_my_fans);
    }
}
