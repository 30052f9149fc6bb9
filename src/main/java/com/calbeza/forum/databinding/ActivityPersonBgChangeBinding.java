/*
 * Holds typed references to the views of the activity_person_bg_change layout: its root
 * LinearLayout plus an app bar, a toolbar, a title TextView, two RelativeLayouts and a ViewPager.
 * Either inflate method builds the tree and passes it to bind, or a caller hands an existing tree
 * to bind directly. bind resolves every field before the private constructor runs, so a returned
 * instance never holds a null field; a missing view raises an exception instead.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.calbeza.forum.R;

public final class ActivityPersonBgChangeBinding implements ViewBinding {
  /**
   * Same object as personBgChangeLayout; bind fills both from the one root view, and getRoot is
   * the only way out for this private copy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout personBgChangeLayout;

  @NonNull
  public final RelativeLayout rlChange;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  private ActivityPersonBgChangeBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout personBgChangeLayout,
      @NonNull RelativeLayout rlChange, @NonNull RelativeLayout rlFinish, @NonNull Toolbar toolBar,
      @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.personBgChangeLayout = personBgChangeLayout;
    this.rlChange = rlChange;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonBgChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root gets no layout params from a container and is not
    // attached anywhere; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBgChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params.
    // Attaching happens below through addView, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_person_bg_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBgChangeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // The generic findViewById result is cast on assignment, so a view with this ID but a class
      // other than AppBarLayout throws ClassCastException rather than the missing-view error.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast. A root that is not a LinearLayout fails here with
      // ClassCastException, but only after app_bar_layout has been found.
      LinearLayout personBgChangeLayout = (LinearLayout) rootView;

      id = R.id.rl_change;
      RelativeLayout rlChange = rootView.findViewById(id);
      if (rlChange == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityPersonBgChangeBinding((LinearLayout) rootView, appBarLayout,
          personBgChangeLayout, rlChange, rlFinish, toolBar, tvTitle, viewpager);
    }
    // Reached only by a break, with id still holding the ID that failed. For example, if rl_finish
    // is absent, the message ends with that ID's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
