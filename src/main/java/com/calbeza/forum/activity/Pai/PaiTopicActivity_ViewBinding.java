/*
 * Binds the search-related and list views of PaiTopicActivity to that activity's fields by view
 * ID, and later releases them. The constructor fills all eleven fields at once, and unbind nulls
 * the same eleven. Nothing else is shared, so the only order the code needs is binding before
 * unbinding.
 */
package com.calbeza.forum.activity.Pai;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

public class PaiTopicActivity_ViewBinding implements Unbinder {
  private PaiTopicActivity target;

  public PaiTopicActivity_ViewBinding(PaiTopicActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PaiTopicActivity_ViewBinding(PaiTopicActivity target, View source) {
    this.target = target;

    // Each lookup is "required": if a view ID is absent from the layout or its view has a
    // different type, binding fails at once rather than leaving the field null. Both topic lists
    // use the same pull-to-refresh widget type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imvFinish = Utils.findRequiredViewAsType(source, R.id.imv_finish, "field 'imvFinish'", ImageView.class);
    target.qfPullRefreshRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView_pai_topic, "field 'qfPullRefreshRecycleView'", QfPullRefreshRecycleView.class);
    target.rlSearchTopic = Utils.findRequiredViewAsType(source, R.id.rl_search_topic, "field 'rlSearchTopic'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.imvClear = Utils.findRequiredViewAsType(source, R.id.imv_clear, "field 'imvClear'", ImageView.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'searchRecyclerView'", QfPullRefreshRecycleView.class);
    target.tvSearchTopic = Utils.findRequiredViewAsType(source, R.id.tv_search_topic, "field 'tvSearchTopic'", TextView.class);
  }

  @Override
  public void unbind() {
    PaiTopicActivity target = this.target;
    // Clearing this.target before the fields makes unbinding one-shot: a second call sees null and
    // throws, rather than silently nulling fields of an activity that may have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.imvFinish = null;
    target.qfPullRefreshRecycleView = null;
    target.rlSearchTopic = null;
    target.rlSearch = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.imvClear = null;
    target.searchRecyclerView = null;
    target.tvSearchTopic = null;
  }
}
