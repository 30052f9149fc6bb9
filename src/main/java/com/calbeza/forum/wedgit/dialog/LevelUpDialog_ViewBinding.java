/*
 * Fills LevelUpDialog's four view fields by id from a root view and sets them back to null in
 * unbind. A missing view or a view of the wrong type makes findRequiredViewAsType throw during
 * construction.
 */
package com.calbeza.forum.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class LevelUpDialog_ViewBinding implements Unbinder {
  private LevelUpDialog target;

  public LevelUpDialog_ViewBinding(LevelUpDialog target) {
    // The decor view is the search root, so the dialog's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LevelUpDialog_ViewBinding(LevelUpDialog target, View source) {
    this.target = target;

    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
  }

  @Override
  public void unbind() {
    LevelUpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails at the check above.
    this.target = null;

    target.tvLevel = null;
    target.tvRank = null;
    target.btnLeft = null;
    target.btnRight = null;
  }
}
