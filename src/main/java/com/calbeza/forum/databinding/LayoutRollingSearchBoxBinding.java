/*
 * Binds the layout_rolling_search_box tree, exposing the root row, a rolling AutoTextView and a
 * hint text view as fields. Inflation passes through bind, which checks the two child ids in order
 * and builds the binding only when both are found. Otherwise the last id tried is turned into its
 * resource name for the exception.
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
import com.calbeza.forum.wedgit.AutoTextView;

public final class LayoutRollingSearchBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoTextView atRollingSearch;

  @NonNull
  public final LinearLayout llRollingSearch;

  @NonNull
  public final TextView tvRollingHint;

  private LayoutRollingSearchBoxBinding(@NonNull LinearLayout rootView,
      @NonNull AutoTextView atRollingSearch, @NonNull LinearLayout llRollingSearch,
      @NonNull TextView tvRollingHint) {
    this.rootView = rootView;
    this.atRollingSearch = atRollingSearch;
    this.llRollingSearch = llRollingSearch;
    this.tvRollingHint = tvRollingHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRollingSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRollingSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params sized for that parent,
    // while the caller decides on attaching. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_rolling_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRollingSearchBoxBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.at_rolling_search;
      AutoTextView atRollingSearch = rootView.findViewById(id);
      if (atRollingSearch == null) {
        break missingId;
      }

      // llRollingSearch is the root view itself, not a looked-up child, so it needs no null check,
      // and this field and getRoot return the same object. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout llRollingSearch = (LinearLayout) rootView;

      id = R.id.tv_rolling_hint;
      TextView tvRollingHint = rootView.findViewById(id);
      if (tvRollingHint == null) {
        break missingId;
      }

      return new LayoutRollingSearchBoxBinding((LinearLayout) rootView, atRollingSearch,
          llRollingSearch, tvRollingHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
