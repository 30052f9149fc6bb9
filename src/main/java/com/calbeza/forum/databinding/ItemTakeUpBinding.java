/*
 * Binds the item_take_up layout: a LinearLayout root holding an entrance icon and label. inflate
 * builds the tree and hands the root to bind. bind resolves the two children by id and reuses the
 * root itself as llRoot, then returns an instance or throws naming the first absent id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemTakeUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvEntrance;

  /**
   * llRoot refers to the same LinearLayout object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvEntrance;

  private ItemTakeUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvEntrance,
      @NonNull LinearLayout llRoot, @NonNull TextView tvEntrance) {
    this.rootView = rootView;
    this.imvEntrance = imvEntrance;
    this.llRoot = llRoot;
    this.tvEntrance = tvEntrance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params, but returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_take_up, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imv_entrance;
      ImageView imvEntrance = rootView.findViewById(id);
      if (imvEntrance == null) {
        break missingId;
      }

      // No lookup is made for llRoot, because the root view itself is used. id still holds
      // imv_entrance, and this step cannot fail with a missing view, only with ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_entrance;
      TextView tvEntrance = rootView.findViewById(id);
      if (tvEntrance == null) {
        break missingId;
      }

      return new ItemTakeUpBinding((LinearLayout) rootView, imvEntrance, llRoot, tvEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
