/*
 * Gives typed access to four children of the item_music_info layout under a RelativeLayout root.
 * inflate builds the tree and hands it to bind. bind looks up the divider and three text views in
 * a fixed order and stops at the first one that is absent. The instance is built only when every
 * lookup succeeds.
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

public final class ItemMusicInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so the layout may use any view class for this id without a cast failing.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvMusicDesc;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvTime;

  private ItemMusicInfoBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView tvMusicDesc, @NonNull TextView tvMusicName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvMusicDesc = tvMusicDesc;
    this.tvMusicName = tvMusicName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent can still provide layout params, then attaches separately.
    // A true attachToParent requires a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_music_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order divider, tv_music_desc, tv_music_name, tv_time. If several are
    // missing, only the first in that order is reported.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_music_desc;
      // findViewById infers its return type from the target, so a view of another class under this
      // id throws ClassCastException at this assignment instead of returning null.
      TextView tvMusicDesc = rootView.findViewById(id);
      if (tvMusicDesc == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root's type is checked only here, after all four lookups. A root that is not a
      // RelativeLayout therefore fails with ClassCastException, not with the missing-view
      // exception.
      return new ItemMusicInfoBinding((RelativeLayout) rootView, divider, tvMusicDesc, tvMusicName,
          tvTime);
    }
    // Converts the id left by the failed lookup into a name like package:id/tv_time for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
