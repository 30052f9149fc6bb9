/*
 * Gives typed access to the fragment_dynamics layout, a LinearLayout root with a ListView child.
 * Both inflate methods inflate the layout and pass its root to bind.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class FragmentDynamicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a child: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llDynamics;

  @NonNull
  public final ListView lvDynamics;

  private FragmentDynamicsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDynamics,
      @NonNull ListView lvDynamics) {
    this.rootView = rootView;
    this.llDynamics = llDynamics;
    this.lvDynamics = lvDynamics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root instead of parent. parent must
    // therefore be non-null whenever attachToParent is true, for the addView below.
    View root = inflater.inflate(R.layout.fragment_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    LinearLayout llDynamics = (LinearLayout) rootView;

    // The root was cast before any lookup, so a root that is not a LinearLayout throws a
    // ClassCastException ahead of any missing-view check.
    int id;
    missingId: {
      id = R.id.lv_dynamics;
      ListView lvDynamics = rootView.findViewById(id);
      if (lvDynamics == null) {
        break missingId;
      }

      return new FragmentDynamicsBinding((LinearLayout) rootView, llDynamics, lvDynamics);
    }
    // Reached only if lv_dynamics, the one id this binding looks up, is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
