/*
 * Binds the forum_searchbar tree, a LinearLayout root holding a back icon, a search icon, an edit
 * field inside a RelativeLayout, a cancel icon and a search label, to typed final fields. The
 * inflate overloads create the tree and pass its root to bind. bind resolves the children in a
 * fixed order and returns a complete binding, or throws with the resource name of the first
 * missing ID. llContent and getRoot return the same root LinearLayout.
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

public final class ForumSearchbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlContentEdit;

  @NonNull
  public final TextView search;

  private ForumSearchbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull EditText edit, @NonNull ImageView imgSearch, @NonNull ImageView ivSearchBack,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlContentEdit,
      @NonNull TextView search) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.edit = edit;
    this.imgSearch = imgSearch;
    this.ivSearchBack = ivSearchBack;
    this.llContent = llContent;
    this.rlContentEdit = rlContentEdit;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumSearchbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumSearchbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives params matched to the parent while still returning
    // the layout's own root to bind.
    View root = inflater.inflate(R.layout.forum_searchbar, parent, false);
    // The caller must supply a non-null parent when asking to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumSearchbarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves the failing ID there for
    // the exception message below.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = (ImageView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit;
      // findViewById searches the root and its descendants, and a view with this ID that is not an
      // EditText throws ClassCastException rather than taking the missing-ID path.
      EditText edit = (EditText) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = (ImageView) rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = (ImageView) rootView.findViewById(id);
      if (ivSearchBack == null) {
        break missingId;
      }

      // The root is reused as llContent, so it has no null check; a root that is not a
      // LinearLayout fails here.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rl_content_edit;
      RelativeLayout rlContentEdit = (RelativeLayout) rootView.findViewById(id);
      if (rlContentEdit == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = (TextView) rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      return new ForumSearchbarBinding((LinearLayout) rootView, cancel, edit, imgSearch,
          ivSearchBack, llContent, rlContentEdit, search);
    }
    // Runs only after a break and turns the stored ID into its full resource name, such as
    // package:id/rl_content_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
