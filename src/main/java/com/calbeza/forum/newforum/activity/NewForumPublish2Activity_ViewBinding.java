/*
 * Connects NewForumPublish2Activity's views to its fields and sends clicks on cancel, draft,
 * publish and the center title to its onViewClicked. The one-argument constructor searches the
 * whole window, so it must run after the activity's content view is set. Each clickable view is
 * also kept in a field here so unbind can remove its listener. unbind clears every field set on
 * the activity and may run only once.
 */
package com.calbeza.forum.newforum.activity;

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
import com.calbeza.forum.newforum.widget.PostDetailBottomTextNav2;
import com.calbeza.forum.newforum.widget.RichEditor;

public class NewForumPublish2Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbind has run.
   */
  private NewForumPublish2Activity target;

  /**
   * The clickable views, held only so unbind can detach their listeners.
   */
  private View view7f090999;
  private View view7f090cdf;
  private View view7f090bb0;
  private View view7f090cdb;

  public NewForumPublish2Activity_ViewBinding(NewForumPublish2Activity target) {
    // Uses the decor view as the root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public NewForumPublish2Activity_ViewBinding(final NewForumPublish2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another class; the
    // quoted text names the field in that error.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvWarnMessage = Utils.findRequiredViewAsType(source, R.id.tv_warn_message, "field 'tvWarnMessage'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.topTip = Utils.findRequiredViewAsType(source, R.id.top_tip, "field 'topTip'", RelativeLayout.class);
    target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
    // The view is found once as a plain View and then cast for the field, so the field, the
    // listener and unbind all refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'", TextView.class);
    view7f090999 = view;
    // DebouncingOnClickListener drops a click that follows right after one it has let through, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one method handles all four views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draft, "field 'tvDraft' and method 'onViewClicked'");
    target.tvDraft = Utils.castView(view, R.id.tv_draft, "field 'tvDraft' and method 'onViewClicked'", TextView.class);
    view7f090cdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forum_publish, "field 'tvForumPublish' and method 'onViewClicked'");
    target.tvForumPublish = Utils.castView(view, R.id.tv_forum_publish, "field 'tvForumPublish' and method 'onViewClicked'", TextView.class);
    view7f090bb0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_biao_qian, "field 'recyclerView'", RecyclerView.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.rich_webView, "field 'mEditor'", RichEditor.class);
    // line is bound as a plain View, with no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomNav'", PostDetailBottomTextNav2.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.zhifuTipMessage = Utils.findRequiredViewAsType(source, R.id.zhifu_tip_message, "field 'zhifuTipMessage'", TextView.class);
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
    target.rl_tou_piao = Utils.findRequiredViewAsType(source, R.id.rl_tou_piao, "field 'rl_tou_piao'", ImageView.class);
    target.web_top_view = Utils.findRequiredViewAsType(source, R.id.web_top_view, "field 'web_top_view'", LinearLayout.class);
    target.tv_draft_state = Utils.findRequiredViewAsType(source, R.id.tv_draft_state, "field 'tv_draft_state'", TextView.class);
    // This view is only a click target: no field on the activity refers to it.
    view = Utils.findRequiredView(source, R.id.ll_center_title, "method 'onViewClicked'");
    view7f090cdb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewForumPublish2Activity target = this.target;
    // A second unbind fails here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call takes the branch above.
    this.target = null;

    // Dropping these references leaves the activity holding none of the bound views.
    target.llTop = null;
    target.tvWarnMessage = null;
    target.iv_arrow = null;
    target.topTip = null;
    target.publishForumTitle = null;
    target.tvCancel = null;
    target.tvDraft = null;
    target.tvForumPublish = null;
    target.etTitle = null;
    target.recyclerView = null;
    target.mEditor = null;
    target.line = null;
    target.bottomNav = null;
    target.rlTitleBar = null;
    target.zhifuTipMessage = null;
    target.tvTextNumber = null;
    target.rl_tou_piao = null;
    target.web_top_view = null;
    target.tv_draft_state = null;

    // Taking the listeners off stops these views from calling onViewClicked after unbinding, since
    // each listener holds the activity itself rather than this class's field.
    view7f090999.setOnClickListener(null);
    view7f090999 = null;

    view7f090cdf.setOnClickListener(null);
    view7f090cdf = null;

    view7f090bb0.setOnClickListener(null);
    view7f090bb0 = null;

    view7f090cdb.setOnClickListener(null);
    view7f090cdb = null;
  }
}
