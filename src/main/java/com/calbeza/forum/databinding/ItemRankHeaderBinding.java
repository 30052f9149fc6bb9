/*
 * Binds the item_rank_header layout, a RelativeLayout holding thirteen required child views: for
 * each of the numbers 1 to 3 an ImageView plus a Follow TextView and a Title TextView, along with
 * FrameLayout and LinearLayout containers. inflate builds the view tree and hands the root to
 * bind. bind resolves every child by ID, in the same order as the fields, and returns a holder
 * only when every one exists. Callers reach each view through its public field, and the root
 * through getRoot().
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

public final class ItemRankHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flNo1;

  @NonNull
  public final FrameLayout flUserHead2;

  @NonNull
  public final ImageView ivNo1;

  @NonNull
  public final ImageView ivNo2;

  @NonNull
  public final ImageView ivNo3;

  @NonNull
  public final LinearLayout llNo2;

  @NonNull
  public final LinearLayout llNo3;

  @NonNull
  public final TextView tvNo1Follow;

  @NonNull
  public final TextView tvNo1Title;

  @NonNull
  public final TextView tvNo2Follow;

  @NonNull
  public final TextView tvNo2Title;

  @NonNull
  public final TextView tvNo3Follow;

  @NonNull
  public final TextView tvNo3Title;

  /**
   * The thirteen children arrive after the root in the same order as the fields. Many parameters
   * share a type, so swapping two arguments of the same type would still compile and bind the
   * wrong views. Keep this order in step with the call in bind.
   */
  private ItemRankHeaderBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flNo1,
      @NonNull FrameLayout flUserHead2, @NonNull ImageView ivNo1, @NonNull ImageView ivNo2,
      @NonNull ImageView ivNo3, @NonNull LinearLayout llNo2, @NonNull LinearLayout llNo3,
      @NonNull TextView tvNo1Follow, @NonNull TextView tvNo1Title, @NonNull TextView tvNo2Follow,
      @NonNull TextView tvNo2Title, @NonNull TextView tvNo3Follow, @NonNull TextView tvNo3Title) {
    this.rootView = rootView;
    this.flNo1 = flNo1;
    this.flUserHead2 = flUserHead2;
    this.ivNo1 = ivNo1;
    this.ivNo2 = ivNo2;
    this.ivNo3 = ivNo3;
    this.llNo2 = llNo2;
    this.llNo3 = llNo3;
    this.tvNo1Follow = tvNo1Follow;
    this.tvNo1Title = tvNo1Title;
    this.tvNo2Follow = tvNo2Follow;
    this.tvNo2Title = tvNo2Title;
    this.tvNo3Follow = tvNo3Follow;
    this.tvNo3Title = tvNo3Title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent and attachToParent false, this is exactly the path the one-argument
    // overload takes.
    View root = inflater.inflate(R.layout.item_rank_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankHeaderBinding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups share one id variable. If, for instance, tv_no2_follow fails, id still
    // equals R.id.tv_no2_follow and the exception names it, while the views already found are
    // discarded.
    missingId: {
      id = R.id.fl_no1;
      FrameLayout flNo1 = rootView.findViewById(id);
      if (flNo1 == null) {
        break missingId;
      }

      id = R.id.fl_user_head2;
      FrameLayout flUserHead2 = rootView.findViewById(id);
      if (flUserHead2 == null) {
        break missingId;
      }

      id = R.id.iv_no1;
      ImageView ivNo1 = rootView.findViewById(id);
      if (ivNo1 == null) {
        break missingId;
      }

      id = R.id.iv_no2;
      ImageView ivNo2 = rootView.findViewById(id);
      if (ivNo2 == null) {
        break missingId;
      }

      id = R.id.iv_no3;
      ImageView ivNo3 = rootView.findViewById(id);
      if (ivNo3 == null) {
        break missingId;
      }

      // ll_no2 and ll_no3 are typed LinearLayout, while fl_no1 is a FrameLayout. If a view's type
      // changes in the layout, the matching field type here must change too, or the assignment
      // cast fails.
      id = R.id.ll_no2;
      LinearLayout llNo2 = rootView.findViewById(id);
      if (llNo2 == null) {
        break missingId;
      }

      id = R.id.ll_no3;
      LinearLayout llNo3 = rootView.findViewById(id);
      if (llNo3 == null) {
        break missingId;
      }

      id = R.id.tv_no1_follow;
      TextView tvNo1Follow = rootView.findViewById(id);
      if (tvNo1Follow == null) {
        break missingId;
      }

      id = R.id.tv_no1_title;
      TextView tvNo1Title = rootView.findViewById(id);
      if (tvNo1Title == null) {
        break missingId;
      }

      id = R.id.tv_no2_follow;
      TextView tvNo2Follow = rootView.findViewById(id);
      if (tvNo2Follow == null) {
        break missingId;
      }

      id = R.id.tv_no2_title;
      TextView tvNo2Title = rootView.findViewById(id);
      if (tvNo2Title == null) {
        break missingId;
      }

      id = R.id.tv_no3_follow;
      TextView tvNo3Follow = rootView.findViewById(id);
      if (tvNo3Follow == null) {
        break missingId;
      }

      id = R.id.tv_no3_title;
      TextView tvNo3Title = rootView.findViewById(id);
      if (tvNo3Title == null) {
        break missingId;
      }

      // Every local passed here was null-checked above, which matches the @NonNull fields. The
      // root cast requires a RelativeLayout.
      return new ItemRankHeaderBinding((RelativeLayout) rootView, flNo1, flUserHead2, ivNo1, ivNo2,
          ivNo3, llNo2, llNo3, tvNo1Follow, tvNo1Title, tvNo2Follow, tvNo2Title, tvNo3Follow,
          tvNo3Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
