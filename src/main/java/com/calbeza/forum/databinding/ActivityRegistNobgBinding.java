/*
 * Gives typed, non-null access to the views of the activity_regist_nobg layout, whose root must be
 * a LinearLayout. Callers get an instance from inflate, which builds the tree from the layout
 * resource and passes it to bind, or from bind alone on a tree they already have. bind looks up
 * each required view by id and stops at the first one that is absent. It then passes all of them
 * to the private constructor, so every public field is set once and is never null afterwards.
 * getRoot returns the same view that bind received.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.WarningView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class ActivityRegistNobgBinding implements ViewBinding {
    /**
     * Top of the inflated tree; it is kept private and reachable only through getRoot, and
     * registLayout holds this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCheck;

    @NonNull
    public final EditText etNationalPhone;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView givBg;

    @NonNull
    public final ImageView imvCheck;

    @NonNull
    public final ImageView ivIsselectPrivacyRegister;

    /**
     * Declared as a plain View, so callers get only the base View methods unless they cast.
     */
    @NonNull
    public final View lineEditCode;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final VariableStateButton next;

    /**
     * Not found by id: bind stores the root view itself here, so this field and getRoot return one
     * and the same LinearLayout.
     */
    @NonNull
    public final LinearLayout registLayout;

    @NonNull
    public final RelativeLayout rlCheck;

    @NonNull
    public final RelativeLayout rlFinish;

    @NonNull
    public final RelativeLayout rlNationalPhone;

    @NonNull
    public final RelativeLayout rlSelectCountry;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvCountryCode;

    @NonNull
    public final TextView tvDesPrivacy;

    @NonNull
    public final TextView tvPhone;

    /**
     * Typed as VariableStateButton despite its tv prefix; the layout must declare that class for
     * this id, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final VariableStateButton tvPrivacy;

    @NonNull
    public final VariableStateButton tvService;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vEditCode;

    @NonNull
    public final View vEditNnum;

    @NonNull
    public final View vEditNum;

    @NonNull
    public final WarningView warningview;

    /**
     * Private so that instances come only from bind, which has already rejected every null; the
     * constructor just stores the references in the order bind passes them.
     */
    private ActivityRegistNobgBinding(@NonNull LinearLayout rootView, @NonNull EditText etCheck,
            @NonNull EditText etNationalPhone, @NonNull EditText etPhone, @NonNull ImageView givBg,
            @NonNull ImageView imvCheck, @NonNull ImageView ivIsselectPrivacyRegister,
            @NonNull View lineEditCode, @NonNull LinearLayout llPhone, @NonNull VariableStateButton next,
            @NonNull LinearLayout registLayout, @NonNull RelativeLayout rlCheck,
            @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlNationalPhone,
            @NonNull RelativeLayout rlSelectCountry, @NonNull TextView tvCountry,
            @NonNull TextView tvCountryCode, @NonNull TextView tvDesPrivacy, @NonNull TextView tvPhone,
            @NonNull VariableStateButton tvPrivacy, @NonNull VariableStateButton tvService,
            @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull View vEditCode,
            @NonNull View vEditNnum, @NonNull View vEditNum, @NonNull WarningView warningview) {
        this.rootView = rootView;
        this.etCheck = etCheck;
        this.etNationalPhone = etNationalPhone;
        this.etPhone = etPhone;
        this.givBg = givBg;
        this.imvCheck = imvCheck;
        this.ivIsselectPrivacyRegister = ivIsselectPrivacyRegister;
        this.lineEditCode = lineEditCode;
        this.llPhone = llPhone;
        this.next = next;
        this.registLayout = registLayout;
        this.rlCheck = rlCheck;
        this.rlFinish = rlFinish;
        this.rlNationalPhone = rlNationalPhone;
        this.rlSelectCountry = rlSelectCountry;
        this.tvCountry = tvCountry;
        this.tvCountryCode = tvCountryCode;
        this.tvDesPrivacy = tvDesPrivacy;
        this.tvPhone = tvPhone;
        this.tvPrivacy = tvPrivacy;
        this.tvService = tvService;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.vEditCode = vEditCode;
        this.vEditNnum = vEditNnum;
        this.vEditNum = vEditNum;
        this.warningview = warningview;
    }

    /**
     * Returns the LinearLayout that was given to bind, narrowed from View so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegistNobgBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater cannot build layout params for the root, so the root's
        // layout_ attributes take effect only once it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegistNobgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params for the
        // parent's type without adding the view. Attaching is done separately below so that the
        // inflater returns the layout's own root, never the parent, and bind always gets the
        // layout's root.
        View root = inflater.inflate(R.layout.activity_regist_nobg, parent, false);
        // Precondition: attachToParent true requires a non-null parent; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so the returned object points at views that are already
        // in the parent's hierarchy.
        return bind(root);
    }

    @NonNull
    public static ActivityRegistNobgBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labelled block: each failed lookup breaks out while id still holds the id that failed.
        // Control reaches the throw below only when a view is missing, and a successful run
        // returns from inside the block.
        missingId: {
            // Lookups follow the order of the constructor's parameters; if several views are
            // absent, only the first one in this order is reported.
            id = R.id.et_check;
            EditText etCheck = rootView.findViewById(id);
            if (etCheck == null) {
                break missingId;
            }

            id = R.id.et_national_phone;
            EditText etNationalPhone = rootView.findViewById(id);
            if (etNationalPhone == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.giv_bg;
            ImageView givBg = rootView.findViewById(id);
            if (givBg == null) {
                break missingId;
            }

            id = R.id.imv_check;
            ImageView imvCheck = rootView.findViewById(id);
            if (imvCheck == null) {
                break missingId;
            }

            id = R.id.iv_isselect_privacy_register;
            ImageView ivIsselectPrivacyRegister = rootView.findViewById(id);
            if (ivIsselectPrivacyRegister == null) {
                break missingId;
            }

            id = R.id.line_edit_code;
            View lineEditCode = rootView.findViewById(id);
            if (lineEditCode == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = rootView.findViewById(id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.next;
            VariableStateButton next = rootView.findViewById(id);
            if (next == null) {
                break missingId;
            }

            // The root is cast instead of searched for, so a layout whose root is not a
            // LinearLayout fails here with ClassCastException, not with the missing-view error.
            LinearLayout registLayout = (LinearLayout) rootView;

            id = R.id.rl_check;
            RelativeLayout rlCheck = rootView.findViewById(id);
            if (rlCheck == null) {
                break missingId;
            }

            id = R.id.rl_finish;
            RelativeLayout rlFinish = rootView.findViewById(id);
            if (rlFinish == null) {
                break missingId;
            }

            id = R.id.rl_national_phone;
            RelativeLayout rlNationalPhone = rootView.findViewById(id);
            if (rlNationalPhone == null) {
                break missingId;
            }

            id = R.id.rl_select_country;
            RelativeLayout rlSelectCountry = rootView.findViewById(id);
            if (rlSelectCountry == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = rootView.findViewById(id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tv_country_code;
            TextView tvCountryCode = rootView.findViewById(id);
            if (tvCountryCode == null) {
                break missingId;
            }

            id = R.id.tv_des_privacy;
            TextView tvDesPrivacy = rootView.findViewById(id);
            if (tvDesPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            VariableStateButton tvPrivacy = rootView.findViewById(id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_service;
            VariableStateButton tvService = rootView.findViewById(id);
            if (tvService == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_edit_code;
            View vEditCode = rootView.findViewById(id);
            if (vEditCode == null) {
                break missingId;
            }

            id = R.id.v_edit_nnum;
            View vEditNnum = rootView.findViewById(id);
            if (vEditNnum == null) {
                break missingId;
            }

            id = R.id.v_edit_num;
            View vEditNum = rootView.findViewById(id);
            if (vEditNum == null) {
                break missingId;
            }

            id = R.id.warningview;
            WarningView warningview = rootView.findViewById(id);
            if (warningview == null) {
                break missingId;
            }

            // Reached only after all 26 lookups succeed; the same rootView is passed twice, as the
            // private root and as registLayout.
            return new ActivityRegistNobgBinding((LinearLayout) rootView, etCheck, etNationalPhone,
                    etPhone, givBg, imvCheck, ivIsselectPrivacyRegister, lineEditCode, llPhone, next,
                    registLayout, rlCheck, rlFinish, rlNationalPhone, rlSelectCountry, tvCountry,
                    tvCountryCode, tvDesPrivacy, tvPhone, tvPrivacy, tvService, tvTip, tvTitle,
                    vEditCode, vEditNnum, vEditNum, warningview);
        }
        // Turns the numeric id into its resource name in package:type/entry form, so the message
        // names the id that the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // No partly bound object is ever returned: a missing view ends in this exception, which
        // agrees with the @NonNull promise on every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
