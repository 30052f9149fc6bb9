/*
 * Lets the user pick members of one group and remove them from it on the server. init reads the
 * group id from the intent, builds the indexed list and loads the members through
 * requestGroupAtList. The adapter reports each change in the selection to onUserAdd, which updates
 * the delete button. Tapping that button shows a confirmation built from the selected names.
 * Confirming calls addGroupMembers, which sends the selected uids; on ret 0 it posts a
 * GroupMemberDeleteEvent on the application bus so open member lists can update, then closes the
 * screen.
 */
package com.calbeza.forum.activity.Chat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.GroupMemberDeleteAdapter;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.chat.GroupSelectContactsEntity;
import com.calbeza.forum.event.chat.GroupMemberDeleteEvent;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.IndexableListView;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * The activity listens to the adapter's selection changes and handles clicks on the delete button
 * itself. mAdapter holds the selection that every later step reads, from the button label to the
 * request parameters and the posted event.
 */
public class GroupMemberDeleteActivity extends BaseActivity implements GroupMemberDeleteAdapter.OnUserAddListener, View.OnClickListener {
    private Custom2btnDialog dialog;
    private IndexableListView listView;
    private GroupMemberDeleteAdapter mAdapter;
    /**
     * Stays 0 when the intent carries no "groupId" extra, and that 0 is then sent to the server as
     * is.
     */
    private int mGroupId;
    private TextView tvAdd;
    private ProgressDialog progressDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_member_delete);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setContentInsetsAbsolute(0, 0);
        //获取传递过来的参数
        if (getIntent() != null) {
            // getIntExtra returns the default 0 when the extra is missing.
            mGroupId = getIntent().getIntExtra("groupId",0);
        }
        // initView must run before getContacts, because the request callbacks write into mAdapter.
        initView();
        //获取联系人列表
        getContacts();
    }


    private void initView(){
        listView = findViewById(R.id.listview);
        tvAdd = findViewById(R.id.tv_add);
        tvAdd.setOnClickListener(this);
        listView.setFastScrollEnabled(true);
        // The adapter calls back into onUserAdd through the listener registered below, so the
        // button state follows the selection.
        mAdapter = new GroupMemberDeleteAdapter(this);
        listView.setAdapter(mAdapter);
        listView.setHeaderDividersEnabled(false);
        mAdapter.setOnUserAddListener(this);
    }


    /**
     * 获取通讯录列表
     */
    private void getContacts() {
        // The loading view stays up until a non-null response arrives or a failure replaces it.
        mLoadingView.showLoading(true);
        ChatService api = RetrofitUtils.getInstance().creatBaseApi(ChatService.class);
        api.requestGroupAtList(mGroupId)
                .enqueue(new QfCallback<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> entity) {
                        try {
                            if (entity != null) {
                                // An empty or null member list leaves the adapter unchanged, but
                                // the loading view is still dismissed, so the list shows empty.
                                if (entity.getData() != null && entity.getData().size() > 0) {
                                    mAdapter.addAllData(entity.getData());
                                }
                                mLoadingView.dismissLoadingView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> entity, int ret) {
                        try {
                            if (mLoadingView != null) {
                                mLoadingView.dismissLoadingView();
                                // Shows the ret code from the response, and the retry click
                                // repeats the same request with the same group id.
                                mLoadingView.showFailed(entity.getRet());
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getContacts();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> call, Throwable t, int errcode) {
                        try {

                            // Network or parse failures show errcode instead of a server ret, with
                            // the same retry behaviour.
                            mLoadingView.showFailed(errcode);
                            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getContacts();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 删除群成员
     */
    public void addGroupMembers() {
        // Created lazily on the first delete and reused after that; only its message is reset on
        // each call.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(GroupMemberDeleteActivity.this);
        }
        progressDialog.setMessage("正在删除。。");
        progressDialog.show();
        ChatService api = RetrofitUtils.getInstance().creatBaseApi(ChatService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("gid", mGroupId);
        // The uids are read from the adapter when the request is built, so they match the
        // selection the user confirmed.
        params.put("uids", mAdapter.getAddUsersId());
        api.requestDeleteUser(params)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {
                        // Dismissing the progress dialog here hides it for whichever result
                        // handler runs.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        try {
                            // Only ret 0 posts the event and closes the screen. The event carries
                            // the selected ContactsDetailEntity objects, which the member list
                            // matches by uid to remove entries. Other codes leave the screen open
                            // with the selection kept.
                            if (entity.getRet() == 0) {//删除成功
                                GroupMemberDeleteEvent event = new GroupMemberDeleteEvent();
                                event.setGid(mGroupId);
                                event.setUserList(mAdapter.getAddUsers());
                                MyApplication.getBus().post(event);
                                finish();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errcode) {
                    }
                });

    }

    /**
     * 返回
     */
    public void back(View view) {
        finish();
    }


    @Override
    protected void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onUserAdd(List<Integer> users) {
        // The label shows the selection count out of 10. For example, 3 selected shows "删除(3/10)"
        // at full opacity. Zero selected disables the button and dims it to half opacity.
        if (users.size() <= 0) {
            tvAdd.setEnabled(false);
            tvAdd.setText("删除(0/10)");
            tvAdd.setAlpha(0.5f);
        } else {
            tvAdd.setEnabled(true);
            tvAdd.setText("删除(" + users.size() + "/10)");
            tvAdd.setAlpha(1.0f);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            // Clicks with nothing selected do nothing.
            if (mAdapter.getAddUsersId().size() > 0) {
                if (dialog == null) {
                    dialog = new Custom2btnDialog(mContext);
                }
                String content;
                List<ContactsDetailEntity> addUsers = mAdapter.getAddUsers();
                // When the adapter has more selected ids than user details, names cannot be
                // listed, so a generic question is used.
                if (mAdapter.getAddUsersId().size() > addUsers.size()) {
                    content = "确定要删除群成员？";
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("确定要删除群成员");
                    // At most three names are appended, separated by "、". For example, with four
                    // selected users A, B, C and D, the loop appends "A、B、C" and stops at i = 3,
                    // and the suffix below gives "确定要删除群成员A、B、C等4位群成员？". Two users give
                    // "确定要删除群成员A、B？".
                    for (int i = 0; i < addUsers.size(); i++) {
                        if (i > 2) {
                            break;
                        }
                        sb.append(addUsers.get(i).getNickname());
                        if (i < addUsers.size() - 1 && i < 2) {
                            sb.append("、");
                        }
                    }
                    // The "等N位" suffix appears only when more than three are selected, with N as
                    // the full count.
                    if (mAdapter.getAddUsersId().size() > 3) {
                        sb.append("等");
                        sb.append(mAdapter.getAddUsersId().size());
                        sb.append("位群成员？");
                    } else {
                        sb.append("？");
                    }
                    content = sb.toString();
                }
                dialog.showInfo(content, "确定", "取消");
                // The dialog is reused, so both buttons are rebound on every tap. Confirming
                // dismisses the dialog first and then starts the delete request.
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        addGroupMembers();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }
}
