/*
 * Binds the activity_company_chat layout, whose root is a ConstraintLayout holding a toolbar with
 * back and title controls, a divider, and a list inside a SwipeRefreshLayout. inflate creates the
 * tree and delegates to bind. bind casts the root, then looks up seven child IDs in a fixed order
 * and builds the binding only if all are found. If one is absent, it throws with the resource name
 * of the first absent ID, so a returned binding never holds a null field.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityCompanyChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it the root cast to ConstraintLayout instead of finding
   * it by ID.
   */
  @NonNull
  public final ConstraintLayout companyLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RecyclerView rvGroupChatActivity;

  /**
   * Found by its mixed-case ID swipeRefreshLayout; bind reports that name if it is absent.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvChatGroupName;

  /**
   * Declared as plain View, so any view class carrying the ID v_divide satisfies bind.
   */
  @NonNull
  public final View vDivide;

  /**
   * Called only from bind once every lookup has succeeded; arguments follow field order, and the
   * three TextView and two layout parameters could be swapped without a compile error.
   */
  private ActivityCompanyChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout companyLayout, @NonNull RelativeLayout rlFinish,
      @NonNull RecyclerView rvGroupChatActivity, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvBack, @NonNull TextView tvChatGroupName,
      @NonNull View vDivide) {
    this.rootView = rootView;
    this.companyLayout = companyLayout;
    this.rlFinish = rlFinish;
    this.rvGroupChatActivity = rvGroupChatActivity;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvChatGroupName = tvChatGroupName;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent supplies layout params, then calls addView only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityCompanyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_company_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the ID checks.
      ConstraintLayout companyLayout = (ConstraintLayout) rootView;

      // Each step writes its ID into id first; e.g. if rv_group_chat_activity is absent, id still
      // holds that ID when control leaves the block, so the exception names it.
      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rv_group_chat_activity;
      RecyclerView rvGroupChatActivity = rootView.findViewById(id);
      if (rvGroupChatActivity == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_chat_group_name;
      TextView tvChatGroupName = rootView.findViewById(id);
      if (tvChatGroupName == null) {
        break missingId;
      }

      // Last of the seven lookups; passing it means every child field is non-null.
      id = R.id.v_divide;
      View vDivide = rootView.findViewById(id);
      if (vDivide == null) {
        break missingId;
      }

      // The second root cast for rootView matches the earlier one, so it succeeds whenever the
      // first did.
      return new ActivityCompanyChatBinding((ConstraintLayout) rootView, companyLayout, rlFinish,
          rvGroupChatActivity, swipeRefreshLayout, toolbar, tvBack, tvChatGroupName, vDivide);
    }
    // Reached only through a break; getResourceName converts the int ID left in id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
