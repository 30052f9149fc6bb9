/*
 * Binds the top section of the contacts list: a LinearLayout root holding a search icon, a
 * RecyclerView and two RelativeLayouts. Both inflate overloads end in bind, which finds the four
 * children by id and throws as soon as one is absent. The binding keeps those references so
 * callers can reach the views directly.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemChatContactsTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearchParent;

  @NonNull
  public final RelativeLayout rlSearchbar;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemChatContactsTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSearch,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearchParent,
      @NonNull RelativeLayout rlSearchbar) {
    this.rootView = rootView;
    this.iconSearch = iconSearch;
    this.recyclerView = recyclerView;
    this.rlSearchParent = rlSearchParent;
    this.rlSearchbar = rlSearchbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactsTopBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params here; the false argument keeps the inflater
    // from attaching the root itself.
    View root = inflater.inflate(R.layout.item_chat_contacts_top, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactsTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.icon_search;
      ImageView iconSearch = rootView.findViewById(id);
      if (iconSearch == null) {
        break missingId;
      }

      // This id is in camelCase, unlike the others in this layout, and the lookup must use
      // R.id.recyclerView as written.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search_parent;
      RelativeLayout rlSearchParent = rootView.findViewById(id);
      if (rlSearchParent == null) {
        break missingId;
      }

      id = R.id.rl_searchbar;
      RelativeLayout rlSearchbar = rootView.findViewById(id);
      if (rlSearchbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all four children have been found; any other
      // root type throws ClassCastException here.
      return new ItemChatContactsTopBinding((LinearLayout) rootView, iconSearch, recyclerView,
          rlSearchParent, rlSearchbar);
    }
    // id is whichever of the four ids failed first, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
