/*
 * Lists the current user's browsing history from the local greenDAO table, ordered by descending
 * id, in a RecyclerView. init binds the views, creates the adapter, fills it from the database and
 * then attaches it in initView. Swiping a row left removes it through the adapter. The clear
 * button asks for confirmation, then empties the adapter and shows the empty view.
 */
package com.calbeza.forum.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.greendao.ViewHistoryItemEntityDao;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.adapter.ViewHistoryAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.ViewHistoryItemEntity;
import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.List;

/**
 * 浏览历史页面
 */
public class ViewHistoryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_clear_msg)
    RelativeLayout rl_clear_msg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    ViewHistoryAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_view_history);
        ButterKnife.bind(this);
        setSlideBack();
        // The adapter must exist before getViewHistory, which adds the query results into it.
        adapter = new ViewHistoryAdapter(this);
        getViewHistory();
        initView();
    }

    private void getViewHistory() {
        try {
            //查询浏览历史的数据
            List<ViewHistoryItemEntity> list = DbUtil.getViewHistoryItemEntityHelper()
                    .queryBuilder().where(ViewHistoryItemEntityDao.Properties.Uid.eq(UserDataUtils.getInstance().getUid()))
                    .orderDesc(ViewHistoryItemEntityDao.Properties.Id).list();
            // An empty result hides the clear button and shows the empty view in its place.
            if (list.size() > 0) {
                adapter.addData(list);
                rl_clear_msg.setVisibility(View.VISIBLE);
            } else {
                rl_clear_msg.setVisibility(View.GONE);
                mLoadingView.showEmpty(R.mipmap.icon_empty, "浏览的内容，以后都会藏在这里哦~",true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Drag flags 0 and swipe flag LEFT: rows cannot be reordered and only a left swipe
        // triggers removal.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The adapter position is read at swipe time, so it matches the row's current
                // place after earlier removals.
                int position = viewHolder.getAdapterPosition();
                adapter.removeItem(position);
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
        setUniversalTitle(tvTitle);

        initListener();
    }

    private void initListener() {
        rl_finish.setOnClickListener(this);
        rl_clear_msg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_clear_msg:
                Custom2btnDialog dialog = new Custom2btnDialog(this);
                dialog.showInfo("确定要清空吗", "清空", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After confirmation the adapter is emptied and the same empty view as an
                        // empty query is shown.
                        adapter.clean();
                        mLoadingView.showEmpty(R.mipmap.icon_empty, "浏览的内容，以后都会藏在这里哦~",true);
                        dialog.dismiss();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
