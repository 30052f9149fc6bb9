/*
 * Connects ForumDetailEditActivity's annotated view fields to their layout ids and sends clicks on
 * nine views to its single onViewClicked handler. The constructor looks up each view, failing if
 * an id is absent, and casts it to the field's type. For clickable views it also keeps the view in
 * a private field and installs a debouncing listener. unbind nulls the activity's fields, detaches
 * those listeners and can succeed only once, because it clears target.
 */
package com.calbeza.forum.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.newforum.widget.ChooseImagesWithDragRecycleView;
import com.calbeza.forum.newforum.widget.PostDetailBottomTextNav;
import com.calbeza.forum.newforum.widget.RichEditor;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

public class ForumDetailEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private ForumDetailEditActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * own fields are nulled.
   */
  private View ivBackClickView;

  private View ivGoClickView;

  private View tvFinishClickView;

  private View ivBiaoqingClickView;

  private View ivAtClickView;

  private View ivHuatiClickView;

  private View ivDashangTipClickView;

  private View tvDashangPermissionClickView;

  private View rlGoToDashangClickView;

  public ForumDetailEditActivity_ViewBinding(ForumDetailEditActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ForumDetailEditActivity_ViewBinding(final ForumDetailEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description string, which names the
    // field and the click method, goes into that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been reset, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go, "field 'ivGo' and method 'onViewClicked'");
    target.ivGo = Utils.castView(view, R.id.iv_go, "field 'ivGo'", ImageView.class);
    ivGoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference is kept for
    // unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // The editor view must exist in the layout, or binding fails here before init reaches any
    // editor calls.
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.iv_biaoqing, "field 'ivBiaoqing' and method 'onViewClicked'");
    target.ivBiaoqing = Utils.castView(view, R.id.iv_biaoqing, "field 'ivBiaoqing'", ImageView.class);
    ivBiaoqingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_at, "field 'ivAt' and method 'onViewClicked'");
    target.ivAt = Utils.castView(view, R.id.iv_at, "field 'ivAt'", ImageView.class);
    ivAtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huati, "field 'ivHuati' and method 'onViewClicked'");
    target.ivHuati = Utils.castView(view, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
    ivHuatiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dashang_tip, "field 'ivDashangTip' and method 'onViewClicked'");
    target.ivDashangTip = Utils.castView(view, R.id.iv_dashang_tip, "field 'ivDashangTip'", ImageView.class);
    ivDashangTipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dashang_permission, "field 'tvDashangPermission' and method 'onViewClicked'");
    target.tvDashangPermission = Utils.castView(view, R.id.tv_dashang_permission, "field 'tvDashangPermission'", TextView.class);
    tvDashangPermissionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_to_dashang, "field 'rlGoToDashang' and method 'onViewClicked'");
    target.rlGoToDashang = Utils.castView(view, R.id.rl_go_to_dashang, "field 'rlGoToDashang'", RLinearLayout.class);
    rlGoToDashangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image picker and bottom nav are bound without listeners; their own classes handle
    // interaction.
    target.choosePic = Utils.findRequiredViewAsType(source, R.id.choose_pic, "field 'choosePic'", ChooseImagesWithDragRecycleView.class);
    target.llBottomNav = Utils.findRequiredViewAsType(source, R.id.ll_bottom_nav, "field 'llBottomNav'", PostDetailBottomTextNav.class);
  }

  @Override
  public void unbind() {
    ForumDetailEditActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding references to its views after unbinding.
    target.ivBack = null;
    target.ivGo = null;
    target.tvTitle = null;
    target.tvFinish = null;
    target.rlTitleBar = null;
    target.mEditor = null;
    target.ivBiaoqing = null;
    target.ivAt = null;
    target.ivHuati = null;
    target.ivDashangTip = null;
    target.tvDashangPermission = null;
    target.rlGoToDashang = null;
    target.choosePic = null;
    target.llBottomNav = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // listener's captured target.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivGoClickView.setOnClickListener(null);
    ivGoClickView = null;
    tvFinishClickView.setOnClickListener(null);
    tvFinishClickView = null;
    ivBiaoqingClickView.setOnClickListener(null);
    ivBiaoqingClickView = null;
    ivAtClickView.setOnClickListener(null);
    ivAtClickView = null;
    ivHuatiClickView.setOnClickListener(null);
    ivHuatiClickView = null;
    ivDashangTipClickView.setOnClickListener(null);
    ivDashangTipClickView = null;
    tvDashangPermissionClickView.setOnClickListener(null);
    tvDashangPermissionClickView = null;
    // This is the last of the nine clickable views; each was released in the same
    // set-null-then-forget order.
    rlGoToDashangClickView.setOnClickListener(null);
    rlGoToDashangClickView = null;
  }
}
