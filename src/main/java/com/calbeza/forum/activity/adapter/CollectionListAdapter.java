/*
 * Drives a swipe-menu RecyclerView of collection entries, followed by a single footer row whose
 * visible widget reflects a load-more state. Positions below infos.size() are data rows and the
 * next position is the footer. onCreateContentView inflates the matching layout,
 * onCompatCreateViewHolder wraps it in a holder, and onBindViewHolder fills it. Callers append
 * pages with addItem, switch the footer with setFooterState, and remove an entry with
 * deleteCollection. deleteCollection calls the remote delete API behind the shared progress dialog
 * and drops the row only when the reply's ret is 0.
 */
package com.calbeza.forum.activity.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.SystemPostActivity;
import com.calbeza.forum.activity.Pai.PaiDetailActivity;
import com.calbeza.forum.apiservice.CollectService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.collection.CollectionEntity;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的收藏适配器
 */

public class CollectionListAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {

    Context mContext;
    List<CollectionEntity.DataEntity> infos;
    Handler mHandler;
    /**
     * Created in the constructor and reused for every delete request.
     */
    ProgressDialog dialog;
    /***************加载更多相关**********************/
    public static final int FOOTVIEW_STATE_LOAD_MORE = 10;
    public static final int FOOTVIEW_STATE_LOADING = 11;
    public static final int FOOTVIEW_STATE_NO_MORE = 12;
    public static final int FOOTVIEW_STATE_AGAIN = 13;
    /**
     * Starts at 1, which matches none of the footer cases 10 to 13. Until setFooterState is
     * called, the footer widgets keep the visibilities they were inflated with.
     */
    private int state = 1;
    private static final int TYPE_ITEM = 0;
    /**
     * The footer is always the single row at index infos.size().
     */
    private static final int TYPE_FOOTER = 1;
    private LayoutInflater layoutInflater;

    public CollectionListAdapter(Context context, Handler handler) {
        super();
        this.mContext = context;
        this.mHandler = handler;

        this.infos = new ArrayList<>();
        this.dialog = BaseProgressDialogFactory.getProgressDialog(context);
        this.dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return infos.size() + 1;  // 增加了一条底部Item。
    }

    /**
     * Valid only for data positions. Asking for the footer position makes List.get throw
     * IndexOutOfBoundsException.
     */
    public CollectionEntity.DataEntity getItem(int position) {
        return infos.get(position);
    }

    /**
     * Empties the data without notifying the RecyclerView. The footer row stays counted.
     */
    public void clear() {
        infos.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 3 entries, positions 0 to 2 are items and position 3 is the footer.
        if (position < infos.size()) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    /**
     * Expects one of the FOOTVIEW_STATE constants. It rebinds every row so that the footer
     * redraws.
     */
    public void setFooterState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return layoutInflater.inflate(R.layout.item_collectionactivity_adapter, parent, false);
            case TYPE_FOOTER:
                return layoutInflater.inflate(R.layout.item_footer, parent, false);
            default:
                return layoutInflater.inflate(R.layout.item_collectionactivity_adapter, parent, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View royaltyView, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return new ViewHolder(royaltyView);
            case TYPE_FOOTER:
                return new FooterViewHolder(royaltyView);
            default:
                return new ViewHolder(royaltyView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            if (position < infos.size()) {  // 这里加载数据项。
                final CollectionEntity.DataEntity info = infos.get(position);
                viewHolder.tvReadNum.setText(info.getHits());
                viewHolder.tvTitle.setText(MatcherStringUtils.getWeiboContent(mContext, true, viewHolder.tvTitle, info.getSubject(), info.getTags()));
                // Opens a detail screen chosen by the entry's source, passing tid as a string
                // extra. Source 0 sends it under "tid" and source 1 under "id". Any other source
                // does nothing on click.
                viewHolder.all_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (info.getSource()) {
                            case 0://原版本的论坛
                                Bundle bundle = new Bundle();
                                bundle.putString("tid", info.getTid() + "");
                                Intent intent = new Intent(mContext, SystemPostActivity.class);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                                break;
                            case 1://拍客
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("id", info.getTid() + "");
                                Intent intent1 = new Intent(mContext, PaiDetailActivity.class);
                                intent1.putExtras(bundle1);
                                mContext.startActivity(intent1);
                                break;
                        }
                    }
                });
                viewHolder.tvUsername.setText(info.getAuthor());
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // Each known state shows exactly one of the four widgets and hides the other three.
            // tvFooterLoadAll is not touched here.
            switch (state) {
                case FOOTVIEW_STATE_LOAD_MORE:
                    footerHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                    footerHolder.proFooter.setVisibility(View.GONE);
                    footerHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerHolder.tvFooterNomore.setVisibility(View.GONE);
                    break;
                case FOOTVIEW_STATE_LOADING:
                    footerHolder.proFooter.setVisibility(View.VISIBLE);
                    footerHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerHolder.tvFooterNomore.setVisibility(View.GONE);
                    footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case FOOTVIEW_STATE_NO_MORE:
                    footerHolder.proFooter.setVisibility(View.GONE);
                    footerHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                    footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case FOOTVIEW_STATE_AGAIN:
                    footerHolder.proFooter.setVisibility(View.GONE);
                    footerHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                    footerHolder.tvFooterNomore.setVisibility(View.GONE);
                    footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
            }
            footerHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 底部Item消耗所有touch事件
                    return true;
                }
            });

            footerHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * 增加每次加载的数据（即每页数据）
     */
    public void addItem(List<CollectionEntity.DataEntity> result, int total) {
        // Inserts the page at index total - 1. For example, total 1 puts it at the front, and with
        // 10 entries total 11 appends after them. total must lie between 1 and size + 1, or addAll
        // throws. An empty page is ignored without a refresh.
        if (result.size() > 0) {
            infos.addAll(total - 1, result);
            notifyDataSetChanged();
        }
    }

    public void deleteItem(int index) {
        // index must be a data position; the list then shifts every later row up by one.
        infos.remove(index);
        notifyDataSetChanged();
    }

    /**
     * position is read now for tid and source, and used again when the reply arrives. The list
     * therefore must not be reordered while the request is pending.
     */
    public void deleteCollection(final int position) {
        if (dialog == null) {
            dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        }
        dialog.setMessage("正在删除");
        dialog.show();
        RetrofitUtils.getInstance().creatBaseApi(CollectService.class).deleteCollectionList(infos.get(position).getTid(), infos.get(position).getSource()).enqueue(new QfCallback<BaseEntity>() {
            @Override
            public void onSuc(BaseEntity data) {
                // Only ret 0 shows the toast and removes the row. The dialog is closed on this
                // path whatever the ret.
                if (data.getRet() == 0) {
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                    deleteItem(position);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity> call, Throwable t, int e) {
                // A failed call closes the dialog and leaves the list unchanged.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity data, int ret) {
                LogUtils.e("删除失败");
            }
        });
    }

    /**
     * Its annotated fields are filled by ButterKnife.bind through the generated binding class,
     * when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_read_num)
        TextView tvReadNum;
        @BindView(R.id.all_container)
        LinearLayout all_container;
        @BindView(R.id.divider)
        View divider;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Declared as an inner class, so each instance holds a reference to its adapter.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;
        @BindView(R.id.tv_footer_load_all)
        TextView tvFooterLoadAll;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * True only when the footer is in the no-more state.
     */
    public boolean isFootViewEmpty() {
        return state == FOOTVIEW_STATE_NO_MORE;
    }
}
