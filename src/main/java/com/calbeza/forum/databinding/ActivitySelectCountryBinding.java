/*
 * Binds the views of the activity_select_country layout to typed public fields. The inflate
 * overloads inflate that layout and pass the root to bind, and bind also accepts a root inflated
 * elsewhere. bind checks eleven required child ids in declaration order and casts the root once
 * for the selectCountryLayout field. The first null lookup ends binding with a
 * NullPointerException naming that id, so an instance exists only when every view was found.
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

public final class ActivitySelectCountryBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as selectCountryLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editCountryName;

  @NonNull
  public final ImageView iconSearch;

  /**
   * Typed as the project class IndexableListView; since findViewById is generic, a view with this
   * id of another type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final IndexableListView ilvContent;

  @NonNull
  public final LinearLayout llSearchCountry;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * The layout element with id rl_searchbar must be a LinearLayout to match this declared type,
   * otherwise bind fails at the assignment.
   */
  @NonNull
  public final LinearLayout rlSearchbar;

  /**
   * Filled by casting the root in bind, not by an id lookup, so no missing-id check covers it.
   */
  @NonNull
  public final LinearLayout selectCountryLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySelectCountryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBack, @NonNull TextView cancel, @NonNull EditText editCountryName,
      @NonNull ImageView iconSearch, @NonNull IndexableListView ilvContent,
      @NonNull LinearLayout llSearchCountry, @NonNull TextView paiParticipateTitle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearch,
      @NonNull LinearLayout rlSearchbar, @NonNull LinearLayout selectCountryLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cancel = cancel;
    this.editCountryName = editCountryName;
    this.iconSearch = iconSearch;
    this.ilvContent = ilvContent;
    this.llSearchCountry = llSearchCountry;
    this.paiParticipateTitle = paiParticipateTitle;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.rlSearchbar = rlSearchbar;
    this.selectCountryLayout = selectCountryLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must attach the returned root, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout's root rather than the parent; when
    // attachToParent is true the parent is added to manually and must be non-null.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves the labeled block with id set to the id just tried, which the
    // code after the block turns into the error message.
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

      id = R.id.edit_country_name;
      EditText editCountryName = rootView.findViewById(id);
      if (editCountryName == null) {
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

      id = R.id.ll_search_country;
      LinearLayout llSearchCountry = rootView.findViewById(id);
      if (llSearchCountry == null) {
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

      // Placed between lookups but has no id, so it cannot break out; a root that is not a
      // LinearLayout throws ClassCastException here once btn_back through rl_searchbar have all
      // been found.
      LinearLayout selectCountryLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySelectCountryBinding((LinearLayout) rootView, btnBack, cancel,
          editCountryName, iconSearch, ilvContent, llSearchCountry, paiParticipateTitle,
          recyclerView, rlSearch, rlSearchbar, selectCountryLayout, toolbar);
    }
    // getResourceName gives package:type/entry, so a missing edit_country_name yields a message
    // ending in "id/edit_country_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
