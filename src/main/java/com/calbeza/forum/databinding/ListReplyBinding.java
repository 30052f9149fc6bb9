/*
 * Holds typed references to the views of the list_reply layout so callers do not repeat lookups.
 * Either inflate overload builds the layout and passes its root to bind. bind finds each required
 * child by id and returns the finished binding, or throws naming the first id it cannot find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ListReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divier;

  @NonNull
  public final View divier2;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvPinglunFour;

  @NonNull
  public final TextView tvPinglunNum;

  @NonNull
  public final TextView tvPinglunOne;

  @NonNull
  public final TextView tvPinglunThree;

  @NonNull
  public final TextView tvPinglunTwo;

  private ListReplyBinding(@NonNull LinearLayout rootView, @NonNull View divier,
      @NonNull View divier2, @NonNull LinearLayout llRoot, @NonNull TextView tvPinglunFour,
      @NonNull TextView tvPinglunNum, @NonNull TextView tvPinglunOne,
      @NonNull TextView tvPinglunThree, @NonNull TextView tvPinglunTwo) {
    this.rootView = rootView;
    this.divier = divier;
    this.divier2 = divier2;
    this.llRoot = llRoot;
    this.tvPinglunFour = tvPinglunFour;
    this.tvPinglunNum = tvPinglunNum;
    this.tvPinglunOne = tvPinglunOne;
    this.tvPinglunThree = tvPinglunThree;
    this.tvPinglunTwo = tvPinglunTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout parameters while the
    // inflater still returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.list_reply, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return, so only a full set
    // of views reaches the constructor. The first missing id in lookup order is the one reported.
    missingId: {
      id = R.id.divier;
      View divier = rootView.findViewById(id);
      if (divier == null) {
        break missingId;
      }

      id = R.id.divier2;
      View divier2 = rootView.findViewById(id);
      if (divier2 == null) {
        break missingId;
      }

      // No lookup is made here: llRoot is the root itself, the same object getRoot returns. A root
      // that is not a LinearLayout fails with ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_pinglun_four;
      TextView tvPinglunFour = rootView.findViewById(id);
      if (tvPinglunFour == null) {
        break missingId;
      }

      id = R.id.tv_pinglun_num;
      TextView tvPinglunNum = rootView.findViewById(id);
      if (tvPinglunNum == null) {
        break missingId;
      }

      id = R.id.tv_pinglun_one;
      TextView tvPinglunOne = rootView.findViewById(id);
      if (tvPinglunOne == null) {
        break missingId;
      }

      id = R.id.tv_pinglun_three;
      TextView tvPinglunThree = rootView.findViewById(id);
      if (tvPinglunThree == null) {
        break missingId;
      }

      id = R.id.tv_pinglun_two;
      TextView tvPinglunTwo = rootView.findViewById(id);
      if (tvPinglunTwo == null) {
        break missingId;
      }

      return new ListReplyBinding((LinearLayout) rootView, divier, divier2, llRoot, tvPinglunFour,
          tvPinglunNum, tvPinglunOne, tvPinglunThree, tvPinglunTwo);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
