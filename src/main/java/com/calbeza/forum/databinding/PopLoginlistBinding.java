/*
 * Binds the login list popup layout, whose RelativeLayout root contains one required ListView with
 * id id_list_dir. inflate builds R.layout.pop_loginlist and hands the root to bind. bind stores
 * the ListView, or throws a NullPointerException naming the id when it is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class PopLoginlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only located here; this class attaches no adapter, so the list shows nothing until the caller
   * sets one.
   */
  @NonNull
  public final ListView idListDir;

  private PopLoginlistBinding(@NonNull RelativeLayout rootView, @NonNull ListView idListDir) {
    this.rootView = rootView;
    this.idListDir = idListDir;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLoginlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLoginlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_loginlist, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLoginlistBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so the only id that can be reported is id_list_dir.
    missingId: {
      id = R.id.id_list_dir;
      ListView idListDir = rootView.findViewById(id);
      if (idListDir == null) {
        break missingId;
      }

      return new PopLoginlistBinding((RelativeLayout) rootView, idListDir);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
