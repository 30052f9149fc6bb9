/*
 * Binds the activity_pai__weekor_month_hot_with_choose layout. The two inflate methods build the
 * tree, and bind resolves each required child by ID beneath the LinearLayout root before the
 * private constructor stores them. The first ID that is not found aborts binding with a
 * NullPointerException naming it, so no instance exists with a null field. The view set and lookup
 * order match the weekhot binding; only the layout and the root field name differ.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class ActivityPaiWeekorMonthHotWithChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, the same object as rootView, not a child found by ID.
   */
  @NonNull
  public final LinearLayout paiWeekMonthHotWithChooseLayout;

  @NonNull
  public final PullRefreshRecycleView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlPai;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after confirming that every view exists, so no checks are repeated here.
   */
  private ActivityPaiWeekorMonthHotWithChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paiWeekMonthHotWithChooseLayout,
      @NonNull PullRefreshRecycleView recyclerView, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlPai, @NonNull Toolbar toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.paiWeekMonthHotWithChooseLayout = paiWeekMonthHotWithChooseLayout;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.rlPai = rlPai;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller decides where the root goes.
   */
  @NonNull
  public static ActivityPaiWeekorMonthHotWithChooseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiWeekorMonthHotWithChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off at this step, so the inflater returns the layout's own root, not
    // the parent. Attaching is done manually afterwards, and that needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pai__weekor_month_hot_with_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiWeekorMonthHotWithChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Requires the passed view to be a LinearLayout, or the cast throws ClassCastException. No
      // lookup is involved, so this step cannot trigger the missing-ID path.
      LinearLayout paiWeekMonthHotWithChooseLayout = (LinearLayout) rootView;

      // Lookups proceed recyclerView, rl_finish, rl_pai, toolbar, tv_name. Before each one, id is
      // set to the ID being tried so a break leaves it pointing at the failure.
      id = R.id.recyclerView;
      PullRefreshRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_pai;
      RelativeLayout rlPai = rootView.findViewById(id);
      if (rlPai == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only reachable once all five lookups return views. The cast root fills both rootView and
      // paiWeekMonthHotWithChooseLayout.
      return new ActivityPaiWeekorMonthHotWithChooseBinding((LinearLayout) rootView,
          paiWeekMonthHotWithChooseLayout, recyclerView, rlFinish, rlPai, toolbar, tvName);
    }
    // Resolves the failed numeric ID to its resource name for the message. With toolbar and
    // tv_name both absent, toolbar is tried first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
