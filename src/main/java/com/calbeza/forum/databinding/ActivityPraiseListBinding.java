/*
 * Binds the activity_praise_list layout: a LinearLayout root holding a title TextView, a
 * QfPullRefreshRecycleView and a RelativeLayout named rlFinish. inflate builds the tree and passes
 * it to bind, which looks up the three children by id and throws if any is absent.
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
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.QfPullRefreshRecycleView;

public final class ActivityPraiseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final QfPullRefreshRecycleView recyclerViewParticipateList;

  @NonNull
  public final RelativeLayout rlFinish;

  private ActivityPraiseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paiParticipateTitle,
      @NonNull QfPullRefreshRecycleView recyclerViewParticipateList,
      @NonNull RelativeLayout rlFinish) {
    this.rootView = rootView;
    this.paiParticipateTitle = paiParticipateTitle;
    this.recyclerViewParticipateList = recyclerViewParticipateList;
    this.rlFinish = rlFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPraiseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPraiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflater; the root is attached by the addView below,
    // which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_praise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPraiseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order title, list, rlFinish; id keeps the last id tried, so a break
    // leaves it on the first view that was not found.
    missingId: {
      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = rootView.findViewById(id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView_participate_list;
      QfPullRefreshRecycleView recyclerViewParticipateList = rootView.findViewById(id);
      if (recyclerViewParticipateList == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityPraiseListBinding((LinearLayout) rootView, paiParticipateTitle,
          recyclerViewParticipateList, rlFinish);
    }
    // Converts the saved id into its full resource name, so the message reads "Missing required
    // view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
