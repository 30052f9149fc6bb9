/*
 * Binds the activity_group_name layout to typed fields: an edit field, a confirm button, two text
 * views and a toolbar. inflate hands the inflated root to bind. bind resolves five child IDs plus
 * the root, and on success returns a binding that exposes them. On the first absent ID it throws a
 * NullPointerException that carries that ID's resource name.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityGroupNameBinding implements ViewBinding {
  /**
   * The view returned by getRoot, shared with groupNameLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final LinearLayout groupNameLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvNameNum;

  @NonNull
  public final TextView tvToolbarTitle;

  private ActivityGroupNameBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etGroupName, @NonNull LinearLayout groupNameLayout,
      @NonNull Toolbar toolBar, @NonNull TextView tvNameNum, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etGroupName = etGroupName;
    this.groupNameLayout = groupNameLayout;
    this.toolBar = toolBar;
    this.tvNameNum = tvNameNum;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root. attachToParent
    // then decides whether addView attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNameBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is btn_sure, et_group_name, tool_bar, tv_name_num, then tv_toolbar_title.
    // The first null in that order is the one reported.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      EditText etGroupName = rootView.findViewById(id);
      if (etGroupName == null) {
        break missingId;
      }

      // The root is cast only after btn_sure and et_group_name have been found. A wrong root type
      // then fails with ClassCastException, not the missing-ID message.
      LinearLayout groupNameLayout = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_name_num;
      TextView tvNameNum = rootView.findViewById(id);
      if (tvNameNum == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ActivityGroupNameBinding((LinearLayout) rootView, btnSure, etGroupName,
          groupNameLayout, toolBar, tvNameNum, tvToolbarTitle);
    }
    // At this point id holds the ID of the failed lookup. getResourceName turns it into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
