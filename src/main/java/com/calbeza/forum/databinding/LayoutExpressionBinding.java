/*
 * Binds layout_expression by resolving a CircleIndicator, a ViewPager and a LinearLayout by id
 * under a RelativeLayout root. inflate produces the tree and hands it to bind. bind stops at the
 * first absent id with a NullPointerException naming it, and otherwise wraps all three views
 * together with the root.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;

public final class LayoutExpressionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nothing in this class connects the indicator to emojiViewpager, so any pairing between them is
   * left to the caller.
   */
  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ViewPager emojiViewpager;

  @NonNull
  public final LinearLayout linFace;

  private LayoutExpressionBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator circleIndicator, @NonNull ViewPager emojiViewpager,
      @NonNull LinearLayout linFace) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.emojiViewpager = emojiViewpager;
    this.linFace = linFace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_expression, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpressionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // For example, with circleIndicator present and emoji_viewpager absent, id holds
    // emoji_viewpager when the block is left, and lin_face is never searched.
    missingId: {
      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.emoji_viewpager;
      ViewPager emojiViewpager = rootView.findViewById(id);
      if (emojiViewpager == null) {
        break missingId;
      }

      id = R.id.lin_face;
      LinearLayout linFace = rootView.findViewById(id);
      if (linFace == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException if the layout's root has
      // another type.
      return new LayoutExpressionBinding((RelativeLayout) rootView, circleIndicator, emojiViewpager,
          linFace);
    }
    // Only a break reaches this line, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
