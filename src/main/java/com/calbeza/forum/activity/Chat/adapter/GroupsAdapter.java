/*
 * Feeds a RecyclerView a list of chat groups followed by one footer row that shows paging state.
 * Callers fill the list with setData or addData and report loading progress with setFootViewState.
 * The footer always sits at the last position, so the row count is the group count plus one. Each
 * group row shows a name, description, cover and a join button whose tint and enabled state follow
 * the group's full flag. Tapping a row opens a group-info screen; tapping join either sends a
 * logged-out user to login or passes the group to GroupUtils.checkGroupState, which may call back
 * to mark it full.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.JoinGroupConfirmActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.entity.chat.GroupsEntity;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.util.GroupUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "GroupsAdapter";

    /**
     * View-type ids for the footer and group rows; they only need to differ from each other, and
     * onCreateViewHolder matches on them.
     */
    private static final int ITEM_TYPE_FOOTVIEW = 1203;
    private static final int ITEM_TYPE_NORMAL = 1204;
    private Context mContext;
    private LayoutInflater inflater;
    private List<GroupsEntity.GroupsList.GroupsData> datas;

    /**
     * Current footer state, one of the StaticUtil.FOOTVIEW_STATE constants; it starts as the
     * progress spinner, so the first bind shows loading before any data arrives.
     */
    private int footState = StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO;
    private Handler mHandler; // 更新Footview需要
    private Drawable drawableJoin; // 可以加入
    private int colorCanJoin = Color.parseColor("#15BFFF"); // 可以加入的颜色
    private int colorFill = Color.parseColor("#FFDCD7D7"); // 已满的颜色

    /**
     * The Handler is used only by the footer's retry tap. The group list starts empty, so until
     * data is added the only row is the footer.
     */
    public GroupsAdapter(Context mContext, Handler mHandler) {
        this.mContext = mContext;
        this.mHandler = mHandler;
        this.datas = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.mContext);
        // Loaded once and tinted again on each bind through TintUtil, with colorCanJoin for open
        // groups and colorFill for full ones.
        this.drawableJoin = ContextCompat.getDrawable(mContext, R.mipmap.icon_join_group);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position before the last is a group and the last is the footer. With an empty list
        // getItemCount is 1, so position 0 is the footer.
        if (position < getItemCount() - 1) {
            return ITEM_TYPE_NORMAL;
        } else {
            return ITEM_TYPE_FOOTVIEW;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_FOOTVIEW:
                View foot = inflater.inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(foot);

            case ITEM_TYPE_NORMAL:
                View item = inflater.inflate(R.layout.item_row_group, parent, false);
                return new MyViewHolder(item);

            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        // Reached only for a view type not handled above, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            // Group rows only get positions below datas.size() from getItemViewType, so this index
            // is always in range.
            final GroupsEntity.GroupsList.GroupsData group = datas.get(position);

            viewHolder.tvName.setText(group.getName());
            viewHolder.tvDesc.setText(group.getDesc());
            // Is_max == 1 marks a full group. Both branches set visibility, tint and enabled state
            // because a recycled holder keeps whatever the previous group left on it.
            if (group.getIs_max() == 1) {
                viewHolder.tvFill.setVisibility(View.VISIBLE);
                viewHolder.imvJoinGroup.setImageDrawable(TintUtil.getTintDrawable(drawableJoin, colorFill));
                viewHolder.imvJoinGroup.setEnabled(false);
            } else {
                viewHolder.tvFill.setVisibility(View.GONE);
                viewHolder.imvJoinGroup.setImageDrawable(TintUtil.getTintDrawable(drawableJoin, colorCanJoin));
                viewHolder.imvJoinGroup.setEnabled(true);
            }

            // The listener captures this bind's group and holder, and a later bind of the same
            // holder replaces it with one for the new group.
            viewHolder.imvJoinGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent to the login screen and the group check is skipped
                    // entirely.
                    if (!UserDataUtils.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                        return;
                    }
                    // Passes the group id that matches the configured IM backend: the Easemob id
                    // when ChatConfig.IM_MODE is MODE_EASEMOB, otherwise im_group_id.
                    GroupUtils.checkGroupState(mContext, group.getGid(), ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB ? group.getEid() : group.getIm_group_id(), group.getName(), group.getCover(), new GroupUtils.GroupFullListener() {
                        @Override
                        public void groupFull() {
                            viewHolder.imvJoinGroup.setEnabled(false);
                            viewHolder.imvJoinGroup.setImageDrawable(TintUtil.getTintDrawable(drawableJoin, colorFill));
                            Toast.makeText(mContext, "啊哦~你来晚了一步，看看别的群吧！", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            // Tapping anywhere else on the row opens the confirmation screen, passing the group's
            // gid under the "gid" extra.
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent groupInfoIntent = new Intent(mContext, JoinGroupConfirmActivity.class);
                    groupInfoIntent.putExtra("gid", group.getGid());
                    mContext.startActivity(groupInfoIntent);
                }
            });

            // The cover string is parsed into a Uri and handed to the shared image helper, which
            // loads it into the avatar view.
            QfImageHelper.INSTANCE.loadAvatar(viewHolder.sdvAvatar, Uri.parse(group.getCover()));
        } else if (holder instanceof FooterViewHolder) {
            bindFootViewItem(holder);
        }

    }

    @Override
    public int getItemCount() {
        // The extra slot is for the footer, so the count is never zero, even with no groups.
        return datas.size() + 1;
    }

    /**
     * Holds the footer's four indicators; bindFootViewItem shows at most one of them at a time.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        ProgressBar proFooter;
        TextView tvFooterNomore;
        TextView tvFooterAgain;

        TextView tvFooterLoadmore;

        LinearLayout llFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);

            proFooter = itemView.findViewById(R.id.pro_footer);
            tvFooterNomore = itemView.findViewById(R.id.tv_footer_nomore);
            tvFooterAgain = itemView.findViewById(R.id.tv_footer_again);
            tvFooterLoadmore = itemView.findViewById(R.id.tv_footer_loadmore);
            llFooter = itemView.findViewById(R.id.ll_footer);

        }

    }

    /**
     * item
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName; // 名称
        ImageView sdvAvatar; // 头像
        TextView tvFill; // 已满标签
        TextView tvDesc; // 描述
        ImageView imvJoinGroup; // 加入群
        View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            sdvAvatar = itemView.findViewById(R.id.sdv_avatar);
            tvFill = itemView.findViewById(R.id.tv_fill);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            imvJoinGroup = itemView.findViewById(R.id.imv_join_group);
            rootView = itemView;
        }

    }

    /**
     * 设置底部type的样式
     *
     * @param holder
     */
    private void bindFootViewItem(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

        // The footer background is set to white on every bind.
        footerViewHolder.llFooter.setBackgroundColor(Color.WHITE);
        // Exactly one indicator is visible for each of the first four states, and
        // FOOTVIEW_STATE_HIDE shows none. An unlisted state leaves the views as the previous bind
        // set them.
        switch (footState) {
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO:
                footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE:
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA:
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA:
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // Retry sends the SHOW_PRO constant to the owning Handler as the message's what
                // value. The adapter's own footState does not change until setFootViewState is
                // called.
                footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHandler.sendEmptyMessage(StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO);//重新加载
                    }
                });
                break;
            case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_HIDE:
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * 更新footview的状态
     * @param footState
     */
    public void setFootViewState(int footState) {
        this.footState = footState; // 记录当前状态
        // Only the footer row, which is always the last position, is rebound.
        notifyItemChanged(getItemCount() - 1);
    }


    /**
     * Appends a page of groups and ignores null. The whole list is refreshed, not only the
     * inserted range.
     */
    public void addData(List<GroupsEntity.GroupsList.GroupsData> data) {
        if (data != null) {
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents of the adapter's own list without keeping the caller's list object; a
     * null argument leaves the current groups untouched.
     */
    public void setData(List<GroupsEntity.GroupsList.GroupsData> data) {
        if (data != null) {
            datas.clear();
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the groups. The footer row remains, so one row is still shown.
     */
    public void clear() {
        if (datas != null) {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    private Custom2btnDialog fullDialog;
    /**
     * Builds and shows a two-button dialog. Its OK button dismisses the dialog and greys out and
     * disables the given join button; cancel only dismisses.
     */
    private void showFullDialog(final ImageView imageView) {
        fullDialog = new Custom2btnDialog(mContext);
        fullDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullDialog.dismiss();
                imageView.setEnabled(false);
                imageView.setImageDrawable(TintUtil.getTintDrawable(drawableJoin, colorFill));
            }
        });
        fullDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullDialog.dismiss();
            }
        });
        fullDialog.showInfo("啊哦~你来晚了一步，看看别的群吧！", "知道了", "看看别的");
    }
}
