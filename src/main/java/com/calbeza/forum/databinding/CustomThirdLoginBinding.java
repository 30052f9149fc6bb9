/*
 * Holds typed references to the views of the custom_third_login layout so callers reach each one
 * without repeated lookups. Either inflate overload builds the tree and passes it to bind, and
 * bind can also wrap a tree inflated elsewhere. bind resolves seven IDs in a fixed order, takes
 * the root itself as llCuslogin, and only then calls the private constructor, so no field of a
 * returned binding is null.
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

public final class CustomThirdLoginBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it, and llCuslogin points at
   * the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnQqCuslogin;

  @NonNull
  public final ImageView btnWeiboCuslogin;

  @NonNull
  public final ImageView btnWeixinCuslogin;

  /**
   * Not found by ID: bind stores the root view here, so this field and getRoot() are one object.
   */
  @NonNull
  public final RelativeLayout llCuslogin;

  @NonNull
  public final LinearLayout llThirdCuslogin;

  @NonNull
  public final RelativeLayout rlThirdCuslogin;

  @NonNull
  public final View spaceCuslogin;

  @NonNull
  public final TextView tvThirdCuslogin;

  private CustomThirdLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnQqCuslogin, @NonNull ImageView btnWeiboCuslogin,
      @NonNull ImageView btnWeixinCuslogin, @NonNull RelativeLayout llCuslogin,
      @NonNull LinearLayout llThirdCuslogin, @NonNull RelativeLayout rlThirdCuslogin,
      @NonNull View spaceCuslogin, @NonNull TextView tvThirdCuslogin) {
    this.rootView = rootView;
    this.btnQqCuslogin = btnQqCuslogin;
    this.btnWeiboCuslogin = btnWeiboCuslogin;
    this.btnWeixinCuslogin = btnWeixinCuslogin;
    this.llCuslogin = llCuslogin;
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

  @NonNull
  public static CustomThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes layout params; attaching is done by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_third_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomThirdLoginBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break it still names the first view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the exception below; a full pass
    // returns from inside it.
    missingId: {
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

      // Throws ClassCastException, not the missing-ID error, if the layout root is not a
      // RelativeLayout.
      RelativeLayout llCuslogin = (RelativeLayout) rootView;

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

      return new CustomThirdLoginBinding((RelativeLayout) rootView, btnQqCuslogin, btnWeiboCuslogin,
          btnWeixinCuslogin, llCuslogin, llThirdCuslogin, rlThirdCuslogin, spaceCuslogin,
          tvThirdCuslogin);
    }
    // Example: btn_qq_cuslogin is found but btn_weibo_cuslogin is absent; id still holds
    // R.id.btn_weibo_cuslogin, so the message ends with that entry's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
