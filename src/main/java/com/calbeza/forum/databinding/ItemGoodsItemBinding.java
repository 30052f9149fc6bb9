/*
 * Wraps one inflated item layout whose root is a ConstraintLayout and exposes its five child views
 * as final fields. Both inflate overloads end in bind, and a caller holding an already inflated
 * view can call bind directly. bind looks each child up by id only once, so the fields keep
 * pointing at the views found at that moment. If any child is absent, no binding is returned and
 * the thrown exception names the missing id.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.TriangleView;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object exists.
 */
@SuppressWarnings("all")
public final class ItemGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TriangleView ivArrow;

  @NonNull
  public final ImageView simpleDraweeView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubscript;

  @NonNull
  public final TextView tvTitle;

  private ItemGoodsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TriangleView ivArrow,
      @NonNull ImageView simpleDraweeView, @NonNull TextView tvDesc, @NonNull TextView tvSubscript,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.simpleDraweeView = simpleDraweeView;
    this.tvDesc = tvDesc;
    this.tvSubscript = tvSubscript;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent supplies layout params for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a real parent but without attaching lets the parent supply layout params for
    // the root. The add below happens only on request, and requesting it with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in a fixed order and the first null leaves the labelled block. If both
    // tv_desc and tv_title are absent, the error names tv_desc.
    missingId: {
      id = R.id.iv_arrow;
      TriangleView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      ImageView simpleDraweeView = rootView.findViewById(id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      TextView tvSubscript = rootView.findViewById(id);
      if (tvSubscript == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be the layout's ConstraintLayout root. Any other root
      // type fails here with a ClassCastException even when every child was found.
      return new ItemGoodsItemBinding((ConstraintLayout) rootView, ivArrow, simpleDraweeView,
          tvDesc, tvSubscript, tvTitle);
    }
    // This line is reached only through a break, so id holds the id whose lookup returned null.
    // getResourceName turns that number back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
