/*
 * Binds the toolbar and title views of ColumnContainerActivity by id into its fields, using the
 * window's decor view when no source view is given, and clears them again in unbind.
 */
package com.calbeza.forum.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class ColumnContainerActivity_ViewBinding implements Unbinder {
  private ColumnContainerActivity target;

  public ColumnContainerActivity_ViewBinding(ColumnContainerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ColumnContainerActivity_ViewBinding(ColumnContainerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ColumnContainerActivity target = this.target;
    // A second unbind fails here because the first one nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_toolbar_title = null;
  }
}
