/*
 * Connects a DeclarationActivity to its views. rl_finish, et_declaration and tv_count are filled
 * from the source view, and clicks on rl_finish go through a debouncing listener to
 * target.onClick. The one-argument constructor searches the window's decor view. unbind nulls the
 * three fields and the listener and may run only once; a repeat call throws IllegalStateException.
 */
package com.calbeza.forum.activity.My;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class DeclarationActivity_ViewBinding implements Unbinder {
  private DeclarationActivity target;

  private View rlFinishView;

  public DeclarationActivity_ViewBinding(DeclarationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeclarationActivity_ViewBinding(final DeclarationActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as both field and click source. castView fails if it is not a
    // LinearLayout, and the find fails if the id is absent.
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
    target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the first lookup, these throw when the id is missing or the view has another type, so
    // the layout must hold all three ids.
    target.et_declaration = Utils.findRequiredViewAsType(source, R.id.et_declaration, "field 'et_declaration'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    DeclarationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.et_declaration = null;
    target.tv_count = null;

    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
