/*
 * Holds typed references to the views of the activity_chat_recently layout: a Toolbar, three
 * TextViews, a plain RecyclerView and a SearchRecyclerView. Both inflate overloads inflate the
 * layout and delegate to bind. bind resolves six children by id under the root LinearLayout and
 * either returns an instance with every field set or throws for the first id it cannot resolve.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.SearchRecyclerView;

public final class ActivityChatRecentlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatrecentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchRecyclerView recyclerViewSearch;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityChatRecentlyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatrecentLayout, @NonNull RecyclerView recyclerView,
      @NonNull SearchRecyclerView recyclerViewSearch, @NonNull Toolbar toolBar,
      @NonNull TextView tvFinish, @NonNull TextView tvRightTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chatrecentLayout = chatrecentLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewSearch = recyclerViewSearch;
    this.toolBar = toolBar;
    this.tvFinish = tvFinish;
    this.tvRightTitle = tvRightTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the parent's layout params while
    // letting attachToParent decide attachment; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_recently, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRecentlyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this block leaves it set to the id
    // that failed, and the code after the block reports that id.
    missingId: {
      LinearLayout chatrecentLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_search;
      // findViewById takes its return type from the target variable; if the view with this id is
      // not a SearchRecyclerView, the assignment throws ClassCastException instead of breaking
      // out.
      SearchRecyclerView recyclerViewSearch = rootView.findViewById(id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityChatRecentlyBinding((LinearLayout) rootView, chatrecentLayout,
          recyclerView, recyclerViewSearch, toolBar, tvFinish, tvRightTitle, tvTitle);
    }
    // Only reached through a break. For example, with tv_title absent every earlier lookup
    // succeeds, id is R.id.tv_title, and the message ends with com.calbeza.forum:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
