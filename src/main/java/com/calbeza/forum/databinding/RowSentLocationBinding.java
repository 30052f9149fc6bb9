/*
 * Binds the row_sent_location layout to typed references. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up each required child by ID inside that root, and
 * the private constructor keeps the results in final fields. An instance exists only after every
 * lookup has succeeded, so callers can use all fields without null checks. A missing child ends
 * with an exception naming its ID, and a root that is not a LinearLayout fails at the cast in
 * bind.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class RowSentLocationBinding implements ViewBinding {
  /**
   * The inflated or passed-in root itself; getRoot returns this object so callers can place it in
   * a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView msgStatus;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final RelativeLayout relLocation;

  @NonNull
  public final ImageView sdvHead;

  @NonNull
  public final TextView tvAck;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed a
   * null check there.
   */
  private RowSentLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView msgStatus,
      @NonNull ProgressBar pbSending, @NonNull RelativeLayout relLocation,
      @NonNull ImageView sdvHead, @NonNull TextView tvAck, @NonNull TextView tvDelivered,
      @NonNull TextView tvLocation, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.msgStatus = msgStatus;
    this.pbSending = pbSending;
    this.relLocation = relLocation;
    this.sdvHead = sdvHead;
    this.tvAck = tvAck;
    this.tvDelivered = tvDelivered;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RowSentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent; attaching
    // happens separately below. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.row_sent_location, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSentLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that was not found.
    missingId: {
      id = R.id.msg_status;
      ImageView msgStatus = rootView.findViewById(id);
      if (msgStatus == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = rootView.findViewById(id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.rel_location;
      RelativeLayout relLocation = rootView.findViewById(id);
      if (relLocation == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      ImageView sdvHead = rootView.findViewById(id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_ack;
      TextView tvAck = rootView.findViewById(id);
      if (tvAck == null) {
        break missingId;
      }

      id = R.id.tv_delivered;
      TextView tvDelivered = rootView.findViewById(id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the root is some other type.
      return new RowSentLocationBinding((LinearLayout) rootView, msgStatus, pbSending, relLocation,
          sdvHead, tvAck, tvDelivered, tvLocation, tvTime);
    }
    // Example: if msg_status, pb_sending, rel_location and sdv_head exist but tv_ack does not, id
    // is R.id.tv_ack here, and the message ends with that ID's resource name, of the form
    // package:id/tv_ack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
