/*
 * Wraps the item_pick_at_letter layout, a LinearLayout root holding one TextView with id
 * tv_letter. The inflate overloads build the view and call bind, which returns a binding when the
 * TextView is present and throws naming the id otherwise.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemPickAtLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLetter;

  private ItemPickAtLetterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickAtLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root without a parent and without attaching, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickAtLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes root the layout's top view; addView attaches it after when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pick_at_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickAtLetterBinding bind(@NonNull View rootView) {
    // Only one child is required, so id is set once and the error path needs no labeled block.
    int id = R.id.tv_letter;
    TextView tvLetter = rootView.findViewById(id);
    if (tvLetter != null) {
      // This cast throws ClassCastException unless the top view is a LinearLayout.
      return new ItemPickAtLetterBinding((LinearLayout) rootView, tvLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
