/*
 * Butter Knife binding for BlendFragment: the constructor finds the required RecyclerView in the
 * source view and assigns it to the fragment, and unbind clears that field again.
 */
package com.calbeza.forum.fragment.person;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class BlendFragment_ViewBinding implements Unbinder {
  private BlendFragment target;

  @UiThread
  public BlendFragment_ViewBinding(BlendFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlendFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
