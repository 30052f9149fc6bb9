/*
 * Wraps the item_chat_recently_header layout, whose LinearLayout root holds two text views,
 * tvContact and tvLetter. The inflate overloads build the tree and call bind. bind resolves
 * tv_contact first and then tv_letter, and it builds the instance only when both exist.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemChatRecentlyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvLetter;

  private ItemChatRecentlyHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContact,
      @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.tvContact = tvContact;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecentlyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecentlyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the header root itself. When attachToParent
    // is true, addView attaches it afterward.
    View root = inflater.inflate(R.layout.item_chat_recently_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecentlyHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters for the error only: if both views are absent, the exception names tv_contact,
    // because the block exits at the first miss.
    missingId: {
      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = rootView.findViewById(id);
      if (tvLetter == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one; any other root
      // type ends in a ClassCastException here.
      return new ItemChatRecentlyHeaderBinding((LinearLayout) rootView, tvContact, tvLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
