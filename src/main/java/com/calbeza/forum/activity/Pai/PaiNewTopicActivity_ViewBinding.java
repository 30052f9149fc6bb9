/*
 * Binds the four view fields of PaiNewTopicActivity by resource id and clears them again on
 * unbind. ButterKnife.bind in that activity finds this class by its name.
 */
package com.calbeza.forum.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

public class PaiNewTopicActivity_ViewBinding implements Unbinder {
  private PaiNewTopicActivity target;

  public PaiNewTopicActivity_ViewBinding(PaiNewTopicActivity target) {
    // Looks the views up under the window's decor view, the root of the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PaiNewTopicActivity_ViewBinding(PaiNewTopicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type, and names the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
    target.pai_newtopic_imb_back = Utils.findRequiredViewAsType(source, R.id.pai_newtopic_imb_back, "field 'pai_newtopic_imb_back'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.pai_newtopic_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PaiNewTopicActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.pai_newtopic_imb_back = null;
    target.toolbar = null;
  }
}
