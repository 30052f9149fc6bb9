/*
 * Binds the activity's views: it looks up the RecyclerView into rv_content and wires the rl_finish
 * view to the activity's onClick through a debouncing listener. unbind undoes both, and later
 * calls fail.
 */
package com.calbeza.forum.activity.photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class MakeFriendPhotoActivity_ViewBinding implements Unbinder {
  private MakeFriendPhotoActivity target;

  private View rlFinishView;

  public MakeFriendPhotoActivity_ViewBinding(MakeFriendPhotoActivity target) {
    // Uses the window's decor view as the root, so both ids are searched across the whole content
    // of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public MakeFriendPhotoActivity_ViewBinding(final MakeFriendPhotoActivity target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    rlFinishView = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MakeFriendPhotoActivity target = this.target;
    // Clearing target makes this check reject any second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;

    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
