/*
 * Wraps the row_mixed_push layout, whose root is a LinearLayout, and holds direct references to
 * five child views found by id: a RecyclerView, an RImageView and three TextViews. Callers either
 * inflate the layout with one of the two inflate methods or pass an already inflated view to bind.
 * Both routes end in bind, which checks each id in turn and only then calls the private
 * constructor. Every reference is final and non-null once an instance exists, so holders can read
 * the fields without lookups or null checks.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class RowMixedPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RImageView sdvTop;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvTopInnerTitle;

  @NonNull
  public final TextView tvTopOuterTitle;

  private RowMixedPushBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull RImageView sdvTop, @NonNull TextView tvTimestamp, @NonNull TextView tvTopInnerTitle,
      @NonNull TextView tvTopOuterTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sdvTop = sdvTop;
    this.tvTimestamp = tvTimestamp;
    this.tvTopInnerTitle = tvTopInnerTitle;
    this.tvTopOuterTitle = tvTopOuterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMixedPushBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout params from, so the root's own
    // layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMixedPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are built for it, and attaching is done by
    // hand below. A true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.row_mixed_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMixedPushBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sdv_top;
      RImageView sdvTop = rootView.findViewById(id);
      if (sdvTop == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = rootView.findViewById(id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_top_inner_title;
      TextView tvTopInnerTitle = rootView.findViewById(id);
      if (tvTopInnerTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_outer_title;
      TextView tvTopOuterTitle = rootView.findViewById(id);
      if (tvTopOuterTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five ids are found, so a root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new RowMixedPushBinding((LinearLayout) rootView, recyclerView, sdvTop, tvTimestamp,
          tvTopInnerTitle, tvTopOuterTitle);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
