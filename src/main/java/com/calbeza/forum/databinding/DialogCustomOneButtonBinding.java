/*
 * Binds the dialog_custom_one_button layout: three text views and one button beneath a
 * LinearLayout root. Either inflate overload produces the view tree and hands it to bind. bind
 * looks up content, description, ok and title in that order and constructs the object only once
 * all four exist, so the public fields are never null afterward.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class DialogCustomOneButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextView title;

  private DialogCustomOneButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView description, @NonNull Button ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.description = description;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is inflated without attaching, so bind receives the layout root itself and not
    // the parent group.
    View root = inflater.inflate(R.layout.dialog_custom_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomOneButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ok;
      // findViewById is generic and the result is assigned to a Button, so a view with this id of
      // another type would fail with ClassCastException rather than the missing-id exception.
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogCustomOneButtonBinding((LinearLayout) rootView, content, description, ok,
          title);
    }
    // Reached only after a break; id still names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
