/*
 * Shows saved search keywords in a RecyclerView, followed by a footer that either says there is no
 * history or offers to clear it. The list given to the constructor is kept by reference, so
 * changes here and in the caller's list affect each other. The delete methods remove matching
 * keyword rows from the database through DbUtil and then update the list, while addKeyWord changes
 * only the list. Tapping a keyword forwards its entity to OnHistoryClickListener, and tapping its
 * delete icon removes it.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.greendao.SearchHistoryItemEntityDao;
import com.calbeza.forum.R;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.SearchHistoryItemEntity;

import java.util.List;

/**
 * 搜索历史适配器
 **/
public class SearchHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Stored by reference from the constructor; it must be non-null because getItemCount reads its
     * size.
     */
    private List<SearchHistoryItemEntity> datas;
    private Context mContext;
    private OnHistoryClickListener mOnHistoryClickListener;
    /**
     * View type ids told apart in onCreateViewHolder; the two values only need to differ.
     */
    private static final int TYPE_NORMAL = 110;
    private static final int TYPE_FOOT = 120;

    @Override
    public int getItemViewType(int position) {
        // Example: 3 keywords give a count of 4, so positions 0 to 2 are keyword rows and position
        // 3 is the footer.
        if (position < getItemCount() - 1) {
            return TYPE_NORMAL;
        }
        return TYPE_FOOT;
    }


    public SearchHistoryAdapter(Context context, List<SearchHistoryItemEntity> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL:
                // Inflating with a null parent means the layout root's layout_ attributes are not
                // applied.
                return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_history, null));
            case TYPE_FOOT:
                return new FootHolder(LayoutInflater.from(mContext).inflate(R.layout.search_history_foot, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).tx_keyword.setText(datas.get(position).getKeyword());
            ((MyViewHolder) holder).btn_del.setOnClickListener(new MyOnClickListener(datas.get(position)));
            ((MyViewHolder) holder).container.setOnClickListener(new MyHistoryOnClickListener(datas.get(position)));
        } else if (holder instanceof FootHolder) {
            // A count of 1 or less means datas is empty, so the footer shows the no-history text
            // and gets no clear action.
            if (getItemCount() <= 1) {
                ((FootHolder) holder).tx_foot.setText("暂时没有搜索历史");
            } else {
                ((FootHolder) holder).tx_foot.setText("清除搜索记录");
                ((FootHolder) holder).tx_foot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delAllKeyWord();
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        // Always at least 1, because the footer row is counted even when there are no keywords.
        return datas.size() + 1;
    }


    /**
     * 添加关键词
     */
    public void addKeyWord(SearchHistoryItemEntity entity) {
        // Scans every entry for an equal keyword; a duplicate leaves the list unchanged and
        // nothing is notified.
        boolean fag = false;
        for (SearchHistoryItemEntity n : datas) {
            if (n.getKeyword().equals(entity.getKeyword())) {
                fag = true;
            }
        }
        if (!fag) {
            // Inserted at index 0 so the newest keyword is listed first.
            datas.add(0, entity);
            notifyItemInserted(0);
            // A count of 2 means the list was empty before this insert, so a full refresh rebinds
            // the footer from the no-history text to the clear text with its click listener.
            if (getItemCount() == 2) {
                notifyDataSetChanged();
            }
        }


    }

    /**
     * 删除关键词
     */
    public void delKeyWord(SearchHistoryItemEntity entity) {
        // Deletes every database row whose keyword equals this entity's keyword before the row is
        // removed from the list.
        DbUtil.getSearchHistoryItemEntityHelper().queryBuilder()
                .where(SearchHistoryItemEntityDao.Properties.Keyword.eq("" + entity.getKeyword()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // The index is read before removal because notifyItemRemoved needs the row's old position.
        int index = datas.indexOf(entity);
        datas.remove(entity);
        notifyItemRemoved(index);


    }

    public void delKeyWord(int position) {

        DbUtil.getSearchHistoryItemEntityHelper().queryBuilder()
                .where(SearchHistoryItemEntityDao.Properties.Keyword.eq("" + datas.get(position).getKeyword()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // Removes by element, so the first element equal to the one at position is the one taken
        // out.
        datas.remove(datas.get(position));
        notifyItemRemoved(position);
        // A count of 1 means the last keyword just went away, so a full refresh switches the
        // footer to the no-history text.
        if (getItemCount() == 1) {
            notifyDataSetChanged();
        }

    }

    /**
     * Clears the shown list, then deletes every search history row in the database, whether or not
     * it was shown.
     */
    public void delAllKeyWord() {
        datas.clear();
        notifyDataSetChanged();
        DbUtil.getSearchHistoryItemEntityHelper().deleteAll();
    }

    /**
     * Must be set before any keyword tap, since MyHistoryOnClickListener calls it without a null
     * check.
     */
    public void setOnHistoryClickListener(OnHistoryClickListener mOnHistoryClickListener) {
        this.mOnHistoryClickListener = mOnHistoryClickListener;
    }

    /**
     * 删除关键词监听事件
     */
    class MyOnClickListener implements View.OnClickListener {
        SearchHistoryItemEntity entity;

        public MyOnClickListener(SearchHistoryItemEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // Deletes by the entity captured at bind time, so the row removed is the one tapped
            // even if positions have since shifted.
            delKeyWord(entity);
        }
    }

    /**
     * Forwards a tap on a keyword row's container to OnHistoryClickListener with the entity
     * captured at bind time.
     */
    class MyHistoryOnClickListener implements View.OnClickListener {
        SearchHistoryItemEntity entity;

        public MyHistoryOnClickListener(SearchHistoryItemEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            mOnHistoryClickListener.OnClick(entity);
        }
    }

    /**
     * 关键词点击事件
     */
    public interface OnHistoryClickListener {

        void OnClick(SearchHistoryItemEntity entity);
    }

    /**
     * The three fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_history_tx)
        TextView tx_keyword;
        @BindView(R.id.search_history_img_del)
        ImageView btn_del;
        @BindView(R.id.container)
        RelativeLayout container;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }

    /**
     * 清除所有搜索历史item
     */
    class FootHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_history_tx_foot)
        TextView tx_foot;

        public FootHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
