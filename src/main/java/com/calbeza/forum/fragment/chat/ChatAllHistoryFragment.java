/*
 * Shows the signed-in user's conversation list, built from EMClient (Hyphenate) conversations or
 * from ImConversationManager conversations depending on ChatConfig.IM_MODE, and shows a separate
 * list from ChatUtils.getNoLoginConversation() when signed out. Work is run through one Handler by
 * message code. Code 1000 scans the loaded EM conversations and sets the has* flags, then posts
 * 1001, which saves a placeholder conversation for each system account not found and asks the
 * server for the customer-service one. Code 1300 refreshes, 1002 fetches daily-topic history, and
 * 0 and 1 carry connection callbacks. Lifecycle callbacks, event-bus events, swipe-to-refresh and
 * scrollToTop all end in refresh().
 */
package com.calbeza.forum.fragment.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.ChatInsertBean;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.event.chat.GroupAvatarEvent;
import com.calbeza.forum.event.chat.RefreshChatEvent;
import com.calbeza.forum.event.chat.RefreshChatHistoryEvent;
import com.calbeza.forum.event.chat.UpdateUnreadLabelEvent;
import com.calbeza.forum.event.my.PayResultEvent;
import com.calbeza.forum.fragment.ChatFragment;
import com.calbeza.forum.fragment.chat.adapter.ChatAllHistoryFragmentAdapter;
import com.calbeza.forum.fragment.chat.adapter.NoLoginChatHistoryAdapter;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.qfim.QfImLoginHelper;
import com.calbeza.forum.service.DBService;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ChatUtils;
import com.calbeza.forum.util.DateUtil;
import com.calbeza.forum.wedgit.GuidePushLine;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.quadalio.qfim.MessageCreator;
import com.quadalio.qfim.core.ImConversationManager;
import com.quadalio.qfim.db.ImDB;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.UMengInfoEntity;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.SystemUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Its views are fields bound by id. controlDivider forwards to the parent only when that parent is
 * a ChatFragment.
 */
public class ChatAllHistoryFragment extends BaseFragment {
    @BindView(R.id.fragment_Chat)
    RelativeLayout fragment_Chat;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.guideline)
    GuidePushLine guideline;
    @BindView(R.id.rlv_nologin)
    RecyclerView rlvNologin;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.ll_error_item)
    LinearLayout errorItemContainer;
    @BindView(R.id.tv_connect_errormsg)
    TextView tv_connect_errormsg;
    private static Spannable unFollowedText;

    /**
     * Mirrors the last onHiddenChanged value. onResume only refreshes while this is false.
     */
    protected boolean hidden;
    /**
     * Set by connectionListener when the disconnect code is one of the account-level errors it
     * lists. Once true, onHiddenChanged stops refreshing, and onSaveInstanceState writes the flag
     * into the bundle.
     */
    protected boolean isConflict;
    /**
     * Written by the connection callbacks: false on any disconnect, true on connect.
     */
    private boolean isConnected = false;
    private ChatAllHistoryFragmentAdapter adapter;
    private NoLoginChatHistoryAdapter historyAdapter;

    private LinearLayoutManager linearLayoutManager;
    /**
     * The has* flags are set to true by the scan in sendSomeMusrMessage and read by
     * sendEmptyHXMessage and dealTodayHot to decide which placeholders to create. onResume and
     * LoginEvent reset all six to false before they schedule code 1000 again.
     */
    private boolean hasKeFu = false;//是否存在客服消息
    private boolean hasReply = false;//是否存在评论消息
    private boolean hasLike = false;//是否存在点赞消息
    private boolean hasGold = false;//是否存在钱包通知
    private boolean hasTodayHot = false;//是否存在热点通知
    private boolean hasAtme = false;//是否有@消息
    /**
     * Nickname ("from" attribute) of the daily-topic conversation's last message, as seen by the
     * last scan. dealTodayHot compares it with the configured name so that a renamed topic gets a
     * fresh placeholder.
     */
    private String mTodayHotName = "";
    /**
     * Cleared by initViews and by sendEmptyHXMessage. While it is still true, onResume skips the
     * placeholder rescan.
     */
    private boolean isFirst = true;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_chat_history;
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the creating thread.
     * Every branch below, and every Runnable posted to it, runs on that thread, in the order the
     * messages were queued.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent with a 1000 ms delay by onResume, onConnectionConnected and LoginEvent.
                // Each sender first checks hasMessages(1000), so at most one scan is pending.
                case 1000:
                    //添加客服消息和官方消息
                    if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {  //环信模式下才处理
                        sendSomeMusrMessage();//判断有多少条消息，要不要额外发送一些信息
                    }
                    break;
                case 1300://调用refresh()刷新整个会话page
                    refresh();
                    break;
                // Only sendSomeMusrMessage sends this, at the end of its scan, so the placeholders
                // are created from freshly computed flags. The loading view is dismissed here in
                // both modes.
                case 1001:
                    if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                        sendEmptyHXMessage();//添加部分额外的信息
                    }
                    mLoadingView.dismissLoadingView();//加载完成关闭加载动效
                    break;
                // Requests the customer-service message straight away, with none of the
                // local-history checks.
                case 1234:
                    sendAdminMessage();  //请求客服消息
                    break;
                // Codes 0 and 1 come from connectionListener. Routing them through the handler
                // moves the UI work off the SDK callback thread.
                case 0://当连接失败时的动作
                    onConnectionDisconnected();//断开连接,隐藏swiperefreshlayout
                    break;
                case 1:// 当连接成功时的动作
                    onConnectionConnected();//连接成功,显示swiperefreshlayout,刷新布局,发送额外消息
                    break;
                // Scheduled 2000 ms after init or a LoginEvent. This case falls into default,
                // which does nothing.
                case 1002:
                    insertDailyMessage();
                default:
                    break;
            }
        }
    };


    /**
     * 发送其他标示性消息的逻辑  用于初始化各种标识
     */
    private void sendSomeMusrMessage() {
        LogUtils.e("sendSomeMusrMessage", "执行了sendSomeMusrMessage");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter.getData().size() > 0) {
                    LogUtils.e("sendSomeMusrMessage", "conversationList.size()>0");
                    for (int i = 0; i < adapter.getData().size(); i++) {  //遍历所有conversation
                        EMMessage conversation = adapter.getData().get(i).getLastMessage();
                        // The string concatenation turns a null user name into "null", so the
                        // equals checks below do not throw.
                        String account = "" + conversation.getUserName(); //获取会话对方的用户名
                        LogUtils.e("sendSomeMusrMessage", account + "");
                        if (account.equals(getAdminId())) {   //对于官方用户
                            hasKeFu = true;  //设置已存在官方用户
                        }
                        if (account.equals("comment")) {      //对于评论用户
                            hasReply = true;  //设置已存在评论用户
                        }
                        if (account.equals("like")) {   //对于点赞用户
                            hasLike = true;
                        }
                        if (account.equals("quadalio_wallet_notice")) {   //钱包用户
                            hasGold = true;
                        }
                        if (account.equals("quadalio_daily_topic")) {   //热点用户
                            hasTodayHot = true;
                            // Defaults to "" when the attribute is absent, which never matches a
                            // non-empty configured name, so dealTodayHot then re-saves the
                            // placeholder.
                            mTodayHotName = conversation.getStringAttribute("from", "");
                        }

                        if (account.equals("quadalio_at")) {//@用户
                            hasAtme = true;
                        }
                    }
                } else {
                    // An empty list clears every flag, so every placeholder is recreated.
                    LogUtils.e("sendSomeMusrMessage", "conversationList.size()==0");
                    hasKeFu = false;
                    hasReply = false;
                    hasLike = false;
                    hasGold = false;
                    hasTodayHot = false;
                    hasAtme = false;
                }
                // Queued after this Runnable, so placeholder creation follows the completed scan.
                handler.sendEmptyMessage(1001);
            }
        });

    }

    /**
     * 在环信中补充缺少的系统会话消息
     */
    private void sendEmptyHXMessage() {
        // 将系统消息插入数据库
        try {
            LogUtils.e("sendEmptyHXMessage", "执行了sendEmptyHXMessage");
            if (UserDataUtils.getInstance().isLogin()) { // 是否登陆
                if (!hasKeFu) {//无官方消息,创建
                    if (!isHasKefuInfo()) {      //判断是否有官方消息
                        LogUtils.e("sendEmptyHXMessage", "hasKeFu");
                        sendAdminMessage();
                    }
                    hasKeFu = true;
                }
                if (!hasReply) {//无评论消息, 创建
                    LogUtils.e("sendEmptyHXMessage", "hasReply");
                    // The last argument is the unread flag. false means the placeholder does not
                    // count as an unread message.
                    EMMessage createReceiveMessage = createReceivedTextMsg("comment", "评论通知", "http://pic.forum-cdn.example/attachment/upload/small/46/1685246.jpg", "点击查看别人给你的评论哦", false);
                    EMClient.getInstance().chatManager().saveMessage(createReceiveMessage);
                }
                if (!hasLike) { //无点赞消息
                    LogUtils.e("sendEmptyHXMessage", "hasLike");
                    EMMessage createReceiveMessage = createReceivedTextMsg("like", "点赞通知", "http://pic.forum-cdn.example/attachment/upload/small/46/1685246.jpg", "点击查看别人给你的赞哦", false);
                    EMClient.getInstance().chatManager().saveMessage(createReceiveMessage);
                }
                if (!hasGold) { //无钱包消息
                    LogUtils.e("sendEmptyHXMessage", "hasGold");
                    EMMessage createReceiveMessage = createReceivedTextMsg("quadalio_wallet_notice", "钱包通知", "http://image.forum-cdn.example/gold_pocket.png", "点击查看记录", false);
                    EMClient.getInstance().chatManager().saveMessage(createReceiveMessage);
                }
                // Runs between the wallet and @ checks and may itself queue a refresh (code 1300).
                dealTodayHot();//处理热点消息
                if (!hasAtme) { //无@消息
                    LogUtils.e("sendEmptyHXMessage", "hasAtme");
                    EMMessage createReceiveMessage = createReceivedTextMsg("quadalio_at", "@我的", "http://image.forum-cdn.example/gold_pocket.png", "点击查看@你的通知", false);
                    EMClient.getInstance().chatManager().saveMessage(createReceiveMessage);
                }
            } else {
                LogUtils.e("sendEmptyHXMessage", "发送本地消息");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isFirst = false;
    }

    /**
     * 处理热点消息
     */
    private void dealTodayHot() {
        //获取热点入口名称
        String todayHotName = ConfigHelper.getTodayHotName(mContext);
        boolean isOpenTodayHot;
        //是否开启热点入口
        Global_icon global_icon = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getGlobal_icon();
        if (global_icon != null) {
            Chat chat = global_icon.getChat();
            if (chat != null) {
                isOpenTodayHot = chat.getOpen_today_hot();
            } else {
                isOpenTodayHot = true;
            }
        } else {
            isOpenTodayHot = true;
        }
        if (isOpenTodayHot && ChatUtils.judgeDailyisEmpty(BaseSettingUtils.getInstance().getTodayHotAccount())) {
            // Example: the scan stored mTodayHotName "A" and the config now says "B". The
            // condition holds, so a new message with nickname "B" is saved and the list refreshes.
            if (!hasTodayHot || !mTodayHotName.equals(todayHotName)) {
                EMMessage createReceiveMessage = createReceivedTextMsg("quadalio_daily_topic", todayHotName, "http://image.forum-cdn.example/gold_pocket.png", "点击查看最新热点", false);
                EMClient.getInstance().chatManager().saveMessage(createReceiveMessage);
                // Refreshes so the new or renamed entry appears right away.
                handler.sendEmptyMessage(1300);
            }
        } else {
            if (hasTodayHot) {
                // The second argument true also deletes the conversation's stored messages.
                EMClient.getInstance().chatManager().deleteConversation("quadalio_daily_topic", true);
            }

        }
    }

    /**
     * 创建在环信中没有的消息体，用于显示未读消息
     *
     * @param fromUserName 消息发送者id
     * @param nickname     消息发送者昵称
     * @param headImg      消息发送者头像
     * @param topic        消息内容
     * @param unFollow     是否未读
     */
    private EMMessage createReceivedTextMsg(String fromUserName, String nickname, String headImg, String topic, boolean unFollow) {
        //创建一条文本消息
        try {
            EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            EMTextMessageBody textBody = StringUtils.isEmpty(topic) ? new EMTextMessageBody(" ") : new EMTextMessageBody("" + topic);
            msg.addBody(textBody);
            msg.setFrom(fromUserName);
            msg.setUnread(unFollow);
            msg.setAttribute("from", "" + nickname);
            msg.setAttribute("fheadimg", "" + headImg);
            msg.setAttribute("theadimg", "" + UserDataUtils.getInstance().getFaceurl());
            msg.setAttribute("to", "" + UserDataUtils.getInstance().getUserName());
            msg.setAttribute("followed", 1);
            msg.setMsgTime(System.currentTimeMillis());
            return msg;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void init() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        if (UserDataUtils.getInstance().isLogin() && ChatConfig.IM_MODE != ChatConfig.MODE_EASEMOB) {
            QfImLoginHelper.INSTANCE.login();
        }
        if (BaseSettingUtils.getInstance().isInit()) {
            initViews();
        } else {
            BaseSettingUtils.getInstance().getDataWithObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    initViews();
                }
            });
        }

        if (UserDataUtils.getInstance().isLogin()) {
            if (handler.hasMessages(1002)) {
                handler.removeMessages(1002);
            }
            handler.sendEmptyMessageDelayed(1002, 2000);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isConflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    /**
     * Sets up swipe-to-refresh, both lists and the bus and connection subscriptions, and, when
     * logged in, fills the adapter from both the EM and Qf sources regardless of mode. Everything
     * is inside one try, so an exception part way through leaves the later steps (including the
     * connection listener) undone.
     */
    private void initViews() {
        try {
            swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Swipe in non-EASEMOB mode first restarts the Qf login. The refresh then runs
                    // 1000 ms later, after which the spinner is stopped.
                    if (ChatConfig.IM_MODE != ChatConfig.MODE_EASEMOB) {//非环信模式,重新登录千帆IM
                        QfImLoginHelper.INSTANCE.login();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                            swiperefreshlayout.setRefreshing(false);
                        }
                    }, 1000);
                }
            });

            // Sticky events already posted are delivered at registration. onDestroy unregisters.
            MyApplication.getBus().registerSticky(this);
            recyclerView.setHasFixedSize(true);
            linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            adapter = new ChatAllHistoryFragmentAdapter(mContext);//聊天历史的适配器
            recyclerView.setAdapter(adapter);

            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rlvNologin.setLayoutManager(linearLayoutManager2);
            rlvNologin.setNestedScrollingEnabled(false);
            rlvNologin.setItemAnimator(new DefaultItemAnimator());

            historyAdapter = new NoLoginChatHistoryAdapter(mContext);//未登录时聊天历史的适配器
            rlvNologin.setAdapter(historyAdapter);

            // Same key that showPushGuide passes to DateUtil.hasShowNotiGuide, which links the
            // guide's dismissal to the visibility check.
            guideline.setNotiLocation("notification_chathistory_dialog_close_date");

            if (UserDataUtils.getInstance().isLogin()) {
                adapter.refresh(loadConversationList());//加载环信会话,刷新适配器中数据
                adapter.refreshQf(loadAllQfConversations());//加载千帆会话,刷新适配器中数据
                swiperefreshlayout.setVisibility(View.VISIBLE);
                rlvNologin.setVisibility(View.GONE);
            } else {
                swiperefreshlayout.setVisibility(View.GONE);
                rlvNologin.setVisibility(View.VISIBLE);
            }

            isFirst = false;
            EMClient.getInstance().addConnectionListener(connectionListener);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 插入通知消息
     */
    private synchronized void insertServiceMessage() {
        try {
            //从数据库中得到所有消息
            List<UMengInfoEntity> messageList = DBService.queryUMessages();
            if (messageList == null || messageList.isEmpty()) {
                return;
            }
            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                for (UMengInfoEntity uMengInfoEntity : messageList) {
                    final EMMessage emMessage = ChatUtils.infoToEMsg(uMengInfoEntity);
                    if (isNeedInsert(uMengInfoEntity.getHuanxinId(), uMengInfoEntity.getTimestamp(), uMengInfoEntity.getService_message_id())) {
                        // Null conversions are skipped after the dedupe check, which uses the
                        // entity's own fields.
                        if (emMessage != null) {
                            EMClient.getInstance().chatManager().saveMessage(emMessage);
                        }
                    }
                }
            } else {
                for (UMengInfoEntity uMengInfoEntity : messageList) {
                    QfMessage qfMessage = ChatUtils.infoToQfMsg(uMengInfoEntity);
                    if (isNeedInsertQf(qfMessage)) {
                        ImConversationManager.INSTANCE.saveMessage(qfMessage);
                    }
                }
            }
            refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入每日话题消息
     */
    private synchronized void insertDailyMessage() {
        String huanxinId = BaseSettingUtils.getInstance().getTodayHotAccount();
        if (!StringUtils.isEmpty(huanxinId)) {
            if (ChatUtils.judgeDailyNeedInsert(huanxinId)) {
                getDailyHistory(huanxinId);

            }
        }
    }


    /**
     * Asynchronous request. On success the returned ChatInsertBean list is handed to
     * ChatUtils.insertDailyMessages for that account. Failure and other return codes are ignored,
     * and onAfter refreshes the list.
     */
    private void getDailyHistory(final String huanxinId) {
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).getDailyHistory().enqueue(new QfCallback<BaseEntity<List<ChatInsertBean>>>() {
            @Override
            public void onSuc(BaseEntity<List<ChatInsertBean>> res) {
                ChatUtils.insertDailyMessages(huanxinId, res.getData());
            }

            @Override
            public void onFail(Call<BaseEntity<List<ChatInsertBean>>> call, Throwable cause, int tag) {

            }

            @Override
            public void onAfter() {
                refresh();
            }

            @Override
            public void onOtherRet(BaseEntity<List<ChatInsertBean>> other, int tag) {

            }
        });
    }


    /**
     * A message counts as a duplicate when ImDB already holds one with the same sender, send time
     * and service_message_id.
     */
    private boolean isNeedInsertQf(QfMessage qfMessage) {
        if (ImDB.INSTANCE.hasUmengMessage(qfMessage.getFrom(), qfMessage.getSend_time(), qfMessage.getLongExt("service_message_id"))) {
            return false;
        }
        return true;
    }

    /**
     * 是否需要插入
     *
     * @param huanxinId        环信ID
     * @param time             消息时间
     * @param serviceMessageId 通知消息Id
     * @return 是否需要插入
     */
    private boolean isNeedInsert(String huanxinId, long time, long serviceMessageId) {
        if (huanxinId.equals("0")) {
            return false;
        }
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(huanxinId);
        if (conversation != null) {
            List<EMMessage> messageList = conversation.getAllMessages();
            if (messageList == null || messageList.size() == 0 || conversation.getAllMsgCount() == 0) {
                return true;
            }
            if (messageList.size() > 0) {
                String msgId = messageList.get(0).getMsgId();
                for (int i = 0; i < messageList.size(); i++) {
                    EMMessage emMessage = messageList.get(i);
                    if (emMessage.getMsgTime() == time) {
                        return false;
                    }

                }
                // Starts from the oldest loaded message's id, so the batch comes from stored
                // history not yet in memory.
                List<EMMessage> olderMessages = conversation.loadMoreMsgFromDB(msgId, 50);
                if (olderMessages != null && olderMessages.size() > 0) {
                    for (int i = 0; i < olderMessages.size(); i++) {
                        EMMessage emMessage = olderMessages.get(i);
                        long id = getServiceMessageId(emMessage);
                        if (id == serviceMessageId) {
                            return false;
                        }
                        if (emMessage.getMsgTime() == time) {
                            return false;
                        }
                    }
                }
            }
        } else {
            return true;
        }

        return true;
    }

    /**
     * 获取通知消息Id
     *
     * @param message 环信消息
     * @return id
     */
    private long getServiceMessageId(EMMessage message) {
        long id = 0;
        try {
            if (message != null && message.ext() != null) {
                id = message.getLongAttribute("service_message_id", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden && !isConflict) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e(getClass().getSimpleName(), "onResume");
        if (!hidden) {// 每次进入时都刷新
            refresh();
            showPushGuide();
            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                if (!isFirst) {
                    LogUtils.e("sendEmptyHXMessage", "onResume");
                    if (adapter.getItemCount() <= 2) {
                        if (UserDataUtils.getInstance().isLogin()) {
                            hasKeFu = false;//是否存在客服消息
                            hasReply = false;//是否存在评论消息
                            hasLike = false;//是否存在点赞消息
                            hasGold = false;//是否存在钱包通知
                            hasTodayHot = false;//是否存在热点通知
                            hasAtme = false;//是否存在@消息
                            // Dismissed again by code 1001 once the rescan finishes.
                            mLoadingView.showLoading(false);
                            if (!handler.hasMessages(1000)) {
                                handler.sendEmptyMessageDelayed(1000, 1000);
                            }
                        }
                    }
                }
            }


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }


    //判断是否要显示通知权限引导
    private void showPushGuide() {
        if (UserDataUtils.getInstance().isLogin() && !SystemUtils.isNotificationEnabled(mContext)) {
            if (DateUtil.hasShowNotiGuide("notification_chathistory_dialog_close_date")) {
                guideline.setVisibility(View.GONE);
                controlDivider(View.VISIBLE);
            } else {
                guideline.setVisibility(View.VISIBLE);
                controlDivider(View.GONE);
            }
        } else {
            guideline.setVisibility(View.GONE);
            controlDivider(View.VISIBLE);
        }
    }

    //控制分割线显示还是隐藏
    private void controlDivider(int status) {
        if (getParentFragment() != null && getParentFragment() instanceof ChatFragment) {
            ((ChatFragment) getParentFragment()).controlDivider(status);
        }
    }


    /**
     * Called by the EM SDK. The listed error codes only mark the conflict and trigger no UI
     * change. Any other disconnect posts code 0. A connect posts code 1.
     */
    protected EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onDisconnected(int error) {
            isConnected = false;
            if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.SERVER_SERVICE_RESTRICTED
                    || error == EMError.USER_KICKED_BY_CHANGE_PASSWORD || error == EMError.USER_KICKED_BY_OTHER_DEVICE) {
                isConflict = true;
                LogUtils.e("onDisconnected", "error == EMError.USER_REMOVED || error == EMError.CONNECTION_CONFLICT");
            } else {
                handler.sendEmptyMessage(0);
                LogUtils.e("sendEmptyHXMessage", "onDisconnected");
            }
        }

        @Override
        public void onConnected() {
            isConnected = true;
            handler.sendEmptyMessage(1);
            LogUtils.e("sendEmptyHXMessage", "onConnected");
        }
    };


    /*
   判断本地客服消息
    */
    public boolean isHasKefuInfo() {
        int adminID = BaseSettingUtils.getInstance().getAdmin_Uid();
        String kefuId = BaseSettingUtils.getInstance().getAdmin_easemob_id();
        try {
            // 客服ID与配置不一致时清空旧客服会话
            if (!String.valueOf(adminID).equals(ResourceUtils.getStringFromConfig(R.string.hxadmin_uid))) {
                EMConversation oldKefu = EMClient.getInstance().chatManager().getConversation(ResourceUtils.getStringFromConfig(R.string.hxadmin_uid), EMConversation.EMConversationType.Chat, true);
                oldKefu.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(kefuId, EMConversation.EMConversationType.Chat, true);
        //判断本地总共有多少消息
        List<EMMessage> allMessages = conversation.getAllMessages();
        int localSize = (allMessages != null ? allMessages.size() : 0);
        if (localSize > 0) {
            return true;
        }
        // localSize is 0 at this point, so msgId stays null and up to 10 stored messages are
        // requested.
        if (localSize < conversation.getAllMsgCount() && localSize < 10) {
            String msgId = null;
            if (allMessages != null && allMessages.size() > 0) {
                msgId = allMessages.get(0).getMsgId();
            }
            conversation.loadMoreMsgFromDB(msgId, 10 - localSize);

        }
        if (conversation.getAllMsgCount() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pairs each conversation with its last message time, skipping those with no loaded messages,
     * then sorts newest first and unwraps the pairs. If sorting throws, the list keeps the map's
     * iteration order.
     */
    protected List<EMConversation> loadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();// 获取所有会话，包括陌生人
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Iterates the SDK's map while holding its monitor, so nothing else that locks the same
        // map can change it mid-iteration.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * Seeds missing placeholder conversations first, then keeps only conversations with a
     * non-empty message list and a non-empty ImId. Sorting is by the send time of each list's last
     * message, newest first. Example: A ending at 500 and B at 900 gives [B, A].
     */
    private List<QfConversation> loadAllQfConversations() {
        List<QfConversation> conversationList = ImConversationManager.INSTANCE.getMConversationList();
        //插入
        insertQfLocalMessage(conversationList);

        List<QfConversation> arrayList = new ArrayList<>();
        for (QfConversation qfConversation : conversationList) {
            if (qfConversation.getMessageList() != null && qfConversation.getMessageList().size() > 0) {
                if (!StringUtils.isEmpty(qfConversation.getImId())) {
                    arrayList.add(qfConversation);
                }
            }
        }
        Collections.sort(arrayList, new Comparator<QfConversation>() {
            @Override
            public int compare(QfConversation conversation1, QfConversation conversation2) {
                long time1 = conversation1.getMessageList().get(conversation1.getMessageList().size() - 1).getSend_time();
                long time2 = conversation2.getMessageList().get(conversation2.getMessageList().size() - 1).getSend_time();
                return Long.compare(time2, time1);
            }
        });

        return arrayList;
    }

    /**
     * Skipped entirely when there is no ease account. Each conversation's first message (index 0)
     * is checked: its to or from id decides which system account it belongs to, while customer
     * service is matched by sender only. These locals shadow the same-named fields, so the EM
     * flags are left untouched. Placeholders are saved for absent accounts, and the daily topic is
     * added, re-added under a new name, or removed.
     */
    private void insertQfLocalMessage(List<QfConversation> conversationList) {
        if (TextUtils.isEmpty(UserDataUtils.getInstance().getEaseAccount())) {
            LogUtils.d("因为getEaseAccount为空，所以不插入消息");
            return;
        }
        Global_icon global_icon = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getGlobal_icon();
        boolean isOpenTodayHot;
        if (global_icon != null) {
            Chat chat = global_icon.getChat();
            if (chat != null) {
                isOpenTodayHot = chat.getOpen_today_hot();
            } else {
                isOpenTodayHot = true;
            }
        } else {
            isOpenTodayHot = true;
        }

        String daily_topic_name = ConfigHelper.getTodayHotName(mContext);
        QfConversation dailyTopicConversation = null;

        boolean hasKefu = false;
        boolean hasReply = false;
        boolean hasLike = false;
        boolean hasGold = false;
        boolean hasAt = false;
        boolean hasDailyTopic = false;
        String last_topic_name = "";
        for (QfConversation conversation : conversationList) {
            if (conversation.getMessageList().size() > 0) {
                QfMessage qfMessage = conversation.getMessageList().get(0);
                // Matched on the sender only, after a null check on it.
                if (qfMessage.getFrom() != null && qfMessage.getFrom().equals(getAdminId())) {
                    hasKefu = true;
                }

                if (qfMessage.getTo().equals("comment") || qfMessage.getFrom().equals("comment")) {
                    hasReply = true;
                }
                if (qfMessage.getTo().equals("like") || qfMessage.getFrom().equals("like")) {
                    hasLike = true;
                }
                if (qfMessage.getTo().equals("quadalio_wallet_notice") || qfMessage.getFrom().equals("quadalio_wallet_notice")) {
                    hasGold = true;
                }
                if (qfMessage.getTo().equals("quadalio_at") || qfMessage.getFrom().equals("quadalio_at")) {
                    hasAt = true;
                }
                if (qfMessage.getTo().equals("quadalio_daily_topic") || qfMessage.getFrom().equals("quadalio_daily_topic")) {
                    if (qfMessage.getTo().equals("quadalio_daily_topic")) {
                        // The topic's nickname comes from to_nickname or from_nickname, depending
                        // on which side holds the daily-topic id. If both match, from_nickname
                        // wins because it is read last.
                        last_topic_name = qfMessage.getStringExt("to_nickname");
                    }
                    if (qfMessage.getFrom().equals("quadalio_daily_topic")) {
                        last_topic_name = qfMessage.getStringExt("from_nickname");
                    }
                    hasDailyTopic = true;
                    dailyTopicConversation = conversation;
                }


            }


        }
        //判断本地管理消息
        if (!hasKefu && !SpUtils.getInstance().getBoolean("is_send_kefu" + UserDataUtils.getInstance().getUid(), false)) {
            //发管理消息
            SpUtils.getInstance().putBoolean("is_send_kefu" + UserDataUtils.getInstance().getUid(), true);
            sendAdminMessage();
        }


        //插入假的消息
        if (!hasReply) {  //插入评论假消息
            String msg = "点击查看别人给你的评论哦";
            String uid = "comment";
            String nickname = "评论通知";
            saveQfMessage(msg, uid, nickname);
        }
        if (!hasLike) {  //插入点赞假消息
            String msg = "点击查看别人给你的赞哦";
            String uid = "like";
            String nickname = "点赞通知";
            saveQfMessage(msg, uid, nickname);
        }
        if (!hasGold) {  //插入金币假消息
            String msg = "点击查看记录";
            String uid = "quadalio_wallet_notice";
            String nickname = "钱包通知";
            saveQfMessage(msg, uid, nickname);
        }
        if (!hasAt) {  //插入@假消息
            String msg = "点击查看@你的通知";
            String uid = "quadalio_at";
            String nickname = "@我的";
            saveQfMessage(msg, uid, nickname);
        }
        //插入热点会话
        QfConversation barrageConversation = ImConversationManager.INSTANCE.getConversation(BaseSettingUtils.getInstance().getTodayHotAccount(), 1);

        if (isOpenTodayHot && (barrageConversation == null || barrageConversation.getMessageList().isEmpty())) {
            // Example: the first message's nickname was "X" and the config now says "Y". The names
            // differ, so a placeholder named "Y" is saved.
            if (!hasDailyTopic || !daily_topic_name.equals(last_topic_name)) {
                String msg = "点击查看最新热点";
                String uid = "quadalio_daily_topic";
                String nickname = daily_topic_name;
                saveQfMessage(msg, uid, nickname);
            }


        } else {
            // Reached when the entry is closed or the today-hot conversation has messages. The
            // placeholder conversation found in the scan is then deleted.
            if (dailyTopicConversation != null) {
                ImConversationManager.INSTANCE.deleteConversation(dailyTopicConversation);
            }

        }
    }

    /**
     * The uid becomes the sender id and nickname the display name. After saving, every message in
     * the resulting conversation is marked read for the current ImId, so placeholders add no
     * unread count.
     */
    private void saveQfMessage(String msg, String uid, String nickname) {
        QfMessage qfMessage = MessageCreator.INSTANCE.createMessage(1, 1, msg, uid, "", nickname, "");
        QfConversation qfConversation = ImConversationManager.INSTANCE.saveMessage(qfMessage);
        if (qfConversation != null) {
            qfConversation.markAllMessageRead(ImDB.INSTANCE.getImId());
        }
    }

    /**
     * Sorts newest first; equal timestamps compare as 0, so their relative order is kept. Example:
     * times 100 and 200 return 1, which puts 200 first.
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> sortList) {
        Collections.sort(sortList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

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


    /**
     * 当IM连接断开时执行的动作
     */
    protected void onConnectionDisconnected() {
        try {
            LogUtils.e("onConnectionDisconnected", "执行了onConnectionDisconnected");

            if (!UserDataUtils.getInstance().isLogin()) {//未登录
                if (swiperefreshlayout != null) {
                    swiperefreshlayout.setVisibility(View.GONE);
                }
                refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 连接成功时触发
     */
    protected void onConnectionConnected() {//连接成功时执行

        try {
            mLoadingView.showLoading(false);
            errorItemContainer.setVisibility(View.GONE);
            swiperefreshlayout.setVisibility(View.VISIBLE);
            refresh();
            if (!handler.hasMessages(1000)) {
                handler.sendEmptyMessageDelayed(1000, 1000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 刷新聊天页面(所有会话),刷新聊天未读消息
     */
    public void refresh() {//刷新聊天页面
        try {
            if (UserDataUtils.getInstance().isLogin()) {//登陆了,刷新聊天界面
                mLoadingView.dismissLoadingView();
                rlvNologin.setVisibility(View.GONE);
                swiperefreshlayout.setVisibility(View.VISIBLE);
                LogUtils.e("ChatAllHistoryFragment", "执行了refresh");
                if (adapter != null) {
                    if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                        List<EMConversation> data = loadConversationList();//从环信获取聊天会话,排序后存入data
                        adapter.refresh(data);//刷新EM适配器
                    } else {
                        if (!TextUtils.isEmpty(UserDataUtils.getInstance().getEaseAccount())) {
                            adapter.refreshQf(loadAllQfConversations());
                        }

                    }

                }

            } else {
                swiperefreshlayout.setVisibility(View.GONE);
                historyAdapter.setConverSations(ChatUtils.getNoLoginConversation());
                rlvNologin.setVisibility(View.VISIBLE);
                mLoadingView.dismissLoadingView();
            }
            MyApplication.getBus().post(new UpdateUnreadLabelEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String getAdminId() {
        return BaseSettingUtils.getInstance().getAdmin_easemob_id();
    }

    /*
    发送客服信息
     */
    private void sendAdminMessage() {
        if (UserDataUtils.getInstance().getUid() == BaseSettingUtils.getInstance().getAdmin_Uid()) {
            return;
        }
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).getadminMessage().enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> res) {


            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable cause, int tag) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> other, int tag) {

            }
        });
    }


    /**
     * @param event 收到登出广播事件时响应该方法
     */
    public void onEventMainThread(LoginOutEvent event) {
        // Clears the logged-in adapter so the previous user's conversations do not stay listed.
        LogUtils.e("onEventMainThread", "收到了LoginOutEvent");
        adapter.clearData();
    }


    //刷新整个fragment
    public void onEvent(RefreshChatEvent event) {
        // Goes through handler code 1300, so the refresh runs on the handler's looper whatever
        // thread posted the event.
        handler.sendEmptyMessage(1300);

    }

    public void onEvent(GroupAvatarEvent event) {
    }

    public void onEvent(RefreshChatHistoryEvent event) {
        handler.sendEmptyMessage(1300);

    }

    /**
     * An event that needs the EM login resets every flag and schedules a rescan (if none is
     * pending). Any login event reschedules the daily-topic fetch for 2000 ms later.
     */
    public void onEvent(LoginEvent event) {
        if (event.isNeedLoginEase()) {
            hasKeFu = false;//是否存在客服消息
            hasReply = false;//是否存在评论消息
            hasLike = false;//是否存在点赞消息
            hasGold = false;//是否存在钱包通知
            hasTodayHot = false;//是否存在热点通知
            hasAtme = false;//是否存在@消息
            if (!handler.hasMessages(1000)) {
                handler.sendEmptyMessageDelayed(1000, 1000);
            }
        }
        if (handler.hasMessages(1002)) {
            handler.removeMessages(1002);
        }
        handler.sendEmptyMessageDelayed(1002, 2000);

    }

    public void onEvent(PayResultEvent event) {
        if (event == null) return;
        // Refreshes only for results tagged with ChatActivity's simple name. The event itself is
        // null-checked first.
        if (event.getTag().equals(ChatActivity.class.getSimpleName())) {//刷新一下会话列表
            refresh();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.e("onRecordStop", "onRecordStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("onPause", "onPause");
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            if (linearLayoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
            if (swiperefreshlayout != null && !swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                        swiperefreshlayout.setRefreshing(false);

                    }
                }, 1000);
            }
        }

    }

}
