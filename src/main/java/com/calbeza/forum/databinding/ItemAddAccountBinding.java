/*
 * Binds the item_add_account layout, a LinearLayout root, and exposes the one inner LinearLayout
 * with id ll_add_account. inflate builds the root and passes it to bind. bind either returns the
 * binding or throws NullPointerException naming ll_add_account when that view is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemAddAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddAccount;

  private ItemAddAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddAccount) {
    this.rootView = rootView;
    this.llAddAccount = llAddAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off even when a parent is given, so the parent only supplies layout
    // params; the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAccountBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_add_account;
      LinearLayout llAddAccount = rootView.findViewById(id);
      if (llAddAccount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view exception.
      return new ItemAddAccountBinding((LinearLayout) rootView, llAddAccount);
    }
    // With a single lookup, ll_add_account is the only id that can reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
