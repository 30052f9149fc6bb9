/*
 * Binds the item_circle_info layout, a FrameLayout root with fifteen required child views, to
 * public fields. The fields cover two image views, the expandable text parts, four RelativeLayout
 * sections, a LinearLayout, a member RecyclerView and several text views. inflate builds the tree
 * and passes it to bind, which runs fifteen findViewById checks in a fixed order. The first null
 * stops the walk and is reported by resource name. The private constructor is called only when
 * every check passes.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.miterix.expandablelayout.ExpandableTextview;

public final class ItemCircleInfoBinding implements ViewBinding {
  /**
   * Held as a FrameLayout and returned by getRoot. bind casts the given view to this type when it
   * constructs the binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgIcon;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final TextView expandableText;

  /**
   * If a view has this id but is of another class, the typed assignment in bind throws
   * ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final ExpandableTextview expandtextview;

  @NonNull
  public final RImageView heardIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView otherZhibu;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Only the RecyclerView itself is bound. Nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final TextView tvGuanli;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYueshu;

  private ItemCircleInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgIcon,
      @NonNull TextView expandCollapse, @NonNull TextView expandableText,
      @NonNull ExpandableTextview expandtextview, @NonNull RImageView heardIcon,
      @NonNull LinearLayout llContent, @NonNull TextView otherZhibu, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlBody, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvMember, @NonNull TextView tvGuanli, @NonNull TextView tvTitle,
      @NonNull TextView tvYueshu) {
    this.rootView = rootView;
    this.bgIcon = bgIcon;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.expandtextview = expandtextview;
    this.heardIcon = heardIcon;
    this.llContent = llContent;
    this.otherZhibu = otherZhibu;
    this.rlBack = rlBack;
    this.rlBg = rlBg;
    this.rlBody = rlBody;
    this.rlTop = rlTop;
    this.rvMember = rvMember;
    this.tvGuanli = tvGuanli;
    this.tvTitle = tvTitle;
    this.tvYueshu = tvYueshu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params. Attaching is a separate step, so bind
    // runs on the same inflated root either way.
    View root = inflater.inflate(R.layout.item_circle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_icon;
      ImageView bgIcon = rootView.findViewById(id);
      if (bgIcon == null) {
        break missingId;
      }

      // expand_collapse and expandable_text are searched from the root, not from expandtextview,
      // so they are found wherever they sit in the tree.
      id = R.id.expand_collapse;
      TextView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.expandtextview;
      ExpandableTextview expandtextview = rootView.findViewById(id);
      if (expandtextview == null) {
        break missingId;
      }

      id = R.id.heard_icon;
      RImageView heardIcon = rootView.findViewById(id);
      if (heardIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.other_zhibu;
      TextView otherZhibu = rootView.findViewById(id);
      if (otherZhibu == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = rootView.findViewById(id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // With fifteen checks, this order fixes which id is reported when a layout lacks several
      // views. A layout missing both rv_member and tv_title reports rv_member.
      id = R.id.rv_member;
      RecyclerView rvMember = rootView.findViewById(id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.tv_guanli;
      TextView tvGuanli = rootView.findViewById(id);
      if (tvGuanli == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yueshu;
      TextView tvYueshu = rootView.findViewById(id);
      if (tvYueshu == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, which has several
      // parameters of the same type. Swapping two TextViews or two RelativeLayouts would still
      // compile but bind the wrong fields.
      return new ItemCircleInfoBinding((FrameLayout) rootView, bgIcon, expandCollapse, expandableText, expandtextview, heardIcon, llContent, otherZhibu, rlBack, rlBg, rlBody, rlTop, rvMember, tvGuanli, tvTitle, tvYueshu);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
