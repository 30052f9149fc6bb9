/*
 * Binds the raw_local_classify_info layout, resolving a Button, an ImageView and two TextViews
 * under a LinearLayout root. inflate builds the tree, bind runs the lookups in a fixed order, and
 * the private constructor stores the results in final fields, so a binding exists only when every
 * child was found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class RawLocalClassifyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvContent;

  private RawLocalClassifyInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull ImageView imageView, @NonNull TextView timestamp, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.imageView = imageView;
    this.timestamp = timestamp;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawLocalClassifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the returned root is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawLocalClassifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment relies on the explicit addView, which requires
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.raw_local_classify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawLocalClassifyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Order is btn_send, imageView, timestamp, tv_content. Each reassigns id before its lookup, so
    // the message names the first one missing; for example, a layout without timestamp reports
    // timestamp and never looks up tv_content.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a non-LinearLayout root
      // with every child present raises ClassCastException rather than the missing-view error.
      return new RawLocalClassifyInfoBinding((LinearLayout) rootView, btnSend, imageView, timestamp,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
