/*
 * Binds the item_leaderboard_video_list layout, a FrameLayout root, to typed fields for an
 * ImageView, an RLinearLayout, an RTextView and a TextView. inflate and bind share one path: bind
 * resolves the four children in a fixed order and throws at the first missing one, so a returned
 * binding has every field set.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemLeaderboardVideoListBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemLeaderboardVideo;

  @NonNull
  public final RLinearLayout llRewardNumListPlayer;

  @NonNull
  public final RTextView tvItemLeaderboardVideo;

  @NonNull
  public final TextView tvRewardNumListPlayer;

  private ItemLeaderboardVideoListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivItemLeaderboardVideo, @NonNull RLinearLayout llRewardNumListPlayer,
      @NonNull RTextView tvItemLeaderboardVideo, @NonNull TextView tvRewardNumListPlayer) {
    this.rootView = rootView;
    this.ivItemLeaderboardVideo = ivItemLeaderboardVideo;
    this.llRewardNumListPlayer = llRewardNumListPlayer;
    this.tvItemLeaderboardVideo = tvItemLeaderboardVideo;
    this.tvRewardNumListPlayer = tvRewardNumListPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so this inflate call returns the item root with layout params
    // from the parent. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_leaderboard_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardVideoListBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups share one error exit, because id is set before each findViewById. If the
    // image and the RLinearLayout resolve but tv_item_leaderboard_video does not, id still holds
    // that id at the break and the message reports it.
    missingId: {
      id = R.id.iv_item_leaderboard_video;
      ImageView ivItemLeaderboardVideo = rootView.findViewById(id);
      if (ivItemLeaderboardVideo == null) {
        break missingId;
      }

      id = R.id.ll_reward_num_list_player;
      RLinearLayout llRewardNumListPlayer = rootView.findViewById(id);
      if (llRewardNumListPlayer == null) {
        break missingId;
      }

      id = R.id.tv_item_leaderboard_video;
      RTextView tvItemLeaderboardVideo = rootView.findViewById(id);
      if (tvItemLeaderboardVideo == null) {
        break missingId;
      }

      id = R.id.tv_reward_num_list_player;
      TextView tvRewardNumListPlayer = rootView.findViewById(id);
      if (tvRewardNumListPlayer == null) {
        break missingId;
      }

      return new ItemLeaderboardVideoListBinding((FrameLayout) rootView, ivItemLeaderboardVideo,
          llRewardNumListPlayer, tvItemLeaderboardVideo, tvRewardNumListPlayer);
    }
    // getResourceName gives the readable package:type/entry name of the failing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
