/*
 * Binds the item_packet_share_header layout, whose ConstraintLayout root holds one LinearLayout
 * and four TextViews looked up by id. inflate builds the tree and defers to bind, which fills the
 * five fields in a fixed order. The first id that cannot be found stops the lookups and is
 * reported by name in a NullPointerException.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemPacketShareHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root, this LinearLayout is a child found by its own id, ll_send_me, so it is a
   * separate view from getRoot().
   */
  @NonNull
  public final LinearLayout llSendMe;

  @NonNull
  public final TextView tvLookPaihang;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSendRight;

  @NonNull
  public final TextView tvSendTop;

  private ItemPacketShareHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSendMe, @NonNull TextView tvLookPaihang, @NonNull TextView tvMoney,
      @NonNull TextView tvSendRight, @NonNull TextView tvSendTop) {
    this.rootView = rootView;
    this.llSendMe = llSendMe;
    this.tvLookPaihang = tvLookPaihang;
    this.tvMoney = tvMoney;
    this.tvSendRight = tvSendRight;
    this.tvSendTop = tvSendTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPacketShareHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, which leaves the root's layout_ attributes without
    // LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPacketShareHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater's hands. The parent, if given, only
    // supplies LayoutParams, and addView attaches when requested.
    View root = inflater.inflate(R.layout.item_packet_share_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPacketShareHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_send_me;
      // The assignment to a LinearLayout variable inserts a cast on the generic findViewById
      // result. A ll_send_me view of another class throws ClassCastException here rather than a
      // missing-view error.
      LinearLayout llSendMe = rootView.findViewById(id);
      if (llSendMe == null) {
        break missingId;
      }

      id = R.id.tv_look_paihang;
      TextView tvLookPaihang = rootView.findViewById(id);
      if (tvLookPaihang == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_send_right;
      TextView tvSendRight = rootView.findViewById(id);
      if (tvSendRight == null) {
        break missingId;
      }

      id = R.id.tv_send_top;
      TextView tvSendTop = rootView.findViewById(id);
      if (tvSendTop == null) {
        break missingId;
      }

      // Every child was found by this point. The only remaining check is the cast of the root to
      // ConstraintLayout.
      return new ItemPacketShareHeaderBinding((ConstraintLayout) rootView, llSendMe, tvLookPaihang,
          tvMoney, tvSendRight, tvSendTop);
    }
    // id names whichever lookup failed. For example, a layout lacking tv_send_right gives a
    // message ending in ":id/tv_send_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
