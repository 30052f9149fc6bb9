/*
 * Binds the views of the activity_selectphoto layout, whose root is a FrameLayout, to typed public
 * fields. The inflate overloads inflate the layout and pass the root to bind, which can also be
 * given a root inflated elsewhere. bind looks up five required children by id and casts the root
 * for the selectphotoLayout field. The first missing child ends binding with a
 * NullPointerException naming its id, so no instance is built with null fields.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MultiTouchViewPager;

public final class ActivitySelectphotoBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as selectphotoLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final FrameLayout selectphotoLayout;

  @NonNull
  public final TextView tvSelect;

  /**
   * findViewById is generic, so the cast to MultiTouchViewPager happens at the assignment in bind,
   * and a view with this id of another type throws ClassCastException there.
   */
  @NonNull
  public final MultiTouchViewPager viewpager;

  private ActivitySelectphotoBinding(@NonNull FrameLayout rootView, @NonNull Button btnDel,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlTop,
      @NonNull FrameLayout selectphotoLayout, @NonNull TextView tvSelect,
      @NonNull MultiTouchViewPager viewpager) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.rlFinish = rlFinish;
    this.rlTop = rlTop;
    this.selectphotoLayout = selectphotoLayout;
    this.tvSelect = tvSelect;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return value is the layout's root, not the parent; addView below
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_selectphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectphotoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits this labeled block with id still set, so the code after it reports
    // the first missing view in lookup order.
    missingId: {
      id = R.id.btn_del;
      Button btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // Cast with no id check; a root that is not a FrameLayout throws ClassCastException here
      // after btn_del, rl_finish and rl_top have been found, and before tv_select is looked up.
      FrameLayout selectphotoLayout = (FrameLayout) rootView;

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MultiTouchViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivitySelectphotoBinding((FrameLayout) rootView, btnDel, rlFinish, rlTop,
          selectphotoLayout, tvSelect, viewpager);
    }
    // Only reached through a break, so id holds one of the five looked-up ids, and getResourceName
    // renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
