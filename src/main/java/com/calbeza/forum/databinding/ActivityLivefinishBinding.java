/*
 * Gives typed access to the views of the activity_livefinish layout: one VariableStateButton, two
 * ImageViews and five TextViews under a LinearLayout root. bind looks up those eight views by id
 * in a fixed order and constructs the instance only after all of them are found. The inflate
 * overloads create the tree and pass it to bind. A missing view ends the lookup with a
 * NullPointerException naming the first absent id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;

public final class ActivityLivefinishBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VariableStateButton btnBackLivefinish;

  @NonNull
  public final ImageView ivAvatarLivefinish;

  @NonNull
  public final ImageView ivBackLivefinish;

  @NonNull
  public final TextView tvDescLivefinish;

  @NonNull
  public final TextView tvDurationLivefinish;

  @NonNull
  public final TextView tvGiftnumLivefinish;

  @NonNull
  public final TextView tvHotLivefinish;

  @NonNull
  public final TextView tvLooknumLivefinish;

  /**
   * Private, so callers get an instance only through bind or inflate, after every view has been
   * checked.
   */
  private ActivityLivefinishBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btnBackLivefinish, @NonNull ImageView ivAvatarLivefinish,
      @NonNull ImageView ivBackLivefinish, @NonNull TextView tvDescLivefinish,
      @NonNull TextView tvDurationLivefinish, @NonNull TextView tvGiftnumLivefinish,
      @NonNull TextView tvHotLivefinish, @NonNull TextView tvLooknumLivefinish) {
    this.rootView = rootView;
    this.btnBackLivefinish = btnBackLivefinish;
    this.ivAvatarLivefinish = ivAvatarLivefinish;
    this.ivBackLivefinish = ivBackLivefinish;
    this.tvDescLivefinish = tvDescLivefinish;
    this.tvDurationLivefinish = tvDurationLivefinish;
    this.tvGiftnumLivefinish = tvGiftnumLivefinish;
    this.tvHotLivefinish = tvHotLivefinish;
    this.tvLooknumLivefinish = tvLooknumLivefinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater) {
    // The result's root has no parent, so the caller must add it to a hierarchy before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, the root is added through
    // parent.addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_livefinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivefinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // These eight lookups run in order, and each one sets id before searching, so the first
      // failure decides which id is reported.
      id = R.id.btn_back_livefinish;
      VariableStateButton btnBackLivefinish = rootView.findViewById(id);
      if (btnBackLivefinish == null) {
        break missingId;
      }

      id = R.id.iv_avatar_livefinish;
      ImageView ivAvatarLivefinish = rootView.findViewById(id);
      if (ivAvatarLivefinish == null) {
        break missingId;
      }

      id = R.id.iv_back_livefinish;
      ImageView ivBackLivefinish = rootView.findViewById(id);
      if (ivBackLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_desc_livefinish;
      TextView tvDescLivefinish = rootView.findViewById(id);
      if (tvDescLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_duration_livefinish;
      TextView tvDurationLivefinish = rootView.findViewById(id);
      if (tvDurationLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_giftnum_livefinish;
      TextView tvGiftnumLivefinish = rootView.findViewById(id);
      if (tvGiftnumLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_hot_livefinish;
      TextView tvHotLivefinish = rootView.findViewById(id);
      if (tvHotLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_looknum_livefinish;
      TextView tvLooknumLivefinish = rootView.findViewById(id);
      if (tvLooknumLivefinish == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityLivefinishBinding((LinearLayout) rootView, btnBackLivefinish,
          ivAvatarLivefinish, ivBackLivefinish, tvDescLivefinish, tvDurationLivefinish,
          tvGiftnumLivefinish, tvHotLivefinish, tvLooknumLivefinish);
    }
    // Example: if tv_desc_livefinish is absent while the three lookups before it succeed, id holds
    // R.id.tv_desc_livefinish and the message ends in its resource name, of the form
    // package:id/tv_desc_livefinish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
