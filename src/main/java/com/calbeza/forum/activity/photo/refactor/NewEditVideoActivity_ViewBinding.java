/*
 * Looks up the video editing screen's views in a root view and stores them in the activity's
 * fields; unbind clears them again. The one-argument constructor searches the activity's whole
 * window. Each lookup must find a view of the stated type, or construction fails. unbind works
 * once and throws on a second call.
 */
package com.calbeza.forum.activity.photo.refactor;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calbeza.forum.R;
import com.calbeza.forum.video.edit.TwoSideSeekBar;
import com.calbeza.forum.wedgit.playvideo.AliyunRenderView;

public class NewEditVideoActivity_ViewBinding implements Unbinder {
  private NewEditVideoActivity target;

  public NewEditVideoActivity_ViewBinding(NewEditVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewEditVideoActivity_ViewBinding(final NewEditVideoActivity target, View source) {
    this.target = target;

    // Each lookup takes the view's id, a description used in the failure message, and the expected
    // class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", AliyunRenderView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", TwoSideSeekBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    NewEditVideoActivity target = this.target;
    // The target is cleared first, so any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.rlFinish = null;
    target.videoView = null;
    target.seekBar = null;
    target.recyclerView = null;
    target.btnCommit = null;
  }
}
