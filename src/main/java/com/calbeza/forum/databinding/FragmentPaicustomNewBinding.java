/*
 * Wraps fragment_paicustom_new, a FrameLayout root with one plain androidx RecyclerView. inflate
 * produces the tree and optionally adds it to a parent. bind then resolves the list by id and
 * throws NullPointerException with the resource name if it is absent.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class FragmentPaicustomNewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;

  private FragmentPaicustomNewBinding(FrameLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPaicustomNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaicustomNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A false flag at inflate time still takes layout params from parent. The explicit addView
    // below does the attaching, so bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_paicustom_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaicustomNewBinding bind(View rootView) {
    // Each lookup records its id first, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root has a different type.
      return new FragmentPaicustomNewBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
