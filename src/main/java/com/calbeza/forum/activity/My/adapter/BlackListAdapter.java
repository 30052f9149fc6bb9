/*
 * RecyclerView adapter for the blacklist: one row per BadMan entry plus a single footer row that
 * is always last and whose look follows footState. Each row's button toggles the user's state. It
 * shows the shared progress dialog, calls requestBADMAN_v5 with "0" when adding and "1" when
 * removing, flips the entry's remove flag on success, redraws all rows and updates the chat
 * blacklist through ChatUtils. addInfo appends pages of entries. Tapping the footer's retry text
 * sends message 1204 to the Handler supplied by the owner.
 */
package com.calbeza.forum.activity.My.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.api.ChatApi;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.my.BlackListEntity;
import com.calbeza.forum.util.ChatUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 黑名单设置
 */
public class BlackListAdapter extends RecyclerView.Adapter {
    /**
     * Footer states read by bindFootView; a value outside these four matches no case and leaves
     * the footer views as last bound.
     */
    public static final int FOOTVIEW_STATE_SHOW_PRO = 5;
    public static final int FOOTVIEW_STATE_GET_MORE = 6;
    public static final int FOOTVIEW_STATE_NO_DATA = 7;
    public static final int FOOTVIEW_STATE_RE_GET_DATA = 8;
    List<BlackListEntity.BadMan> infos;
    private ChatApi blackapi;
    private ProgressDialog dialog;
    Context mContext;
    Handler mHandler;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Starts in the progress state, so the footer shows the spinner before any state is set.
     */
    private int footState = FOOTVIEW_STATE_SHOW_PRO;

    public BlackListAdapter(Context context, Handler mHandler) {
        this.mContext = context;
        this.mHandler = mHandler;
        infos = new ArrayList<>();
        blackapi = new ChatApi();
        // One dialog is reused for every add and remove request; it is centred, with a horizontal
        // margin of 0.4.
        dialog = BaseProgressDialogFactory.getProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            if (attributes != null) {
                attributes.horizontalMargin = 0.4f;
            }
            dialog.getWindow().setAttributes(attributes);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the last position. With 3 entries the count is 4, so position 3 is the
        // footer and positions 0 to 2 are rows; with no entries, position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    public void addInfo(List<BlackListEntity.BadMan> infos) {
        // An empty page is ignored; a null list throws at size().
        if (infos.size() <= 0) {
            return;
        }
        int insertPos = this.infos.size();
        // The first page refreshes everything; later pages notify the range of new rows from
        // insertPos.
        if (insertPos == 0) {
            this.infos.addAll(infos);
            notifyDataSetChanged();
        } else {
            // Inserting at the old size appends, and the footer moves down after the new rows:
            // with 10 rows and 5 new ones, rows 10 to 14 are inserted and the footer moves from 10
            // to 15.
            this.infos.addAll(this.infos.size(), infos);
            notifyItemRangeInserted(insertPos, infos.size());
        }
    }

    /**
     * Redraws only the last position, which is the footer; with 10 entries that is item 10.
     */
    public void setFootState(int footerType) {
        this.footState = footerType;
        notifyItemChanged(getItemCount() - 1);
    }

    public int getFootState() {
        return footState;
    }


    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so the count is never below 1.
        return infos.size() + 1;
    }

    /**
     * Entries are removed, but the footer row remains.
     */
    public void clear() {
        infos.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_black_list, viewGroup, false);
            return new ItemViewHolder(view);
        }
        return new FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_footer, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof ItemViewHolder) {
            // The position captured here is used later by the request callbacks to find the entry
            // to update.
            final BlackListEntity.BadMan info = infos.get(position);
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            QfImageHelper.INSTANCE.loadAvatar(holder.head, Uri.parse(info.getAvatar()));
            holder.txNickname.setText(info.getNickname());

            // A true remove flag means the user is currently off the blacklist, so the row shows
            // the add-back style and a tap calls requestAdd.
            if (info.isRemove()) {
                holder.btnRemove.setBackgroundResource(R.drawable.selector_add_black);
            } else {
                holder.btnRemove.setBackgroundResource(R.drawable.selector_remove_black);
            }

            holder.btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info.isRemove()) {
                        // A null hx_id is passed on as "" to the request and then to ChatUtils.
                        requestAdd(info.getUser_id(), info.getHx_id() != null ? info.getHx_id() : "", position);
                    } else {
                        requestRemove(info.getUser_id(), info.getHx_id() != null ? info.getHx_id() : "", position);
                    }
                }
            });

        } else if (viewHolder instanceof FooterViewHolder) {
            bindFootView(viewHolder);
        }


    }

    //加入黑名单
    private void requestAdd(long user_id, final String hx_id, final int position) {
        dialog.setMessage("正在加入黑名单...");
        // Dismissing first and then showing again reopens the dialog with the new message if an
        // earlier request left it open.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog.show();
        }
        // "0" is sent for adding and the user id is sent as a decimal string.
        blackapi.requestBADMAN_v5("0", user_id + "", new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> result) {
                try {
                    // Only ret 0 updates the row and the chat blacklist.
                    if (result.getRet() == 0) {
                        Toast.makeText(mContext, "加入成功", Toast.LENGTH_SHORT).show();
                        // Clearing the flag switches the row back to the remove style;
                        // notifyDataSetChanged redraws every row. An exception here, for example a
                        // position no longer in the list, is caught and printed.
                        infos.get(position).setRemove(false);
                        notifyDataSetChanged();
                        //环信加入黑名单
                        ChatUtils.addToBlackList(hx_id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onOtherRet(BaseEntity<Void> result, int ret) {
                Toast.makeText(mContext, "出错啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                // Closes the progress dialog if it is still showing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {
                Toast.makeText(mContext, "出错啦", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void bindFootView(RecyclerView.ViewHolder viewHolder) {
        //底部FootView布局
        FooterViewHolder footViewHolder = (FooterViewHolder) viewHolder;
        // There is no default branch, so an unknown state changes nothing.
        switch (footState) {
            //显示加载进度条
            case FOOTVIEW_STATE_SHOW_PRO:
                footViewHolder.proFooter.setVisibility(View.VISIBLE);
                footViewHolder.tvFooterLoadMore.setVisibility(View.GONE);
                footViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            //显示加载更多
            case FOOTVIEW_STATE_GET_MORE:
                footViewHolder.proFooter.setVisibility(View.GONE);
                footViewHolder.tvFooterLoadMore.setVisibility(View.VISIBLE);
                footViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            //没有更多数据时全部隐藏
            case FOOTVIEW_STATE_NO_DATA:
                // All four views are hidden, including the "no more" text, so the footer shows
                // nothing.
                footViewHolder.proFooter.setVisibility(View.GONE);
                footViewHolder.tvFooterLoadMore.setVisibility(View.GONE);
                footViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            //重新获取数据
            case FOOTVIEW_STATE_RE_GET_DATA:
                footViewHolder.proFooter.setVisibility(View.GONE);
                footViewHolder.tvFooterLoadMore.setVisibility(View.GONE);
                footViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The listener is set on each bind in this state and only posts message 1204; the
                // owner of mHandler decides how to reload.
                footViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mHandler.sendEmptyMessage(1204);
                    }
                });
                break;
        }
    }

    //移出黑名单
    private void requestRemove(long user_id, final String hx_id, final int position) {
        dialog.setMessage("正在移出黑名单...");
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog.show();
        }
        // "1" is sent for removing, with the same user-id string as in requestAdd.
        blackapi.requestBADMAN_v5("1", user_id + "", new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> result) {
                try {
                    Toast.makeText(mContext, "移出成功", Toast.LENGTH_SHORT).show();
                    // Setting the flag switches the row to the add-back style, so the next tap
                    // calls requestAdd.
                    infos.get(position).setRemove(true);
                    notifyDataSetChanged();
                    //环信移除黑名单
                    ChatUtils.removeBlackList(hx_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> result, int ret) {
                Toast.makeText(mContext, "出错啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {
                Toast.makeText(mContext, "出错啦", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Row holder; its fields are filled by the generated ItemViewHolder binding when
     * ButterKnife.bind runs.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.tx_nickname)
        TextView txNickname;
        @BindView(R.id.btn_remove)
        ImageButton btnRemove;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Footer holder; bindFootView shows one of its views or none, depending on footState.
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
        TextView tvFooterLoadMore;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
