/*
 * Binds the item_choose_filter layout: a ConstraintLayout root holding a round CircleImageView, a
 * RelativeLayout and a filter label. inflate creates the tree and calls bind. bind resolves
 * imv_filter, rl_choose and tv_filter in that order and throws at the first one missing.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChooseFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CircleImageView from the hdodenhof library, so a plain ImageView under imv_filter fails the
   * lookup's implicit cast.
   */
  @NonNull
  public final CircleImageView imvFilter;

  @NonNull
  public final RelativeLayout rlChoose;

  @NonNull
  public final TextView tvFilter;

  private ItemChooseFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imvFilter, @NonNull RelativeLayout rlChoose,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.imvFilter = imvFilter;
    this.rlChoose = rlChoose;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. With attachToRoot false, the
    // ConstraintLayout root is what comes back for bind.
    View root = inflater.inflate(R.layout.item_choose_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If rl_choose is missing, the block exits before tv_filter is searched, so the error names
    // rl_choose.
    missingId: {
      id = R.id.imv_filter;
      CircleImageView imvFilter = rootView.findViewById(id);
      if (imvFilter == null) {
        break missingId;
      }

      id = R.id.rl_choose;
      RelativeLayout rlChoose = rootView.findViewById(id);
      if (rlChoose == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout, matching the type
      // returned by getRoot.
      return new ItemChooseFilterBinding((ConstraintLayout) rootView, imvFilter, rlChoose,
          tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
