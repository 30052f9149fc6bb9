/*
 * Inflates R.layout.layout_classify_info_select and binds a RelativeLayout root, a LinearLayout
 * llName and three TextViews. llSelect is the root again under another name, so it and getRoot()
 * refer to one view. bind checks llName, then the root cast, then tvNotNull, tvSelect and
 * tvSelectContent, stopping at the first failure.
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

public final class LayoutClassifyInfoSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout llSelect;

  @NonNull
  public final TextView tvNotNull;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectContent;

  private LayoutClassifyInfoSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llName, @NonNull RelativeLayout llSelect, @NonNull TextView tvNotNull,
      @NonNull TextView tvSelect, @NonNull TextView tvSelectContent) {
    this.rootView = rootView;
    this.llName = llName;
    this.llSelect = llSelect;
    this.tvNotNull = tvNotNull;
    this.tvSelect = tvSelect;
    this.tvSelectContent = tvSelectContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassifyInfoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassifyInfoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_classify_info_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassifyInfoSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      // This cast comes after the llName lookup, so a root that is not a RelativeLayout and lacks
      // ll_name reports the missing ll_name, while one that has ll_name fails here with
      // ClassCastException.
      RelativeLayout llSelect = (RelativeLayout) rootView;

      id = R.id.tv_not_null;
      TextView tvNotNull = rootView.findViewById(id);
      if (tvNotNull == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      // Example: with ll_name, tv_not_null and tv_select present but tv_select_content absent, id
      // ends as R.id.tv_select_content and that name is what the exception carries.
      id = R.id.tv_select_content;
      TextView tvSelectContent = rootView.findViewById(id);
      if (tvSelectContent == null) {
        break missingId;
      }

      return new LayoutClassifyInfoSelectBinding((RelativeLayout) rootView, llName, llSelect,
          tvNotNull, tvSelect, tvSelectContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
