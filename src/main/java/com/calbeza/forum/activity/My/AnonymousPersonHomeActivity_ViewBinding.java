/*
 * Connects AnonymousPersonHomeActivity's view fields to views found by id, and routes clicks on
 * eight of those views to the activity's onClick. The constructor fills the fields and keeps each
 * clickable view in its own field. unbind later uses those fields to detach the listeners, then
 * clears every activity field. It may run only once. Every lookup is required: a missing id or a
 * view of the wrong class makes construction fail with an exception, so a partial binding never
 * exists.
 */
package com.calbeza.forum.activity.My;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.myscrolllayout.ScrollableLayout;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;

public class AnonymousPersonHomeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind is detected.
     */
    private AnonymousPersonHomeActivity target;

    /**
     * Views that received a click listener. They are kept only so unbind can detach those
     * listeners, and each one pairs with one setOnClickListener call in the constructor.
     */
    private View view7f0906f7;
    private View view7f09073b;
    private View view7f090684;
    private View view7f090737;
    private View view7f0906b2;
    private View view7f0909ba;
    private View view7f090946;
    private View view7f090c24;

    /**
     * Binds against the activity's window decor view. Because every lookup is required, the
     * activity's content must already contain all the listed ids when this runs.
     */
    public AnonymousPersonHomeActivity_ViewBinding(AnonymousPersonHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners capture it to call onClick.
     */
    public AnonymousPersonHomeActivity_ViewBinding(final AnonymousPersonHomeActivity target, View source) {
        this.target = target;

        // Plain fields: findRequiredViewAsType finds the id under source and casts it to the given
        // class. The quoted text names the field in any failure message.
        target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
        target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        // Shared temporary that holds each clickable view between its lookup and its listener
        // registration.
        View view;
        // For a view that is both a field and a click target, the view is found once, kept in
        // view, and then cast into the field. The description names both uses, so a failure
        // message covers each.
        target.ll_sayhi = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_sayhi, "field 'll_sayhi' and method 'onClick'"), R.id.ll_sayhi, "field 'll_sayhi'", LinearLayout.class);
        view7f0906f7 = view;
        // DebouncingOnClickListener ignores a click that arrives before the reset queued by the
        // previous click has run on the main thread, so a burst of taps reaches onClick once.
        // Every handler forwards to the same target.onClick, which receives the clicked view so it
        // can branch on it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_sayhi = Utils.findRequiredViewAsType(source, R.id.iv_sayhi, "field 'iv_sayhi'", ImageView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.ll_userinfo_edit = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_userinfo_edit, "field 'll_userinfo_edit' and method 'onClick'"), R.id.ll_userinfo_edit, "field 'll_userinfo_edit'", LinearLayout.class);
        view7f09073b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_userinfo_operation = Utils.findRequiredViewAsType(source, R.id.ll_userinfo_operation, "field 'll_userinfo_operation'", LinearLayout.class);
        target.ll_follow_operation = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_follow_operation, "field 'll_follow_operation' and method 'onClick'"), R.id.ll_follow_operation, "field 'll_follow_operation'", LinearLayout.class);
        view7f090684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_unfollow_operation = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_unfollow_operation, "field 'll_unfollow_operation' and method 'onClick'"), R.id.ll_unfollow_operation, "field 'll_unfollow_operation'", LinearLayout.class);
        view7f090737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field is named llLike while the id is ll_like; the description strings use the field
        // name.
        target.llLike = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'"), R.id.ll_like, "field 'llLike'", LinearLayout.class);
        view7f0906b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
        target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
        // divider_bottom is bound as a plain View, so no cast is needed.
        target.divider_bottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'divider_bottom'");
        target.rl_share = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'"), R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        view7f0909ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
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
        // rl_finish and tv_chat_operation have no field on the activity. They are bound only for
        // clicks, so this class holds the only reference to them.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        view7f090946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat_operation, "method 'onClick'");
        view7f090c24 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reads target and clears it first, so a second call throws instead of running twice. It then
     * nulls each activity field so the views can be released with the activity, and removes every
     * click listener, because each listener holds target.
     */
    @Override
    public void unbind() {
        AnonymousPersonHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        // Listener removal needs the saved view fields: the activity fields for these views were
        // just nulled, and two of the views never had an activity field.
        view7f0906f7.setOnClickListener(null);
        view7f0906f7 = null;
        view7f09073b.setOnClickListener(null);
        view7f09073b = null;
        view7f090684.setOnClickListener(null);
        view7f090684 = null;
        view7f090737.setOnClickListener(null);
        view7f090737 = null;
        view7f0906b2.setOnClickListener(null);
        view7f0906b2 = null;
        view7f0909ba.setOnClickListener(null);
        view7f0909ba = null;
        view7f090946.setOnClickListener(null);
        view7f090946 = null;
        view7f090c24.setOnClickListener(null);
        view7f090c24 = null;
    }
}
