/*
 * Binds the activity_group_qrcode layout to typed fields. The layout includes a nested layout that
 * is exposed as its own LayoutGroupQrcodeBinding. inflate passes the root to bind, which casts it,
 * finds the close icon, the included view, the toolbar and the name text in order, and wraps the
 * included view before continuing. A missing ID ends the lookups with a NullPointerException
 * naming it.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityGroupQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupQrcodeLayout;

  @NonNull
  public final ImageView imvFinish;

  /**
   * Holds a binding object rather than a View. The included view is reached through this nested
   * binding.
   */
  @NonNull
  public final LayoutGroupQrcodeBinding rlQrCode;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvName;

  private ActivityGroupQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupQrcodeLayout, @NonNull ImageView imvFinish,
      @NonNull LayoutGroupQrcodeBinding rlQrCode, @NonNull Toolbar toolBar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.groupQrcodeLayout = groupQrcodeLayout;
    this.imvFinish = imvFinish;
    this.rlQrCode = rlQrCode;
    this.toolBar = toolBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout's own root is returned. addView attaches it only
    // when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupQrcodeBinding bind(@NonNull View rootView) {
    LinearLayout groupQrcodeLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.imv_finish;
      ImageView imvFinish = rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.rl_qr_code;
      // Kept as a plain View because it is only handed on to the nested binding, not stored
      // directly.
      View rlQrCode = rootView.findViewById(id);
      if (rlQrCode == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, before tool_bar and tv_name are looked up. So
      // this call runs even if a later lookup then fails.
      LayoutGroupQrcodeBinding binding_rlQrCode = LayoutGroupQrcodeBinding.bind(rlQrCode);

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityGroupQrcodeBinding((LinearLayout) rootView, groupQrcodeLayout, imvFinish,
          binding_rlQrCode, toolBar, tvName);
    }
    // id is left at the lookup that returned null, such as R.id.rl_qr_code when the included
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
