/*
 * Holds typed references to the RelativeLayout root of activity_post_detail_edit and to fifteen
 * named child views, among them a RichEditor and a PostDetailBottomTextNav. Callers either use
 * inflate, which builds the view tree and hands it to bind, or call bind on a tree they already
 * have. bind looks up each child by id in a fixed order and builds the binding only when every one
 * is found. Otherwise the first absent id is reported by name in a NullPointerException.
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
import com.calbeza.forum.newforum.widget.ChooseImagesWithDragRecycleView;
import com.calbeza.forum.newforum.widget.PostDetailBottomTextNav;
import com.calbeza.forum.newforum.widget.RichEditor;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public final class ActivityPostDetailEditBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which returns it typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public child field is final and set once by the constructor, so a binding keeps pointing
   * at the views found when bind ran; a newly inflated tree needs a new binding.
   */
  @NonNull
  public final ChooseImagesWithDragRecycleView choosePic;

  @NonNull
  public final RichEditor editor;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBiaoqing;

  @NonNull
  public final ImageView ivDashangTip;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivHuati;

  @NonNull
  public final PostDetailBottomTextNav llBottomNav;

  @NonNull
  public final LinearLayout llLanmu;

  @NonNull
  public final RLinearLayout rlGoToDashang;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvDashangPermission;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and it has already checked that none of
   * these views is null.
   */
  private ActivityPostDetailEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ChooseImagesWithDragRecycleView choosePic, @NonNull RichEditor editor,
      @NonNull ImageView ivAt, @NonNull ImageView ivBack, @NonNull ImageView ivBiaoqing,
      @NonNull ImageView ivDashangTip, @NonNull ImageView ivGo, @NonNull ImageView ivHuati,
      @NonNull PostDetailBottomTextNav llBottomNav, @NonNull LinearLayout llLanmu,
      @NonNull RLinearLayout rlGoToDashang, @NonNull RelativeLayout rlTitleBar,
      @NonNull TextView tvDashangPermission, @NonNull TextView tvFinish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.choosePic = choosePic;
    this.editor = editor;
    this.ivAt = ivAt;
    this.ivBack = ivBack;
    this.ivBiaoqing = ivBiaoqing;
    this.ivDashangTip = ivDashangTip;
    this.ivGo = ivGo;
    this.ivHuati = ivHuati;
    this.llBottomNav = llBottomNav;
    this.llLanmu = llLanmu;
    this.rlGoToDashang = rlGoToDashang;
    this.rlTitleBar = rlTitleBar;
    this.tvDashangPermission = tvDashangPermission;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached and without layout params taken from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: parent only supplies layout
    // params here, and the explicit addView below attaches the root, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.activity_post_detail_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view; if
    // choose_pic and editor are found but iv_at is not, the block exits with id equal to
    // R.id.iv_at and the remaining views are never searched.
    missingId: {
      id = R.id.choose_pic;
      // findViewById searches rootView and its descendants, and the result is assigned to the
      // declared type, so a view with this id but another class fails with ClassCastException
      // rather than taking the missing-id path.
      ChooseImagesWithDragRecycleView choosePic = rootView.findViewById(id);
      if (choosePic == null) {
        break missingId;
      }

      id = R.id.editor;
      RichEditor editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.iv_at;
      ImageView ivAt = rootView.findViewById(id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_biaoqing;
      ImageView ivBiaoqing = rootView.findViewById(id);
      if (ivBiaoqing == null) {
        break missingId;
      }

      id = R.id.iv_dashang_tip;
      ImageView ivDashangTip = rootView.findViewById(id);
      if (ivDashangTip == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_huati;
      ImageView ivHuati = rootView.findViewById(id);
      if (ivHuati == null) {
        break missingId;
      }

      id = R.id.ll_bottom_nav;
      PostDetailBottomTextNav llBottomNav = rootView.findViewById(id);
      if (llBottomNav == null) {
        break missingId;
      }

      id = R.id.ll_lanmu;
      LinearLayout llLanmu = rootView.findViewById(id);
      if (llLanmu == null) {
        break missingId;
      }

      id = R.id.rl_go_to_dashang;
      RLinearLayout rlGoToDashang = rootView.findViewById(id);
      if (rlGoToDashang == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_dashang_permission;
      TextView tvDashangPermission = rootView.findViewById(id);
      if (tvDashangPermission == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; the arguments must follow the
      // constructor's parameter order, because several share a type and a swap would still
      // compile.
      return new ActivityPostDetailEditBinding((RelativeLayout) rootView, choosePic, editor, ivAt,
          ivBack, ivBiaoqing, ivDashangTip, ivGo, ivHuati, llBottomNav, llLanmu, rlGoToDashang,
          rlTitleBar, tvDashangPermission, tvFinish, tvTitle);
    }
    // Reached only by a break out of the block above; getResourceName turns the numeric id into
    // its package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
