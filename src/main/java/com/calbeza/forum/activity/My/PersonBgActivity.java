/*
 * Shows the bundled background choices in a three-column staggered grid, with the currently used
 * cover passed to the adapter. Tapping a cell opens PersonBgChangeActivity at that position and
 * closes this screen. The close button and the back key both just finish the activity.
 */
package com.calbeza.forum.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.adapter.PersonBgAdapter;
import com.calbeza.forum.base.BaseActivity;

public class PersonBgActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    PersonBgAdapter adapter;

    /**
     * setContentView must run before ButterKnife.bind, which looks the views up in the inflated
     * layout. setSupportActionBar must run before initView, whose getSupportActionBar() call
     * depends on it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_bg);
        ButterKnife.bind(this);
        setSlideBack();
        setSupportActionBar(toolbar);
        initView();
    }

    /*
     * 初始化Recycleview
     * */
    private void initView() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Falls back to cover id 1 when the caller sent no "cover_id" extra.
        int cover_id = getIntent().getIntExtra("cover_id", 1);
        adapter = new PersonBgAdapter(this, cover_id);
        recyclerView.setAdapter(adapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnBackgroundClickListener(new PersonBgAdapter.OnBackgroundClickListener() {
            @Override
            public void onBackgroundClick(int position) {
                // The tapped grid position is passed as the "select_bg_index" extra, which
                // PersonBgChangeActivity uses as the first page it shows, counting from 0.
                Intent intent = new Intent(mContext, PersonBgChangeActivity.class);
                intent.putExtra("select_bg_index", position);
                // This screen finishes before the detail screen starts, so it is not left on the
                // back stack beneath it.
                finish();
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Only the rl_finish view is bound to this handler, so the switch has a single case.
     */
    @OnClick({R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish: {
                finish();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Left empty on purpose to override the base-class theme step for this screen.
     */
    @Override
    protected void setAppTheme() {

    }
}
