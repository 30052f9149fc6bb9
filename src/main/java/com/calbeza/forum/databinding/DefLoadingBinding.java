/*
 * Binds the def_loading layout, holding its progress bar, its text view and its LinearLayout root.
 * bind looks up loading_progress, then loading_text, and reuses the root as loadingView, so a
 * returned binding always has all three set.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class DefLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  /**
   * Same object as rootView: bind assigns the root here instead of searching by ID.
   */
  @NonNull
  public final LinearLayout loadingView;

  private DefLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadingProgress,
      @NonNull TextView loadingText, @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; attachToParent true
    // requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.def_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefLoadingBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so the exception can name the view that was missing.
    int id;
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      LinearLayout loadingView = (LinearLayout) rootView;

      return new DefLoadingBinding((LinearLayout) rootView, loadingProgress, loadingText,
          loadingView);
    }
    // Example: if loading_text is absent, id holds R.id.loading_text and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
