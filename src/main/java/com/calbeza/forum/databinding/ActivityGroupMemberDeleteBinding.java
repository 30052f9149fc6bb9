/*
 * Binds the activity_group_member_delete layout, an IndexableListView under a toolbar with close
 * and action views, to typed fields. Either inflate overload funnels into bind. bind resolves five
 * children by ID, or throws naming the missing one, and stores the root both privately and as
 * groupMemberDeleteLayout.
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

public final class ActivityGroupMemberDeleteBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same instance as groupMemberDeleteLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupMemberDeleteLayout;

  @NonNull
  public final ImageView imvFinish;

  @NonNull
  public final IndexableListView listview;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  private ActivityGroupMemberDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupMemberDeleteLayout, @NonNull ImageView imvFinish,
      @NonNull IndexableListView listview, @NonNull Toolbar toolBar, @NonNull TextView tvAdd,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.groupMemberDeleteLayout = groupMemberDeleteLayout;
    this.imvFinish = imvFinish;
    this.listview = listview;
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
  public static ActivityGroupMemberDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. addView only runs when attachToParent is true, and in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_group_member_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberDeleteBinding bind(@NonNull View rootView) {
    // This cast happens outside the labeled block, so a ClassCastException bypasses the missing-ID
    // message entirely.
    LinearLayout groupMemberDeleteLayout = (LinearLayout) rootView;

    int id;
    // Example: if imv_finish is found but listview is not, id equals R.id.listview when the break
    // leaves the block, and the remaining three lookups are skipped.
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

      return new ActivityGroupMemberDeleteBinding((LinearLayout) rootView,
          groupMemberDeleteLayout, imvFinish, listview, toolBar, tvAdd, tvName);
    }
    // Converts the remembered ID into its resource name, so the exception text names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
