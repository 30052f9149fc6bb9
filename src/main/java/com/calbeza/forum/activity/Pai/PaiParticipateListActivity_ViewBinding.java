/*
 * Connects the four view fields of PaiParticipateListActivity to their layout ids, and unbind
 * releases them again. Each lookup throws if the id is absent or the view has another type, and
 * the message names the field.
 */
package com.calbeza.forum.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class PaiParticipateListActivity_ViewBinding implements Unbinder {
    private PaiParticipateListActivity target;

    public PaiParticipateListActivity_ViewBinding(PaiParticipateListActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PaiParticipateListActivity_ViewBinding(PaiParticipateListActivity target, View source) {
        this.target = target;
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_participate_list, "field 'recyclerView'", RecyclerView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_participate_list, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.tx_title = Utils.findRequiredViewAsType(source, R.id.pai_participate_title, "field 'tx_title'", TextView.class);
    }

    @Override
    public void unbind() {
        PaiParticipateListActivity target = this.target;
        // A second unbind is rejected, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_finish = null;
        target.recyclerView = null;
        target.swiperefreshlayout = null;
        target.tx_title = null;
    }
}
