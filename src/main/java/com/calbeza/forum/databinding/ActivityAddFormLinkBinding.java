/*
 * Binds the add-form-link layout, exposing two EditText inputs, a search-bar container of type
 * RRelativeLayout and three text views. inflate creates R.layout.activity_add_form_link and
 * delegates to bind. bind finds the six children in order and builds the instance only when none
 * is missing. The first absent id ends the search and is reported in a NullPointerException.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

public final class ActivityAddFormLinkBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to LinearLayout only after all six
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescribeContent;

  @NonNull
  public final EditText etMyAddress;

  /**
   * The view with id rl_search_bar is cast to the qfui RRelativeLayout type on assignment, so the
   * layout must declare that class there.
   */
  @NonNull
  public final RRelativeLayout rlSearchBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvToMyArticle;

  private ActivityAddFormLinkBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescribeContent, @NonNull EditText etMyAddress,
      @NonNull RRelativeLayout rlSearchBar, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete, @NonNull TextView tvToMyArticle) {
    this.rootView = rootView;
    this.etDescribeContent = etDescribeContent;
    this.etMyAddress = etMyAddress;
    this.rlSearchBar = rlSearchBar;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvToMyArticle = tvToMyArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFormLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, with no container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFormLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false gives the root layout params without adding
    // it. The addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_add_form_link, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFormLinkBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so a break leaves the failing id in place.
    int id;
    missingId: {
      // If et_my_address is absent, et_describe_content resolves, id becomes R.id.et_my_address,
      // the null check breaks, and the message names et_my_address.
      id = R.id.et_describe_content;
      EditText etDescribeContent = rootView.findViewById(id);
      if (etDescribeContent == null) {
        break missingId;
      }

      id = R.id.et_my_address;
      EditText etMyAddress = rootView.findViewById(id);
      if (etMyAddress == null) {
        break missingId;
      }

      id = R.id.rl_search_bar;
      RRelativeLayout rlSearchBar = rootView.findViewById(id);
      if (rlSearchBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_to_my_article;
      TextView tvToMyArticle = rootView.findViewById(id);
      if (tvToMyArticle == null) {
        break missingId;
      }

      // Only here is rootView cast to LinearLayout, after every child has been found.
      return new ActivityAddFormLinkBinding((LinearLayout) rootView, etDescribeContent, etMyAddress,
          rlSearchBar, tvCancel, tvComplete, tvToMyArticle);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
