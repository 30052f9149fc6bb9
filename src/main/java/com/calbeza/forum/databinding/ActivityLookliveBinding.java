/*
 * Binds the activity_looklive layout, whose root is a FrameLayout, to typed fields. These cover a
 * SurfaceView, overlay controls, a seek bar, a chat RecyclerView and custom views such as
 * VideoLikeView and RTextView. The inflate overloads inflate the layout and hand its root to bind,
 * which looks up every child by id in a fixed order and throws for the first one missing. One
 * child, topRoot_looklive, is not stored as a view but wrapped in a LayoutTopLookliveBinding, so
 * its own views are reached through that nested binding.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.VideoLikeView;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityLookliveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayoutLooklive;

  @NonNull
  public final TextView durationTvLooklive;

  @NonNull
  public final RTextView etLooklive;

  @NonNull
  public final ImageView ivCoverLooklive;

  @NonNull
  public final ImageView ivGiftLooklive;

  @NonNull
  public final ImageView ivGoodLooklive;

  @NonNull
  public final ImageView ivShareLooklive;

  @NonNull
  public final ImageView ivZanLooklive;

  @NonNull
  public final LinearLayout layoutBarrageLooklive;

  @NonNull
  public final VideoLikeView likeViewLooklive;

  @NonNull
  public final LinearLayout llBeforeLooklive;

  @NonNull
  public final ProgressBar loadingLooklive;

  @NonNull
  public final RecyclerView rvChatLooklive;

  @NonNull
  public final AppCompatSeekBar seekLooklive;

  @NonNull
  public final LinearLayout topLayoutLooklive;

  /**
   * Holds the binding built in bind from the topRoot_looklive view rather than the view itself.
   */
  @NonNull
  public final LayoutTopLookliveBinding topRootLooklive;

  @NonNull
  public final RTextView tvBarragenumLooklive;

  @NonNull
  public final TextView tvBulletinLooklive;

  @NonNull
  public final TextView tvCountdownTimeLooklive;

  @NonNull
  public final TextView tvTipLooklive;

  @NonNull
  public final RTextView tvZannumLooklive;

  @NonNull
  public final SurfaceView videoViewLooklive;

  /**
   * Takes the already built nested binding for topRoot_looklive along with the raw views; only
   * bind calls it, after every check has passed.
   */
  private ActivityLookliveBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bottomLayoutLooklive, @NonNull TextView durationTvLooklive,
      @NonNull RTextView etLooklive, @NonNull ImageView ivCoverLooklive,
      @NonNull ImageView ivGiftLooklive, @NonNull ImageView ivGoodLooklive,
      @NonNull ImageView ivShareLooklive, @NonNull ImageView ivZanLooklive,
      @NonNull LinearLayout layoutBarrageLooklive, @NonNull VideoLikeView likeViewLooklive,
      @NonNull LinearLayout llBeforeLooklive, @NonNull ProgressBar loadingLooklive,
      @NonNull RecyclerView rvChatLooklive, @NonNull AppCompatSeekBar seekLooklive,
      @NonNull LinearLayout topLayoutLooklive, @NonNull LayoutTopLookliveBinding topRootLooklive,
      @NonNull RTextView tvBarragenumLooklive, @NonNull TextView tvBulletinLooklive,
      @NonNull TextView tvCountdownTimeLooklive, @NonNull TextView tvTipLooklive,
      @NonNull RTextView tvZannumLooklive, @NonNull SurfaceView videoViewLooklive) {
    this.rootView = rootView;
    this.bottomLayoutLooklive = bottomLayoutLooklive;
    this.durationTvLooklive = durationTvLooklive;
    this.etLooklive = etLooklive;
    this.ivCoverLooklive = ivCoverLooklive;
    this.ivGiftLooklive = ivGiftLooklive;
    this.ivGoodLooklive = ivGoodLooklive;
    this.ivShareLooklive = ivShareLooklive;
    this.ivZanLooklive = ivZanLooklive;
    this.layoutBarrageLooklive = layoutBarrageLooklive;
    this.likeViewLooklive = likeViewLooklive;
    this.llBeforeLooklive = llBeforeLooklive;
    this.loadingLooklive = loadingLooklive;
    this.rvChatLooklive = rvChatLooklive;
    this.seekLooklive = seekLooklive;
    this.topLayoutLooklive = topLayoutLooklive;
    this.topRootLooklive = topRootLooklive;
    this.tvBarragenumLooklive = tvBarragenumLooklive;
    this.tvBulletinLooklive = tvBulletinLooklive;
    this.tvCountdownTimeLooklive = tvCountdownTimeLooklive;
    this.tvTipLooklive = tvTipLooklive;
    this.tvZannumLooklive = tvZannumLooklive;
    this.videoViewLooklive = videoViewLooklive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout root and not the
    // parent; here the parent only informs LayoutParams.
    View root = inflater.inflate(R.layout.activity_looklive, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookliveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any null lookup breaks out of this block; the return at its end is the only way to leave
    // without an exception.
    missingId: {
      id = R.id.bottomLayout_looklive;
      RelativeLayout bottomLayoutLooklive = rootView.findViewById(id);
      if (bottomLayoutLooklive == null) {
        break missingId;
      }

      id = R.id.durationTv_looklive;
      TextView durationTvLooklive = rootView.findViewById(id);
      if (durationTvLooklive == null) {
        break missingId;
      }

      id = R.id.et_looklive;
      // Each lookup's result is assigned to the declared widget type, so a view with this id but
      // an incompatible class throws ClassCastException rather than reaching the missing-id path.
      RTextView etLooklive = rootView.findViewById(id);
      if (etLooklive == null) {
        break missingId;
      }

      id = R.id.iv_cover_looklive;
      ImageView ivCoverLooklive = rootView.findViewById(id);
      if (ivCoverLooklive == null) {
        break missingId;
      }

      id = R.id.iv_gift_looklive;
      ImageView ivGiftLooklive = rootView.findViewById(id);
      if (ivGiftLooklive == null) {
        break missingId;
      }

      id = R.id.iv_good_looklive;
      ImageView ivGoodLooklive = rootView.findViewById(id);
      if (ivGoodLooklive == null) {
        break missingId;
      }

      id = R.id.iv_share_looklive;
      ImageView ivShareLooklive = rootView.findViewById(id);
      if (ivShareLooklive == null) {
        break missingId;
      }

      id = R.id.iv_zan_looklive;
      ImageView ivZanLooklive = rootView.findViewById(id);
      if (ivZanLooklive == null) {
        break missingId;
      }

      id = R.id.layout_barrage_looklive;
      LinearLayout layoutBarrageLooklive = rootView.findViewById(id);
      if (layoutBarrageLooklive == null) {
        break missingId;
      }

      id = R.id.likeView_looklive;
      VideoLikeView likeViewLooklive = rootView.findViewById(id);
      if (likeViewLooklive == null) {
        break missingId;
      }

      id = R.id.ll_before_looklive;
      LinearLayout llBeforeLooklive = rootView.findViewById(id);
      if (llBeforeLooklive == null) {
        break missingId;
      }

      id = R.id.loading_looklive;
      ProgressBar loadingLooklive = rootView.findViewById(id);
      if (loadingLooklive == null) {
        break missingId;
      }

      id = R.id.rv_chat_looklive;
      RecyclerView rvChatLooklive = rootView.findViewById(id);
      if (rvChatLooklive == null) {
        break missingId;
      }

      id = R.id.seek_looklive;
      AppCompatSeekBar seekLooklive = rootView.findViewById(id);
      if (seekLooklive == null) {
        break missingId;
      }

      id = R.id.topLayout_looklive;
      LinearLayout topLayoutLooklive = rootView.findViewById(id);
      if (topLayoutLooklive == null) {
        break missingId;
      }

      id = R.id.topRoot_looklive;
      // Looked up as a plain View, since only its presence is checked before it is passed to
      // LayoutTopLookliveBinding.bind.
      View topRootLooklive = rootView.findViewById(id);
      if (topRootLooklive == null) {
        break missingId;
      }
      // If the nested bind throws, it does so with id still set to R.id.topRoot_looklive, but that
      // exception leaves this method directly rather than through the message below.
      LayoutTopLookliveBinding binding_topRootLooklive = LayoutTopLookliveBinding.bind(topRootLooklive);

      id = R.id.tv_barragenum_looklive;
      RTextView tvBarragenumLooklive = rootView.findViewById(id);
      if (tvBarragenumLooklive == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_looklive;
      TextView tvBulletinLooklive = rootView.findViewById(id);
      if (tvBulletinLooklive == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time_looklive;
      TextView tvCountdownTimeLooklive = rootView.findViewById(id);
      if (tvCountdownTimeLooklive == null) {
        break missingId;
      }

      id = R.id.tv_tip_looklive;
      TextView tvTipLooklive = rootView.findViewById(id);
      if (tvTipLooklive == null) {
        break missingId;
      }

      id = R.id.tv_zannum_looklive;
      RTextView tvZannumLooklive = rootView.findViewById(id);
      if (tvZannumLooklive == null) {
        break missingId;
      }

      id = R.id.videoView_looklive;
      // Last check; for example, if only videoView_looklive is absent, all earlier lookups and the
      // nested bind succeed, and the exception names videoView_looklive.
      SurfaceView videoViewLooklive = rootView.findViewById(id);
      if (videoViewLooklive == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root; the stored topRoot field is the nested binding, not
      // the view found above.
      return new ActivityLookliveBinding((FrameLayout) rootView, bottomLayoutLooklive,
          durationTvLooklive, etLooklive, ivCoverLooklive, ivGiftLooklive, ivGoodLooklive,
          ivShareLooklive, ivZanLooklive, layoutBarrageLooklive, likeViewLooklive, llBeforeLooklive,
          loadingLooklive, rvChatLooklive, seekLooklive, topLayoutLooklive, binding_topRootLooklive,
          tvBarragenumLooklive, tvBulletinLooklive, tvCountdownTimeLooklive, tvTipLooklive,
          tvZannumLooklive, videoViewLooklive);
    }
    // getResourceName turns the failing integer id into its package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
