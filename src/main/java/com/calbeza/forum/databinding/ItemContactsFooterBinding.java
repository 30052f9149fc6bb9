/*
 * Wraps the item_contacts_footer layout, whose root is read as a FrameLayout, and exposes its
 * single child rl_manage_account as a RelativeLayout. inflate builds the view tree and passes the
 * root to bind. bind checks that one id and either returns the holder or throws.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemContactsFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlManageAccount;

  private ItemContactsFooterBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlManageAccount) {
    this.rootView = rootView;
    this.rlManageAccount = rlManageAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attaching happens below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_contacts_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsFooterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.rl_manage_account;
      // With only one required id, the thrown message can only ever name rl_manage_account.
      RelativeLayout rlManageAccount = rootView.findViewById(id);
      if (rlManageAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout.
      return new ItemContactsFooterBinding((FrameLayout) rootView, rlManageAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
