/*
 * Binds the character tags layout, a LinearLayout root, to a label container and a second
 * LinearLayout child. It can be created by inflating or by binding an existing root. Either way
 * bind checks both children by ID and throws if one is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.labelLayout.LabelLayout;

public final class ActivityCharacterTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityCharacterTags;

  @NonNull
  public final LabelLayout labTags;

  @NonNull
  public final LinearLayout rlFinish;

  private ActivityCharacterTagsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityCharacterTags, @NonNull LabelLayout labTags,
      @NonNull LinearLayout rlFinish) {
    this.rootView = rootView;
    this.activityCharacterTags = activityCharacterTags;
    this.labTags = labTags;
    this.rlFinish = rlFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharacterTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharacterTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater never returns the parent in place of the
    // layout's root.
    View root = inflater.inflate(R.layout.activity_character_tags, parent, false);
    if (attachToParent) {
      // parent must be non-null here, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharacterTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This field is the root itself. A non-LinearLayout root throws ClassCastException before
      // either ID is checked.
      LinearLayout activityCharacterTags = (LinearLayout) rootView;

      id = R.id.lab_tags;
      LabelLayout labTags = rootView.findViewById(id);
      if (labTags == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      // Looked up as a LinearLayout, so a view of another class under this ID throws
      // ClassCastException.
      LinearLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      return new ActivityCharacterTagsBinding((LinearLayout) rootView, activityCharacterTags,
          labTags, rlFinish);
    }
    // Example: if lab_tags is missing, rl_finish is never looked up. The message names lab_tags.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
