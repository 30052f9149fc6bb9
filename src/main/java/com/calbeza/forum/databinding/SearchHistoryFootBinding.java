/*
 * Binds a search-history footer layout that holds one text view. inflate builds the tree and bind
 * looks up the text view by id. bind throws with that id's resource name if the view is missing,
 * and otherwise wraps the root and the text view in a binding.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class SearchHistoryFootBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout must have that root type or binding fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchHistoryTxFoot;

  private SearchHistoryFootBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchHistoryTxFoot) {
    this.rootView = rootView;
    this.searchHistoryTxFoot = searchHistoryTxFoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and adding the root to it happens below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_history_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryFootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById also checks the root view itself, so the match could be the root if it
      // carried this id.
      id = R.id.search_history_tx_foot;
      TextView searchHistoryTxFoot = rootView.findViewById(id);
      if (searchHistoryTxFoot == null) {
        break missingId;
      }

      return new SearchHistoryFootBinding((RelativeLayout) rootView, searchHistoryTxFoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
