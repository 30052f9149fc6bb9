/*
 * Binds SelectContactsActivity's views to its fields and its clickable views to its onClick. The
 * constructor finds each view by id in the given root and stores it in the target. The back,
 * cancel and search views also get a tap listener that calls target.onClick, and they are kept
 * here so unbind can remove those listeners. unbind may run only once per binding.
 */
package com.calbeza.forum.activity.My;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.IndexableListView;

public class SelectContactsActivity_ViewBinding implements Unbinder {
  private SelectContactsActivity target;

  private View view7f09097a;
  private View view7f090e69;
  private View view7f090be5;

  public SelectContactsActivity_ViewBinding(SelectContactsActivity target) {
    // Without a given root, the activity window's decor view is searched, so this must run after
    // the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectContactsActivity_ViewBinding(final SelectContactsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing from the layout, naming the quoted field
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ilvContent = Utils.findRequiredViewAsType(source, R.id.ilv_content, "field 'ilvContent'", IndexableListView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack' and method 'onClick'", RelativeLayout.class);
    view7f09097a = view;
    // The debouncing listener drops rapid repeat taps; all three listeners call the same onClick,
    // which has to tell the views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel' and method 'onClick'", TextView.class);
    view7f090be5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch' and method 'onClick'", LinearLayout.class);
    view7f090e69 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectContactsActivity target = this.target;
    // target is cleared before the fields, so a second call fails with this exception instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ilvContent = null;
    target.btnBack = null;
    target.rlSearch = null;
    target.cancel = null;
    target.llSearch = null;
    target.etSearchContent = null;
    target.recyclerView = null;

    // The listeners are removed so the views no longer reach the activity through their click
    // callbacks.
    view7f09097a.setOnClickListener(null);
    view7f09097a = null;

    view7f090e69.setOnClickListener(null);
    view7f090e69 = null;

    view7f090be5.setOnClickListener(null);
    view7f090be5 = null;
  }
}
