/*
 * Binds the apply-to-join-group layout to typed fields: the root LinearLayout and seven required
 * children. The inflate overloads inflate the layout and pass the result to bind. bind casts the
 * root, looks up each child by id in a fixed order, and builds the instance only when all are
 * found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;

public final class ActivityApplyAddGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root view itself under its id-derived name. It is the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout addgroupLayout;

    /**
     * Typed as RelativeLayout, so the layout must declare btn_back with that class or a subclass,
     * or the lookup throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout btnBack;

    /**
     * A VariableStateButton from the app's widget package. The binding only holds the reference
     * and sets no state on it.
     */
    @NonNull
    public final VariableStateButton btnCommit;

    @NonNull
    public final EditText etReason;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvReasonTitle;

    @NonNull
    public final TextView tvTips;

    /**
     * Private, so instances exist only when bind has confirmed every view. The constructor copies
     * references and does nothing else.
     */
    private ActivityApplyAddGroupBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addgroupLayout, @NonNull RelativeLayout btnBack,
            @NonNull VariableStateButton btnCommit, @NonNull EditText etReason,
            @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvReasonTitle,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.addgroupLayout = addgroupLayout;
        this.btnBack = btnBack;
        this.btnCommit = btnCommit;
        this.etReason = etReason;
        this.title = title;
        this.toolbar = toolbar;
        this.tvReasonTitle = tvReasonTitle;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityApplyAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent to get layout params, then attaches by hand when asked, so bind
     * always receives the inflated root. With attachToParent true, parent must not be null,
     * because addView is called on it.
     */
    @NonNull
    public static ActivityApplyAddGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_apply_add_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to LinearLayout first, so a root of another type throws ClassCastException
     * before any child lookup.
     */
    @NonNull
    public static ActivityApplyAddGroupBinding bind(@NonNull View rootView) {
        LinearLayout addgroupLayout = (LinearLayout) rootView;

        // Set before each lookup, so when a break happens it still holds the id that returned
        // null.
        int id;
        // A failed lookup breaks out of this labelled block, which skips the return and reaches
        // the throw. The checks run in order, so if et_reason is absent, the title, toolbar and
        // later ids are never searched.
        missingId: {
            id = R.id.btn_back;
            RelativeLayout btnBack = rootView.findViewById(R.id.btn_back);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_commit;
            VariableStateButton btnCommit = rootView.findViewById(R.id.btn_commit);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.et_reason;
            EditText etReason = rootView.findViewById(R.id.et_reason);
            if (etReason == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_reason_title;
            TextView tvReasonTitle = rootView.findViewById(R.id.tv_reason_title);
            if (tvReasonTitle == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(R.id.tv_tips);
            if (tvTips == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The root is passed as both the private
            // root and addgroupLayout.
            return new ActivityApplyAddGroupBinding((LinearLayout) rootView, addgroupLayout, btnBack,
                    btnCommit, etReason, title, toolbar, tvReasonTitle, tvTips);
        }
        // getResourceName turns the numeric id back into its package:type/entry name, so the
        // message names the layout id that is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
