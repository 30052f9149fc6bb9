/*
 * Shows a list of users as rows followed by one footer row in a RecyclerView. Pages of entities
 * are appended through addData; an empty or null page switches the footer to its no-more state.
 * footState decides which footer view is visible, and setFootState redraws only the footer.
 * Tapping a row opens PersonHomeActivity for that user. Tapping the footer in its retry state
 * sends message 1204 to the Handler given at construction.
 */
package com.calbeza.forum.activity.Pai.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.pai.PaiParticipateActivityEntity;
import com.calbeza.forum.util.GuideUtil;
import com.calbeza.forum.wedgit.LayerIconsAvatar;
import com.calbeza.forum.wedgit.UserLevelLayout;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

public class PaiParticipateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int PAI_PARTICIPATE = 20;
    public static final int PAI_LIKE = 21;

    /**
     * Footer states read by bindFootView. Any other value leaves the footer's views as they were.
     */
    public static final int FOOTVIEW_STATE_SHOW_PRO = 5;
    public static final int FOOTVIEW_STATE_GET_MORE = 6;
    public static final int FOOTVIEW_STATE_NO_DATA = 7;
    public static final int FOOTVIEW_STATE_RE_GET_DATA = 8;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private Context mContext;
    private List<PaiParticipateActivityEntity> datas;
    private Handler mHandler;
    /**
     * Starts in the progress state, so the footer shows a spinner before the first page arrives.
     */
    private int footState = FOOTVIEW_STATE_SHOW_PRO;
    private int mType;
    private Random random;
    private ProgressDialog dialog;


    public PaiParticipateAdapter(Context mContext, Handler mHandler,int type) {
        this.mContext = mContext;
        this.mHandler = mHandler;
        this.mType = type;
        random = new Random();
        datas = new ArrayList<>();
        // One progress dialog is built here and reused for every follow request.
        dialog = BaseProgressDialogFactory .getProgressDialog(mContext);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(mContext.getString(R.string.pai_user_following));

    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position. With 3 entities, positions 0–2 are rows and
        // position 3 is the footer; with no entities, position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pai_participate, parent, false));
        }
        return new FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses the binding by holder class rather than by view type; both come from the same
        // position check.
        if (holder instanceof ItemViewHolder) {
            bindNormalView(holder, position);
        } else {
            bindFootView(holder);
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so the count is never below 1.
        return datas.size() + 1;
    }

    public void addData(List<PaiParticipateActivityEntity> json) {
        if (json != null && json.size() > 0) {
            int pos = datas.size();
            // The first page triggers a full refresh. Later pages are inserted as a range: with 10
            // entities and 5 new ones, the insert covers positions 10–14 and the footer moves to
            // 15.
            if (pos == 0) {
                datas.addAll(json);
                notifyDataSetChanged();
            } else {
                datas.addAll(datas.size(), json);
                notifyItemRangeInserted(pos, json.size());
            }
        } else {
            // A null or empty page means there is nothing more to load.
            setFootState(PaiParticipateAdapter.FOOTVIEW_STATE_NO_DATA);
        }
    }

    public void setFootState(int state) {
        footState = state;
        // Only the footer row is redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    public int getFootState() {
        return footState;
    }

    /**
     * footState is kept, so the footer still shows its last state after clearing.
     */
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.name_nearby)
        TextView name;
        @BindView(R.id.sex_nearby)
        UserLevelLayout userLevelLayout;

        @BindView(R.id.sign_message)
        TextView number;
        public View rootView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Kept so the whole row can take the click listener in bindNormalView.
            rootView = itemView;
        }
    }

    private void bindNormalView(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder holder1 = (ItemViewHolder) holder;
        final PaiParticipateActivityEntity entity = datas.get(position);
        holder1.name.setText(entity.getUser_name());
        holder1.customAvatar.loadSelf(entity.getUser_icon(), entity.getUser_badges());
        holder1.userLevelLayout.addUserGroup(entity.getTags());
        // Shows fixed placeholder text when the user has no signature.
        if (TextUtils.isEmpty(entity.getUser_sign_message())) {
            holder1.number.setText("这人很懒，什么都没有留下...");
        } else {
            holder1.number.setText(entity.getUser_sign_message());
        }
        // The listener captures position and entity at bind time. The user id is sent as a string
        // extra, along with the position and a flag.
        holder1.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PersonHomeActivity.class);
                intent.putExtra("uid", "" + entity.getUser_id());
                intent.putExtra("active_position", position);
                intent.putExtra("enter_from_zan_active", true);
                mContext.startActivity(intent);
            }
        });
    }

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

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    private void bindFootView(RecyclerView.ViewHolder holder) {
        FooterViewHolder holder2 = (FooterViewHolder) holder;
        // Each state makes exactly one of the four footer views visible; llFooter itself is not
        // changed.
        switch (footState) {
            case PaiParticipateAdapter.FOOTVIEW_STATE_SHOW_PRO:
                holder2.proFooter.setVisibility(View.VISIBLE);
                holder2.tvFooterLoadMore.setVisibility(View.GONE);
                holder2.tvFooterNomore.setVisibility(View.GONE);
                holder2.tvFooterAgain.setVisibility(View.GONE);
                break;
            case PaiParticipateAdapter.FOOTVIEW_STATE_GET_MORE:
                holder2.proFooter.setVisibility(View.GONE);
                holder2.tvFooterLoadMore.setVisibility(View.VISIBLE);
                holder2.tvFooterNomore.setVisibility(View.GONE);
                holder2.tvFooterAgain.setVisibility(View.GONE);
                break;
            case PaiParticipateAdapter.FOOTVIEW_STATE_NO_DATA:
                holder2.proFooter.setVisibility(View.GONE);
                holder2.tvFooterLoadMore.setVisibility(View.GONE);
                holder2.tvFooterNomore.setVisibility(View.VISIBLE);
                holder2.tvFooterAgain.setVisibility(View.GONE);
                break;
            case PaiParticipateAdapter.FOOTVIEW_STATE_RE_GET_DATA:
                holder2.proFooter.setVisibility(View.GONE);
                holder2.tvFooterLoadMore.setVisibility(View.GONE);
                holder2.tvFooterNomore.setVisibility(View.GONE);
                holder2.tvFooterAgain.setVisibility(View.VISIBLE);
                // The retry listener is attached only in this state and stays on the view while
                // other states hide it.
                holder2.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mHandler.sendEmptyMessage(1204);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 关注请求.
     *
     * @param position 位置.
     * @param entity   要关注的用户.
     */
    private void followUser(final int position, final PaiParticipateActivityEntity entity) {
        // The dialog is shown before the request is queued and dismissed in onAfter.
        dialog.show();
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).followUser("" + entity.getUser_id(), 1).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                dialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only a ret of 0 marks the user as followed and redraws the row; failures and
                // other ret values leave the row unchanged.
                if (data.getRet() == 0) {
                    entity.setIs_followed(1);
                    notifyItemChanged(position);
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
                    GuideUtil.INSTANCE.showNotificationDialog(mContext, 2);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int index) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int index) {
            }
        });
    }

    /**
     * 刷新关注状态
     */
    public void handleFollowUserOperation(int position, int type) {
        // position must index into datas. The footer position equals datas.size() and would throw
        // IndexOutOfBoundsException.
        datas.get(position).setIs_followed(type);
        notifyItemChanged(position);
    }

}
