/*
 * Binds the fragment_chat_history layout, a RelativeLayout root with a GuidePushLine, an error row
 * and its message text, two RecyclerViews and a SwipeRefreshLayout. bind resolves six children by
 * ID in a fixed order and throws with the name of the first missing one. The root is published
 * both through getRoot and as fragmentChat. Both inflate overloads route through bind, so the same
 * checks apply however the view is created.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.GuidePushLine;

public final class FragmentChatHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentChat;

  @NonNull
  public final GuidePushLine guideline;

  @NonNull
  public final LinearLayout llErrorItem;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second RecyclerView, separate from recyclerView; both must exist in the layout.
   */
  @NonNull
  public final RecyclerView rlvNologin;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView tvConnectErrormsg;

  private FragmentChatHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentChat, @NonNull GuidePushLine guideline,
      @NonNull LinearLayout llErrorItem, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rlvNologin, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull TextView tvConnectErrormsg) {
    this.rootView = rootView;
    this.fragmentChat = fragmentChat;
    this.guideline = guideline;
    this.llErrorItem = llErrorItem;
    this.recyclerView = recyclerView;
    this.rlvNologin = rlvNologin;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvConnectErrormsg = tvConnectErrormsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken first and without a null check because it is the root; this step can fail only with
      // ClassCastException, if the root is not a RelativeLayout.
      RelativeLayout fragmentChat = (RelativeLayout) rootView;

      // From here each lookup sets id before searching, so a break leaves the failed ID in place.
      // For example, a layout lacking rlv_nologin stops after three successful lookups and reports
      // rlv_nologin.
      id = R.id.guideline;
      GuidePushLine guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ll_error_item;
      LinearLayout llErrorItem = rootView.findViewById(id);
      if (llErrorItem == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlv_nologin;
      RecyclerView rlvNologin = rootView.findViewById(id);
      if (rlvNologin == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_connect_errormsg;
      TextView tvConnectErrormsg = rootView.findViewById(id);
      if (tvConnectErrormsg == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new FragmentChatHistoryBinding((RelativeLayout) rootView, fragmentChat, guideline,
          llErrorItem, recyclerView, rlvNologin, swiperefreshlayout, tvConnectErrormsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
