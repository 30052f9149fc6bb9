/*
 * Binds the post_bottom_text_nav layout to an ExpressionView, six RelativeLayout sections and a
 * LinearLayout that is the root itself. The inflate overloads build the tree and pass it to bind,
 * which resolves the seven children by id in field order and throws on the first one that is
 * missing. Callers get a binding whose fields are all non-null.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.newforum.widget.ExpressionView;

public final class PostBottomTextNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpressionView expressionView;

  /**
   * Refers to the same LinearLayout as rootView and getRoot(); bind fills it from the root instead
   * of a lookup.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlAlign;

  @NonNull
  public final RelativeLayout rlColor;

  @NonNull
  public final RelativeLayout rlFontSize;

  @NonNull
  public final RelativeLayout rlLiebiao;

  @NonNull
  public final RelativeLayout rlLink;

  @NonNull
  public final RelativeLayout rlStyle;

  private PostBottomTextNavBinding(@NonNull LinearLayout rootView,
      @NonNull ExpressionView expressionView, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlAlign, @NonNull RelativeLayout rlColor,
      @NonNull RelativeLayout rlFontSize, @NonNull RelativeLayout rlLiebiao,
      @NonNull RelativeLayout rlLink, @NonNull RelativeLayout rlStyle) {
    this.rootView = rootView;
    this.expressionView = expressionView;
    this.llBottom = llBottom;
    this.rlAlign = rlAlign;
    this.rlColor = rlColor;
    this.rlFontSize = rlFontSize;
    this.rlLiebiao = rlLiebiao;
    this.rlLink = rlLink;
    this.rlStyle = rlStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBottomTextNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBottomTextNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the inflated root rather than the parent. bind
    // relies on this when it casts the view to LinearLayout.
    View root = inflater.inflate(R.layout.post_bottom_text_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBottomTextNavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall through to the throw,
    // with id holding the id that failed.
    missingId: {
      id = R.id.expression_view;
      ExpressionView expressionView = rootView.findViewById(id);
      if (expressionView == null) {
        break missingId;
      }

      // This step neither updates id nor checks for null. It fails with ClassCastException only
      // when the root is not a LinearLayout, and then before any later lookup runs.
      LinearLayout llBottom = (LinearLayout) rootView;

      id = R.id.rl_align;
      RelativeLayout rlAlign = rootView.findViewById(id);
      if (rlAlign == null) {
        break missingId;
      }

      id = R.id.rl_color;
      RelativeLayout rlColor = rootView.findViewById(id);
      if (rlColor == null) {
        break missingId;
      }

      id = R.id.rl_font_size;
      RelativeLayout rlFontSize = rootView.findViewById(id);
      if (rlFontSize == null) {
        break missingId;
      }

      id = R.id.rl_liebiao;
      RelativeLayout rlLiebiao = rootView.findViewById(id);
      if (rlLiebiao == null) {
        break missingId;
      }

      id = R.id.rl_link;
      RelativeLayout rlLink = rootView.findViewById(id);
      if (rlLink == null) {
        break missingId;
      }

      id = R.id.rl_style;
      RelativeLayout rlStyle = rootView.findViewById(id);
      if (rlStyle == null) {
        break missingId;
      }

      return new PostBottomTextNavBinding((LinearLayout) rootView, expressionView, llBottom,
          rlAlign, rlColor, rlFontSize, rlLiebiao, rlLink, rlStyle);
    }
    // For example, if rl_font_size is absent, the break leaves id at R.id.rl_font_size and the
    // exception text ends with that view's resource name. rl_liebiao and the views after it are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
