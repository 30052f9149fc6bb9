/*
 * Wraps the fragment_album layout, a FrameLayout root holding one ListView, and exposes that list
 * as a final field. The inflate overloads create the tree and pass it to bind, which finds the
 * list or throws naming its ID.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvAblum;

  private FragmentAlbumBinding(@NonNull FrameLayout rootView, @NonNull ListView lvAblum) {
    this.rootView = rootView;
    this.lvAblum = lvAblum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens by hand so bind sees the layout's
    // root.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, any failure always reports lv_ablum.
      id = R.id.lv_ablum;
      ListView lvAblum = (ListView) rootView.findViewById(id);
      if (lvAblum == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a FrameLayout throws ClassCastException
      // even when the list was found.
      return new FragmentAlbumBinding((FrameLayout) rootView, lvAblum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
