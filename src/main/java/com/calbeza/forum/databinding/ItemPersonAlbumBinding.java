/*
 * Wraps the item_person_album layout, rooted in a LinearLayout, in a holder for an AlbumLayout and
 * a TextView. Callers inflate through either overload or bind an existing root. bind looks up the
 * AlbumLayout first and then the text view, throwing with the first missing id's name or returning
 * a holder with both set.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.AlbumLayout.AlbumLayout;

public final class ItemPersonAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlbumLayout albumLayout;

  @NonNull
  public final TextView tvDate;

  private ItemPersonAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull AlbumLayout albumLayout, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.albumLayout = albumLayout;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the optional addView below is the only place the view joins
    // the parent; a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.item_person_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If the AlbumLayout is missing, id is R.id.albumLayout when the block is left and tv_date is
    // not looked up, so only one missing view is ever reported.
    missingId: {
      id = R.id.albumLayout;
      AlbumLayout albumLayout = rootView.findViewById(id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException for any other
      // root type.
      return new ItemPersonAlbumBinding((LinearLayout) rootView, albumLayout, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
