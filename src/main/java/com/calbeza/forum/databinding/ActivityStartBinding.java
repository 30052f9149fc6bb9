/*
 * Holds typed references to the root RelativeLayout of the activity_start layout and to the views
 * inside it: a Button, a CheckBox, image and text views, a FrameLayout and two custom view types.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up each view by
 * ID and calls the private constructor only when all were found, so every public field is final
 * and non-null. A missing ID ends bind with a NullPointerException naming that resource.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.LightningConstraintLayout;
import com.calbeza.forum.wedgit.playvideo.AliyunRenderView;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPass;

  @NonNull
  public final CheckBox cbVoice;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlLogo;

  /**
   * Not looked up by ID: bind sets it to the root, so rlRoot and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final LightningConstraintLayout rlWatchAd;

  @NonNull
  public final ImageView sdvCloudAd;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvWatchAd;

  @NonNull
  public final AliyunRenderView videoView;

  /**
   * Private; bind is the only place that creates instances, and only after checking each view for
   * null.
   */
  private ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPass,
      @NonNull CheckBox cbVoice, @NonNull FrameLayout flLayout, @NonNull ImageView imgLogo,
      @NonNull ImageView imgStart, @NonNull ImageView ivArrow, @NonNull RelativeLayout rlLogo,
      @NonNull RelativeLayout rlRoot, @NonNull LightningConstraintLayout rlWatchAd,
      @NonNull ImageView sdvCloudAd, @NonNull TextView tvAdTag, @NonNull TextView tvWatchAd,
      @NonNull AliyunRenderView videoView) {
    this.rootView = rootView;
    this.btnPass = btnPass;
    this.cbVoice = cbVoice;
    this.flLayout = flLayout;
    this.imgLogo = imgLogo;
    this.imgStart = imgStart;
    this.ivArrow = ivArrow;
    this.rlLogo = rlLogo;
    this.rlRoot = rlRoot;
    this.rlWatchAd = rlWatchAd;
    this.sdvCloudAd = sdvCloudAd;
    this.tvAdTag = tvAdTag;
    this.tvWatchAd = tvWatchAd;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and attaching is done afterwards by
   * addView, so the returned root is always the inflated RelativeLayout. A true attachToParent
   * with a null parent throws NullPointerException at addView, and a later missing view still
   * throws after the root was attached.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, and every listed ID must be found in it or its descendants.
   */
  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id names
    // that view. For example, if only videoView is absent, the eleven earlier lookups succeed and
    // id is R.id.videoView at the break.
    missingId: {
      id = R.id.btn_pass;
      Button btnPass = rootView.findViewById(id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.cb_voice;
      CheckBox cbVoice = rootView.findViewById(id);
      if (cbVoice == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_start;
      ImageView imgStart = rootView.findViewById(id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = rootView.findViewById(id);
      if (rlLogo == null) {
        break missingId;
      }

      // This view is the root itself, taken without an ID, so it cannot be missing; the cast
      // throws ClassCastException when rootView is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_watch_ad;
      LightningConstraintLayout rlWatchAd = rootView.findViewById(id);
      if (rlWatchAd == null) {
        break missingId;
      }

      id = R.id.sdv_cloud_ad;
      ImageView sdvCloudAd = rootView.findViewById(id);
      if (sdvCloudAd == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tvAdTag = rootView.findViewById(id);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.tv_watch_ad;
      TextView tvWatchAd = rootView.findViewById(id);
      if (tvWatchAd == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The declared type is a custom view class, so a view of any other class under this ID fails
      // with ClassCastException instead of the null check.
      AliyunRenderView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityStartBinding((RelativeLayout) rootView, btnPass, cbVoice, flLayout,
          imgLogo, imgStart, ivArrow, rlLogo, rlRoot, rlWatchAd, sdvCloudAd, tvAdTag, tvWatchAd,
          videoView);
    }
    // Converts the numeric ID into its full resource name for the message, such as one ending in
    // :id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
