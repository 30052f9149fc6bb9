/*
 * Wraps a layout whose root is a single TextView and exposes it as tvName; inflate reads
 * R.layout.layout_pai_hot_top and hands the root to bind.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutPaiHotTopBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private LayoutPaiHotTopBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaiHotTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaiHotTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so bind receives the TextView itself rather than parent; attaching with true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pai_hot_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaiHotTopBinding bind(@NonNull View rootView) {
    // Since there is no child to look up, this explicit null check stands in for the per-ID checks
    // used by larger layouts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a TextView, and it makes tvName and the root the same
    // object.
    TextView tvName = (TextView) rootView;

    return new LayoutPaiHotTopBinding((TextView) rootView, tvName);
  }
}
