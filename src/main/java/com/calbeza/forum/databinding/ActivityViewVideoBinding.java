/*
 * Binds the activity_view_video layout, whose root must be a RelativeLayout, into typed non-null
 * fields. These cover a toolbar, a commit button, several text views, two RelativeLayouts and a
 * FixedViewPager. inflate inflates the layout detached, optionally adds it to a parent, then
 * delegates to bind. bind resolves ten ids in a fixed order and either returns the binding or
 * throws a NullPointerException naming the first id not found. viewvideoLayout is the root itself,
 * the same object getRoot returns.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.FixedViewPager;

public final class ActivityViewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditRight;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvReasonDetail;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final FixedViewPager viewPager;

  /**
   * Not a looked-up child: bind fills it with the root view, so its type must match the layout's
   * root type.
   */
  @NonNull
  public final RelativeLayout viewvideoLayout;

  private ActivityViewVideoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCommit,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlFinish, @NonNull Toolbar toolbar,
      @NonNull TextView tvEdit, @NonNull TextView tvEditRight, @NonNull TextView tvPosition,
      @NonNull TextView tvReasonDetail, @NonNull TextView tvReasonTitle,
      @NonNull FixedViewPager viewPager, @NonNull RelativeLayout viewvideoLayout) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.rlBottom = rlBottom;
    this.rlFinish = rlFinish;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
    this.tvEditRight = tvEditRight;
    this.tvPosition = tvPosition;
    this.tvReasonDetail = tvReasonDetail;
    this.tvReasonTitle = tvReasonTitle;
    this.viewPager = viewPager;
    this.viewvideoLayout = viewvideoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, goes to bind. Attaching is a
    // separate addView step that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these ids may sit at any depth
      // in the layout; only presence is checked.
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_right;
      TextView tvEditRight = rootView.findViewById(id);
      if (tvEditRight == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_reason_detail;
      TextView tvReasonDetail = rootView.findViewById(id);
      if (tvReasonDetail == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView tvReasonTitle = rootView.findViewById(id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The lookup is typed by assignment, so a view with this id that is not a FixedViewPager
      // fails with ClassCastException rather than being reported as missing.
      FixedViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Cast only after all ten lookups, so any missing child is reported before a wrong root type
      // would throw.
      RelativeLayout viewvideoLayout = (RelativeLayout) rootView;

      // Reached only once all ten lookups found a view; the constructor just stores the
      // references.
      return new ActivityViewVideoBinding((RelativeLayout) rootView, btnCommit, rlBottom, rlFinish,
          toolbar, tvEdit, tvEditRight, tvPosition, tvReasonDetail, tvReasonTitle, viewPager,
          viewvideoLayout);
    }
    // Example: with tv_position and viewPager both absent, the first seven checks pass, id stops
    // at R.id.tv_position, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
