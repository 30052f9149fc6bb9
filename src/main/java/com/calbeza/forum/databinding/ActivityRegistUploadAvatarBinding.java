/*
 * Binds the activity_regist_upload_avatar layout, whose root must be a LinearLayout, to one final
 * field per required view. inflate creates the tree, attaches it to a parent if asked, and hands
 * it to bind. bind fetches each view by id in a fixed order and throws at the first one that is
 * absent. Only a fully resolved set of views reaches the private constructor, so callers never see
 * a null field.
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

/**
 * Implementing ViewBinding means that code written against the interface can still obtain the root
 * through getRoot.
 */
public final class ActivityRegistUploadAvatarBinding implements ViewBinding {
    /**
     * Private root reference; getRoot returns it, and registUploadAvatarLayout refers to the same
     * object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCameraRegist;

    @NonNull
    public final VariableStateButton btnFinishRegist;

    @NonNull
    public final ImageView iconAvatar1;

    @NonNull
    public final ImageView iconAvatar1St;

    @NonNull
    public final ImageView iconAvatar2;

    @NonNull
    public final ImageView iconAvatar2St;

    @NonNull
    public final ImageView iconAvatar3;

    @NonNull
    public final ImageView iconAvatar3St;

    @NonNull
    public final ImageView iconAvatar3Twoline;

    @NonNull
    public final ImageView iconAvatar3TwolineSt;

    @NonNull
    public final ImageView iconAvatar4;

    @NonNull
    public final ImageView iconAvatar4St;

    @NonNull
    public final LinearLayout llChangeRegist;

    @NonNull
    public final LinearLayout llFourImg;

    /**
     * bind fills this with the cast root view, not with a lookup, so it is identical to what
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout registUploadAvatarLayout;

    @NonNull
    public final RelativeLayout rlAvatar1;

    @NonNull
    public final RelativeLayout rlAvatar2;

    @NonNull
    public final RelativeLayout rlAvatar3;

    @NonNull
    public final RelativeLayout rlStepOver;

    /**
     * Only bind calls this, after checking each view against null, so each argument is already
     * known to be non-null; the constructor only copies references.
     */
    private ActivityRegistUploadAvatarBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCameraRegist, @NonNull VariableStateButton btnFinishRegist,
            @NonNull ImageView iconAvatar1, @NonNull ImageView iconAvatar1St,
            @NonNull ImageView iconAvatar2, @NonNull ImageView iconAvatar2St,
            @NonNull ImageView iconAvatar3, @NonNull ImageView iconAvatar3St,
            @NonNull ImageView iconAvatar3Twoline, @NonNull ImageView iconAvatar3TwolineSt,
            @NonNull ImageView iconAvatar4, @NonNull ImageView iconAvatar4St,
            @NonNull LinearLayout llChangeRegist, @NonNull LinearLayout llFourImg,
            @NonNull LinearLayout registUploadAvatarLayout, @NonNull RelativeLayout rlAvatar1,
            @NonNull RelativeLayout rlAvatar2, @NonNull RelativeLayout rlAvatar3,
            @NonNull RelativeLayout rlStepOver) {
        this.rootView = rootView;
        this.btnCameraRegist = btnCameraRegist;
        this.btnFinishRegist = btnFinishRegist;
        this.iconAvatar1 = iconAvatar1;
        this.iconAvatar1St = iconAvatar1St;
        this.iconAvatar2 = iconAvatar2;
        this.iconAvatar2St = iconAvatar2St;
        this.iconAvatar3 = iconAvatar3;
        this.iconAvatar3St = iconAvatar3St;
        this.iconAvatar3Twoline = iconAvatar3Twoline;
        this.iconAvatar3TwolineSt = iconAvatar3TwolineSt;
        this.iconAvatar4 = iconAvatar4;
        this.iconAvatar4St = iconAvatar4St;
        this.llChangeRegist = llChangeRegist;
        this.llFourImg = llFourImg;
        this.registUploadAvatarLayout = registUploadAvatarLayout;
        this.rlAvatar1 = rlAvatar1;
        this.rlAvatar2 = rlAvatar2;
        this.rlAvatar3 = rlAvatar3;
        this.rlStepOver = rlStepOver;
    }

    /**
     * Return type narrowed to LinearLayout, which holds because bind casts the root before
     * building the object.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegistUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a root with no parent: nothing is attached, and root layout params are not
        // derived from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegistUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself, not the parent,
        // which is what bind needs. The parent still shapes the layout params.
        View root = inflater.inflate(R.layout.activity_regist_upload_avatar, parent, false);
        // A true flag with a null parent ends in NullPointerException at addView, so callers must
        // supply a parent whenever they attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegistUploadAvatarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup jumps past the return to the throw below, carrying the failing id in
        // id; falling out of this block therefore always means a view was missing.
        missingId: {
            // The order matters for errors: when more than one view is absent, the exception names
            // the first in this sequence.
            id = R.id.btn_camera_regist;
            TextView btnCameraRegist = rootView.findViewById(id);
            if (btnCameraRegist == null) {
                break missingId;
            }

            id = R.id.btn_finish_regist;
            VariableStateButton btnFinishRegist = rootView.findViewById(id);
            if (btnFinishRegist == null) {
                break missingId;
            }

            id = R.id.icon_avatar1;
            ImageView iconAvatar1 = rootView.findViewById(id);
            if (iconAvatar1 == null) {
                break missingId;
            }

            id = R.id.icon_avatar1_st;
            ImageView iconAvatar1St = rootView.findViewById(id);
            if (iconAvatar1St == null) {
                break missingId;
            }

            id = R.id.icon_avatar2;
            ImageView iconAvatar2 = rootView.findViewById(id);
            if (iconAvatar2 == null) {
                break missingId;
            }

            id = R.id.icon_avatar2_st;
            ImageView iconAvatar2St = rootView.findViewById(id);
            if (iconAvatar2St == null) {
                break missingId;
            }

            id = R.id.icon_avatar3;
            ImageView iconAvatar3 = rootView.findViewById(id);
            if (iconAvatar3 == null) {
                break missingId;
            }

            id = R.id.icon_avatar3_st;
            ImageView iconAvatar3St = rootView.findViewById(id);
            if (iconAvatar3St == null) {
                break missingId;
            }

            id = R.id.icon_avatar3_twoline;
            ImageView iconAvatar3Twoline = rootView.findViewById(id);
            if (iconAvatar3Twoline == null) {
                break missingId;
            }

            id = R.id.icon_avatar3_twoline_st;
            ImageView iconAvatar3TwolineSt = rootView.findViewById(id);
            if (iconAvatar3TwolineSt == null) {
                break missingId;
            }

            id = R.id.icon_avatar4;
            ImageView iconAvatar4 = rootView.findViewById(id);
            if (iconAvatar4 == null) {
                break missingId;
            }

            id = R.id.icon_avatar4_st;
            ImageView iconAvatar4St = rootView.findViewById(id);
            if (iconAvatar4St == null) {
                break missingId;
            }

            id = R.id.ll_change_regist;
            LinearLayout llChangeRegist = rootView.findViewById(id);
            if (llChangeRegist == null) {
                break missingId;
            }

            id = R.id.ll_four_img;
            LinearLayout llFourImg = rootView.findViewById(id);
            if (llFourImg == null) {
                break missingId;
            }

            // The root is cast directly, so a layout whose root is some other type fails here with
            // ClassCastException before the remaining lookups run.
            LinearLayout registUploadAvatarLayout = (LinearLayout) rootView;

            id = R.id.rl_avatar1;
            RelativeLayout rlAvatar1 = rootView.findViewById(id);
            if (rlAvatar1 == null) {
                break missingId;
            }

            id = R.id.rl_avatar2;
            RelativeLayout rlAvatar2 = rootView.findViewById(id);
            if (rlAvatar2 == null) {
                break missingId;
            }

            id = R.id.rl_avatar3;
            RelativeLayout rlAvatar3 = rootView.findViewById(id);
            if (rlAvatar3 == null) {
                break missingId;
            }

            id = R.id.rl_step_over;
            RelativeLayout rlStepOver = rootView.findViewById(id);
            if (rlStepOver == null) {
                break missingId;
            }

            // Runs only once all 19 lookups have returned non-null; rootView goes in both as the
            // private root and as registUploadAvatarLayout.
            return new ActivityRegistUploadAvatarBinding((LinearLayout) rootView, btnCameraRegist,
                    btnFinishRegist, iconAvatar1, iconAvatar1St, iconAvatar2, iconAvatar2St,
                    iconAvatar3, iconAvatar3St, iconAvatar3Twoline, iconAvatar3TwolineSt, iconAvatar4,
                    iconAvatar4St, llChangeRegist, llFourImg, registUploadAvatarLayout, rlAvatar1,
                    rlAvatar2, rlAvatar3, rlStepOver);
        }
        // getResourceName yields the readable package:type/entry form of the last id tried, for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends in an exception here; bind never returns a binding with an
        // unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
