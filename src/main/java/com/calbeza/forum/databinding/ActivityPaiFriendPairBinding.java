/*
 * Binds the views of the activity_pai_friend_pair layout, whose RelativeLayout root is exposed
 * both through getRoot and as activityPaiFriendPair. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up fourteen child views by ID and then calls the private
 * constructor, or throws as soon as one lookup returns null. The id variable tracks the current
 * lookup so that the error names the view that is missing.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityPaiFriendPairBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because the layout root carries this ID; bind casts the root
   * instead of searching for it.
   */
  @NonNull
  public final RelativeLayout activityPaiFriendPair;

  @NonNull
  public final Button btnPair;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final Toolbar paiFriendToolBar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final ImageView smvMoon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * Private, so the only way to build an instance is through bind after all lookups have
   * succeeded.
   */
  private ActivityPaiFriendPairBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityPaiFriendPair, @NonNull Button btnPair,
      @NonNull Button btnReject, @NonNull ImageView ivFinish, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull Toolbar paiFriendToolBar, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlName, @NonNull ImageView smvMoon, @NonNull TextView tvName,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvText1,
      @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.activityPaiFriendPair = activityPaiFriendPair;
    this.btnPair = btnPair;
    this.btnReject = btnReject;
    this.ivFinish = ivFinish;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.paiFriendToolBar = paiFriendToolBar;
    this.rlContent = rlContent;
    this.rlName = rlName;
    this.smvMoon = smvMoon;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiFriendPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiFriendPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, while a non-null parent
    // still supplies layout params; the root is added to the parent by hand afterwards when asked.
    View root = inflater.inflate(R.layout.activity_pai_friend_pair, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload passes null with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiFriendPairBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the missing view; for example, if
    // iv_left is absent, the message ends with a name of the form package:id/iv_left.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException rather than the missing-view exception.
      RelativeLayout activityPaiFriendPair = (RelativeLayout) rootView;

      id = R.id.btn_pair;
      Button btnPair = rootView.findViewById(id);
      if (btnPair == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.pai_friend_tool_bar;
      Toolbar paiFriendToolBar = rootView.findViewById(id);
      if (paiFriendToolBar == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.smv_moon;
      ImageView smvMoon = rootView.findViewById(id);
      if (smvMoon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null; the root is passed both as rootView and as
      // activityPaiFriendPair.
      return new ActivityPaiFriendPairBinding((RelativeLayout) rootView, activityPaiFriendPair,
          btnPair, btnReject, ivFinish, ivLeft, ivRight, paiFriendToolBar, rlContent, rlName,
          smvMoon, tvName, tvName1, tvName2, tvText1, tvText2);
    }
    // Converts the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
