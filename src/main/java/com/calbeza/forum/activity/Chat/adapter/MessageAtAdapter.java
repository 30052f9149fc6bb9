/*
 * Shows a list of chat message entries followed by one extra footer row at the last position. The
 * adapter keeps the caller's list and changes it in place: addData appends a page or, on an empty
 * page, switches the footer to its no-data state, and clean empties it. The footer's look is
 * driven by footState, which setFootViewState changes before redrawing only the footer row.
 * Tapping the retry label posts a message to the supplied Handler, and getLastId exposes the last
 * entry's id to the owner.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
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
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.entity.chat.ChatMessageEntity;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

public class MessageAtAdapter extends RecyclerView.Adapter {
    private static final int ITEM_TYPE_FOOTVIEW = 1203;
    private static final int ITEM_TYPE_NORMAL = 1204;
    /**
     * Static, so every instance shares it; each constructor overwrites it with the runtime class
     * name.
     */
    private static String TAG;
    Context mContext;
    List<ChatMessageEntity.ChatMessageData> datas;
    Handler mHandler;
    /**
     * A freshly created adapter starts with the spinner showing in the footer.
     */
    private int footState = FOOTVIEW_STATE_SHOW_PRO;
    /**
     * 显示加载更多的 状态码
     */
    public static final int FOOTVIEW_STATE_SHOW_PRO = 1103;
    /**
     * 加载更多时的状态码
     */
    public static final int FOOTVEIW_STATE_GET_MORE = 1104;
    /**
     * 没有数据了的状态码
     */
    public static final int FOOTVIEW_STATE_NO_DATA = 1105;
    /**
     * 点击再次刷新的状态码
     */
    public static final int FOOTVIEW_STATE_RE_GET_DATA = 1106;
    public MessageAtAdapter(Context context, List<ChatMessageEntity.ChatMessageData> d, Handler handler) {
        mContext = context;
        datas = d;
        mHandler = handler;
        TAG  = this.getClass().getName();
    }

    @Override
    public int getItemViewType(int position) {
        // With n entries, positions 0 to n-1 are entries and position n is the footer; for example
        // 3 entries give a count of 4 and position 3 is the footer. An empty list still has the
        // footer at position 0.
        if (position < getItemCount() - 1) {
            return ITEM_TYPE_NORMAL;
        } else {
            return ITEM_TYPE_FOOTVIEW;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_NORMAL:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_chat_message_at, parent, false);
                return new MyViewHolder(view);
            case ITEM_TYPE_FOOTVIEW:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(view);
        }
        // Only the two codes from getItemViewType reach the switch; any other type is logged and
        // null is returned.
        LogUtils.e(TAG, "onCreateViewHolder,no such type");
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, so each row is bound by the method matching the layout
        // it was inflated with.
        if (holder instanceof MyViewHolder) {
            bindNormalItem((MyViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFootViewItem((FooterViewHolder) holder);
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row, which is present even when there is no data.
        return datas.size() + 1;
    }

    public void addData(List<ChatMessageEntity.ChatMessageData> d) {
        // An empty page leaves the list untouched and only changes the footer to the no-data
        // label.
        if (d.size() > 0) {
            int size = datas.size();//已存在数据的大小
            if (size == 0) {
                //第一次加载，添加数据时
                datas.addAll(d);
                // On the first load the whole list is redrawn instead of announcing individual
                // inserts.
                notifyDataSetChanged();
            } else {
                //加载更多时，添加数据
                datas.addAll(size, d);
                // Every added item is announced, e.g. size 10 plus 5 new items reports 5 inserts
                // at 10.
                notifyItemRangeInserted(size, d.size());
            }
        } else {
            // This redraws the footer row so it shows the no-data label.
            setFootViewState(FOOTVIEW_STATE_NO_DATA);
        }
    }

    public void setFootViewState(int state) {
        // The state is stored before the footer is redrawn, because bindFootViewItem reads
        // footState when the row is bound.
        footState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    public void clean() {
        // Clears the caller's list itself; footState is left as it was, so the footer keeps its
        // last look.
        datas.clear();
        notifyDataSetChanged();
    }

    public int getLastId() {
        // Requires at least one entry; on an empty list get(-1) throws IndexOutOfBoundsException.
        return datas.get(datas.size() - 1).getId();
    }

    /**
     * Holds one entry row; ButterKnife.bind fills the annotated fields from the row layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.message_at_name)
        TextView name;
        @BindView(R.id.message_at_replay)
        TextView replay;
        @BindView(R.id.message_like_time)
        TextView time;
        @BindView(R.id.message_like_txt)
        TextView txt;
        @BindView(R.id.message_like_img)
        ImageView img;
        @BindView(R.id.container)
        RelativeLayout container;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
    private void bindNormalItem(MyViewHolder holder, int position) {
        // Loads the avatar from the entry's icon and badges.
        holder.customAvatar.loadSelf(datas.get(position).getUser_icon(),datas.get(position).getUser_badges());
        // When logged in, a tap opens the poster's home page with the user id passed as the string
        // extra "uid"; otherwise it opens the login screen. Any exception is printed and not
        // rethrown.
        holder.customAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (UserDataUtils.getInstance().isLogin()) {
                        //已登录用户信息
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid",""+datas.get(position).getUser_id());
                        mContext.startActivity(intent);
                    } else {
                        //没登录，跳转登录页面
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Name and time are set only when they are not the empty string; otherwise only an error
        // is logged.
        if (!datas.get(position).getUser_name().equals("")) {
            holder.name.setText(datas.get(position).getUser_name());
        } else {
            LogUtils.e(TAG, "没有获取到昵称");
        }
        if (!datas.get(position).getCreated_at().equals("")) {
            holder.time.setText(datas.get(position).getCreated_at());
        } else {
            LogUtils.e(TAG, "没有获取到创建时间");
        }
        if (!datas.get(position).getContent().equals("")) {

            // The reply text is turned into a SpannableStringBuilder by MatcherStringUtils, with
            // the content passed twice and fixed values for the remaining arguments.
            SpannableStringBuilder span = MatcherStringUtils.getWeiboContentAT(mContext, holder.replay,
                    datas.get(position).getContent(), "" + datas.get(position).getContent(), false, null, 0, 0, false);
            holder.replay.setText(span);
        } else {
            // An empty reply shows a placeholder text instead of being left blank.
            holder.replay.setText("回复内容为空");
            LogUtils.e(TAG, "没有获取到回复内容");
        }
        // The image takes priority over the image text. An entry with both shows only the image;
        // with only text, the text label shows; with neither, both are hidden.
        if (!datas.get(position).getImg().equals("")) {
            holder.img.setVisibility(View.VISIBLE);
            holder.txt.setVisibility(View.GONE);
            // Loads with center crop, a grey color as both placeholder and error image, and a 500
            // ms fade.
            QfImage.INSTANCE.loadImage(holder.img,""+datas.get(position).getImg(),
                    ImageOptions.Companion.centerCrop()
                            .errorImage(R.color.color_c3c3c3)
                            .placeholder(R.color.color_c3c3c3)
                            .fadeDuration(500)
                            .build());
        } else if (!datas.get(position).getImg_text().equals("")) {
            holder.img.setVisibility(View.GONE);
            holder.txt.setVisibility(View.VISIBLE);
            holder.txt.setText(datas.get(position).getImg_text());
        } else {
            LogUtils.e(TAG, "没有获取到图片和文字");
            holder.img.setVisibility(View.GONE);
            holder.txt.setVisibility(View.GONE);
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row hands the entry's direct value to Utils.jumpIntent with false
                // as the last argument.
                Utils.jumpIntent(mContext,datas.get(position).getDirect(),false);
            }
        });
    }

    /**
     * Holds the single footer row; ButterKnife.bind fills its fields from the footer layout.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void bindFootViewItem(FooterViewHolder holder) {
        // Each known state shows exactly one of the four footer views and hides the other three;
        // an unknown state leaves the views as they were.
        switch (footState) {
            case FOOTVIEW_STATE_SHOW_PRO:
                holder.proFooter.setVisibility(View.VISIBLE);
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVEIW_STATE_GET_MORE:
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVIEW_STATE_NO_DATA:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case FOOTVIEW_STATE_RE_GET_DATA:
                holder.tvFooterLoadmore.setVisibility(View.GONE);
                holder.proFooter.setVisibility(View.GONE);
                holder.tvFooterNomore.setVisibility(View.GONE);
                holder.tvFooterAgain.setVisibility(View.VISIBLE);
                holder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends FOOTVIEW_STATE_SHOW_PRO as the message code to the handler; the
                        // click itself does not change footState, so the retry label stays visible
                        // until setFootViewState is called.
                        mHandler.sendEmptyMessage(FOOTVIEW_STATE_SHOW_PRO);
                    }
                });
                break;
        }
    }
}
