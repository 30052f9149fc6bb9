/*
 * Wraps the choose color item layout, a RelativeLayout root holding one ColorCircle from this
 * app's widget package. inflate inflates the layout and passes the root to bind. bind finds the
 * circle or throws a NullPointerException naming its ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.newforum.widget.ColorCircle;

public final class ChooseColorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorCircle circle;

  private ChooseColorItemBinding(@NonNull RelativeLayout rootView, @NonNull ColorCircle circle) {
    this.rootView = rootView;
    this.circle = circle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseColorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circle;
      // The lookup is typed as ColorCircle, so a view with this ID of another class fails with
      // ClassCastException instead of the missing-ID message.
      ColorCircle circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here, unlike the LinearLayout roots that the other
      // bindings cast to.
      return new ChooseColorItemBinding((RelativeLayout) rootView, circle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
