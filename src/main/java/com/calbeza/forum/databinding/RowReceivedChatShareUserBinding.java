/*
 * Binds row_received_chat_share_user: a LinearLayout root with seven required children, namely an
 * ImageView, a LinearLayout, an RImageView and four TextViews. Construction always goes through
 * bind, reached from either inflate overload or called directly with an existing view. bind
 * resolves each id in order and only then calls the private constructor. The final public fields
 * give callers direct typed access, and getRoot returns the same root that bind was given.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class RowReceivedChatShareUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout rowRecvPic;

  @NonNull
  public final RImageView smvAvatar;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvUserName;

  private RowReceivedChatShareUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserhead, @NonNull LinearLayout rowRecvPic,
      @NonNull RImageView smvAvatar, @NonNull TextView timestamp, @NonNull TextView tvMsg,
      @NonNull TextView tvReceiveName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.rowRecvPic = rowRecvPic;
    this.smvAvatar = smvAvatar;
    this.timestamp = timestamp;
    this.tvMsg = tvMsg;
    this.tvReceiveName = tvReceiveName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedChatShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not turned into layout params, so whoever
    // adds the row later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedChatShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater, list, true) inflates against list, adds the row to list, and
    // returns a binding whose getRoot is that row, not list.
    View root = inflater.inflate(R.layout.row_received_chat_share_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedChatShareUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.row_recv_pic;
      LinearLayout rowRecvPic = rootView.findViewById(id);
      if (rowRecvPic == null) {
        break missingId;
      }

      id = R.id.smv_avatar;
      // smvAvatar is typed as RImageView, so a view of another class with this id would fail on
      // assignment with ClassCastException.
      RImageView smvAvatar = rootView.findViewById(id);
      if (smvAvatar == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root is cast to LinearLayout
      // here, so a different root type throws ClassCastException.
      return new RowReceivedChatShareUserBinding((LinearLayout) rootView, ivUserhead, rowRecvPic,
          smvAvatar, timestamp, tvMsg, tvReceiveName, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
