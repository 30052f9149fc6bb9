/*
 * Binds the layout_search_module tree: a ConstraintLayout root holding a frame, a rolling search
 * row with its AutoTextView, a ClassicModuleTopView header and a text view. The inflate overloads
 * create the tree from that layout and always finish in bind, which fetches each required child by
 * id in a fixed order. The first id that yields no view stops the search and is reported by
 * resource name in a NullPointerException. A binding is therefore only returned with all five
 * children present.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.calbeza.forum.wedgit.AutoTextView;

public final class LayoutSearchModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoTextView atRollingSearch;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llRollingSearch;

  @NonNull
  public final ClassicModuleTopView top;

  @NonNull
  public final TextView tvText;

  private LayoutSearchModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoTextView atRollingSearch, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout llRollingSearch, @NonNull ClassicModuleTopView top,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.atRollingSearch = atRollingSearch;
    this.flRoot = flRoot;
    this.llRollingSearch = llRollingSearch;
    this.top = top;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. A true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_search_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchModuleBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup reports its name.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the view
    // that was not found. For example, if fl_root is absent, at_rolling_search has already passed
    // and the message names fl_root.
    missingId: {
      id = R.id.at_rolling_search;
      AutoTextView atRollingSearch = rootView.findViewById(id);
      if (atRollingSearch == null) {
        break missingId;
      }

      id = R.id.fl_root;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.ll_rolling_search;
      LinearLayout llRollingSearch = rootView.findViewById(id);
      if (llRollingSearch == null) {
        break missingId;
      }

      id = R.id.top;
      ClassicModuleTopView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LayoutSearchModuleBinding((ConstraintLayout) rootView, atRollingSearch, flRoot,
          llRollingSearch, top, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
