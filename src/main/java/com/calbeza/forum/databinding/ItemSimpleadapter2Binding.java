/*
 * Binds the item_simpleadapter2 layout: a TextView at tv2 and a plain View at view2, inside a
 * RelativeLayout root. inflate loads the layout and calls bind. bind resolves both ids or throws,
 * naming the first one that is missing.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemSimpleadapter2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final View view2;

  private ItemSimpleadapter2Binding(@NonNull RelativeLayout rootView, @NonNull TextView tv2,
      @NonNull View view2) {
    this.rootView = rootView;
    this.tv2 = tv2;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleadapter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleadapter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root for bind. A manual addView follows,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_simpleadapter2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleadapter2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // tv2 is searched before view2. If tv2 is missing, the break happens before view2 is ever
    // looked up, and the message names tv2.
    missingId: {
      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemSimpleadapter2Binding((RelativeLayout) rootView, tv2, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
