/*
 * Gives typed access to the views of the every_button_item layout, whose root is a RelativeLayout.
 * bind finds nine children by ID in order and also exposes the root itself as the root field, so
 * the binding holds ten view fields besides rootView. Both inflate overloads create the layout
 * unattached and end in bind. bind throws a NullPointerException naming the first child it cannot
 * find.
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
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class EveryButtonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final RImageView ivIcon;

  @NonNull
  public final ImageView ivPen;

  @NonNull
  public final LinearLayout llEdContent;

  @NonNull
  public final RRelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlNormalButton;

  /**
   * Same object as rootView: bind sets it from a cast of the root, not from an ID lookup, so it
   * needs no null check.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RTextView tvBudge;

  @NonNull
  public final TextView tvHintText;

  @NonNull
  public final TextView tvMessage;

  /**
   * Takes rootView and root separately even though bind passes the same view for both.
   */
  private EveryButtonItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBadge,
      @NonNull RImageView ivIcon, @NonNull ImageView ivPen, @NonNull LinearLayout llEdContent,
      @NonNull RRelativeLayout rlInput, @NonNull RelativeLayout rlNormalButton,
      @NonNull RelativeLayout root, @NonNull RTextView tvBudge, @NonNull TextView tvHintText,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivIcon = ivIcon;
    this.ivPen = ivPen;
    this.llEdContent = llEdContent;
    this.rlInput = rlInput;
    this.rlNormalButton = rlNormalButton;
    this.root = root;
    this.tvBudge = tvBudge;
    this.tvHintText = tvHintText;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EveryButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EveryButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the item's own root; with attachment the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.every_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EveryButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the child that was not found.
    missingId: {
      id = R.id.iv_badge;
      ImageView ivBadge = rootView.findViewById(id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_pen;
      ImageView ivPen = rootView.findViewById(id);
      if (ivPen == null) {
        break missingId;
      }

      id = R.id.ll_ed_content;
      LinearLayout llEdContent = rootView.findViewById(id);
      if (llEdContent == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RRelativeLayout rlInput = rootView.findViewById(id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rl_normal_button;
      RelativeLayout rlNormalButton = rootView.findViewById(id);
      if (rlNormalButton == null) {
        break missingId;
      }

      // Sits between lookups without touching id, since it has no null check. A root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_budge;
      RTextView tvBudge = rootView.findViewById(id);
      if (tvBudge == null) {
        break missingId;
      }

      id = R.id.tv_hint_text;
      TextView tvHintText = rootView.findViewById(id);
      if (tvHintText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new EveryButtonItemBinding((RelativeLayout) rootView, ivBadge, ivIcon, ivPen,
          llEdContent, rlInput, rlNormalButton, root, tvBudge, tvHintText, tvMessage);
    }
    // Builds the message from the resource name of the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
