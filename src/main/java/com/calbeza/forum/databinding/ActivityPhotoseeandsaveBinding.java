/*
 * Holds typed references to the activity_photoseeandsave layout: two buttons, two text views and a
 * MultiTouchViewPager under a RelativeLayout root. The inflate methods inflate the layout and pass
 * it to bind, and bind can also wrap a tree inflated elsewhere. bind looks up five child ids in
 * order and throws a NullPointerException naming the first missing one. When none are missing, it
 * hands the views and the cast root to the private constructor, whose final fields keep them for
 * the life of the binding.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MultiTouchViewPager;

public final class ActivityPhotoseeandsaveBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; photoseeandsaveLayout is the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLook;

  @NonNull
  public final Button btnSave;

  /**
   * Set from the root itself, cast to RelativeLayout, rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout photoseeandsaveLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final MultiTouchViewPager viewpager;

  private ActivityPhotoseeandsaveBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLook,
      @NonNull Button btnSave, @NonNull RelativeLayout photoseeandsaveLayout,
      @NonNull TextView tvContent, @NonNull TextView tvNum, @NonNull MultiTouchViewPager viewpager) {
    this.rootView = rootView;
    this.btnLook = btnLook;
    this.btnSave = btnSave;
    this.photoseeandsaveLayout = photoseeandsaveLayout;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoseeandsaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoseeandsaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own root view;
    // attaching to parent is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photoseeandsave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoseeandsaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id still holding its id. For example, if
    // btn_look and btn_save are found but tv_content is null, the message names tv_content.
    missingId: {
      id = R.id.btn_look;
      Button btnLook = rootView.findViewById(id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout photoseeandsaveLayout = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MultiTouchViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityPhotoseeandsaveBinding((RelativeLayout) rootView, btnLook, btnSave,
          photoseeandsaveLayout, tvContent, tvNum, viewpager);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
