/*
 * Attaches and detaches the fragment's tv_text field. The constructor looks up the required view
 * by id under the given root; unbind clears the field once and throws on a second call.
 */
package com.calbeza.forum.fragment.forum;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class FilterTypeFragment_ViewBinding implements Unbinder {
  private FilterTypeFragment target;

  public FilterTypeFragment_ViewBinding(FilterTypeFragment target, View source) {
    this.target = target;

    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text = null;
  }
}
