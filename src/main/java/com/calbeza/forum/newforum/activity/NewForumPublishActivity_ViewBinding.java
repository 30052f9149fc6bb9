/*
 * Connects NewForumPublishActivity's views to its fields and sends clicks on thirteen views to its
 * onViewClicked. Those thirteen are the icons ivHuati through ivAt, the title, the preview, the
 * watch-limit and address texts, the address delete icon and the cancel view. Lookups run one
 * after another in the constructor, and each clickable view is kept here as well as on the
 * activity. unbind later nulls the activity's fields and removes every listener, and it may run
 * only once.
 */
package com.calbeza.forum.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calbeza.forum.R;
import com.calbeza.forum.newforum.widget.ExpressionView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds it can undo the binding through unbind.
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as undone.
   */
  private NewForumPublishActivity target;

  /**
   * One field per clickable view. Each is set in the constructor just before its listener is
   * added, and exists only so unbind can take that listener off again.
   */
  private View view7f090999;
  private View view7f090baa;
  private View view7f090cd1;
  private View view7f090cd4;
  private View view7f090cd3;
  private View view7f090cd2;
  private View view7f090cd0;
  private View view7f090cce;
  private View view7f090ccd;
  private View view7f090cd6;
  private View view7f090cd7;
  private View view7f090cd5;
  private View view7f090ccf;

  public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another class. If one throws,
    // the fields and listeners set before it stay in place, since nothing here rolls them back.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Clickable views are looked up once as View and then cast for the activity's field, so the
    // field, the listener and unbind all refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_huati, "field 'ivHuati' and method 'onViewClicked'");
    target.ivHuati = Utils.castView(view, R.id.iv_huati, "field 'ivHuati' and method 'onViewClicked'", ImageView.class);
    view7f090cd2 = view;
    // DebouncingOnClickListener lets one click through and drops others that arrive right after
    // it, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes its own view on, so onViewClicked is the one handler for all
        // thirteen views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yingyue, "field 'ivYingyue' and method 'onViewClicked'");
    target.ivYingyue = Utils.castView(view, R.id.iv_yingyue, "field 'ivYingyue' and method 'onViewClicked'", ImageView.class);
    view7f090cd3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fengmian, "field 'ivFengmian' and method 'onViewClicked'");
    target.ivFengmian = Utils.castView(view, R.id.iv_fengmian, "field 'ivFengmian' and method 'onViewClicked'", ImageView.class);
    view7f090cd1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dashang, "field 'ivDashang' and method 'onViewClicked'");
    target.ivDashang = Utils.castView(view, R.id.iv_dashang, "field 'ivDashang' and method 'onViewClicked'", ImageView.class);
    view7f090cce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zaiyao, "field 'ivZaiyao' and method 'onViewClicked'");
    target.ivZaiyao = Utils.castView(view, R.id.iv_zaiyao, "field 'ivZaiyao' and method 'onViewClicked'", ImageView.class);
    view7f090cd4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoje, "field 'ivEmoje' and method 'onViewClicked'");
    target.ivEmoje = Utils.castView(view, R.id.iv_emoje, "field 'ivEmoje' and method 'onViewClicked'", ImageView.class);
    view7f090cd0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_at, "field 'ivAt' and method 'onViewClicked'");
    target.ivAt = Utils.castView(view, R.id.iv_at, "field 'ivAt' and method 'onViewClicked'", ImageView.class);
    view7f090ccd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTitleBar is bound as a field only and gets no listener.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // The title text is both bound as a field and clickable.
    view = Utils.findRequiredView(source, R.id.publish_forum_title, "field 'publishForumTitle' and method 'onViewClicked'");
    target.publishForumTitle = Utils.castView(view, R.id.publish_forum_title, "field 'publishForumTitle' and method 'onViewClicked'", TextView.class);
    view7f090baa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forum_preview, "field 'tv_forum_preview' and method 'onViewClicked'");
    target.tv_forum_preview = Utils.castView(view, R.id.tv_forum_preview, "field 'tv_forum_preview' and method 'onViewClicked'", TextView.class);
    view7f090cd7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // expression_view and activityPublish are fields only, with no listener.
    target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
    target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
    // The watch-limit and address texts and the address delete icon all go to the same shared
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit' and method 'onViewClicked'");
    target.tv_choose_watch_limit = Utils.castView(view, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit' and method 'onViewClicked'", TextView.class);
    view7f090cd6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tv_choose_address' and method 'onViewClicked'");
    target.tv_choose_address = Utils.castView(view, R.id.tv_choose_address, "field 'tv_choose_address' and method 'onViewClicked'", TextView.class);
    view7f090cd5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_address, "field 'iv_delete_address' and method 'onViewClicked'");
    target.iv_delete_address = Utils.castView(view, R.id.iv_delete_address, "field 'iv_delete_address' and method 'onViewClicked'", ImageView.class);
    view7f090ccf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_cancel is a click target only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f090999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewForumPublishActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed; the two steps do not depend on each other.
    target.llBottom = null;
    target.recyclerView = null;
    target.ivHuati = null;
    target.ivYingyue = null;
    target.ivFengmian = null;
    target.ivDashang = null;
    target.ivZaiyao = null;
    target.ivEmoje = null;
    target.ivAt = null;
    target.rlTitleBar = null;
    target.publishForumTitle = null;
    target.tv_forum_preview = null;
    target.expression_view = null;
    target.activityPublish = null;
    target.tv_choose_watch_limit = null;
    target.tv_choose_address = null;
    target.iv_delete_address = null;

    // Each listener is removed before its view is dropped. Without this the views would keep
    // calling onViewClicked, because each listener holds the activity itself, not this class's
    // field.
    view7f090999.setOnClickListener(null);
    view7f090999 = null;

    view7f090baa.setOnClickListener(null);
    view7f090baa = null;

    view7f090cd1.setOnClickListener(null);
    view7f090cd1 = null;

    view7f090cd4.setOnClickListener(null);
    view7f090cd4 = null;

    view7f090cd3.setOnClickListener(null);
    view7f090cd3 = null;

    view7f090cd2.setOnClickListener(null);
    view7f090cd2 = null;

    view7f090cd0.setOnClickListener(null);
    view7f090cd0 = null;

    view7f090cce.setOnClickListener(null);
    view7f090cce = null;

    view7f090ccd.setOnClickListener(null);
    view7f090ccd = null;

    view7f090cd6.setOnClickListener(null);
    view7f090cd6 = null;

    view7f090cd7.setOnClickListener(null);
    view7f090cd7 = null;

    view7f090cd5.setOnClickListener(null);
    view7f090cd5 = null;

    // After this the binding holds no views and no activity.
    view7f090ccf.setOnClickListener(null);
    view7f090ccf = null;
  }
}
