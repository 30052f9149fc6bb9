/*
 * Shows a paged list of group notices and routes taps on each notice by its type. Type 1 opens a
 * review screen for a join application, type 2 asks the server whether the user may join and then
 * opens an apply screen, and type 3 opens a group chat. init binds the views, builds the list,
 * then calls initData, which fetches page mPage. A scroll listener increments mPage and calls
 * initData again when the list settles at its last item. When the review screen returns,
 * onActivityResult updates the matching notice in place rather than reloading.
 */
package com.calbeza.forum.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.GroupInformAdapter;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.CanAddGroupEntity;
import com.calbeza.forum.entity.chat.GroupInformData;
import com.calbeza.forum.entity.chat.GroupInformEntity;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.wedgit.Custom2ItemDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.List;

import retrofit2.Call;

public class GroupInformActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.btn_back)
    RelativeLayout btn_back;

    /**
     * Kept as a field because the scroll listener reads the last visible position from it.
     */
    private LinearLayoutManager linearLayoutManager;
    private GroupInformAdapter mAdapter;
    /**
     * Page number sent to requestGroupNotice. It starts at 1 and only grows, so page 1 is the only
     * page that replaces the adapter's data.
     */
    private int mPage = 1;
    private Custom2ItemDialog mDialog;

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_inform);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        // The loading view is shown before initData so the first request has a spinner; initData's
        // callbacks later dismiss it or switch it to the failed or empty state.
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        initData();
    }

    private void initView() {
        mAdapter = new GroupInformAdapter(this);
        // The third argument reverses the layout, so adapter position 0 is drawn at the bottom and
        // higher positions stack upward.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        rv_content.setLayoutManager(linearLayoutManager);
        rv_content.setAdapter(mAdapter);
        //返回处理
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //上拉加载更多
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll event so that onScrollStateChanged can compare it once
            // scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int totalItemCount = mAdapter.getItemCount();
                // Loads the next page only when scrolling has come to rest and the last visible
                // position is the adapter's last position. For example, with 10 items, position 9
                // being visible triggers page 2. Nothing here blocks a second trigger while a
                // request is still in flight.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == totalItemCount) {
                    mPage++;
                    initData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        mAdapter.setOnItemClickListener(new GroupInformAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GroupInformData data) {
                // Request code 1001 ties the review screen's result to onActivityResult below,
                // which finds the notice again by the same APPLY_ID.
                switch (data.getType()) {
                    case 1:
                        // 查看
                        Intent intent = new Intent(mContext, AddGroupCheckActivity.class);
                        intent.putExtra("APPLY_ID", data.getApply_id());
                        startActivityForResult(intent, 1001);
                        break;
                    case 2:
                        // 申请加入
                        isCanAdd(data.getGid());
                        break;
                    case 3:
                        // 打开会话
                        try {
                            Intent intentChat = new Intent(mContext, ChatActivity.class);
                            intentChat.putExtra("chatType", 2);
                            // The chat id depends on the configured IM mode: easemob mode uses the
                            // group's eid, and other modes use its im_group_id. The surrounding
                            // try block keeps a notice without group data from crashing the tap.
                            intentChat.putExtra("uid", ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB ? data.getGroup().getEid() : data.getGroup().getIm_group_id());
                            intentChat.putExtra("nickname", data.getGroup().getName());
                            intentChat.putExtra("headimagename", data.getGroup().getCover());
                            startActivity(intentChat);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Asks the server about group gid. Data with in == 1 produces a toast, and any other in value
     * opens the apply screen with the server's text and the gid. A null data field or a network
     * failure does nothing visible.
     */
    private void isCanAdd(final int gid) {
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).requestCanAddGroup(gid).enqueue(new QfCallback<BaseEntity<CanAddGroupEntity.DataEntity>>() {

            @Override
            public void onSuc(BaseEntity<CanAddGroupEntity.DataEntity> baseEntity) {
                try {
                    if (baseEntity.getData() != null) {
                        if (baseEntity.getData().getIn() == 1) {
                            Toast.makeText(mContext, "您已经在此群中", Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(mContext, ApplyAddGroupActivity.class);
                            intent.putExtra("add_tips", baseEntity.getData().getText());
                            intent.putExtra("add_gid", gid);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CanAddGroupEntity.DataEntity> baseEntity, int i) {
                // Non-success return codes show the server's message text.
                Toast.makeText(mContext, baseEntity.getText(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<CanAddGroupEntity.DataEntity>> call, Throwable throwable, int i) {

            }
        });
    }

    /**
     * Fetches one page of notices for the current mPage. Page 1 goes through addAllData and later
     * pages through addData. A page of fewer than 10 items, or an empty page, calls
     * setFooterState(false). A null data or null list shows the empty state instead.
     */
    private void initData() {
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).requestGroupNotice(mPage).enqueue(new QfCallback<BaseEntity<GroupInformEntity.DataEntity>>() {

            @Override
            public void onSuc(BaseEntity<GroupInformEntity.DataEntity> baseEntity) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    if (baseEntity.getData() != null && baseEntity.getData().getList() != null) {
                        int size = baseEntity.getData().getList().size();
                        if (size > 0) {
                            if (mPage == 1) {
                                mAdapter.addAllData(baseEntity.getData().getList());
                            } else {
                                mAdapter.addData(baseEntity.getData().getList());
                            }
                            if (size < 10) {
                                mAdapter.setFooterState(false);
                            }
                        } else {
                            mAdapter.setFooterState(false);
                        }
                    } else {
                        mLoadingView.showEmpty("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<GroupInformEntity.DataEntity> baseEntity, int i) {
                if (mLoadingView != null) {
                    // On a non-success return code, the failed view shows that code, and tapping
                    // it requests the same mPage again.
                    mLoadingView.showFailed(baseEntity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<GroupInformEntity.DataEntity>> call, Throwable throwable, int i) {
                if (mLoadingView != null) {
                    // A transport failure also shows the failed state; this retry listener puts
                    // the spinner back before requesting again.
                    mLoadingView.showFailed(i);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mLoadingView != null) {
                                mLoadingView.showLoading();
                            }
                            initData();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the review screen's OK result with data. STATUS 1 and STATUS 2 each set a
        // different bottom label on the matching notice, and any matched notice gets its bottom
        // color set to #222222. The loop stops at the first notice whose apply id matches. If none
        // matches, position stays 0 and row 0 is redrawn.
        if (resultCode == RESULT_OK && requestCode == 1001 && data != null) {
            int apply_id = data.getIntExtra("APPLY_ID", 0);
            int type = data.getIntExtra("STATUS", 0);
            List<GroupInformData> list = mAdapter.getList();
            if (list != null) {
                int position = 0;
                for (int i = 0; i < list.size(); i++) {
                    GroupInformData item = list.get(i);
                    if (item.getApply_id() == apply_id) {
                        position = i;
                        if (type == 1) {
                            item.setBottom("已通过");
                        } else if (type == 2) {
                            item.setBottom("已拒绝");
                        }
                        item.setBottom_color("#222222");
                        break;
                    }
                }
                mAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
