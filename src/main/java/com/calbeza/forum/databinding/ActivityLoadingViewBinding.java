/*
 * Gives typed access to the views of the activity_loading_view layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate that layout and then pass its root to bind.
 * bind looks up each required child by id in a fixed order. It either builds an instance holding
 * every view in public final fields or throws, naming the first id it could not find. An instance
 * is only ever created through bind, so callers get all views at once and never a partly filled
 * binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityLoadingViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnGotoPublishForum;

  @NonNull
  public final Button btnGotoPublishForumTop;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvEmpty;

  @NonNull
  public final ImageView imvEmptyTop;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llLoadingviewEmpty;

  @NonNull
  public final LinearLayout llLoadingviewEmptyTop;

  @NonNull
  public final LinearLayout llLoadingviewFailed;

  @NonNull
  public final LinearLayout llLoadingviewPrograss;

  @NonNull
  public final RelativeLayout llPermissionMsg;

  @NonNull
  public final ImageView loadingviewProgressbar;

  @NonNull
  public final TextView loadingviewProgressbarText;

  @NonNull
  public final RelativeLayout relLoadingview;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView textLoadingviewEmpty;

  @NonNull
  public final TextView textLoadingviewEmptyHint;

  @NonNull
  public final TextView textLoadingviewEmptyTop;

  /**
   * Typed as plain View because bind looks it up without a narrower type; callers that need a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View title;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvMsg;

  /**
   * Called only from bind once every lookup has returned non-null, so each field is set exactly
   * once and none is null.
   */
  private ActivityLoadingViewBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnGotoPublishForum, @NonNull Button btnGotoPublishForumTop,
      @NonNull ImageView imvBack, @NonNull ImageView imvEmpty, @NonNull ImageView imvEmptyTop,
      @NonNull ImageView ivImage, @NonNull LinearLayout llLoadingviewEmpty,
      @NonNull LinearLayout llLoadingviewEmptyTop, @NonNull LinearLayout llLoadingviewFailed,
      @NonNull LinearLayout llLoadingviewPrograss, @NonNull RelativeLayout llPermissionMsg,
      @NonNull ImageView loadingviewProgressbar, @NonNull TextView loadingviewProgressbarText,
      @NonNull RelativeLayout relLoadingview, @NonNull RelativeLayout rlContent,
      @NonNull TextView textLoadingviewEmpty, @NonNull TextView textLoadingviewEmptyHint,
      @NonNull TextView textLoadingviewEmptyTop, @NonNull View title, @NonNull TextView tvFailed,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnGotoPublishForum = btnGotoPublishForum;
    this.btnGotoPublishForumTop = btnGotoPublishForumTop;
    this.imvBack = imvBack;
    this.imvEmpty = imvEmpty;
    this.imvEmptyTop = imvEmptyTop;
    this.ivImage = ivImage;
    this.llLoadingviewEmpty = llLoadingviewEmpty;
    this.llLoadingviewEmptyTop = llLoadingviewEmptyTop;
    this.llLoadingviewFailed = llLoadingviewFailed;
    this.llLoadingviewPrograss = llLoadingviewPrograss;
    this.llPermissionMsg = llPermissionMsg;
    this.loadingviewProgressbar = loadingviewProgressbar;
    this.loadingviewProgressbarText = loadingviewProgressbarText;
    this.relLoadingview = relLoadingview;
    this.rlContent = rlContent;
    this.textLoadingviewEmpty = textLoadingviewEmpty;
    this.textLoadingviewEmptyHint = textLoadingviewEmptyHint;
    this.textLoadingviewEmptyTop = textLoadingviewEmptyTop;
    this.title = title;
    this.tvFailed = tvFailed;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater returns the inflated root rather than the parent; a
    // non-null parent still supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_loading_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws before bind is reached.
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws for a missing view the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the constructor call, so
    // control reaches the throw only when a view is missing.
    missingId: {
      id = R.id.btn_goto_publish_forum;
      // findViewById searches the root and all its descendants and returns the first match, so
      // nested views resolve too.
      Button btnGotoPublishForum = rootView.findViewById(id);
      if (btnGotoPublishForum == null) {
        break missingId;
      }

      id = R.id.btn_goto_publish_forum_top;
      Button btnGotoPublishForumTop = rootView.findViewById(id);
      if (btnGotoPublishForumTop == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_empty;
      ImageView imvEmpty = rootView.findViewById(id);
      if (imvEmpty == null) {
        break missingId;
      }

      id = R.id.imv_empty_top;
      ImageView imvEmptyTop = rootView.findViewById(id);
      if (imvEmptyTop == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_loadingview_empty;
      LinearLayout llLoadingviewEmpty = rootView.findViewById(id);
      if (llLoadingviewEmpty == null) {
        break missingId;
      }

      id = R.id.ll_loadingview_empty_top;
      LinearLayout llLoadingviewEmptyTop = rootView.findViewById(id);
      if (llLoadingviewEmptyTop == null) {
        break missingId;
      }

      id = R.id.ll_loadingview_failed;
      LinearLayout llLoadingviewFailed = rootView.findViewById(id);
      if (llLoadingviewFailed == null) {
        break missingId;
      }

      id = R.id.ll_loadingview_prograss;
      LinearLayout llLoadingviewPrograss = rootView.findViewById(id);
      if (llLoadingviewPrograss == null) {
        break missingId;
      }

      id = R.id.ll_permission_msg;
      RelativeLayout llPermissionMsg = rootView.findViewById(id);
      if (llPermissionMsg == null) {
        break missingId;
      }

      id = R.id.loadingview_progressbar;
      ImageView loadingviewProgressbar = rootView.findViewById(id);
      if (loadingviewProgressbar == null) {
        break missingId;
      }

      id = R.id.loadingview_progressbar_text;
      TextView loadingviewProgressbarText = rootView.findViewById(id);
      if (loadingviewProgressbarText == null) {
        break missingId;
      }

      id = R.id.rel_loadingview;
      RelativeLayout relLoadingview = rootView.findViewById(id);
      if (relLoadingview == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.text_loadingview_empty;
      TextView textLoadingviewEmpty = rootView.findViewById(id);
      if (textLoadingviewEmpty == null) {
        break missingId;
      }

      id = R.id.text_loadingview_empty_hint;
      TextView textLoadingviewEmptyHint = rootView.findViewById(id);
      if (textLoadingviewEmptyHint == null) {
        break missingId;
      }

      id = R.id.text_loadingview_empty_top;
      TextView textLoadingviewEmptyTop = rootView.findViewById(id);
      if (textLoadingviewEmptyTop == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_failed;
      TextView tvFailed = rootView.findViewById(id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast expects the layout root to be a
      // NestedScrollView and throws ClassCastException for any other root type.
      return new ActivityLoadingViewBinding((NestedScrollView) rootView, btnGotoPublishForum,
          btnGotoPublishForumTop, imvBack, imvEmpty, imvEmptyTop, ivImage, llLoadingviewEmpty,
          llLoadingviewEmptyTop, llLoadingviewFailed, llLoadingviewPrograss, llPermissionMsg,
          loadingviewProgressbar, loadingviewProgressbarText, relLoadingview, rlContent,
          textLoadingviewEmpty, textLoadingviewEmptyHint, textLoadingviewEmptyTop, title, tvFailed,
          tvMsg);
    }
    // Example: if tv_failed is absent, the 19 earlier lookups pass, id still holds R.id.tv_failed,
    // and getResourceName yields a name in the package:id/tv_failed form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, with that full resource name appended to
    // the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
