/*
 * Binds popupwindow_redpacket_tip, a RelativeLayout root with an ImageView, a RelativeLayout and
 * an RTextView, to final fields. Both inflate overloads inflate without attaching, optionally add
 * the view to the parent, and then call bind. bind resolves the three children by ID and either
 * returns the binding or throws an exception naming the first missing ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class PopupwindowRedpacketTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RTextView tvTip;

  private PopupwindowRedpacketTipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout root, @NonNull RTextView tvTip) {
    this.rootView = rootView;
    this.icon = icon;
    this.root = root;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowRedpacketTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowRedpacketTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the optional add is the manual addView below. That path
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_redpacket_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowRedpacketTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The public field root holds whatever this ID lookup returns, while getRoot returns the
      // view passed to bind. The two are set independently.
      id = R.id.root;
      RelativeLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      RTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when icon, root and tvTip were all found; the root view itself must be a
      // RelativeLayout for this cast.
      return new PopupwindowRedpacketTipBinding((RelativeLayout) rootView, icon, root, tvTip);
    }
    // id still holds the ID from the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
