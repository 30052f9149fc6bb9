/*
 * Binds the fragment_chat layout, a LinearLayout root with a divider, a MainTabBar and a
 * ViewPager, to typed fields. Inflation always ends in bind, which checks the three child IDs in
 * order and throws an exception naming the first one missing. The root itself is also published as
 * fragmentChat.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MainTabBar.MainTabBar;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout fragmentChat;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout fragmentChat, @NonNull MainTabBar mainTabBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.fragmentChat = fragmentChat;
    this.mainTabBar = mainTabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run divider, mainTabBar, viewPager; a break leaves id at the lookup that failed, so
    // the exception names only the first absent view.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // fragmentChat is the root, not a child, so it needs no lookup or null check and is the same
      // object getRoot returns; a root of any other type fails this cast with ClassCastException.
      LinearLayout fragmentChat = (LinearLayout) rootView;

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentChatBinding((LinearLayout) rootView, divider, fragmentChat, mainTabBar,
          viewPager);
    }
    // Reached only through a break; getResourceName yields the full resource name of the failed id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
