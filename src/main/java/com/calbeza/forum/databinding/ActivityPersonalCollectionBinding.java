/*
 * Holds typed references to the views of the activity_personal_collection layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated tree straight to bind.
 * bind looks up each child by id in a fixed order. It throws a NullPointerException naming the
 * first id it cannot find; otherwise it passes every view to the private constructor, whose final
 * fields never change afterward. The layout's root must be a LinearLayout, because bind casts it
 * to one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class ActivityPersonalCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout collRl;

  @NonNull
  public final SwipeRefreshLayout collSwiperefreshlayout;

  @NonNull
  public final TextView collTitle;

  @NonNull
  public final SwipeMenuRecyclerView listView;

  @NonNull
  public final LinearLayout personalCollectionLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  private ActivityPersonalCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout collRl, @NonNull SwipeRefreshLayout collSwiperefreshlayout,
      @NonNull TextView collTitle, @NonNull SwipeMenuRecyclerView listView,
      @NonNull LinearLayout personalCollectionLayout, @NonNull RelativeLayout rlFinish) {
    this.rootView = rootView;
    this.collRl = collRl;
    this.collSwiperefreshlayout = collSwiperefreshlayout;
    this.collTitle = collTitle;
    this.listView = listView;
    this.personalCollectionLayout = personalCollectionLayout;
    this.rlFinish = rlFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent-supplied layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent.
    // Attaching happens just below, which means attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_personal_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, leaving id set to that
    // lookup's id. For example, if coll_rl and coll_swiperefreshlayout are found but coll_title is
    // not, the exception below names coll_title.
    missingId: {
      id = R.id.coll_rl;
      RelativeLayout collRl = rootView.findViewById(id);
      if (collRl == null) {
        break missingId;
      }

      id = R.id.coll_swiperefreshlayout;
      SwipeRefreshLayout collSwiperefreshlayout = rootView.findViewById(id);
      if (collSwiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.coll_title;
      TextView collTitle = rootView.findViewById(id);
      if (collTitle == null) {
        break missingId;
      }

      id = R.id.listView;
      SwipeMenuRecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // Needs no lookup, since this view is the root itself; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      LinearLayout personalCollectionLayout = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      return new ActivityPersonalCollectionBinding((LinearLayout) rootView, collRl,
          collSwiperefreshlayout, collTitle, listView, personalCollectionLayout, rlFinish);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
