/*
 * Binds the required views of the activity_choose_music layout to typed fields: two
 * RelativeLayouts, a RecyclerView and five TextViews. The root LinearLayout is reachable only
 * through getRoot. inflate builds the layout and hands its root to bind, which looks up each id in
 * field-name order and returns a complete binding or throws, naming the first id not found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityChooseMusicBinding implements ViewBinding {
  /**
   * Only reference to the root LinearLayout, filled by the cast in the final return of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rlvHistoryMusic;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNowMusic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadMusic;

  /**
   * Private, so a binding is built only by bind once all eight views are found.
   */
  private ActivityChooseMusicBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlTitleBar,
      @NonNull RecyclerView rlvHistoryMusic, @NonNull TextView tvComplete,
      @NonNull TextView tvFinish, @NonNull TextView tvNowMusic, @NonNull TextView tvTitle,
      @NonNull TextView tvUploadMusic) {
    this.rootView = rootView;
    this.rlCancel = rlCancel;
    this.rlTitleBar = rlTitleBar;
    this.rlvHistoryMusic = rlvHistoryMusic;
    this.tvComplete = tvComplete;
    this.tvFinish = tvFinish;
    this.tvNowMusic = tvNowMusic;
    this.tvTitle = tvTitle;
    this.tvUploadMusic = tvUploadMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params from XML are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so this returns the layout's root; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_choose_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if rl_cancel and rl_title_bar resolve but rlv_history_music does not, id is left at
    // R.id.rlv_history_music and the message names it.
    missingId: {
      id = R.id.rl_cancel;
      RelativeLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rlv_history_music;
      // A view under this id that is not a RecyclerView throws ClassCastException at this
      // assignment instead of reaching the null check.
      RecyclerView rlvHistoryMusic = rootView.findViewById(id);
      if (rlvHistoryMusic == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_now_music;
      TextView tvNowMusic = rootView.findViewById(id);
      if (tvNowMusic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_music;
      TextView tvUploadMusic = rootView.findViewById(id);
      if (tvUploadMusic == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup; a root of another class
      // throws ClassCastException even when all views were found.
      return new ActivityChooseMusicBinding((LinearLayout) rootView, rlCancel, rlTitleBar,
          rlvHistoryMusic, tvComplete, tvFinish, tvNowMusic, tvTitle, tvUploadMusic);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
