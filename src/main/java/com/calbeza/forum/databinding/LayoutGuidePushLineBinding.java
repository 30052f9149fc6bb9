/*
 * Binds the push-prompt strip layout, whose root is a LinearLayout, to three child views: a close
 * ImageView and two TextViews. Both inflate overloads build the tree from
 * R.layout.layout_guide_push_line and delegate to bind. bind either returns a filled instance or
 * throws a NullPointerException naming the first absent ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutGuidePushLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuidePushClose;

  @NonNull
  public final TextView tvGuideText;

  @NonNull
  public final TextView tvOpenPush;

  private LayoutGuidePushLineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGuidePushClose, @NonNull TextView tvGuideText,
      @NonNull TextView tvOpenPush) {
    this.rootView = rootView;
    this.ivGuidePushClose = ivGuidePushClose;
    this.tvGuideText = tvGuideText;
    this.tvOpenPush = tvOpenPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidePushLineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePushLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching LayoutParams. Attachment happens
    // in the next step, so the value returned stays the inflated LinearLayout.
    View root = inflater.inflate(R.layout.layout_guide_push_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePushLineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run close button, guide text, open-push text in that order. If both text views are
    // missing, only tv_guide_text is reported.
    missingId: {
      id = R.id.iv_guide_push_close;
      ImageView ivGuidePushClose = rootView.findViewById(id);
      if (ivGuidePushClose == null) {
        break missingId;
      }

      id = R.id.tv_guide_text;
      TextView tvGuideText = rootView.findViewById(id);
      if (tvGuideText == null) {
        break missingId;
      }

      id = R.id.tv_open_push;
      TextView tvOpenPush = rootView.findViewById(id);
      if (tvOpenPush == null) {
        break missingId;
      }

      // The LinearLayout cast fails with a ClassCastException when bind receives a root of another
      // type.
      return new LayoutGuidePushLineBinding((LinearLayout) rootView, ivGuidePushClose, tvGuideText,
          tvOpenPush);
    }
    // id holds the last value assigned before the break, which is the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
