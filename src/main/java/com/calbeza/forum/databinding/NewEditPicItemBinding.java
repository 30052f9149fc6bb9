/*
 * Holds typed references to the 22 required child views of the new_edit_pic_item layout, which has
 * a RelativeLayout root. These include the IMGView canvas, the IMGColorGroup and its
 * IMGColorRadio, and several image buttons, RTextViews and bottom panels. Both inflate overloads
 * end in bind, which is also the entry point for a view inflated elsewhere. bind resolves the ids
 * one by one in a fixed order and stops at the first miss, so a binding exists with all 22 views
 * or not at all. No field is reassigned after construction; the only shared state is the views
 * themselves.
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
 * Every field is final and non-null once bind returns, so callers can use any view without
 * checking it.
 */
public final class NewEditPicItemBinding implements ViewBinding {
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
   * Typed as LinearLayout, so the view with id rl_bottom_tuya must be one; bind's typed lookup
   * throws ClassCastException otherwise.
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
   * Typed as ImageView, unlike the RTextView fields around it; the view with id tv_msk_back must
   * match that type.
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
   * Parameters follow the alphabetical order of the ids used in bind. Swapping two arguments of
   * the same type, such as the ImageViews or the RTextViews, would still compile but would bind
   * the wrong views.
   */
  private NewEditPicItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnUndo,
      @NonNull IMGColorGroup cgColors, @NonNull IMGColorRadio crWhite,
      @NonNull IMGView imageCanvas, @NonNull ImageView ivClubCancel,
      @NonNull ImageView ivClubFinish, @NonNull ImageView ivFinishActivty,
      @NonNull ImageView ivRotate, @NonNull LinearLayout llBottomNormal,
      @NonNull RelativeLayout rlBottomModeChoose, @NonNull LinearLayout rlBottomTuya,
      @NonNull RelativeLayout rlClub, @NonNull RelativeLayout rlMskStyle, @NonNull RTextView tuya,
      @NonNull RTextView tvClub, @NonNull RTextView tvLastFinish, @NonNull RTextView tvMask,
      @NonNull ImageView tvMskBack, @NonNull RTextView tvMskStyleOne,
      @NonNull RTextView tvMskStyleTwo, @NonNull RTextView tvOriginal, @NonNull TextView tvTitle) {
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

  @NonNull
  public static NewEditPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEditPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater uses parent only for layout params; attaching is done
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_edit_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEditPicItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // From here on, id is updated before each lookup, so a break always leaves it at the id that
      // was missing.
      id = R.id.btn_undo;
      ImageButton btnUndo = rootView.findViewById(id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.cg_colors;
      IMGColorGroup cgColors = rootView.findViewById(id);
      if (cgColors == null) {
        break missingId;
      }

      // findViewById searches the root's whole subtree, so each id is found whether it sits
      // directly under the root or inside another bound container such as cg_colors.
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

      // The bottom containers are fetched on their own, and fetching them does not also cover the
      // views inside them; each nested view still has its own lookup and null check.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all 22 lookups pass; a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new NewEditPicItemBinding((RelativeLayout) rootView, btnUndo, cgColors, crWhite,
          imageCanvas, ivClubCancel, ivClubFinish, ivFinishActivty, ivRotate, llBottomNormal,
          rlBottomModeChoose, rlBottomTuya, rlClub, rlMskStyle, tuya, tvClub, tvLastFinish, tvMask,
          tvMskBack, tvMskStyleOne, tvMskStyleTwo, tvOriginal, tvTitle);
    }
    // For example, if tv_mask is absent, the sixteen lookups from btn_undo to tv_last_finish
    // succeed, id is R.id.tv_mask at the break, and the message ends with its full
    // package:id/tv_mask name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
