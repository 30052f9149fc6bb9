/*
 * Holds references into the item_user_entrance_item layout: a RelativeLayout root with a
 * CustomSubscript, an RImageView icon and a name TextView. Inflation leads to bind, which finds
 * the three children by id. It returns the populated holder or throws naming the id it could not
 * find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CustomSubscript;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemUserEntranceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomSubscript csSubscript1;

  @NonNull
  public final RImageView rivIcon;

  @NonNull
  public final TextView tvName;

  private ItemUserEntranceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomSubscript csSubscript1, @NonNull RImageView rivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.csSubscript1 = csSubscript1;
    this.rivIcon = rivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserEntranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserEntranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, inflate returns this layout's own root rather than the parent.
    // The branch below attaches it when asked.
    View root = inflater.inflate(R.layout.item_user_entrance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserEntranceItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id intact. If
    // cs_subscript1 is missing, the two later ids are never queried.
    missingId: {
      id = R.id.cs_subscript1;
      CustomSubscript csSubscript1 = (CustomSubscript) rootView.findViewById(id);
      if (csSubscript1 == null) {
        break missingId;
      }

      id = R.id.riv_icon;
      RImageView rivIcon = (RImageView) rootView.findViewById(id);
      if (rivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every public field is non-null, as
      // annotated.
      return new ItemUserEntranceItemBinding((RelativeLayout) rootView, csSubscript1, rivIcon,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
