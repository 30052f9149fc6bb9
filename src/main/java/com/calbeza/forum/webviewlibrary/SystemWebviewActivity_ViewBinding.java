/*
 * Binds the activity's view fields to views found by id and clears them again on unbind. Views are
 * searched under the window's decor view unless another source view is given. The top bar has two
 * sets of back, title, refresh, delete, share and close views, one with the miniProgram suffix and
 * one with classify, and each set is bound separately. unbind nulls every field the constructor
 * set and drops the target, so a second unbind call fails.
 */
package com.calbeza.forum.webviewlibrary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnenor.webview.DelegateBottomReplayComponent;
import com.calbeza.forum.R;

public class SystemWebviewActivity_ViewBinding implements Unbinder {
  private SystemWebviewActivity target;

  public SystemWebviewActivity_ViewBinding(SystemWebviewActivity target) {
    // The decor view covers the whole window, so every id below must exist somewhere in the
    // activity's content by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SystemWebviewActivity_ViewBinding(SystemWebviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the stated class;
    // the quoted field name is used in that error message.
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    // The field ll_topbar is bound to the id layout_topbar; field and id names do not always
    // match, so look up the id on this line before renaming.
    target.ll_topbar = Utils.findRequiredViewAsType(source, R.id.layout_topbar, "field 'll_topbar'", LinearLayout.class);
    target.ll_share_and_close = Utils.findRequiredViewAsType(source, R.id.ll_share_and_close, "field 'll_share_and_close'", LinearLayout.class);
    // view_line is fetched without a type, so any View subclass in the layout is accepted.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // The miniProgram and classify lines pair up by role: back, title, refresh, delete, share and
    // close each have one view per variant.
    target.backIv_miniProgram = Utils.findRequiredViewAsType(source, R.id.backiv_miniProgram, "field 'backIv_miniProgram'", ImageView.class);
    target.backIv_classify = Utils.findRequiredViewAsType(source, R.id.backiv_classify, "field 'backIv_classify'", ImageView.class);
    target.title_miniProgram = Utils.findRequiredViewAsType(source, R.id.titletv_miniProgram, "field 'title_miniProgram'", TextView.class);
    target.title_classify = Utils.findRequiredViewAsType(source, R.id.titletv_classify, "field 'title_classify'", TextView.class);
    target.refleshIv_miniProgram = Utils.findRequiredViewAsType(source, R.id.refleshiv_miniProgram, "field 'refleshIv_miniProgram'", ImageView.class);
    target.deleteIv_miniProgram = Utils.findRequiredViewAsType(source, R.id.deleteiv_miniProgram, "field 'deleteIv_miniProgram'", ImageView.class);
    target.shareIv_miniProgram = Utils.findRequiredViewAsType(source, R.id.shareiv_miniProgram, "field 'shareIv_miniProgram'", ImageView.class);
    target.closeIv_miniProgram = Utils.findRequiredViewAsType(source, R.id.closeiv_miniProgram, "field 'closeIv_miniProgram'", ImageView.class);
    target.refleshIv_classify = Utils.findRequiredViewAsType(source, R.id.refleshiv_classify, "field 'refleshIv_classify'", ImageView.class);
    target.deleteIv_classify = Utils.findRequiredViewAsType(source, R.id.deleteiv_classify, "field 'deleteIv_classify'", ImageView.class);
    target.shareIv_classify = Utils.findRequiredViewAsType(source, R.id.shareiv_classify, "field 'shareIv_classify'", ImageView.class);
    target.closeIv_classify = Utils.findRequiredViewAsType(source, R.id.closeiv_classify, "field 'closeIv_classify'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
    target.rel_novideo = Utils.findRequiredViewAsType(source, R.id.rel_novideo, "field 'rel_novideo'", RelativeLayout.class);
    target.frame_full_video = Utils.findRequiredViewAsType(source, R.id.frame_full_video, "field 'frame_full_video'", FrameLayout.class);
    target.toolbarMiniProgram = Utils.findRequiredViewAsType(source, R.id.toolbar_miniProgram, "field 'toolbarMiniProgram'", Toolbar.class);
    // The bottom reply view must be a DelegateBottomReplayComponent, or the lookup fails.
    target.bottom_replay_component = Utils.findRequiredViewAsType(source, R.id.bottom_replay_component, "field 'bottom_replay_component'", DelegateBottomReplayComponent.class);
    // backRl_miniProgram comes from id ll_share_left and backRl_classify from id rl_finish, unlike
    // the names of their fields.
    target.backRl_miniProgram = Utils.findRequiredViewAsType(source, R.id.ll_share_left, "field 'backRl_miniProgram'", RelativeLayout.class);
    target.backRl_classify = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'backRl_classify'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SystemWebviewActivity target = this.target;
    // A null target means unbind already ran, and calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they are bound above; a field added to one list
    // needs adding to the other.
    target.ll_main = null;
    target.ll_topbar = null;
    target.ll_share_and_close = null;
    target.view_line = null;
    target.backIv_miniProgram = null;
    target.backIv_classify = null;
    target.title_miniProgram = null;
    target.title_classify = null;
    target.refleshIv_miniProgram = null;
    target.deleteIv_miniProgram = null;
    target.shareIv_miniProgram = null;
    target.closeIv_miniProgram = null;
    target.refleshIv_classify = null;
    target.deleteIv_classify = null;
    target.shareIv_classify = null;
    target.closeIv_classify = null;
    target.progressbar = null;
    target.rel_root = null;
    target.rel_novideo = null;
    target.frame_full_video = null;
    target.toolbarMiniProgram = null;
    target.bottom_replay_component = null;
    target.backRl_miniProgram = null;
    target.backRl_classify = null;
  }
}
