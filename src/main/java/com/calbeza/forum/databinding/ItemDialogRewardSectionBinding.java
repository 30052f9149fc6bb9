/*
 * Binds the item_dialog_reward_section layout, a RelativeLayout root with an ImageView under
 * imv_close and a TextView under tv_section. bind checks imv_close first and tv_section second. It
 * throws a NullPointerException with the resource name of whichever is absent first; otherwise it
 * wraps both with the root.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemDialogRewardSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tvSection;

  private ItemDialogRewardSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imvClose, @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRewardSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params. For it to be shown, the caller must
    // add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRewardSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_reward_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRewardSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, matching the type getRoot
      // returns.
      return new ItemDialogRewardSectionBinding((RelativeLayout) rootView, imvClose, tvSection);
    }
    // If the id has no resource entry, getResourceName throws Resources.NotFoundException instead
    // of this message being built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
