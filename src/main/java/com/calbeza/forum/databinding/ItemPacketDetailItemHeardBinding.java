/*
 * Binds the item_packet_detail_item_heard layout: a LinearLayout root holding a top_space view and
 * a tv_summary text view. The inflate overloads create the tree and hand it to bind. bind checks
 * both ids in order and reports the first one it cannot find.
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

public final class ItemPacketDetailItemHeardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so whatever widget class carries top_space in the layout is accepted
   * without a cast failure.
   */
  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView tvSummary;

  private ItemPacketDetailItemHeardBinding(@NonNull LinearLayout rootView,
      @NonNull View topSpace, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.topSpace = topSpace;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPacketDetailItemHeardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutParams for the root come from neither a parent nor the root's
    // layout_ attributes, and attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPacketDetailItemHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view. When attachToParent is true,
    // addView below does the attaching instead.
    View root = inflater.inflate(R.layout.item_packet_detail_item_heard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPacketDetailItemHeardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // top_space is checked before tv_summary, so if both are absent, the error names top_space.
      id = R.id.top_space;
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      // The rootView passed in becomes getRoot's value. Only its type, LinearLayout, is checked,
      // by this cast, and a mismatch throws ClassCastException.
      return new ItemPacketDetailItemHeardBinding((LinearLayout) rootView, topSpace, tvSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
