/*
 * Lets the user choose one or more chats (recent conversations, contacts or groups) to send the
 * ShareEntity from the launching intent to. The recent list is built from local IM conversations,
 * through either the Hyphenate client or ImConversationManager depending on ChatConfig.IM_MODE,
 * sorted newest first with reserved notice channels dropped. It seeds the adapter and the search
 * view, then refreshes contacts and groups from the server in the background. The adapter and
 * search view report taps back through the shared handler, and shareAvatarList holds the
 * multi-choice selection, kept in step with the adapter's chosen uids. A single pick shares
 * straight away; in multi mode the right toolbar label sends the whole selection, and a
 * ShareChatEvent on the app bus closes the screen.
 */
package com.calbeza.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.ChatRecentlyAdapter;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.ChatRecentlyEntity;
import com.calbeza.forum.entity.chat.MyGroupEntity;
import com.calbeza.forum.entity.chat.ResultContactsEntity;
import com.calbeza.forum.entity.my.ChatRecentlysEntity;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.event.chat.ShareChatEvent;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.ApiUtils;
import com.calbeza.forum.util.FileUtils;
import com.calbeza.forum.wedgit.SearchRecyclerView;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.quadalio.qfim.core.ImConversationManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ChatRecentlyActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    /**
     * Current multi-choice selection. The same list instance is handed to the adapter and pushed
     * to the search view through refreshData, so every add or remove here must be mirrored with
     * adapter.addChooseData or removeChooseData.
     */
    private List<ChatRecentlyEntity> shareAvatarList = new ArrayList<>();
    private ChatRecentlyAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private SearchRecyclerView recyclerViewSearch;
    private TextView tvRightTitle;
    private TextView tvFinish;
    private ProgressDialog progressDialog;
    private TextView tvToolbarTitle;

    /**
     * Content being shared, read from the "entity" intent extra. Its image URL may be replaced by
     * a local file path once the download in getData succeeds.
     */
    private ShareEntity shareEntity;

    /**
     * Shared with the adapter and the search view, which post message codes here. Created without
     * a Looper argument during construction, so it binds to the main thread's looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Set only by case 3, to tell whether the tapped entity was removed from the selection
            // or should be added.
            boolean currentExist = false;
            switch (msg.what) {
                // The selection has already been changed by the sender; this only redraws the
                // search view's selected row and the send label.
                case 1:
                    hideSoftKeyboard();
                    recyclerViewSearch.refreshData(shareAvatarList);
                    changeRightTitle();
                    break;
                case 2: {
                    // msg.obj is a uid. The first matching entry is removed from both the list and
                    // the adapter, and the loop stops there so the shifted index is not skipped. A
                    // null uid changes nothing.
                    String uid = (String) msg.obj;
                    if (uid != null) {
                        for (int i = 0;i < shareAvatarList.size();i++) {
                            ChatRecentlyEntity entity = shareAvatarList.get(i);
                            if (entity.getUid().equals(uid)) {
                                shareAvatarList.remove(i);
                                adapter.removeChooseData(uid);
                                break;
                            }
                        }
                        changeRightTitle();
                        recyclerViewSearch.refreshEditText();
                    }
                }
                break;
                // In multi mode a tap toggles the entity. For example, with selection [A, B],
                // tapping B leaves [A] and tapping C gives [A, B, C] with the label showing 3. In
                // single mode the tap opens the share dialog for that one entity.
                case 3: {
                    hideSoftKeyboard();
                    ChatRecentlyEntity entity = (ChatRecentlyEntity) msg.obj;
                    if (entity != null) {
                        if (adapter.isMultiChoose()) {
                            for (int i = 0;i < shareAvatarList.size();i++) {
                                ChatRecentlyEntity temp = shareAvatarList.get(i);
                                if (temp.getUid().equals(entity.getUid())) {
                                    currentExist = true;
                                    shareAvatarList.remove(i);
                                    adapter.removeChooseData(entity.getUid());
                                    break;
                                }
                            }
                            if (!currentExist) {
                                shareAvatarList.add(entity);
                                adapter.addChooseData(entity.getUid());
                            }
                            recyclerViewSearch.refreshData(shareAvatarList);
                            changeRightTitle();
                        } else {
                            showShareDialog(entity);
                        }
                    }
                }
                break;
                // Shares right away whatever the mode; a null entity is ignored inside
                // showShareDialog.
                case 100: {
                    hideSoftKeyboard();
                    ChatRecentlyEntity entity = (ChatRecentlyEntity) msg.obj;
                    showShareDialog(entity);
                }
                break;
                case 1000:
                    hideSoftKeyboard();
                    break;
            }
        }
    };

    /**
     * With a non-empty selection the label includes the count and uses the active color: two
     * selected gives "发送(2)". An empty selection shows the plain label in the lighter color.
     */
    private void changeRightTitle() {
        if (shareAvatarList.size() > 0) {
            tvRightTitle.setText("发送(" + shareAvatarList.size() + ")");
            tvRightTitle.setTextColor(getResources().getColor(R.color.color_15bfff));
        } else {
            tvRightTitle.setText("发送");
            tvRightTitle.setTextColor(getResources().getColor(R.color.color_b2ebff));
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_recently);
        setSlideBack();
        // Registration lets onEvent(ShareChatEvent) close the screen; it is undone in onDestroy.
        MyApplication.getBus().register(this);

        initParam();
        initView();
        getData();
    }

    private void initParam() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tvRightTitle = (TextView) findViewById(R.id.tv_right_title);
        tvFinish = (TextView) findViewById(R.id.tv_finish);
        tvToolbarTitle = (TextView) findViewById(R.id.tv_title);
        recyclerViewSearch = (SearchRecyclerView) findViewById(R.id.recyclerView_search);
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "");
        tvToolbarTitle.setText("选择一个聊天");
        if (getIntent() != null) {
            // Read before the adapter is built because the adapter receives it in its constructor.
            shareEntity = (ShareEntity) getIntent().getSerializableExtra("entity");
        }
        adapter = new ChatRecentlyAdapter(this, handler, shareAvatarList, shareEntity);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The search view posts to the same handler as the adapter, so both share one selection
        // flow.
        recyclerViewSearch.setHandler(handler);
        tvRightTitle.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
    }

    /**
     * Cached contacts and groups from MyApplication are shown first so search works before the
     * network replies. The two requests then overwrite that cache and the search view's data.
     */
    public void getData() {
        List<ChatRecentlyEntity> allData = loadConversationList();
        adapter.setData(allData);
        recyclerViewSearch.setRecentlyData(allData);
        recyclerViewSearch.setChatData(MyApplication.getContactsDataEntity());
        recyclerViewSearch.setGroupData(MyApplication.getGroupEntityList());
        requestChatContacts();
        requestGroupData();
        // A download is started when from is not 3 and either there is no title or content but an
        // http image URL, or shareType is 2 with an http image URL. For example, from 1 with empty
        // title and content and an "http…" image triggers the download.
        if (shareEntity.getFrom() != 3 && ((TextUtils.isEmpty(shareEntity.getTitle()) && TextUtils.isEmpty(shareEntity.getContent()) && !TextUtils.isEmpty(shareEntity.getImageUrl()) && shareEntity.getImageUrl().startsWith("http")) || (shareEntity.getShareType() == 2 && shareEntity.getImageUrl().startsWith("http")))) {
            // Created once and reused on later calls.
            if (progressDialog == null) {
                progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            }
            progressDialog.setMessage("正在下载图片");
            // The dialog cannot be dismissed by touching outside it while the image downloads.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            FileUtils.downLoadImageWithUrl(shareEntity.getImageUrl(), new FileUtils.ImageDownLoadListener() {
                @Override
                public void onSuccess(String savePath) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Later shares now point at the downloaded local file rather than the remote
                    // URL.
                    shareEntity.setImageUrl(savePath);

                }

                @Override
                public void onfali() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The screen is closed when the image cannot be saved, since the share content
                    // depends on it.
                    Toast.makeText(mContext, "图片保存失败,请稍后再试", Toast.LENGTH_SHORT).show();
                    finish();
                }
            });

        }
    }

    @Override
    public void onClick(View v) {
        // The right label is a two-state control: in single mode it switches to multi mode, and in
        // multi mode it sends the selection. The finish label either closes the screen or cancels
        // multi mode, depending on its current text.
        switch (v.getId()) {
            case R.id.tv_right_title:
                hideSoftKeyboard();
                // adapter.changeStatus flips the adapter's mode, and the search view is then given
                // the adapter's new mode so both agree.
                if (!adapter.isMultiChoose()) {
                    tvToolbarTitle.setText("选择多个聊天");
                    tvRightTitle.setText("发送");
                    tvFinish.setText("取消");
                    tvRightTitle.setTextColor(getResources().getColor(R.color.color_b2ebff));
                    adapter.changeStatus();
                    recyclerViewSearch.setMultiChoose(adapter.isMultiChoose());
                } else {
                    // Already in multi mode: sends the whole selection, with true as the last
                    // argument, unlike the single-entity path, which passes false.
                    showShareDialog();
                }
                break;
            case R.id.tv_finish:
                hideSoftKeyboard();
                // The finish label's text selects the branch; it is set to "取消" on entering multi
                // mode and back to "关闭" on leaving it.
                if (tvFinish.getText().toString().equals("关闭")) {
                    onBackPressed();
                } else {
                    tvToolbarTitle.setText("选择一个聊天");
                    tvRightTitle.setText("多选");
                    tvRightTitle.setTextColor(getResources().getColor(R.color.color_666666));
                    tvFinish.setText("关闭");
                    // Dropping back to single mode empties the selection before the adapter's mode
                    // is flipped back.
                    shareAvatarList.clear();
                    adapter.changeStatus();
                    recyclerViewSearch.setMultiChoose(adapter.isMultiChoose());
                }

                break;
        }
    }

    private void showShareDialog() {
        // Sends to every entity in the current multi-choice selection.
        ApiUtils.requestShareChat(this, getSupportFragmentManager(), shareAvatarList, shareEntity, true);
    }

    /**
     * Wraps the entity in a fresh one-element list, so the multi-choice selection is left
     * untouched.
     */
    private void showShareDialog(ChatRecentlyEntity entity) {
        if (entity != null) {
            List<ChatRecentlyEntity> data = new ArrayList<>();
            data.add(entity);
            ApiUtils.requestShareChat(this, getSupportFragmentManager(), data, shareEntity, false);
        }
    }

    /**
     * Asynchronous. On ret 0 with data it updates the app-wide contacts cache and the search view.
     * Other return codes and failures are ignored, so the cached data set in getData stays in use.
     */
    private void requestChatContacts() {
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class)
                .requestChatContacts()
                .enqueue(new QfCallback<BaseEntity<ResultContactsEntity.ContactsDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ResultContactsEntity.ContactsDataEntity> m) {
                        try {
                            // A failure while applying the response is caught and printed, so a
                            // bad payload cannot crash the screen.
                            if (m.getRet() == 0 && m.getData() != null) {
                                MyApplication.setContactsDataEntity(m.getData());
                                recyclerViewSearch.setChatData(m.getData());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ResultContactsEntity.ContactsDataEntity> entity, int ret) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> call, Throwable t, int errorType) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Same pattern as requestChatContacts, but it also requires a non-null group list. The search
     * view is refreshed from MyApplication after the cache is set.
     */
    private void requestGroupData() {
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class)
                .getAllMyGroupList()
                .enqueue(new QfCallback<BaseEntity<MyGroupEntity.MyGroupList>>() {
                    @Override
                    public void onSuc(BaseEntity<MyGroupEntity.MyGroupList> m) {
                        try {
                            if (m.getRet() == 0 && m.getData() != null && m.getData().getList() != null) {
                                MyApplication.setGroupEntityList(m.getData().getList());
                                recyclerViewSearch.setGroupData(MyApplication.getGroupEntityList());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MyGroupEntity.MyGroupList> entity, int ret) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<MyGroupEntity.MyGroupList>> call, Throwable t, int errorType) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Returns chat targets newest first. In the Hyphenate branch ordering comes from the last
     * message time; in the other branch it comes from the last message send_time.
     */
    protected List<ChatRecentlyEntity> loadConversationList() {
        List<ChatRecentlyEntity> list = new ArrayList<>();
        // Hyphenate branch: conversations with at least one message are paired with their last
        // message time, sorted, filtered by sender and turned into entities.
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            final Map<String, EMConversation> conversationList = EMClient.getInstance().chatManager().getAllConversations();
            List<Pair<Long, com.hyphenate.chat.EMConversation>> sortList = new ArrayList<Pair<Long, com.hyphenate.chat.EMConversation>>();
            // The map's monitor is held while its values are iterated, so code that locks the same
            // map cannot change it mid-loop.
            synchronized (conversationList) {
                for (com.hyphenate.chat.EMConversation conversation : conversationList.values()) {
                    if (conversation.getAllMessages().size() != 0) {
                        sortList.add(new Pair<Long, com.hyphenate.chat.EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                    }
                }
            }
            // If sorting throws, the error is printed and the list keeps its collection order.
            try {
                sortConversationByLastChatTime(sortList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (Pair<Long, com.hyphenate.chat.EMConversation> sortItem : sortList) {
                if (sortItem.second != null) {
                    // Conversations whose last message is missing or comes from one of the
                    // reserved notice sender ids are left out of the list.
                    if (sortItem.second.getLastMessage() == null
                            || sortItem.second.getLastMessage().getFrom().equals("system")
                            || sortItem.second.getLastMessage().getFrom().equals("notice")
                            || sortItem.second.getLastMessage().getFrom().equals("nearby")
                            || sortItem.second.getLastMessage().getFrom().equals("like")
                            || sortItem.second.getLastMessage().getFrom().equals("comment")
                            || sortItem.second.getLastMessage().getFrom().equals("quadalio_daily_topic")
                            || sortItem.second.getLastMessage().getFrom().equals("quadalio_make_friend")
                            || sortItem.second.getLastMessage().getFrom().equals("quadalio_wallet_notice")
                            || sortItem.second.getLastMessage().getFrom().equals("quadalio_at")
                            || sortItem.second.getLastMessage().getFrom().equals("quadalio_group_notice")) {
                        continue;
                    } else {
                        EMMessage msg = sortItem.second.getLastMessage();
                        String name = "";
                        String avatar = "";
                        String id = "";
                        int type = 0;
                        // Group chat: the id is the conversation id, and type is 1. The name comes
                        // from the local group, then the "groupname" attribute, then a default
                        // label. The avatar comes from the "groupimage" attribute.
                        if (msg.getChatType() == EMMessage.ChatType.GroupChat) {
                            id = sortItem.second.conversationId();
                            EMGroup group = EMClient.getInstance().groupManager().getGroup(id);
                            if (group != null)
                                name += group.getGroupName();
                            else if (!TextUtils.isEmpty(msg.getStringAttribute("groupname", "")))
                                name += msg.getStringAttribute("groupname", "");
                            else
                                name += "群组";
                            type = 1;
                            avatar = msg.getStringAttribute("groupimage", "");

                        } else if (msg.getChatType() == EMMessage.ChatType.Chat) {
                            // Single chat (type 0): when the current user sent the last message,
                            // the peer is the recipient, so the "to" and "theadimg" attributes and
                            // msg.getTo() are used; otherwise the "from" and "fheadimg" attributes
                            // describe the sender.
                            id = msg.getFrom();
                            type = 0;
                            if (id.equals(UserDataUtils.getInstance().getEaseAccount() + "")) {
                                //我发出去的
                                name += msg.getStringAttribute("to", "");
                                avatar = msg.getStringAttribute("theadimg", "");
                                id = msg.getTo();
                            } else {
                                //自己是接收者
                                name += msg.getStringAttribute("from", "");
                                avatar = msg.getStringAttribute("fheadimg", "");
                            }
                        }
                        // Other chat types still reach here with an empty id, name and avatar and
                        // type 0.
                        list.add(new ChatRecentlyEntity(id, name, avatar, type));


                    }
                }
            }


        } else {
            // Copies the manager's list so that sorting does not reorder the manager's own list.
            List<QfConversation> sortList = new ArrayList<>(ImConversationManager.INSTANCE.getMConversationList());
            // Sorts by last message send_time, newest first. A pair where either side has no
            // messages compares equal.
            Collections.sort(sortList, (conversation1, conversation2) -> {
                if (conversation1.getMessageList().size() > 0 && conversation2.getMessageList().size() > 0) {
                    // The roles are swapped (message1 comes from conversation2), so a larger
                    // send_time in the first argument sorts it earlier, giving descending order.
                    QfMessage message1 = conversation2.getMessageList().get(conversation2.getMessageList().size() - 1);
                    QfMessage message2 = conversation1.getMessageList().get(conversation1.getMessageList().size() - 1);
                    return Long.compare(message1.getSend_time(), message2.getSend_time());
                }
                return 0;
            });
            for (QfConversation sortItem : sortList) {
                // Conversations with no messages are skipped, because the fields below are read
                // from a message.
                if (sortItem.getMessageList().size() > 0) {
                    // Identity fields are read from the message at index 0 of the conversation's
                    // list.
                    QfMessage msg = sortItem.getMessageList().get(0);
                    String id;
                    String name;
                    String avatar;
                    int type;

                    // Conversation type 1 becomes entity type 0. A message with direct 0 supplies
                    // the from_* ext fields, any other direction supplies the to_* fields. All
                    // other types use the conversation's imId with the group_* fields and become
                    // type 1.
                    if (sortItem.getType() == 1) {
                        if (msg.getDirect() == 0) {
                            id = msg.getStringExt("from_uid");
                            name = msg.getStringExt("from_nickname");
                            avatar = msg.getStringExt("from_avatar");
                        } else {
                            id = msg.getStringExt("to_uid");
                            name = msg.getStringExt("to_nickname");
                            avatar = msg.getStringExt("to_avatar");
                        }
                        type = 0;
                    } else {
                        id = sortItem.getImId();
                        name = msg.getStringExt("group_name");
                        avatar = msg.getStringExt("group_avatar");
                        type = 1;
                    }

                    // The same reserved ids as the Hyphenate branch, matched here on the
                    // conversation id rather than the sender.
                    if (sortItem.getImId().equals("system")
                            || sortItem.getImId().equals("notice")
                            || sortItem.getImId().equals("nearby")
                            || sortItem.getImId().equals("like")
                            || sortItem.getImId().equals("comment")
                            || sortItem.getImId().equals("quadalio_daily_topic")
                            || sortItem.getImId().equals("quadalio_make_friend")
                            || sortItem.getImId().equals("quadalio_wallet_notice")
                            || sortItem.getImId().equals("quadalio_at")
                            || sortItem.getImId().equals("quadalio_group_notice")) {
                        continue;
                    } else {
                        list.add(new ChatRecentlyEntity(
                                id,
                                name,
                                avatar,
                                type
                        ));
                    }
                }
            }
        }
        return list;
    }


    /**
     * Sorts newest first by the Long key. For example, times 200 and 100 put 200 before 100, and
     * equal times compare as 0.
     */
    private void sortConversationByLastChatTime(List<Pair<Long, com.hyphenate.chat.EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, com.hyphenate.chat.EMConversation>>() {
            @Override
            public int compare(final Pair<Long, com.hyphenate.chat.EMConversation> con1, final Pair<Long, com.hyphenate.chat.EMConversation> con2) {

                // equals compares the boxed Long values; == would compare object identity.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 returns a ChatRecentlysEntity whose list is appended to the selection and
        // the adapter's chosen uids before the label is updated.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ChatRecentlysEntity chatRecentlysEntity = (ChatRecentlysEntity) data.getSerializableExtra("entity");
            shareAvatarList.addAll(chatRecentlysEntity.getList());
            recyclerViewSearch.refreshData(shareAvatarList);
            adapter.addChooseData(chatRecentlysEntity.getList());
            changeRightTitle();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        MyApplication.getBus().unregister(this);
    }

    @Override
    protected void setAppTheme() {

    }

    /**
     * A ShareChatEvent posted on the app bus closes this picker.
     */
    public void onEvent(ShareChatEvent event) {
        finish();
    }
}
