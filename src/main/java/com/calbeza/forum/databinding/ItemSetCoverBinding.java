/*
 * Binds the item_set_cover layout to typed view fields. Either inflate method loads the layout,
 * may add it to a parent, and passes its root to bind. bind looks up five views by id, in order,
 * and builds the instance through the private constructor. Every field is final and set once, so
 * an instance stays tied to the view tree it was built from. The root must be a RelativeLayout,
 * because bind casts it to that type.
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
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemSetCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView ivMuliteSelect;

  @NonNull
  public final ImageView ivSingleSelect;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RImageView sdvCover;

  @NonNull
  public final View viewZheZao;

  private ItemSetCoverBinding(@NonNull RelativeLayout rootView, @NonNull RTextView ivMuliteSelect,
      @NonNull ImageView ivSingleSelect, @NonNull ImageView playIcon,
      @NonNull RImageView sdvCover, @NonNull View viewZheZao) {
    this.rootView = rootView;
    this.ivMuliteSelect = ivMuliteSelect;
    this.ivSingleSelect = ivSingleSelect;
    this.playIcon = playIcon;
    this.sdvCover = sdvCover;
    this.viewZheZao = viewZheZao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, while the parent
    // can still supply layout params. The add is then done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_set_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that was not
    // found. For example, if play_icon is absent, the two views before it were found, and the
    // exception names play_icon. Each lookup searches rootView and its descendants.
    missingId: {
      id = R.id.iv_mulite_select;
      RTextView ivMuliteSelect = rootView.findViewById(id);
      if (ivMuliteSelect == null) {
        break missingId;
      }

      id = R.id.iv_single_select;
      ImageView ivSingleSelect = rootView.findViewById(id);
      if (ivSingleSelect == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      RImageView sdvCover = rootView.findViewById(id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.view_zhe_zao;
      View viewZheZao = rootView.findViewById(id);
      if (viewZheZao == null) {
        break missingId;
      }

      return new ItemSetCoverBinding((RelativeLayout) rootView, ivMuliteSelect, ivSingleSelect,
          playIcon, sdvCover, viewZheZao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
