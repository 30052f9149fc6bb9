/*
 * Lists chat conversations whose last message marks the other side as not followed, newest first,
 * and lets the user delete them all at once. loadConversationList reads every SDK conversation
 * that has messages, sorts them by last message time in descending order, and keeps the ones whose
 * follow attribute is 0, marking each of those as read. initData then hands the list to the
 * adapter and shows the empty state when nothing matched. The clear button opens DialogClearMsg,
 * whose confirm button deletes each listed conversation and empties both the list and the adapter.
 */
package com.calbeza.forum.activity.Chat;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.ChatUnfollowMsgAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.wedgit.dialog.DialogClearMsg;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class UnfollowMessageActivity extends BaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_clear_msg)
    RelativeLayout rl_clear_msg;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    ChatUnfollowMsgAdapter adapter;
    /**
     * Shared state: loadConversationList fills it, initData hands it to the adapter, and clearMsg
     * drains it.
     */
    List<EMConversation> unFollowConversationList = new ArrayList<>();

    DialogClearMsg dialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_unfollow_message);
        ButterKnife.bind(this);
        setSlideBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        adapter = new ChatUnfollowMsgAdapter(this, this);
        //先显示加载布局
        mLoadingView.showLoading(false);
        initListener();
        loadConversationList();
        // Must run after loadConversationList, because it reads unFollowConversationList both for
        // the adapter and for the empty-state check.
        initData();
    }

    private void initData() {
        dialog = new DialogClearMsg(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        //初始化列表
        adapter.addAllData(unFollowConversationList);
        mLoadingView.dismissLoadingView();
        if (unFollowConversationList.size() == 0) {
            mLoadingView.showEmpty(mContext.getString(R.string.chat_unfollow_empty_msg), false);
        }

    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_clear_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
                // The confirm listener is set again on every show, replacing the previous one, so
                // only one clear runs per tap.
                dialog.getClearMsgButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearMsg();
                        dialog.dismiss();
                        adapter.clearData();
                        mLoadingView.showEmpty(mContext.getString(R.string.chat_unfollow_empty_msg), false);
                    }
                });
            }
        });
    }

    private void clearMsg() {
        ListIterator<EMConversation> iterator = unFollowConversationList.listIterator();
        while (iterator.hasNext()) {
            EMMessage lastMessage = iterator.next().getLastMessage();

            // When the current user sent the last message, getFrom is their own uid, so the
            // conversation is deleted under getUserName instead.
            String from = lastMessage.getFrom();
            if (from.equals(UserDataUtils.getInstance().getUid() + "")) {
                from = lastMessage.getUserName();
            }

            LogUtils.e("clearMsg", "MyUid: "+ UserDataUtils.getInstance().getUid()
                    + "; from: "+from+ "; username: "
                    +lastMessage.getStringAttribute("from",""+"")+"; to: "+lastMessage.getStringAttribute("to",""+""));

            // Passing true also deletes the stored messages, not just the conversation entry. The
            // deleted conversation is also removed from the list.
            EMClient.getInstance().chatManager().deleteConversation(from, true);
            // Removing through the iterator is required here, because calling remove on the list
            // during this loop would throw ConcurrentModificationException.
            iterator.remove();
        }
    }

    protected void loadConversationList() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // 遍历期间锁定会话列表
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations without messages are skipped, so every kept pair has a last
                // message to sort by and to inspect below.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the exception is printed and the list is filtered in its unsorted
        // order.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The uid is turned into a string so it can be compared with getFrom; for example, uid 42
        // becomes "42".
        String claim = UserDataUtils.getInstance().getUid() + "";
        for (Pair<Long, EMConversation> sortItem : sortList) {
            // The attribute read depends on who sent the last message: "mefollowed" if it was the
            // current user, "followed" otherwise. A missing attribute defaults to 1 and the
            // conversation is left out. For example, a last message from "42" with mefollowed 0 is
            // included.
            int isfollowed = sortItem.second.getLastMessage().getFrom().equals(claim)?
                            sortItem.second.getLastMessage().getIntAttribute("mefollowed", 1)
                            :sortItem.second.getLastMessage().getIntAttribute("followed", 1);
            if (isfollowed == 0) {
                LogUtils.e("loadConversationList", "isfollowed==0");
                unFollowConversationList.add(sortItem.second);
                // Collected conversations are marked read as they are gathered, not when the user
                // opens them.
                sortItem.second.markAllMessagesAsRead();
            }
        }


    }


    //  从大到小排序
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Descending order: compare(100, 200) returns 1, so the pair with time 200 comes first.
        // Equal times return 0, and Collections.sort is stable, so such pairs keep their map
        // iteration order.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {
                if (con1.first.longValue() == con2.first.longValue()) {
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
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void setAppTheme() {
        // 不需要换肤
    }
}
