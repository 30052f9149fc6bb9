/*
 * Binds the activity_group_members layout to typed fields. The layout has a toolbar, a search bar
 * with an input field, cancel and search icon, a swipe-refresh container, and two RecyclerViews.
 * inflate produces the root and bind validates it. bind checks twelve child IDs one after another
 * and only constructs the binding once all are found; otherwise it throws a NullPointerException
 * carrying the name of the first absent ID. The cast root doubles as groupMembersLayout.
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

public final class ActivityGroupMembersBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root for this field and for groupMembersLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editContactsName;

  @NonNull
  public final LinearLayout groupMembersLayout;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView imvFinish;

  /**
   * Despite its name, this is a RecyclerView. It is looked up under R.id.listview and is a
   * separate view from recyclerView, which uses R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final LinearLayout llSearchContacts;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Typed LinearLayout because bind looks it up into a LinearLayout variable. The same rule holds
   * for llSearchContacts, while rlSearch is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlSearchbar;

  /**
   * Stored as a SwipeRefreshLayout. Any pull-to-refresh handling is wired by whoever holds this
   * binding.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvName;

  private ActivityGroupMembersBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText editContactsName, @NonNull LinearLayout groupMembersLayout,
      @NonNull ImageView iconSearch, @NonNull ImageView imvFinish, @NonNull RecyclerView listview,
      @NonNull LinearLayout llSearchContacts, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearch, @NonNull LinearLayout rlSearchbar,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull Toolbar toolBar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editContactsName = editContactsName;
    this.groupMembersLayout = groupMembersLayout;
    this.iconSearch = iconSearch;
    this.imvFinish = imvFinish;
    this.listview = listview;
    this.llSearchContacts = llSearchContacts;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.rlSearchbar = rlSearchbar;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolBar = toolBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form used when no container is known. It is equivalent to passing a null
    // parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is deferred to addView below, so
    // the returned root is always the layout's own root view.
    View root = inflater.inflate(R.layout.activity_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMembersBinding bind(@NonNull View rootView) {
    int id;
    // The block acts as an early exit. Each null check breaks out with id set to the failing
    // lookup, and the return at the end of the block runs only when every lookup succeeded.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit_contacts_name;
      EditText editContactsName = rootView.findViewById(id);
      if (editContactsName == null) {
        break missingId;
      }

      // The cast sits after two lookups. So a root with cancel missing reports R.id.cancel before
      // the root type is ever checked.
      LinearLayout groupMembersLayout = (LinearLayout) rootView;

      id = R.id.icon_search;
      ImageView iconSearch = rootView.findViewById(id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.imv_finish;
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_search_contacts;
      LinearLayout llSearchContacts = rootView.findViewById(id);
      if (llSearchContacts == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_searchbar;
      LinearLayout rlSearchbar = rootView.findViewById(id);
      if (rlSearchbar == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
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

      // The constructor receives rootView cast again and groupMembersLayout, giving two references
      // to the same view.
      return new ActivityGroupMembersBinding((LinearLayout) rootView, cancel, editContactsName,
          groupMembersLayout, iconSearch, imvFinish, listview, llSearchContacts, recyclerView,
          rlSearch, rlSearchbar, swiperefreshlayout, toolBar, tvName);
    }
    // Example: if swiperefreshlayout is absent, the first nine lookups pass, id is
    // R.id.swiperefreshlayout, and the message ends in id/swiperefreshlayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
