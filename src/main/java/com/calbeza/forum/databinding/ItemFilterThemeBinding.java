/*
 * Binds item_filter_theme, a LinearLayout root with one TextSpaceView under tv_name. inflate loads
 * the layout and optionally attaches it, then bind resolves the child or throws naming its ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.TextSpaceView;

public final class ItemFilterThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextSpaceView from the wedgit package. A different class under tv_name makes bind
   * fail with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TextSpaceView tvName;

  private ItemFilterThemeBinding(@NonNull LinearLayout rootView, @NonNull TextSpaceView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root that bind casts, while
    // parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.item_filter_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextSpaceView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFilterThemeBinding((LinearLayout) rootView, tvName);
    }
    // Only one lookup precedes this, so the name reported is always that of tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
