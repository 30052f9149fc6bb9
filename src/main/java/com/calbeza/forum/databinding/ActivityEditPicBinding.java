/*
 * Binds the activity_edit_pic layout, a RelativeLayout root, to 22 typed final fields: an IMGView
 * canvas, an IMGColorGroup with an IMGColorRadio, undo and rotate controls, bottom bars and
 * several RTextView options. inflate creates the view tree and forwards it to bind. bind resolves
 * every child by id in a fixed order and throws on the first id it cannot find. The constructor is
 * private and bind is its only caller, so a binding exists only when all 22 views were found, and
 * every field is non-null.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.editpic.wedgit.IMGColorGroup;
import com.calbeza.forum.activity.photo.editpic.wedgit.IMGColorRadio;
import com.calbeza.forum.activity.photo.editpic.wedgit.IMGView;
import com.qianfanyun.qfui.rlayout.RTextView;

/**
 * @description 图片编辑页
 */
public final class ActivityEditPicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnUndo;

    @NonNull
    public final IMGColorGroup cgColors;

    @NonNull
    public final IMGColorRadio crWhite;

    @NonNull
    public final IMGView imageCanvas;

    @NonNull
    public final ImageView ivClubCancel;

    @NonNull
    public final ImageView ivClubFinish;

    @NonNull
    public final ImageView ivFinishActivty;

    @NonNull
    public final ImageView ivRotate;

    @NonNull
    public final LinearLayout llBottomNormal;

    @NonNull
    public final RelativeLayout rlBottomModeChoose;

    /**
     * Typed as LinearLayout, so the view with id rl_bottom_tuya must be a LinearLayout or its
     * assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final LinearLayout rlBottomTuya;

    @NonNull
    public final RelativeLayout rlClub;

    @NonNull
    public final RelativeLayout rlMskStyle;

    @NonNull
    public final RTextView tuya;

    @NonNull
    public final RTextView tvClub;

    @NonNull
    public final RTextView tvLastFinish;

    @NonNull
    public final RTextView tvMask;

    /**
     * An ImageView, not an RTextView like the neighbouring tv-prefixed fields, so the element with
     * id tv_msk_back must be an ImageView in the layout.
     */
    @NonNull
    public final ImageView tvMskBack;

    @NonNull
    public final RTextView tvMskStyleOne;

    @NonNull
    public final RTextView tvMskStyleTwo;

    @NonNull
    public final RTextView tvOriginal;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the root plus the 22 children in the same order bind finds them, and stores each one
     * unchanged.
     */
    private ActivityEditPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnUndo,
            @NonNull IMGColorGroup cgColors, @NonNull IMGColorRadio crWhite,
            @NonNull IMGView imageCanvas, @NonNull ImageView ivClubCancel,
            @NonNull ImageView ivClubFinish, @NonNull ImageView ivFinishActivty,
            @NonNull ImageView ivRotate, @NonNull LinearLayout llBottomNormal,
            @NonNull RelativeLayout rlBottomModeChoose, @NonNull LinearLayout rlBottomTuya,
            @NonNull RelativeLayout rlClub, @NonNull RelativeLayout rlMskStyle,
            @NonNull RTextView tuya, @NonNull RTextView tvClub, @NonNull RTextView tvLastFinish,
            @NonNull RTextView tvMask, @NonNull ImageView tvMskBack,
            @NonNull RTextView tvMskStyleOne, @NonNull RTextView tvMskStyleTwo,
            @NonNull RTextView tvOriginal, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnUndo = btnUndo;
        this.cgColors = cgColors;
        this.crWhite = crWhite;
        this.imageCanvas = imageCanvas;
        this.ivClubCancel = ivClubCancel;
        this.ivClubFinish = ivClubFinish;
        this.ivFinishActivty = ivFinishActivty;
        this.ivRotate = ivRotate;
        this.llBottomNormal = llBottomNormal;
        this.rlBottomModeChoose = rlBottomModeChoose;
        this.rlBottomTuya = rlBottomTuya;
        this.rlClub = rlClub;
        this.rlMskStyle = rlMskStyle;
        this.tuya = tuya;
        this.tvClub = tvClub;
        this.tvLastFinish = tvLastFinish;
        this.tvMask = tvMask;
        this.tvMskBack = tvMskBack;
        this.tvMskStyleOne = tvMskStyleOne;
        this.tvMskStyleTwo = tvMskStyleTwo;
        this.tvOriginal = tvOriginal;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is inflated detached and gets no parent-derived layout params.
     */
    @NonNull
    public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only lends layout params. Attaching is left to
        // addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditPicBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup so the failure path below knows which one came back
        // null.
        int id;
        // Any of the 22 breaks exits this block before the return. With a layout lacking only
        // iv_rotate, the first seven lookups succeed, the eighth breaks, and the message names
        // iv_rotate.
        missingId: {
            id = R.id.btn_undo;
            ImageButton btnUndo = rootView.findViewById(id);
            if (btnUndo == null) {
                break missingId;
            }

            // findViewById infers IMGColorGroup from the assignment. A view with this id but of
            // another class fails with a ClassCastException, not the missing-view error; the same
            // holds for the IMGColorRadio and IMGView lookups that follow.
            id = R.id.cg_colors;
            IMGColorGroup cgColors = rootView.findViewById(id);
            if (cgColors == null) {
                break missingId;
            }

            id = R.id.cr_white;
            IMGColorRadio crWhite = rootView.findViewById(id);
            if (crWhite == null) {
                break missingId;
            }

            id = R.id.image_canvas;
            IMGView imageCanvas = rootView.findViewById(id);
            if (imageCanvas == null) {
                break missingId;
            }

            id = R.id.iv_club_cancel;
            ImageView ivClubCancel = rootView.findViewById(id);
            if (ivClubCancel == null) {
                break missingId;
            }

            id = R.id.iv_club_finish;
            ImageView ivClubFinish = rootView.findViewById(id);
            if (ivClubFinish == null) {
                break missingId;
            }

            id = R.id.iv_finish_activty;
            ImageView ivFinishActivty = rootView.findViewById(id);
            if (ivFinishActivty == null) {
                break missingId;
            }

            id = R.id.iv_rotate;
            ImageView ivRotate = rootView.findViewById(id);
            if (ivRotate == null) {
                break missingId;
            }

            id = R.id.ll_bottom_normal;
            LinearLayout llBottomNormal = rootView.findViewById(id);
            if (llBottomNormal == null) {
                break missingId;
            }

            id = R.id.rl_bottom_mode_choose;
            RelativeLayout rlBottomModeChoose = rootView.findViewById(id);
            if (rlBottomModeChoose == null) {
                break missingId;
            }

            id = R.id.rl_bottom_tuya;
            LinearLayout rlBottomTuya = rootView.findViewById(id);
            if (rlBottomTuya == null) {
                break missingId;
            }

            id = R.id.rl_club;
            RelativeLayout rlClub = rootView.findViewById(id);
            if (rlClub == null) {
                break missingId;
            }

            id = R.id.rl_msk_style;
            RelativeLayout rlMskStyle = rootView.findViewById(id);
            if (rlMskStyle == null) {
                break missingId;
            }

            id = R.id.tuya;
            RTextView tuya = rootView.findViewById(id);
            if (tuya == null) {
                break missingId;
            }

            id = R.id.tv_club;
            RTextView tvClub = rootView.findViewById(id);
            if (tvClub == null) {
                break missingId;
            }

            id = R.id.tv_last_finish;
            RTextView tvLastFinish = rootView.findViewById(id);
            if (tvLastFinish == null) {
                break missingId;
            }

            id = R.id.tv_mask;
            RTextView tvMask = rootView.findViewById(id);
            if (tvMask == null) {
                break missingId;
            }

            id = R.id.tv_msk_back;
            ImageView tvMskBack = rootView.findViewById(id);
            if (tvMskBack == null) {
                break missingId;
            }

            id = R.id.tv_msk_style_one;
            RTextView tvMskStyleOne = rootView.findViewById(id);
            if (tvMskStyleOne == null) {
                break missingId;
            }

            id = R.id.tv_msk_style_two;
            RTextView tvMskStyleTwo = rootView.findViewById(id);
            if (tvMskStyleTwo == null) {
                break missingId;
            }

            id = R.id.tv_original;
            RTextView tvOriginal = rootView.findViewById(id);
            if (tvOriginal == null) {
                break missingId;
            }

            // tv_title is the last check, so a layout missing only this view still performs all 21
            // earlier lookups before failing.
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Argument order must mirror the constructor's parameter list. Several neighbouring
            // parameters share a type, for example tvMskStyleOne and tvMskStyleTwo, so swapping
            // them would still compile but bind the wrong views.
            return new ActivityEditPicBinding((RelativeLayout) rootView, btnUndo, cgColors,
                    crWhite, imageCanvas, ivClubCancel, ivClubFinish, ivFinishActivty, ivRotate,
                    llBottomNormal, rlBottomModeChoose, rlBottomTuya, rlClub, rlMskStyle, tuya,
                    tvClub, tvLastFinish, tvMask, tvMskBack, tvMskStyleOne, tvMskStyleTwo,
                    tvOriginal, tvTitle);
        }
        // getResourceName yields the package-qualified name of the failed id, which becomes the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
