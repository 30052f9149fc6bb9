/*
 * Wraps the item_person_bg_img layout, whose root is a RelativeLayout, in a holder for an
 * AspectRatioImageView and an ImageView. Both inflate overloads hand the new root to bind, which
 * finds the two children by id in turn and either builds the holder or throws with the name of the
 * first id it could not find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.AspectRatioImageView;
import com.calbeza.forum.R;

public final class ItemPersonBgImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AspectRatioImageView imgBg;

  @NonNull
  public final ImageView imgSelect;

  private ItemPersonBgImgBinding(@NonNull RelativeLayout rootView,
      @NonNull AspectRatioImageView imgBg, @NonNull ImageView imgSelect) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgSelect = imgSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonBgImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonBgImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens through addView below, and
    // only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_person_bg_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonBgImgBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_bg;
      // findViewById returns the view typed as the declared AspectRatioImageView, so a view with
      // this id but of another class makes the assignment throw ClassCastException rather than
      // breaking to the missing-id path.
      AspectRatioImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; other root types throw ClassCastException
      // after both lookups succeed.
      return new ItemPersonBgImgBinding((RelativeLayout) rootView, imgBg, imgSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
