/*
 * Binds the views of the chat contacts layout, activity_chat_contacts, into public final fields.
 * inflate builds the layout and hands its root to bind. bind looks up each required view by id and
 * throws on the first id it cannot find. The root must be a LinearLayout and doubles as
 * chatcontactsLayout.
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
import com.calbeza.forum.wedgit.IndexableRecyclerView;
import com.calbeza.forum.wedgit.SearchRecyclerView;

public final class ActivityChatContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatcontactsLayout;

  @NonNull
  public final IndexableRecyclerView recyclerView;

  @NonNull
  public final SearchRecyclerView recyclerViewSearch;

  @NonNull
  public final ImageView rlFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityChatContactsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatcontactsLayout, @NonNull IndexableRecyclerView recyclerView,
      @NonNull SearchRecyclerView recyclerViewSearch, @NonNull ImageView rlFinish,
      @NonNull Toolbar toolBar, @NonNull TextView tvRightTitle, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.chatcontactsLayout = chatcontactsLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.tvRightTitle = tvRightTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityChatContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, and bind needs that root.
    // The parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_chat_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast first, before any id is set. If it is not a LinearLayout, this throws
      // ClassCastException and no lookups run.
      LinearLayout chatcontactsLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      // The field's declared type must match the view's class, because findViewById's result is
      // cast on assignment. A view of a different class under this id throws ClassCastException.
      IndexableRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_search;
      SearchRecyclerView recyclerViewSearch = rootView.findViewById(id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      ImageView rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as chatcontactsLayout, so both fields
      // hold the same view.
      return new ActivityChatContactsBinding((LinearLayout) rootView, chatcontactsLayout,
          recyclerView, recyclerViewSearch, rlFinish, toolBar, tvRightTitle, tvToolbarTitle);
    }
    // This runs only after a break, so id names the first view, in lookup order, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
