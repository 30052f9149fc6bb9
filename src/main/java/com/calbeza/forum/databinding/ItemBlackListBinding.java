/*
 * Wraps the item_black_list layout, a RelativeLayout root with an ImageButton, an image and a text
 * view, exposing each as a final field. inflate builds the tree and delegates to bind, which may
 * also be given an existing root. bind finds the three children in sequence and throws on the
 * first absent one.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemBlackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView txNickname;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ItemBlackListBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnRemove,
      @NonNull ImageView head, @NonNull TextView txNickname) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.head = head;
    this.txNickname = txNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used for layout params. It is then added by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id held in "id".
    int id;
    missingId: {
      id = R.id.btn_remove;
      // The lookup casts to ImageButton. A different view type under this id fails with
      // ClassCastException instead of the missing-view message.
      ImageButton btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tx_nickname;
      TextView txNickname = rootView.findViewById(id);
      if (txNickname == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a non-RelativeLayout root fails
      // here.
      return new ItemBlackListBinding((RelativeLayout) rootView, btnRemove, head, txNickname);
    }
    // Uses the id from the failing lookup; btn_remove is checked first, so it is named whenever it
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
