/*
 * ButterKnife view binding for SearchCityActivity. The constructors look up the four required
 * views by id and assign them to the activity's fields, failing if any view is missing or of the
 * wrong type. unbind sets those fields back to null.
 */
package com.calbeza.forum.activity.weather;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class SearchCityActivity_ViewBinding implements Unbinder {
  private SearchCityActivity target;

  public SearchCityActivity_ViewBinding(SearchCityActivity target) {
    // Binds against the activity window's decor view, so the content view must already be set, as
    // init does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCityActivity_ViewBinding(SearchCityActivity target, View source) {
    this.target = target;

    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.et_input_city = Utils.findRequiredViewAsType(source, R.id.et_input_city, "field 'et_input_city'", EditText.class);
    target.rv_city = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rv_city'", RecyclerView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCityActivity target = this.target;
    // Unbinding works only once. A second call throws, because target is cleared before the fields
    // are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_content = null;
    target.et_input_city = null;
    target.rv_city = null;
    target.tv_cancel = null;
  }
}
