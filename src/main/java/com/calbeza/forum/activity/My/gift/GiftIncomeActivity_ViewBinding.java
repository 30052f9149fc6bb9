/*
 * Connects a GiftIncomeActivity to its layout. The constructor looks up nine views into the
 * activity's fields and sends clicks from seven views to the activity's single onClick method, and
 * unbind reverses both. Construction must come first. Unbind then clears the activity fields,
 * detaches every listener it set, and may run only once.
 */
package com.calbeza.forum.activity.My.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class GiftIncomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private GiftIncomeActivity target;

  /**
   * Each view field below holds a view that was given a click listener, kept only so unbind can
   * remove that listener; this one holds tv_cash_gold.
   */
  private View view7f090c17;

  private View view7f090c18;

  private View view7f090545;

  private View view7f090503;

  private View view7f090d54;

  private View view7f090cd4;

  private View view7f090946;

  /**
   * Binds against the activity's window decor view, so every id is searched across the whole
   * window content.
   */
  public GiftIncomeActivity_ViewBinding(GiftIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftIncomeActivity_ViewBinding(final GiftIncomeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is not found or the view has the wrong type, and the
    // description string names the field in the message.
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.ll_gold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'll_gold'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_unit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tv_money_unit'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.tv_gold_unit = Utils.findRequiredViewAsType(source, R.id.tv_gold_unit, "field 'tv_gold_unit'", TextView.class);
    // tv_cash_gold is both a field and a click source, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_cash_gold, "field 'tv_cash_gold' and method 'onClick'");
    target.tv_cash_gold = Utils.castView(view, R.id.tv_cash_gold, "field 'tv_cash_gold'", TextView.class);
    view7f090c17 = view;
    // Every listener here forwards to the same target.onClick, so that method has to tell the
    // views apart by the view it receives. The debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_money, "field 'tv_cash_money' and method 'onClick'");
    target.tv_cash_money = Utils.castView(view, R.id.tv_cash_money, "field 'tv_cash_money'", TextView.class);
    view7f090c18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_gold_text = Utils.findRequiredViewAsType(source, R.id.tv_gold_text, "field 'tv_gold_text'", TextView.class);
    // The remaining views only get click listeners and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_money_tips, "method 'onClick'");
    view7f090545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gold_tips, "method 'onClick'");
    view7f090503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_cash_detail, "method 'onClick'");
    view7f090d54 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gold_cash_detail, "method 'onClick'");
    view7f090cd4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view7f090946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftIncomeActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_money = null;
    target.ll_gold = null;
    target.tv_money = null;
    target.tv_money_unit = null;
    target.tv_gold = null;
    target.tv_gold_unit = null;
    target.tv_cash_gold = null;
    target.tv_cash_money = null;
    target.tv_gold_text = null;

    // Each anonymous listener captures target, so detaching the listeners drops the views'
    // references to the activity along with the field references.
    view7f090c17.setOnClickListener(null);
    view7f090c17 = null;
    view7f090c18.setOnClickListener(null);
    view7f090c18 = null;
    view7f090545.setOnClickListener(null);
    view7f090545 = null;
    view7f090503.setOnClickListener(null);
    view7f090503 = null;
    view7f090d54.setOnClickListener(null);
    view7f090d54 = null;
    view7f090cd4.setOnClickListener(null);
    view7f090cd4 = null;
    view7f090946.setOnClickListener(null);
    view7f090946 = null;
  }
}
