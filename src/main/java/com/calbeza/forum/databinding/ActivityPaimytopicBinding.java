/*
 * Binds the activity_paimytopic layout, which holds a RecyclerView inside a
 * SwipeRefreshLayout-based screen. Both inflate overloads end in bind, which finds each required
 * child by ID beneath the LinearLayout root and passes them to the private constructor. A missing
 * ID stops bind at the first failure and throws a NullPointerException naming it, so every field
 * of a returned binding is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityPaimytopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken directly from the root rather than found by ID.
   */
  @NonNull
  public final LinearLayout paimytopicLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * Private and called only from bind, which has already rejected missing views, so the references
   * are stored unchecked.
   */
  private ActivityPaimytopicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paimytopicLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlFinish, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.paimytopicLayout = paimytopicLayout;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no container layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityPaimytopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaimytopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachment off so root is the layout's own root view; the inflater would return the
    // parent instead if asked to attach. A null parent with attachToParent true fails at the
    // addView call.
    View root = inflater.inflate(R.layout.activity_paimytopic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaimytopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting throws ClassCastException if the view passed in is not a LinearLayout. This step
      // does no lookup and cannot break to the error path.
      LinearLayout paimytopicLayout = (LinearLayout) rootView;

      // Checks go recyclerView, rl_finish, swiperefreshlayout, toolbar, tv_name. id is updated
      // before each lookup so the error message names whichever one failed.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root fills both rootView and
      // paimytopicLayout.
      return new ActivityPaimytopicBinding((LinearLayout) rootView, paimytopicLayout, recyclerView,
          rlFinish, swiperefreshlayout, toolbar, tvName);
    }
    // Only the first missing ID is named. If swiperefreshlayout and tv_name are both absent, the
    // message reports swiperefreshlayout, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
