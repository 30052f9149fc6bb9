/*
 * Binds the follow-recommend screen and routes its skip, change-page, follow-all and start clicks
 * to the activity held by the delegate variable. The viewModel variable supplies hasFollowed,
 * which is observed as LiveData so that tvStartUse is redrawn whenever it changes. Setting either
 * variable raises the dirty flag and schedules executeBindings.
 */
package com.jalnenor.follow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.jalnenor.BR;

/**
 * Binding of activity_follow_recommend, shaped as the data-binding compiler makes it: the recommended
 * users with the skip, change-page, follow-all and start buttons.
 */
public class FollowRecommendBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rlvRecommendUsers;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvChangePage;

    @NonNull
    public final TextView tvFollowAll;

    @NonNull
    public final TextView tvStartUse;

    @Nullable
    private FollowRecommendDelegate mDelegate;

    @Nullable
    private FollowRecommendModel mViewModel;

    private boolean mDirty;

    public FollowRecommendBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot: slot 0 holds the view model's hasFollowed.
        super(bindingComponent, root, 1);
        rlvRecommendUsers = root.findViewById(R.id.rlv_recommend_users);
        tvSkip = root.findViewById(R.id.tv_skip);
        tvChangePage = root.findViewById(R.id.tv_change_page);
        tvFollowAll = root.findViewById(R.id.tv_follow_all);
        tvStartUse = root.findViewById(R.id.tv_start_use);
        setRootTag(root);
        // Each listener reads mDelegate at click time, not when it is attached. A delegate set
        // later is therefore picked up, and clicks made before any delegate is set do nothing.
        tvSkip.setOnClickListener(v -> {
            if (mDelegate != null) mDelegate.getFollowRecommendActivity().skipFollow();
        });
        tvChangePage.setOnClickListener(v -> {
            if (mDelegate != null) mDelegate.getFollowRecommendActivity().changePage();
        });
        tvFollowAll.setOnClickListener(v -> {
            if (mDelegate != null) mDelegate.getFollowRecommendActivity().followAll();
        });
        tvStartUse.setOnClickListener(v -> {
            if (mDelegate != null) mDelegate.getFollowRecommendActivity().startUse();
        });
        invalidateAll();
    }

    public void setDelegate(@Nullable FollowRecommendDelegate delegate) {
        mDelegate = delegate;
        synchronized (this) {
            mDirty = true;
        }
        // The delegate feeds no view in executeBindings, so this pass only redraws tvStartUse.
        notifyPropertyChanged(BR.delegate);
        super.requestRebind();
    }

    @Nullable
    public FollowRecommendDelegate getDelegate() {
        return mDelegate;
    }

    public void setViewModel(@Nullable FollowRecommendModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public FollowRecommendModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id maps to exactly one setter. An unknown id returns false.
        if (BR.delegate == variableId) {
            setDelegate((FollowRecommendDelegate) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((FollowRecommendModel) variable);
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
        // Fires when hasFollowed changes, since slot 0 is the only registration. Returning true
        // schedules a rebind.
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        // Fetched again on every pass, so a new view model moves the observer onto its own
        // LiveData. A null unregisters the slot.
        MutableLiveData<Boolean> hasFollowedLiveData = mViewModel != null ? mViewModel.getHasFollowed() : null;
        updateLiveDataRegistration(0, hasFollowedLiveData);
        // Example: with no view model, or a null value, changeFollowState receives false. A value
        // of true set on hasFollowed passes true.
        FollowRecommendModelKtKt.changeFollowState(tvStartUse,
                safeUnbox(hasFollowedLiveData != null ? hasFollowedLiveData.getValue() : null));
    }

    @NonNull
    public static FollowRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_follow_recommend, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FollowRecommendBinding bind(@NonNull View view) {
        return (FollowRecommendBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.activity_follow_recommend);
    }
}
