/*
 * Binds the fragment_chat_contacts layout, a LinearLayout root holding a search row, an
 * IndexableRecyclerView, a RecyclerView and a SwipeRefreshLayout. Both inflate overloads end in
 * bind, which resolves nine children by ID in a fixed order. If any one of them is missing, bind
 * throws an exception naming it. The root is exposed twice, through getRoot and through the
 * llContainer field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.IndexableRecyclerView;

public final class FragmentChatContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editContactsName;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final IndexableRecyclerView listview;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llSearchContacts;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Typed as LinearLayout, unlike rlSearch, which is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlSearchbar;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private FragmentChatContactsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText editContactsName, @NonNull ImageView iconSearch,
      @NonNull IndexableRecyclerView listview, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llSearchContacts, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearch, @NonNull LinearLayout rlSearchbar,
      @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editContactsName = editContactsName;
    this.iconSearch = iconSearch;
    this.listview = listview;
    this.llContainer = llContainer;
    this.llSearchContacts = llSearchContacts;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.rlSearchbar = rlSearchbar;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the view is attached by the addView below
    // when attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the ID that failed. For example, if icon_search is absent, the
    // lookups stop after cancel and edit_contacts_name succeed, and the exception names
    // icon_search.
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

      id = R.id.listview;
      IndexableRecyclerView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      // llContainer is the root itself, so it has no lookup or null check and is the same object
      // getRoot returns; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_search_contacts;
      LinearLayout llSearchContacts = rootView.findViewById(id);
      if (llSearchContacts == null) {
        break missingId;
      }

      // recyclerView is a plain RecyclerView distinct from listview; both IDs must be present for
      // bind to succeed.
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

      // Reached only when all nine lookups have returned non-null views.
      return new FragmentChatContactsBinding((LinearLayout) rootView, cancel, editContactsName,
          iconSearch, listview, llContainer, llSearchContacts, recyclerView, rlSearch, rlSearchbar,
          swiperefreshlayout);
    }
    // getResourceName gives the full name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
