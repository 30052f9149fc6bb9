/*
 * Binds the squareupfour_one layout to typed fields. inflate builds the view tree from
 * R.layout.squareupfour_one and passes its root to bind. bind looks up two ImageViews and a
 * TextView by id and stores them, with the LinearLayout root, in final fields. A tree that is
 * already inflated can go straight to bind. After construction the instance only holds references
 * and never repeats a lookup.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class SquareupfourOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHasgif;

  @NonNull
  public final ImageView simpleDraweeViewOne;

  @NonNull
  public final TextView tvNum;

  private SquareupfourOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHasgif,
      @NonNull ImageView simpleDraweeViewOne, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imgHasgif = imgHasgif;
    this.simpleDraweeViewOne = simpleDraweeViewOne;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container, so use the three-argument
   * form when the container is known.
   */
  @NonNull
  public static SquareupfourOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareupfourOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root and not the parent.
    // Passing parent still lets the root receive layout params that suit that parent. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.squareupfour_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareupfourOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block gives every failed lookup one exit. A break skips the constructor and
    // leaves id holding the id that was not found. For example, if img_hasgif is present but
    // simpleDraweeView_one is absent, the block exits with id equal to R.id.simpleDraweeView_one.
    missingId: {
      id = R.id.img_hasgif;
      ImageView imgHasgif = rootView.findViewById(id);
      if (imgHasgif == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView_one;
      ImageView simpleDraweeViewOne = rootView.findViewById(id);
      if (simpleDraweeViewOne == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new SquareupfourOneBinding((LinearLayout) rootView, imgHasgif, simpleDraweeViewOne,
          tvNum);
    }
    // getResourceName returns the full package:type/entry name, so the message names the exact
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
