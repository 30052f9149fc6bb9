/*
 * Lists comment notifications in a RecyclerView, followed by one footer row that offers loading
 * older entries. The data list comes from the caller and is used directly, so the adapter and its
 * owner share it; addData appends pages and clean empties it. setFootViewState controls the
 * footer's appearance, and the footer's buttons report back by sending the state codes as empty
 * messages to the Handler passed in. Each comment row shows the author, the comment text, an
 * optional quoted reply, and either the post title or an attachment image; taps open the author's
 * profile or the comment's target.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.entity.chat.ChatCommentMessageEntity;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RTextView;

import java.util.List;

public class NewMessageCommentAdapter extends RecyclerView.Adapter {

    private static final int ITEM_TYPE_NORMAL = 1204;
    private static final int ITEM_TYPE_FOOTVIEW = 1203;

    //用于标识footview所处的状态
    private int footState;
    //底部刷新状态和标识
    public static final int FOOTVEIW_STATE_GET_MORE = 1104;
    /**
     * These codes also serve as Handler message codes: a load-more tap sends 1104 and a retry tap
     * sends 1103. Their numbering differs from the footer codes in MyGroupAdapter.
     */
    public static final int FOOTVIEW_STATE_NO_DATA = 1105;
    public static final int FOOTVIEW_STATE_SHOW_PRO = 1103;
    private static final int FOOTVIEW_STATE_RE_GET_DATA = 1106;

    Context mContext;
    Handler mHandler;
    List<ChatCommentMessageEntity.ChatCommentMessageData> datas;

    /**
     * The list is stored, not copied. Rows added by addData or removed by clean also change the
     * caller's list, and changes the caller makes appear only after a notify call.
     */
    public NewMessageCommentAdapter(Context mContext, List<ChatCommentMessageEntity.ChatCommentMessageData> datas, Handler mHandler) {
        this.mContext = mContext;
        this.datas = datas;
        this.mHandler = mHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            // These two cases cover both values returned by getItemViewType.
            case ITEM_TYPE_FOOTVIEW:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(view);
            case ITEM_TYPE_NORMAL:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_message_comment_new, parent, false);
                return new ItemViewHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            bindNormalItem((ItemViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFootViewItem((FooterViewHolder) holder);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container_msg_comment)
        RelativeLayout root;
        @BindView(R.id.avatar_msg_comment)
        LayerIconsAvatar avatar;
        @BindView(R.id.title_msg_comment)
        TextView title;
        @BindView(R.id.img_msg_comment)
        RImageView img;
        @BindView(R.id.isvideo_msg_comment)
        ImageView isvideo;
        @BindView(R.id.username_msg_comment)
        TextView username;
        @BindView(R.id.des_msg_comment)
        TextView des;
        @BindView(R.id.content_msg_comment)
        TextView content;
        @BindView(R.id.reply_msg_comment)
        RTextView replyTv;
        @BindView(R.id.date_msg_comment)
        TextView date;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields; they stay null until this call returns.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 绑定正常页面的item
     *
     * @param holder
     * @param position
     */
    private void bindNormalItem(ItemViewHolder holder, int position) {
        final ChatCommentMessageEntity.ChatCommentMessageData data = datas.get(position);

        holder.avatar.loadSelf(data.getUser().getAvatar(), data.getUser().getBadges());

        holder.username.setText(data.getUser().getUsername());
        holder.des.setText(data.getDesc());

        // The "" + prefix turns the content into a String; a null content would become the text
        // "null".
        holder.content.setText(MatcherStringUtils.getChatCommentContent(mContext, holder.content, "" + data.getContent(), false, true));

        // The quoted block appears only when quote_content is non-empty. The explicit GONE resets
        // recycled rows that showed a quote before.
        if (!TextUtils.isEmpty(data.getQuote_content())) {
            holder.replyTv.setVisibility(View.VISIBLE);
            holder.replyTv.setText(MatcherStringUtils.getWeiboCommentContentAT(mContext, holder.replyTv, "" + data.getQuote_content(), false, true));
        } else {
            holder.replyTv.setVisibility(View.GONE);
        }

        holder.date.setText(data.getCreated_at());
        // show_type 0 shows the post title. show_type 1 with an attachment shows the attachment
        // image, plus the video marker when the attachment type is 2. Any other case, including
        // type 1 with no attachment, hides all three views. Every branch sets all three
        // visibilities because holders are recycled.
        if (data.getShow_type() == 0) {
            holder.img.setVisibility(View.GONE);
            holder.isvideo.setVisibility(View.GONE);
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(MatcherStringUtils.getWeiboCommentContent(mContext, holder.title, data.getPost_title()));
        } else if (data.getShow_type() == 1 && data.getPost_attach() != null) {

            if (data.getPost_attach().getType() == 2) {
                holder.isvideo.setVisibility(View.VISIBLE);
            } else {
                holder.isvideo.setVisibility(View.GONE);
            }

            holder.img.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.GONE);
            // The grey colour serves as both placeholder and error image, and the image is
            // center-cropped with a cross-fade of duration 500.
            QfImage.INSTANCE.loadImage(holder.img, "" + data.getPost_attach().getOrigin_url(),
                    ImageOptions.Companion.centerCrop()
                            .errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).crossFadeEnable(true).fadeDuration(500).build());
        } else {
            holder.img.setVisibility(View.GONE);
            holder.isvideo.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
        }

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                // The uid extra is a String built from the user's uid.
                intent.putExtra("uid", "" + data.getUser().getUid());
                mContext.startActivity(intent);
            }
        });

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row tap hands the entry's direct value to Utils.jumpIntent, which chooses the
                // destination.
                Utils.jumpIntent(mContext, data.getDirect(), false);
            }
        });
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The label is set once at creation; later binds only toggle visibility, so the text
            // stays.
            tvFooterLoadmore.setText("查看历史信息");
        }
    }

    /**
     * 处理缺省页
     *
     * @param holder
     */
    private void bindFootViewItem(FooterViewHolder holder) {

        // footState starts at 0, which matches no case. Until setFootViewState is called, the
        // footer keeps whatever visibilities the item_footer layout declares.
        switch (footState) {
            case FOOTVIEW_STATE_SHOW_PRO://显示加载进度
                holder.proFooter.setVisibility(View.VISIBLE);
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVEIW_STATE_GET_MORE://显示加载更多

                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);

                // Tapping the load-more label sends 1104 to the Handler; the label and its
                // listener stay in place until another state hides them.
                holder.tvFooterLoadmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mHandler.sendEmptyMessage(FOOTVEIW_STATE_GET_MORE);
                    }
                });

                break;
            case FOOTVIEW_STATE_RE_GET_DATA://显示重新加载按钮
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The retry tap sends the SHOW_PRO code, 1103, rather than the retry code.
                        // The adapter does not switch to the spinner itself; the spinner appears
                        // only when the owner calls setFootViewState with that code.
                        mHandler.sendEmptyMessage(FOOTVIEW_STATE_SHOW_PRO);
                    }
                });
                break;
            case FOOTVIEW_STATE_NO_DATA://显示没有数据效果
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With no list yet, the footer is the only row.
        if (datas == null) {
            return 1;
        } else {
            return datas.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size - 1 are comments and the last position is the footer; with 10
        // comments, position 10 is the footer.
        if (position < getItemCount() - 1) {
            return ITEM_TYPE_NORMAL;
        } else {
            return ITEM_TYPE_FOOTVIEW;
        }
    }

    /**
     * 更该状态
     *
     * @param footState
     */
    public void setFootViewState(int footState) {
        // Redraws only the footer row, at getItemCount() - 1.
        this.footState = footState;
        notifyItemChanged(getItemCount() - 1);
    }

    public void addData(List<ChatCommentMessageEntity.ChatCommentMessageData> newDatas) {
        // An empty page leaves the list as it is and switches the footer to the no-data state.
        if (newDatas.size() > 0) {
            //列表为空时全部添加并刷新
            int len = datas.size();
            if (len == 0) {
                datas.addAll(newDatas);
                notifyDataSetChanged();
            } else {
                // Inserting at len appends, and notifying only the inserted range leaves existing
                // rows in place. With 10 rows and 5 new ones, positions 10 to 14 are inserted and
                // the footer moves from 10 to 15. An empty list gets a full refresh instead.
                datas.addAll(len, newDatas);
                notifyItemRangeInserted(len, newDatas.size());
            }
        } else {
            this.setFootViewState(FOOTVIEW_STATE_NO_DATA);
        }
    }

    public int getLastId() {
        // Returns the id of the last entry. The list must be non-empty, because an empty list
        // makes the index -1 and get throws IndexOutOfBoundsException.
        return datas.get(datas.size() - 1).getId();
    }

    public void clean() {
        // Because the list is shared, this also empties the caller's list; afterwards only the
        // footer row remains.
        datas.clear();
        notifyDataSetChanged();
    }

    public List<ChatCommentMessageEntity.ChatCommentMessageData> getDatas() {
        // Returns the shared list itself, not a copy.
        return datas;
    }
}
