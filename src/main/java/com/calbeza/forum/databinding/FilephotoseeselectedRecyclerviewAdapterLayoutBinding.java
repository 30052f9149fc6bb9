/*
 * Gives typed access to the two children of the filephotoseeselected_recyclerview_adapter_layout
 * layout, under a FrameLayout root. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up simpleDraweeView and then view_biankuang, and throws a NullPointerException
 * naming the first one absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class FilephotoseeselectedRecyclerviewAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView simpleDraweeView;

  /**
   * Typed as plain View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewBiankuang;

  private FilephotoseeselectedRecyclerviewAdapterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView simpleDraweeView, @NonNull View viewBiankuang) {
    this.rootView = rootView;
    this.simpleDraweeView = simpleDraweeView;
    this.viewBiankuang = viewBiankuang;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilephotoseeselectedRecyclerviewAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilephotoseeselectedRecyclerviewAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attachment so bind gets the layout root; a non-null parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.filephotoseeselected_recyclerview_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilephotoseeselectedRecyclerviewAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.simpleDraweeView;
      // Typed as ImageView, so a view here that is not an ImageView throws ClassCastException
      // instead of reaching the missing-view path.
      ImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.view_biankuang;
      View viewBiankuang = rootView.findViewById(id);
      if (viewBiankuang == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a wrong root type fails here with
      // ClassCastException.
      return new FilephotoseeselectedRecyclerviewAdapterLayoutBinding((FrameLayout) rootView,
          simpleDraweeView, viewBiankuang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
