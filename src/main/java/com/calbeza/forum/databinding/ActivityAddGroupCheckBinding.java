/*
 * Gives typed access to the views of R.layout.activity_add_group_check: fourteen children, from
 * text views to a toolbar, plus the root itself, which is exposed both through getRoot() and as
 * addgrouplLayout. inflate creates the layout and hands the root to bind. bind casts the root
 * first, then looks up the children in a fixed order and throws at the first one that is missing.
 * Only a complete set reaches the private constructor.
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

public final class ActivityAddGroupCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind sets it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout addgrouplLayout;

  /**
   * apply_title, apply_title1 and apply_title2 are three distinct ids, and bind requires each one.
   * Dropping any of them from the layout makes binding throw.
   */
  @NonNull
  public final TextView applyTitle;

  @NonNull
  public final TextView applyTitle1;

  @NonNull
  public final TextView applyTitle2;

  /**
   * btnAgree and btnReject are bound as TextView and btnBack as RelativeLayout. findViewById's
   * result is cast on assignment, so the layout's view classes must match these field types.
   */
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvApplyName;

  @NonNull
  public final TextView tvApplyReason;

  @NonNull
  public final TextView tvApplyResult;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Takes sixteen arguments in the order bind passes them. Several share the TextView type, so
   * swapping two in the call would still compile but would put views in the wrong fields.
   */
  private ActivityAddGroupCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addgrouplLayout, @NonNull TextView applyTitle,
      @NonNull TextView applyTitle1, @NonNull TextView applyTitle2, @NonNull TextView btnAgree,
      @NonNull RelativeLayout btnBack, @NonNull TextView btnReject, @NonNull LinearLayout llCheck,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvApplyName,
      @NonNull TextView tvApplyReason, @NonNull TextView tvApplyResult,
      @NonNull TextView tvApplyTime, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.addgrouplLayout = addgrouplLayout;
    this.applyTitle = applyTitle;
    this.applyTitle1 = applyTitle1;
    this.applyTitle2 = applyTitle2;
    this.btnAgree = btnAgree;
    this.btnBack = btnBack;
    this.btnReject = btnReject;
    this.llCheck = llCheck;
    this.title = title;
    this.toolbar = toolbar;
    this.tvApplyName = tvApplyName;
    this.tvApplyReason = tvApplyReason;
    this.tvApplyResult = tvApplyResult;
    this.tvApplyTime = tvApplyTime;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGroupCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is a separate step below.
    View root = inflater.inflate(R.layout.activity_add_group_check, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGroupCheckBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the exception can name the one that failed.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout throws
      // ClassCastException here, before the missing-view check is ever reached.
      LinearLayout addgrouplLayout = (LinearLayout) rootView;

      // Lookups stop at the first null. For example, if btn_reject is missing, the five before it
      // succeed, id holds R.id.btn_reject, and the break skips the remaining eight.
      id = R.id.apply_title;
      TextView applyTitle = rootView.findViewById(id);
      if (applyTitle == null) {
        break missingId;
      }

      id = R.id.apply_title1;
      TextView applyTitle1 = rootView.findViewById(id);
      if (applyTitle1 == null) {
        break missingId;
      }

      id = R.id.apply_title2;
      TextView applyTitle2 = rootView.findViewById(id);
      if (applyTitle2 == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      TextView btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      // title and toolbar are generic ids. The first match in a depth-first walk from the root is
      // the one bound, so a nested view with the same id that comes earlier in that walk would be
      // used.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_apply_name;
      TextView tvApplyName = rootView.findViewById(id);
      if (tvApplyName == null) {
        break missingId;
      }

      id = R.id.tv_apply_reason;
      TextView tvApplyReason = rootView.findViewById(id);
      if (tvApplyReason == null) {
        break missingId;
      }

      id = R.id.tv_apply_result;
      TextView tvApplyResult = rootView.findViewById(id);
      if (tvApplyResult == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups succeed. The root appears twice in the call, as
      // rootView and as addgrouplLayout.
      return new ActivityAddGroupCheckBinding((LinearLayout) rootView, addgrouplLayout, applyTitle,
          applyTitle1, applyTitle2, btnAgree, btnBack, btnReject, llCheck, title, toolbar,
          tvApplyName, tvApplyReason, tvApplyResult, tvApplyTime, tvGroupName);
    }
    // Turns the failing id into its resource name, one ending in id/btn_reject in the example
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
