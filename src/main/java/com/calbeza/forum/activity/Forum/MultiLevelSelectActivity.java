/*
 * Lets the user walk down a tree of options one level at a time and reports the chosen path on the
 * event bus. Each tap stores a snapshot of the current level in cacheMap under an incremented page
 * number and records the tapped option's text and ID. An option with children replaces the list
 * with them; a leaf posts a PublishEvent of type mu_lev_select and closes. Back restores the
 * snapshot for the current page and drops the selection made at that level, so mCurrentPage,
 * cacheMap and the two selection lists must move together.
 */
package com.calbeza.forum.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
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
import com.calbeza.forum.activity.Forum.adapter.MultiLevelSelectAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.forum.MultiLevelEntity;
import com.calbeza.forum.entity.forum.SortTypeEntity;
import com.calbeza.forum.event.forum.PublishEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:多级联动
 */
public class MultiLevelSelectActivity extends BaseActivity {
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

    private MultiLevelSelectAdapter mAapter;
    private List<MultiLevelEntity> mList;
    private SortTypeEntity.DataBean mBean;
    private int optionId = -1;
    /**
     * Depth below the top level. 0 means the top level is showing, and each descent increments it
     * before its snapshot is stored.
     */
    private int mCurrentPage = 0;
    /**
     * Option texts tapped so far, ordered from the top level down; selectContentIds holds the
     * matching IDs at the same indexes.
     */
    private List<String> selectContents = new ArrayList<>();
    private List<String> selectContentIds = new ArrayList<>();

    /**
     * Maps a page number to a copy of the list shown just before that descent, so key 1 holds the
     * top level.
     */
    private SparseArray<List<MultiLevelEntity>> cacheMap = new SparseArray<>();
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_type_select);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        tv_forum_commit.setVisibility(View.GONE);
        publish_forum_title.setText(getResources().getString(R.string.publish_select));
        initData();
    }

    private void initData() {
        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mList = new ArrayList();
        Intent intent = getIntent();
        // The option tree arrives as a serialized DataBean. Its top-level options fill mList,
        // which the adapter shares, so later clear and addAll calls change what the list shows.
        mBean = (SortTypeEntity.DataBean) intent.getSerializableExtra("MU_LEV_SELECT");
        if (mBean != null) {
            List<MultiLevelEntity> temp = mBean.getSelect();
            if (temp != null && temp.size() > 0) {
                mList.addAll(temp);
            }
        }
        optionId = mBean.getKindid();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_select_content.setLayoutManager(layoutManager);
        mAapter = new MultiLevelSelectAdapter(this, mList);
        rv_select_content.setAdapter(mAapter);
        mAapter.setItemClickListener(new MultiLevelSelectAdapter.ItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                MultiLevelEntity entity = mList.get(position);
                // Copies each entry so the snapshot keeps its own select flag and content. The
                // children list itself is shared, not copied.
                List<MultiLevelEntity> temp = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    MultiLevelEntity data = mList.get(i);
                    MultiLevelEntity level = new MultiLevelEntity();
                    level.setSelect(data.isSelect());
                    level.setContent(data.getContent());
                    level.setFoptionid(data.getFoptionid());
                    level.setOptionid(data.getOptionid());
                    level.setChildren(data.getChildren());
                    temp.add(level);
                }
                // A later descent to the same depth overwrites the stored snapshot, so entries
                // above the current page are never restored.
                mCurrentPage++;
                cacheMap.put(mCurrentPage,temp);
                selectContentIds.add(String.valueOf(entity.getOptionid()));
                selectContents.add(entity.getContent());

                if (entity.getChildren() != null && entity.getChildren().size() > 0) {
                    //更新数据
                    mList.clear();
                    mList.addAll(entity.getChildren());
                    mAapter.notifyDataSetChanged();
                } else {
                    PublishEvent event = new PublishEvent();
                    event.setType("mu_lev_select");
                    String content = "";
                    String ids = "";
                    // Texts are joined with single spaces, but only the last ID is sent. For
                    // example, picks A, B, C give content "A B C" and the ID of C.
                    for (int i = 0; i < selectContents.size(); i++) {
                        if (i == selectContents.size() - 1) {
                            content +=selectContents.get(i);
                            ids = selectContentIds.get(i);
                        } else {
                            content +=selectContents.get(i)+" ";
                        }
                    }
                    event.setContent(content);
                    event.setContent_id(ids);
                    event.setOptionId(optionId);
                    event.setBean(mBean);
                    MyApplication.getBus().post(event);
                    finish();
                }
            }
        });

    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        backUpperLevel();
    }

    private void backUpperLevel() {
        // At the top level there is nothing to restore, so back closes the screen.
        if (mCurrentPage<1){
            finish();
            return;
        }
        List<MultiLevelEntity> temp = cacheMap.get(mCurrentPage);
        // Without a snapshot for this page, back does nothing and the page stays the same.
        if(temp == null || temp.size()<=0){
            return;
        }
        mCurrentPage--;
        mList.clear();
        mList.addAll(temp);
        mAapter.notifyDataSetChanged();
        // Collects each selected text that equals an option in the restored level, which is the
        // choice made from that level; removeAll then drops every equal string. Example: at page 1
        // after picking A, the snapshot is the top level, so A is removed and the ID list is
        // trimmed from 1 entry to 0.
        List<String> list = new ArrayList<>();
        for (int i = 0;i < selectContents.size();i++){
            String content = selectContents.get(i);
           for(int j = 0;j < temp.size();j++){
               MultiLevelEntity entity = temp.get(j);
               if(content.equals(entity.getContent())){
                   list.add(content);
               }
           }
        }
        selectContents.removeAll(list);
        // keep the ids aligned with the remaining selected contents
        while (selectContentIds.size() > selectContents.size()) {
            selectContentIds.remove(selectContentIds.size() - 1);
        }
    }

}
