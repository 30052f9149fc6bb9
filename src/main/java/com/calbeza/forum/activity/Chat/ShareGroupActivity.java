/*
 * Presents the user's group chats as a list for sharing content, either sharing to one tapped
 * group at once or collecting several and handing them back to the caller. The group list comes
 * from the application-wide cache in MyApplication when it has entries, and is otherwise fetched
 * through ChatService and then cached. The adapter is given the handler and shareAvatarList.
 * Handler messages with what 1 refresh the "完成" button, and messages with what 100 carry one
 * ChatRecentlyEntity to share directly. The activity also listens on the app bus and closes on a
 * ShareChatEvent.
 */
package com.calbeza.forum.activity.Chat;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.ShareGroupAdapter;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.ChatRecentlyEntity;
import com.calbeza.forum.entity.chat.MyGroupEntity;
import com.calbeza.forum.entity.my.ChatRecentlysEntity;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.event.chat.ShareChatEvent;
import com.calbeza.forum.util.ApiUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ShareGroupActivity extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    public static final String TAG = "GroupsActivity";
    /**
     * Passed to the adapter by reference, so the handler's count text and the done button see its
     * current contents without any copying.
     */
    private List<ChatRecentlyEntity> shareAvatarList = new ArrayList<>();
    private ShareGroupAdapter groupAdapter;
    private TextView tvRightTitle;
    /**
     * Read from the "entity" intent extra and passed to the adapter unchanged, together with
     * originNum from "chooseNum" (default 0).
     */
    private ArrayList<String> originChooseList;
    private int originNum;
    private boolean isMultiChoose;
    private ShareEntity shareEntity;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_group);
        setSlideBack();
        // This registration must be matched by the unregister in onDestroy; while registered,
        // onEvent(ShareChatEvent) can close the screen.
        MyApplication.getBus().register(this);
        initParam();
        initView();
        // A null or empty cache falls through to a network fetch with the loading view shown; a
        // non-empty cache is used without any request.
        if (MyApplication.getGroupEntityList() != null && MyApplication.getGroupEntityList().size() > 0) {
            initData(MyApplication.getGroupEntityList());
        } else {
            if (mLoadingView != null) {
                mLoadingView.showLoading();
            }
            getData();
        }
    }

    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);
        recyclerView = findViewById(R.id.recyclerView);
        tvRightTitle = findViewById(R.id.tv_right_title);
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "选择群组");
        // The extras have to be read before the adapter is built below, because the constructor
        // takes isMultiChoose, originChooseList and originNum.
        if (getIntent() != null) {
            isMultiChoose = getIntent().getBooleanExtra("isMultiChoose", false);
            originChooseList = getIntent().getStringArrayListExtra("entity");
            originNum = getIntent().getIntExtra("chooseNum", 0);
            shareEntity = (ShareEntity) getIntent().getSerializableExtra("shareEntity");
        }
        // In single-choose mode the done button stays hidden for good; in multi-choose mode
        // initData makes it visible once data arrives.
        if (!isMultiChoose) {
            tvRightTitle.setVisibility(View.GONE);
        }
        groupAdapter = new ShareGroupAdapter(this, isMultiChoose, handler, shareAvatarList, originChooseList, originNum);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(groupAdapter);
        recyclerView.setLayoutManager(manager);
        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping done with nothing selected does nothing and leaves the screen open.
                if (shareAvatarList.size() > 0) {
                    // The result reuses the launching intent and writes the selection under
                    // "entity", the same key the incoming list was read from, replacing it.
                    setResult(Activity.RESULT_OK, getIntent().putExtra("entity", new ChatRecentlysEntity(shareAvatarList)));
                    finish();
                }
            }
        });
    }

    /**
     * Created as a field with no explicit Looper, so it is bound to the thread that constructs the
     * activity and runs its messages there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // For example, with three entries in shareAvatarList the button reads "完成(3)" in
                // color_15bfff; with none it reads "完成" in color_b2ebff.
                case 1:
                    if (shareAvatarList.size() > 0) {
                        tvRightTitle.setText("完成(" + shareAvatarList.size() + ")");
                        tvRightTitle.setTextColor(getResources().getColor(R.color.color_15bfff));
                    } else {
                        tvRightTitle.setText("完成");
                        tvRightTitle.setTextColor(getResources().getColor(R.color.color_b2ebff));
                    }
                    break;
                // Single-share path: msg.obj must be a ChatRecentlyEntity, and a null one is
                // ignored by showShareDialog.
                case 100:
                    showShareDialog((ChatRecentlyEntity) msg.obj);
                    break;
            }
        }
    };

    /**
     * Public and re-entrant: both failure callbacks install a retry listener that calls this
     * method again.
     */
    public void getData() {
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class)
                .getAllMyGroupList()
                .enqueue(new QfCallback<BaseEntity<MyGroupEntity.MyGroupList>>() {
                    @Override
                    public void onAfter() {
                        // doNothing
                    }

                    @Override
                    public void onSuc(BaseEntity<MyGroupEntity.MyGroupList> myGroupListBaseEntity) {
                        try {
                            if (mLoadingView != null)
                                mLoadingView.dismissLoadingView();
                            // The result is cached only when non-empty, so an empty answer shows
                            // the empty message and the next visit fetches again.
                            if (myGroupListBaseEntity.getData().getList() != null && myGroupListBaseEntity.getData().getList().size() > 0) {
                                MyApplication.setGroupEntityList(myGroupListBaseEntity.getData().getList());
                                initData(myGroupListBaseEntity.getData().getList());
                            } else {
                                if (mLoadingView != null)
                                    mLoadingView.showEmpty("您尚未加入任何群");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MyGroupEntity.MyGroupList> myGroupListBaseEntity, int ret) {
                        try {
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(ret);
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
                    public void onFail(Call<BaseEntity<MyGroupEntity.MyGroupList>> call, Throwable t, int httpCode) {
                        try {
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(httpCode);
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
                });
    }

    private void initData(List<MyGroupEntity.MyGroupList.MyGroupData> data) {
        if (isMultiChoose)
            tvRightTitle.setVisibility(View.VISIBLE);
        groupAdapter.setData(data);
    }

    /**
     * Wraps the tapped group in a one-element list because requestShareChat takes a list of
     * targets; the page's shareEntity is what gets shared.
     */
    private void showShareDialog(ChatRecentlyEntity entity) {
        if (entity != null) {
            List<ChatRecentlyEntity> shareList = new ArrayList<>();
            shareList.add(entity);
            ApiUtils.requestShareChat(this, getSupportFragmentManager(), shareList, shareEntity, false);
        }
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void setAppTheme() {
        // 不需要修改任何控件的颜色
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Invoked by the app bus when a ShareChatEvent is posted, closing this picker.
     */
    public void onEvent(ShareChatEvent event) {
        finish();
    }
}
