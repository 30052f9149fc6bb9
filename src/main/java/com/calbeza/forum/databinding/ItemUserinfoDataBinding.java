/*
 * Binds the item_userinfo_data layout, whose LinearLayout root holds three TextViews for birthday,
 * gender and level. The inflate overloads inflate the layout and hand the root to bind. bind looks
 * up each TextView by ID and throws, naming the ID, as soon as one is missing.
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

public final class ItemUserinfoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLevel;

  private ItemUserinfoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBirthday,
      @NonNull TextView tvGender, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserinfoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static ItemUserinfoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, but passing parent still lets its layout
    // params apply; attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.item_userinfo_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserinfoDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order birthday, gender, level, so if several views are missing, only the
    // first one in that order is reported.
    missingId: {
      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(R.id.tv_birthday);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(R.id.tv_gender);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(R.id.tv_level);
      if (tvLevel == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemUserinfoDataBinding((LinearLayout) rootView, tvBirthday, tvGender, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
