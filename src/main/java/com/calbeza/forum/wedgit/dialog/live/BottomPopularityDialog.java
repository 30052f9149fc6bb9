/*
 * A Material bottom sheet whose whole view is built in code: a title, a fixed-height ranking list
 * and a send-gift button in a vertical layout. The ranking lives in mRank, which the inline
 * adapter reads. reflesh asks the server for the first page of the hot list for this id and type,
 * replaces mRank and refreshes the adapter. The constructor fetches nothing, so the owner must
 * call reflesh to fill the list. The button has no action of its own, and the owner reaches it
 * through getBtn.
 */
package com.calbeza.forum.wedgit.dialog.live;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.gift.GiftHotListEntity;
import com.calbeza.forum.entity.gift.HotListEntity;
import com.calbeza.forum.util.QfImageHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The popularity ranking of a live room as a bottom sheet: the users who sent the most gifts
 * (rows of layout item_bottom_popularity: rank, avatar, name, popularity), fetched again by
 * reflesh, and for viewers (type 1) a button to send a gift, whose action the room sets (getBtn).
 */
public class BottomPopularityDialog extends BottomSheetDialog {
    /**
     * Sent with the request. A value of 1 also shows the button; any other value hides it.
     */
    private final int mType;
    private final int mId;
    /**
     * Owned by the dialog and filled only in the reflesh callback. The adapter reads it directly,
     * so every change must be followed by a notify.
     */
    private final List<GiftHotListEntity> mRank = new ArrayList<>();
    private final RecyclerView.Adapter<RankHolder> mAdapter;
    private final Button mBtn;
    private final TextView mTitle;

    public BottomPopularityDialog(Context context, int type, int id) {
        // Passes no avatar or user name, so the title is the plain ranking label.
        this(context, type, id, null, null);
    }

    public BottomPopularityDialog(Context context, int type, int id, String avatar, String username) {
        super(context);
        mType = type;
        mId = id;
        // The sizes below are in dp converted by density, so 48 dp at density 2.5 is 120 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mTitle = new TextView(context);
        // An empty or null name gives the plain title, while a name gives that user's ranking
        // title.
        mTitle.setText(TextUtils.isEmpty(username) ? "人气榜" : username + "的人气榜");
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setGravity(Gravity.CENTER);
        root.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new RecyclerView.Adapter<RankHolder>() {
            @NonNull
            @Override
            public RankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RankHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_popularity, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RankHolder holder, int position) {
                GiftHotListEntity entity = mRank.get(position);
                holder.rank.setText(entity.getRank());
                holder.name.setText(entity.getSender_name());
                holder.price.setText(entity.getHot());
                // The VIP badge shows only when is_vip equals 1; any other value hides it.
                holder.vip.setVisibility(entity.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
                QfImageHelper.INSTANCE.loadAvatar(holder.avatar, entity.getAvatar());
            }

            @Override
            public int getItemCount() {
                return mRank.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
        // The list has a fixed 320 dp height, so longer rankings scroll inside it and the sheet
        // keeps its height.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (320 * density)));
        mBtn = new Button(context);
        mBtn.setText("送礼物");
        mBtn.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        root.addView(mBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        setContentView(root);
    }

    public Button getBtn() {
        return mBtn;
    }

    /**
     * Fetches the ranking again and shows it.
     */
    public void reflesh() {
        // Requests page 1 only, using the id and type fixed at construction.
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).hotList(mId, mType, 1)
                .enqueue(new QfCallback<BaseEntity<HotListEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<HotListEntity.DataEntity> data) {
                        // The list is cleared before adding, so a reply without a rank list leaves
                        // it empty rather than showing old rows.
                        mRank.clear();
                        if (data.getData() != null && data.getData().getRank() != null) {
                            mRank.addAll(data.getData().getRank());
                        }
                        mAdapter.notifyDataSetChanged();
                        // The title changes to the hot-king name only when the reply has one.
                        // Otherwise it keeps what it showed before, including a hot-king from an
                        // earlier refresh.
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getHot_king())) {
                            mTitle.setText("人气王：" + data.getData().getHot_king());
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<HotListEntity.DataEntity>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<HotListEntity.DataEntity> data, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    static class RankHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final ImageView vip;
        final TextView name;
        final TextView rank;
        final TextView price;

        RankHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_dialog_live_bottom_popularity);
            vip = itemView.findViewById(R.id.iv_vip_dialog_live_bottom_popularity);
            name = itemView.findViewById(R.id.name_dialog_live_bottom_popularity);
            rank = itemView.findViewById(R.id.numtv_dialog_live_bottom_popularity);
            price = itemView.findViewById(R.id.price_dialog_live_bottom_popularity);
        }
    }
}
