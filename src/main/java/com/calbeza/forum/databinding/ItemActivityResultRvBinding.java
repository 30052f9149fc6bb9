/*
 * Binds the item_activity_result_rv layout, whose root is a CardView, to its two TextViews, the
 * main one and the one with the param suffix. bind looks up both in order and throws naming the
 * first ID it cannot find; both inflate overloads end in bind, so callers only ever receive a
 * binding with both fields present.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemActivityResultRvBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemActivityResultRvTv;

  @NonNull
  public final TextView itemActivityResultRvTvParam;

  private ItemActivityResultRvBinding(@NonNull CardView rootView,
      @NonNull TextView itemActivityResultRvTv, @NonNull TextView itemActivityResultRvTvParam) {
    this.rootView = rootView;
    this.itemActivityResultRvTv = itemActivityResultRvTv;
    this.itemActivityResultRvTvParam = itemActivityResultRvTvParam;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityResultRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityResultRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the CardView itself instead of the parent; the parent,
    // when supplied, contributes only layout params.
    View root = inflater.inflate(R.layout.item_activity_result_rv, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityResultRvBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id naming the first missing text view, which the error message after the
    // block reports.
    missingId: {
      id = R.id.item_activity_result_rv_tv;
      TextView itemActivityResultRvTv = rootView.findViewById(id);
      if (itemActivityResultRvTv == null) {
        break missingId;
      }

      id = R.id.item_activity_result_rv_tv_param;
      TextView itemActivityResultRvTvParam = rootView.findViewById(id);
      if (itemActivityResultRvTvParam == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException for a root of any other type.
      return new ItemActivityResultRvBinding((CardView) rootView, itemActivityResultRvTv,
          itemActivityResultRvTvParam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
