/*
 * Connects `MyReceivedGiftFragment`'s ten view fields to views found by id under a given root
 * view, and clears them again. The constructor looks up each view with
 * `Utils.findRequiredViewAsType`, which takes the field description used in its error message.
 * `unbind` nulls every field, and a second call throws.
 */
package com.calbeza.forum.fragment.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class MyReceivedGiftFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until `unbind`; null afterwards marks the bindings as cleared.
   */
  private MyReceivedGiftFragment target;

  /**
   * `source` must contain every listed id with a view of the expected type, because each lookup is
   * a required one.
   */
  public MyReceivedGiftFragment_ViewBinding(MyReceivedGiftFragment target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", SwipeRefreshLayout.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.tv_alone_num = Utils.findRequiredViewAsType(source, R.id.tv_alone_num, "field 'tv_alone_num'", TextView.class);
    target.tv_all_num = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tv_all_num'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_text = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tv_money_text'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.tv_gold_text = Utils.findRequiredViewAsType(source, R.id.tv_gold_text, "field 'tv_gold_text'", TextView.class);
    target.ll_alone_num = Utils.findRequiredViewAsType(source, R.id.ll_alone_num, "field 'll_alone_num'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyReceivedGiftFragment target = this.target;
    // A second `unbind` fails here rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its views without holding onto them.
    target.rv_content = null;
    target.srf_refresh = null;
    target.rl_layout = null;
    target.tv_alone_num = null;
    target.tv_all_num = null;
    target.tv_money = null;
    target.tv_money_text = null;
    target.tv_gold = null;
    target.tv_gold_text = null;
    target.ll_alone_num = null;
  }
}
