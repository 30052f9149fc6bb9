/*
 * Gives typed access to the views of the dialog_share_word layout, whose root is a RelativeLayout.
 * Inflating always goes through bind, which finds six required children by ID in order, from
 * btn_jump to tv_from. It stops at the first one absent by throwing an exception that names it.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class DialogShareWordBinding implements ViewBinding {
  /**
   * Root of the layout; distinct from relTop, which is a child RelativeLayout looked up by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnJump;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RImageView rivContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFrom;

  private DialogShareWordBinding(@NonNull RelativeLayout rootView, @NonNull Button btnJump,
      @NonNull ImageView imvClose, @NonNull RelativeLayout relTop, @NonNull RImageView rivContent,
      @NonNull TextView tvContent, @NonNull TextView tvFrom) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.imvClose = imvClose;
    this.relTop = relTop;
    this.rivContent = rivContent;
    this.tvContent = tvContent;
    this.tvFrom = tvFrom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater use it for layout parameters while
    // keeping the returned view as the layout root.
    View root = inflater.inflate(R.layout.dialog_share_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWordBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the constructor call to the error path below, with id naming the
    // view that was not found.
    missingId: {
      id = R.id.btn_jump;
      Button btnJump = rootView.findViewById(id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.rel_top;
      RelativeLayout relTop = rootView.findViewById(id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.riv_content;
      // The generic lookup's result is cast to RImageView at this assignment, so a view of another
      // type under this ID fails with ClassCastException rather than the missing-view error.
      RImageView rivContent = rootView.findViewById(id);
      if (rivContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      return new DialogShareWordBinding((RelativeLayout) rootView, btnJump, imvClose, relTop,
          rivContent, tvContent, tvFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
