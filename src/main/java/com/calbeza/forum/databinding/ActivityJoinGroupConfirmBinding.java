/*
 * Holds typed references to the views of the activity_join_group_confirm layout, whose top element
 * is a LinearLayout. bind searches for eight child views by id in a fixed order and takes the root
 * itself as joinGroupLayout without any search. It builds the instance only when all eight are
 * found; otherwise the first missing id is reported through a NullPointerException. The inflate
 * overloads build the view tree and hand it to bind.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityJoinGroupConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final ImageView ivGroup;

  /**
   * Same object as the private root returned by getRoot, since bind assigns rootView here instead
   * of looking up an id.
   */
  @NonNull
  public final LinearLayout joinGroupLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGroupDes;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvNum;

  private ActivityJoinGroupConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull Button btnJoin, @NonNull ImageView ivGroup,
      @NonNull LinearLayout joinGroupLayout, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvGroupDes, @NonNull TextView tvGroupName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnJoin = btnJoin;
    this.ivGroup = ivGroup;
    this.joinGroupLayout = joinGroupLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.tvGroupDes = tvGroupDes;
    this.tvGroupName = tvGroupName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinGroupConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to turn the root's layout_ attributes into
    // layout parameters, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinGroupConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; when attachToParent is true, it is added through
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_join_group_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinGroupConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Every lookup sets id before searching, so after a break id names the view that was not
      // found.
      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_join;
      Button btnJoin = rootView.findViewById(id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.iv_group;
      ImageView ivGroup = rootView.findViewById(id);
      if (ivGroup == null) {
        break missingId;
      }

      // No search and no id assignment happen here, so joinGroupLayout can never be the reported
      // missing view; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout joinGroupLayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_group_des;
      TextView tvGroupDes = rootView.findViewById(id);
      if (tvGroupDes == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new ActivityJoinGroupConfirmBinding((LinearLayout) rootView, btnBack, btnJoin, ivGroup,
          joinGroupLayout, title, toolbar, tvGroupDes, tvGroupName, tvNum);
    }
    // For example, with btn_back, btn_join and iv_group present but title absent, the break comes
    // right after id = R.id.title, so the message names the title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
