/*
 * Builds the grid of action buttons (refresh, copy link, moderation, delete, red packets, collect,
 * remark name, report, blacklist, view and sort toggles, page jump, edit, video save) shown for
 * one shared item. The host passes a list of integer action codes, and each code picks both the
 * icon and label at bind time and the click behaviour. All actions read one LocalShareEntity set
 * through setData, which must be called before items bind because binding already reads it.
 * Actions report back to the host only through the supplied Handler: each sends a message code,
 * often with arg1 carrying a new state, or 999 after most actions. Network actions go through
 * Retrofit callbacks and only report on success.
 */
package com.calbeza.forum.wedgit.share.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.SetBakNameActivity;
import com.calbeza.forum.activity.redpacket.RedPacketDetailsActivity;
import com.calbeza.forum.activity.redpacket.SendRedPacketActivity;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.base.retrofit.SimpleQfCallback;
import com.calbeza.forum.common.ReportManager;
import com.calbeza.forum.common.appurl.AppUrlHost;
import com.calbeza.forum.common.appurl.AppUrlPath;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.calbeza.forum.entity.packet.SendPacketEntity;
import com.calbeza.forum.entity.webview.LocalShareEntity;
import com.calbeza.forum.event.PlatFollowEvent;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.CustomTitleDialog;
import com.calbeza.forum.wedgit.dialog.DownVideoDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.ClipBoardUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.List;

import retrofit2.Call;

/**
 * Adapter whose rows are action codes; the position only indexes typeShow, and the code stored
 * there decides everything the row shows and does.
 */
public class ShareManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflation, resources, toasts, dialogs and starting activities, so it must be able
     * to start activities.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Ordered action codes, one per row; getItemCount is its size and duplicates produce duplicate
     * buttons.
     */
    private List<Integer> typeShow;
    /**
     * Host callback channel; every action result is delivered as a Message on this handler rather
     * than through a listener interface.
     */
    private Handler mHandler;
    /**
     * Shared state for all rows, replaced by setData; some click handlers also write back into it
     * (view master, order, collect state).
     */
    private LocalShareEntity mShareEntity;
    /**
     * Created lazily on the first permitted video save and reused for later saves.
     */
    private DownVideoDialog videoDialog;

    /**
     * Keeps the handler and list as given; later changes to the list show only after the caller
     * notifies this adapter.
     */
    public ShareManagerAdapter(Context mContext, Handler handler, List<Integer> typeShow) {
        this.mContext = mContext;
        this.mHandler = handler;
        this.typeShow = typeShow;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Holder for one action cell; every click listener in this adapter is attached to icon_share,
     * not to the whole row.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {
        TextView text_title;
        ImageView icon_share;
        LinearLayout ll_item;
        TextView imvNew;

        /**
         * The item layout has two icon views; the common one is hidden and the custom one shown,
         * so icon_share always points at the visible custom image.
         */
        public MainViewHolder(View inflate) {
            super(inflate);
            View icon_share_common = inflate.findViewById(R.id.icon_share);
            icon_share_common.setVisibility(View.GONE);
            icon_share = inflate.findViewById(R.id.icon_share_cus);
            icon_share.setVisibility(View.VISIBLE);
            text_title = inflate.findViewById(R.id.text_title);
            ll_item = inflate.findViewById(R.id.ll_item);
            imvNew = inflate.findViewById(R.id.imv_new);
        }
    }

    /**
     * Every action code uses the same item layout, so viewType is ignored and one holder type is
     * always created.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        return new MainViewHolder(inflater.inflate(R.layout.item_share_dialog_detail, viewGroup, false));
    }

    /**
     * Fills one cell from its action code and installs that code's click listener; codes without a
     * case (for example 11) keep the freshly inflated layout with no listener.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MainViewHolder instances.
        final MainViewHolder mainViewHolder = (MainViewHolder) viewHolder;
        // The click handlers below capture this position, so they act on the row index at bind
        // time.
        final int type = typeShow.get(position);
        switch (type) {

            // Refresh only asks the host to reload, via message what=1.
            case 1://刷新
                mainViewHolder.icon_share.setImageResource(R.mipmap.icon_refresh);
                mainViewHolder.text_title.setText(mContext.getString(R.string.forum_refresh));
                mainViewHolder.imvNew.setVisibility(View.GONE);

                mainViewHolder.icon_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHandler.sendEmptyMessage(1);
                    }
                });
                break;
            // Copy link: picks a URL, optionally replaces it with the share word, and copies it to
            // the clipboard.
            case 2://复制链接
                mainViewHolder.icon_share.setImageResource(R.mipmap.icon_copy_url);
                mainViewHolder.text_title.setText(mContext.getString(R.string.forum_copy_url));
                mainViewHolder.imvNew.setVisibility(View.GONE);
                mainViewHolder.icon_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The link from the entity is used as is unless it is a forum post (from
                        // == 0) with no link.
                        String link = mShareEntity.getLink();
                        String url;
                        // Example: from 0, empty link, tid "123" gives the full post-detail URL
                        // followed by 123; any other source keeps its own link even when empty.
                        if (mShareEntity.getFrom() == 0 && StringUtils.isEmpty(link)) {
                            url = AppUrlPath.getFullUrl(AppUrlPath.FORUM_POST_DETAIL) + mShareEntity.getTid();
                        } else {
                            url = link;
                        }

                        // A non-empty share word wins over any URL, so the clipboard then holds
                        // that text instead of a link.
                        String shareWord = mShareEntity.getShareWord();
                        if (!TextUtils.isEmpty(shareWord)) {
                            url = mShareEntity.getShareWord();
                        }

                        // The clip label is a fixed string; only the text after it is what the
                        // user pastes.
                        ClipBoardUtils.addContentToClip(mContext, "QFCommand", url + "");
                        // Sent before the toast so the host can react to the finished action while
                        // the confirmation shows.
                        mHandler.sendEmptyMessage(999);
                        Toast.makeText(mContext, "拷贝链接成功", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            // Moderator management opens an in-app URL whose shape depends on the source type.
            case 3://版主管理
                mainViewHolder.icon_share.setImageResource(R.mipmap.icon_manager);
                mainViewHolder.text_title.setText(mContext.getString(R.string.forum_manager));
                mainViewHolder.imvNew.setVisibility(View.GONE);
                mainViewHolder.icon_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url;

                        // from 9 uses the author id in the path; from 0 builds a query, e.g. tid
                        // "55" and author 7 give ...?tid=55&uid=7; every other source passes only
                        // id=tid.
                        if (mShareEntity.getFrom() == 9) {
                            url = AppUrlHost.HOST + "audit-view/userManager/" + mShareEntity.getAuthorId();
                        } else if (mShareEntity.getFrom() == 0) {
                            url = AppUrlPath.getFullUrl(AppUrlPath.ADMIN_THREAD) + "?" + "tid=" + mShareEntity.getTid() + "&uid=" + mShareEntity.getAuthorId();
                        } else {
                            url = AppUrlPath.getFullUrl(AppUrlPath.ADMIN_SIDE) + "?" + "id=" + mShareEntity.getTid();
                        }
                        // The URL is opened through the app's jump helper with the flag set to
                        // true.
                        Utils.jumpIntent(mContext, url, true);
                        mHandler.sendEmptyMessage(999);
                    }
                });
                break;
            // Delete asks for confirmation before calling either the forum or the pai delete
            // request.
            case 4://删除
                mainViewHolder.icon_share.setImageResource(R.mipmap.icon_btn_delete_normal);
                mainViewHolder.text_title.setText(mContext.getString(R.string.forum_delete));
                mainViewHolder.imvNew.setVisibility(View.GONE);
                mainViewHolder.icon_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The host is notified as soon as the button is tapped, before the user
                        // confirms or cancels.
                        mHandler.sendEmptyMessage(999);
                        // Status 1 means the content carries a share red packet, so a titled
                        // dialog with an extra note about the refund is used instead of the plain
                        // one.
                        if (mShareEntity.getRedPacketStatus() == 1) {
                            final CustomTitleDialog dialog = new CustomTitleDialog(mContext);
                            dialog.showInfo("您在内容中设置了“分享红包”，确定要删除此内容吗？","删除后，余额将在24小时内原路返回至您的账户中", "确定删除", "我再想想");
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Source 0 deletes a forum post; every other source goes to
                                    // requestPaiDelete, and the dialog closes right after the
                                    // request is queued.
                                    if (mShareEntity.getFrom() == 0) {
                                        deletePost();
                                    } else {
                                        requestPaiDelete();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            // Both buttons of the red-packet dialog are tinted the same colour;
                            // the plain dialog keeps its default colours.
                            int id = Color.parseColor("#0072FF");
                            dialog.getOkButton().setTextColor(id);
                            dialog.getCancelButton().setTextColor(id);
                        } else {
                            final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                            dialog.showInfo("确定要删除此内容吗", "确定删除", "我再想想");
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mShareEntity.getFrom() == 0) {
                                        deletePost();
                                    } else {
                                        requestPaiDelete();
                                    }
                                    dialog.dismiss();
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
                });
                break;
            // Red packet: opens the send-red-packet screen for the current post or pai item and
            // clears the one-time new badge.
            case 5://红包
                mainViewHolder.icon_share.setImageResource(R.mipmap.icon_add_red_packet);
                mainViewHolder.text_title.setText(mContext.getResources().getString(R.string.add_share_red_packet));
                mainViewHolder.icon_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // tid and pid are parsed from the same id; a non-numeric id makes both 0
                        // rather than aborting the tap.
                        int tid = 0;
                        int pid;
                        try {
                            pid = Integer.parseInt(mShareEntity.getTid());
                            tid = Integer.parseInt(mShareEntity.getTid());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            pid = 0;
                            tid = 0;
                        }

                        // Forum posts use bind type 1 and the post target type; every other source
                        // uses bind type 2 and the pai target type.
                        if (mShareEntity.getFrom() == 0) { //分享的是论坛帖子
                            mHandler.sendEmptyMessage(999);
                            // The screen opens only when the bind check passes and payment is
                            // switched on (open_pay == 1); otherwise the tap only sends 999.
                            if (Utils.checkBind(mContext, 1) && BaseSettingUtils.getInstance().getOpen_pay() == 1) {
                                SendPacketEntity entity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, tid);
                                // The flag is stored once per source kind, so the badge disappears
                                // for all forum posts (or all pai items) after the first use.
                                boolean mHasShowNew = SpUtils.getInstance().getBoolean("forum_add_share_red_packet", false);
                                if (!mHasShowNew) {
                                    SpUtils.getInstance().putBoolean("forum_add_share_red_packet", true);
                                    // Rebinding this row re-runs the badge check below, which now
                                    // finds the flag set and hides imvNew.
                                    notifyItemChanged(position);
                                }
                                Intent intent = new Intent(mContext, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", entity);
                                mContext.startActivity(intent);
                            }
                        } else {//分享的是犀牛拍
                            mHandler.sendEmptyMessage(999);
                            if (Utils.checkBind(mContext, 2) && BaseSettingUtils.getInstance().getOpen_pay() == 1) {
                                SendPacketEntity entity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI, pid);
                                boolean mHasShowNew = SpUtils.getInstance().getBoolean("pai_add_share_red_packet", false);
                                if (!mHasShowNew) {
                                    SpUtils.getInstance().putBoolean("pai_add_share_red_packet", true);
                                    notifyItemChanged(position);
                                }
                                Intent intent = new Intent(mContext, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", entity);
                                mContext.startActivity(intent);
                            }
                        }

                    }
                });
                // Badge state is read at bind time from the same preference keys the click handler
                // writes, so it stays visible until the user has tapped this action once.
                if (mShareEntity.getFrom() == 0) {
                    boolean forum_add_red_packet = SpUtils.getInstance().getBoolean("forum_add_share_red_packet", false);
                    if (forum_add_red_packet) {
                        mainViewHolder.imvNew.setVisibility(View.GONE);
                    } else {
                        mainViewHolder.imvNew.setVisibility(View.VISIBLE);
                    }
                } else {
                    boolean mHasShowNew = SpUtils.getInstance().getBoolean("pai_add_share_red_packet", false);
                    if (mHasShowNew) {
                        mainViewHolder.imvNew.setVisibility(View.GONE);
                    } else {
                        mainViewHolder.imvNew.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Red packet record opens the details screen for the entity's pid; it does not check
            // login here.
            case 6://红包记录
                mainViewHolder.icon_share.setImageResource(R.mipmap.icon_red_packet_record);
                mainViewHolder.text_title.setText(mContext.getResources().getString(R.string.red_packet_record));
                mainViewHolder.imvNew.setVisibility(View.GONE);
                mainViewHolder.icon_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, RedPacketDetailsActivity.class);
                        intent.putExtra("pid", mShareEntity.getPid());
                        mContext.startActivity(intent);
                        mHandler.sendEmptyMessage(999);
                    }
                });

                break;
            // Collect toggles favourite status; the label and icon show the opposite action of the
            // current state.
            case 7://收藏
                // Only 1 and 0 are handled; any other value leaves the icon and title as the view
                // already had them.
                int numbCollect = mShareEntity.getIsCollect();
                if (numbCollect == 1) {
                    mainViewHolder.icon_share.setImageResource(R.mipmap.icon_collected);
                    mainViewHolder.text_title.setText(mContext.getString(R.string.forum_uncollect));
                } else if (numbCollect == 0) {
                    mainViewHolder.icon_share.setImageResource(R.mipmap.icon_collect_normal);
                    mainViewHolder.text_title.setText(mContext.getString(R.string.forum_collect));
                }
                mainViewHolder.imvNew.setVisibility(View.GONE);

                mainViewHolder.icon_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logged-out users are sent to login and no request is made.
                        if (UserDataUtils.getInstance().isLogin()) {
                            try {

                                // The operation is the inverse of the stored state: collected (1)
                                // sends 0, anything else sends 1.
                                int collectOperate;
                                if (mShareEntity.getIsCollect() == 1) {
                                    collectOperate = 0;
                                } else {
                                    collectOperate = 1;
                                }
                                // Sources 0, 1 and 6 each use a different request; other sources
                                // do nothing on tap.
                                if (mShareEntity.getFrom() == 0) {
                                    mHandler.sendEmptyMessage(999);
                                    // A non-numeric tid throws here and is caught below, showing
                                    // the failure toast without any request.
                                    int tid = Integer.valueOf(mShareEntity.getTid());
                                    if (collectOperate == 1) {
                                        // The media provider is told about new collections only;
                                        // removals are not reported to it.
                                        RongMediaProviderManger.getProvider().newsInfoCollect(String.valueOf(UserDataUtils.getInstance().getUid()), mShareEntity.getTid(), mShareEntity.gettTitle(), "0");
                                    }

                                    // Position is passed so the success callback can rebind this
                                    // row with the new state.
                                    requestCollectThread(tid, collectOperate, position);

                                } else if (mShareEntity.getFrom() == 1) {
                                    mHandler.sendEmptyMessage(999);
                                    if (collectOperate == 1) {
                                        RongMediaProviderManger.getProvider().newsInfoCollect(String.valueOf(UserDataUtils.getInstance().getUid()), mShareEntity.getTid(), mShareEntity.gettTitle(), "3");
                                    }

                                    // Pai and forum-plate collects report 3 as the last argument
                                    // to the media provider, while forum posts report 0.
                                    requestPaiCollect(collectOperate);
                                } else if (mShareEntity.getFrom() == 6) {
                                    mHandler.sendEmptyMessage(999);
                                    if (collectOperate == 1) {
                                        RongMediaProviderManger.getProvider().newsInfoCollect(String.valueOf(UserDataUtils.getInstance().getUid()), mShareEntity.getTid(), mShareEntity.gettTitle(), "3");
                                    }

                                    // Forum-plate collection also needs the head forum info, whose
                                    // fields are written and read by the success callback.
                                    requetForumCollect(collectOperate, mShareEntity.getHeadForumInfo());
                                }


                            } catch (NumberFormatException e) {
                                // Only parsing failures are caught; the request callbacks run
                                // later and are not covered by this try.
                                e.printStackTrace();
                                Toast.makeText(mContext, "收藏失败", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            //前去登录
                            go2Login();
                        }

                    }
                });
                break;
            // Set remark name opens the remark editor for the user identified by the entity's tid.
            case 8://设置备注名
                mainViewHolder.icon_share.setImageResource(R.mipmap.icon_bakname);
                mainViewHolder.imvNew.setVisibility(View.GONE);
                mainViewHolder.text_title.setText(mContext.getResources().getString(R.string.set_bak_name));
                mainViewHolder.icon_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserDataUtils.getInstance().isLogin()) {

                            String name;
                            boolean mIsFirstEnter;
                            // With no remark yet the editor opens as a first entry prefilled with
                            // the user's other name; otherwise it edits the existing remark.
                            if (TextUtils.isEmpty(mShareEntity.getRemarkName())) {
                                mIsFirstEnter = true;
                                name = mShareEntity.getOtherName();
                            } else {
                                name = mShareEntity.getRemarkName();
                                mIsFirstEnter = false;
                            }
                            Intent intent = new Intent(mContext, SetBakNameActivity.class);
                            intent.putExtra("user_name", name);
                            // Here the tid holds the user id and must be numeric, since it is
                            // parsed without a surrounding catch.
                            intent.putExtra("user_id", Integer.parseInt(mShareEntity.getTid()));
                            intent.putExtra("first_enter", mIsFirstEnter);
                            mContext.startActivity(intent);
                            mHandler.sendEmptyMessage(999);
                        } else {
                            go2Login();
                        }

                    }
                });
                break;
            // Report: dispatches to the report screen that matches the source type, after a login
            // check.
            case 9://举报
                mainViewHolder.icon_share.setImageResource(R.mipmap.icon_report);
                mainViewHolder.text_title.setText(mContext.getString(R.string.forum_report));
                mainViewHolder.imvNew.setVisibility(View.GONE);

                mainViewHolder.icon_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The host is notified before the login check, so it fires even when the
                        // user is sent to login.
                        mHandler.sendEmptyMessage(999);
                        if (UserDataUtils.getInstance().isLogin()) {
                            switch (mShareEntity.getFrom()) {
                                case 0://举报论坛
                                    // A forum report needs both a non-zero author id and a tid;
                                    // with either missing only an error toast is shown.
                                    if (mShareEntity.getAuthorId() == 0 || TextUtils.isEmpty(mShareEntity.getTid())) {
                                        Toast.makeText(mContext,"举报举报帖子失败，请重新刷新该贴子...",Toast.LENGTH_SHORT).show();
                                    } else {
                                        ReportManager.reportForum(mContext, Integer.valueOf(mShareEntity.getTid()), mShareEntity.getAuthorId());
                                    }
                                    break;
                                case 1://举报犀牛拍
                                    ReportManager.reportPai(mContext, mShareEntity.getReportBelongId(), mShareEntity.getReportUid());
                                    break;
                                // Sources 2 and 9 share one branch; report type 1 reports a
                                // personal home page, any other type reports a shop with the
                                // owning uid.
                                case 2://举报生意圈
                                case 9://举报生意圈
                                    if (mShareEntity.getReportType() == 1) {
                                        ReportManager.reportPersonHome(mContext, mShareEntity.getReportBelongId());
                                    } else {
                                        ReportManager.reportShop(mContext, mShareEntity.getReportBelongId(), mShareEntity.getReportUid());
                                    }
                                    break;
                            }
                        } else {//去登录
                            go2Login();
                        }
                    }
                });
                break;

            // Blacklist only tells the host which way to go (11 to remove, 10 to add); the
            // entity's flag is not changed here, so the label updates only when the host supplies
            // new data.
            case 10: //黑名单
                if (mShareEntity.isIntoBlackList()) {
                    mainViewHolder.icon_share.setImageResource(R.mipmap.icon_pull_out_blacklist);
                    mainViewHolder.text_title.setText(mContext.getResources().getString(R.string.person_pull_out_blacklist));
                } else {
                    mainViewHolder.icon_share.setImageResource(R.mipmap.icon_pull_into_blacklist);
                    mainViewHolder.text_title.setText(mContext.getResources().getString(R.string.person_pull_into_blacklist));
                }

                mainViewHolder.imvNew.setVisibility(View.GONE);

                mainViewHolder.icon_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mShareEntity.isIntoBlackList()) {
                            mHandler.sendEmptyMessage(11);
                        } else {
                            mHandler.sendEmptyMessage(10);
                        }
                    }
                });

                break;

            // View-author toggle: the icon and label offer the mode the user is not in now.
            case 12://是否只看楼主
                if (mShareEntity.isViewMaster()) {
                    mainViewHolder.icon_share.setImageResource(R.mipmap.icon_view_all);
                    mainViewHolder.text_title.setText(mContext.getString(R.string.forum_view_all));
                } else {
                    mainViewHolder.icon_share.setImageResource(R.mipmap.icon_view_author);
                    mainViewHolder.text_title.setText(mContext.getString(R.string.forum_view_author));
                }
                mainViewHolder.imvNew.setVisibility(View.GONE);
                mainViewHolder.icon_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The local flag is flipped before rebinding so the label switches at
                        // once; arg1 carries the new state, 1 meaning only the author's posts are
                        // now shown.
                        Message msg = new Message();
                        if (mShareEntity.isViewMaster()) {
                            msg.arg1 = 0;
                            mShareEntity.setViewMaster(false);
                        } else {
                            mShareEntity.setViewMaster(true);
                            msg.arg1 = 1;
                        }
                        // notifyItemChanged re-runs this bind, so the listener for the row is
                        // replaced with one reading the updated flag.
                        notifyItemChanged(position);
                        msg.what = 12;
                        mHandler.sendMessage(msg);
                    }
                });
                break;
            // Sort toggle, with the same flip-and-rebind pattern as the view-author toggle.
            case 13://排序方式
                if (mShareEntity.isOrderDesc()) {
                    mainViewHolder.icon_share.setImageResource(R.mipmap.icon_sort_desc);
                    mainViewHolder.text_title.setText(mContext.getString(R.string.forum_sort_desc));
                } else {
                    mainViewHolder.icon_share.setImageResource(R.mipmap.icon_sort_asc);
                    mainViewHolder.text_title.setText(mContext.getString(R.string.forum_sort_asc));
                }
                mainViewHolder.imvNew.setVisibility(View.GONE);
                mainViewHolder.icon_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Message msg = new Message();
                        msg.what = 13;
                        // arg1 reports the order after the tap: descending before gives arg1 = 1
                        // with ascending now, ascending before gives arg1 = 0 with descending now.
                        if (mShareEntity.isOrderDesc()) {
                            msg.arg1 = 1;
                            mShareEntity.setOrderDesc(false);
                        } else {
                            msg.arg1 = 0;
                            mShareEntity.setOrderDesc(true);
                        }
                        notifyItemChanged(position);
                        mHandler.sendMessage(msg);
                    }
                });
                break;

            // Page jump is left entirely to the host through message 14.
            case 14://跳转
                mainViewHolder.icon_share.setImageResource(R.mipmap.icon_to_page);
                mainViewHolder.text_title.setText(mContext.getString(R.string.forum_to_page));
                mainViewHolder.imvNew.setVisibility(View.GONE);
                mainViewHolder.icon_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mHandler.sendEmptyMessage(14);
                    }
                });
                break;
            // Edit opens the entity's edit URL through the same jump helper used by moderator
            // management.
            case 15://编辑
                mainViewHolder.icon_share.setImageResource(R.mipmap.icon_share_edit);
                mainViewHolder.text_title.setText(mContext.getResources().getString(R.string.edit));
                mainViewHolder.imvNew.setVisibility(View.GONE);
                mainViewHolder.icon_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.jumpIntent(mContext, mShareEntity.getAllowEditUrl(), true);
                        mHandler.sendEmptyMessage(999);
                    }
                });
                break;
            // Save video: downloads the entity's video after storage permission is held.
            case 16://保存视频
                mainViewHolder.icon_share.setImageResource(R.mipmap.icon_share_save);
                mainViewHolder.text_title.setText(mContext.getResources().getString(R.string.save_to_photo));
                mainViewHolder.imvNew.setVisibility(View.GONE);
                // Download is blocked only when the author disabled it and the viewer is someone
                // else; the author can always save their own video.
                if (mShareEntity.getVideoAllow() == 0 && UserDataUtils.getInstance().getUid() != mShareEntity.getAuthorId()) {
                    //关闭视频下载
                    mainViewHolder.itemView.setAlpha(0.5f);
                    mainViewHolder.icon_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(mContext, "作者已关闭下载功能", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // Alpha is reset explicitly because a recycled view may still carry the 0.5
                    // set for a blocked item.
                    mainViewHolder.itemView.setAlpha(1f);

                    mainViewHolder.icon_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Both storage permissions are requested together and the save runs
                            // only when all are granted.
                            String[] permissionArr = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                            // When permission is already held the request goes straight through,
                            // the callback runs the save, and the return skips the explanation
                            // dialog.
                            if (XXPermissions.isGranted(mContext,permissionArr)) {
                                XXPermissions.with(ApplicationUtils.getTopActivity())
                                        .permission(permissionArr)
                                        .request(new OnPermissionCallback() {

                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                // The save needs every requested permission; a
                                                // partial grant shows the storage-permission toast
                                                // instead.
                                                if (all) {
                                                    mHandler.sendEmptyMessage(999);
                                                    if (!TextUtils.isEmpty(mShareEntity.getVideoUrl())) {
                                                        // A single dialog instance is reused across saves;
                                                        // it is shown on the current top activity, which
                                                        // must be a FragmentActivity for this cast.
                                                        if (videoDialog == null) {
                                                            videoDialog = new DownVideoDialog();
                                                        }
                                                        videoDialog.show(((FragmentActivity) ApplicationUtils.getTopActivity()).getSupportFragmentManager(), mShareEntity.getVideoUrl());
                                                    } else {
                                                        Toast.makeText(mContext, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {

                                                    Toast.makeText(mContext, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {

                                                // A permanent denial shows the always-deny guidance
                                                // dialog; a normal denial only shows a toast.
                                                if (never) {

                                                    PermissionUtil.showAlwaysDenyDialog(mContext, 1);
                                                } else {
                                                    // 获取权限失败
                                                    Toast.makeText(mContext, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                return;
                            }
                            // Without permission, an explanation dialog comes first and the system
                            // request is made only after the user confirms.
                            final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                            dialog.showInfo("申请存储权限，用于文件的下载", "确定", "取消");
                            dialog.getContentTextView().setTextColor(ContextCompat.getColor(mContext, R.color.black));
                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    dialog.dismiss();
                                }
                            });
                            // The dialog closes before the request so the system prompt is not
                            // shown beneath it.
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 获取存储权限
                                    dialog.dismiss();
                                    XXPermissions.with(ApplicationUtils.getTopActivity())
                                            .permission(permissionArr)
                                            .request(new OnPermissionCallback() {

                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    if (all) {
                                                        mHandler.sendEmptyMessage(999);
                                                        if (!TextUtils.isEmpty(mShareEntity.getVideoUrl())) {
                                                            if (videoDialog == null) {
                                                                videoDialog = new DownVideoDialog();
                                                            }
                                                            videoDialog.show(((FragmentActivity) ApplicationUtils.getTopActivity()).getSupportFragmentManager(), mShareEntity.getVideoUrl());
                                                        } else {
                                                            Toast.makeText(mContext, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                                        }
                                                    } else {

                                                        Toast.makeText(mContext, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {

                                                    // Same handling as the direct path: permanent denial
                                                    // leads to the guidance dialog.
                                                    if (never) {
                                                        // 被永久拒绝时弹出权限提示
                                                        PermissionUtil.showAlwaysDenyDialog(mContext, 1);
                                                    } else {
                                                        // 获取权限失败
                                                        Toast.makeText(mContext, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });

                                }
                            });
                        }
                    });
                }
                break;

            // Unknown action codes are ignored, leaving the cell with its inflated defaults.
            default:
                break;
        }
    }

    /**
     * Opens the login screen; the action that needed login is not resumed afterwards.
     */
    private void go2Login() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * One cell per entry in typeShow, duplicates included.
     */
    @Override
    public int getItemCount() {
        return typeShow.size();
    }


    //==========================删除接口============================//

    private void deletePost() {
        // Deletes a forum post by tid and fid (sent as a string); on success it toasts and tells
        // the host with message 4, and only onSuccess is handled.
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).deleteMyThread(mShareEntity.getTid(),
                mShareEntity.getFid()+"").enqueue(new SimpleQfCallback<BaseEntity<Void>>() {

            @Override
            public void onSuccess(BaseEntity<Void> result) {
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                mHandler.sendEmptyMessage(4);
            }
        });
    }

    /**
     * 删除接口
     */
    private void requestPaiDelete() {

        // Deletes a pai item whose id is stored in tid; a non-numeric id becomes 0 and is still
        // sent.
        int pid;
        try {
            pid = Integer.parseInt(mShareEntity.getTid());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            pid = 0;
        }
        // Success toasts and sends message 4 like a post delete, so the host treats both kinds the
        // same way.
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiDelete(pid).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> result) {
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                mHandler.sendEmptyMessage(4);
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {

            }

            // A non-success result shows the text the server returned; transport failures show
            // nothing.
            @Override
            public void onOtherRet(BaseEntity<Void> model, int code) {
                Toast.makeText(mContext, "" + model.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 收藏接口
     */
    private void requestCollectThread(int tid, int collectOperate, int position) {
        // Collects or uncollects a forum thread; 999 is sent here as well, in addition to the send
        // made by the caller.
        mHandler.sendEmptyMessage(999);
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).requestCollectThread(tid, collectOperate).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> result) {

                // Stores the new state in the shared entity and rebinds the row, so the icon and
                // label flip to the next action.
                mShareEntity.setIsCollect(collectOperate);
                notifyItemChanged(position);

                String msg = "";
                if (collectOperate == 1) {
                    msg = "收藏成功";
                } else if (collectOperate == 0) {
                    msg = "取消收藏成功";
                }
                // Message 7 carries the new state in arg1 (1 collected, 0 removed) and is shared
                // with the pai and forum-plate requests.
                Message msgs = new Message();
                msgs.arg1 = collectOperate;
                msgs.what = 7;
                mHandler.sendMessage(msgs);

                Toast.makeText(mContext, "" + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> model, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 犀牛拍收藏接口
     */
    private void requestPaiCollect(final int collectOperate) {
        // The pai request carries only the item id; collectOperate is used here only for the toast
        // text and arg1 of message 7.
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiCollect("" + mShareEntity.getTid()).enqueue(new QfCallback<BaseEntity<Void>>() {

            @Override
            public void onSuc(BaseEntity<Void> result) {

                // Unlike the thread request, mShareEntity's collect state and the row are left
                // unchanged here.
                if (collectOperate == 0) {
                    Toast.makeText(mContext, "取消收藏成功", Toast.LENGTH_SHORT).show();
                } else if (collectOperate == 1) {
                    Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
                }

                // The host receives the same message 7 as for a thread, with arg1 set to the
                // requested state.
                Message msgs = new Message();
                msgs.arg1 = collectOperate;
                msgs.what = 7;
                mHandler.sendMessage(msgs);
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> model, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Follows or unfollows a forum plate; isFollow is 1 to follow and 0 to unfollow, and the
     * passed entity is updated in place on success.
     */
    private void requetForumCollect(final int isFollow, InfoFlowForumExtEntity entity) {

        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).
                getFAVER_FORUM(mShareEntity.getTid(), isFollow).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> result) {

                // The entity's favour flag is set to match the request, so other holders of the
                // same object see the new state.
                String msg;
                if (isFollow == 0) {
                    msg = "取消收藏成功";
                    entity.setIsfavor(0);
                } else {
                    msg = "收藏成功";
                    entity.setIsfavor(1);
                }
                // Plate id, name and logo are copied from the updated entity into the event so
                // listeners can update their own lists.
                int fid = entity.getFid();
                String fname = entity.getName();
                String flogo = entity.getLogo();
                PlatFollowEvent event = new PlatFollowEvent();
                event.setIsFollow(isFollow);
                event.setFromSourceByAllPlat(mShareEntity.isFromSourceByAllPlat());
                event.setFid(fid);
                event.setFname(fname);
                event.setFlogo(flogo);
                // The child plate index is only attached when the share came from the all-plates
                // source.
                if (mShareEntity.isFromSourceByAllPlat()) {
                    event.setChildPlatIndex(mShareEntity.getChildPlatIndex());
                }
                // The application-wide follow record is updated before the bus event is posted, so
                // listeners reading it see the new state.
                MyApplication.followForumPlate("" + fid, isFollow);
                MyApplication.getBus().post(event);
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                Message message = new Message();
                message.arg1 = isFollow;
                message.what = 7;
                mHandler.sendMessage(message);
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> model, int code) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Replaces the shared entity used by every row; it does not notify the adapter, so rows
     * already bound keep their old labels until the caller refreshes.
     */
    public void setData(LocalShareEntity mShareEntity) {
        this.mShareEntity = mShareEntity;
    }

}
