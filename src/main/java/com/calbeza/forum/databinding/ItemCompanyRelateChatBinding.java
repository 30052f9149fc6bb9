/*
 * Holds typed references to the RelativeLayout root of the item_company_relate_chat layout and to
 * five children: two TextViews for the add button and description, an ImageView, a LinearLayout
 * and the group-name TextView. inflate builds the view tree and passes its root to bind. bind
 * looks up each id in turn and returns the holder only when all five are found; otherwise it
 * throws, naming the first missing id.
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

public final class ItemCompanyRelateChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here btn_add_group is read as a TextView, while ItemCompanyGroupChatBinding reads the same id
   * as an ImageView. Each holder searches only its own root, so the two do not clash.
   */
  @NonNull
  public final TextView btnAddGroup;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGroupName;

  private ItemCompanyRelateChatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAddGroup, @NonNull ImageView ivAvatar, @NonNull LinearLayout llName,
      @NonNull TextView tvDesc, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.btnAddGroup = btnAddGroup;
    this.ivAvatar = ivAvatar;
    this.llName = llName;
    this.tvDesc = tvDesc;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyRelateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyRelateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. The add, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.item_company_relate_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyRelateChatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_add_group;
      TextView btnAddGroup = rootView.findViewById(id);
      if (btnAddGroup == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // This line is reached only after the four earlier ids were found, so a miss here reports
      // tv_group_name.
      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ItemCompanyRelateChatBinding((RelativeLayout) rootView, btnAddGroup, ivAvatar,
          llName, tvDesc, tvGroupName);
    }
    // getResourceName turns the integer id into its full resource name, which is what the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
