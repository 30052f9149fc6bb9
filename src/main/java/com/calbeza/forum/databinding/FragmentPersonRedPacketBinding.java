/*
 * Binds fragment_person_red_packet, a LinearLayout form with a send Button, two EditText inputs
 * and three TextViews. inflate builds the tree and hands it to bind, which resolves all six views
 * by id in field order and constructs the holder only when each one is present. The first missing
 * id stops the lookups and is reported in a NullPointerException carrying its full resource name.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class FragmentPersonRedPacketBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnSend;

  public final EditText etMoney;

  public final EditText etWishs;

  public final TextView tvAllMoney;

  public final TextView tvHint;

  public final TextView tvReason;

  private FragmentPersonRedPacketBinding(LinearLayout rootView, Button btnSend, EditText etMoney,
      EditText etWishs, TextView tvAllMoney, TextView tvHint, TextView tvReason) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMoney = etMoney;
    this.etWishs = etWishs;
    this.tvAllMoney = tvAllMoney;
    this.tvHint = tvHint;
    this.tvReason = tvReason;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPersonRedPacketBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPersonRedPacketBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so the returned
    // binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.fragment_person_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPersonRedPacketBinding bind(View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    // After a break, id holds the id of the lookup that failed. For example, a missing tv_hint
    // leaves id at R.id.tv_hint even though btn_send through tv_all_money were found.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_wishs;
      EditText etWishs = rootView.findViewById(id);
      if (etWishs == null) {
        break missingId;
      }

      id = R.id.tv_all_money;
      TextView tvAllMoney = rootView.findViewById(id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      // Reaching this line means all six views were found; the root cast requires a LinearLayout
      // top element.
      return new FragmentPersonRedPacketBinding((LinearLayout) rootView, btnSend, etMoney, etWishs,
          tvAllMoney, tvHint, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
