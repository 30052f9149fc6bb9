/*
 * Gives typed access to the views of the item_footer layout, whose root must be a FrameLayout. The
 * inflate methods inflate the layout and pass the root to bind. bind takes the root itself as one
 * field and then looks up thirteen child IDs in a fixed order. It either returns a binding whose
 * fields are all non-null or throws a NullPointerException naming the first ID it could not find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flRoot and the value of getRoot are the same object, because bind passes the root for both.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView iconPaiReplyEmpty;

  @NonNull
  public final ImageView ivImageEmpty;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llImageEmpty;

  /**
   * The declared type, not the name, decides what the layout must hold. The view with ID
   * ll_permission_msg must be a RelativeLayout, or the assignment from findViewById throws a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPermissionMsg;

  @NonNull
  public final ProgressBar proFooter;

  @NonNull
  public final RelativeLayout rlPaiReplyEmpty;

  @NonNull
  public final TextView tvFooterAgain;

  @NonNull
  public final TextView tvFooterLoadAll;

  @NonNull
  public final TextView tvFooterLoadmore;

  @NonNull
  public final TextView tvFooterNomore;

  @NonNull
  public final TextView tvImageEmpty;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, so every instance goes through bind's checks before it is built.
   */
  private ItemFooterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView iconPaiReplyEmpty, @NonNull ImageView ivImageEmpty,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llImageEmpty,
      @NonNull RelativeLayout llPermissionMsg, @NonNull ProgressBar proFooter,
      @NonNull RelativeLayout rlPaiReplyEmpty, @NonNull TextView tvFooterAgain,
      @NonNull TextView tvFooterLoadAll, @NonNull TextView tvFooterLoadmore,
      @NonNull TextView tvFooterNomore, @NonNull TextView tvImageEmpty, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.iconPaiReplyEmpty = iconPaiReplyEmpty;
    this.ivImageEmpty = ivImageEmpty;
    this.llFooter = llFooter;
    this.llImageEmpty = llImageEmpty;
    this.llPermissionMsg = llPermissionMsg;
    this.proFooter = proFooter;
    this.rlPaiReplyEmpty = rlPaiReplyEmpty;
    this.tvFooterAgain = tvFooterAgain;
    this.tvFooterLoadAll = tvFooterLoadAll;
    this.tvFooterLoadmore = tvFooterLoadmore;
    this.tvFooterNomore = tvFooterNomore;
    this.tvImageEmpty = tvImageEmpty;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, and the parent, if any, only provides layout params.
   * With attachToParent true and a null parent, addView throws a NullPointerException.
   */
  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Each null result breaks out of this block to the error code below, leaving id set to the ID
    // that was not found.
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with a
      // ClassCastException before any missing ID can be reported.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.icon_pai_reply_empty;
      ImageView iconPaiReplyEmpty = rootView.findViewById(id);
      if (iconPaiReplyEmpty == null) {
        break missingId;
      }

      id = R.id.iv_image_empty;
      ImageView ivImageEmpty = rootView.findViewById(id);
      if (ivImageEmpty == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_image_empty;
      LinearLayout llImageEmpty = rootView.findViewById(id);
      if (llImageEmpty == null) {
        break missingId;
      }

      id = R.id.ll_permission_msg;
      RelativeLayout llPermissionMsg = rootView.findViewById(id);
      if (llPermissionMsg == null) {
        break missingId;
      }

      id = R.id.pro_footer;
      ProgressBar proFooter = rootView.findViewById(id);
      if (proFooter == null) {
        break missingId;
      }

      id = R.id.rl_pai_reply_empty;
      RelativeLayout rlPaiReplyEmpty = rootView.findViewById(id);
      if (rlPaiReplyEmpty == null) {
        break missingId;
      }

      id = R.id.tv_footer_again;
      TextView tvFooterAgain = rootView.findViewById(id);
      if (tvFooterAgain == null) {
        break missingId;
      }

      id = R.id.tv_footer_load_all;
      TextView tvFooterLoadAll = rootView.findViewById(id);
      if (tvFooterLoadAll == null) {
        break missingId;
      }

      id = R.id.tv_footer_loadmore;
      TextView tvFooterLoadmore = rootView.findViewById(id);
      if (tvFooterLoadmore == null) {
        break missingId;
      }

      id = R.id.tv_footer_nomore;
      TextView tvFooterNomore = rootView.findViewById(id);
      if (tvFooterNomore == null) {
        break missingId;
      }

      id = R.id.tv_image_empty;
      TextView tvImageEmpty = rootView.findViewById(id);
      if (tvImageEmpty == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ItemFooterBinding((FrameLayout) rootView, flRoot, iconPaiReplyEmpty, ivImageEmpty,
          llFooter, llImageEmpty, llPermissionMsg, proFooter, rlPaiReplyEmpty, tvFooterAgain,
          tvFooterLoadAll, tvFooterLoadmore, tvFooterNomore, tvImageEmpty, tvMsg);
    }
    // For example, if icon_pai_reply_empty is absent, the first lookup breaks at once, id is still
    // R.id.icon_pai_reply_empty, and the message names that resource even if later IDs are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
