/*
 * Shows and edits the settings of one chat group. The group id arrives in the launching intent,
 * and the full details come from the server through getData, which refills the whole screen and
 * also runs again on pull-to-refresh and on retry. The result is cached in groupDetailData, and
 * later clicks, toggles and bus events read or patch that cache. Mute and searchability toggles
 * call the active IM SDK and the server. Dissolve and leave ask for confirmation, then post
 * GroupDestroyEvent and finish.
 */
package com.calbeza.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.adapter.GroupDetailAdapter;
import com.calbeza.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.ReportManager;
import com.calbeza.forum.easemob.EaseUI;
import com.calbeza.forum.entity.AttachesEntity;
import com.calbeza.forum.entity.chat.GroupDetailEntity;
import com.calbeza.forum.event.chat.GroupAnnouncementEvent;
import com.calbeza.forum.event.chat.GroupDestroyEvent;
import com.calbeza.forum.event.chat.GroupInfoEvent;
import com.calbeza.forum.event.chat.GroupMemberAddEvent;
import com.calbeza.forum.event.chat.GroupMemberDeleteEvent;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.CustomTitleDialog;
import com.calbeza.forum.wedgit.ToggleButton;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.quadalio.qfim.core.ImConversationManager;
import com.quadalio.qfim.core.ImCore;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.model.im.QfConversation;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.miterix.utilslibrary.time.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;

/**
 * Registers on the app bus in init and unregisters in onDestroy, so the onEvent handlers update
 * this screen while it is alive. Almost every action needs groupDetailData, which is set only
 * after getData first succeeds.
 */
public class GroupDetailActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private ImageView ivGroupAvatar;//群头像
    private TextView tv_group_name;//群组名称
    private RelativeLayout rl_group_notice;//最新群公告容器
    private TextView tv_notice;//群公告
    private LinearLayout ll_announcement_empty;//没有群公告
    //群简介
    private TextView tv_description;
    private TextView tv_description_empty;
    private LinearLayout ll_can_search;

    /**
     * Confirmation dialog for clearing chat history, created on first use and reused afterwards.
     */
    private Custom2btnDialog dialog;
    private LinearLayout ll_group_qr;//二维码
    private FrameLayout fl_member_more;//群成员
    private RecyclerView recyclerView;//群成员列表
    private GroupDetailAdapter adapter;
    private TextView tv_notice_empty;//群公告空
    private ImageView iv_notice_empty_arrow;
    private TextView tv_clear_conversion; // 清空聊天按钮


    private ToggleButton btn_can_search;
    private ToggleButton btn_msg_blocked; // 是否屏蔽消息
    private Button btn_exit_group;//退出
    private ProgressDialog progressDialog;
    /**
     * IM group id taken from the intent extra "eid". It is used for SDK calls (mute state,
     * conversation lookup) and as the key of the detail request.
     */
    private String eid = null; //环信群号id
    private String groupName = null;//群名称

    /**
     * The exit button's text doubles as state: getData writes one of these two strings, and
     * onClick compares the text to DELETE_GROUP_STR to choose between dissolving and leaving.
     */
    private static final String DELETE_GROUP_STR = "解散群聊";
    private static final String EXIT_GROUP_STR = "删除并退出";

    /**
     * Last server response for the group; null until getData succeeds, then patched in place by
     * the onEvent handlers.
     */
    private GroupDetailEntity.GroupDetailData groupDetailData;
    private TextView btn_edit;
    private static final String TAG = "GroupDetailActivity";
    private CustomTitleDialog titleDialog;//解散群聊dialog

    private LinearLayout ll_report;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Server group id kept as a string for setIgnore; it stays null until the first successful
     * getData, while the other requests read the int id from groupDetailData.
     */
    private String gid;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before initParam, because initParam binds the views with
        // findViewById.
        setContentView(R.layout.activity_chat_room_detail);
        setSlideBack();
        // Subscribes before any early return; the finish() path still reaches onDestroy, which
        // unregisters.
        MyApplication.getBus().register(this);
        if (getIntent() != null) {
            try {
                eid = getIntent().getStringExtra("eid");
                groupName = getIntent().getStringExtra("nickname");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Without an IM group id nothing can be loaded, so the screen closes at once and skips
        // view setup and the request.
        if (eid == null) {
            finish();
            return;
        }
        // initParam binds the fields and initView then wires them, so this order is required.
        initParam();
        initView();
        // Fetches the group from the IM server on a background thread, because the SDK call
        // blocks; the result is only logged, and a failure is caught and logged as well.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    EMGroup group = EMClient.getInstance().groupManager().getGroupFromServer(eid);
                    LogUtils.i(TAG, "环信群组名称：" + group.getGroupName() + ",人数：" + group.getMemberCount());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    LogUtils.e(TAG, e.getMessage() + "");
                }
            }
        });
        // Starts the first detail request; the loading view shown by initView stays until it
        // succeeds or fails.
        getData();
    }

    /**
     * Sets up the 5-column member grid, the click listeners and the refresh handler, and seeds the
     * mute toggle from the local no-push state before any server data arrives.
     */
    private void initView() {
        mLoadingView.showLoading();
        setBaseBackToolbar(toolbar, "群组设置");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new GroupDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        tv_clear_conversion.setOnClickListener(this);
        btn_exit_group.setOnClickListener(this);
        rl_group_notice.setOnClickListener(this);
        fl_member_more.setOnClickListener(this);
        btn_edit.setOnClickListener(this);
        ll_announcement_empty.setOnClickListener(this);
        ll_group_qr.setOnClickListener(this);
        ivGroupAvatar.setOnClickListener(this);
        ll_report.setOnClickListener(this);
        // The custom toggle reports the new state; the handler first sets the visual state, then
        // applies it through the SDK and the server.
        btn_msg_blocked.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    btn_msg_blocked.setToggleOn();
                } else {
                    btn_msg_blocked.setToggleOff();
                }
                toggleBlockGroup(on);
            }
        });
        btn_can_search.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    btn_can_search.setToggleOn();
                } else {
                    btn_can_search.setToggleOff();
                }
                toggleCanSearch(on);
            }
        });
        // Seeds the mute toggle from EaseUI's local no-push set; getData later checks it against
        // the server flag.
        if (EaseUI.getInstance().isMessageNoPush(eid)) {
            btn_msg_blocked.setToggleOn(false);
        } else {
            btn_msg_blocked.setToggleOff(false);
        }
        // The edit button stays hidden until changeEditButtonStatus receives the server's is_edit
        // value.
        btn_edit.setVisibility(View.GONE);
        // Pull-to-refresh reruns the full detail request; onSuc stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    /**
     * Binds every view field; all of them must exist in activity_chat_room_detail, because later
     * code uses them without null checks.
     */
    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);
        tv_group_name = findViewById(R.id.tv_group_name);
        tv_notice = findViewById(R.id.tv_notice);
        tv_notice_empty = findViewById(R.id.tv_notice_empty);
        tv_description = findViewById(R.id.tv_description);
        tv_description_empty = findViewById(R.id.tv_description_empty);
        btn_msg_blocked = findViewById(R.id.btn_msg_blocked);
        tv_clear_conversion = findViewById(R.id.tv_clear_conversion);

        btn_exit_group = findViewById(R.id.btn_exit_group);
        recyclerView = findViewById(R.id.recyclerView);
        rl_group_notice = findViewById(R.id.rl_group_notice);
        fl_member_more = findViewById(R.id.fl_member_more);
        btn_edit = findViewById(R.id.btn_edit);
        ivGroupAvatar = findViewById(R.id.iv_group_avatar);
        ll_announcement_empty = findViewById(R.id.ll_announcement_empty);
        btn_can_search = findViewById(R.id.btn_can_search);
        ll_group_qr = findViewById(R.id.ll_group_qr);
        iv_notice_empty_arrow = findViewById(R.id.iv_notice_empty_arrow);
        ll_can_search = findViewById(R.id.ll_can_search);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        ll_report = findViewById(R.id.ll_report);
    }

    /**
     * Requests the group details with the endpoint chosen by IM mode: value 1 uses getGroupDetail,
     * any other value uses getQfGroupDetail. On success it refills every section of the screen. On
     * a non-zero ret or a network failure it shows the failed state, whose retry calls this method
     * again.
     */
    private void getData() {
        int isMode = ChatConfig.IM_MODE;
        Call<BaseEntity<GroupDetailEntity.GroupDetailData>> call;
        if (isMode == 1) {
            call = RetrofitUtils.getInstance().creatBaseApi(ChatService.class).getGroupDetail(eid);
        } else {
            call = RetrofitUtils.getInstance().creatBaseApi(ChatService.class).getQfGroupDetail(eid);
        }
        call.enqueue(new QfCallback<BaseEntity<GroupDetailEntity.GroupDetailData>>() {
            @Override
            public void onSuc(BaseEntity<GroupDetailEntity.GroupDetailData> baseResultEntity) {
                try {
                    // The spinner is stopped before the ret check, so a refresh that returns an
                    // error does not keep spinning.
                    if (swipeRefreshLayout != null) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    if (baseResultEntity.getRet() == 0 && baseResultEntity.getData() != null) {
                        GroupDetailEntity.GroupDetailData data = baseResultEntity.getData();
                        groupDetailData = baseResultEntity.getData();
                        // gid must be assigned before the mute check below, because setIgnore
                        // sends this field.
                        gid = groupDetailData.getGid() + "";

                        if (groupDetailData.getCan_search() == 1) {
                            btn_can_search.setToggleOn(false);
                        } else {
                            btn_can_search.setToggleOff(false);
                        }
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                        QfImageHelper.INSTANCE.loadAvatar(ivGroupAvatar, Uri.parse(data.getCover()));
                        tv_group_name.setText(data.getName());
                        setGroupAnnouncement(data.getNotice());
                        setGroupDescription(data.getDesc());
                        // The grid is told whether the group is full: for example num 50 with
                        // max_num 50 gives true, and 49 with 50 gives false.
                        adapter.setData(data.getUsers(), data.getNum() >= data.getMax_num(), data.getIs_admin(), data.getGid());
                        changeEditButtonStatus(data.getIs_edit());
                        // Only admins see the dissolve label, the arrow and text on the
                        // empty-notice row, and the searchability row; for others the empty-notice
                        // row is disabled, so they cannot open the editor from it.
                        if (data.getIs_admin() == 1) {
                            btn_exit_group.setText(DELETE_GROUP_STR);
                            iv_notice_empty_arrow.setVisibility(View.VISIBLE);
                            tv_notice_empty.setVisibility(View.VISIBLE);
                            ll_can_search.setVisibility(View.VISIBLE);
                            ll_announcement_empty.setEnabled(true);
                        } else {
                            btn_exit_group.setText(EXIT_GROUP_STR);
                            iv_notice_empty_arrow.setVisibility(View.GONE);
                            tv_notice_empty.setVisibility(View.GONE);
                            ll_can_search.setVisibility(View.GONE);
                            btn_edit.setVisibility(View.GONE);
                            ll_announcement_empty.setEnabled(false);
                        }
                        // The "more members" entry appears only from 10 members upward: 9 hides
                        // it, 10 shows it.
                        if (data.getNum() < 10) {
                            fl_member_more.setVisibility(View.GONE);
                        } else {
                            fl_member_more.setVisibility(View.VISIBLE);
                        }
                        // Reconciles the server's ignore flag with the local SDK mute state, and
                        // the local state wins. If the server says ignored but the SDK is not
                        // muted, setIgnore(0) corrects the server, and the reverse case sends 1.
                        // The toggle is set only when both sides agree.
                        if (data.getIgnore() == 1) {//屏蔽消息
                            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                                if (EaseUI.getInstance().isMessageNoPush(eid)) {
                                    btn_msg_blocked.setToggleOn();
                                } else {
                                    setIgnore(0);
                                }
                            } else {
                                if (ImCore.INSTANCE.isGroupMute(eid)) {
                                    btn_msg_blocked.setToggleOn();
                                } else {
                                    setIgnore(0);
                                }
                            }
                        } else {
                            if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
                                if (!EaseUI.getInstance().isMessageNoPush(eid)) {
                                    btn_msg_blocked.setToggleOff();
                                } else {
                                    setIgnore(1);
                                }
                            } else {
                                if (!ImCore.INSTANCE.isGroupMute(eid)) {
                                    btn_msg_blocked.setToggleOff();
                                } else {
                                    setIgnore(1);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<GroupDetailEntity.GroupDetailData> baseResultEntity, int errorCode) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(errorCode);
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
            public void onFail(Call<BaseEntity<GroupDetailEntity.GroupDetailData>> call, Throwable t, int reason) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(reason);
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

    /**
     * Any status other than 1 or 2 hides the button; GroupInfoEvent sets status 2 after an edit
     * has been submitted.
     */
    private void changeEditButtonStatus(int status) {
        //0.不显示 1.显示 2.以提交
        if (status == 1) {
            btn_edit.setText("编辑");
            btn_edit.setVisibility(View.VISIBLE);
            // The text colour tracks the enabled state: darker while editing is allowed, lighter
            // while the edit is under review and disabled.
            btn_edit.setTextColor(getResources().getColor(R.color.color_666666));
            btn_edit.setEnabled(true);
        } else if (status == 2) {
            btn_edit.setText("审核中");
            btn_edit.setVisibility(View.VISIBLE);
            btn_edit.setTextColor(getResources().getColor(R.color.color_cccccc));
            btn_edit.setEnabled(false);
        } else {
            btn_edit.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty notice counts as no notice; the text is also cleared so a removed notice
     * does not stay behind the hidden container.
     */
    private void setGroupAnnouncement(String notice) {
        if (!TextUtils.isEmpty(notice)) {
            rl_group_notice.setVisibility(View.VISIBLE);
            ll_announcement_empty.setVisibility(View.GONE);
            tv_notice.setText(notice);
        } else {
            tv_notice.setText("");
            rl_group_notice.setVisibility(View.GONE);
            ll_announcement_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern as the announcement: null or empty shows the placeholder, and the old text is
     * cleared.
     */
    private void setGroupDescription(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            tv_description.setVisibility(View.VISIBLE);
            tv_description_empty.setVisibility(View.GONE);
            tv_description.setText(desc);
        } else {
            tv_description.setText("");
            tv_description.setVisibility(View.GONE);
            tv_description_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Most branches read groupDetailData, so they depend on getData having succeeded; the edit
        // and member branches check for that first.
        switch (v.getId()) {
            case R.id.btn_edit:
                if (groupDetailData != null) {
                    // Blanks the stored "tempGroupAvatar" preference, then opens the editor with
                    // the current id, cover, name and description.
                    SpUtils.getInstance().putString("tempGroupAvatar", "");
                    Intent intent = new Intent(this, GroupEditInfoActivity.class);
                    intent.putExtra("groupId", groupDetailData.getGid());
                    intent.putExtra("groupImage", groupDetailData.getCover());
                    intent.putExtra("groupName", groupDetailData.getName());
                    intent.putExtra("groupDescription", groupDetailData.getDesc());
                    startActivity(intent);
                }
                break;
            case R.id.btn_exit_group:
                // The dialog is created once; each click fills it again with the texts for the
                // current mode and rebinds its buttons.
                if (titleDialog == null) {
                    titleDialog = new CustomTitleDialog(mContext);
                }
                if (DELETE_GROUP_STR.equals(btn_exit_group.getText().toString())) {
                    titleDialog.showInfo("解散群聊",
                            "一旦解散，群组会被删除，所有的成员都会被踢出",
                            "确认解散",
                            "取消");
                } else {
                    titleDialog.showInfo("退出群聊",
                            "退出后，不会再接收到此群的消息",
                            "确定",
                            "取消");
                }
                titleDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        titleDialog.dismiss();
                        // The progress dialog must exist before deleteGroup or exitGrop runs,
                        // because both call progressDialog.show() without a null check.
                        if (progressDialog == null) {
                            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
                        }
                        if (DELETE_GROUP_STR.equals(btn_exit_group.getText().toString())) {
                            progressDialog.setMessage(getString(R.string.chatting_is_dissolution));
                        } else {
                            progressDialog.setMessage(getString(R.string.is_quit_the_group_chat));
                        }
                        // The button text is checked again here rather than captured, so a getData
                        // refresh between opening the dialog and confirming changes the action.
                        if (DELETE_GROUP_STR.equals(btn_exit_group.getText().toString())) {
                            deleteGroup();
                        } else {
                            exitGrop();
                        }
                    }
                });
                titleDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        titleDialog.dismiss();
                    }
                });
                break;
            case R.id.fl_member_more://群成员
                // A gid of 0 is treated as no valid group, and the member list is not opened.
                if (groupDetailData != null && groupDetailData.getGid() != 0) {
                    Intent intent = new Intent(this, GroupMembersActivity.class);
                    intent.putExtra("groupId", groupDetailData.getGid());
                    intent.putExtra("is_admin", groupDetailData.getIs_admin());
                    intent.putExtra("groupNum", groupDetailData.getNum());
                    intent.putExtra("groupMaxNum", groupDetailData.getMax_num());
                    startActivity(intent);
                }
                break;
            case R.id.ll_announcement_empty://没有群公告
            case R.id.rl_group_notice://最新群公告容器
                // With a notice the viewer opens, including its edit stamp; without one the editor
                // opens with an empty text. Only admins can reach the empty branch from the
                // placeholder row, because getData disables that row for others.
                if (!TextUtils.isEmpty(groupDetailData.getNotice())) {
                    Intent intent = new Intent(this, GroupAnnouncementActivity.class);
                    intent.putExtra("is_admin", groupDetailData.getIs_admin());
                    intent.putExtra("announcement", groupDetailData.getNotice());
                    intent.putExtra("noticeAt", groupDetailData.getNotice_at());
                    intent.putExtra("groupId", groupDetailData.getGid());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, GroupAnnouncementEditActivity.class);
                    intent.putExtra("is_admin", groupDetailData.getIs_admin());
                    intent.putExtra("announcement", "");
                    intent.putExtra("groupId", groupDetailData.getGid());
                    startActivity(intent);
                }
                break;
            case R.id.ll_group_qr://二维码
                Intent intent = new Intent(this, GroupQrCodeActivity.class);
                intent.putExtra("qrcode_url", groupDetailData.getQr_url());
                intent.putExtra("group_name", groupDetailData.getName());
                intent.putExtra("group_desc", groupDetailData.getDesc());
                intent.putExtra("group_avatar", groupDetailData.getCover());
                startActivity(intent);
                break;
            case R.id.ll_report://举报
                ReportManager.reportChatGroup(mContext,groupDetailData.getGid());
                break;
            case R.id.iv_group_avatar:
                // Wraps the cover URL in a one-item list as the big image, so the photo viewer
                // opens at position 0.
                List<AttachesEntity> imgs = new ArrayList<>();
                AttachesEntity avatarImg = new AttachesEntity();
                avatarImg.setBig_url(groupDetailData.getCover());
                imgs.add(avatarImg);
                Intent intentImg = new Intent(this, PhotoSeeAndSaveActivity.class);
                intentImg.putExtra("photo_list", (Serializable) imgs);
                intentImg.putExtra("position", 0);
                startActivity(intentImg);
                break;
            case R.id.tv_clear_conversion: // 清空方法
                if (dialog == null) {
                    dialog = new Custom2btnDialog(mContext);
                }
                dialog.showInfo("确定要清空聊天记录？",
                        "确定",
                        "取消");
                // Buttons are rebound on every click. The success toast appears as soon as
                // clearGroupHistory returns, because the clearing is synchronous and reports no
                // failure.
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        clearGroupHistory();
                        Toast.makeText(mContext, "清除成功！", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Applies the mute choice through the active IM SDK and at the same time tells the server with
     * setIgnore, which runs right away and does not wait for the SDK result. On an SDK failure the
     * toggle is flipped back.
     */
    private void toggleBlockGroup(boolean on) {
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            EMLog.d(TAG, "change to unblock group msg");
            if (!on) {
                // Unmuting runs on a new single-thread executor, because the push-manager update
                // is a blocking call.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<String> groups = new ArrayList<String>();
                            groups.add(eid);
                            EMClient.getInstance().pushManager().updatePushServiceForGroup(groups, false);
                            // After the update, EaseUI's cached no-push set is replaced from the
                            // push manager, so isMessageNoPush in initView and getData sees the
                            // new state.
                            EaseUI.getInstance().setNoPushGroups(EMClient.getInstance()
                                    .pushManager().getNoPushGroups());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Failures happen off the main thread, so the toggle is reverted and
                            // the toast shown through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btn_msg_blocked.setToggleOn();
                                    Toast.makeText(getApplicationContext(), "解除群屏蔽失败，请检查网络或稍后重试", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                });
            } else {
                // Muting follows the same pattern with true, and on failure switches the toggle
                // back off.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<String> groups = new ArrayList<String>();
                            groups.add(eid);
                            EMClient.getInstance().pushManager().updatePushServiceForGroup(groups, true);
                            EaseUI.getInstance().setNoPushGroups(EMClient.getInstance()
                                    .pushManager().getNoPushGroups());
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btn_msg_blocked.setToggleOff();
                                    Toast.makeText(getApplicationContext(), "群屏蔽失败，请检查网络或稍后重试", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                });
            }
        } else {
            // The value is inverted: muting (on) sends 0 and unmuting sends 1. The success
            // callback does nothing, and the error callback restores the previous toggle state and
            // shows the SDK's message.
            ImCore.INSTANCE.setGroupNotice(eid, on ? 0 : 1, () -> {
                return null;
            }, (errorMsg) -> {
                if (on) {
                    btn_msg_blocked.setToggleOff();
                } else {
                    btn_msg_blocked.setToggleOn();
                }
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                return null;
            });
        }
        // Sends ignore 1 for muted and 0 for unmuted, using the string gid set by getData.
        setIgnore(on ? 1 : 0);
    }

    /**
     * Reports the ignore flag to the server without waiting for the answer; every callback is
     * empty, so failures do not change the UI.
     */
    private void setIgnore(int status) {
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).setGroupNotice(gid, status).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int errorCode) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int reason) {

            }
        });
    }

    /**
     * 设置是否可搜索
     *
     * @param on
     */
    private void toggleCanSearch(boolean on) {
        // Sends 1 or 0 for the new state. Success confirms the toggle, and a non-zero ret or a
        // network failure puts it back to !on.
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).requestGroupCanSearch(groupDetailData.getGid(), on ? 1 : 0).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> baseEntity) {
                btn_can_search.setToggle(on);
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> baseEntity, int errorCode) {
                btn_can_search.setToggle(!on);
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int reason) {
                btn_can_search.setToggle(!on);
            }
        });
    }

    /**
     * 清空聊天记录
     */
    private void clearGroupHistory() {
        // Easemob mode empties the group conversation's messages but keeps the conversation. The
        // other mode deletes the whole conversation found by eid with the type value used here. A
        // missing conversation is skipped in both modes.
        if (ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB) {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(eid, EMConversation.EMConversationType.GroupChat);
            if (conversation != null) {
                conversation.clearAllMessages();
            }
        } else {
            QfConversation conversation = ImConversationManager.INSTANCE.getConversation(eid, 2);
            if (conversation != null) {
                ImConversationManager.INSTANCE.deleteConversation(conversation);
            }
        }
    }

    /**
     * 删除群
     */
    private void deleteGroup() {
        // Sends the dissolve request with the int id and a second argument of 2. Only ret 0
        // completes the flow: it notifies listeners, clears local history, returns RESULT_OK and
        // closes. Every other outcome just dismisses the progress dialog.
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).deleteGroup(groupDetailData.getGid(), 2)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> baseEntity) {
                        try {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (baseEntity.getRet() == 0) {
                                // The destroy event is posted before the local history is cleared
                                // and the screen finishes, so subscribers learn of it while this
                                // screen is still open.
                                MyApplication.getBus().post(new GroupDestroyEvent(groupDetailData.getGid()));
                                clearGroupHistory();
                                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                                setResult(RESULT_OK);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> baseEntity, int errorCode) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int reason) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });

    }

    /**
     * 退出群
     */
    private void exitGrop() {
        // Mirrors deleteGroup but calls quitGroup, and posts the same GroupDestroyEvent, because
        // for this device leaving and dissolving both end the group.
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).quitGroup(groupDetailData.getGid())
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> baseEntity) {
                        try {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (baseEntity.getRet() == 0) {
                                MyApplication.getBus().post(new GroupDestroyEvent(groupDetailData.getGid()));
                                clearGroupHistory();
                                Toast.makeText(mContext, "退出成功", Toast.LENGTH_SHORT).show();
                                setResult(RESULT_OK);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> baseEntity, int errorCode) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int reason) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                });
    }

    /**
     * Updates the displayed notice and the cache, and builds the edit stamp locally from the
     * current user name and today's date as yyyy-MM-dd. The announcement screen opened next shows
     * it without a new request.
     */
    public void onEvent(GroupAnnouncementEvent event) {
        if (event != null) {
            String announcement = event.getAnnouncement();
            setGroupAnnouncement(announcement);
            groupDetailData.setNotice(announcement);
            groupDetailData.setNotice_at(UserDataUtils.getInstance().getUserName() + " 编辑于" + DateUtils.currentTimestampToStringFormat("yyyy-MM-dd"));
        }
    }

    public void onEvent(GroupMemberAddEvent event) {
        if (event != null) {
            // Only counts for this group with a non-empty list are applied. Example: num 48,
            // max_num 50, 3 new users gives 51, which is at least 50, so the grid is told it is
            // full.
            if (groupDetailData.getGid() == event.getGid() && event.getUserList() != null && event.getUserList().size() > 0) {
                groupDetailData.setNum(groupDetailData.getNum() + event.getUserList().size());
                boolean isFull = groupDetailData.getNum() >= groupDetailData.getMax_num();
                adapter.addData(event.getUserList(), isFull);
            }
        }
    }

    public void onEvent(GroupMemberDeleteEvent event) {
        if (event != null) {
            // Removes the users from the grid and lowers the cached count by the list size, for
            // example 12 minus 2 gives 10.
            if (groupDetailData.getGid() == event.getGid() && event.getUserList() != null && event.getUserList().size() > 0) {
                adapter.removeData(event.getUserList());
                groupDetailData.setNum(groupDetailData.getNum() - event.getUserList().size());
            }
        }
    }

    /**
     * 修改群信息事件
     *
     * @param channelNoticeEvent
     */
    public void onEvent(GroupInfoEvent channelNoticeEvent) {
        // Only a successful edit changes the button, setting it to the disabled under-review
        // state.
        if (channelNoticeEvent.isSuccess()) {
            changeEditButtonStatus(2);
        }
    }

    /**
     * The back button calls onBackPressed, which here just finishes.
     */
    public void back(View v) {
        onBackPressed();
    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in init, so the bus no longer delivers events to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so any extra back handling in the base class is
        // skipped.
        finish();
    }
}
