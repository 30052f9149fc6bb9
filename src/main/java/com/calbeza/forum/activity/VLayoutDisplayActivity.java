/*
 * Hosts a RecyclerView laid out by a VirtualLayoutManager, with an InfoFlowDelegateAdapter that
 * combines several sub-adapters into one list. init builds the manager and adapter and adds a
 * divider decoration built from the adapter's sub-adapters before attaching them. No data is
 * loaded here; any content comes from the adapter.
 */
package com.calbeza.forum.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.module.ModuleDivider;

public class VLayoutDisplayActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private VirtualLayoutManager virtualLayoutManager;
    private InfoFlowDelegateAdapter delegateAdapter;

    @Override
    protected void init(Bundle bundle) {
        setContentView(R.layout.activity_vlayout_display);
        recyclerView = findViewById(R.id.recyclerView);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null) {
            // Sets change animations to zero duration so updated items redraw in place instead of
            // cross-fading; skipped if the view has no animator.
            animator.setChangeDuration(0);
        }

        virtualLayoutManager = new VirtualLayoutManager(this);
        // The adapter gets the view's recycled-view pool and the same layout manager that is
        // attached below, so both must be these instances.
        delegateAdapter = new InfoFlowDelegateAdapter(this, recyclerView.getRecycledViewPool(), virtualLayoutManager);
        // The divider reads the sub-adapter list from the adapter, so it is built only after the
        // adapter exists.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, delegateAdapter.getAdapters()));
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    protected void setAppTheme() {

    }
}
