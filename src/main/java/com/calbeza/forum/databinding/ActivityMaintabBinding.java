/*
 * Binds the activity_maintab layout to public final fields. The layout is a RelativeLayout root
 * with a QFBottomTabLayout, a WindowInsertFrameLayout, a RoundedImageView and a login guide group.
 * The inflate overloads inflate the layout and pass its root to bind, which looks up the children
 * by id and throws for the first one missing. Unlike the other children, rlMain is the root view
 * itself, so rlMain and getRoot refer to the same object.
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
import com.calbeza.forum.wedgit.WindowInsertFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.samluys.tablib.QFBottomTabLayout;

public final class ActivityMaintabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QFBottomTabLayout bottomTabLayout;

  @NonNull
  public final WindowInsertFrameLayout flMaintab;

  @NonNull
  public final RoundedImageView ivLauncher;

  @NonNull
  public final RelativeLayout rlGuideLogin;

  /**
   * Same object as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvGuideText;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final View viewLine;

  private ActivityMaintabBinding(@NonNull RelativeLayout rootView,
      @NonNull QFBottomTabLayout bottomTabLayout, @NonNull WindowInsertFrameLayout flMaintab,
      @NonNull RoundedImageView ivLauncher, @NonNull RelativeLayout rlGuideLogin,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvGuideText, @NonNull TextView tvLogin,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.flMaintab = flMaintab;
    this.ivLauncher = ivLauncher;
    this.rlGuideLogin = rlGuideLogin;
    this.rlMain = rlMain;
    this.tvGuideText = tvGuideText;
    this.tvLogin = tvLogin;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root is returned; a non-null parent only supplies
    // LayoutParams unless it is attached below.
    View root = inflater.inflate(R.layout.activity_maintab, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintabBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.bottomTabLayout;
      QFBottomTabLayout bottomTabLayout = rootView.findViewById(id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.fl_maintab;
      WindowInsertFrameLayout flMaintab = rootView.findViewById(id);
      if (flMaintab == null) {
        break missingId;
      }

      id = R.id.iv_launcher;
      RoundedImageView ivLauncher = rootView.findViewById(id);
      if (ivLauncher == null) {
        break missingId;
      }

      id = R.id.rl_guide_login;
      RelativeLayout rlGuideLogin = rootView.findViewById(id);
      if (rlGuideLogin == null) {
        break missingId;
      }

      // Not looked up by id, so it can never trigger the missing-view exception. The cast assumes
      // the root is a RelativeLayout and throws ClassCastException otherwise, before tv_guide_text
      // is even checked.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_guide_text;
      TextView tvGuideText = rootView.findViewById(id);
      if (tvGuideText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast a second time here and passed both as rootView and, through rlMain, as a
      // field.
      return new ActivityMaintabBinding((RelativeLayout) rootView, bottomTabLayout, flMaintab,
          ivLauncher, rlGuideLogin, rlMain, tvGuideText, tvLogin, viewLine);
    }
    // Example: if view_line is the only missing child, id holds R.id.view_line and the message
    // ends in id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
