/*
 * Inflates R.layout.layout_choose_filter and binds its ConstraintLayout root, a FrameLayout flDown
 * and a RecyclerView. bind looks up the two children in a fixed order and builds the binding only
 * once both are found. The inflate overloads feed their freshly inflated root into that same path.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutChooseFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDown;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutChooseFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDown, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flDown = flDown;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_choose_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseFilterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checks run flDown first, then recyclerView; if both are absent, id still holds
      // R.id.fl_down at the break, so only fl_down is named in the exception.
      id = R.id.fl_down;
      FrameLayout flDown = rootView.findViewById(id);
      if (flDown == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast comes last, after both lookups succeed.
      return new LayoutChooseFilterBinding((ConstraintLayout) rootView, flDown, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
