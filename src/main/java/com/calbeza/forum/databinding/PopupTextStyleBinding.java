/*
 * Binds popup_text_style, a LinearLayout root with four ImageViews, to final fields. One field is
 * named italic after its ID R.id.italic, while the other three use the iv_ prefix. Both inflate
 * overloads end in bind, which resolves the children and throws an exception naming the first
 * missing ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class PopupTextStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView italic;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivDeleteLine;

  @NonNull
  public final ImageView ivUnderline;

  private PopupTextStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView italic,
      @NonNull ImageView ivBold, @NonNull ImageView ivDeleteLine,
      @NonNull ImageView ivUnderline) {
    this.rootView = rootView;
    this.italic = italic;
    this.ivBold = ivBold;
    this.ivDeleteLine = ivDeleteLine;
    this.ivUnderline = ivUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives correct layout params. The optional
    // add happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextStyleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookup order is italic, iv_bold, iv_delete_line, iv_underline. If iv_bold and iv_underline
      // were both missing, only iv_bold would be reported.
      id = R.id.italic;
      ImageView italic = rootView.findViewById(id);
      if (italic == null) {
        break missingId;
      }

      id = R.id.iv_bold;
      ImageView ivBold = rootView.findViewById(id);
      if (ivBold == null) {
        break missingId;
      }

      id = R.id.iv_delete_line;
      ImageView ivDeleteLine = rootView.findViewById(id);
      if (ivDeleteLine == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      ImageView ivUnderline = rootView.findViewById(id);
      if (ivUnderline == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast needs the layout root to be a
      // LinearLayout.
      return new PopupTextStyleBinding((LinearLayout) rootView, italic, ivBold, ivDeleteLine,
          ivUnderline);
    }
    // id keeps the value from the failed lookup, and getResourceName converts it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
