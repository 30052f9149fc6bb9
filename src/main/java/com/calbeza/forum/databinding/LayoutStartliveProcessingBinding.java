/*
 * Gives typed access to the views of the layout_startlive_processing layout, whose root must be a
 * RelativeLayout. The inflate methods build that tree, attach it to a parent only on request and
 * pass its root to bind. Bind finds each required id in a fixed order and hands the results to the
 * private constructor, or throws naming the first id it could not find. One entry, layout_top, is
 * not stored as a view: bind passes it to LayoutTopLookliveBinding.bind and keeps the returned
 * binding, so that part's views are reached through layoutTop.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class LayoutStartliveProcessingBinding implements ViewBinding {
  /**
   * Same object as rootlayoutStartliveProcessing; both come from casting the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View icDotBottomStartliveProcessing;

  @NonNull
  public final ImageView ivGiftBottomStartliveProcessing;

  @NonNull
  public final ImageView ivGoodsBottomStartliveProcessing;

  @NonNull
  public final ImageView ivMusicBottomStartliveProcessing;

  @NonNull
  public final ImageView ivSettingBottomStartliveProcessing;

  @NonNull
  public final ImageView ivShareBottomStartliveProcessing;

  /**
   * A nested binding rather than a view, built from the view found under id layout_top.
   */
  @NonNull
  public final LayoutTopLookliveBinding layoutTop;

  @NonNull
  public final RelativeLayout rootlayoutStartliveProcessing;

  /**
   * Bind only finds this list; setting its adapter and layout manager is left to whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView rvChatBottomStartliveProcessing;

  @NonNull
  public final RLinearLayout screenWarningLayout;

  @NonNull
  public final RTextView tvBarragenumBottomStartliveProcessing;

  @NonNull
  public final TextView tvBulletinBottomStartliveProcessing;

  @NonNull
  public final TextView tvGoodsNumBottomStartliveProcessing;

  @NonNull
  public final TextView tvLikeTopStartliveProcessing;

  @NonNull
  public final TextView tvLineTopStartliveProcessing;

  @NonNull
  public final TextView tvLookTopStartliveProcessing;

  private LayoutStartliveProcessingBinding(@NonNull RelativeLayout rootView,
      @NonNull View icDotBottomStartliveProcessing,
      @NonNull ImageView ivGiftBottomStartliveProcessing,
      @NonNull ImageView ivGoodsBottomStartliveProcessing,
      @NonNull ImageView ivMusicBottomStartliveProcessing,
      @NonNull ImageView ivSettingBottomStartliveProcessing,
      @NonNull ImageView ivShareBottomStartliveProcessing, @NonNull LayoutTopLookliveBinding layoutTop,
      @NonNull RelativeLayout rootlayoutStartliveProcessing,
      @NonNull RecyclerView rvChatBottomStartliveProcessing,
      @NonNull RLinearLayout screenWarningLayout,
      @NonNull RTextView tvBarragenumBottomStartliveProcessing,
      @NonNull TextView tvBulletinBottomStartliveProcessing,
      @NonNull TextView tvGoodsNumBottomStartliveProcessing,
      @NonNull TextView tvLikeTopStartliveProcessing, @NonNull TextView tvLineTopStartliveProcessing,
      @NonNull TextView tvLookTopStartliveProcessing) {
    // No null checks: bind, the only caller, has already confirmed every view, and layoutTop was
    // built from a non-null view.
    this.rootView = rootView;
    this.icDotBottomStartliveProcessing = icDotBottomStartliveProcessing;
    this.ivGiftBottomStartliveProcessing = ivGiftBottomStartliveProcessing;
    this.ivGoodsBottomStartliveProcessing = ivGoodsBottomStartliveProcessing;
    this.ivMusicBottomStartliveProcessing = ivMusicBottomStartliveProcessing;
    this.ivSettingBottomStartliveProcessing = ivSettingBottomStartliveProcessing;
    this.ivShareBottomStartliveProcessing = ivShareBottomStartliveProcessing;
    this.layoutTop = layoutTop;
    this.rootlayoutStartliveProcessing = rootlayoutStartliveProcessing;
    this.rvChatBottomStartliveProcessing = rvChatBottomStartliveProcessing;
    this.screenWarningLayout = screenWarningLayout;
    this.tvBarragenumBottomStartliveProcessing = tvBarragenumBottomStartliveProcessing;
    this.tvBulletinBottomStartliveProcessing = tvBulletinBottomStartliveProcessing;
    this.tvGoodsNumBottomStartliveProcessing = tvGoodsNumBottomStartliveProcessing;
    this.tvLikeTopStartliveProcessing = tvLikeTopStartliveProcessing;
    this.tvLineTopStartliveProcessing = tvLineTopStartliveProcessing;
    this.tvLookTopStartliveProcessing = tvLookTopStartliveProcessing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach; the root then gets no layout params from its XML until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the layout's own root, not parent, which is what bind
    // needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_startlive_processing, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a layout_startlive_processing tree; the root cast checks only type, so
   * another RelativeLayout holding these ids would be accepted as the root.
   */
  @NonNull
  public static LayoutStartliveProcessingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break jumps to the throw with id still holding the failing id; the success path returns
    // from inside the block.
    missingId: {
      id = R.id.ic_dot_bottom_startlive_processing;
      View icDotBottomStartliveProcessing = rootView.findViewById(id);
      if (icDotBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_gift_bottom_startlive_processing;
      ImageView ivGiftBottomStartliveProcessing = rootView.findViewById(id);
      if (ivGiftBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_goods_bottom_startlive_processing;
      ImageView ivGoodsBottomStartliveProcessing = rootView.findViewById(id);
      if (ivGoodsBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_music_bottom_startlive_processing;
      ImageView ivMusicBottomStartliveProcessing = rootView.findViewById(id);
      if (ivMusicBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_setting_bottom_startlive_processing;
      ImageView ivSettingBottomStartliveProcessing = rootView.findViewById(id);
      if (ivSettingBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.iv_share_bottom_startlive_processing;
      ImageView ivShareBottomStartliveProcessing = rootView.findViewById(id);
      if (ivShareBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      // Null-checked before the nested bind so LayoutTopLookliveBinding.bind is never handed null;
      // a failure inside that call leaves this method as whatever that call throws, not through
      // the message below.
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTopLookliveBinding binding_layoutTop = LayoutTopLookliveBinding.bind(layoutTop);

      // The cast comes after seven lookups and the nested bind, so a root of the wrong type fails
      // with ClassCastException only at this point.
      RelativeLayout rootlayoutStartliveProcessing = (RelativeLayout) rootView;

      id = R.id.rv_chat_bottom_startlive_processing;
      RecyclerView rvChatBottomStartliveProcessing = rootView.findViewById(id);
      if (rvChatBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.screen_warning_layout;
      RLinearLayout screenWarningLayout = rootView.findViewById(id);
      if (screenWarningLayout == null) {
        break missingId;
      }

      id = R.id.tv_barragenum_bottom_startlive_processing;
      RTextView tvBarragenumBottomStartliveProcessing = rootView.findViewById(id);
      if (tvBarragenumBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_bottom_startlive_processing;
      TextView tvBulletinBottomStartliveProcessing = rootView.findViewById(id);
      if (tvBulletinBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_goods_num_bottom_startlive_processing;
      TextView tvGoodsNumBottomStartliveProcessing = rootView.findViewById(id);
      if (tvGoodsNumBottomStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_like_top_startlive_processing;
      TextView tvLikeTopStartliveProcessing = rootView.findViewById(id);
      if (tvLikeTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_line_top_startlive_processing;
      TextView tvLineTopStartliveProcessing = rootView.findViewById(id);
      if (tvLineTopStartliveProcessing == null) {
        break missingId;
      }

      id = R.id.tv_look_top_startlive_processing;
      TextView tvLookTopStartliveProcessing = rootView.findViewById(id);
      if (tvLookTopStartliveProcessing == null) {
        break missingId;
      }

      // Argument order must follow the constructor exactly; most neighbours are TextViews or
      // ImageViews, so a swap would compile and mix up fields.
      return new LayoutStartliveProcessingBinding((RelativeLayout) rootView,
          icDotBottomStartliveProcessing, ivGiftBottomStartliveProcessing,
          ivGoodsBottomStartliveProcessing, ivMusicBottomStartliveProcessing,
          ivSettingBottomStartliveProcessing, ivShareBottomStartliveProcessing, binding_layoutTop,
          rootlayoutStartliveProcessing, rvChatBottomStartliveProcessing, screenWarningLayout,
          tvBarragenumBottomStartliveProcessing, tvBulletinBottomStartliveProcessing,
          tvGoodsNumBottomStartliveProcessing, tvLikeTopStartliveProcessing,
          tvLineTopStartliveProcessing, tvLookTopStartliveProcessing);
    }
    // Converts the int id to its package:type/entry name, so a missing screen_warning_layout ends
    // the message with id/screen_warning_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
