/*
 * Binds a row of the item_chatallhistoryfragment_unfollow layout, whose RelativeLayout root holds
 * a divider View, two images, a head RelativeLayout and two text views. inflate creates the row
 * and calls bind. bind checks six ids in order and throws on the first one that is missing. As in
 * the full history row, relItem is the root itself and is not looked up.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemChatallhistoryfragmentUnfollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divier;

  @NonNull
  public final ImageView imvPoint;

  @NonNull
  public final RelativeLayout relHead;

  /**
   * Refers to the root, so changes made through relItem act on getRoot() too.
   */
  @NonNull
  public final RelativeLayout relItem;

  @NonNull
  public final ImageView sdvHead;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  private ItemChatallhistoryfragmentUnfollowBinding(@NonNull RelativeLayout rootView,
      @NonNull View divier, @NonNull ImageView imvPoint, @NonNull RelativeLayout relHead,
      @NonNull RelativeLayout relItem, @NonNull ImageView sdvHead, @NonNull TextView tvMessage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divier = divier;
    this.imvPoint = imvPoint;
    this.relHead = relHead;
    this.relItem = relItem;
    this.sdvHead = sdvHead;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatallhistoryfragmentUnfollowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row is built without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatallhistoryfragmentUnfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root rather than the parent, because attachToRoot is false. Adding it to the
    // parent is a separate step.
    View root = inflater.inflate(R.layout.item_chatallhistoryfragment_unfollow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatallhistoryfragmentUnfollowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids run divier, imv_point, rel_head, sdv_head, tv_message, tv_name. The block exits at the
    // first null, leaving that id in id.
    missingId: {
      id = R.id.divier;
      View divier = rootView.findViewById(id);
      if (divier == null) {
        break missingId;
      }

      id = R.id.imv_point;
      ImageView imvPoint = rootView.findViewById(id);
      if (imvPoint == null) {
        break missingId;
      }

      id = R.id.rel_head;
      RelativeLayout relHead = rootView.findViewById(id);
      if (relHead == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so a non-RelativeLayout root fails here with a
      // ClassCastException before sdv_head is searched.
      RelativeLayout relItem = (RelativeLayout) rootView;

      id = R.id.sdv_head;
      ImageView sdvHead = rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as relItem.
      return new ItemChatallhistoryfragmentUnfollowBinding((RelativeLayout) rootView, divier,
          imvPoint, relHead, relItem, sdvHead, tvMessage, tvName);
    }
    // The resource name of the failed id goes into the NullPointerException message; for a layout
    // lacking only tv_name, that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
