/*
 * ButterKnife binding for ChatAllHistoryFragment: the constructor looks up seven views by id in
 * source and assigns them to the fragment's fields. Utils fails with the quoted field name if a
 * view is missing or has the wrong type. unbind clears the same fields so the fragment no longer
 * holds its views.
 */
package com.calbeza.forum.fragment.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.GuidePushLine;

public class ChatAllHistoryFragment_ViewBinding implements Unbinder {
  private ChatAllHistoryFragment target;

  public ChatAllHistoryFragment_ViewBinding(ChatAllHistoryFragment target, View source) {
    this.target = target;

    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.errorItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_error_item, "field 'errorItemContainer'", LinearLayout.class);
    target.tv_connect_errormsg = Utils.findRequiredViewAsType(source, R.id.tv_connect_errormsg, "field 'tv_connect_errormsg'", TextView.class);
    target.fragment_Chat = Utils.findRequiredViewAsType(source, R.id.fragment_Chat, "field 'fragment_Chat'", RelativeLayout.class);
    target.rlvNologin = Utils.findRequiredViewAsType(source, R.id.rlv_nologin, "field 'rlvNologin'", RecyclerView.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", GuidePushLine.class);
  }

  @Override
  public void unbind() {
    ChatAllHistoryFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the fragment stops holding views after its layout is gone.
    target.swiperefreshlayout = null;
    target.recyclerView = null;
    target.errorItemContainer = null;
    target.tv_connect_errormsg = null;
    target.fragment_Chat = null;
    target.rlvNologin = null;
    target.guideline = null;
  }
}
