/*
 * Gives typed access to the views of the fragment_dang_zhi_bu_list layout. Both inflate methods
 * build the view tree from that layout and pass its root to bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind looks up eight child views by id in a fixed order
 * and throws on the first one that is absent. Otherwise it hands them, with the root, to the
 * private constructor. Once built, every field is final and non-null, and getRoot returns the root
 * as a LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class FragmentDangZhiBuListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as the public rootView field, since bind fills
   * both from the one view it is given.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editContactsName;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final PullRefreshRecycleView recyclerView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlRealSearch;

  @NonNull
  public final RelativeLayout rlSearchBar;

  @NonNull
  public final LinearLayout rootView;

  private FragmentDangZhiBuListBinding(@NonNull LinearLayout rootLayout, @NonNull TextView cancel,
      @NonNull EditText editContactsName, @NonNull ImageView iconSearch,
      @NonNull MainTabBar mainTabBar, @NonNull PullRefreshRecycleView recyclerView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlRealSearch,
      @NonNull RelativeLayout rlSearchBar, @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.cancel = cancel;
    this.editContactsName = editContactsName;
    this.iconSearch = iconSearch;
    this.mainTabBar = mainTabBar;
    this.recyclerView = recyclerView;
    this.rlBack = rlBack;
    this.rlRealSearch = rlRealSearch;
    this.rlSearchBar = rlSearchBar;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDangZhiBuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDangZhiBuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent
    // still supplies layout params. Because attaching is done by hand below, parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dang_zhi_bu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDangZhiBuListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just searched, so the
    // throw below names the first missing view. For example, if cancel is found but
    // edit_contacts_name is not, the message is built from R.id.edit_contacts_name and the later
    // ids are never looked up.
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

      id = R.id.icon_search;
      ImageView iconSearch = rootView.findViewById(id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      PullRefreshRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_real_search;
      RelativeLayout rlRealSearch = rootView.findViewById(id);
      if (rlRealSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_bar;
      RelativeLayout rlSearchBar = rootView.findViewById(id);
      if (rlSearchBar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other type fails here with a
      // ClassCastException instead of the missing-view message.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new FragmentDangZhiBuListBinding((LinearLayout) rootView, cancel, editContactsName,
          iconSearch, mainTabBar, recyclerView, rlBack, rlRealSearch, rlSearchBar, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
