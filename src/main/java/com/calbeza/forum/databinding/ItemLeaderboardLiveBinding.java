/*
 * Binds the item_leaderboard_live layout, a RelativeLayout holding one ImageView, to a typed
 * field. Both inflate overloads end in bind, which can also be used on a view inflated elsewhere.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemLeaderboardLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by iv_item_leaderboard_live anywhere under the root, since findViewById searches
   * descendants as well.
   */
  @NonNull
  public final ImageView ivItemLeaderboardLive;

  private ItemLeaderboardLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemLeaderboardLive) {
    this.rootView = rootView;
    this.ivItemLeaderboardLive = ivItemLeaderboardLive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the item root, not the parent, comes back. It is added by hand only
    // on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_leaderboard_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_leaderboard_live;
      ImageView ivItemLeaderboardLive = rootView.findViewById(id);
      if (ivItemLeaderboardLive == null) {
        break missingId;
      }

      // The root is cast here; a root of another type throws ClassCastException.
      return new ItemLeaderboardLiveBinding((RelativeLayout) rootView, ivItemLeaderboardLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
