/*
 * Holds typed references to the activity_pick_at_user layout: a finish image, an IndexableListView
 * inside a SwipeRefreshLayout, a Toolbar and a name text, all under a LinearLayout root. Both
 * inflate methods route to bind, which also accepts a tree inflated elsewhere. bind looks up five
 * ids in a fixed order and throws a NullPointerException naming the first one that is absent. It
 * constructs the binding only when every lookup succeeds, and the fields never change after
 * construction.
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
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.IndexableListView;

public final class ActivityPickAtUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvFinish;

  /**
   * The layout's view with id listView must be an IndexableListView or a subclass of it, since the
   * typed lookup result is cast on assignment.
   */
  @NonNull
  public final IndexableListView listView;

  /**
   * Not found by id; bind sets it to the root cast to LinearLayout, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout pickAtUserLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvName;

  private ActivityPickAtUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvFinish,
      @NonNull IndexableListView listView, @NonNull LinearLayout pickAtUserLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvFinish = imvFinish;
    this.listView = listView;
    this.pickAtUserLayout = pickAtUserLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickAtUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickAtUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the layout's root. With
    // attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_pick_at_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickAtUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup returning null breaks here with id still holding that id. For example, if
    // imv_finish and listView are found but swipeRefreshLayout is not, the exception names
    // swipeRefreshLayout.
    missingId: {
      id = R.id.imv_finish;
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.listView;
      IndexableListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout pickAtUserLayout = (LinearLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityPickAtUserBinding((LinearLayout) rootView, imvFinish, listView,
          pickAtUserLayout, swipeRefreshLayout, toolBar, tvName);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
