/*
 * Binds the item_city_footer layout, a FrameLayout root with a footer LinearLayout, a ProgressBar
 * and a text view, to typed fields. inflate builds the tree and passes it to bind, which looks up
 * the three ids in order and throws naming the first absent one. Otherwise it returns a binding
 * whose views are all non-null.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ItemCityFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llFooter;

  /**
   * Bound as a ProgressBar. The binding does not change its visibility or progress.
   */
  @NonNull
  public final ProgressBar proFooter;

  @NonNull
  public final TextView tvFooterNocity;

  private ItemCityFooterBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llFooter,
      @NonNull ProgressBar proFooter, @NonNull TextView tvFooterNocity) {
    this.rootView = rootView;
    this.llFooter = llFooter;
    this.proFooter = proFooter;
    this.tvFooterNocity = tvFooterNocity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because the inflater itself is
    // never asked to attach.
    View root = inflater.inflate(R.layout.item_city_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_footer;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.pro_footer;
      ProgressBar proFooter = rootView.findViewById(id);
      if (proFooter == null) {
        break missingId;
      }

      id = R.id.tv_footer_nocity;
      TextView tvFooterNocity = rootView.findViewById(id);
      if (tvFooterNocity == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a FrameLayout.
      return new ItemCityFooterBinding((FrameLayout) rootView, llFooter, proFooter,
          tvFooterNocity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
