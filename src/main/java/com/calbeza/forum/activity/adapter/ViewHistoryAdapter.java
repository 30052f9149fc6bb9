/*
 * Lists viewed posts from the history table and lets the user open one, delete one or delete all.
 * Each row shows the formatted content, reply count, like count (hidden when -1), time and user
 * name. Tapping a row opens PaiDetailActivity for type 0 or SystemPostActivity for type 1 and
 * passes the side id as a string. Both clean and removeItem change the shown list and the database
 * rows together, so the screen and the table stay in step.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.greendao.ViewHistoryItemEntityDao;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.SystemPostActivity;
import com.calbeza.forum.activity.Pai.PaiDetailActivity;
import com.calbeza.forum.util.MatcherStringUtils;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.ViewHistoryItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ViewHistoryAdapter extends RecyclerView.Adapter {
    List<ViewHistoryItemEntity> datas = new ArrayList<>();
    Context mContext;

    public ViewHistoryAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so every row uses the same layout.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_view_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder holder1 = (ItemViewHolder) holder;
        final ViewHistoryItemEntity entity = datas.get(position);

        holder1.content.setText(MatcherStringUtils.getWeiboContent(mContext, holder1.content, entity.getContent()));
        holder1.numComment.setText("" + entity.getNum_replay());
        // A like count of -1 hides the view; visibility is set in both branches because holders
        // are recycled.
        if (entity.getNum_like() != -1) {
            holder1.numLike.setVisibility(View.VISIBLE);
            holder1.numLike.setText("" + entity.getNum_like());
        } else {
            holder1.numLike.setVisibility(View.GONE);
        }
        holder1.time.setText(entity.getTime());
        holder1.userName.setText(entity.getUser_name());

        holder1.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types other than 0 and 1 do nothing on tap.
                switch (entity.getType()) {
                    // 来自于 派
                    case 0:
                        Intent intent = new Intent(mContext, PaiDetailActivity.class);
                        // The two targets read the side id under different extra keys, "id" here
                        // and "tid" below.
                        intent.putExtra("id", "" + entity.getSide_id());
                        mContext.startActivity(intent);
                        break;
                    // 来自于 系统对应表
                    case 1:
                        Intent intent2 = new Intent(mContext, SystemPostActivity.class);
                        intent2.putExtra("tid", "" + entity.getSide_id());
                        mContext.startActivity(intent2);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void addData(List<ViewHistoryItemEntity> list) {
        // Keeps the caller's list object, not a copy, so clean and removeItem later change that
        // same list.
        datas = list;
        notifyDataSetChanged();
    }

    public void clean() {
        datas.clear();
        // Deletes every history row in the table, not just the ones shown.
        DbUtil.getViewHistoryItemEntityHelper().deleteAll();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // The side id must be read from the list before the item is removed below; every stored
        // row with that side id is deleted, whatever its type.
        DbUtil
                .getViewHistoryItemEntityHelper()
                .queryBuilder()
                .where(ViewHistoryItemEntityDao.Properties.Side_id.eq(datas.get(position).getSide_id()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        datas.remove(position);
        notifyItemRemoved(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.num_like)
        TextView numLike;
        @BindView(R.id.num_comment)
        TextView numComment;
        @BindView(R.id.container)
            LinearLayout container;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and throws if the layout lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
