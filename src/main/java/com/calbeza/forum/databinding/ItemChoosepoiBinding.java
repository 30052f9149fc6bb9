/*
 * Binds the item_choosepoi layout, rooted in a RelativeLayout, to an object that exposes its
 * choose icon, divider, two text views and the root itself. inflate builds the tree and passes it
 * to bind, which checks each child id in order and throws, naming the first one that is missing.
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

public final class ItemChoosepoiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icChoose;

  @NonNull
  public final View line;

  @NonNull
  public final TextView poiInfo;

  /**
   * This is the same object as rootView and getRoot(). It is taken from the root rather than found
   * by id.
   */
  @NonNull
  public final RelativeLayout poiLl;

  @NonNull
  public final TextView poiLocation;

  private ItemChoosepoiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icChoose,
      @NonNull View line, @NonNull TextView poiInfo, @NonNull RelativeLayout poiLl,
      @NonNull TextView poiLocation) {
    this.rootView = rootView;
    this.icChoose = icChoose;
    this.line = line;
    this.poiInfo = poiInfo;
    this.poiLl = poiLl;
    this.poiLocation = poiLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosepoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosepoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the layout params fit it. The view is added below, by hand, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_choosepoi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosepoiBinding bind(@NonNull View rootView) {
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

      // There is no lookup and no null check here, because the root stands for poi_ll. This cast,
      // like the one on return, throws ClassCastException if the root is some other type.
      RelativeLayout poiLl = (RelativeLayout) rootView;

      id = R.id.poi_location;
      TextView poiLocation = rootView.findViewById(id);
      if (poiLocation == null) {
        break missingId;
      }

      return new ItemChoosepoiBinding((RelativeLayout) rootView, icChoose, line, poiInfo, poiLl,
          poiLocation);
    }
    // Reached only through a break, when id names a child that findViewById did not find in the
    // root or its descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
