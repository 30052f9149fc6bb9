/*
 * Binds the nearby_dialog layout, exposing twenty-two child views besides its LinearLayout root:
 * ten LinearLayouts, one RelativeLayout and eleven TextViews. The field names come in pairs, a
 * container and a text view for each suffix. bind looks up each one independently by id and does
 * not check that a text view sits inside its container. inflate builds the layout and defers to
 * bind. bind either returns a binding with all twenty-two fields set or throws naming the first
 * missing id.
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

public final class NearbyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field keeps the type declared here. bind assigns the result of findViewById to that type,
   * so a view found under the right id but of another class throws ClassCastException instead of
   * being stored.
   */
  @NonNull
  public final LinearLayout lin15Min;

  @NonNull
  public final LinearLayout lin1Day;

  @NonNull
  public final LinearLayout lin1Hour;

  @NonNull
  public final LinearLayout lin3Day;

  @NonNull
  public final LinearLayout linAll;

  @NonNull
  public final LinearLayout linAllTime;

  @NonNull
  public final LinearLayout linCancel;

  @NonNull
  public final LinearLayout linConfirm;

  @NonNull
  public final LinearLayout linFemale;

  @NonNull
  public final LinearLayout linMale;

  @NonNull
  public final RelativeLayout relAge;

  @NonNull
  public final TextView tx15Min;

  @NonNull
  public final TextView tx1Day;

  @NonNull
  public final TextView tx1Hour;

  @NonNull
  public final TextView tx3Day;

  @NonNull
  public final TextView txAge;

  @NonNull
  public final TextView txAll;

  @NonNull
  public final TextView txAllTime;

  @NonNull
  public final TextView txCancel;

  @NonNull
  public final TextView txConfirm;

  @NonNull
  public final TextView txFemale;

  @NonNull
  public final TextView txMale;

  /**
   * Parameters arrive in the same order as the fields are declared. Swapping two arguments of the
   * same type would compile but bind the wrong views.
   */
  private NearbyDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lin15Min,
      @NonNull LinearLayout lin1Day, @NonNull LinearLayout lin1Hour, @NonNull LinearLayout lin3Day,
      @NonNull LinearLayout linAll, @NonNull LinearLayout linAllTime, @NonNull LinearLayout linCancel,
      @NonNull LinearLayout linConfirm, @NonNull LinearLayout linFemale,
      @NonNull LinearLayout linMale, @NonNull RelativeLayout relAge, @NonNull TextView tx15Min,
      @NonNull TextView tx1Day, @NonNull TextView tx1Hour, @NonNull TextView tx3Day,
      @NonNull TextView txAge, @NonNull TextView txAll, @NonNull TextView txAllTime,
      @NonNull TextView txCancel, @NonNull TextView txConfirm, @NonNull TextView txFemale,
      @NonNull TextView txMale) {
    this.rootView = rootView;
    this.lin15Min = lin15Min;
    this.lin1Day = lin1Day;
    this.lin1Hour = lin1Hour;
    this.lin3Day = lin3Day;
    this.linAll = linAll;
    this.linAllTime = linAllTime;
    this.linCancel = linCancel;
    this.linConfirm = linConfirm;
    this.linFemale = linFemale;
    this.linMale = linMale;
    this.relAge = relAge;
    this.tx15Min = tx15Min;
    this.tx1Day = tx1Day;
    this.tx1Hour = tx1Hour;
    this.tx3Day = tx3Day;
    this.txAge = txAge;
    this.txAll = txAll;
    this.txAllTime = txAllTime;
    this.txCancel = txCancel;
    this.txConfirm = txConfirm;
    this.txFemale = txFemale;
    this.txMale = txMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. With false, the inflater returns the inflated
    // dialog root rather than the parent.
    View root = inflater.inflate(R.layout.nearby_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in field order and stop at the first null by breaking out of this block. For
    // example, if lin_1_hour and tx_age were both absent, only lin_1_hour would be reported.
    missingId: {
      id = R.id.lin_15_min;
      LinearLayout lin15Min = rootView.findViewById(id);
      if (lin15Min == null) {
        break missingId;
      }

      id = R.id.lin_1_day;
      LinearLayout lin1Day = rootView.findViewById(id);
      if (lin1Day == null) {
        break missingId;
      }

      id = R.id.lin_1_hour;
      LinearLayout lin1Hour = rootView.findViewById(id);
      if (lin1Hour == null) {
        break missingId;
      }

      id = R.id.lin_3_day;
      LinearLayout lin3Day = rootView.findViewById(id);
      if (lin3Day == null) {
        break missingId;
      }

      id = R.id.lin_all;
      LinearLayout linAll = rootView.findViewById(id);
      if (linAll == null) {
        break missingId;
      }

      id = R.id.lin_all_time;
      LinearLayout linAllTime = rootView.findViewById(id);
      if (linAllTime == null) {
        break missingId;
      }

      id = R.id.lin_cancel;
      LinearLayout linCancel = rootView.findViewById(id);
      if (linCancel == null) {
        break missingId;
      }

      id = R.id.lin_confirm;
      LinearLayout linConfirm = rootView.findViewById(id);
      if (linConfirm == null) {
        break missingId;
      }

      id = R.id.lin_female;
      LinearLayout linFemale = rootView.findViewById(id);
      if (linFemale == null) {
        break missingId;
      }

      id = R.id.lin_male;
      LinearLayout linMale = rootView.findViewById(id);
      if (linMale == null) {
        break missingId;
      }

      // relAge is the one RelativeLayout among the containers. Its id must name a RelativeLayout
      // or the assignment fails.
      id = R.id.rel_age;
      RelativeLayout relAge = rootView.findViewById(id);
      if (relAge == null) {
        break missingId;
      }

      // The text views are checked only after all eleven containers are found, so a missing
      // container is always reported ahead of any missing text view.
      id = R.id.tx_15_min;
      TextView tx15Min = rootView.findViewById(id);
      if (tx15Min == null) {
        break missingId;
      }

      id = R.id.tx_1_day;
      TextView tx1Day = rootView.findViewById(id);
      if (tx1Day == null) {
        break missingId;
      }

      id = R.id.tx_1_hour;
      TextView tx1Hour = rootView.findViewById(id);
      if (tx1Hour == null) {
        break missingId;
      }

      id = R.id.tx_3_day;
      TextView tx3Day = rootView.findViewById(id);
      if (tx3Day == null) {
        break missingId;
      }

      id = R.id.tx_age;
      TextView txAge = rootView.findViewById(id);
      if (txAge == null) {
        break missingId;
      }

      id = R.id.tx_all;
      TextView txAll = rootView.findViewById(id);
      if (txAll == null) {
        break missingId;
      }

      id = R.id.tx_all_time;
      TextView txAllTime = rootView.findViewById(id);
      if (txAllTime == null) {
        break missingId;
      }

      id = R.id.tx_cancel;
      TextView txCancel = rootView.findViewById(id);
      if (txCancel == null) {
        break missingId;
      }

      id = R.id.tx_confirm;
      TextView txConfirm = rootView.findViewById(id);
      if (txConfirm == null) {
        break missingId;
      }

      id = R.id.tx_female;
      TextView txFemale = rootView.findViewById(id);
      if (txFemale == null) {
        break missingId;
      }

      id = R.id.tx_male;
      TextView txMale = rootView.findViewById(id);
      if (txMale == null) {
        break missingId;
      }

      // The root is cast last, after all twenty-two lookups. A root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view exception.
      return new NearbyDialogBinding((LinearLayout) rootView, lin15Min, lin1Day, lin1Hour, lin3Day,
          linAll, linAllTime, linCancel, linConfirm, linFemale, linMale, relAge, tx15Min, tx1Day,
          tx1Hour, tx3Day, txAge, txAll, txAllTime, txCancel, txConfirm, txFemale, txMale);
    }
    // id still holds the lookup that returned null. getResourceName resolves it so the exception
    // names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
