/*
 * Shows a ranking list in a RecyclerView, followed by one footer row that shows the loading state.
 * The item count is the data size plus one, or 0 when there is no data, so the footer appears only
 * once entries exist. getItemViewType returns 0 for the last position (the footer) and 1 for the
 * others. onCreateViewHolder and onBindViewHolder branch on that type. setFooterState stores the
 * state and redraws only the footer. Tapping a row opens PersonHomeActivity for the user's uid, or
 * shows a toast with the username when the uid is 0.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.entity.forum.RankDetailEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.wedgit.UserLevelLayout;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends RecyclerView.Adapter {

    private List<RankDetailEntity> mInfoList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Footer state read at bind time: 1 shows only the progress bar, 2 hides the bar, the retry
     * text and the no-more text, and 3 shows only the retry text.
     */
    private int state = 1;//1正在加载 2全部加载完毕 3点击重新加载

    public RankAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType; any value other than 0 or 1 falls through to return
        // null.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_rank, parent, false);
            return new ViewHolder(view);
        } else if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Checked first because the footer's position equals mInfoList.size(), which would be out
        // of range for mInfoList.get.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder mHolder = (FooterViewHolder) holder;
            switch (state) {
                case 1:
                    mHolder.pro_footer.setVisibility(View.VISIBLE);
                    mHolder.tv_footer_again.setVisibility(View.GONE);
                    mHolder.tv_footer_nomore.setVisibility(View.GONE);
                    break;
                case 2:
                    mHolder.pro_footer.setVisibility(View.GONE);
                    mHolder.tv_footer_again.setVisibility(View.GONE);
                    mHolder.tv_footer_nomore.setVisibility(View.GONE);
                    break;
                case 3:
                    mHolder.pro_footer.setVisibility(View.GONE);
                    mHolder.tv_footer_again.setVisibility(View.VISIBLE);
                    mHolder.tv_footer_nomore.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Here position is below mInfoList.size(), since the last position always holds the
            // footer.
            final RankDetailEntity entity = mInfoList.get(position);
            if (holder instanceof ViewHolder) {
                ViewHolder mHolder = (ViewHolder) holder;
                // Appending "" turns the int into a String; TextView.setText(int) would treat the
                // number as a resource id.
                mHolder.tv_num.setText(entity.getFloor() + "");
                mHolder.tv_name.setText(entity.getUser().getUsername());
                mHolder.tv_follow.setText(entity.getAmount());
                mHolder.user_level.addUserGroup(entity.getTags());
                QfImageHelper.INSTANCE.loadAvatar(mHolder.sdv_image, entity.getUser().getAvatar());
                mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A uid of 0 is treated as having no profile page, so the username is
                        // toasted instead.
                        if (entity.getUser().getUid() != 0) {
                            Intent intent = new Intent(mContext, PersonHomeActivity.class);
                            // The uid is passed as a String extra under the key "uid".
                            intent.putExtra("uid", entity.getUser().getUid()+"");
                            mContext.startActivity(intent);
                        } else {
                            Toast.makeText(mContext, entity.getUser().getUsername(), Toast.LENGTH_LONG).show();
                        }

                    }
                });
                // Both branches set visibility so a recycled row never keeps the VIP badge of the
                // row it last showed.
                if (entity.getUser().getIs_vip() == 1) {
                    mHolder.imv_vip.setVisibility(View.VISIBLE);
                } else {
                    mHolder.imv_vip.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 entries give 11 items with the footer at position 10; an empty list gives 0,
        // so no footer is created.
        return mInfoList != null && mInfoList.size() > 0 ? mInfoList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 entries the count is 11, so position 10 satisfies 10 + 1 == 11 and is the footer
        // (type 0).
        if (position + 1 == getItemCount()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Clears first, so the new entries replace the old ones, and then redraws every row including
     * the footer.
     */
    public void addAllData(List<RankDetailEntity> mList) {
        mInfoList.clear();
        if (null == mInfoList) {
            mInfoList = new ArrayList<>();
        }
        mInfoList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * 添加列表项
     */
    public void addData(List<RankDetailEntity> mList) {
        // Appends after the existing entries for paging, then redraws everything so the footer
        // moves to the new end.
        mInfoList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * 设置尾部状态
     *
     * @param state 1正在加载 2全部加载完毕 3点击重新加载
     */
    public void setFooterState(int state) {
        this.state = state;
        // Redraws only the footer at count - 1; with no data there is no footer, and the stored
        // state applies when one is next bound.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding class, matched by the ids
     * in the annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
         TextView tv_num;
        @BindView(R.id.sdv_image)
         ImageView   sdv_image;
        @BindView(R.id.imv_vip)
        ImageView   imv_vip;
        @BindView(R.id.tv_name)
        TextView    tv_name;
        @BindView(R.id.tv_follow)
        TextView tv_follow;
        @BindView(R.id.user_level)
        UserLevelLayout user_level;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Uses plain findViewById; onBindViewHolder toggles only the progress bar, the retry text and
     * the no-more text.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView    tv_footer_nomore;
        TextView    tv_footer_again;
        ProgressBar pro_footer;
        LinearLayout ll_footer;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tv_footer_nomore = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            tv_footer_again = (TextView) itemView.findViewById(R.id.tv_footer_again);
            pro_footer = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            ll_footer = (LinearLayout) itemView.findViewById(R.id.ll_footer);

        }
    }


}
