/*
 * Binds the tag screen's label layout and finish row into the activity's fields and sends clicks
 * on the finish row to the activity's onClick, which saves the tags and closes the screen. Unbind
 * nulls both fields and removes the listener, and it can run only once.
 */
package com.calbeza.forum.activity.My;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.labelLayout.LabelLayout;

public class CharacterTagsActivity_ViewBinding implements Unbinder {
    private CharacterTagsActivity target;

    /**
     * Held so unbind can remove the click listener, which captures the activity.
     */
    private View rlFinishView;

    public CharacterTagsActivity_ViewBinding(CharacterTagsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CharacterTagsActivity_ViewBinding(final CharacterTagsActivity target, View source) {
        this.target = target;

        target.lab_tags = Utils.findRequiredViewAsType(source, R.id.lab_tags, "field 'lab_tags'", LabelLayout.class);
        View view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
        rlFinishView = view;
        // The debouncing listener ignores a second tap that arrives before the first click's
        // handling is reset, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CharacterTagsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lab_tags = null;
        target.rl_finish = null;

        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
