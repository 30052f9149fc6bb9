/*
 * Holds typed references to every widget of the add-shipping-address screen, so callers use fields
 * instead of repeated id lookups. Both inflate overloads lead into bind, which finds each required
 * view under the root by id. An instance is built only when every view is found, so a caller never
 * sees a half-filled binding. If a view is absent, bind throws a NullPointerException that names
 * the first missing id. The instance keeps no other state, and its fields never change after
 * construction.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityAddShippingAddressBinding implements ViewBinding {
    /**
     * The same object as addShippingAddressLayout. It is kept private so that getRoot, which the
     * ViewBinding interface declares, is the typed way to reach it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the layout's root itself. bind takes it from the cast root instead of a lookup, so
     * it always equals what getRoot returns.
     */
    @NonNull
    public final LinearLayout addShippingAddressLayout;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etDetail;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivDefault;

    @NonNull
    public final LinearLayout llArea;

    @NonNull
    public final LinearLayout llDefault;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final RelativeLayout rlFinish;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvPhoneTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument. The constructor itself only stores the references.
     */
    private ActivityAddShippingAddressBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout addShippingAddressLayout, @NonNull Button btnSave,
            @NonNull EditText etDetail, @NonNull EditText etName, @NonNull EditText etPhone,
            @NonNull ImageView ivDefault, @NonNull LinearLayout llArea,
            @NonNull LinearLayout llDefault, @NonNull LinearLayout llDelete,
            @NonNull LinearLayout llName, @NonNull LinearLayout llPhone,
            @NonNull RelativeLayout rlFinish, @NonNull Toolbar toolBar, @NonNull TextView tvArea,
            @NonNull TextView tvPhoneTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.addShippingAddressLayout = addShippingAddressLayout;
        this.btnSave = btnSave;
        this.etDetail = etDetail;
        this.etName = etName;
        this.etPhone = etPhone;
        this.ivDefault = ivDefault;
        this.llArea = llArea;
        this.llDefault = llDefault;
        this.llDelete = llDelete;
        this.llName = llName;
        this.llPhone = llPhone;
        this.rlFinish = rlFinish;
        this.toolBar = toolBar;
        this.tvArea = tvArea;
        this.tvPhoneTitle = tvPhoneTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the LinearLayout that inflate created or that bind was given. Callers hand this view
     * to setContentView or add it to a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach step, so the root gets no layout params from a
     * container. This form suits a view that is set as a whole screen's content.
     */
    @NonNull
    public static ActivityAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so it can build layout params, and attaches the view
     * separately. When LayoutInflater attaches a view itself it returns the parent, so attaching
     * here by hand keeps the returned binding wrapped around the inflated root. With
     * attachToParent true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ActivityAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_shipping_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegates to bind, so lookup and checking live in one place for both inflate paths.
        return bind(root);
    }

    /**
     * Binds a view tree that is already inflated. The root must be a LinearLayout, or the cast on
     * the next line throws ClassCastException before any lookup runs.
     */
    @NonNull
    public static ActivityAddShippingAddressBinding bind(@NonNull View rootView) {
        // The root is not looked up by id, because the root view is itself
        // addShippingAddressLayout.
        LinearLayout addShippingAddressLayout = (LinearLayout) rootView;

        // Tracks the id being looked up, so that after a break the exception names exactly the
        // view that was missing.
        int id;
        // A null lookup breaks out of this labelled block, which skips the return and falls
        // through to the throw. The checks run in a fixed order. For example, if et_name is
        // absent, id still equals R.id.et_name at the break, and et_phone and later ids are never
        // searched.
        missingId: {
            id = R.id.btn_save;
            // findViewById searches the root and all its descendants and returns null when no view
            // has the id. The result is typed as Button, so a view of another class with this id
            // throws ClassCastException instead of returning null.
            Button btnSave = rootView.findViewById(R.id.btn_save);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.et_detail;
            EditText etDetail = rootView.findViewById(R.id.et_detail);
            if (etDetail == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = rootView.findViewById(R.id.et_name);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(R.id.et_phone);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv_default;
            ImageView ivDefault = rootView.findViewById(R.id.iv_default);
            if (ivDefault == null) {
                break missingId;
            }

            id = R.id.ll_area;
            LinearLayout llArea = rootView.findViewById(R.id.ll_area);
            if (llArea == null) {
                break missingId;
            }

            id = R.id.ll_default;
            LinearLayout llDefault = rootView.findViewById(R.id.ll_default);
            if (llDefault == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = rootView.findViewById(R.id.ll_delete);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = rootView.findViewById(R.id.ll_name);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = rootView.findViewById(R.id.ll_phone);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.rl_finish;
            RelativeLayout rlFinish = rootView.findViewById(R.id.rl_finish);
            if (rlFinish == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(R.id.tool_bar);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = rootView.findViewById(R.id.tv_area);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_phone_title;
            TextView tvPhoneTitle = rootView.findViewById(R.id.tv_phone_title);
            if (tvPhoneTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The root is passed twice: once as
            // the private root and once as addShippingAddressLayout.
            return new ActivityAddShippingAddressBinding((LinearLayout) rootView,
                    addShippingAddressLayout, btnSave, etDetail, etName, etPhone, ivDefault, llArea,
                    llDefault, llDelete, llName, llPhone, rlFinish, toolBar, tvArea, tvPhoneTitle,
                    tvTitle);
        }
        // getResourceName turns the integer id back into its full package:type/entry name, so the
        // message ends with something like id/et_name, which points to the layout entry that is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
