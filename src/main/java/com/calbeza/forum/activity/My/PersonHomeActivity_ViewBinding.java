/*
 * Connects a PersonHomeActivity to the views of its layout. The constructor looks up each required
 * view by resource id, stores it in the activity's fields, and attaches debounced click listeners
 * that all forward to the activity's single onClick method. It keeps its own references to the
 * eight clickable views so that unbind can later detach their listeners. Construction must come
 * after the activity's content view is set, because the lookups search the window's decor view.
 * unbind may be called only once, and afterwards the activity's view fields are null.
 */
package com.calbeza.forum.activity.My;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.myscrolllayout.ScrollableLayout;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;

/**
 * Implements ButterKnife's Unbinder, so the activity can release all its view references and click
 * listeners through one call.
 */
public class PersonHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which then uses a null value here to detect a second
   * call.
   */
  private PersonHomeActivity target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can clear that
   * listener. The finish and chat-operation views have no field on the activity, so these are the
   * only references to them.
   */
  private View sayhiClickView;
  private View userinfoEditClickView;
  private View followOperationClickView;
  private View unfollowOperationClickView;
  private View likeClickView;
  private View shareClickView;
  private View finishClickView;
  private View chatOperationClickView;

  @UiThread
  public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
    // Searches the whole window's decor view, so every id used below must already be present in
    // the layout set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, holding the raw lookup result before it is cast and stored.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field from the quoted
    // description when the id is missing or the view has another type. A layout change that drops
    // one of these ids therefore fails here, not later with a null field.
    target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // Clickable views are first looked up as a plain View, so the same object can be cast into the
    // activity field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_sayhi, "field 'll_sayhi' and method 'onClick'");
    target.ll_sayhi = Utils.castView(view, R.id.ll_sayhi, "field 'll_sayhi'", LinearLayout.class);
    sayhiClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on a later
    // posted frame, so a fast double tap reaches onClick once. The tapped view is passed through
    // so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_sayhi = Utils.findRequiredViewAsType(source, R.id.iv_sayhi, "field 'iv_sayhi'", ImageView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_userinfo_edit, "field 'll_userinfo_edit' and method 'onClick'");
    target.ll_userinfo_edit = Utils.castView(view, R.id.ll_userinfo_edit, "field 'll_userinfo_edit'", LinearLayout.class);
    userinfoEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_userinfo_operation = Utils.findRequiredViewAsType(source, R.id.ll_userinfo_operation, "field 'll_userinfo_operation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_follow_operation, "field 'll_follow_operation' and method 'onClick'");
    target.ll_follow_operation = Utils.castView(view, R.id.ll_follow_operation, "field 'll_follow_operation'", LinearLayout.class);
    followOperationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unfollow_operation, "field 'll_unfollow_operation' and method 'onClick'");
    target.ll_unfollow_operation = Utils.castView(view, R.id.ll_unfollow_operation, "field 'll_unfollow_operation'", LinearLayout.class);
    unfollowOperationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
    // Kept as a plain View, so no type check is made for this id.
    target.divider_bottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'divider_bottom'");
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
    target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
    target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
    target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
    target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
    target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
    target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
    // These last two views only carry a click handler and have no activity field, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat_operation, "method 'onClick'");
    chatOperationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonHomeActivity target = this.target;
    // A second call to unbind throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call hit the check above.
    this.target = null;

    // Nulling each view field lets the view tree be released while the activity object may still
    // be referenced. Activity code must not use these fields after unbind.
    target.rv_header = null;
    target.scrollableLayout = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.rl_title = null;
    target.ll_sayhi = null;
    target.iv_sayhi = null;
    target.tv_distance = null;
    target.ll_userinfo_edit = null;
    target.ll_userinfo_operation = null;
    target.ll_follow_operation = null;
    target.ll_unfollow_operation = null;
    target.llLike = null;
    target.tvChat = null;
    target.cl_root = null;
    target.divider_bottom = null;
    target.rl_share = null;
    target.ll_blacklist = null;
    target.iv_black_msg = null;
    target.tv_black_msg = null;
    target.iv_edit = null;
    target.tv_edit = null;
    target.icon_arrow_left = null;
    target.icon_more = null;
    target.tv_title_username = null;
    target.tv_title_bakname = null;
    target.flShopContainer = null;

    // Removing each listener detaches the anonymous class, which holds the activity as target,
    // from its view.
    sayhiClickView.setOnClickListener(null);
    sayhiClickView = null;
    userinfoEditClickView.setOnClickListener(null);
    userinfoEditClickView = null;
    followOperationClickView.setOnClickListener(null);
    followOperationClickView = null;
    unfollowOperationClickView.setOnClickListener(null);
    unfollowOperationClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    chatOperationClickView.setOnClickListener(null);
    chatOperationClickView = null;
  }
}
