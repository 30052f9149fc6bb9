/*
 * Binds the cash detail layout, whose root is a LinearLayout, to typed fields for its title,
 * totals, refresh container and list. Both inflate overloads end in bind. bind checks each
 * required child by ID in a fixed order and either returns a fully populated holder or throws
 * naming the first absent ID.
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

public final class ActivityCashDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cashDetailLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srfRefresh;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvUnit;

  private ActivityCashDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cashDetailLayout, @NonNull RelativeLayout rlFinish,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout srfRefresh,
      @NonNull TextView tvAll, @NonNull TextView tvTitle, @NonNull TextView tvTotalNum,
      @NonNull TextView tvUnit) {
    // The constructor is private and only reached from bind, so these fields are never null.
    this.rootView = rootView;
    this.cashDetailLayout = cashDetailLayout;
    this.rlFinish = rlFinish;
    this.rvContent = rvContent;
    this.srfRefresh = srfRefresh;
    this.tvAll = tvAll;
    this.tvTitle = tvTitle;
    this.tvTotalNum = tvTotalNum;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the value returned is always the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_cash_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This field is the root itself, cast rather than looked up. A root of any other type throws
      // ClassCastException before any ID is checked.
      LinearLayout cashDetailLayout = (LinearLayout) rootView;

      // Lookups run in field order, and the first null ends the block with id still set to the ID
      // that was searched.
      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      SwipeRefreshLayout srfRefresh = rootView.findViewById(id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ActivityCashDetailBinding((LinearLayout) rootView, cashDetailLayout, rlFinish,
          rvContent, srfRefresh, tvAll, tvTitle, tvTotalNum, tvUnit);
    }
    // Example: if only tv_unit is missing, the first six lookups pass. id keeps R.id.tv_unit, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
