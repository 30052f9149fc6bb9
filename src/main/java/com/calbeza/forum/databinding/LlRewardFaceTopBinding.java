/*
 * Gives typed access to the ll_reward_face_top layout: one ImageView, two LinearLayouts and eight
 * StrokeAvatar views indexed 0 to 7. The inflate overloads build the layout and hand its root to
 * bind. bind resolves each child by id in declaration order and either returns a binding with
 * every field set or throws with the resource name of the first missing view.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.StrokeAvatar;

public final class LlRewardFaceTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvMore;

  @NonNull
  public final LinearLayout llRewardFaceTop;

  /**
   * This is the root view cast to LinearLayout, not a child found by id, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llRewradContainer;

  /**
   * The eight saReward fields are looked up one by one in index order. bind fails if any of the
   * eight is absent.
   */
  @NonNull
  public final StrokeAvatar saReward0;

  @NonNull
  public final StrokeAvatar saReward1;

  @NonNull
  public final StrokeAvatar saReward2;

  @NonNull
  public final StrokeAvatar saReward3;

  @NonNull
  public final StrokeAvatar saReward4;

  @NonNull
  public final StrokeAvatar saReward5;

  @NonNull
  public final StrokeAvatar saReward6;

  @NonNull
  public final StrokeAvatar saReward7;

  private LlRewardFaceTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvMore,
      @NonNull LinearLayout llRewardFaceTop, @NonNull LinearLayout llRewradContainer,
      @NonNull StrokeAvatar saReward0, @NonNull StrokeAvatar saReward1,
      @NonNull StrokeAvatar saReward2, @NonNull StrokeAvatar saReward3,
      @NonNull StrokeAvatar saReward4, @NonNull StrokeAvatar saReward5,
      @NonNull StrokeAvatar saReward6, @NonNull StrokeAvatar saReward7) {
    this.rootView = rootView;
    this.imvMore = imvMore;
    this.llRewardFaceTop = llRewardFaceTop;
    this.llRewradContainer = llRewradContainer;
    this.saReward0 = saReward0;
    this.saReward1 = saReward1;
    this.saReward2 = saReward2;
    this.saReward3 = saReward3;
    this.saReward4 = saReward4;
    this.saReward5 = saReward5;
    this.saReward6 = saReward6;
    this.saReward7 = saReward7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlRewardFaceTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlRewardFaceTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout parameters. With false, the inflater
    // returns the inflated root, which bind needs.
    View root = inflater.inflate(R.layout.ll_reward_face_top, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlRewardFaceTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A null lookup jumps out of this labelled block past the return to the error path. The
    // reported id is always the first one missing in lookup order.
    missingId: {
      id = R.id.imv_more;
      ImageView imvMore = rootView.findViewById(id);
      if (imvMore == null) {
        break missingId;
      }

      // findViewById starts its search at rootView itself, so this can match the root if the root
      // carries this id.
      id = R.id.ll_reward_face_top;
      LinearLayout llRewardFaceTop = rootView.findViewById(id);
      if (llRewardFaceTop == null) {
        break missingId;
      }

      // Unchecked cast: a root of another type throws ClassCastException here, after imvMore and
      // llRewardFaceTop were already found.
      LinearLayout llRewradContainer = (LinearLayout) rootView;

      id = R.id.sa_reward_0;
      StrokeAvatar saReward0 = rootView.findViewById(id);
      if (saReward0 == null) {
        break missingId;
      }

      id = R.id.sa_reward_1;
      StrokeAvatar saReward1 = rootView.findViewById(id);
      if (saReward1 == null) {
        break missingId;
      }

      id = R.id.sa_reward_2;
      StrokeAvatar saReward2 = rootView.findViewById(id);
      if (saReward2 == null) {
        break missingId;
      }

      id = R.id.sa_reward_3;
      StrokeAvatar saReward3 = rootView.findViewById(id);
      if (saReward3 == null) {
        break missingId;
      }

      id = R.id.sa_reward_4;
      StrokeAvatar saReward4 = rootView.findViewById(id);
      if (saReward4 == null) {
        break missingId;
      }

      id = R.id.sa_reward_5;
      StrokeAvatar saReward5 = rootView.findViewById(id);
      if (saReward5 == null) {
        break missingId;
      }

      id = R.id.sa_reward_6;
      StrokeAvatar saReward6 = rootView.findViewById(id);
      if (saReward6 == null) {
        break missingId;
      }

      id = R.id.sa_reward_7;
      StrokeAvatar saReward7 = rootView.findViewById(id);
      if (saReward7 == null) {
        break missingId;
      }

      return new LlRewardFaceTopBinding((LinearLayout) rootView, imvMore, llRewardFaceTop,
          llRewradContainer, saReward0, saReward1, saReward2, saReward3, saReward4, saReward5,
          saReward6, saReward7);
    }
    // id holds the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
