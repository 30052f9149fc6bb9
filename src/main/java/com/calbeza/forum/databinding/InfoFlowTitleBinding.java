/*
 * Binds the info_flow_title layout, rooted in a RelativeLayout, to its title TextView and its tip
 * ImageView. inflate builds the tree and passes it to bind, which resolves both children in a
 * fixed order and throws naming the first ID it cannot find, so a returned instance always has
 * both fields set.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class InfoFlowTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvTitleTip;

  @NonNull
  public final TextView tvTitle;

  private InfoFlowTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvTitleTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imvTitleTip = imvTitleTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoFlowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoFlowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only if requested, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.info_flow_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoFlowTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of the block leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.imv_title_tip;
      ImageView imvTitleTip = rootView.findViewById(id);
      if (imvTitleTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is assumed to be a RelativeLayout; any other root type throws ClassCastException.
      return new InfoFlowTitleBinding((RelativeLayout) rootView, imvTitleTip, tvTitle);
    }
    // getResourceName resolves the numeric ID to its full resource name, so the message shows a
    // readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
