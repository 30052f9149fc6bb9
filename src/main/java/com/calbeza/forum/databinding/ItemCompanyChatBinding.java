/*
 * Binds the item_company_chat layout, a LinearLayout root containing one RecyclerView, to a typed
 * field. inflate builds the tree and calls bind, which finds rv_group_chat or throws with its
 * resource name.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemCompanyChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroupChat;

  private ItemCompanyChatBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGroupChat) {
    this.rootView = rootView;
    this.rvGroupChat = rvGroupChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the view is returned on its own. Its root layout_
    // attributes get no LayoutParams from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_company_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With one required view, the labelled block has a single break, so the message can only
      // name rv_group_chat.
      id = R.id.rv_group_chat;
      RecyclerView rvGroupChat = rootView.findViewById(id);
      if (rvGroupChat == null) {
        break missingId;
      }

      return new ItemCompanyChatBinding((LinearLayout) rootView, rvGroupChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
