/*
 * Connects the about layout to an AboutUsViewModel. The constructor looks up the views once, and
 * the setters store the variables and mark the binding dirty. Later, executeBindings reads the
 * view model's LiveData and writes the name and content into the two text views. The single mDirty
 * flag is the whole change state: any setter, invalidateAll or LiveData change sets it, and
 * executeBindings clears it. The activity variable is stored and reported, but executeBindings
 * never reads it.
 */
package com.jalnenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.AboutUsActivity;
import com.calbeza.forum.entity.my.AboutUsEntity;

/**
 * Binding of activity_about_us, shaped as the data-binding compiler makes it: the name and text
 * of the about data in the view model.
 */
public class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvContent;

    @Nullable
    private AboutUsActivity mActivity;

    @Nullable
    private AboutUsViewModel mViewModel;

    /**
     * One flag covers all variables, and every read and write of it below holds this object's
     * lock.
     */
    private boolean mDirty;

    public ActivityAboutUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 holds the view model's LiveData in
        // executeBindings.
        super(bindingComponent, root, 1);
        btnBack = root.findViewById(R.id.btn_back);
        tvName = root.findViewById(R.id.tv_name);
        tvContent = root.findViewById(R.id.tv_content);
        setRootTag(root);
        // Schedules a first bind, so the text views are set even before any variable arrives, to
        // null while there is no view model.
        invalidateAll();
    }

    public void setActivity(@Nullable AboutUsActivity activity) {
        mActivity = activity;
        synchronized (this) {
            mDirty = true;
        }
        // Tells observers of this binding that the variable changed; requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Nullable
    public AboutUsActivity getActivity() {
        return mActivity;
    }

    public void setViewModel(@Nullable AboutUsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public AboutUsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.activity == variableId) {
            setActivity((AboutUsActivity) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((AboutUsViewModel) variable);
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
        // Any change of the observed LiveData lands here; marking dirty and returning true asks
        // for a rebind.
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change that arrives during the bind marks it dirty
            // again instead of being lost.
            mDirty = false;
        }
        AboutUsEntity aboutUs = null;
        MutableLiveData<AboutUsEntity> aboutUsLiveData = mViewModel != null ? mViewModel.getAboutUsLiveData() : null;
        // Moves the observer onto the current LiveData, or drops it when there is no view model,
        // so a replaced view model stops driving the texts.
        updateLiveDataRegistration(0, aboutUsLiveData);
        if (aboutUsLiveData != null) {
            aboutUs = aboutUsLiveData.getValue();
        }
        // With no view model, or no value yet, both texts are set to null and so emptied.
        tvName.setText(aboutUs != null ? aboutUs.getName() : null);
        tvContent.setText(aboutUs != null ? aboutUs.getContent() : null);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view) {
        return (ActivityAboutUsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.activity_about_us);
    }
}
