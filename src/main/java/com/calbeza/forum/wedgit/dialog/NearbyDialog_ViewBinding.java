/*
 * Connects NearbyDialog's annotated view fields to the views of an inflated layout, and clears
 * them again. The two-argument constructor looks up each id under the given source view and writes
 * the typed result straight into the dialog's package-private fields. The one-argument form
 * searches the dialog window's decor view instead. unbind nulls the same fields and can succeed
 * only once per instance.
 */
package com.calbeza.forum.wedgit.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class NearbyDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private NearbyDialog target;

  /**
   * Searches the window's decor view, so the layout has to be the dialog's content already when
   * this form is used.
   */
  public NearbyDialog_ViewBinding(NearbyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup needs its id present under source with a view of the stated class; the quoted
   * field name is the text the library uses when a required view is missing or has the wrong type.
   */
  public NearbyDialog_ViewBinding(NearbyDialog target, View source) {
    this.target = target;

    target.linAll = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'linAll'", LinearLayout.class);
    target.linMale = Utils.findRequiredViewAsType(source, R.id.lin_male, "field 'linMale'", LinearLayout.class);
    target.linFemale = Utils.findRequiredViewAsType(source, R.id.lin_female, "field 'linFemale'", LinearLayout.class);
    target.lin15Min = Utils.findRequiredViewAsType(source, R.id.lin_15_min, "field 'lin15Min'", LinearLayout.class);
    target.lin1Hour = Utils.findRequiredViewAsType(source, R.id.lin_1_hour, "field 'lin1Hour'", LinearLayout.class);
    target.lin1Day = Utils.findRequiredViewAsType(source, R.id.lin_1_day, "field 'lin1Day'", LinearLayout.class);
    target.lin3Day = Utils.findRequiredViewAsType(source, R.id.lin_3_day, "field 'lin3Day'", LinearLayout.class);
    target.relAge = Utils.findRequiredViewAsType(source, R.id.rel_age, "field 'relAge'", RelativeLayout.class);
    target.linCancel = Utils.findRequiredViewAsType(source, R.id.lin_cancel, "field 'linCancel'", LinearLayout.class);
    target.linConfirm = Utils.findRequiredViewAsType(source, R.id.lin_confirm, "field 'linConfirm'", LinearLayout.class);
    target.linAllTime = Utils.findRequiredViewAsType(source, R.id.lin_all_time, "field 'linAllTime'", LinearLayout.class);
    target.txAge = Utils.findRequiredViewAsType(source, R.id.tx_age, "field 'txAge'", TextView.class);
    target.txAll = Utils.findRequiredViewAsType(source, R.id.tx_all, "field 'txAll'", TextView.class);
    target.txMale = Utils.findRequiredViewAsType(source, R.id.tx_male, "field 'txMale'", TextView.class);
    target.txFemale = Utils.findRequiredViewAsType(source, R.id.tx_female, "field 'txFemale'", TextView.class);
    target.txAllTime = Utils.findRequiredViewAsType(source, R.id.tx_all_time, "field 'txAllTime'", TextView.class);
    target.tx15Min = Utils.findRequiredViewAsType(source, R.id.tx_15_min, "field 'tx15Min'", TextView.class);
    target.tx1Hour = Utils.findRequiredViewAsType(source, R.id.tx_1_hour, "field 'tx1Hour'", TextView.class);
    target.tx1Day = Utils.findRequiredViewAsType(source, R.id.tx_1_day, "field 'tx1Day'", TextView.class);
    target.tx3Day = Utils.findRequiredViewAsType(source, R.id.tx_3_day, "field 'tx3Day'", TextView.class);
    target.txCancel = Utils.findRequiredViewAsType(source, R.id.tx_cancel, "field 'txCancel'", TextView.class);
    target.txConfirm = Utils.findRequiredViewAsType(source, R.id.tx_confirm, "field 'txConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linAll = null;
    target.linMale = null;
    target.linFemale = null;
    target.lin15Min = null;
    target.lin1Hour = null;
    target.lin1Day = null;
    target.lin3Day = null;
    target.relAge = null;
    target.linCancel = null;
    target.linConfirm = null;
    target.linAllTime = null;
    target.txAge = null;
    target.txAll = null;
    target.txMale = null;
    target.txFemale = null;
    target.txAllTime = null;
    target.tx15Min = null;
    target.tx1Hour = null;
    target.tx1Day = null;
    target.tx3Day = null;
    target.txCancel = null;
    target.txConfirm = null;
  }
}
