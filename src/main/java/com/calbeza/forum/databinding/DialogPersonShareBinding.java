/*
 * Binds the dialog_person_share layout, a LinearLayout root with two Buttons, to final fields.
 * inflate produces the tree and bind resolves both buttons, returning a binding only when both
 * exist.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

/**
 * 个人信息修改昵称弹窗
 *
 */
@SuppressWarnings("unused")
public final class DialogPersonShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    /**
     * Looked up by R.id.btn_set_nick_name after btnCancel, so this lookup is reached only when the
     * cancel button was found.
     */
    @NonNull
    public final Button btnSetNickName;

    private DialogPersonShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSetNickName) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSetNickName = btnSetNickName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPersonShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPersonShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Here the parent only informs how layout params are created. Attaching, if requested,
        // happens in the next step, so the root is never added twice.
        View root = inflater.inflate(R.layout.dialog_person_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPersonShareBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before each lookup, so after a break it names the button that was
        // missing. If btn_cancel is absent, the second button is never looked up.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_set_nick_name;
            Button btnSetNickName = rootView.findViewById(id);
            if (btnSetNickName == null) {
                break missingId;
            }

            return new DialogPersonShareBinding((LinearLayout) rootView, btnCancel, btnSetNickName);
        }
        // The resource name is resolved only on failure, so the success path stays a series of
        // plain lookups. The exception carries that name after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
