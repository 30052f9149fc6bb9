/*
 * Connects the course page layout to a XiaoETongActivityDelegate and a XiaoEViewModel. The
 * constructor finds the title bar views and the container, wires back, share and close to the
 * delegate's activity, and schedules a bind. executeBindings observes the view model's title
 * LiveData in slot 0 and writes it into tvTitle. Only the click listeners use the delegate and
 * only the bind uses the view model, so each can be set on its own; mDirty tracks pending work for
 * both.
 */
package com.jalnenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.calbeza.forum.R;
import com.jalnenor.xiaoetong.XiaoETongActivityDelegate;
import com.jalnenor.xiaoetong.XiaoEViewModel;

/**
 * Binding of activity_xiao_e_tong, shaped as the data-binding compiler makes it: the title bar
 * (back, title, share, close) over the course page container.
 */
public class ActivityXiaoETongBinding extends ViewDataBinding {
    /**
     * Holds the course page content; this binding never writes to it.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivClose;

    /**
     * Read when a button is tapped, so a delegate set after construction is used. While none is
     * set, taps on back, share and close do nothing.
     */
    @Nullable
    private XiaoETongActivityDelegate mActivityDelegate;

    @Nullable
    private XiaoEViewModel mViewModel;

    private boolean mDirty;

    public ActivityXiaoETongBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the title LiveData.
        super(bindingComponent, root, 1);
        flContainer = root.findViewById(R.id.fl_container);
        ivBack = root.findViewById(R.id.iv_back);
        tvTitle = root.findViewById(R.id.tv_title);
        ivShare = root.findViewById(R.id.iv_share);
        ivClose = root.findViewById(R.id.iv_close);
        setRootTag(root);
        ivBack.setOnClickListener(v -> {
            if (mActivityDelegate != null) mActivityDelegate.getActivity().clickBack();
        });
        ivShare.setOnClickListener(v -> {
            if (mActivityDelegate != null) mActivityDelegate.getActivity().clickShare();
        });
        ivClose.setOnClickListener(v -> {
            if (mActivityDelegate != null) mActivityDelegate.getActivity().clickClose();
        });
        invalidateAll();
    }

    public void setActivityDelegate(@Nullable XiaoETongActivityDelegate activityDelegate) {
        mActivityDelegate = activityDelegate;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.activityDelegate);
        super.requestRebind();
    }

    @Nullable
    public XiaoETongActivityDelegate getActivityDelegate() {
        return mActivityDelegate;
    }

    public void setViewModel(@Nullable XiaoEViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public XiaoEViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for unknown ids, and a value of the wrong type fails the cast.
        if (BR.activityDelegate == variableId) {
            setActivityDelegate((XiaoETongActivityDelegate) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((XiaoEViewModel) variable);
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
        // A title change marks the binding dirty, and returning true asks for a rebind.
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a title change that arrives during the bind schedules
            // another pass.
            mDirty = false;
        }
        MutableLiveData<String> titleLiveData = mViewModel != null ? mViewModel.getTitleLiveData() : null;
        // Registering null when the view model is missing or replaced drops the old title
        // observer.
        updateLiveDataRegistration(0, titleLiveData);
        // With no view model, or no title yet, the text is set to null and the title is emptied.
        tvTitle.setText(titleLiveData != null ? titleLiveData.getValue() : null);
    }

    @NonNull
    public static ActivityXiaoETongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_xiao_e_tong, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityXiaoETongBinding bind(@NonNull View view) {
        return (ActivityXiaoETongBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.activity_xiao_e_tong);
    }
}
