/*
 * Gives typed access to the activity_summary layout's title bar with its cancel, complete and
 * title texts, an EditText, and an RTextView from the qfui library. Create it with inflate, or
 * call bind for a root that is already inflated. bind throws NullPointerException naming the first
 * of its six ids that it cannot find.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivitySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as the library's RTextView, not TextView. A plain TextView under
   * delete_toupiao would fail bind's assignment with ClassCastException.
   */
  @NonNull
  public final RTextView deleteToupiao;

  @NonNull
  public final EditText etSummary;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance passes through bind's null checks before these
   * fields are set.
   */
  private ActivitySummaryBinding(@NonNull LinearLayout rootView, @NonNull RTextView deleteToupiao,
      @NonNull EditText etSummary, @NonNull RelativeLayout rlTitleBar,
      @NonNull TextView tvCancel, @NonNull TextView tvComplete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.deleteToupiao = deleteToupiao;
    this.etSummary = etSummary;
    this.rlTitleBar = rlTitleBar;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view and not parent.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in the fixed order delete_toupiao, et_summary, rl_title_bar, tv_cancel,
    // tv_complete, tv_title. If both et_summary and tv_title are absent, the message names
    // et_summary.
    missingId: {
      id = R.id.delete_toupiao;
      RTextView deleteToupiao = rootView.findViewById(id);
      if (deleteToupiao == null) {
        break missingId;
      }

      id = R.id.et_summary;
      EditText etSummary = rootView.findViewById(id);
      if (etSummary == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException
      // after all six views were found.
      return new ActivitySummaryBinding((LinearLayout) rootView, deleteToupiao, etSummary,
          rlTitleBar, tvCancel, tvComplete, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
