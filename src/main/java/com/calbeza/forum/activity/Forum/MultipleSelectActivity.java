/*
 * Shows a list of options from an intent DataBean, lets the user tick several, and posts the
 * ticked texts and IDs on the event bus as a PublishEvent of type mu_commite. Texts passed in
 * SELECTED are matched against option content to pre-tick entries. The publish button starts
 * dimmed and is re-checked whenever a mu_select event arrives on the bus. For that reason the
 * activity registers with the bus in init and unregisters in onDestroy.
 */
package com.calbeza.forum.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.adapter.MultipleSelectAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.forum.MultiLevelEntity;
import com.calbeza.forum.entity.forum.SortTypeEntity;
import com.calbeza.forum.event.forum.PublishEvent;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:多选
 */
public class MultipleSelectActivity extends BaseActivity {

    @BindView(R.id.publish_forum_toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;

    @BindView(R.id.tv_forum_publish)
    TextView tv_forum_publish;

    private List<MultiLevelEntity> mList;
    private ArrayList<String> selectedList;
    /**
     * Passed to the adapter; it is 0 when the intent has no MAX_CHOICE extra.
     */
    private int maxChoice;
    private MultipleSelectAdapter mAdapter;
    private SortTypeEntity.DataBean mBean;
    private int optionId = -1;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_multiple_select);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        MyApplication.getBus().register(this);

        // Alpha 120 of 255 dims the publish text until something is selected.
        tv_forum_publish.setTextColor(tv_forum_publish.getTextColors().withAlpha(120));
        mList = new ArrayList();
        Intent intent = getIntent();
        mBean = (SortTypeEntity.DataBean) intent.getSerializableExtra("MU_SELECT");
        selectedList = intent.getStringArrayListExtra("SELECTED");
        maxChoice = intent.getIntExtra("MAX_CHOICE", 0);
        if (mBean != null) {
            List<MultiLevelEntity> temp = mBean.getSelect();
            if (temp != null && temp.size() > 0) {
                // Pre-selection matches by content text, so every option whose text equals a
                // passed string is ticked, and publish starts enabled.
                if (selectedList != null && selectedList.size() > 0) {
                    tv_forum_publish.setEnabled(true);
                    tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(mContext));
                    for (int i = 0; i < selectedList.size(); i++) {
                        String content = selectedList.get(i);
                        for (int j = 0; j < temp.size(); j++) {
                            MultiLevelEntity level = temp.get(j);
                            if (content.equals(level.getContent())) {
                                level.setSelect(true);
                            }
                        }
                    }
                }
                mList.addAll(temp);
            }
        }

        optionId = mBean.getKindid();

        mAdapter = new MultipleSelectAdapter(this, mList, maxChoice);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_content.setLayoutManager(manager);
        rv_content.setAdapter(mAdapter);

    }

    /**
     * Runs for bus events, but only mu_select is handled. The first ticked option found enables
     * publish and stops the scan. Each unticked option before it enables or disables publish
     * depending on whether SELECTED was non-empty. So publish ends enabled if any option is ticked
     * or SELECTED was non-empty; with an empty list nothing changes.
     */
    public void onEvent(PublishEvent event) {
        if ("mu_select".equals(event.getType())) {
            for (int i = 0; i < mList.size(); i++) {
                MultiLevelEntity entity = mList.get(i);
                if (entity.isSelect()) {
                    tv_forum_publish.setEnabled(true);
                    tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(mContext));
                    return;
                } else {
                    if (selectedList != null && selectedList.size() > 0) {
                        tv_forum_publish.setEnabled(true);
                        tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(mContext));
                    } else {
                        tv_forum_publish.setEnabled(false);
                        // The main colour is set first and then dimmed, so the disabled text shows
                        // the main colour at alpha 120.
                        tv_forum_publish.setTextColor(ConfigHelper.getColorMainInt(mContext));
                        tv_forum_publish.setTextColor(tv_forum_publish.getTextColors().withAlpha(120));
                    }
                }
            }
        }
    }

    @Override
    protected void setAppTheme() {

    }

    @OnClick({R.id.rl_finish, R.id.tv_forum_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_forum_publish:
                doCommite();
                break;
        }
    }

    private void doCommite() {
        List<String> muList = new ArrayList<>();
        List<String> muIdList = new ArrayList<>();

        // Only ticked options are sent, in list order, with texts and IDs at matching indexes.
        for (int i = 0; i < mList.size(); i++) {
            MultiLevelEntity entity = mList.get(i);
            if (entity.isSelect()) {
                muList.add(entity.getContent());
                muIdList.add(entity.getOptionid());

            }
        }
        PublishEvent event = new PublishEvent();
        event.setType("mu_commite");
        event.setMuList(muList);
        event.setMuIdList(muIdList);
        event.setOptionId(optionId);
        event.setBean(mBean);
        MyApplication.getBus().post(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus stops delivering events to a finished
        // activity.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
