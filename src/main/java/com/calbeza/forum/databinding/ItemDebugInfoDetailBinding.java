/*
 * Binds the item_debug_info_detail layout, a LinearLayout root containing a CardView, an
 * ImageView, a project VariableStateButton and three TextViews. inflate builds the tree and passes
 * it to bind, which resolves the six children by id in declaration order and builds the holder.
 * The first absent child stops binding with a NullPointerException that names its resource. The
 * holder keeps no state beyond these final references.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;

public final class ItemDebugInfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardDebugInfoItem;

  @NonNull
  public final ImageView codeIvDebugInfoItem;

  /**
   * Declared as the project's VariableStateButton. The view under copy_debug_info_item must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final VariableStateButton copyDebugInfoItem;

  @NonNull
  public final TextView desDebugInfoItem;

  @NonNull
  public final TextView nameDebugInfoItem;

  @NonNull
  public final TextView valueDebugInfoItem;

  private ItemDebugInfoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardDebugInfoItem, @NonNull ImageView codeIvDebugInfoItem,
      @NonNull VariableStateButton copyDebugInfoItem, @NonNull TextView desDebugInfoItem,
      @NonNull TextView nameDebugInfoItem, @NonNull TextView valueDebugInfoItem) {
    this.rootView = rootView;
    this.cardDebugInfoItem = cardDebugInfoItem;
    this.codeIvDebugInfoItem = codeIvDebugInfoItem;
    this.copyDebugInfoItem = copyDebugInfoItem;
    this.desDebugInfoItem = desDebugInfoItem;
    this.nameDebugInfoItem = nameDebugInfoItem;
    this.valueDebugInfoItem = valueDebugInfoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The root is never attached during
    // inflation, so the addView below is the single place attachment happens.
    View root = inflater.inflate(R.layout.item_debug_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugInfoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Six lookups run in sequence. When all are present the method returns at the constructor
    // call, and the lines after the block are not reached.
    missingId: {
      id = R.id.card_debug_info_item;
      CardView cardDebugInfoItem = rootView.findViewById(id);
      if (cardDebugInfoItem == null) {
        break missingId;
      }

      id = R.id.codeIv_debug_info_item;
      ImageView codeIvDebugInfoItem = rootView.findViewById(id);
      if (codeIvDebugInfoItem == null) {
        break missingId;
      }

      id = R.id.copy_debug_info_item;
      // The generic findViewById casts at this assignment. A view of another class under this id
      // raises ClassCastException instead of the missing-view error.
      VariableStateButton copyDebugInfoItem = rootView.findViewById(id);
      if (copyDebugInfoItem == null) {
        break missingId;
      }

      id = R.id.des_debug_info_item;
      TextView desDebugInfoItem = rootView.findViewById(id);
      if (desDebugInfoItem == null) {
        break missingId;
      }

      id = R.id.name_debug_info_item;
      TextView nameDebugInfoItem = rootView.findViewById(id);
      if (nameDebugInfoItem == null) {
        break missingId;
      }

      id = R.id.value_debug_info_item;
      TextView valueDebugInfoItem = rootView.findViewById(id);
      if (valueDebugInfoItem == null) {
        break missingId;
      }

      return new ItemDebugInfoDetailBinding((LinearLayout) rootView, cardDebugInfoItem,
          codeIvDebugInfoItem, copyDebugInfoItem, desDebugInfoItem, nameDebugInfoItem,
          valueDebugInfoItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
