/*
 * Binds the item_choosepoi_head layout, a RelativeLayout root holding a choose icon, a divider and
 * one text view, to typed fields. It has the same shape as the item_choosepoi binding but no
 * poi_location view. bind checks three ids in order, uses the root itself as poiLl, and throws
 * naming the first id it cannot find.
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

public final class ItemChoosepoiHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icChoose;

  @NonNull
  public final View line;

  @NonNull
  public final TextView poiInfo;

  /**
   * Refers to the root view, so changes made through poiLl also act on getRoot().
   */
  @NonNull
  public final RelativeLayout poiLl;

  private ItemChoosepoiHeadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icChoose,
      @NonNull View line, @NonNull TextView poiInfo, @NonNull RelativeLayout poiLl) {
    this.rootView = rootView;
    this.icChoose = icChoose;
    this.line = line;
    this.poiInfo = poiInfo;
    this.poiLl = poiLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosepoiHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater makes no LayoutParams from the layout root's layout_
    // attributes. They are set by whatever later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosepoiHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choosepoi_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosepoiHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ic_choose;
      ImageView icChoose = rootView.findViewById(id);
      if (icChoose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.poi_info;
      TextView poiInfo = rootView.findViewById(id);
      if (poiInfo == null) {
        break missingId;
      }

      // Assigned only after the three lookups succeed, so a missing child is reported before any
      // cast can fail.
      RelativeLayout poiLl = (RelativeLayout) rootView;

      return new ItemChoosepoiHeadBinding((RelativeLayout) rootView, icChoose, line, poiInfo,
          poiLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
