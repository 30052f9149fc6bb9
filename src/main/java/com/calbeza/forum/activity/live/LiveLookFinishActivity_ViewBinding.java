/*
 * Wires five clickable views of LiveLookFinishActivity so that each one forwards its clicks to the
 * activity's single onClick, which tells them apart by the view passed in. The fields keep those
 * views only so that unbind can detach their listeners later. unbind works once per binding.
 */
package com.calbeza.forum.activity.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

/**
 * Provides unbinding from instances of {@link LiveLookFinishActivity}
 */
public final class LiveLookFinishActivity_ViewBinding implements Unbinder {
  private LiveLookFinishActivity target;

  private View ivBackLivelookfinish;

  private View btnBackLivelookfinish;

  private View btnUserLivelookfinish;

  private View btnFollowLivelookfinish;

  private View btnGoReservetlist;

  public LiveLookFinishActivity_ViewBinding(LiveLookFinishActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LiveLookFinishActivity_ViewBinding(final LiveLookFinishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the string names this binding in
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_back_livelookfinish, "method 'onClick'");
    ivBackLivelookfinish = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_livelookfinish, "method 'onClick'");
    btnBackLivelookfinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_livelookfinish, "method 'onClick'");
    btnUserLivelookfinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow_livelookfinish, "method 'onClick'");
    btnFollowLivelookfinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_reservetlist, "method 'onClick'");
    btnGoReservetlist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently, because a non-null target marks the
    // bindings as still live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops the anonymous listener's hold on target, and nulling the field
    // releases the view.
    ivBackLivelookfinish.setOnClickListener(null);
    ivBackLivelookfinish = null;
    btnBackLivelookfinish.setOnClickListener(null);
    btnBackLivelookfinish = null;
    btnUserLivelookfinish.setOnClickListener(null);
    btnUserLivelookfinish = null;
    btnFollowLivelookfinish.setOnClickListener(null);
    btnFollowLivelookfinish = null;
    btnGoReservetlist.setOnClickListener(null);
    btnGoReservetlist = null;
  }
}
