/*
 * Looks up each view of the choose-topic screen by id in a view tree and stores it in the
 * activity's matching field, then clears those fields again on unbind. The one-argument
 * constructor searches the whole window. Unbind works only once per binding: it nulls the target
 * first, and a second call throws.
 */
package com.calbeza.forum.activity.Pai;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class Pai_Publish_ChooseTopicActivity_ViewBinding implements Unbinder {
  private Pai_Publish_ChooseTopicActivity target;

  public Pai_Publish_ChooseTopicActivity_ViewBinding(Pai_Publish_ChooseTopicActivity target) {
    // Searches the window's decor view, so the activity must already have set its content view or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public Pai_Publish_ChooseTopicActivity_ViewBinding(Pai_Publish_ChooseTopicActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes the constructor
    // throw instead of leaving a null field, and the quoted text names the field in that error.
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_searchornewtopic = Utils.findRequiredViewAsType(source, R.id.et_searchornewtopic, "field 'et_searchornewtopic'", EditText.class);
    target.imv_clear = Utils.findRequiredViewAsType(source, R.id.imv_clear, "field 'imv_clear'", ImageView.class);
  }

  @Override
  public void unbind() {
    Pai_Publish_ChooseTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding the views once the binding is released.
    target.tv_cancle = null;
    target.toolbar = null;
    target.swiperefreshlayout = null;
    target.recyclerView = null;
    target.et_searchornewtopic = null;
    target.imv_clear = null;
  }
}
