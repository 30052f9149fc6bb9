/*
 * Gives typed access to the views of the activity_verified_result layout. Both inflate overloads
 * build the view tree from that layout and pass it to bind, and a caller with an already inflated
 * tree can call bind directly. bind looks up eight required children by id, casts the root to
 * ConstraintLayout and passes everything to the private constructor. A layout that lacks any of
 * those ids therefore fails when the binding is made, not at a later field access.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;

public final class ActivityVerifiedResultBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind casts it to ConstraintLayout, so
   * binding a tree with another root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backVerifiedResult;

  @NonNull
  public final VariableStateButton btVerifiedResult;

  @NonNull
  public final TextView resultVerifiedResult;

  @NonNull
  public final ImageView statusVerifiedResult;

  @NonNull
  public final TextView titleVerifiedResult;

  @NonNull
  public final TextView tvFailVerifiedResult;

  @NonNull
  public final TextView tvForbidVerifiedResult;

  @NonNull
  public final TextView tvVerifiedResult;

  /**
   * Private, so instances come only from bind, after all eight lookups have returned non-null
   * views.
   */
  private ActivityVerifiedResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backVerifiedResult, @NonNull VariableStateButton btVerifiedResult,
      @NonNull TextView resultVerifiedResult, @NonNull ImageView statusVerifiedResult,
      @NonNull TextView titleVerifiedResult, @NonNull TextView tvFailVerifiedResult,
      @NonNull TextView tvForbidVerifiedResult, @NonNull TextView tvVerifiedResult) {
    this.rootView = rootView;
    this.backVerifiedResult = backVerifiedResult;
    this.btVerifiedResult = btVerifiedResult;
    this.resultVerifiedResult = resultVerifiedResult;
    this.statusVerifiedResult = statusVerifiedResult;
    this.titleVerifiedResult = titleVerifiedResult;
    this.tvFailVerifiedResult = tvFailVerifiedResult;
    this.tvForbidVerifiedResult = tvForbidVerifiedResult;
    this.tvVerifiedResult = tvVerifiedResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifiedResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching. The new root gets no layout params
    // from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifiedResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params here
    // and addView does the attach. Passing attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_verified_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifiedResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.back_verified_result;
      // findViewById is generic, so the assignment casts its result. A view with this id but of
      // another type throws ClassCastException before the null check is reached.
      ImageView backVerifiedResult = rootView.findViewById(id);
      if (backVerifiedResult == null) {
        break missingId;
      }

      id = R.id.bt_verified_result;
      VariableStateButton btVerifiedResult = rootView.findViewById(id);
      if (btVerifiedResult == null) {
        break missingId;
      }

      id = R.id.result_verified_result;
      TextView resultVerifiedResult = rootView.findViewById(id);
      if (resultVerifiedResult == null) {
        break missingId;
      }

      id = R.id.status_verified_result;
      ImageView statusVerifiedResult = rootView.findViewById(id);
      if (statusVerifiedResult == null) {
        break missingId;
      }

      id = R.id.title_verified_result;
      TextView titleVerifiedResult = rootView.findViewById(id);
      if (titleVerifiedResult == null) {
        break missingId;
      }

      id = R.id.tv_fail_verified_result;
      TextView tvFailVerifiedResult = rootView.findViewById(id);
      if (tvFailVerifiedResult == null) {
        break missingId;
      }

      id = R.id.tv_forbid_verified_result;
      TextView tvForbidVerifiedResult = rootView.findViewById(id);
      if (tvForbidVerifiedResult == null) {
        break missingId;
      }

      id = R.id.tv_verified_result;
      TextView tvVerifiedResult = rootView.findViewById(id);
      if (tvVerifiedResult == null) {
        break missingId;
      }

      return new ActivityVerifiedResultBinding((ConstraintLayout) rootView, backVerifiedResult,
          btVerifiedResult, resultVerifiedResult, statusVerifiedResult, titleVerifiedResult,
          tvFailVerifiedResult, tvForbidVerifiedResult, tvVerifiedResult);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // tv_forbid_verified_result is absent, getResourceName turns that id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
