/*
 * Binds layout_custom_subscript, whose RelativeLayout root is exposed twice: as the private
 * rootView that getRoot returns and as the public root field. bind takes the root directly, then
 * looks up the ImageView and the TextView by id, and throws a NullPointerException naming the
 * first one missing.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutCustomSubscriptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same instance as rootView; it is filled from the cast root rather than by an id lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView sdvSubscript;

  @NonNull
  public final TextView tvSubscript;

  private LayoutCustomSubscriptBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull ImageView sdvSubscript, @NonNull TextView tvSubscript) {
    this.rootView = rootView;
    this.root = root;
    this.sdvSubscript = sdvSubscript;
    this.tvSubscript = tvSubscript;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSubscriptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller adds getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSubscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.layout_custom_subscript, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSubscriptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before id is ever assigned.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sdv_subscript;
      // Typed as ImageView, so a view of any ImageView subclass under sdv_subscript satisfies the
      // lookup.
      ImageView sdvSubscript = rootView.findViewById(id);
      if (sdvSubscript == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      TextView tvSubscript = rootView.findViewById(id);
      if (tvSubscript == null) {
        break missingId;
      }

      return new LayoutCustomSubscriptBinding((RelativeLayout) rootView, root, sdvSubscript,
          tvSubscript);
    }
    // Only reached through a break, so id always holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
