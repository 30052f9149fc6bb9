/*
 * Binds row_received_cmd_pair: a LinearLayout root with thirteen required children, namely four
 * ImageViews, two plain Views, two RelativeLayouts and five TextViews. Both inflate overloads end
 * in bind. bind resolves the ids in a fixed order and hands them, with the root, to the private
 * constructor only when none is null. The fields are final, so a binding keeps referring to the
 * views it was built with.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class RowReceivedCmdPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RelativeLayout rlPicture;

  @NonNull
  public final RelativeLayout rowSentPic;

  @NonNull
  public final ImageView smvCover;

  @NonNull
  public final ImageView smvHeHeader;

  @NonNull
  public final ImageView smvMyHeader;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHeight;

  /**
   * Private and reached only from bind after all thirteen lookups have succeeded, so no field is
   * null.
   */
  private RowReceivedCmdPairBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserhead, @NonNull View line1, @NonNull View line2,
      @NonNull RelativeLayout rlPicture, @NonNull RelativeLayout rowSentPic,
      @NonNull ImageView smvCover, @NonNull ImageView smvHeHeader, @NonNull ImageView smvMyHeader,
      @NonNull TextView timestamp, @NonNull TextView tvAge, @NonNull TextView tvContent,
      @NonNull TextView tvDistance, @NonNull TextView tvHeight) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.line1 = line1;
    this.line2 = line2;
    this.rlPicture = rlPicture;
    this.rowSentPic = rowSentPic;
    this.smvCover = smvCover;
    this.smvHeHeader = smvHeHeader;
    this.smvMyHeader = smvMyHeader;
    this.timestamp = timestamp;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvDistance = tvDistance;
    this.tvHeight = tvHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedCmdPairBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedCmdPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here is only a source of layout params, and attaching happens below by hand.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_received_cmd_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedCmdPairBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each findViewById searches the root and all its descendants and returns the first view
      // with the id, so a repeated id binds whichever match is found first.
      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rl_Picture;
      RelativeLayout rlPicture = rootView.findViewById(id);
      if (rlPicture == null) {
        break missingId;
      }

      // row_sent_pic is bound as a RelativeLayout, so a layout that uses another class for this id
      // throws ClassCastException on assignment.
      id = R.id.row_sent_pic;
      RelativeLayout rowSentPic = rootView.findViewById(id);
      if (rowSentPic == null) {
        break missingId;
      }

      id = R.id.smv_cover;
      ImageView smvCover = rootView.findViewById(id);
      if (smvCover == null) {
        break missingId;
      }

      id = R.id.smv_he_header;
      ImageView smvHeHeader = rootView.findViewById(id);
      if (smvHeHeader == null) {
        break missingId;
      }

      id = R.id.smv_my_header;
      ImageView smvMyHeader = rootView.findViewById(id);
      if (smvMyHeader == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      // Example: if timestamp is absent, the first eight lookups succeed, id is left as
      // R.id.timestamp, and this line is never reached.
      return new RowReceivedCmdPairBinding((LinearLayout) rootView, ivUserhead, line1, line2,
          rlPicture, rowSentPic, smvCover, smvHeHeader, smvMyHeader, timestamp, tvAge, tvContent,
          tvDistance, tvHeight);
    }
    // No instance is created on this path, so nothing is partly bound. The NullPointerException
    // carries the full resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
