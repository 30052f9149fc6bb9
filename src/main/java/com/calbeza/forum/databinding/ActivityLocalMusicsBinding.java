/*
 * Binds the activity_local_musics layout, a LinearLayout root holding a title bar, a RecyclerView
 * and three TextViews, to public final fields. The inflate overloads inflate the layout and
 * forward the root to bind. bind resolves each child by id in declaration order and either builds
 * the binding or throws for the first id not found.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class ActivityLocalMusicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rlvLocalMusic;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  private ActivityLocalMusicsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rlvLocalMusic,
      @NonNull TextView tvComplete, @NonNull TextView tvFinish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlTitleBar = rlTitleBar;
    this.rlvLocalMusic = rlvLocalMusic;
    this.tvComplete = tvComplete;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalMusicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached from any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMusicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_local_musics, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than inside the inflater, so a true attachToParent with a
      // null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalMusicsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If, for example, rl_title_bar is found but rlv_local_music is not, the second check breaks
    // out with id set to R.id.rlv_local_music, and the constructor is never called.
    missingId: {
      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rlv_local_music;
      RecyclerView rlvLocalMusic = rootView.findViewById(id);
      if (rlvLocalMusic == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // even when all five lookups succeeded.
      return new ActivityLocalMusicsBinding((LinearLayout) rootView, rlTitleBar, rlvLocalMusic,
          tvComplete, tvFinish, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
