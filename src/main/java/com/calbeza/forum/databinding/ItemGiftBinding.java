/*
 * Binds the item_gift layout, under a FrameLayout root, to its two children: an
 * AspectRatioImageView at sdv_gift and a TextView at tv_num. inflate inflates the layout and
 * passes the root to bind. bind looks up sdv_gift, then tv_num. It returns a binding once both are
 * found, and otherwise throws a NullPointerException naming the first id that was missing.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.AspectRatioImageView;
import com.calbeza.forum.R;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AspectRatioImageView, so the view at sdv_gift must be of that type, or the generic
   * findViewById cast fails.
   */
  @NonNull
  public final AspectRatioImageView sdvGift;

  @NonNull
  public final TextView tvNum;

  private ItemGiftBinding(@NonNull FrameLayout rootView, @NonNull AspectRatioImageView sdvGift,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.sdvGift = sdvGift;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A failed lookup breaks here, and the exception after the block reports the id it left set.
    missingId: {
      id = R.id.sdv_gift;
      AspectRatioImageView sdvGift = rootView.findViewById(id);
      if (sdvGift == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new ItemGiftBinding((FrameLayout) rootView, sdvGift, tvNum);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
