/*
 * Shows one reply as a single-row module in a vlayout list and handles taps on it.
 * onQfBindViewHolder fills the row from mEntity and wires the avatar and row taps. onRowClick
 * splits on whether the logged-in user wrote the reply: it posts a ReplyInfoEvent on the app bus
 * for others' replies and opens an item sheet for one's own. deleteReply calls the server and, on
 * success, dispatches a delete event naming the post, the reply and this adapter. The entity is
 * final and is never swapped after construction.
 */
package com.calbeza.forum.activity.Pai.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.common.CommonUserEntity;
import com.calbeza.forum.entity.pai.newpai.PaiReplyEntity;
import com.calbeza.forum.event.EventDispatcher;
import com.calbeza.forum.event.pai.ReplyInfoEvent;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;
import com.calbeza.forum.wedgit.dialog.PaiItemDialog;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;

/**
 * A reply under a Pai post (module 123, view type 1019): the replier's avatar, name and level,
 * the time and the text ("回复 name：" before it when it answers another reply). The avatar opens
 * the replier's home page; the row answers the reply, or, for one's own, copies or deletes it.
 * type is the kind of page (1 the post's page); pid the post.
 */
public class PaiReplyAdapter extends QfModuleAdapter<PaiReplyEntity, BaseView> {

    /**
     * Every row of this module has this one view type, whatever the position.
     */
    private static final int VIEW_TYPE = 1019;

    private final Context mContext;
    private final FragmentManager fragmentManager;
    private final PaiReplyEntity mEntity;
    private final int type;
    private final int pid;

    public PaiReplyAdapter(Context context, FragmentManager fragmentManager, PaiReplyEntity entity, int type, int pid) {
        this.mContext = context;
        this.fragmentManager = fragmentManager;
        this.mEntity = entity;
        this.type = type;
        this.pid = pid;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        // One reply per adapter, so the module always has exactly one row.
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_pai_details_replies, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        final CommonUserEntity user = mEntity.getUser();
        LayerIconsAvatar avatar = holder.getView(R.id.ca_avatar);
        // With no user, the avatar, name and level are not set and the avatar gets no tap handler.
        if (user != null) {
            avatar.loadSelf(user.getAvatar(), user.getBadges());
            holder.setText(R.id.tv_name, user.getUsername() == null ? "" : user.getUsername());
            UserLevelLayout level = holder.getView(R.id.user_level);
            level.addUserGroup(user.getTags());
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    // The home page gets the uid as a string.
                    intent.putExtra("uid", String.valueOf(user.getUser_id()));
                    mContext.startActivity(intent);
                }
            });
        }
        holder.setText(R.id.tv_time, mEntity.getTime() == null ? "" : mEntity.getTime());
        // the text's @mentions and emoji are drawn; the row, not the text, takes the tap
        CommonUserEntity toUser = mEntity.getTo_user();
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setText(MatcherStringUtils.getWeiboReplyContent(mContext, tvContent, toUser == null ? null : toUser.getUsername(),
                mEntity.getContent(), false, false));
        holder.setGone(R.id.tv_floor, false);
        // Set on every bind, so a recycled row always acts on this adapter's reply.
        holder.itemView.setOnClickListener(v -> onRowClick());
    }

    /**
     * Another's reply is answered (the page opens its reply sheet on ReplyInfoEvent); one's own
     * reply gets the item sheet, to copy or delete it.
     */
    private void onRowClick() {
        // Any row tap needs a login; without one, the login page opens and nothing else happens.
        if (!UserDataUtils.getInstance().isLogin()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        CommonUserEntity user = mEntity.getUser();
        // Ownership is judged by comparing the reply's user id with the logged-in uid; a reply
        // with no user is treated as someone else's.
        if (user != null && user.getUser_id() == UserDataUtils.getInstance().getUid()) {
            final PaiItemDialog dialog = new PaiItemDialog(mContext);
            dialog.setOnDialogClickListener(true, false, new PaiItemDialog.onDialogClickListener() {
                @Override
                public void onClickManager() {
                }

                @Override
                public void onClickCopy() {
                    // Copies the reply's raw text as the entity holds it, not the drawn version
                    // shown in the row.
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("reply", mEntity.getContent()));
                    Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }

                @Override
                public void onClickBlackList() {
                }

                @Override
                public void onClickDelete() {
                    // The sheet closes before the request starts, so the result shows as a toast
                    // over the page.
                    dialog.dismiss();
                    deleteReply();
                }

                @Override
                public void onClickReport() {
                }
            });
            dialog.findViewById(R.id.ll_cancenl_follow).setVisibility(View.GONE); // the layout's unfollow row is another sheet's
            dialog.show();
        } else if (Utils.checkBind(mContext, 3)) {
            ReplyInfoEvent event = new ReplyInfoEvent();
            // The event carries the post id, the id of the reply being answered and its author's
            // name, blank when unknown.
            event.setSideId(pid);
            event.setReplyId(mEntity.getId());
            event.setReplyUsername(user == null || user.getUsername() == null ? "" : user.getUsername());
            MyApplication.getBus().post(event);
        }
    }

    private void deleteReply() {
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestDeleteReply(mEntity.getId())
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        // Passing this adapter along with the post and reply ids identifies the
                        // module the deleted reply came from.
                        EventDispatcher.dispatchPaiDeleteReplyEvent(pid, mEntity.getId(), PaiReplyAdapter.this);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                        // A network failure gets a fixed message.
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int ret) {
                        // Any other server result shows the server's own text.
                        Toast.makeText(mContext, data.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    @Override
    public PaiReplyEntity getBindData() {
        return mEntity;
    }
}
