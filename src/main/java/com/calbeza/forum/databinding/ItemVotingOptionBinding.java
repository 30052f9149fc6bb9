/*
 * Binds the item_voting_option layout: a LinearLayout root with a divider, an ExtendedEditText for
 * the option text, a cancel image and an option name label. The two inflate overloads inflate the
 * layout and hand the root to bind. bind looks up each child by ID in a fixed order and builds the
 * holder only if all four exist; otherwise it throws and names the first missing ID.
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
import com.calbeza.forum.newforum.widget.ExtendedEditText;

public final class ItemVotingOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any view class at this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ExtendedEditText etOptionContent;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvOptionName;

  private ItemVotingOptionBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ExtendedEditText etOptionContent, @NonNull ImageView ivCancel,
      @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.divider = divider;
    this.etOptionContent = etOptionContent;
    this.ivCancel = ivCancel;
    this.tvOptionName = tvOptionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVotingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVotingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; with attachToParent true, the view is added
    // below, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_voting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVotingOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the view that failed; for
    // example, if et_option_content is absent, the message names et_option_content even when
    // iv_cancel is absent too.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_option_content;
      ExtendedEditText etOptionContent = rootView.findViewById(R.id.et_option_content);
      if (etOptionContent == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(R.id.iv_cancel);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_option_name;
      TextView tvOptionName = rootView.findViewById(R.id.tv_option_name);
      if (tvOptionName == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      return new ItemVotingOptionBinding((LinearLayout) rootView, divider, etOptionContent,
          ivCancel, tvOptionName);
    }
    // This is reached only through a break, and it reports the resource name of the ID that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
