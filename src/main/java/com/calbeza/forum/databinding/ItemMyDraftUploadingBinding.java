/*
 * Binds the item_my_draft_uploading layout, whose root is an RRelativeLayout, to five children and
 * to the root itself. inflate produces the tree and passes it to bind. bind looks up four ids,
 * casts the root, then looks up tv_progress_tip, and throws on the first missing view. rootView_
 * and the public rootView refer to the same object.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

public final class ItemMyDraftUploadingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as the public rootView field.
   */
  @NonNull
  private final RRelativeLayout rootView_;

  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final ImageView ivVideoBegin;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlImage;

  /**
   * This is the root itself, cast in bind, not a child lookup.
   */
  @NonNull
  public final RRelativeLayout rootView;

  @NonNull
  public final TextView tvProgressTip;

  private ItemMyDraftUploadingBinding(@NonNull RRelativeLayout rootView_, @NonNull RImageView ivPic,
      @NonNull ImageView ivVideoBegin, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlImage, @NonNull RRelativeLayout rootView,
      @NonNull TextView tvProgressTip) {
    this.rootView_ = rootView_;
    this.ivPic = ivPic;
    this.ivVideoBegin = ivVideoBegin;
    this.progress = progress;
    this.rlImage = rlImage;
    this.rootView = rootView;
    this.tvProgressTip = tvProgressTip;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMyDraftUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attachment, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDraftUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent still shapes layout params, then attaches here if
    // requested. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_my_draft_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDraftUploadingBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the code after this block with id still naming that view.
    missingId: {
      id = R.id.iv_pic;
      // The typed lookup throws ClassCastException if the view under iv_pic is not an RImageView.
      RImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_video_begin;
      ImageView ivVideoBegin = rootView.findViewById(id);
      if (ivVideoBegin == null) {
        break missingId;
      }

      id = R.id.progress;
      // The view under the progress id must be a ProgressBar, or this assignment throws
      // ClassCastException.
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      // Cast before the last lookup. A root that is not an RRelativeLayout throws
      // ClassCastException even if tv_progress_tip is also absent.
      RRelativeLayout rootView1 = (RRelativeLayout) rootView;

      id = R.id.tv_progress_tip;
      TextView tvProgressTip = rootView.findViewById(id);
      if (tvProgressTip == null) {
        break missingId;
      }

      // The root is passed twice, as rootView_ and as rootView.
      return new ItemMyDraftUploadingBinding((RRelativeLayout) rootView, ivPic, ivVideoBegin,
          progress, rlImage, rootView1, tvProgressTip);
    }
    // Names the missing id, for example package:id/tv_progress_tip, in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
