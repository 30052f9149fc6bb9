/*
 * Binds the show-file screen layout: its LinearLayout root, also exposed as llShowfile, plus a
 * RelativeLayout and a ProgressBar found by id. inflate creates the tree and forwards it to bind.
 * bind checks loading_layout and then progressBar, and throws on the first one that is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityShowFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShowfile;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityShowFileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llShowfile,
      @NonNull RelativeLayout loadingLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.llShowfile = llShowfile;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view to it is left to the addView call,
    // which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowFileBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Runs before id is first assigned. This compiles because every break below follows an
      // assignment. A root that is not a LinearLayout fails here with ClassCastException before
      // any child is looked up.
      LinearLayout llShowfile = (LinearLayout) rootView;

      id = R.id.loading_layout;
      // Searched among all descendants of the root, so loading_layout may sit at any depth.
      RelativeLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Both LinearLayout arguments are the root view.
      return new ActivityShowFileBinding((LinearLayout) rootView, llShowfile, loadingLayout,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
