/*
 * Binds the views of the activity_select_contacts layout to typed public fields. The inflate
 * overloads inflate the layout and hand its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up eleven required children by id in a fixed order and casts the
 * root for the twelfth field. A missing child stops binding with a NullPointerException that names
 * the missing id, so a caller never gets a partly filled instance.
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
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.IndexableListView;

public final class ActivitySelectContactsBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as selectContactsLayou.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView iconSearch;

  /**
   * findViewById is generic, so the cast to this project type happens at the assignment in bind; a
   * view with this id but another type throws ClassCastException there, not a null check.
   */
  @NonNull
  public final IndexableListView ilvContent;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Declared as a LinearLayout, so the layout element with id rl_searchbar must be one, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSearchbar;

  /**
   * Not looked up by id: bind fills it by casting the root, so it cannot trigger the missing-view
   * exception.
   */
  @NonNull
  public final LinearLayout selectContactsLayou;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySelectContactsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull TextView cancel, @NonNull EditText etSearchContent,
      @NonNull ImageView iconSearch, @NonNull IndexableListView ilvContent,
      @NonNull LinearLayout llSearch, @NonNull TextView paiParticipateTitle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearch,
      @NonNull LinearLayout rlSearchbar, @NonNull LinearLayout selectContactsLayou,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cancel = cancel;
    this.etSearchContent = etSearchContent;
    this.iconSearch = iconSearch;
    this.ilvContent = ilvContent;
    this.llSearch = llSearch;
    this.paiParticipateTitle = paiParticipateTitle;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.rlSearchbar = rlSearchbar;
    this.selectContactsLayou = selectContactsLayou;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with a null parent and attachToParent false; the caller attaches
    // the root itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of the parent; attaching is
    // done by addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContactsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and read after the block, so when for instance
    // et_search_content is missing, the message names that id even if later ones are missing too.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_search_content;
      EditText etSearchContent = rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = rootView.findViewById(id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.ilv_content;
      IndexableListView ilvContent = rootView.findViewById(id);
      if (ilvContent == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = rootView.findViewById(id);
      if (paiParticipateTitle == null) {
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

      // The root cast sits between lookups; it needs no id and cannot break out, but a root that
      // is not a LinearLayout throws ClassCastException here only after the first ten lookups
      // succeed.
      LinearLayout selectContactsLayou = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySelectContactsBinding((LinearLayout) rootView, btnBack, cancel,
          etSearchContent, iconSearch, ilvContent, llSearch, paiParticipateTitle, recyclerView,
          rlSearch, rlSearchbar, selectContactsLayou, toolbar);
    }
    // Only reached through a break, so id is always one of the ids that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
