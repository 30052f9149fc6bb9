/*
 * Binds the item_group_inform_click layout, a LinearLayout root holding a RelativeLayout and three
 * text views, to typed final fields. inflate always ends in bind. bind walks the four ids in order
 * and stops at the first missing one, throwing with its resource name. A returned binding
 * therefore has all four views set.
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

/**
 * Instances are built only inside bind through the private constructor, so the fields keep the
 * views found at that time.
 */
@SuppressWarnings("all")
public final class ItemGroupInformClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llClick;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ItemGroupInformClickBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llClick, @NonNull TextView tvAction, @NonNull TextView tvContent,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llClick = llClick;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupInformClickBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither sets a parent nor attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInformClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but added only when
    // attachToParent is true. A null parent with that flag set fails at addView.
    View root = inflater.inflate(R.layout.item_group_inform_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupInformClickBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // ll_click must resolve to a RelativeLayout, or the assignment throws ClassCastException.
      id = R.id.ll_click;
      RelativeLayout llClick = rootView.findViewById(id);
      if (llClick == null) {
        break missingId;
      }

      // With tv_action and tv_time both absent, the break here makes the error name tv_action.
      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last step that can fail.
      return new ItemGroupInformClickBinding((LinearLayout) rootView, llClick, tvAction, tvContent,
          tvTime);
    }
    // id is still the id of the lookup that returned null when the code gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
