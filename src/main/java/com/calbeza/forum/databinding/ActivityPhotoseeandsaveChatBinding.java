/*
 * Holds typed references to the activity_photoseeandsave_chat layout: an image, a counter text
 * view and a MultiTouchViewPager under a RelativeLayout root. The inflate methods inflate the
 * layout and pass the result to bind. bind looks up three ids in order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it builds the binding with
 * final fields from the found views and the cast root.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MultiTouchViewPager;

public final class ActivityPhotoseeandsaveChatBinding implements ViewBinding {
  /**
   * Root returned by getRoot; photoseeandsaveChatLayout holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout photoseeandsaveChatLayout;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final MultiTouchViewPager viewpager;

  private ActivityPhotoseeandsaveChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img, @NonNull RelativeLayout photoseeandsaveChatLayout,
      @NonNull TextView tvNum, @NonNull MultiTouchViewPager viewpager) {
    this.rootView = rootView;
    this.img = img;
    this.photoseeandsaveChatLayout = photoseeandsaveChatLayout;
    this.tvNum = tvNum;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoseeandsaveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoseeandsaveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's root. If attachToParent
    // is true, it is added to parent just below, and a null parent then fails.
    View root = inflater.inflate(R.layout.activity_photoseeandsave_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoseeandsaveChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup that finds nothing breaks out of this block with id set to the id it searched
    // for. For example, if img is found but tv_num is not, the exception names tv_num.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Uses the root itself, cast to RelativeLayout; a root of another class throws
      // ClassCastException here.
      RelativeLayout photoseeandsaveChatLayout = (RelativeLayout) rootView;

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

      return new ActivityPhotoseeandsaveChatBinding((RelativeLayout) rootView, img,
          photoseeandsaveChatLayout, tvNum, viewpager);
    }
    // Reached only after a break, with id holding the first missing view's id, which becomes a
    // readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
