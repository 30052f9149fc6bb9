/*
 * Connects a SetCoverActivity to its layout. The constructor looks up seventeen views by id and
 * stores each in a field of the activity. It then attaches one shared click handler to the
 * complete and cancel views. Those two clickable views are kept in fields of their own so that
 * unbind can later detach their listeners. unbind reverses all of this and may run only once per
 * binding object; a second call throws.
 */
package com.calbeza.forum.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.newforum.widget.ChooseCoverStyleRecycleView;
import com.calbeza.forum.newforum.widget.SetCoverRecycleView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

public class SetCoverActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value afterwards marks the binding as
   * cleared.
   */
  private SetCoverActivity target;

  /**
   * The complete-button view, kept only so its listener can be removed in unbind.
   */
  private View view7f090c38;

  /**
   * The cancel-button view, kept for the same reason as the complete button.
   */
  private View view7f090c0f;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's window
   * can be found.
   */
  public SetCoverActivity_ViewBinding(SetCoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If a view is missing from source or has the wrong type, binding
   * fails here with an error that names the field or method from the quoted description, instead
   * of leaving a null field behind.
   */
  public SetCoverActivity_ViewBinding(final SetCoverActivity target, View source) {
    this.target = target;

    View view;
    target.rl_video_style = Utils.findRequiredViewAsType(source, R.id.rl_video_style, "field 'rl_video_style'", RelativeLayout.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_title'", TextView.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_name_single = Utils.findRequiredViewAsType(source, R.id.tv_user_name_single, "field 'tv_user_name_single'", TextView.class);
    target.recyclerViewMulity = Utils.findRequiredViewAsType(source, R.id.recyclerView_mulity, "field 'recyclerViewMulity'", RecyclerView.class);
    target.singleVideoCover = Utils.findRequiredViewAsType(source, R.id.single_video_cover, "field 'singleVideoCover'", ImageView.class);
    target.single_image_cover = Utils.findRequiredViewAsType(source, R.id.single_image_cover, "field 'single_image_cover'", ImageView.class);
    target.rl_single_pic = Utils.findRequiredViewAsType(source, R.id.rl_single_pic, "field 'rl_single_pic'", RRelativeLayout.class);
    target.single_pic_title = Utils.findRequiredViewAsType(source, R.id.single_pic_title, "field 'single_pic_title'", TextView.class);
    target.iv_single_play_icon = Utils.findRequiredViewAsType(source, R.id.iv_single_play_icon, "field 'iv_single_play_icon'", ImageView.class);
    target.rl_mulity_or_nopic = Utils.findRequiredViewAsType(source, R.id.rl_mulity_or_nopic, "field 'rl_mulity_or_nopic'", RLinearLayout.class);
    target.setCoverRecycleview = Utils.findRequiredViewAsType(source, R.id.set_cover_recycleview, "field 'setCoverRecycleview'", SetCoverRecycleView.class);
    target.rl_set_cover = Utils.findRequiredViewAsType(source, R.id.rl_set_cover, "field 'rl_set_cover'", RRelativeLayout.class);
    target.tv_set_cover = Utils.findRequiredViewAsType(source, R.id.tv_set_cover, "field 'tv_set_cover'", TextView.class);
    target.rv_choose_style = Utils.findRequiredViewAsType(source, R.id.rv_choose_style, "field 'rv_choose_style'", ChooseCoverStyleRecycleView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    view7f090c38 = view;
    // The debouncing listener drops rapid repeat taps. Both buttons go to the same onViewClicked,
    // which must tell them apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f090c0f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetCoverActivity target = this.target;
    // Guards against a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding no longer refers to the activity.
    this.target = null;

    target.rl_video_style = null;
    target.rlTitleBar = null;
    target.tv_title = null;
    target.tv_data = null;
    target.tv_user_name = null;
    target.tv_user_name_single = null;
    target.recyclerViewMulity = null;
    target.singleVideoCover = null;
    target.single_image_cover = null;
    target.rl_single_pic = null;
    target.single_pic_title = null;
    target.iv_single_play_icon = null;
    target.rl_mulity_or_nopic = null;
    target.setCoverRecycleview = null;
    target.rl_set_cover = null;
    target.tv_set_cover = null;
    target.rv_choose_style = null;

    // Listeners are detached so the views stop holding the anonymous handlers, which refer to the
    // activity.
    view7f090c38.setOnClickListener(null);
    view7f090c38 = null;
    view7f090c0f.setOnClickListener(null);
    view7f090c0f = null;
  }
}
