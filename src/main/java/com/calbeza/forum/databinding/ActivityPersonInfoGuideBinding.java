/*
 * Holds typed references to the views of the activity_person_info_guide layout: the root
 * LinearLayout, a back RelativeLayout, a title TextView and a Toolbar. The inflate methods build
 * the tree and pass it to bind, which casts the root, looks up the other views and fails with an
 * exception if any is missing.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityPersonInfoGuideBinding implements ViewBinding {
  /**
   * Same object as activitySetPrivateInfo; both are filled from the one root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitySetPrivateInfo;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPersonInfoGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySetPrivateInfo, @NonNull RelativeLayout btnBack,
      @NonNull TextView paiParticipateTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activitySetPrivateInfo = activitySetPrivateInfo;
    this.btnBack = btnBack;
    this.paiParticipateTitle = paiParticipateTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and must be non-null if
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_person_info_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing ID can be reported.
      LinearLayout activitySetPrivateInfo = (LinearLayout) rootView;

      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = rootView.findViewById(id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The ID here is toolbar. A view with that ID that is not a Toolbar throws
      // ClassCastException on assignment.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPersonInfoGuideBinding((LinearLayout) rootView, activitySetPrivateInfo,
          btnBack, paiParticipateTitle, toolbar);
    }
    // Example: if pai_participate_title is missing, id still holds that ID and the message ends
    // with its resource name; the later toolbar lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
