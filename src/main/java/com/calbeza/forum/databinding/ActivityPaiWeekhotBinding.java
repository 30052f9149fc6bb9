/*
 * Binds the activity_pai_weekhot layout. inflate builds the view tree, and bind looks up the
 * required child IDs beneath the LinearLayout root and passes them to the private constructor. If
 * any ID is missing, bind stops at the first one and throws a NullPointerException carrying its
 * resource name, so a returned binding always holds non-null references.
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

public final class ActivityPaiWeekhotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind takes it from the root instead of looking it up by
   * ID.
   */
  @NonNull
  public final LinearLayout paiWeekhotLayout;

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
   * Private. bind checks every reference before calling it, so the constructor only stores them.
   */
  private ActivityPaiWeekhotBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paiWeekhotLayout, @NonNull PullRefreshRecycleView recyclerView,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlPai, @NonNull Toolbar toolbar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.paiWeekhotLayout = paiWeekhotLayout;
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
   * Uses no parent, so the root gets no layout parameters from a container and stays unattached.
   */
  @NonNull
  public static ActivityPaiWeekhotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiWeekhotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so that root stays the inflated layout, and a given parent only
    // supplies layout parameters. Passing true for attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_pai_weekhot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiWeekhotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if the given view is not a LinearLayout. This step
      // needs no lookup, so it cannot break out.
      LinearLayout paiWeekhotLayout = (LinearLayout) rootView;

      // Checks run in the order recyclerView, rl_finish, rl_pai, toolbar, tv_name. id keeps the ID
      // being tried so the error after the block can name it.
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

      // Reached only when all five lookups succeed. The root is passed twice, as rootView and as
      // paiWeekhotLayout.
      return new ActivityPaiWeekhotBinding((LinearLayout) rootView, paiWeekhotLayout, recyclerView,
          rlFinish, rlPai, toolbar, tvName);
    }
    // Reached only through a break. For example, a layout lacking both rl_pai and tv_name reports
    // rl_pai, because that check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
