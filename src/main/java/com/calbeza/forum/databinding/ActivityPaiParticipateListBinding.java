/*
 * Binds the views of the activity_pai_participate_list layout, whose LinearLayout root is also
 * exposed as paiParticipateListLayout. inflate creates the layout and passes its root to bind,
 * which finds four child views by ID, including a RecyclerView and a SwipeRefreshLayout. A binding
 * is returned only when every view is found; otherwise bind throws an exception naming the first
 * missing ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityPaiParticipateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, obtained in bind by casting the root.
   */
  @NonNull
  public final LinearLayout paiParticipateListLayout;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final RecyclerView recyclerViewParticipateList;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayoutParticipateList;

  private ActivityPaiParticipateListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paiParticipateListLayout, @NonNull TextView paiParticipateTitle,
      @NonNull RecyclerView recyclerViewParticipateList, @NonNull RelativeLayout rlFinish,
      @NonNull SwipeRefreshLayout swiperefreshlayoutParticipateList) {
    this.rootView = rootView;
    this.paiParticipateListLayout = paiParticipateListLayout;
    this.paiParticipateTitle = paiParticipateTitle;
    this.recyclerViewParticipateList = recyclerViewParticipateList;
    this.rlFinish = rlFinish;
    this.swiperefreshlayoutParticipateList = swiperefreshlayoutParticipateList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiParticipateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiParticipateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, so bind is given the view it
    // expects even when a parent is supplied.
    View root = inflater.inflate(R.layout.activity_pai_participate_list, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiParticipateListBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; if recyclerView_participate_list is missing, for
    // instance, the break leaves that ID here for the message.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails with a ClassCastException here, before any view is
      // looked up.
      LinearLayout paiParticipateListLayout = (LinearLayout) rootView;

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = rootView.findViewById(id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView_participate_list;
      RecyclerView recyclerViewParticipateList = rootView.findViewById(id);
      if (recyclerViewParticipateList == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout_participate_list;
      SwipeRefreshLayout swiperefreshlayoutParticipateList = rootView.findViewById(id);
      if (swiperefreshlayoutParticipateList == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the root is passed both as rootView and as
      // paiParticipateListLayout.
      return new ActivityPaiParticipateListBinding((LinearLayout) rootView,
          paiParticipateListLayout, paiParticipateTitle, recyclerViewParticipateList, rlFinish,
          swiperefreshlayoutParticipateList);
    }
    // Converts the numeric ID into its package:type/entry name so the failure names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
