/*
 * Binds the forum award tip popup layout. Its RelativeLayout root is itself exposed as
 * rlRedPacketHint, alongside one TextView with id tv_tip. inflate builds
 * R.layout.popup_forum_award_tip, and bind needs only that one lookup, throwing a
 * NullPointerException naming tv_tip if it is absent.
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

public final class PopupForumAwardTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final RelativeLayout rlRedPacketHint;

  @NonNull
  public final TextView tvTip;

  private PopupForumAwardTipBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRedPacketHint, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rlRedPacketHint = rlRedPacketHint;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupForumAwardTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupForumAwardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_forum_award_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupForumAwardTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Using the root directly needs no id check. The only break below happens after id is set to
      // tv_tip, which the throw relies on.
      RelativeLayout rlRedPacketHint = (RelativeLayout) rootView;

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // rootView is cast twice, once here for the root and once above for rlRedPacketHint, and
      // both casts refer to the same view.
      return new PopupForumAwardTipBinding((RelativeLayout) rootView, rlRedPacketHint,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
