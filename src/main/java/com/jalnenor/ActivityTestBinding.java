/*
 * Binds the test layout's two views, with no variables and nothing to observe. The constructor
 * finds the button and the image and schedules a bind, and executeBindings only clears the dirty
 * flag. Callers use the public view fields directly.
 */
package com.jalnenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calbeza.forum.R;

/**
 * Binding of activity_test, shaped as the data-binding compiler makes it (no variables).
 */
public class ActivityTestBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAccessToken;

    @NonNull
    public final ImageView ivAvatar1;

    private boolean mDirty;

    public ActivityTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since this layout registers no LiveData.
        super(bindingComponent, root, 0);
        btnAccessToken = root.findViewById(R.id.btn_access_token);
        ivAvatar1 = root.findViewById(R.id.iv_avatar1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused with false.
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
        // Reports true from construction or invalidateAll until the next executeBindings runs.
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view is written, so the views keep what the layout gives them.
        synchronized (this) {
            mDirty = false;
        }
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_test, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View view) {
        return (ActivityTestBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.activity_test);
    }
}
