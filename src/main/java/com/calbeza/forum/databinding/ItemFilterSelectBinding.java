/*
 * Binds item_filter_select, whose LinearLayout root must contain a TextView with ID ltv_theme.
 * inflate loads the layout and delegates to bind, which returns the binding or throws a
 * NullPointerException naming ltv_theme.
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

public final class ItemFilterSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ltvTheme;

  private ItemFilterSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView ltvTheme) {
    this.rootView = rootView;
    this.ltvTheme = ltvTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root. Any requested attach is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ltv_theme;
      TextView ltvTheme = rootView.findViewById(id);
      if (ltvTheme == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException
      // here.
      return new ItemFilterSelectBinding((LinearLayout) rootView, ltvTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
