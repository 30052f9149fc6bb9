/*
 * Binds the row_received_location layout to typed fields for the avatar image, the location
 * container, the timestamp, the location text and the receive-name text. inflate creates the view
 * tree and delegates to bind, which finds each child by id and throws on the first one missing. On
 * success it wraps the root and the five children in an instance.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class RowReceivedLocationBinding implements ViewBinding {
  /**
   * The inflated LinearLayout root, exposed only via getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final RelativeLayout relLocation;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReceiveName;

  /**
   * Private constructor: bind is the only route in, after every lookup has succeeded.
   */
  private RowReceivedLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
      @NonNull RelativeLayout relLocation, @NonNull TextView timestamp,
      @NonNull TextView tvLocation, @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.relLocation = relLocation;
    this.timestamp = timestamp;
    this.tvLocation = tvLocation;
    this.tvReceiveName = tvReceiveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceivedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceivedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the row root is what gets bound, not the parent the inflater would
    // otherwise return.
    View root = inflater.inflate(R.layout.row_received_location, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReceivedLocationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block is left either by returning a full instance or by a break; code after it
    // runs only in the failure case.
    missingId: {
      id = R.id.iv_userhead;
      ImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.rel_location;
      RelativeLayout relLocation = rootView.findViewById(id);
      if (relLocation == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RowReceivedLocationBinding((LinearLayout) rootView, ivUserhead, relLocation,
          timestamp, tvLocation, tvReceiveName);
    }
    // id still holds the last lookup attempted. For example, a layout without rel_location reports
    // that entry, since iv_userhead passed and the later three were never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
