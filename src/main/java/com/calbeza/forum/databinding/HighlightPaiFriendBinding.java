/*
 * Gives typed access to the highlight_pai_friend layout: a RelativeLayout root with one ImageView.
 * inflate builds the tree and defers to bind. bind finds the image by id and wraps it with the
 * root, or throws naming iv_text when it is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class HighlightPaiFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivText;

  private HighlightPaiFriendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivText) {
    this.rootView = rootView;
    this.ivText = ivText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightPaiFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighlightPaiFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent contributes layout params only, and attaching below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.highlight_pai_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightPaiFriendBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    // Only iv_text is looked up, so a failed bind can only report that id.
    missingId: {
      id = R.id.iv_text;
      // The cast requires the view under iv_text to be an ImageView or a subclass of it, or
      // ClassCastException is thrown here.
      ImageView ivText = (ImageView) rootView.findViewById(id);
      if (ivText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new HighlightPaiFriendBinding((RelativeLayout) rootView, ivText);
    }
    // Runs only after the break, turning the id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
