/*
 * Ties one ImCore conversation to a list adapter and an input bar. init reads the peer from the
 * intent, loads the stored conversation, sends read receipts for received one-to-one messages, and
 * registers messageListener, which onDestroy removes. Each outgoing kind builds JSON content,
 * wraps it with createMessage and passes through send, which stores media before uploading it. The
 * bar switches between text, hold-to-talk voice, an emoji grid and an options grid, which share
 * one container. For a service account, findServiceAccount and then loadServiceMenu swap the bar
 * for that account's menu.
 */
package com.calbeza.forum.activity.Chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.ChatActivityAdapter;
import com.calbeza.forum.activity.Chat.adapter.ChatMoreOptionAdapter;
import com.calbeza.forum.activity.Forum.adapter.Forum_Post_EmojiPagerAdapter;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.photo.refactor.OnResultCallbackListener;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.activity.redpacket.SendRedPacketActivity;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.MapAddressResultData;
import com.calbeza.forum.entity.chat.ContactsDetailEntity;
import com.calbeza.forum.entity.chat.EnterServiceListEntity;
import com.calbeza.forum.entity.gift.GiftSourceEntity;
import com.calbeza.forum.entity.packet.SendPacketEntity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.AndroidLogSaveManager;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.BottomListDialog;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.GuidePushLine;
import com.calbeza.forum.wedgit.KeyBoardChangeRelativeLayout;
import com.calbeza.forum.wedgit.PasteEditText;
import com.calbeza.forum.wedgit.dialog.gift.GiftDialog;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.chat.EMMessage;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.model.im.QfMessage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.miterix.utilslibrary.video.VideoUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.service.ServiceDetailEntity;
import com.qianfanyun.base.entity.chat.service.ServiceMenuEntity;
import com.qianfanyun.qfui.rlayout.RFrameLayout;
import com.quadalio.qfim.core.ImConversationManager;
import com.quadalio.qfim.core.ImCore;
import com.quadalio.qfim.core.ImMessageSender;
import com.quadalio.qfim.db.ImDB;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import butterknife.BindView;
import butterknife.ButterKnife;
import retrofit2.Call;

/**
 * The chat screen, one-to-one (chatType 1) or with a group (chatType 2). The extras "uid" (the
 * other user or the group), "nickname" and "headimagename" (the avatar) name the conversation.
 * Messages go through the app's own chat (ImCore): text with emoji, voice held to record,
 * pictures, shots and videos from the media picker, and a place from the map; the options also
 * send a red packet (the server puts it into the chat once paid) and, one-to-one, a gift. "@"
 * typed in a group picks a member to mention. Received messages of this conversation show up as
 * they arrive and are marked read. Pulling the list down loads older messages from the local
 * store.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ChatActivity";
    /** Chat types of the conversation (the "chatType" extra). */
    public static final int CHAT_TYPE_SINGLE = 1;
    public static final int CHAT_TYPE_GROUP = 2;
    /**
     * This is the most older messages one pull asks the local store for.
     */
    private static final int PAGE_SIZE = 20;
    /** Handler codes sent by the adapter: 2 gift, 4 red packet (the input panels close). */
    private static final int MSG_SHOW_GIFT = 2;
    private static final int MSG_SHOW_PACKET = 4;
    /**
     * These request codes sort onActivityResult: the detail screen reports blacklist changes, and
     * the member picker returns the member to mention.
     */
    private static final int REQUEST_CHAT_DETAIL = 1001;
    private static final int REQUEST_AT_USER = 1002;

    /** The user (or group) the open chat is with. */
    public static String toUserUid = "";

    /**
     * The views are bound by ButterKnife.bind at the start of init and are null before it. This is
     * why hideKeyboardAndPanels and onBackPressed check more for null.
     */
    @BindView(R.id.ll_chat_top)
    LinearLayout rl_chat_top;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_group_number)
    TextView tv_group_number;
    @BindView(R.id.imv_finish)
    ImageView imv_finish;
    @BindView(R.id.btn_more_detail)
    ImageView btn_more_detail;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recording_container)
    RelativeLayout recordingContainer;
    @BindView(R.id.mic_image)
    ImageView micImage;
    @BindView(R.id.recording_hint)
    TextView recordingHint;
    @BindView(R.id.et_sendmessage)
    PasteEditText mEditTextContent;
    @BindView(R.id.btn_set_mode_keyboard)
    Button buttonSetModeKeyboard;
    @BindView(R.id.edittext_layout)
    RelativeLayout edittext_layout;
    @BindView(R.id.btn_set_mode_voice)
    Button buttonSetModeVoice;
    @BindView(R.id.btn_send)
    Button buttonSend;
    @BindView(R.id.btn_press_to_speak)
    LinearLayout buttonPressToSpeak;
    @BindView(R.id.vPager)
    ViewPager expressionViewpager;
    @BindView(R.id.circleIndicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.ll_face_container)
    LinearLayout emojiIconContainer;
    @BindView(R.id.iv_emoticons_normal)
    ImageView iv_emoticons_normal;
    @BindView(R.id.iv_emoticons_checked)
    ImageView iv_emoticons_checked;
    @BindView(R.id.btn_more)
    Button btnMore;
    @BindView(R.id.more)
    LinearLayout more;
    @BindView(R.id.iv_horn)
    ImageView iv_horn;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_black)
    LinearLayout ll_black;
    @BindView(R.id.tv_no_black)
    TextView tv_no_black;
    @BindView(R.id.tv_blacked)
    TextView tv_blacked;
    @BindView(R.id.ll_follow)
    LinearLayout ll_follow;
    @BindView(R.id.tv_no_follow)
    TextView tv_no_follow;
    @BindView(R.id.tv_followed)
    TextView tv_followed;
    @BindView(R.id.ll_keyboard)
    KeyBoardChangeRelativeLayout ll_keyboard;
    @BindView(R.id.tv_voice_press)
    TextView tv_voice_press;
    @BindView(R.id.tv_record_text)
    TextView tv_record_text;
    @BindView(R.id.tv_bak_name)
    TextView tv_bak_name;
    @BindView(R.id.ll_unread_msg)
    LinearLayout llUnreadMsg;
    @BindView(R.id.tv_unread_msg)
    TextView tvUnreadMsg;
    @BindView(R.id.fl_user_guide)
    RFrameLayout flUserGuide;
    @BindView(R.id.iv_guide_close)
    ImageView ivGuideClose;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.rlv_recommend_key)
    RecyclerView rlvRecommendKey;
    @BindView(R.id.imv_bottom_menu)
    ImageView imvBottomMenu;
    @BindView(R.id.menu_divider)
    View menuDivider;
    @BindView(R.id.ll_bottom_chat)
    LinearLayout llBottomChat;
    @BindView(R.id.imv_keyboard)
    ImageView imvKeyboard;
    @BindView(R.id.imv_menu_one)
    ImageView imvMenuOne;
    @BindView(R.id.tv_menu_one)
    TextView tvMenuOne;
    @BindView(R.id.ll_menu_one)
    LinearLayout llMenuOne;
    @BindView(R.id.imv_menu_two)
    ImageView imvMenuTwo;
    @BindView(R.id.tv_menu_two)
    TextView tvMenuTwo;
    @BindView(R.id.ll_menu_two)
    LinearLayout llMenuTwo;
    @BindView(R.id.imv_menu_three)
    ImageView imvMenuThree;
    @BindView(R.id.tv_menu_three)
    TextView tvMenuThree;
    @BindView(R.id.ll_menu_three)
    LinearLayout llMenuThree;
    @BindView(R.id.ll_bottom_menu)
    LinearLayout llBottomMenu;
    @BindView(R.id.guide_push_line)
    GuidePushLine guidePushLine;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    @BindView(R.id.iv_unread_msg)
    ImageView ivUnread;

    private String uid;
    private String nickname;
    private String toAvatar;
    private int chatType;
    /**
     * Created in init only after the login check passes, so it stays null when init returns early.
     * onPause tests it for that reason.
     */
    private ChatActivityAdapter adapter;
    private LinearLayoutManager layoutManager;
    private QfConversation conversation;
    /**
     * Non-null only while a recording runs. releaseRecorder clears it, and stopRecording and
     * onPause test it to know whether one is live.
     */
    private MediaRecorder recorder;
    private File voiceFile;
    /**
     * Taken from elapsedRealtime, so a change of the wall clock during a recording cannot distort
     * its length.
     */
    private long recordStart;
    /**
     * True while the finger is above the talk button's top edge. Releasing then discards the
     * recording.
     */
    private boolean recordCancel;
    /** Whether I put the other user on my blacklist (told back by the chat's detail screen). */
    private boolean isBlack;
    /** The service account this one-to-one chat is with, or -1 for a person. */
    private int serviceId = -1;
    /** The uids of the members picked after "@" in the text being written (group chats). */
    private final List<String> atUids = new ArrayList<>();
    /** Where the name picked for the "@" just typed goes. */
    private int atEnd;

    /**
     * Bound to the main looper because the cases touch views. The adapter posts the codes here,
     * and onDestroy drops any that are still queued.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_GIFT:
                    hideKeyboardAndPanels();
                    showGiftDialog();
                    break;
                case MSG_SHOW_PACKET:
                    hideKeyboardAndPanels();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Both outcomes redraw the list so the row's sending state updates. The adapter gets this same
     * listener for the sends it starts.
     */
    private final ImCore.ImSendMessageStatusListener sendListener = new ImCore.ImSendMessageStatusListener() {
        @Override
        public void sendSuccess(QfMessage message) {
            adapter.refresh();
        }

        @Override
        public void sendFailure(QfMessage message, int code, String reason) {
            adapter.refresh();
            // The message content fills saveLog's path field, and the type is null because an
            // ImCore message has no EMMessage type.
            saveLog(null, message.getContent(), code, reason);
        }
    };

    private final ImCore.ImMessageListener messageListener = new ImCore.ImMessageListener() {
        @Override
        public void onMessageReceived(QfMessage message) {
            // Messages of other chats are ignored here and are not marked read by this screen.
            if (isThisConversation(message)) {
                ImCore.INSTANCE.markRead(message);
                adapter.refreshSelectLast();
            }
        }

        @Override
        public void onCmdMessageReceived(QfMessage message) {
        }

        @Override
        public void onMessageRead(QfMessage message) {
            adapter.refresh();
        }

        @Override
        public void onMessageReCall(QfMessage message) {
            adapter.refresh();
        }
    };

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        setSlideBack();
        // Returning here leaves adapter, conversation and both listeners unset, which is why
        // onPause and onDestroy check for null.
        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        Intent intent = getIntent();
        uid = intent.getStringExtra(StaticUtil.ChatActivity.UID);
        // The uid may come as a string extra or an int extra. For example, an int 123 becomes
        // "123", and a missing extra becomes "0".
        if (TextUtils.isEmpty(uid)) {
            uid = String.valueOf(intent.getIntExtra(StaticUtil.ChatActivity.UID, 0));
        }
        nickname = intent.getStringExtra(StaticUtil.ChatActivity.USERNAME);
        toAvatar = intent.getStringExtra(StaticUtil.ChatActivity.ToHeadImageName);
        chatType = intent.getIntExtra("chatType", CHAT_TYPE_SINGLE);
        // Any value other than 2 is treated as one-to-one, so later code only needs to compare
        // against the two constants.
        if (chatType != CHAT_TYPE_GROUP) {
            chatType = CHAT_TYPE_SINGLE;
        }
        // Static, so it keeps the uid of the last opened chat until another chat opens; it is not
        // cleared in onDestroy.
        toUserUid = uid;
        tv_name.setText(nickname == null ? "" : nickname);
        // Every optional strip starts hidden. In this class, only the blacklist result and the
        // service menu turn any of them on again.
        tv_group_number.setVisibility(View.GONE);
        ll_black.setVisibility(View.GONE);
        ll_follow.setVisibility(View.GONE);
        llUnreadMsg.setVisibility(View.GONE);
        flUserGuide.setVisibility(View.GONE);
        llRecommend.setVisibility(View.GONE);
        llBottomMenu.setVisibility(View.GONE);
        imvBottomMenu.setVisibility(View.GONE);
        menuDivider.setVisibility(View.GONE);
        recordingContainer.setVisibility(View.GONE);

        conversation = ImConversationManager.INSTANCE.getConversation(uid, chatType);
        if (conversation != null && chatType == CHAT_TYPE_SINGLE) {
            // The other side learns that what came while the chat was closed is read now (the
            // adapter marks the whole conversation read, which tells no one).
            for (QfMessage message : new ArrayList<>(conversation.getMessageList())) {
                // Only received messages (direct 0) get read receipts. The loop runs over a copy,
                // so markRead cannot disturb iteration of the conversation's own list.
                if (message.getDirect() == 0) {
                    ImCore.INSTANCE.markRead(message);
                }
            }
        }
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the handler and sendListener, so its rows can post MSG_SHOW_GIFT or
        // MSG_SHOW_PACKET and report their sends through the same list refresh.
        adapter = new ChatActivityAdapter(this, uid, nickname, toAvatar, UserDataUtils.getInstance().getFaceurl(),
                chatType, uid, handler, sendListener);
        recyclerView.setAdapter(adapter);
        adapter.refreshSelectLast();
        // ACTION_DOWN on the list closes the keyboard and panels. Returning false leaves the touch
        // to the list, so it still scrolls.
        recyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideKeyboardAndPanels();
            }
            return false;
        });
        // Pulling down reads only the local store, never the server.
        swiperefreshlayout.setOnRefreshListener(this::loadOlderMessages);
        initInput();
        // Registered after the adapter exists, because the listener calls into it as soon as a
        // message arrives.
        ImCore.INSTANCE.addMessageListener(messageListener);
        // Group uids are never looked up as service accounts, so serviceId stays -1 in group
        // chats.
        if (chatType == CHAT_TYPE_SINGLE) {
            findServiceAccount();
        }
    }

    private void initInput() {
        imv_finish.setOnClickListener(this);
        btn_more_detail.setOnClickListener(this);
        buttonSend.setOnClickListener(this);
        buttonSetModeVoice.setOnClickListener(this);
        buttonSetModeKeyboard.setOnClickListener(this);
        iv_emoticons_normal.setOnClickListener(this);
        iv_emoticons_checked.setOnClickListener(this);
        btnMore.setOnClickListener(this);
        mEditTextContent.setOnClickListener(this);
        imvBottomMenu.setOnClickListener(this);
        imvKeyboard.setOnClickListener(this);
        // The bar starts in text mode, with the options button in place of send and every panel
        // closed.
        buttonSend.setVisibility(View.GONE);
        btnMore.setVisibility(View.VISIBLE);
        buttonSetModeKeyboard.setVisibility(View.GONE);
        buttonPressToSpeak.setVisibility(View.GONE);
        iv_emoticons_checked.setVisibility(View.GONE);
        emojiIconContainer.setVisibility(View.GONE);
        more.setVisibility(View.GONE);
        mEditTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send and more swap places: an empty field shows more, and any text shows send.
                boolean empty = TextUtils.isEmpty(s);
                buttonSend.setVisibility(empty ? View.GONE : View.VISIBLE);
                btnMore.setVisibility(empty ? View.VISIBLE : View.GONE);
                // The picker opens only when exactly one character was inserted and it is '@', so
                // deletions and longer pastes never open it. atEnd marks the spot just after the
                // '@'; for example, '@' typed at index 5 gives 6.
                if (chatType == CHAT_TYPE_GROUP && count == 1 && s.charAt(start) == '@') {
                    atEnd = start + 1;
                    Intent intent = new Intent(mContext, PickAtUserActivity.class);
                    // Group uids are expected to be numeric here, because parseInt throws on
                    // anything else.
                    intent.putExtra("groupId", Integer.parseInt(uid));
                    startActivityForResult(intent, REQUEST_AT_USER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        expressionViewpager.setAdapter(new Forum_Post_EmojiPagerAdapter(getSupportFragmentManager()));
        circleIndicator.setViewPager(expressionViewpager);

        // The labels double as the keys onMoreOption switches on, so renaming one means renaming
        // its case too. The gift option exists only one-to-one.
        List<String> options = new ArrayList<>();
        options.add("图片");
        options.add("拍摄");
        options.add("视频");
        options.add("红包");
        options.add("位置");
        if (chatType == CHAT_TYPE_SINGLE) {
            options.add("礼物");
        }
        ChatMoreOptionAdapter moreAdapter = new ChatMoreOptionAdapter(this);
        moreAdapter.setData(options);
        moreAdapter.setItemListener(this::onMoreOption);
        // The grid shows four options per row.
        rvContainer.setLayoutManager(new GridLayoutManager(this, 4));
        rvContainer.setAdapter(moreAdapter);

        buttonPressToSpeak.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startRecording();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // A negative y means the finger has moved above the button's top edge. Sliding
                    // back down clears the flag again.
                    recordCancel = event.getY() < 0;
                    recordingHint.setText(recordCancel ? "松开手指，取消发送" : "手指上滑，取消发送");
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Only a release with the finger on or below the button sends. ACTION_CANCEL
                    // always discards.
                    stopRecording(!recordCancel && event.getAction() == MotionEvent.ACTION_UP);
                    return true;
                default:
                    return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_finish) {
            onBackPressed();
        } else if (id == R.id.btn_more_detail) {
            // serviceId is 0 or more only after findServiceAccount matched this uid, so a service
            // chat opens the service page even though its chatType is single.
            if (serviceId >= 0) {
                startActivity(new Intent(mContext, ServiceDetailActivity.class).putExtra("service_id", serviceId));
            } else if (chatType == CHAT_TYPE_GROUP) {
                Intent intent = new Intent(mContext, GroupDetailActivity.class);
                intent.putExtra("eid", uid);
                intent.putExtra("nickname", nickname);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, ChatDetailActivity.class);
                intent.putExtra("uid", uid);
                intent.putExtra("hx_id", uid);
                intent.putExtra("headimg", toAvatar);
                // The current blacklist state goes out here and comes back through
                // onActivityResult as blackaction.
                intent.putExtra("is_black", isBlack);
                startActivityForResult(intent, REQUEST_CHAT_DETAIL);
            }
        } else if (id == R.id.btn_send) {
            String text = mEditTextContent.getText().toString();
            // Whitespace-only text is not sent. A real message is sent untrimmed, with its spaces
            // kept.
            if (!StringUtils.isEmpty(text.trim())) {
                sendText(text);
                mEditTextContent.setText("");
            }
        } else if (id == R.id.btn_set_mode_voice) {
            if (!XXPermissions.isGranted(mContext, Permission.RECORD_AUDIO)) {
                // voice needs the microphone: asked first, the button is tapped again once it is given
                XXPermissions.with(mContext).permission(Permission.RECORD_AUDIO).request((granted, all) -> {
                    if (all) {
                        // performClick re-enters this branch, and the permission check now passes.
                        buttonSetModeVoice.performClick();
                    }
                });
                return;
            }
            hideKeyboardAndPanels();
            edittext_layout.setVisibility(View.GONE);
            buttonSetModeVoice.setVisibility(View.GONE);
            buttonSetModeKeyboard.setVisibility(View.VISIBLE);
            buttonPressToSpeak.setVisibility(View.VISIBLE);
            buttonSend.setVisibility(View.GONE);
            // Voice mode always shows the more button, even if text is still left in the hidden
            // field.
            btnMore.setVisibility(View.VISIBLE);
        } else if (id == R.id.btn_set_mode_keyboard) {
            edittext_layout.setVisibility(View.VISIBLE);
            buttonSetModeKeyboard.setVisibility(View.GONE);
            buttonSetModeVoice.setVisibility(View.VISIBLE);
            buttonPressToSpeak.setVisibility(View.GONE);
            mEditTextContent.requestFocus();
            // Text left from before comes back with send visible in place of more.
            if (!TextUtils.isEmpty(mEditTextContent.getText())) {
                buttonSend.setVisibility(View.VISIBLE);
                btnMore.setVisibility(View.GONE);
            }
        } else if (id == R.id.iv_emoticons_normal) {
            // Emoji and options share the more container, so showing emoji hides the options grid
            // inside it.
            hideSoftKeyboard();
            more.setVisibility(View.VISIBLE);
            emojiIconContainer.setVisibility(View.VISIBLE);
            rvContainer.setVisibility(View.GONE);
            iv_emoticons_normal.setVisibility(View.GONE);
            iv_emoticons_checked.setVisibility(View.VISIBLE);
            mEditTextContent.requestFocus();
        } else if (id == R.id.iv_emoticons_checked) {
            iv_emoticons_checked.setVisibility(View.GONE);
            iv_emoticons_normal.setVisibility(View.VISIBLE);
            more.setVisibility(View.GONE);
            emojiIconContainer.setVisibility(View.GONE);
        } else if (id == R.id.btn_more) {
            // showing is true only when the options grid itself is open. If the emoji grid was
            // open, the tap switches to options instead of closing the panel.
            boolean showing = more.getVisibility() == View.VISIBLE && rvContainer.getVisibility() == View.VISIBLE;
            hideSoftKeyboard();
            more.setVisibility(showing ? View.GONE : View.VISIBLE);
            rvContainer.setVisibility(View.VISIBLE);
            emojiIconContainer.setVisibility(View.GONE);
            iv_emoticons_checked.setVisibility(View.GONE);
            iv_emoticons_normal.setVisibility(View.VISIBLE);
        } else if (id == R.id.et_sendmessage) {
            // Tapping the field closes both panels and resets the emoji toggle, so the keyboard
            // takes their place.
            more.setVisibility(View.GONE);
            iv_emoticons_checked.setVisibility(View.GONE);
            iv_emoticons_normal.setVisibility(View.VISIBLE);
        } else if (id == R.id.imv_bottom_menu || id == R.id.imv_keyboard) {
            hideKeyboardAndPanels();
            // The two buttons toggle between the service menu and the input bar; only a service
            // account shows them.
            boolean menu = id == R.id.imv_bottom_menu;
            llBottomMenu.setVisibility(menu ? View.VISIBLE : View.GONE);
            llBottomChat.setVisibility(menu ? View.GONE : View.VISIBLE);
        }
    }

    private void onMoreOption(String name) {
        switch (name) {
            case "图片":
                // Up to 9 pictures can be picked, and each is sent as its own message in the order
                // the result lists them.
                PictureSelector.create().setChoosePicModel(0).setPhotoNum(9).setShowRecord(false)
                        .setNeedPictureSelectHelpCompress(false).forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List<FileEntity> result) {
                                for (FileEntity file : result) {
                                    sendImage(file.getPath());
                                }
                            }
                        });
                break;
            case "拍摄":
                // This uses the same picker with setGotoRecordPage(true) and a single item, and
                // the result goes through the same picture send.
                PictureSelector.create().setChoosePicModel(0).setPhotoNum(1).setShowRecord(false).setGotoRecordPage(true)
                        .setNeedPictureSelectHelpCompress(false).forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List<FileEntity> result) {
                                for (FileEntity file : result) {
                                    sendImage(file.getPath());
                                }
                            }
                        });
                break;
            case "视频":
                // Model 1 with photos hidden picks a single video.
                PictureSelector.create().setChoosePicModel(1).setPhotoNum(1).setShowPhoto(false)
                        .setNeedPictureSelectHelpCompress(false).forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List<FileEntity> result) {
                                for (FileEntity file : result) {
                                    sendVideo(file);
                                }
                            }
                        });
                break;
            case "红包":
                // The packet targets the group or this person by the numeric uid; a non-numeric
                // uid throws here.
                SendPacketEntity packet = new SendPacketEntity(chatType == CHAT_TYPE_GROUP
                        ? SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP
                        : SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, Integer.parseInt(uid));
                startActivity(new Intent(mContext, SendRedPacketActivity.class).putExtra("red_packet_entity", packet));
                break;
            case "礼物":
                showGiftDialog();
                break;
            case "位置":
                // A null result from the map screen sends nothing.
                BaiduMapActivity.startWithCallBack(mContext, "", "", "", false, new GetDataListener<MapAddressResultData>() {
                    @Override
                    public void getData(MapAddressResultData data) {
                        if (data != null) {
                            sendLocation(data);
                        }
                    }
                });
                break;
            default:
                break;
        }
        // The panel closes at once, before any picker or map result arrives.
        more.setVisibility(View.GONE);
    }

    private boolean isThisConversation(QfMessage message) {
        // A message of the other chat type never matches, even when it carries the same uid.
        if (message.getChat_type() != chatType) {
            return false;
        }
        if (chatType == CHAT_TYPE_GROUP) {
            // Group messages are compared only by recipient. A one-to-one message matches in
            // either direction; for example, with uid 42 a message from 42 or to 42 matches.
            return uid.equals(message.getTo());
        }
        return uid.equals(message.getFrom()) || uid.equals(message.getTo());
    }

    /**
     * A message from me to this conversation, with my name and avatar (and, one-to-one, the
     * other user's) in its extras, as the conversation list and the chat rows read them; it is
     * unread (status 1) until the other side's read receipt comes.
     */
    private QfMessage createMessage(int type, String content) {
        JSONObject ext = new JSONObject();
        ext.put("from_uid", String.valueOf(UserDataUtils.getInstance().getUid()));
        ext.put("from_nickname", UserDataUtils.getInstance().getUserName());
        ext.put("from_avatar", UserDataUtils.getInstance().getFaceurl());
        if (chatType == CHAT_TYPE_SINGLE) {
            ext.put("to_uid", uid);
            ext.put("to_nickname", nickname);
            ext.put("to_avatar", toAvatar);
        } else {
            ext.put("group_name", nickname);
            ext.put("group_avatar", toAvatar);
            // Mentions travel only with text. The list is copied into the extras and cleared, so
            // the next message starts with none.
            if (type == QfMessage.TYPE_TEXT && !atUids.isEmpty()) {
                ext.put("group_at", new ArrayList<>(atUids));
                atUids.clear();
            }
        }
        // The sender id is the ImCore id, or the account from UserDataUtils when ImDB has none
        // yet.
        String from = ImDB.INSTANCE.getImId();
        if (TextUtils.isEmpty(from)) {
            from = UserDataUtils.getInstance().getEaseAccount();
        }
        // A random UUID is the message id, and the local clock gives its send time.
        return new QfMessage(UUID.randomUUID().toString(), chatType, from, uid, type, 1, 1,
                System.currentTimeMillis(), content, ext.toJSONString(), 1);
    }

    /** Sends the message; a picture, voice or video is shown at once and sent once its files are uploaded. */
    private void send(QfMessage message) {
        ImMessageSender sender = ImCore.INSTANCE.getSender();
        if (message.getType() == QfMessage.TYPE_IMAGE || message.getType() == QfMessage.TYPE_VOICE
                || message.getType() == QfMessage.TYPE_VIDEO) {
            // Storing the message before the reSend call is what lets its row appear while the
            // file uploads. Text and location skip storing and go straight to sendMsg.
            ImConversationManager.INSTANCE.saveMessage(message);
            if (message.getType() == QfMessage.TYPE_IMAGE) {
                sender.reSendImage(chatType, message, sendListener);
            } else if (message.getType() == QfMessage.TYPE_VOICE) {
                sender.reSendVoice(chatType, message, sendListener);
            } else {
                sender.reSendVideo(chatType, message, sendListener);
            }
        } else {
            sender.sendMsg(message, sendListener);
        }
        // This refresh runs as soon as the send starts. sendListener refreshes again when the send
        // ends.
        adapter.refreshSelectLast();
    }

    public void sendText(String text) {
        send(createMessage(QfMessage.TYPE_TEXT, text));
    }

    private void sendImage(String path) {
        // An empty path, or a file that is gone, stops the send with a toast.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            Toast.makeText(mContext, "图片不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so a large picture allocates no bitmap. An unreadable file
        // gives -1 for both sides.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        JSONObject content = new JSONObject();
        content.put("local_path", path);
        content.put("width", options.outWidth);
        content.put("height", options.outHeight);
        send(createMessage(QfMessage.TYPE_IMAGE, content.toJSONString()));
    }

    private void sendVoice(String path, int length) {
        JSONObject content = new JSONObject();
        content.put("local_path", path);
        content.put("length", length);
        // My own recording is marked listened, and download_status 2 is written as it is.
        content.put("listened", true);
        content.put("download_status", 2);
        send(createMessage(QfMessage.TYPE_VOICE, content.toJSONString()));
    }

    /** A video and its cover (the first frame, saved as the publish screen does when the picker gave none). */
    private void sendVideo(FileEntity file) {
        String cover = file.getCoverImage();
        if (TextUtils.isEmpty(cover)) {
            cover = BitmapUtils.writeBitmapToFile(VideoUtils.getCover(file.getPath()),
                    new File(AppConfig.VIDEO_COVER_CACHE_FOLDER + System.currentTimeMillis() + ".jpg"), 100, true);
        }
        // A cover that could not be written ends the send with a toast.
        if (cover == null) {
            Toast.makeText(mContext, "视频读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject content = new JSONObject();
        content.put("local_path", file.getPath());
        content.put("local_cover", cover);
        content.put("width", file.getWidth());
        content.put("height", file.getHeight());
        // The duration divided by 1000 is truncated; for example, 4999 gives 4.
        content.put("length", (int) (file.getDuration() / 1000));
        // This is the size in bytes, and 0 when the file does not exist.
        content.put("size", new File(file.getPath()).length());
        send(createMessage(QfMessage.TYPE_VIDEO, content.toJSONString()));
    }

    /** The gift dialog for the person of this chat. */
    private void showGiftDialog() {
        GiftSourceEntity source = new GiftSourceEntity();
        // Type 4 is passed as it is, with this chat's uid as both receiver and target; the uid
        // must be numeric.
        source.setType(4);
        source.setToUid(Integer.parseInt(uid));
        source.setTargetId(Integer.parseInt(uid));
        new GiftDialog().show(getSupportFragmentManager(), source);
    }

    /**
     * When the other side is a service account: its avatar and the details button open its page,
     * and its menu takes the place of the input bar (imv_bottom_menu and imv_keyboard switch).
     */
    private void findServiceAccount() {
        // Only one-to-one chats call this. A failed or non-zero answer leaves serviceId at -1, and
        // the chat then behaves as one with a person.
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).enterServiceList()
                .enqueue(new QfCallback<BaseEntity<List<EnterServiceListEntity.DataEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<EnterServiceListEntity.DataEntity>> data) {
                        // Every listed service is compared. A match sets serviceId, updates the
                        // adapter and loads the menu, and the loop carries on after it.
                        for (EnterServiceListEntity.DataEntity service : data.getData()) {
                            if (uid.equals(String.valueOf(service.getUid()))) {
                                serviceId = service.getUid();
                                adapter.setServiceId(serviceId);
                                adapter.refresh();
                                loadServiceMenu();
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<EnterServiceListEntity.DataEntity>> data, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void loadServiceMenu() {
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).getServiceAccountInfo(serviceId, 1)
                .enqueue(new QfCallback<BaseEntity<ServiceDetailEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ServiceDetailEntity.DataEntity> data) {
                        List<ServiceMenuEntity> menu = data.getData().getMenu();
                        // isFinishing keeps it from touching the views of a closing screen. An
                        // empty menu leaves the input bar as it is.
                        if (menu == null || menu.isEmpty() || isFinishing()) {
                            return;
                        }
                        // There are three slots at most. Entries past the third are dropped, and
                        // slots past the menu's size are hidden; for example, two entries show
                        // slots one and two.
                        LinearLayout[] items = {llMenuOne, llMenuTwo, llMenuThree};
                        TextView[] names = {tvMenuOne, tvMenuTwo, tvMenuThree};
                        ImageView[] arrows = {imvMenuOne, imvMenuTwo, imvMenuThree};
                        for (int i = 0; i < items.length; i++) {
                            items[i].setVisibility(i < menu.size() ? View.VISIBLE : View.GONE);
                            if (i < menu.size()) {
                                bindServiceMenu(items[i], names[i], arrows[i], menu.get(i));
                            }
                        }
                        // The menu starts shown and the input bar hidden, and imv_keyboard
                        // switches back to typing.
                        imvBottomMenu.setVisibility(View.VISIBLE);
                        menuDivider.setVisibility(View.VISIBLE);
                        llBottomMenu.setVisibility(View.VISIBLE);
                        llBottomChat.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ServiceDetailEntity.DataEntity>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ServiceDetailEntity.DataEntity> data, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** A menu entry opens its link, or lists its child entries to pick one. */
    private void bindServiceMenu(LinearLayout item, TextView name, ImageView arrow, final ServiceMenuEntity entry) {
        name.setText(entry.getName());
        final List<ServiceMenuEntity> children = entry.getChild();
        // A null or empty child list makes the entry a direct link with no arrow.
        boolean hasChildren = children != null && !children.isEmpty();
        arrow.setVisibility(hasChildren ? View.VISIBLE : View.GONE);
        item.setOnClickListener(v -> {
            if (!hasChildren) {
                Utils.jumpIntent(mContext, entry.getDirect(), false);
                return;
            }
            List<String> childNames = new ArrayList<>();
            for (ServiceMenuEntity child : children) {
                childNames.add(child.getName());
            }
            BottomListDialog dialog = new BottomListDialog(mContext, childNames, entry.getName());
            dialog.setOnItemClickListener(position -> {
                dialog.dismiss();
                // position indexes children, because childNames was built in the same order.
                Utils.jumpIntent(mContext, children.get(position).getDirect(), false);
            });
            dialog.show();
        });
    }

    private void sendLocation(MapAddressResultData data) {
        JSONObject content = new JSONObject();
        // The place name leads when there is one: poi "Park" with address "Main St" gives "Park
        // Main St".
        content.put("address", TextUtils.isEmpty(data.poi_name) ? data.address : data.poi_name + " " + data.address);
        // A missing or malformed latitude or longitude lands in the catch, so no message is sent
        // with a bad position.
        try {
            content.put("lat", Double.parseDouble(data.latitude));
            content.put("lng", Double.parseDouble(data.lontitude));
        } catch (NumberFormatException | NullPointerException e) {
            Toast.makeText(mContext, "位置获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        send(createMessage(QfMessage.TYPE_LOCATION, content.toJSONString()));
    }

    private void startRecording() {
        // Any voice playing is stopped first, so playback and recording never run together.
        if (adapter.isVoicePlaying() && adapter.getVoicePlayClickListener() != null) {
            adapter.getVoicePlayClickListener().stopPlayVoice();
        }
        try {
            File folder = new File(AppConfig.TEMP);
            // The result of mkdirs is ignored. If the folder cannot be made, prepare fails and
            // control lands in the catch.
            folder.mkdirs();
            voiceFile = new File(folder, "voice_" + System.currentTimeMillis() + ".amr");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
            // The flag is reset for each recording, so a cancel from the last one does not carry
            // over.
            recordCancel = false;
            recordingContainer.setVisibility(View.VISIBLE);
            recordingHint.setText("手指上滑，取消发送");
            tv_voice_press.setText("松开 结束");
        } catch (Exception e) {
            e.printStackTrace();
            // A failed start leaves recorder null. The release that follows then ends in
            // stopRecording's early return, after the overlay is reset.
            releaseRecorder();
            Toast.makeText(mContext, "录音失败，请检查录音权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecording(boolean send) {
        recordingContainer.setVisibility(View.GONE);
        tv_voice_press.setText("按住 说话");
        // The overlay and button text are reset first, so they return to normal even when no
        // recording started.
        if (recorder == null) {
            return;
        }
        // Whole seconds are truncated: 1.9 s counts as 1, and 0.8 s as 0, which is rejected below.
        int seconds = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
        try {
            // stop throws when no valid audio was captured, such as after a very quick press. That
            // take is then dropped.
            recorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        // The recorder is released on every path before the file is kept or deleted.
        releaseRecorder();
        if (!send) {
            if (voiceFile != null) {
                voiceFile.delete();
            }
            return;
        }
        // Anything under one second is too short, and its file is deleted.
        if (seconds < 1) {
            Toast.makeText(mContext, "录音时间太短", Toast.LENGTH_SHORT).show();
            voiceFile.delete();
            return;
        }
        sendVoice(voiceFile.getAbsolutePath(), seconds);
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Adds up to a page of older messages from the local store above the ones shown.
     */
    private void loadOlderMessages() {
        // The spinner stops at once, because the load below reads the store synchronously.
        swiperefreshlayout.setRefreshing(false);
        if (conversation == null || conversation.getMessageList().isEmpty()) {
            return;
        }
        // The send time of the oldest shown message is the point loadMoreFromDB pages back from.
        QfMessage first = adapter.getFirstMessage();
        List<QfMessage> older = ImConversationManager.INSTANCE.loadMoreFromDB(conversation, first.getSend_time(), PAGE_SIZE);
        if (older.isEmpty()) {
            Toast.makeText(mContext, "没有更多消息了", Toast.LENGTH_SHORT).show();
            return;
        }
        // refreshSeekTo gets the index of the last loaded message; for example, 19 when 20 were
        // loaded.
        adapter.refreshSeekTo(older.size() - 1);
    }

    private void hideKeyboardAndPanels() {
        hideSoftKeyboard();
        // more is checked because this can run from callbacks before the views are bound.
        if (more != null) {
            more.setVisibility(View.GONE);
            iv_emoticons_checked.setVisibility(View.GONE);
            iv_emoticons_normal.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSoftKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && mEditTextContent != null) {
            manager.hideSoftInputFromWindow(mEditTextContent.getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AT_USER && resultCode == RESULT_OK && data != null) {
            ContactsDetailEntity member = (ContactsDetailEntity) data.getSerializableExtra("entity");
            if (member != null) {
                // atEnd is clamped in case the text got shorter while the picker was open. The
                // name and a space go right after the '@', and the cursor lands after the space;
                // for example, '@' at 5 and the name "Ann" put the cursor at 10.
                int at = Math.min(atEnd, mEditTextContent.length());
                mEditTextContent.getText().insert(at, member.getNickname() + " ");
                mEditTextContent.setSelection(at + member.getNickname().length() + 1);
                // Uids collect until the next text message takes them. Deleting a name from the
                // text does not remove its uid.
                atUids.add(String.valueOf(member.getUser_id()));
            }
        }
        if (requestCode == REQUEST_CHAT_DETAIL) {
            adapter.refresh(); // the detail screen may have cleared the messages
        }
        if (requestCode == REQUEST_CHAT_DETAIL && resultCode == RESULT_OK && data != null) {
            // blackaction 2: the user was put on the blacklist; 1: taken off it.
            int action = data.getIntExtra("blackaction", 0);
            if (action != 0) {
                // 2 sets the flag and 1 clears it, while 0 (no change) leaves the banner as it
                // was.
                isBlack = action == 2;
                ll_black.setVisibility(isBlack ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The list's layout manager, which the adapter scrolls to the newest message.
     */
    public LinearLayoutManager getListView() {
        return layoutManager;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open panel first, and only a second back leaves the screen.
        if (more != null && more.getVisibility() == View.VISIBLE) {
            hideKeyboardAndPanels();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null && adapter.isVoicePlaying() && adapter.getVoicePlayClickListener() != null) {
            adapter.getVoicePlayClickListener().stopPlayVoice();
        }
        // A recording in progress is discarded when the screen leaves the front.
        if (recorder != null) {
            stopRecording(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed so that ImCore stops calling into this finished screen and its
        // adapter.
        ImCore.INSTANCE.removeMessageListener(messageListener);
        handler.removeCallbacksAndMessages(null);
        if (conversation != null) {
            // All messages are marked read for this account's ImCore id as the screen closes,
            // including any that arrived while it was open.
            conversation.markAllMessageRead(ImDB.INSTANCE.getImId());
        }
    }

    /**
     * Reports a message the chat provider's SDK sent (its mode only): it is logged with the
     * conversation it went to.
     */
    public static void synMsg(EMMessage message, String toUid, int type, String extra) {
        // extra is left out when null, giving for example "synMsg id=abc to=42 type=1".
        AndroidLogSaveManager.getInstance().writeImLog("synMsg id=" + message.getMsgId() + " to=" + toUid
                + " type=" + type + (extra == null ? "" : " " + extra));
    }

    /**
     * Logs a message that could not be sent, with its file and the error.
     */
    public static void saveLog(EMMessage.Type type, String path, int code, String error) {
        // The values go in as they are, so a null type or path prints as "null". The IM mode is
        // appended to show which chat was in use.
        AndroidLogSaveManager.getInstance().writeImLog("send failed type=" + type + " path=" + path
                + " code=" + code + " error=" + error + " mode=" + ChatConfig.IM_MODE);
    }
}
