/*
 * Wraps the activity_regist_user_info layout, whose root must be a RelativeLayout, in one object
 * with a final field for each required view. inflate produces the tree and optionally adds it to a
 * parent before calling bind. bind resolves the views by id one after another and throws at the
 * first gap, so construction happens only when all views exist and no field is null.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.ClearableEditText;

/**
 * As a ViewBinding, its root is available to interface-based code through getRoot.
 */
public final class ActivityRegistUserInfoBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; registUserInfoLayout points to the same
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final VariableStateButton btnNext;

    /**
     * Typed as ClearableEditText; the layout must use that class for this id, or bind fails with
     * ClassCastException when assigning it.
     */
    @NonNull
    public final ClearableEditText etUsername;

    @NonNull
    public final ImageView iconRegistBaomi;

    @NonNull
    public final ImageView iconRegistFemale;

    @NonNull
    public final ImageView iconRegistMale;

    @NonNull
    public final ImageView ivPrivacyUserinfo;

    @NonNull
    public final LinearLayout llService;

    /**
     * Set from the cast root rather than found by id, so it always equals getRoot's result.
     */
    @NonNull
    public final RelativeLayout registUserInfoLayout;

    @NonNull
    public final RelativeLayout rlFinish;

    @NonNull
    public final TextView tvBaomiLabel;

    @NonNull
    public final TextView tvBindAccount;

    @NonNull
    public final TextView tvFemaleLabel;

    @NonNull
    public final TextView tvMaleLabel;

    @NonNull
    public final TextView tvService;

    @NonNull
    public final TextView tvUsername;

    @NonNull
    public final View vUsernameDivider;

    /**
     * Reachable only through bind, which has already rejected nulls; the body just copies each
     * reference.
     */
    private ActivityRegistUserInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull VariableStateButton btnNext, @NonNull ClearableEditText etUsername,
            @NonNull ImageView iconRegistBaomi, @NonNull ImageView iconRegistFemale,
            @NonNull ImageView iconRegistMale, @NonNull ImageView ivPrivacyUserinfo,
            @NonNull LinearLayout llService, @NonNull RelativeLayout registUserInfoLayout,
            @NonNull RelativeLayout rlFinish, @NonNull TextView tvBaomiLabel,
            @NonNull TextView tvBindAccount, @NonNull TextView tvFemaleLabel,
            @NonNull TextView tvMaleLabel, @NonNull TextView tvService, @NonNull TextView tvUsername,
            @NonNull View vUsernameDivider) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etUsername = etUsername;
        this.iconRegistBaomi = iconRegistBaomi;
        this.iconRegistFemale = iconRegistFemale;
        this.iconRegistMale = iconRegistMale;
        this.ivPrivacyUserinfo = ivPrivacyUserinfo;
        this.llService = llService;
        this.registUserInfoLayout = registUserInfoLayout;
        this.rlFinish = rlFinish;
        this.tvBaomiLabel = tvBaomiLabel;
        this.tvBindAccount = tvBindAccount;
        this.tvFemaleLabel = tvFemaleLabel;
        this.tvMaleLabel = tvMaleLabel;
        this.tvService = tvService;
        this.tvUsername = tvUsername;
        this.vUsernameDivider = vUsernameDivider;
    }

    /**
     * Returns a RelativeLayout because bind casts the root to that type before the constructor
     * runs.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegistUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root receives no layout params from a container until
        // it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegistUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build layout params; with attachToRoot false it
        // returns the layout root, which bind must receive.
        View root = inflater.inflate(R.layout.activity_regist_user_info, parent, false);
        // Callers passing true must also pass a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegistUserInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup leaves its id in id and breaks out to the throw below; success returns
        // from inside, so leaving the block always means a view was missing.
        missingId: {
            id = R.id.btn_next;
            VariableStateButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.et_username;
            ClearableEditText etUsername = rootView.findViewById(id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.icon_regist_baomi;
            ImageView iconRegistBaomi = rootView.findViewById(id);
            if (iconRegistBaomi == null) {
                break missingId;
            }

            id = R.id.icon_regist_female;
            ImageView iconRegistFemale = rootView.findViewById(id);
            if (iconRegistFemale == null) {
                break missingId;
            }

            id = R.id.icon_regist_male;
            ImageView iconRegistMale = rootView.findViewById(id);
            if (iconRegistMale == null) {
                break missingId;
            }

            id = R.id.iv_privacy_userinfo;
            ImageView ivPrivacyUserinfo = rootView.findViewById(id);
            if (ivPrivacyUserinfo == null) {
                break missingId;
            }

            id = R.id.ll_service;
            LinearLayout llService = rootView.findViewById(id);
            if (llService == null) {
                break missingId;
            }

            // Casting the root here means a root of another type throws ClassCastException, not
            // the missing-view exception.
            RelativeLayout registUserInfoLayout = (RelativeLayout) rootView;

            id = R.id.rl_finish;
            RelativeLayout rlFinish = rootView.findViewById(id);
            if (rlFinish == null) {
                break missingId;
            }

            id = R.id.tv_baomi_label;
            TextView tvBaomiLabel = rootView.findViewById(id);
            if (tvBaomiLabel == null) {
                break missingId;
            }

            id = R.id.tv_bind_account;
            TextView tvBindAccount = rootView.findViewById(id);
            if (tvBindAccount == null) {
                break missingId;
            }

            id = R.id.tv_female_label;
            TextView tvFemaleLabel = rootView.findViewById(id);
            if (tvFemaleLabel == null) {
                break missingId;
            }

            id = R.id.tv_male_label;
            TextView tvMaleLabel = rootView.findViewById(id);
            if (tvMaleLabel == null) {
                break missingId;
            }

            id = R.id.tv_service;
            TextView tvService = rootView.findViewById(id);
            if (tvService == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = rootView.findViewById(id);
            if (tvUsername == null) {
                break missingId;
            }

            id = R.id.v_username_divider;
            View vUsernameDivider = rootView.findViewById(id);
            if (vUsernameDivider == null) {
                break missingId;
            }

            // Reached after all 16 lookups succeed; rootView fills both the private root and
            // registUserInfoLayout.
            return new ActivityRegistUserInfoBinding((RelativeLayout) rootView, btnNext, etUsername,
                    iconRegistBaomi, iconRegistFemale, iconRegistMale, ivPrivacyUserinfo, llService,
                    registUserInfoLayout, rlFinish, tvBaomiLabel, tvBindAccount, tvFemaleLabel,
                    tvMaleLabel, tvService, tvUsername, vUsernameDivider);
        }
        // Maps the failing id to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views always end here, so bind never hands back a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
