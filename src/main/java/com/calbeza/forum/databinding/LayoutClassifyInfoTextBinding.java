/*
 * Inflates R.layout.layout_classify_info_text and binds a LinearLayout root together with an
 * EditText etNumContent, a LinearLayout rlNum and TextViews tvNotNull and tvNum. llNum holds the
 * root itself, so it shares one object with getRoot(). bind finds the children one by one, and the
 * factory overloads all pass their inflated root through it.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutClassifyInfoTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNumContent;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout rlNum;

  @NonNull
  public final TextView tvNotNull;

  @NonNull
  public final TextView tvNum;

  private LayoutClassifyInfoTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNumContent, @NonNull LinearLayout llNum, @NonNull LinearLayout rlNum,
      @NonNull TextView tvNotNull, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etNumContent = etNumContent;
    this.llNum = llNum;
    this.rlNum = rlNum;
    this.tvNotNull = tvNotNull;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassifyInfoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout params are not taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassifyInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout params without
    // adding it.
    View root = inflater.inflate(R.layout.layout_classify_info_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassifyInfoTextBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // etNumContent is checked before the root cast, so a missing et_num_content is reported even
      // when the root is the wrong type.
      id = R.id.et_num_content;
      EditText etNumContent = rootView.findViewById(id);
      if (etNumContent == null) {
        break missingId;
      }

      LinearLayout llNum = (LinearLayout) rootView;

      id = R.id.rl_num;
      LinearLayout rlNum = rootView.findViewById(id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.tv_not_null;
      TextView tvNotNull = rootView.findViewById(id);
      if (tvNotNull == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new LayoutClassifyInfoTextBinding((LinearLayout) rootView, etNumContent, llNum, rlNum,
          tvNotNull, tvNum);
    }
    // id holds whichever of R.id.et_num_content, rl_num, tv_not_null or tv_num failed first, and
    // getResourceName turns it into the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
