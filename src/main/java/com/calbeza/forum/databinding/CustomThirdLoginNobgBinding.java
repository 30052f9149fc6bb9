/*
 * Gives typed access to the views of the custom_third_login_nobg layout. The inflate overloads
 * create the tree and hand it to bind, which can also wrap a tree inflated elsewhere. bind
 * resolves seven child IDs in order and calls the private constructor only when all are found. The
 * root has no field of its own apart from rootView.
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

public final class CustomThirdLoginNobgBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; this is the only reference the class keeps to
   * the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnQqCuslogin;

  @NonNull
  public final ImageView btnWeiboCuslogin;

  @NonNull
  public final ImageView btnWeixinCuslogin;

  @NonNull
  public final LinearLayout llThirdCuslogin;

  @NonNull
  public final RelativeLayout rlThirdCuslogin;

  @NonNull
  public final View spaceCuslogin;

  @NonNull
  public final TextView tvThirdCuslogin;

  /**
   * Private, so a binding exists only after bind has found every child view.
   */
  private CustomThirdLoginNobgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnQqCuslogin, @NonNull ImageView btnWeiboCuslogin,
      @NonNull ImageView btnWeixinCuslogin, @NonNull LinearLayout llThirdCuslogin,
      @NonNull RelativeLayout rlThirdCuslogin, @NonNull View spaceCuslogin,
      @NonNull TextView tvThirdCuslogin) {
    this.rootView = rootView;
    this.btnQqCuslogin = btnQqCuslogin;
    this.btnWeiboCuslogin = btnWeiboCuslogin;
    this.btnWeixinCuslogin = btnWeixinCuslogin;
    this.llThirdCuslogin = llThirdCuslogin;
    this.rlThirdCuslogin = rlThirdCuslogin;
    this.spaceCuslogin = spaceCuslogin;
    this.tvThirdCuslogin = tvThirdCuslogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout params for the root, so the root's
   * parent-directed layout attributes are not applied.
   */
  @NonNull
  public static CustomThirdLoginNobgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomThirdLoginNobgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes layout params; when attachToParent is
    // true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.custom_third_login_nobg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomThirdLoginNobgBinding bind(@NonNull View rootView) {
    // Holds the last ID assigned before each lookup, so the error path can report which view was
    // missing.
    int id;
    missingId: {
      // findViewById matches the root or any descendant; the first null result skips every later
      // lookup.
      id = R.id.btn_qq_cuslogin;
      ImageView btnQqCuslogin = rootView.findViewById(id);
      if (btnQqCuslogin == null) {
        break missingId;
      }

      id = R.id.btn_weibo_cuslogin;
      ImageView btnWeiboCuslogin = rootView.findViewById(id);
      if (btnWeiboCuslogin == null) {
        break missingId;
      }

      id = R.id.btn_weixin_cuslogin;
      ImageView btnWeixinCuslogin = rootView.findViewById(id);
      if (btnWeixinCuslogin == null) {
        break missingId;
      }

      id = R.id.ll_third_cuslogin;
      LinearLayout llThirdCuslogin = rootView.findViewById(id);
      if (llThirdCuslogin == null) {
        break missingId;
      }

      id = R.id.rl_third_cuslogin;
      RelativeLayout rlThirdCuslogin = rootView.findViewById(id);
      if (rlThirdCuslogin == null) {
        break missingId;
      }

      id = R.id.space_cuslogin;
      View spaceCuslogin = rootView.findViewById(id);
      if (spaceCuslogin == null) {
        break missingId;
      }

      id = R.id.tv_third_cuslogin;
      TextView tvThirdCuslogin = rootView.findViewById(id);
      if (tvThirdCuslogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new CustomThirdLoginNobgBinding((RelativeLayout) rootView, btnQqCuslogin,
          btnWeiboCuslogin, btnWeixinCuslogin, llThirdCuslogin, rlThirdCuslogin, spaceCuslogin,
          tvThirdCuslogin);
    }
    // Example: with the first four views present and rl_third_cuslogin absent, id holds
    // R.id.rl_third_cuslogin and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
