/*
 * Binds one instance of the activity_black_list layout to final fields for its root and four
 * required child views. The inflate overloads build the tree and pass it to bind, which finds each
 * child by ID and only then calls the private constructor. The first child not found ends binding
 * with a NullPointerException naming its resource.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView: bind casts the same root object into both fields.
   */
  @NonNull
  public final LinearLayout blackListLayout;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBlackListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blackListLayout, @NonNull RelativeLayout btnBack,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blackListLayout = blackListLayout;
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params for the root, and attaching is done by hand after
   * inflation. With attachToParent true, a null parent fails at addView.
   */
  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block, so a root of another type throws ClassCastException
    // rather than the missing-view error.
    LinearLayout blackListLayout = (LinearLayout) rootView;

    int id;
    // Four lookups run in fixed order, and the first null breaks out with id still set to that
    // view's ID. For example, a layout lacking swiperefreshlayout fails after btn_back and
    // recyclerView were found, and toolbar is never searched.
    missingId: {
      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBlackListBinding((LinearLayout) rootView, blackListLayout, btnBack,
          recyclerView, swiperefreshlayout, toolbar);
    }
    // Resolves the stored id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
