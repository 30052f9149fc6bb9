/*
 * Binds the item_cover_style layout, a LinearLayout root with a plain View under bottom_line, a
 * TextView under iv_name and an ImageView under iv_select. Instances come only from inflate or
 * bind, because the constructor is private. The fields are final and set once, so a binding always
 * refers to one inflated item.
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

public final class ItemCoverStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView ivName;

  @NonNull
  public final ImageView ivSelect;

  private ItemCoverStyleBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView ivName, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivName = ivName;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoverStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoverStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cover_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoverStyleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run in the order bottom_line, iv_name, iv_select. If both iv_name and iv_select are
    // absent, the exception names iv_name, because the first null lookup ends the block.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_name;
      // findViewById is generic, so the TextView type is applied at this assignment. A view of
      // another class under iv_name fails here with ClassCastException rather than returning null.
      TextView ivName = rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      return new ItemCoverStyleBinding((LinearLayout) rootView, bottomLine, ivName, ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
