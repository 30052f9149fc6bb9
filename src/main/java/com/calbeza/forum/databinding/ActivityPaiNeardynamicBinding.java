/*
 * Binds the views of the activity_pai_neardynamic layout, whose LinearLayout root is also exposed
 * as paiNeardynamicLayout. inflate creates the layout and passes its root to bind, which finds
 * five child views by ID, among them a QfPullRefreshRecycleView. The binding is built only if
 * every lookup succeeds; otherwise the first missing ID is reported in an exception.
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
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

public final class ActivityPaiNeardynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paiNeardynamicLayout;

  /**
   * The layout must declare this custom class for the recyclerView ID, because the lookup result
   * is assigned to a variable of this type.
   */
  @NonNull
  public final QfPullRefreshRecycleView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlPai;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  private ActivityPaiNeardynamicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paiNeardynamicLayout,
      @NonNull QfPullRefreshRecycleView recyclerView, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlPai, @NonNull Toolbar toolbar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.paiNeardynamicLayout = paiNeardynamicLayout;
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

  @NonNull
  public static ActivityPaiNeardynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiNeardynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, which bind needs; attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.activity_pai_neardynamic, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiNeardynamicBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found, for
    // example rl_pai when that view is absent.
    int id;
    missingId: {
      // The root serves as paiNeardynamicLayout, so it is cast, and the cast fails if the root is
      // not a LinearLayout.
      LinearLayout paiNeardynamicLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      QfPullRefreshRecycleView recyclerView = rootView.findViewById(id);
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

      // Reached only when all five lookups returned views.
      return new ActivityPaiNeardynamicBinding((LinearLayout) rootView, paiNeardynamicLayout,
          recyclerView, rlFinish, rlPai, toolbar, tvName);
    }
    // Resolves the ID left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
