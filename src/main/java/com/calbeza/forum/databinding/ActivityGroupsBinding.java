/*
 * Wraps the activity_groups layout in an object that exposes thirteen of its views, plus the root,
 * as typed final fields. Callers either inflate the layout through inflate, which hands the new
 * tree to bind, or pass a tree they already hold straight to bind. bind looks up each child id
 * under the root and either builds the binding or throws an exception that names the first id it
 * could not find. The private constructor sets every field once and nothing changes them later, so
 * a binding stays tied to the single view tree it was built from.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ActivityGroupsBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that class; getRoot is
   * the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * Holds the same object as rootView: bind assigns the root itself here rather than searching for
   * it, so this field is never the one reported missing.
   */
  @NonNull
  public final LinearLayout groupsLayout;

  @NonNull
  public final ImageView imvClear;

  @NonNull
  public final ImageView imvSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchGroup;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityGroupsBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout groupsLayout, @NonNull ImageView imvClear, @NonNull ImageView imvSearch,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relTop,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSearchGroup,
      @NonNull RecyclerView searchRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvSearch, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.groupsLayout = groupsLayout;
    this.imvClear = imvClear;
    this.imvSearch = imvSearch;
    this.recyclerView = recyclerView;
    this.relTop = relTop;
    this.rlSearch = rlSearch;
    this.rlSearchGroup = rlSearchGroup;
    this.searchRecyclerView = searchRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent still lets the inflater build layout params that suit it.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_groups, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent in that case throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, which skips the return and falls through to the exception. Lookups run in
    // alphabetical order of field name, so when several views are absent the first in that order
    // is reported. For example, with imv_clear and tv_search both gone, id ends as R.id.imv_clear.
    missingId: {
      id = R.id.et_search;
      // findViewById searches the root and its descendants. If the view under this id is not an
      // EditText, the assignment throws ClassCastException instead of reaching the break.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // No lookup happens here: the root must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      LinearLayout groupsLayout = (LinearLayout) rootView;

      id = R.id.imv_clear;
      ImageView imvClear = rootView.findViewById(id);
      if (imvClear == null) {
        break missingId;
      }

      id = R.id.imv_search;
      ImageView imvSearch = rootView.findViewById(id);
      if (imvSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = rootView.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_group;
      RelativeLayout rlSearchGroup = rootView.findViewById(id);
      if (rlSearchGroup == null) {
        break missingId;
      }

      id = R.id.search_recyclerView;
      RecyclerView searchRecyclerView = rootView.findViewById(id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root is cast again and also passed as
      // groupsLayout, so both fields refer to the same view.
      return new ActivityGroupsBinding((LinearLayout) rootView, etSearch, groupsLayout, imvClear,
          imvSearch, recyclerView, relTop, rlSearch, rlSearchGroup, searchRecyclerView,
          swipeRefreshLayout, toolbar, tvSearch, tvToolbarTitle);
    }
    // Reached only through a break, so id is the first id in lookup order that was not found;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
