/*
 * Binds row_received_cmd_greet: a LinearLayout root with fourteen required children, namely three
 * ImageViews, two plain Views, a LinearLayout, a ProgressBar, a RelativeLayout and six TextViews.
 * Either inflate overload inflates without attaching, may add the root to the given parent, and
 * passes it to bind. bind walks the ids in a fixed order, stops at the first one that does not
 * resolve, and throws with its resource name. Only a full set reaches the private constructor, and
 * the public final fields then hold those views for the life of the binding.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class RowReceivedCmdGreetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReceivePicture;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView percentage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rowRecvPic;

  @NonNull
  public final ImageView smvCover;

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
   * Private, so each instance comes from bind and its fifteen arguments, the root included, have
   * already been checked.
   */
  private RowReceivedCmdGreetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReceivePicture, @NonNull ImageView ivUserhead, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llLoading, @NonNull TextView percentage,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rowRecvPic,
      @NonNull ImageView smvCover, @NonNull TextView timestamp, @NonNull TextView tvAge,
      @NonNull TextView tvContent, @NonNull TextView tvDistance, @NonNull TextView tvHeight) {
    this.rootView = rootView;
    this.ivReceivePicture = ivReceivePicture;
    this.ivUserhead = ivUserhead;
    this.line1 = line1;
    this.line2 = line2;
    this.llLoading = llLoading;
    this.percentage = percentage;
    this.progressBar = progressBar;
    this.rowRecvPic = rowRecvPic;
    this.smvCover = smvCover;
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
  public static RowReceivedCmdGreetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedCmdGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the row itself, which bind needs. When
    // attachToParent is true, the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.row_received_cmd_greet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedCmdGreetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order across fourteen ids. The exception names only the first
      // absent one, so supplying it can reveal the next.
      id = R.id.iv_receive_Picture;
      ImageView ivReceivePicture = rootView.findViewById(id);
      if (ivReceivePicture == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 and line2 are typed as plain View, so a view of any class with these ids is
      // accepted.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.percentage;
      TextView percentage = rootView.findViewById(id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The view with this id must be a ProgressBar or a subclass of it; any other type throws
      // ClassCastException on assignment.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.row_recv_pic;
      RelativeLayout rowRecvPic = rootView.findViewById(id);
      if (rowRecvPic == null) {
        break missingId;
      }

      id = R.id.smv_cover;
      ImageView smvCover = rootView.findViewById(id);
      if (smvCover == null) {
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

      // Example: a root holding all fourteen ids but built as a FrameLayout passes every check
      // above and fails only at this cast.
      return new RowReceivedCmdGreetBinding((LinearLayout) rootView, ivReceivePicture, ivUserhead,
          line1, line2, llLoading, percentage, progressBar, rowRecvPic, smvCover, timestamp, tvAge,
          tvContent, tvDistance, tvHeight);
    }
    // getResourceName returns the id in package:id/entry form, so when tv_height is the first
    // absent view the message ends in id/tv_height.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
