/*
 * Wraps the item_baidumap_address_detail layout, a RelativeLayout root with an image, a divider
 * view and two text views, and exposes them as final fields. inflate builds the tree and delegates
 * to bind; bind accepts any existing root. It resolves each child id in order and throws on the
 * first one it cannot find, otherwise returning a binding with every field set.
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

public final class ItemBaidumapAddressDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icChoose;

  @NonNull
  public final View line;

  @NonNull
  public final TextView poiInfo;

  @NonNull
  public final RelativeLayout poiLl;

  @NonNull
  public final TextView poiLocation;

  /**
   * Private constructor; bind is the only path, so no field can be null.
   */
  private ItemBaidumapAddressDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icChoose, @NonNull View line, @NonNull TextView poiInfo,
      @NonNull RelativeLayout poiLl, @NonNull TextView poiLocation) {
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
  public static ItemBaidumapAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaidumapAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root is returned rather than parent. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_baidumap_address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaidumapAddressDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id held in "id".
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

      // poiLl is the root itself rather than a child. The cast runs after three lookups, so a
      // missing ic_choose, line or poi_info is reported before a root of the wrong type.
      RelativeLayout poiLl = (RelativeLayout) rootView;

      id = R.id.poi_location;
      TextView poiLocation = rootView.findViewById(id);
      if (poiLocation == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already held in
      // poiLl.
      return new ItemBaidumapAddressDetailBinding((RelativeLayout) rootView, icChoose, line,
          poiInfo, poiLl, poiLocation);
    }
    // id still holds the value set just before the failing lookup, so the message names the view
    // that was actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
