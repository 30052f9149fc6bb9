/*
 * Binds the activity_group_member_add layout, which holds an IndexableListView and a
 * SearchRecyclerView under a toolbar, to typed fields. inflate creates the tree and passes its
 * root to bind. bind casts the root, finds six children in a fixed order, and builds the binding,
 * or throws a NullPointerException that names the first child not found.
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
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.IndexableListView;
import com.calbeza.forum.wedgit.SearchRecyclerView;

public final class ActivityGroupMemberAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupMemberAddLayout;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final IndexableListView listview;

  @NonNull
  public final SearchRecyclerView rvSearch;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  private ActivityGroupMemberAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupMemberAddLayout, @NonNull ImageView imvFinish,
      @NonNull IndexableListView listview, @NonNull SearchRecyclerView rvSearch,
      @NonNull Toolbar toolBar, @NonNull TextView tvAdd, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.groupMemberAddLayout = groupMemberAddLayout;
    this.imvFinish = imvFinish;
    this.listview = listview;
    this.rvSearch = rvSearch;
    this.toolBar = toolBar;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's LayoutParams apply while still
    // returning the layout root instead of parent. addView then attaches the root only when the
    // caller asks.
    View root = inflater.inflate(R.layout.activity_group_member_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberAddBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing-ID check.
    LinearLayout groupMemberAddLayout = (LinearLayout) rootView;

    int id;
    // Lookups follow declaration order and stop at the first null. If both tv_add and tv_name are
    // absent, only tv_add is reported.
    missingId: {
      id = R.id.imv_finish;
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.listview;
      IndexableListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.rv_search;
      SearchRecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityGroupMemberAddBinding((LinearLayout) rootView, groupMemberAddLayout,
          imvFinish, listview, rvSearch, toolBar, tvAdd, tvName);
    }
    // id still holds the last value assigned, which is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
