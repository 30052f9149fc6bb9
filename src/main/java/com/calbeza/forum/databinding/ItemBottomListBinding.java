/*
 * Wraps the item_bottom_list layout, whose root is a single TextView, and exposes that root both
 * as getRoot and as tvItem. inflate builds the view and passes it to bind. bind does no id
 * lookups; it only checks for null and casts.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemBottomListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItem;

  /**
   * Both arguments are the same TextView when built by bind.
   */
  private ItemBottomListBinding(@NonNull TextView rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Attaching happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomListBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation bind performs. A null root
    // yields an exception with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvItem is the root itself. A root that is not a TextView throws ClassCastException here.
    TextView tvItem = (TextView) rootView;

    return new ItemBottomListBinding((TextView) rootView, tvItem);
  }
}
