/*
 * Binds the item_view layout, a LinearLayout root with a subscript widget and one title TextView.
 * The inflate overloads inflate the layout and call bind. bind uses the root as llRoot, looks up
 * the other two views by ID and throws, naming the first missing ID.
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
import com.calbeza.forum.wedgit.CustomSubscript;

public final class ItemViewBinding implements ViewBinding {
  /**
   * This is the same view as llRoot, and it is kept for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSubscript csSubscript;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitle1;

  private ItemViewBinding(@NonNull LinearLayout rootView, @NonNull CustomSubscript csSubscript,
      @NonNull LinearLayout llRoot, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.csSubscript = csSubscript;
    this.llRoot = llRoot;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the manual addView below rather than by the inflater, so parent
    // must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the failing ID.
    missingId: {
      id = R.id.cs_subscript;
      CustomSubscript csSubscript = rootView.findViewById(R.id.cs_subscript);
      if (csSubscript == null) {
        break missingId;
      }

      // The root is used directly with no lookup, so id stays on cs_subscript; a root that is not
      // a LinearLayout throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(R.id.tv_title1);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new ItemViewBinding((LinearLayout) rootView, csSubscript, llRoot, tvTitle1);
    }
    // Resolves the failing numeric ID to its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
