/*
 * Each adapter holds one comment and is one item of the vlayout list, laid out by a
 * LinearLayoutHelper. onQfBindViewHolder fills the holder from that comment, and a tap on reply
 * checks login and binding before it posts a ReplyInfoEvent on the app bus. Replies are shown by a
 * new VideoReplyAdapter on each bind, which gets the reply total, the comment author's name, the
 * video and the comment id. mPid is static, so it holds the value from the most recent constructor
 * call and is shared by all instances.
 */
package com.calbeza.forum.wedgit.video;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.pai.newpai.PaiReplyEntity;
import com.calbeza.forum.event.pai.ReplyInfoEvent;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.miterix.dbhelper.utils.UserDataUtils;

/**
 * One comment of a video's comment list (layout item_video_comment): the author with badges and
 * groups, the time, the text, the likes, and up to three of its replies below (VideoReplyAdapter).
 * "Reply" asks the comment sheet to answer this comment (ReplyInfoEvent of type "comment"). mPid
 * is the video that the comments shown belong to.
 */
public class VideoCommentAdapter extends QfModuleAdapter<PaiReplyEntity, VideoCommentAdapter.CommentHolder> {
    public static int mPid;
    private final Context mContext;
    private final FragmentManager mFragmentManager;
    /**
     * The one comment this item shows; getBindData returns it.
     */
    private final PaiReplyEntity mEntity;
    /**
     * One helper per adapter, returned by onCreateLayoutHelper for the vlayout list.
     */
    private final LayoutHelper mLayoutHelper = new LinearLayoutHelper();

    public VideoCommentAdapter(Context context, FragmentManager fragmentManager, PaiReplyEntity entity, int pid) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mEntity = entity;
        mPid = pid;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_comment, parent, false));
    }

    @Override
    public void onQfBindViewHolder(@NonNull CommentHolder holder, int position, int offsetTotal) {
        final PaiReplyEntity info = mEntity;
        // The user fields are filled only when the comment has a user.
        if (info.getUser() != null) {
            holder.avatar.loadSelf(info.getUser().getAvatar(), info.getUser().getBadges());
            // The avatar opens the user's direct link through Utils.jumpIntent.
            holder.avatar.setOnClickListener(v -> Utils.jumpIntent(mContext, info.getUser().getDirect(), false));
            holder.name.setText(info.getUser().getUsername());
            holder.level.addUserGroup(info.getUser().getTags());
        }
        holder.time.setText(info.getTime());
        // The text is built with the replied-to user's name when there is one, and with null
        // otherwise.
        holder.content.setText(MatcherStringUtils.getWeiboReplyContent(mContext, holder.content,
                info.getTo_user() == null ? null : info.getTo_user().getUsername(), info.getContent(), true, true));
        holder.zanNum.setText(info.getLiked_num());
        // The like count is hidden when it is null, empty or "0".
        holder.zanNum.setVisibility(info.getLiked_num() != null && !info.getLiked_num().isEmpty()
                && !"0".equals(info.getLiked_num()) ? View.VISIBLE : View.GONE);
        // is_liked equal to 1 shows the liked icon; any other value shows the other icon.
        holder.zanIv.setImageResource(info.getIs_liked() == 1 ? R.mipmap.video_zan : R.mipmap.video_zan_black);
        holder.reply.setOnClickListener(v -> {
            // A user who is not logged in is sent to the login page instead of replying.
            if (!UserDataUtils.getInstance().isLogin()) {
                mContext.startActivity(new android.content.Intent(mContext, LoginActivity.class));
                return;
            }
            // Utils.checkBind with 3 must pass first. The event then carries the type comment,
            // this comment's id, the video id and the name being answered, with a fixed suffix
            // added when is_author is 1.
            if (Utils.checkBind(mContext, 3)) {
                ReplyInfoEvent event = new ReplyInfoEvent();
                event.setType("comment");
                event.setReplyId(info.getId());
                event.setSideId(mPid);
                event.setReplyUsername((info.getUser() == null ? "" : info.getUser().getUsername()) + (info.getIs_author() == 1 ? "(楼主)" : ""));
                MyApplication.getBus().post(event);
            }
        });
        int replyNum;
        try {
            // reply_num arrives as text; a null or non-numeric value counts as 0, so "12" gives 12
            // and "abc" gives 0.
            replyNum = info.getReply_num() == null ? 0 : Integer.parseInt(info.getReply_num());
        } catch (NumberFormatException e) {
            replyNum = 0;
        }
        // The reply list is hidden when there are no items, whatever reply_num says.
        boolean hasReplies = info.getItems() != null && !info.getItems().isEmpty();
        holder.replies.setVisibility(hasReplies ? View.VISIBLE : View.GONE);
        if (hasReplies) {
            // A new adapter is made on each bind, so the reply list keeps no state from a recycled
            // holder.
            VideoReplyAdapter adapter = new VideoReplyAdapter(mContext, mFragmentManager, replyNum,
                    info.getUser() == null ? "" : info.getUser().getUsername(), mPid, info.getId());
            holder.replies.setLayoutManager(new LinearLayoutManager(mContext));
            holder.replies.setAdapter(adapter);
            adapter.setData(info.getItems(), !info.isClickReplyItem());
        }
        // A highlighted comment gets the tint background for one second and then turns white. The
        // flag is cleared so that a later bind does not highlight it again.
        if (info.isHight()) {
            holder.root.setBackgroundColor(Color.parseColor("#1A4B8DFF"));
            holder.root.postDelayed(() -> {
                holder.root.setBackgroundColor(Color.WHITE);
                info.setHight(false);
            }, 1000L);
        }
    }

    @Override
    public PaiReplyEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        // Always one item, since this adapter stands for a single comment.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type for every item, so comment holders can be reused for one another.
        return 123;
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        final LayerIconsAvatar avatar;
        final TextView name;
        final NewUserLevelLayout level;
        final TextView time;
        final TextView content;
        final ImageView zanIv;
        final TextView zanNum;
        final TextView reply;
        final RecyclerView replies;
        final LinearLayout root;

        CommentHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar_item_video_comment);
            name = itemView.findViewById(R.id.tv_name_item_video_comment);
            level = itemView.findViewById(R.id.level_item_video_comment);
            time = itemView.findViewById(R.id.tv_time_item_video_comment);
            content = itemView.findViewById(R.id.tv_content_item_video_comment);
            zanIv = itemView.findViewById(R.id.iv_zan_item_video_comment);
            zanNum = itemView.findViewById(R.id.tv_zannum_item_video_comment);
            reply = itemView.findViewById(R.id.tv_reply_item_video_comment);
            replies = itemView.findViewById(R.id.rv_reply_item_video_comment);
            root = itemView.findViewById(R.id.root_item_video_comment);
            // The layout's expandable text, gift and reward views are not used by this item, so
            // they are hidden.
            itemView.findViewById(R.id.extv_content_item_video_comment).setVisibility(View.GONE);
            itemView.findViewById(R.id.iv_gift_item_video_comment).setVisibility(View.GONE);
            itemView.findViewById(R.id.iv_reward_item_video_comment).setVisibility(View.GONE);
        }
    }
}
