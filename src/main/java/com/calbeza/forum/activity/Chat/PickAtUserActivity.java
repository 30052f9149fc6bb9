/*
 * Shows the members of one chat group in an indexable list with fast scroll, loaded from the
 * server for the group id passed in the starting intent. init reads the id, finds the views in
 * initParam, sets up the adapter and pull-to-refresh in initView, and then calls getData.
 * initParam has to run before initView, because initView uses the fields it fills. Pull-to-refresh
 * and the retry click on the failure view both run getData again with the same group id, and every
 * reply path stops the refresh spinner.
 */
package com.calbeza.forum.activity.Chat;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.PickAtUserAdapter;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.GroupSelectContactsEntity;
import com.calbeza.forum.wedgit.IndexableListView;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.List;

import retrofit2.Call;

public class PickAtUserActivity extends BaseActivity {
    public final static String TAG = "PickAtUserActivity";
    private int groupId;
    private Toolbar toolbar;
    private PickAtUserAdapter groupAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private IndexableListView ilvContent;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pick_at_user);
        if (getIntent() != null) {
            // If the extra is absent, groupId stays 0 and that 0 is sent to requestGroupAtList
            // unchanged.
            groupId = getIntent().getIntExtra("groupId", 0);
        }

        setSlideBack();
        initParam();
        initView();
        getData();
    }

    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        ilvContent = findViewById(R.id.listView);
    }

    private void initView() {
        // The loading view stays up until onSuc gets a non-null list, or until a failure view
        // replaces it.
        if (mLoadingView != null)
            mLoadingView.showLoading();

        setBaseBackToolbar(toolbar, "我的聊天室");

        groupAdapter = new PickAtUserAdapter(this);
        ilvContent.setFastScrollEnabled(true);
        ilvContent.setAdapter(groupAdapter);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh asks again for the same groupId; nothing here clears the adapter
                // before the new reply arrives.
                getData();
            }
        });
    }

    public void getData() {
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class)
                .requestGroupAtList(groupId).enqueue(new QfCallback<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> entity) {
                // The spinner is reset in onSuc, onOtherRet and onFail alike, so it never stays
                // spinning after a reply or an error.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A reply whose body or list is null adds nothing and leaves the loading view
                // showing.
                if (entity != null && entity.getData() != null) {
                    groupAdapter.addAllData(entity.getData());
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> entity, int ret) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (mLoadingView != null) {
                    // The failure view gets the ret code from the reply body, and its click
                    // listener calls getData again to retry.
                    mLoadingView.showFailed(entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> call, Throwable t, int throwCode) {
                // Any exception thrown while updating the views is printed here instead of being
                // passed on to the callback's caller.
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(throwCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    protected void setAppTheme() {

    }

    /**
     * Finishes the screen; it takes a View so that it can serve as a click handler.
     */
    public void back(View view) {
        finish();
    }
}
