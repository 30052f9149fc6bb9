/*
 * Looks up AddFormLinkActivity's views by id, stores them in its fields, and sends clicks on four
 * of them to onViewClicked. unbind reverses this. Each clickable view is also kept in a private
 * field, so unbind can remove its listener after the target's fields are nulled. The two edit
 * fields are bound without listeners and need no such reference.
 */
package com.calbeza.forum.newforum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

public class AddFormLinkActivity_ViewBinding implements Unbinder {
  private AddFormLinkActivity target;

  private View tvCancelView;

  private View tvCompleteView;

  private View rlSearchBarView;

  private View tvToMyArticleView;

  /**
   * Uses the window's decor view as the search root, so it only finds the views once
   * setContentView has run.
   */
  public AddFormLinkActivity_ViewBinding(AddFormLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFormLinkActivity_ViewBinding(final AddFormLinkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this text, which names the field and method, when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_bar, "field 'rlSearchBar' and method 'onViewClicked'");
    target.rlSearchBar = Utils.castView(view, R.id.rl_search_bar, "field 'rlSearchBar'", RRelativeLayout.class);
    rlSearchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_my_article, "field 'tvToMyArticle' and method 'onViewClicked'");
    target.tvToMyArticle = Utils.castView(view, R.id.tv_to_my_article, "field 'tvToMyArticle'", TextView.class);
    tvToMyArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etMyAddress = Utils.findRequiredViewAsType(source, R.id.et_my_address, "field 'etMyAddress'", EditText.class);
    target.etDescribeContent = Utils.findRequiredViewAsType(source, R.id.et_describe_content, "field 'etDescribeContent'", EditText.class);
  }

  @Override
  public void unbind() {
    AddFormLinkActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvComplete = null;
    target.rlSearchBar = null;
    target.tvToMyArticle = null;
    target.etMyAddress = null;
    target.etDescribeContent = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous click listeners.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    rlSearchBarView.setOnClickListener(null);
    rlSearchBarView = null;
    tvToMyArticleView.setOnClickListener(null);
    tvToMyArticleView = null;
  }
}
