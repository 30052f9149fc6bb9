/*
 * Binds the search history footer's text view into FootHolder.tx_foot through a required lookup
 * that throws if the view is missing, and unbind nulls that field once, throwing
 * IllegalStateException on a second call.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class SearchHistoryAdapter$FootHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.FootHolder target;

  @UiThread
  public SearchHistoryAdapter$FootHolder_ViewBinding(SearchHistoryAdapter.FootHolder target,
      View source) {
    this.target = target;

    target.tx_foot = Utils.findRequiredViewAsType(source, R.id.search_history_tx_foot, "field 'tx_foot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.FootHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the field is what makes a repeated unbind fail the check
    // above.
    this.target = null;

    target.tx_foot = null;
  }
}
