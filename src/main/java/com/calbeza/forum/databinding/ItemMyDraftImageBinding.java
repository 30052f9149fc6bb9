/*
 * Binds the item_my_draft_image layout, rooted at a SwipeMenuLayout, to twelve public views.
 * Eleven of these views are found by id. The twelfth, swipMenu, is the root itself, so it equals
 * rootView_. The public rootView is different: it is the RRelativeLayout child found by
 * R.id.root_view. inflate always ends in bind, which checks the ids in a fixed order and throws on
 * the first one missing.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemMyDraftImageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as swipMenu.
   */
  @NonNull
  private final SwipeMenuLayout rootView_;

  @NonNull
  public final TextView draftContent;

  @NonNull
  public final TextView draftDelete;

  @NonNull
  public final RImageView draftImage;

  @NonNull
  public final ImageView draftImagePlayer;

  @NonNull
  public final TextView draftPublish;

  @NonNull
  public final Button draftResend;

  @NonNull
  public final TextView draftTime;

  @NonNull
  public final RTextView draftType;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlPic;

  /**
   * Found by the root_view id, not the layout's root. Use getRoot() or swipMenu for the outer
   * view.
   */
  @NonNull
  public final RRelativeLayout rootView;

  /**
   * The root itself, cast in bind, not looked up.
   */
  @NonNull
  public final SwipeMenuLayout swipMenu;

  private ItemMyDraftImageBinding(@NonNull SwipeMenuLayout rootView_,
      @NonNull TextView draftContent, @NonNull TextView draftDelete,
      @NonNull RImageView draftImage, @NonNull ImageView draftImagePlayer,
      @NonNull TextView draftPublish, @NonNull Button draftResend, @NonNull TextView draftTime,
      @NonNull RTextView draftType, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlPic, @NonNull RRelativeLayout rootView,
      @NonNull SwipeMenuLayout swipMenu) {
    this.rootView_ = rootView_;
    this.draftContent = draftContent;
    this.draftDelete = draftDelete;
    this.draftImage = draftImage;
    this.draftImagePlayer = draftImagePlayer;
    this.draftPublish = draftPublish;
    this.draftResend = draftResend;
    this.draftTime = draftTime;
    this.draftType = draftType;
    this.rlDelete = rlDelete;
    this.rlPic = rlPic;
    this.rootView = rootView;
    this.swipMenu = swipMenu;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemMyDraftImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attachment: the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDraftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent can supply layout params, then attaches if asked. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_my_draft_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDraftImageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from draft_content to root_view, and a null at any step jumps out with id
    // naming that view. With draft_image and rl_pic both missing, only draft_image is reported.
    missingId: {
      id = R.id.draft_content;
      TextView draftContent = rootView.findViewById(id);
      if (draftContent == null) {
        break missingId;
      }

      id = R.id.draft_delete;
      TextView draftDelete = rootView.findViewById(id);
      if (draftDelete == null) {
        break missingId;
      }

      id = R.id.draft_image;
      // The generic findViewById casts to RImageView at this assignment. A view of another class
      // under draft_image throws ClassCastException rather than being treated as missing.
      RImageView draftImage = rootView.findViewById(id);
      if (draftImage == null) {
        break missingId;
      }

      id = R.id.draft_image_player;
      ImageView draftImagePlayer = rootView.findViewById(id);
      if (draftImagePlayer == null) {
        break missingId;
      }

      id = R.id.draft_publish;
      TextView draftPublish = rootView.findViewById(id);
      if (draftPublish == null) {
        break missingId;
      }

      id = R.id.draft_resend;
      // Same typed lookup: the view under draft_resend must be a Button.
      Button draftResend = rootView.findViewById(id);
      if (draftResend == null) {
        break missingId;
      }

      id = R.id.draft_time;
      TextView draftTime = rootView.findViewById(id);
      if (draftTime == null) {
        break missingId;
      }

      id = R.id.draft_type;
      RTextView draftType = rootView.findViewById(id);
      if (draftType == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Called rootView1 because the parameter already has the name rootView. This searches the
      // tree rather than reusing the root.
      RRelativeLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      // Cast after every lookup has succeeded, so a root of the wrong type fails only here, with
      // ClassCastException.
      SwipeMenuLayout swipMenu = (SwipeMenuLayout) rootView;

      // The root goes in twice, as rootView_ and as swipMenu, which is why those two fields are
      // always the same object.
      return new ItemMyDraftImageBinding((SwipeMenuLayout) rootView, draftContent, draftDelete,
          draftImage, draftImagePlayer, draftPublish, draftResend, draftTime, draftType, rlDelete,
          rlPic, rootView1, swipMenu);
    }
    // Resolves the id left by the break to a name like package:id/rl_pic for the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
