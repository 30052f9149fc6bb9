/*
 * Feeds a RecyclerView with recommended-user cards followed by one footer row that reflects the
 * paging state. Each card shows the avatar, voice and play badges, name, distance, age, height and
 * like count. Tapping the greeting icon posts a Message to the caller's Handler, and tapping the
 * card opens PersonHomeActivity for that user. The footer is drawn from footState, which
 * setFootViewState changes before redrawing only the last row. In the retry state, tapping the
 * footer sends a retry message to the same Handler. addData, clear and clean change the list the
 * caller passed in, since the adapter keeps that reference.
 */
package com.calbeza.forum.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.entity.pai.PaiFriendRecommendEntity.PaiFriendRecommendData;
import com.calbeza.forum.util.StaticUtil;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

public class PaiFriendGoddessAdapter extends RecyclerView.Adapter {
    private static final String TAG = PaiFriendGoddessAdapter.class.getSimpleName();
    private final Context mContext;
    /**
     * The caller's list itself, so changes made here are visible to the caller and the other way
     * round.
     */
    private final List<PaiFriendRecommendData> entities;
    /**
     * Receives what=0 with the user id in arg1 for a greeting, and
     * StaticUtil.FootView_GET_DATA_AGAIN for a retry.
     */
    Handler mHandler;
    //LayoutInflater，用于通过R.layout.***获取view
    private final LayoutInflater inflater;
    //item底部状态，默认正在加载
    private int footState = StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO;

    public PaiFriendGoddessAdapter(Context context, List<PaiFriendRecommendData> message, Handler mHandler) {
        mContext = context;
        entities = message;
        this.mHandler = mHandler;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getItemCount() - 1)
            return 1;
        else
            return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // i is the view type from getItemViewType, so only 1 and 3 arrive here.
        switch (i) {
            case 1:
                ItemViewHolder holder;
                view = inflater.inflate(R.layout.item_pai_friend_recommend, viewGroup, false);
                holder = new ItemViewHolder(view);
                return holder;
            case 3:
                view = inflater.inflate(R.layout.item_footer, viewGroup, false);
                return new FooterViewHolder(view);
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHolder) {
            final ItemViewHolder holder = (ItemViewHolder) viewHolder;
            // Card positions equal list indices because the footer is the only extra row and it
            // comes last.
            final PaiFriendRecommendData entity = entities.get(position);

            QfImage.INSTANCE.loadImage(holder.ivImage, ("" + entity.getAvatar()),
                    ImageOptions.Companion.centerCrop()
                            .placeholder(R.color.color_f2f2f2)
                            .errorImage(R.mipmap.icon_pai_friend_failure)
                            .build());

            if (entity.getHave_audio() == 1) {
                holder.iv_voice.setVisibility(View.VISIBLE);
            } else {
                holder.iv_voice.setVisibility(View.GONE);
            }

            // An empty height hides the divider but keeps its space. The age check below then sets
            // the divider again.
            if (TextUtils.isEmpty(entity.getHeight())) {
                holder.line.setVisibility(View.INVISIBLE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

            if (entity.getAvatar_type() == 2) {
                holder.imv_play.setVisibility(View.VISIBLE);
            } else {
                holder.imv_play.setVisibility(View.GONE);
            }

            holder.tv_name.setText(entity.getUser_name());
            holder.tv_location.setText(entity.getDistance());
            // The age check runs after the height check, so its choice for the divider wins. A
            // "0岁" age hides both the age and the divider whatever the height is.
            if ("0岁".equals(entity.getAge())) {
                holder.tv_age.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
            } else {
                holder.tv_age.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                holder.tv_age.setText(entity.getAge());
            }
            holder.tv_height.setText(entity.getHeight());
            holder.tv_like_num.setText(entity.getLike_times_total());
            holder.iv_hi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Greeting yourself is refused with a toast and no message is sent.
                    if (UserDataUtils.getInstance().getUid() == entity.getUser_id()) {
                        Toast.makeText(mContext, "不能向自己打招呼哦", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The Handler owner decides what a greeting does. The adapter only passes the
                    // target user id.
                    Message msg = new Message();
                    msg.arg1 = entity.getUser_id();
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                }
            });
            holder.root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user id is passed as a String extra named "uid", next to a fixed
                    // enter_type. A failed start is caught and printed, so the tap does nothing.
                    try {
                        Intent intent = new Intent(mContext, PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(entity.getUser_id()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else if (viewHolder instanceof FooterViewHolder) {
            bindFootViewItem(viewHolder);
        }
    }

    /**
     * Shows exactly one of the four footer children for each known state. An unknown state leaves
     * the footer's visibility as it was.
     */
    private void bindFootViewItem(final RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        switch (footState) {
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO: // loading
                footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA: // no more data
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA: // load failed, tap to retry
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The listener is attached only in this state. It stays attached on later binds,
                // but the retry text is hidden then.
                footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHandler.sendEmptyMessage(StaticUtil.FootView_GET_DATA_AGAIN);
                    }
                });
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE: // can load more
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so the count is never below 1.
        return entities.size() + 1;
    }

    public void addData(List<PaiFriendRecommendData> list) {
        // A null or empty page is ignored, with no refresh.
        if (list == null || list.size() == 0) {
            return;
        }
        this.entities.addAll(list);
        // Appends to the shared list and rebinds every row, including the footer.
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the list but keeps the footer, since the count becomes 1.
        entities.clear();
        notifyDataSetChanged();
    }

    public void setFootViewState(int state) {
        this.footState = state;
        // Rebinds only the footer. With 10 entities the count is 11, so position 10 is refreshed.
        notifyItemChanged(getItemCount() - 1);
    }

    public void clean() {
        // Same effect as clear: the list is emptied and the footer row remains.
        entities.clear();
        notifyDataSetChanged();
    }

    /**
     * Finds each card view once when the holder is created, so binding does not search the layout
     * again. root_view is the whole row and takes the card click.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        View root_view;
        ImageView ivImage;
        ImageView iv_voice;
        ImageView iv_hi;
        TextView tv_rank;
        TextView tv_like_num;
        TextView tv_name;
        TextView tv_location;
        TextView tv_age;
        TextView tv_height;
        View line;
        ImageView imv_play;

        public ItemViewHolder(View itemView) {
            super(itemView);
            root_view = itemView;
            this.ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            this.iv_hi = (ImageView) itemView.findViewById(R.id.smv_hi);
            this.iv_voice = (ImageView) itemView.findViewById(R.id.iv_voice);
            this.tv_rank = itemView.findViewById(R.id.tv_rank);
            this.tv_like_num = itemView.findViewById(R.id.tv_pai_like_num);
            this.tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            this.tv_location = (TextView) itemView.findViewById(R.id.tv_location);
            this.tv_age = (TextView) itemView.findViewById(R.id.tv_age);
            this.tv_height = (TextView) itemView.findViewById(R.id.tv_height);
            this.line = itemView.findViewById(R.id.line);
            this.imv_play = itemView.findViewById(R.id.imv_play);
        }
    }

    /**
     * ButterKnife fills these fields through the generated binding class when the holder is
     * created.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
