/*
 * Binds the item_topsearch_recommend layout to typed references: a LinearLayout root holding a
 * FlowTagLayout and a title TextView. Both inflate overloads lead into bind, which looks up each
 * child by id. Callers get either a fully populated holder or an exception naming the first id
 * that was not found, never a holder with null fields.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.FlowTagLayout;

public final class ItemTopsearchRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowTagLayout ftlSearchRecommend;

  @NonNull
  public final TextView tvTitle;

  private ItemTopsearchRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull FlowTagLayout ftlSearchRecommend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ftlSearchRecommend = ftlSearchRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopsearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopsearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root,
    // while the addView below does the actual attach. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_topsearch_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopsearchRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that failed. If
    // tv_title is absent, for example, the exception message carries the resource name of
    // tv_title.
    missingId: {
      id = R.id.ftl_search_recommend;
      FlowTagLayout ftlSearchRecommend = (FlowTagLayout) rootView.findViewById(id);
      if (ftlSearchRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTopsearchRecommendBinding((LinearLayout) rootView, ftlSearchRecommend,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
