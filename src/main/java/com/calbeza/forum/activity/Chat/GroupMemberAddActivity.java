/*
 * Lets the user pick contacts and invite them into group mGroupId. getContacts loads contacts
 * grouped by letter into the indexed list adapter and into the search view. Picks arrive either
 * through the adapter's onUserAdd callback or through handler messages sent by the search view,
 * and shareAvatarList holds the picked entries shown as chips. The confirm label shows the picked
 * count out of 10. Tapping it sends the picked ids in one invite request, and a result of 1 posts
 * a GroupMemberAddEvent and closes the screen.
 */
package com.calbeza.forum.activity.Chat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.GroupMemberAddAdapter;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.ChatRecentlyEntity;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.chat.GroupMemberAddEntity;
import com.calbeza.forum.entity.chat.GroupSelectContactsEntity;
import com.calbeza.forum.entity.chat.ResultContactsEntity;
import com.calbeza.forum.event.chat.GroupMemberAddEvent;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.IndexableListView;
import com.calbeza.forum.wedgit.SearchRecyclerView;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class GroupMemberAddActivity extends BaseActivity implements GroupMemberAddAdapter.OnUserAddListener, View
        .OnClickListener {

    private TextView tvAdd;
    private GroupMemberAddAdapter mAdapter;
    private IndexableListView listView;
    private int mGroupId;
    private SearchRecyclerView rvSearch;
    /**
     * Selected contacts as chip entries; the same list object is handed to the adapter constructor
     * and to rvSearch.refreshData.
     */
    private List<ChatRecentlyEntity> shareAvatarList = new ArrayList<ChatRecentlyEntity>();
    private ProgressDialog progressDialog;
    private Custom2btnDialog dialog;

    /**
     * Receives messages from the search view, registered through setHandler in initView. A what of
     * 1 redraws the chips from shareAvatarList, 3 toggles one contact, 2 drops one contact by uid
     * string, and 1000 only hides the keyboard.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    hideSoftKeyboard();
                    rvSearch.refreshData(shareAvatarList);
                    changeRightTitle();
                    break;
                case 3:
                    hideSoftKeyboard();
                    // Toggles by uid: an entry already in the list is removed from it and from the
                    // adapter's picks; otherwise it is appended and added to the adapter. Uids go
                    // through Integer.parseInt, so a non-numeric uid throws NumberFormatException.
                    ChatRecentlyEntity avatar = (ChatRecentlyEntity) msg.obj;
                    if (avatar != null) {
                        boolean isRemove = false;
                        for (int i = 0; i < shareAvatarList.size(); i++) {
                            ChatRecentlyEntity temp = shareAvatarList.get(i);
                            if (temp.getUid().equals(avatar.getUid())) {
                                shareAvatarList.remove(i);
                                List<Integer> list = new ArrayList<>();
                                list.add(Integer.parseInt(avatar.getUid()));
                                mAdapter.removeUser(list);
                                isRemove = true;
                                break;
                            }
                        }
                        if (!isRemove) {
                            shareAvatarList.add(avatar);
                            mAdapter.addUser(Integer.parseInt(avatar.getUid()));
                        }
                        rvSearch.refreshData(shareAvatarList);
                        changeRightTitle();
                    }
                    break;
                case 2:
                    hideSoftKeyboard();
                    String uid = (String) msg.obj;
                    if (uid != null) {
                        // 根据uid，取消好友添加
                        for (int i = 0; i < shareAvatarList.size(); i++) {
                            ChatRecentlyEntity temp = shareAvatarList.get(i);
                            if (temp.getUid().equals(uid)) {
                                shareAvatarList.remove(i);
                                break;
                            }
                        }
                        List<Integer> list = new ArrayList<>();
                        list.add(Integer.parseInt(uid));
                        mAdapter.removeUser(list);
                        changeRightTitle();
                        rvSearch.refreshEditText();
                    }
                    break;
                case 1000:
                    hideSoftKeyboard();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The label format is count/10, so three picks give (3/10). With no picks, the button is
     * disabled and drawn at half opacity.
     */
    private void changeRightTitle() {
        if (shareAvatarList.size() <= 0) {
            tvAdd.setEnabled(false);
            tvAdd.setText("确定(0/10)");
            tvAdd.setAlpha(0.5f);
        } else {
            tvAdd.setEnabled(true);
            tvAdd.setText("确定(" + shareAvatarList.size() + "/10)");
            tvAdd.setAlpha(1f);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_member_add);
        setSlideBack();
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setContentInsetsAbsolute(0, 0);
        if (getIntent() != null) {
            // Without a groupId extra, mGroupId stays 0 and that 0 is sent to both the contacts
            // request and the invite request.
            mGroupId = getIntent().getIntExtra("groupId", 0);
        }
        initView();
        getContacts();
    }

    private void initView() {
        listView = (IndexableListView) findViewById(R.id.listview);
        tvAdd = (TextView) findViewById(R.id.tv_add);
        tvAdd.setOnClickListener(this);
        listView.setFastScrollEnabled(true);
        mAdapter = new GroupMemberAddAdapter(this, shareAvatarList);
        listView.setAdapter(mAdapter);
        listView.setHeaderDividersEnabled(false);
        mAdapter.setOnUserAddListener(this);
        rvSearch = (SearchRecyclerView) findViewById(R.id.rv_search);
        rvSearch.setHandler(handler);
        rvSearch.setMultiChoose(true);
    }

    /**
     * @description 根据groupId获取可加入人群
     */
    private void getContacts() {
        mLoadingView.showLoading(true);
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).getFollowUserList(mGroupId).enqueue(new QfCallback<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> baseEntity) {
                try {
                if (baseEntity != null) {
                    if (baseEntity.getData() != null && baseEntity.getData().size() > 0) {
                        mAdapter.addAllData(baseEntity.getData());
                        List<String> originUserList = new ArrayList<>();
                        ResultContactsEntity.ContactsDataEntity entity = new ResultContactsEntity.ContactsDataEntity();
                        List<ResultContactsEntity.ContactsDataEntity.ContactsEntity> list = new ArrayList<ResultContactsEntity.ContactsDataEntity.ContactsEntity>();
                        // Each letter section is copied into the search view's data model. Every
                        // contact gets user_id set from its uid, and contacts with in_group == 1
                        // are gathered as strings into originUserList, which is passed to
                        // setOriginData.
                        for (GroupSelectContactsEntity.ContactsEntity item : baseEntity.getData()) {
                            for (ContactsDetailEntity detailEntity : item.getList()) {
                                detailEntity.setUser_id(detailEntity.getUid());
                                if (detailEntity.getIn_group() == 1) {
                                    originUserList.add("" + detailEntity.getUid());
                                }
                            }
                            ResultContactsEntity.ContactsDataEntity.ContactsEntity newEntity = new ResultContactsEntity.ContactsDataEntity.ContactsEntity();
                            newEntity.setLetter(item.getLetter());
                            newEntity.setList(item.getList());
                            list.add(newEntity);
                        }
                        rvSearch.setOriginData(originUserList);
                        // The fixed part of the search data is left null; only the letter sections
                        // are supplied.
                        entity.setFixed(null);
                        entity.setList(list);
                        rvSearch.setChatData(entity);
                    }
                    // The loading view is dismissed whenever the response object is non-null, even
                    // if its list is empty. An empty result therefore leaves a blank list rather
                    // than an empty-state view.
                    mLoadingView.dismissLoadingView();
                }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>> baseEntity, int i) {
                try {
                    // Both a non-success code and a transport failure show that code in the failed
                    // view; tapping it calls getContacts again, which restores the spinner.
                    mLoadingView.showFailed(i);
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

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> call, Throwable throwable, int i) {
                try {
                    mLoadingView.showFailed(i);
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
     * @description group邀请新用户
     */
    public void addGroupMembers() {
        // The progress dialog is created once and reused across taps; onAfter dismisses it.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(this);
        }
        progressDialog.setMessage("正在加入。。");
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("gid", mGroupId);
        // gid is the group from the intent, and uids is the list that getAddUsersId returns from
        // the adapter at the moment of the tap.
        map.put("uids", mAdapter.getAddUsersId());
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).requestInviteUser(map).enqueue(new QfCallback<BaseEntity<GroupMemberAddEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GroupMemberAddEntity.DataEntity> baseEntity) {
                if (baseEntity.getData() != null) {
                    GroupMemberAddEntity.DataEntity data = baseEntity.getData();
                    // With result 1, the adapter's added users are posted on the app bus as a
                    // GroupMemberAddEvent for this gid and the screen closes. Any other result
                    // shows the server text in a one-button dialog and removes the returned
                    // cancel_uids from the adapter's picks. It then rewrites the count label from
                    // what remains; for example, 5 picks with 2 cancelled give (3/10).
                    if (data.getResult() == 1) {
                        GroupMemberAddEvent event = new GroupMemberAddEvent();
                        event.setGid(mGroupId);
                        event.setUserList(mAdapter.getAddUsers());
                        MyApplication.getBus().post(event);
                        finish();
                    } else {
                        if (dialog == null) {
                            dialog = new Custom2btnDialog(mContext);
                        }
                        dialog.showOneBtn(data.getText() + "", "知道了");
                        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        mAdapter.removeUser(data.getCancel_uids());
                        tvAdd.setText("确定(" + mAdapter.getAddUsersId().size() + "/10)");
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<GroupMemberAddEntity.DataEntity> baseEntity, int i) {

            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<GroupMemberAddEntity.DataEntity>> call, Throwable throwable, int i) {

            }
        });
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onUserAdd(List<Integer> list, List<ChatRecentlyEntity> users) {
        if (list.size() <= 0) {
            tvAdd.setEnabled(false);
            tvAdd.setText("确定(0/10)");
            tvAdd.setAlpha(0.5f);
        } else {
            tvAdd.setEnabled(true);
            tvAdd.setText("确定(" + list.size() + "/10)");
            tvAdd.setAlpha(1f);
        }
        rvSearch.refreshData(users);
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button is registered with this listener, in initView.
        switch (view.getId()) {
            case R.id.tv_add:
                addGroupMembers();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setAppTheme() {

    }
}
