/*
 * Wraps a view tree in an object whose public final fields point at fifteen of its views, each
 * looked up once. Both inflate overloads lead into bind. bind walks the required IDs in a fixed
 * order and either returns a fully populated instance or throws, naming the first ID it could not
 * find. The root view must be a RelativeLayout and is stored twice: privately for getRoot and
 * publicly as baiduinfodetailLayout. Nothing is reassigned after construction.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityBaiduInfoFlowDetailBinding implements ViewBinding {
  /**
   * The same object the caller passed to bind, kept private so it is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by ID: bind casts the root itself, so this field and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout baiduinfodetailLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imvComment;

  @NonNull
  public final ImageView imvLike;

  @NonNull
  public final ImageView imvRedPacket;

  @NonNull
  public final LinearLayout linPoiDetailBottom;

  @NonNull
  public final LinearLayout llWriteComment;

  @NonNull
  public final RelativeLayout paiComment;

  @NonNull
  public final TextView paiCommentNum;

  @NonNull
  public final ImageView paiImageShare;

  @NonNull
  public final RelativeLayout paiShare;

  @NonNull
  public final ImageView paiWriteComment;

  @NonNull
  public final TextView paiZanNum;

  @NonNull
  public final RelativeLayout rlPaiDetailLike;

  @NonNull
  public final RelativeLayout rlRedPacket;

  /**
   * Private, so bind is the only way to obtain an instance; it stores the references as given and
   * relies on bind having already rejected every null.
   */
  private ActivityBaiduInfoFlowDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baiduinfodetailLayout, @NonNull FrameLayout flContainer,
      @NonNull ImageView imvComment, @NonNull ImageView imvLike, @NonNull ImageView imvRedPacket,
      @NonNull LinearLayout linPoiDetailBottom, @NonNull LinearLayout llWriteComment,
      @NonNull RelativeLayout paiComment, @NonNull TextView paiCommentNum,
      @NonNull ImageView paiImageShare, @NonNull RelativeLayout paiShare,
      @NonNull ImageView paiWriteComment, @NonNull TextView paiZanNum,
      @NonNull RelativeLayout rlPaiDetailLike, @NonNull RelativeLayout rlRedPacket) {
    this.rootView = rootView;
    this.baiduinfodetailLayout = baiduinfodetailLayout;
    this.flContainer = flContainer;
    this.imvComment = imvComment;
    this.imvLike = imvLike;
    this.imvRedPacket = imvRedPacket;
    this.linPoiDetailBottom = linPoiDetailBottom;
    this.llWriteComment = llWriteComment;
    this.paiComment = paiComment;
    this.paiCommentNum = paiCommentNum;
    this.paiImageShare = paiImageShare;
    this.paiShare = paiShare;
    this.paiWriteComment = paiWriteComment;
    this.paiZanNum = paiZanNum;
    this.rlPaiDetailLike = rlPaiDetailLike;
    this.rlRedPacket = rlRedPacket;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the layout gets no parent for its layout
   * parameters and is not attached anywhere.
   */
  @NonNull
  public static ActivityBaiduInfoFlowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the new
   * view.
   */
  @NonNull
  public static ActivityBaiduInfoFlowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // bind needs. parent is still used to build the root's layout parameters, and attachment
    // happens explicitly below.
    View root = inflater.inflate(R.layout.activity_baidu_info_flow_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the detached or freshly attached root; if a view is missing it throws here,
    // after the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, such as a layout already set as content.
   * The root must be a RelativeLayout or the cast below throws ClassCastException before any ID is
   * checked.
   */
  @NonNull
  public static ActivityBaiduInfoFlowDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked; when a lookup fails, breaking out leaves it on the
    // missing ID so the code after the block can name it.
    int id;
    // A labeled block used as a single exit for failure: every null lookup breaks to the error
    // path below, while success returns from inside.
    missingId: {
      RelativeLayout baiduinfodetailLayout = (RelativeLayout) rootView;

      // findViewById searches the root and all its descendants. A view found with the right ID but
      // another class fails the cast with ClassCastException instead of the missing-view error.
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // Checks run in this fixed order and stop at the first miss, so if both imv_like and
      // pai_share are absent only imv_like is reported.
      id = R.id.imv_comment;
      ImageView imvComment = (ImageView) rootView.findViewById(id);
      if (imvComment == null) {
        break missingId;
      }

      id = R.id.imv_like;
      ImageView imvLike = (ImageView) rootView.findViewById(id);
      if (imvLike == null) {
        break missingId;
      }

      id = R.id.imv_red_packet;
      ImageView imvRedPacket = (ImageView) rootView.findViewById(id);
      if (imvRedPacket == null) {
        break missingId;
      }

      id = R.id.lin_poi_detail_bottom;
      LinearLayout linPoiDetailBottom = (LinearLayout) rootView.findViewById(id);
      if (linPoiDetailBottom == null) {
        break missingId;
      }

      id = R.id.ll_write_comment;
      LinearLayout llWriteComment = (LinearLayout) rootView.findViewById(id);
      if (llWriteComment == null) {
        break missingId;
      }

      id = R.id.pai_comment;
      RelativeLayout paiComment = (RelativeLayout) rootView.findViewById(id);
      if (paiComment == null) {
        break missingId;
      }

      id = R.id.pai_comment_num;
      TextView paiCommentNum = (TextView) rootView.findViewById(id);
      if (paiCommentNum == null) {
        break missingId;
      }

      id = R.id.pai_image_share;
      ImageView paiImageShare = (ImageView) rootView.findViewById(id);
      if (paiImageShare == null) {
        break missingId;
      }

      id = R.id.pai_share;
      RelativeLayout paiShare = (RelativeLayout) rootView.findViewById(id);
      if (paiShare == null) {
        break missingId;
      }

      id = R.id.pai_write_comment;
      ImageView paiWriteComment = (ImageView) rootView.findViewById(id);
      if (paiWriteComment == null) {
        break missingId;
      }

      id = R.id.pai_zan_num;
      TextView paiZanNum = (TextView) rootView.findViewById(id);
      if (paiZanNum == null) {
        break missingId;
      }

      id = R.id.rl_pai_detail_like;
      RelativeLayout rlPaiDetailLike = (RelativeLayout) rootView.findViewById(id);
      if (rlPaiDetailLike == null) {
        break missingId;
      }

      id = R.id.rl_red_packet;
      RelativeLayout rlRedPacket = (RelativeLayout) rootView.findViewById(id);
      if (rlRedPacket == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every argument is non-null; rootView
      // is passed both as the private root and as baiduinfodetailLayout.
      return new ActivityBaiduInfoFlowDetailBinding((RelativeLayout) rootView, baiduinfodetailLayout,
          flContainer, imvComment, imvLike, imvRedPacket, linPoiDetailBottom, llWriteComment,
          paiComment, paiCommentNum, paiImageShare, paiShare, paiWriteComment, paiZanNum,
          rlPaiDetailLike, rlRedPacket);
    }
    // getResourceName throws Resources.NotFoundException if id is not a resource of this package.
    // Normally id comes from R, so it resolves to a name such as
    // "com.calbeza.forum:id/fl_container".
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception is unchecked and propagates out of bind and of both inflate overloads;
    // the message is the fixed prefix followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
