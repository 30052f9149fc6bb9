/*
 * Binds the views of the activity_search_city layout to typed fields, so callers reach them
 * without repeated findViewById calls. A caller either goes through an inflate overload, which
 * ends in bind, or passes an already inflated root straight to bind. bind looks up each required
 * child by id and builds the instance only when every lookup succeeds; otherwise it throws before
 * any object exists. All fields are final references taken at bind time, so they point at the
 * views that existed when the tree was bound.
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
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivitySearchCityBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as activitySearchCity, because both come from the
   * root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, cast rather than found by id, so bind does no null check for it.
   */
  @NonNull
  public final LinearLayout activitySearchCity;

  @NonNull
  public final EditText etInputCity;

  @NonNull
  public final ImageView imvSearchIcon;

  @NonNull
  public final RelativeLayout relSearchTopic;

  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCancel;

  private ActivitySearchCityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySearchCity, @NonNull EditText etInputCity,
      @NonNull ImageView imvSearchIcon, @NonNull RelativeLayout relSearchTopic,
      @NonNull RecyclerView rvCity, @NonNull RecyclerView rvContent, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.activitySearchCity = activitySearchCity;
    this.etInputCity = etInputCity;
    this.imvSearchIcon = imvSearchIcon;
    this.relSearchTopic = relSearchTopic;
    this.rvCity = rvCity;
    this.rvContent = rvContent;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attaching, so the inflated root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout's own root rather than the parent,
    // which is what bind needs; the parent still supplies layout params. If attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the exception below names the first missing view in lookup order.
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout, and does so before any id is
      // checked.
      LinearLayout activitySearchCity = (LinearLayout) rootView;

      id = R.id.et_input_city;
      EditText etInputCity = rootView.findViewById(id);
      if (etInputCity == null) {
        break missingId;
      }

      id = R.id.imv_search_icon;
      ImageView imvSearchIcon = rootView.findViewById(id);
      if (imvSearchIcon == null) {
        break missingId;
      }

      id = R.id.rel_search_topic;
      RelativeLayout relSearchTopic = rootView.findViewById(id);
      if (relSearchTopic == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView rvCity = rootView.findViewById(id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivitySearchCityBinding((LinearLayout) rootView, activitySearchCity, etInputCity,
          imvSearchIcon, relSearchTopic, rvCity, rvContent, tvCancel);
    }
    // getResourceName yields package:type/entry, so a missing tv_cancel gives a message ending in
    // "id/tv_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
