/*
 * Finds each view that JsFullCommentActivity needs inside a source view, by default the activity's
 * decor view, and stores it in the activity's fields. Clicks on eight of these views go to the
 * activity's onViewClicked through debouncing listeners. The clickable views are also kept in this
 * object's own fields so unbind can detach their listeners. unbind clears the activity's fields
 * and those listeners and may run only once. Every lookup is required, so construction must come
 * after the activity's layout is set.
 */
package com.calbeza.forum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.PasteEditText;
import com.calbeza.forum.wedgit.WrapContentHeightViewPager;

public class JsFullCommentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private JsFullCommentActivity target;

  /**
   * One field per clickable view, held only so that unbind can remove its listener.
   */
  private View view7f090ba1;
  private View view7f090c1b;
  private View view7f090c20;
  private View view7f090bb0;
  private View view7f090c1a;
  private View view7f090946;
  private View view7f090bab;
  private View view7f090ba0;

  public JsFullCommentActivity_ViewBinding(JsFullCommentActivity target) {
    // Binds against the decor view, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JsFullCommentActivity_ViewBinding(final JsFullCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_forum_publish, "field 'tvForumPublish' and method 'onViewClicked'");
    // castView throws when the found view is not a TextView.
    target.tvForumPublish = Utils.castView(view, R.id.tv_forum_publish, "field 'tvForumPublish' and method 'onViewClicked'", TextView.class);
    view7f090bb0 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // calls onViewClicked once; every clickable view shares onViewClicked and passes itself as the
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    target.publishEtTitle = Utils.findRequiredViewAsType(source, R.id.publish_et_title, "field 'publishEtTitle'", EditText.class);
    // The layout's view must be a PasteEditText, or the cast fails at bind time.
    target.tvInputContent = Utils.findRequiredViewAsType(source, R.id.tv_input_content, "field 'tvInputContent'", PasteEditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    // The field names here, underscores included, must match the activity's field names exactly.
    target.emoji_viewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emoji_viewpager'", WrapContentHeightViewPager.class);
    view = Utils.findRequiredView(source, R.id.imv_del_address, "field 'imvDelAddress' and method 'onViewClicked'");
    target.imvDelAddress = Utils.castView(view, R.id.imv_del_address, "field 'imvDelAddress' and method 'onViewClicked'", ImageView.class);
    view7f090c1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'", TextView.class);
    view7f090c20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linFace = Utils.findRequiredViewAsType(source, R.id.lin_face, "field 'linFace'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_face, "field 'imgFace' and method 'onViewClicked'");
    target.imgFace = Utils.castView(view, R.id.img_face, "field 'imgFace' and method 'onViewClicked'", ImageView.class);
    view7f090ba1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tips, "field 'rlTips' and method 'onViewClicked'");
    target.rlTips = Utils.castView(view, R.id.rl_tips, "field 'rlTips' and method 'onViewClicked'", RelativeLayout.class);
    view7f090bab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
    // rlFinish is cast to TextView, so the layout view with this id must be a TextView.
    target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'", TextView.class);
    view7f090946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectForumsLayout = Utils.findRequiredViewAsType(source, R.id.select_forums_layout, "field 'selectForumsLayout'", RelativeLayout.class);
    target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_niming, "field 'ivNiming' and method 'onViewClicked'");
    target.ivNiming = Utils.castView(view, R.id.iv_niming, "field 'ivNiming' and method 'onViewClicked'", ImageView.class);
    view7f090c1b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_at, "field 'imgAt' and method 'onViewClicked'");
    target.imgAt = Utils.castView(view, R.id.img_at, "field 'imgAt' and method 'onViewClicked'", ImageView.class);
    view7f090ba0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_position is the last lookup; any required view that is missing aborts construction at its
    // own lookup.
    target.ll_position = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'll_position'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JsFullCommentActivity target = this.target;
    // A second call throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails the check above.
    this.target = null;

    // Nulling these fields lets the activity drop its references to the bound views.
    target.tvForumPublish = null;
    target.publishEtTitle = null;
    target.tvInputContent = null;
    target.rvImage = null;
    target.emoji_viewpager = null;
    target.imvDelAddress = null;
    target.tvAddress = null;
    target.linFace = null;
    target.imgFace = null;
    target.activityPublish = null;
    target.tvTips = null;
    target.rlTips = null;
    target.rlFinish = null;
    target.selectForumsLayout = null;
    target.publishForumTitle = null;
    target.ivNiming = null;
    target.ivArrow = null;
    target.linBottom = null;
    target.circleIndicator = null;
    target.imgAt = null;
    target.ll_position = null;

    // Removing each listener ends the link from the view back to the activity through
    // onViewClicked.
    view7f090ba1.setOnClickListener(null);
    view7f090ba1 = null;

    view7f090c1b.setOnClickListener(null);
    view7f090c1b = null;

    view7f090c20.setOnClickListener(null);
    view7f090c20 = null;

    view7f090bb0.setOnClickListener(null);
    view7f090bb0 = null;

    view7f090c1a.setOnClickListener(null);
    view7f090c1a = null;

    view7f090946.setOnClickListener(null);
    view7f090946 = null;

    view7f090bab.setOnClickListener(null);
    view7f090bab = null;

    view7f090ba0.setOnClickListener(null);
    view7f090ba0 = null;
  }
}
