/*
 * Wraps one inflated layout so that its ConstraintLayout root and the FrameLayout with ID fl_root
 * can be reached as typed fields. Both inflate overloads build the view tree and pass it to bind,
 * which checks for the child and then calls the private constructor. bind can also be called on a
 * tree inflated elsewhere.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityNewPaiWeekorMonthHotWithChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ConstraintLayout newPaiWeekorMonthHotWithChooseLayout;

  private ActivityNewPaiWeekorMonthHotWithChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull ConstraintLayout newPaiWeekorMonthHotWithChooseLayout) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.newPaiWeekorMonthHotWithChooseLayout = newPaiWeekorMonthHotWithChooseLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPaiWeekorMonthHotWithChooseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPaiWeekorMonthHotWithChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can supply layout params without the view being
    // attached yet. Attaching happens on the next line only when requested, so attachToParent set
    // to true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_pai__weekor_month_hot_with_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPaiWeekorMonthHotWithChooseBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that failed, and the
    // code below names that ID in the exception. A full pass returns from inside the block.
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      ConstraintLayout newPaiWeekorMonthHotWithChooseLayout = (ConstraintLayout) rootView;

      return new ActivityNewPaiWeekorMonthHotWithChooseBinding((ConstraintLayout) rootView,
          flRoot, newPaiWeekorMonthHotWithChooseLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
