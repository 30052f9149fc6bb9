/*
 * Binds the item_city layout to typed fields: a LinearLayout root with a SlidingDeleteView, a
 * content RelativeLayout, and content and delete text views. bind checks four ids in order, takes
 * the root itself as llItem, and throws naming the first id it cannot find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.SlidingDeleteView;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * This is the same object as rootView and getRoot(), not a separate child.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final SlidingDeleteView sdvLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  private ItemCityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutContent, @NonNull LinearLayout llItem,
      @NonNull SlidingDeleteView sdvLayout, @NonNull TextView tvContent,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.llItem = llItem;
    this.sdvLayout = sdvLayout;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the root's layout_ sizes. The explicit
    // addView then attaches the view only on request.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // The cast happens after the layout_content check but before the other lookups. A root that
      // is not a LinearLayout throws ClassCastException here, even when later children are
      // missing.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.sdv_layout;
      SlidingDeleteView sdvLayout = rootView.findViewById(id);
      if (sdvLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ItemCityBinding((LinearLayout) rootView, layoutContent, llItem, sdvLayout,
          tvContent, tvDelete);
    }
    // For example, a layout that has the other three ids but not tv_delete passes every earlier
    // check and throws with tv_delete's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
