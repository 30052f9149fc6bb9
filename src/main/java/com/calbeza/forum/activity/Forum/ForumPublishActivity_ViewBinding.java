/*
 * Binds ForumPublishActivity's views by id into its fields and routes clicks from six of those
 * views to the activity's onClick; unbind undoes both. Every lookup is required, so the activity's
 * layout must already be set when the constructor runs. unbind may be called only once.
 */
package com.calbeza.forum.activity.Forum;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.CustomRecyclerView;
import com.calbeza.forum.wedgit.MyScrollView;
import com.qianfanyun.qfui.rlayout.RTextView;

public class ForumPublishActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also uses it to detect a second call.
   */
  private ForumPublishActivity target;

  /**
   * Each view7f field keeps one clickable view so that unbind can detach its listener. Two of
   * them, for rl_finish and ll_add_imgtxt, are bound only for clicks and have no activity field.
   */
  private View view7f090946;
  private View view7f090ba2;
  private View view7f090ba0;
  private View view7f090bb1;
  private View view7f090ba6;
  private View view7f090baa;

  /**
   * Looks views up across the whole window through the decor view, so setContentView must have run
   * first.
   */
  public ForumPublishActivity_ViewBinding(ForumPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForumPublishActivity_ViewBinding(final ForumPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the description string names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_add_content = Utils.findRequiredViewAsType(source, R.id.rv_add_content, "field 'rv_add_content'", CustomRecyclerView.class);
    // A clickable view is found once, cast into the field and kept, so the instance in the field
    // is the one that gets the listener.
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onClick'");
    target.imgPhoto = Utils.castView(view, R.id.img_photo, "field 'imgPhoto' and method 'onClick'", ImageView.class);
    view7f090ba2 = view;
    // After a click, DebouncingOnClickListener ignores further debounced clicks until the main
    // thread handles its re-enable post, so a quick double tap calls onClick only once. All six
    // targets share onClick, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_at, "field 'img_at' and method 'onClick'");
    target.img_at = Utils.castView(view, R.id.img_at, "field 'img_at' and method 'onClick'", ImageView.class);
    view7f090ba0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgFace is only bound into its field and gets no click listener here.
    target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
    target.tv_forum_publish = Utils.findRequiredViewAsType(source, R.id.tv_forum_publish, "field 'tv_forum_publish'", TextView.class);
    target.edit_forumPublishTitle = Utils.findRequiredViewAsType(source, R.id.forum_publish_et_title, "field 'edit_forumPublishTitle'", EditText.class);
    target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ViewPager.class);
    target.linFace = Utils.findRequiredViewAsType(source, R.id.lin_face, "field 'linFace'", LinearLayout.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.publish_forum_title, "field 'publish_forum_title' and method 'onClick'");
    target.publish_forum_title = Utils.castView(view, R.id.publish_forum_title, "field 'publish_forum_title' and method 'onClick'", TextView.class);
    view7f090baa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
    target.rv_themes = Utils.findRequiredViewAsType(source, R.id.rv_themes, "field 'rv_themes'", RecyclerView.class);
    target.tv_select_theme = Utils.findRequiredViewAsType(source, R.id.tv_select_theme, "field 'tv_select_theme'", TextView.class);
    // Plain View fields use findRequiredView with no cast.
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    target.ll_select_theme = Utils.findRequiredViewAsType(source, R.id.ll_select_theme, "field 'll_select_theme'", LinearLayout.class);
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
    target.ll_classify_info = Utils.findRequiredViewAsType(source, R.id.ll_classify_info, "field 'll_classify_info'", LinearLayout.class);
    target.v_classify_divider = Utils.findRequiredView(source, R.id.v_classify_divider, "field 'v_classify_divider'");
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", MyScrollView.class);
    target.sv_input_content = Utils.findRequiredViewAsType(source, R.id.sv_input_content, "field 'sv_input_content'", MyScrollView.class);
    target.iv_fun_splash = Utils.findRequiredViewAsType(source, R.id.iv_fun_splash, "field 'iv_fun_splash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_niming, "field 'tv_niming' and method 'onClick'");
    target.tv_niming = Utils.castView(view, R.id.tv_niming, "field 'tv_niming' and method 'onClick'", RTextView.class);
    view7f090bb1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_publish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activity_publish'", FrameLayout.class);
    // Bound only for clicks, with no activity field to fill.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view7f090946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_imgtxt, "method 'onClick'");
    view7f090ba6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForumPublishActivity target = this.target;
    // A second unbind throws instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views of the torn-down layout.
    target.toolbar = null;
    target.rv_add_content = null;
    target.imgPhoto = null;
    target.img_at = null;
    target.imgFace = null;
    target.tv_forum_publish = null;
    target.edit_forumPublishTitle = null;
    target.emojiViewpager = null;
    target.linFace = null;
    target.circleIndicator = null;
    target.publish_forum_title = null;
    target.iv_arrow = null;
    target.tv_tips = null;
    target.rl_tips = null;
    target.rv_themes = null;
    target.tv_select_theme = null;
    target.v_divider = null;
    target.ll_select_theme = null;
    target.ll_sort = null;
    target.ll_classify_info = null;
    target.v_classify_divider = null;
    target.linBottom = null;
    target.sv_root = null;
    target.sv_input_content = null;
    target.iv_fun_splash = null;
    target.tv_niming = null;
    target.activity_publish = null;

    // Each anonymous listener holds the activity, so listeners are removed to keep the views from
    // keeping the activity reachable.
    view7f090946.setOnClickListener(null);
    view7f090946 = null;

    view7f090ba2.setOnClickListener(null);
    view7f090ba2 = null;

    view7f090ba0.setOnClickListener(null);
    view7f090ba0 = null;

    view7f090bb1.setOnClickListener(null);
    view7f090bb1 = null;

    view7f090ba6.setOnClickListener(null);
    view7f090ba6 = null;

    view7f090baa.setOnClickListener(null);
    view7f090baa = null;
  }
}
