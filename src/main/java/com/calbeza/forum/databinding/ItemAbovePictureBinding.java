/*
 * Binds the item_above_picture layout, a LinearLayout holding a RecyclerView and a
 * ClassicModuleTopView header. bind looks up the list first and the top view second, stopping at
 * the first absent ID, and builds the holder only once both are found; both inflate overloads
 * route through it. Callers use the public fields to set up the list and header and getRoot to
 * place the item.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;

public final class ItemAbovePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItemAbovePicture;

  @NonNull
  public final ClassicModuleTopView topViewItemAbovePicture;

  private ItemAbovePictureBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItemAbovePicture,
      @NonNull ClassicModuleTopView topViewItemAbovePicture) {
    this.rootView = rootView;
    this.rvItemAbovePicture = rvItemAbovePicture;
    this.topViewItemAbovePicture = topViewItemAbovePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbovePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbovePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item's root itself; the parent, when given, supplies only
    // the layout params until the optional addView.
    View root = inflater.inflate(R.layout.item_above_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbovePictureBinding bind(@NonNull View rootView) {
    int id;
    // If the RecyclerView is missing, the block exits at once with id still naming it, and the top
    // view is never looked up.
    missingId: {
      id = R.id.rv_item_above_picture;
      RecyclerView rvItemAbovePicture = rootView.findViewById(id);
      if (rvItemAbovePicture == null) {
        break missingId;
      }

      id = R.id.topView_item_above_picture;
      // The generic findViewById result is cast to ClassicModuleTopView on assignment, so a view
      // of another type under this ID throws ClassCastException rather than returning null.
      ClassicModuleTopView topViewItemAbovePicture = rootView.findViewById(id);
      if (topViewItemAbovePicture == null) {
        break missingId;
      }

      // The root cast to LinearLayout fails with ClassCastException if the layout root type is
      // different.
      return new ItemAbovePictureBinding((LinearLayout) rootView, rvItemAbovePicture,
          topViewItemAbovePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
