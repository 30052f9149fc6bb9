/*
 * Binds the account-logout layout. inflate builds R.layout.activity_accountlogout and passes the
 * root to bind. bind finds six child views by id and wraps them, along with the root, in an
 * instance whose public final fields give direct access. The root is exposed twice, through
 * getRoot() and as accountlogoutLayout, because bind takes that field from the root instead of
 * looking it up. A missing child stops binding with a NullPointerException that names the id.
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

public final class ActivityAccountlogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind assigns it by casting the root, not by findViewById.
   */
  @NonNull
  public final LinearLayout accountlogoutLayout;

  @NonNull
  public final TextView applyBtnLogout;

  @NonNull
  public final RelativeLayout backLogout;

  @NonNull
  public final LinearLayout desLayoutLogout;

  @NonNull
  public final LinearLayout thirdllLogout;

  @NonNull
  public final TextView titleLogout;

  /**
   * The layout's view with this id must be the appcompat Toolbar. findViewById's result is cast on
   * assignment, so another class fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbarLogout;

  private ActivityAccountlogoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountlogoutLayout, @NonNull TextView applyBtnLogout,
      @NonNull RelativeLayout backLogout, @NonNull LinearLayout desLayoutLogout,
      @NonNull LinearLayout thirdllLogout, @NonNull TextView titleLogout,
      @NonNull Toolbar toolbarLogout) {
    this.rootView = rootView;
    this.accountlogoutLayout = accountlogoutLayout;
    this.applyBtnLogout = applyBtnLogout;
    this.backLogout = backLogout;
    this.desLayoutLogout = desLayoutLogout;
    this.thirdllLogout = thirdllLogout;
    this.titleLogout = titleLogout;
    this.toolbarLogout = toolbarLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountlogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountlogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so the root passes through the same bind call either
    // way. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_accountlogout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountlogoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the failing one is known after a break.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view error.
      LinearLayout accountlogoutLayout = (LinearLayout) rootView;

      // Lookups run in a fixed order. If back_logout is absent, applyBtn_logout resolves, id
      // becomes R.id.back_logout, and the null check breaks to the throw below.
      id = R.id.applyBtn_logout;
      TextView applyBtnLogout = rootView.findViewById(id);
      if (applyBtnLogout == null) {
        break missingId;
      }

      id = R.id.back_logout;
      RelativeLayout backLogout = rootView.findViewById(id);
      if (backLogout == null) {
        break missingId;
      }

      id = R.id.desLayout_logout;
      LinearLayout desLayoutLogout = rootView.findViewById(id);
      if (desLayoutLogout == null) {
        break missingId;
      }

      id = R.id.thirdll_logout;
      LinearLayout thirdllLogout = rootView.findViewById(id);
      if (thirdllLogout == null) {
        break missingId;
      }

      id = R.id.title_logout;
      TextView titleLogout = rootView.findViewById(id);
      if (titleLogout == null) {
        break missingId;
      }

      id = R.id.toolbar_logout;
      Toolbar toolbarLogout = rootView.findViewById(id);
      if (toolbarLogout == null) {
        break missingId;
      }

      return new ActivityAccountlogoutBinding((LinearLayout) rootView, accountlogoutLayout,
          applyBtnLogout, backLogout, desLayoutLogout, thirdllLogout, titleLogout, toolbarLogout);
    }
    // The resource name of the failed id is appended, so the message points at the exact view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
