/*
 * Wraps the chat bottom service layout. It holds a LinearLayout root that is also exposed as
 * llBottomMenu, a keyboard ImageView, and three menu entries, one, two and three, each made of a
 * LinearLayout, an ImageView and a TextView. inflate inflates the layout and hands the root to
 * bind. bind looks up the ten child IDs in a fixed order, stops at the first missing one and
 * throws a NullPointerException carrying that ID's resource name, so a returned binding never
 * holds a null field.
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

public final class ChatBottomServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvKeyboard;

  @NonNull
  public final ImageView imvMenuOne;

  @NonNull
  public final ImageView imvMenuThree;

  @NonNull
  public final ImageView imvMenuTwo;

  /**
   * The same object as rootView, not a separate child, so any change made through llBottomMenu
   * affects the view that getRoot returns.
   */
  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llMenuOne;

  @NonNull
  public final LinearLayout llMenuThree;

  @NonNull
  public final LinearLayout llMenuTwo;

  @NonNull
  public final TextView tvMenuOne;

  @NonNull
  public final TextView tvMenuThree;

  @NonNull
  public final TextView tvMenuTwo;

  private ChatBottomServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvKeyboard,
      @NonNull ImageView imvMenuOne, @NonNull ImageView imvMenuThree, @NonNull ImageView imvMenuTwo,
      @NonNull LinearLayout llBottomMenu, @NonNull LinearLayout llMenuOne,
      @NonNull LinearLayout llMenuThree, @NonNull LinearLayout llMenuTwo,
      @NonNull TextView tvMenuOne, @NonNull TextView tvMenuThree, @NonNull TextView tvMenuTwo) {
    this.rootView = rootView;
    this.imvKeyboard = imvKeyboard;
    this.imvMenuOne = imvMenuOne;
    this.imvMenuThree = imvMenuThree;
    this.imvMenuTwo = imvMenuTwo;
    this.llBottomMenu = llBottomMenu;
    this.llMenuOne = llMenuOne;
    this.llMenuThree = llMenuThree;
    this.llMenuTwo = llMenuTwo;
    this.tvMenuOne = tvMenuOne;
    this.tvMenuThree = tvMenuThree;
    this.tvMenuTwo = tvMenuTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_bottom_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is declared before the labeled block so that the error path after a break still knows
      // which lookup failed.
      id = R.id.imv_keyboard;
      ImageView imvKeyboard = rootView.findViewById(id);
      if (imvKeyboard == null) {
        break missingId;
      }

      id = R.id.imv_menu_one;
      ImageView imvMenuOne = rootView.findViewById(id);
      if (imvMenuOne == null) {
        break missingId;
      }

      id = R.id.imv_menu_three;
      ImageView imvMenuThree = rootView.findViewById(id);
      if (imvMenuThree == null) {
        break missingId;
      }

      id = R.id.imv_menu_two;
      ImageView imvMenuTwo = rootView.findViewById(id);
      if (imvMenuTwo == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is used. This step cannot break, and id
      // keeps the value from the imv_menu_two lookup until ll_menu_one is assigned.
      LinearLayout llBottomMenu = (LinearLayout) rootView;

      // Lookups go one, three, two, in alphabetical rather than menu order. For example, if
      // ll_menu_three is missing, ll_menu_one passes and the exception names ll_menu_three even
      // when ll_menu_two is also missing.
      id = R.id.ll_menu_one;
      LinearLayout llMenuOne = rootView.findViewById(id);
      if (llMenuOne == null) {
        break missingId;
      }

      id = R.id.ll_menu_three;
      LinearLayout llMenuThree = rootView.findViewById(id);
      if (llMenuThree == null) {
        break missingId;
      }

      id = R.id.ll_menu_two;
      LinearLayout llMenuTwo = rootView.findViewById(id);
      if (llMenuTwo == null) {
        break missingId;
      }

      id = R.id.tv_menu_one;
      TextView tvMenuOne = rootView.findViewById(id);
      if (tvMenuOne == null) {
        break missingId;
      }

      id = R.id.tv_menu_three;
      TextView tvMenuThree = rootView.findViewById(id);
      if (tvMenuThree == null) {
        break missingId;
      }

      id = R.id.tv_menu_two;
      TextView tvMenuTwo = rootView.findViewById(id);
      if (tvMenuTwo == null) {
        break missingId;
      }

      return new ChatBottomServiceBinding((LinearLayout) rootView, imvKeyboard, imvMenuOne,
          imvMenuThree, imvMenuTwo, llBottomMenu, llMenuOne, llMenuThree, llMenuTwo, tvMenuOne,
          tvMenuThree, tvMenuTwo);
    }
    // getResourceName maps the failed numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
