/*
 * Binds the fragment_average_red_packet tree, a LinearLayout root holding a send button, three
 * edit fields and six text views, to typed final fields. The inflate overloads create the tree and
 * pass its root to bind. bind resolves all ten children in a fixed order and returns a binding
 * only when each one is found. Otherwise it throws, naming the first ID in that order that was
 * missing.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class FragmentAverageRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etWish;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvMoneyHint;

  @NonNull
  public final TextView tvNumHint;

  @NonNull
  public final TextView tvReason;

  private FragmentAverageRedPacketBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull TextView descriptionText, @NonNull EditText etMoney, @NonNull EditText etNum,
      @NonNull EditText etWish, @NonNull TextView tvAllMoney, @NonNull TextView tvBottom,
      @NonNull TextView tvMoneyHint, @NonNull TextView tvNumHint, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.descriptionText = descriptionText;
    this.etMoney = etMoney;
    this.etNum = etNum;
    this.etWish = etWish;
    this.tvAllMoney = tvAllMoney;
    this.tvBottom = tvBottom;
    this.tvMoneyHint = tvMoneyHint;
    this.tvNumHint = tvNumHint;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAverageRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAverageRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params but attach is false, so inflate returns the layout's own root
    // and bind never receives parent itself.
    View root = inflater.inflate(R.layout.fragment_average_red_packet, parent, false);
    // Attaching by hand here requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAverageRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so any break leaves the missing ID in it. For example, if
    // btn_send through et_num are found and et_wish is not, id is R.id.et_wish when control leaves
    // the block, and the later lookups never run.
    missingId: {
      id = R.id.btn_send;
      // A view with this ID that is not a Button throws ClassCastException here, which differs
      // from the missing case handled by the null check.
      Button btnSend = (Button) rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = (TextView) rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = (EditText) rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = (EditText) rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_wish;
      EditText etWish = (EditText) rootView.findViewById(id);
      if (etWish == null) {
        break missingId;
      }

      id = R.id.tv_all_money;
      TextView tvAllMoney = (TextView) rootView.findViewById(id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = (TextView) rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_money_hint;
      TextView tvMoneyHint = (TextView) rootView.findViewById(id);
      if (tvMoneyHint == null) {
        break missingId;
      }

      id = R.id.tv_num_hint;
      TextView tvNumHint = (TextView) rootView.findViewById(id);
      if (tvNumHint == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = (TextView) rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so every field of the binding is set.
      return new FragmentAverageRedPacketBinding((LinearLayout) rootView, btnSend, descriptionText,
          etMoney, etNum, etWish, tvAllMoney, tvBottom, tvMoneyHint, tvNumHint, tvReason);
    }
    // Runs only after a break and converts the stored ID into a full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
