/*
 * Provides typed handles for one search-history row: a container layout, a history icon, a delete
 * icon and the history text. Callers either inflate the item_search_history layout through
 * inflate, which delegates to bind, or pass an already inflated view straight to bind. bind
 * resolves all four children by id in a fixed order and builds no partial binding: one absent
 * child ends in an exception.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the container field comes from its own lookup by id
   * rather than from this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView searchHistoryImgDel;

  @NonNull
  public final TextView searchHistoryTx;

  private ItemSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView ivHistory,
      @NonNull ImageView searchHistoryImgDel, @NonNull TextView searchHistoryTx) {
    this.rootView = rootView;
    this.container = container;
    this.ivHistory = ivHistory;
    this.searchHistoryImgDel = searchHistoryImgDel;
    this.searchHistoryTx = searchHistoryTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      // Each step assigns id before searching, so that if the view is absent, the labeled break
      // carries that id out to the error message.
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = rootView.findViewById(id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.search_history_img_del;
      ImageView searchHistoryImgDel = rootView.findViewById(id);
      if (searchHistoryImgDel == null) {
        break missingId;
      }

      // Reaching this lookup means container, iv_history and search_history_img_del were all
      // found; only the text view remains to be checked before construction.
      id = R.id.search_history_tx;
      TextView searchHistoryTx = rootView.findViewById(id);
      if (searchHistoryTx == null) {
        break missingId;
      }

      return new ItemSearchHistoryBinding((LinearLayout) rootView, container, ivHistory,
          searchHistoryImgDel, searchHistoryTx);
    }
    // The name is resolved only on the error path, so a successful bind does no resource-name
    // lookup; an absent delete icon, for example, yields a message ending in
    // id/search_history_img_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
