/*
 * Stores the view with id recyclerView from the given root into the fragment's recyclerView field,
 * as a RecyclerView; unbind nulls the field and drops the fragment.
 */
package com.calbeza.forum.fragment.pai;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calbeza.forum.R;

public class PaiCustomFragment_New_ViewBinding implements Unbinder {
  private PaiCustomFragment_New target;

  public PaiCustomFragment_New_ViewBinding(final PaiCustomFragment_New target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaiCustomFragment_New target = this.target;
    // Unbinding twice throws, since the fragment reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
