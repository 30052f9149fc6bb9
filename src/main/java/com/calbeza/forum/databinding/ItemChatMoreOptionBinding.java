/*
 * Binds one entry of the chat more-options list: a LinearLayout root holding two image views and a
 * text view. bind finds the three children by id in order and throws at the first absent one. Both
 * inflate overloads inflate the layout and hand the result to bind.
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

public final class ItemChatMoreOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemChatMoreOption;

  @NonNull
  public final ImageView redCircleItemChatMoreOption;

  @NonNull
  public final TextView tvItemChatMoreOption;

  /**
   * Private; bind is the only caller and has already null-checked all three views.
   */
  private ItemChatMoreOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemChatMoreOption, @NonNull ImageView redCircleItemChatMoreOption,
      @NonNull TextView tvItemChatMoreOption) {
    this.rootView = rootView;
    this.ivItemChatMoreOption = ivItemChatMoreOption;
    this.redCircleItemChatMoreOption = redCircleItemChatMoreOption;
    this.tvItemChatMoreOption = tvItemChatMoreOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; the root is not attached by the inflater.
    View root = inflater.inflate(R.layout.item_chat_more_option, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMoreOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.iv_item_chat_more_option;
      // Matches the root or any descendant with this id, and the result is cast to ImageView.
      ImageView ivItemChatMoreOption = rootView.findViewById(id);
      if (ivItemChatMoreOption == null) {
        break missingId;
      }

      id = R.id.red_circle_item_chat_more_option;
      ImageView redCircleItemChatMoreOption = rootView.findViewById(id);
      if (redCircleItemChatMoreOption == null) {
        break missingId;
      }

      id = R.id.tv_item_chat_more_option;
      TextView tvItemChatMoreOption = rootView.findViewById(id);
      if (tvItemChatMoreOption == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, and any other root type
      // throws ClassCastException.
      return new ItemChatMoreOptionBinding((LinearLayout) rootView, ivItemChatMoreOption,
          redCircleItemChatMoreOption, tvItemChatMoreOption);
    }
    // id is the first lookup id that failed; for example, a missing
    // red_circle_item_chat_more_option reports that id even when tv_item_chat_more_option is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
