/*
 * Shows the options of one single-choice form field and returns the picked option through the app
 * event bus. init reads a SortTypeEntity.DataBean from the "SINGLE_SELECT" extra, copies its
 * select list into mList for the adapter, and keeps its kindid as optionId. A tap posts a
 * PublishEvent of type "single_select" carrying that option's content and id together with
 * optionId and the bean, then closes the screen. Back and the toolbar finish area close it without
 * posting anything.
 */
package com.calbeza.forum.activity.Forum;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.adapter.SingleSelectAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.forum.MultiLevelEntity;
import com.calbeza.forum.entity.forum.SortTypeEntity;
import com.calbeza.forum.event.forum.PublishEvent;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectActivity extends BaseActivity {
    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_select_content)
    RecyclerView rv_select_content;
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;
    @BindView(R.id.publish_forum_title)
    TextView publish_forum_title;
    @BindView(R.id.tv_forum_commit)
    TextView tv_forum_commit;

    private List<MultiLevelEntity> mList;

    private SingleSelectAdapter mAdapter;

    /**
     * Stays -1 when no bean was passed, and is sent unchanged in every event.
     */
    private int optionId = -1;
    private SortTypeEntity.DataBean mBean;

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_type_select);
        ButterKnife.bind(this);
        setSlideBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        tv_forum_commit.setVisibility(View.GONE);
        publish_forum_title.setText(getResources().getString(R.string.publish_single_select));
        mList = new ArrayList<>();
        mBean = (SortTypeEntity.DataBean) getIntent().getSerializableExtra("SINGLE_SELECT");
        // A missing extra or an empty select list leaves mList empty, so no options are shown.
        if (mBean != null) {
            List<MultiLevelEntity> select = mBean.getSelect();
            if (select != null && select.size() > 0) {
                mList.addAll(select);
            }
            optionId = mBean.getKindid();
        }
        mAdapter = new SingleSelectAdapter(this, mList);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_select_content.setLayoutManager(manager);
        rv_select_content.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SingleSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the same mList the adapter was built on, so the tapped row and
                // the posted option match.
                PublishEvent select = new PublishEvent();
                select.setType("single_select");
                select.setContent(mList.get(position).getContent());
                select.setContent_id(mList.get(position).getOptionid());
                select.setOptionId(optionId);
                select.setBean(mBean);
                MyApplication.getBus().post(select);
                finish();
            }
        });

        // Closing here posts no event, so the caller keeps its previous selection.
        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back also just finishes without posting an event.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
