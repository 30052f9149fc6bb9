/*
 * Lists the subforums of one forum for choosing where to publish, followed by one load-more footer
 * row. Tapping a subforum passes its fid, name, is_sort value and theme type to the
 * SelectPublishForum listener. The footer is shown only while mShowExtra is 1; its button sends a
 * message with what 2 to the Handler and then hands the button to the LoadMoreForum listener. Both
 * listeners are optional and are set after construction.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calbeza.forum.R;
import com.calbeza.forum.entity.forum.ResultAllForumEntity;
import com.calbeza.forum.entity.forum.ThemeTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class Publish_ChildForumSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforumList;
    private Context mContext;
    private static final int ITEM_LOAD_MORE = 1;
    private static final int ITEM_NORMAL = 0;
    /**
     * Footer switch: 1 shows the footer and 0 hides it. It starts at 0, so the footer stays hidden
     * until setShowextra(1).
     */
    private int mShowExtra = 0;
    private LayoutInflater inflater;
    private Handler mHandler;
    LoadMoreForum mLoadMoreForum;
    SelectPublishForum mSelectPublishForum;

    public Publish_ChildForumSelectAdapter(Context context, Handler mHandler) {
        this.mContext = context;
        this.mHandler = mHandler;
        subforumList = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // getItemViewType only produces ITEM_NORMAL and ITEM_LOAD_MORE, so the shown code never
        // reaches the null return.
        switch (viewType) {
            case ITEM_NORMAL:
                View view = inflater.inflate(R.layout.item_child_forum, viewGroup, false);
                return new ChildForumViewHolder(view);
            case ITEM_LOAD_MORE:
                View viewMore = inflater.inflate(R.layout.item_load_more_forum, viewGroup, false);
                return new LoadMoreForumViewHolder(viewMore);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, which can leave a row partly bound
        // but keeps the list running.
        try {
            if (holder instanceof ChildForumViewHolder) {
                final ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity subForumInfo
                        = subforumList.get(position);
                // The logo gets corners rounded to 7 px; the default forum icon shows while it
                // loads and if loading fails.
                Glide.with(mContext).load("" + subForumInfo.getLogo()).placeholder(mContext.getDrawable(R.mipmap.icon_forum_default))
                        .error(mContext.getDrawable(R.mipmap.icon_forum_default))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(7)))
                        .into(((ChildForumViewHolder) holder).img_forum);
                ((ChildForumViewHolder) holder).child_forum_title.setText("" + subForumInfo.getName());
                ((ChildForumViewHolder) holder).tv_forum_num.setText("" + subForumInfo.getFavors());
                ((ChildForumViewHolder) holder).mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Values are read from the entity captured at bind time, not looked up by
                        // position at click time.
                        String fid = subForumInfo.getFid();
                        String tag = subForumInfo.getName();
                        int isSort = subForumInfo.getIs_sort();
                        ThemeTypeEntity themeList = subForumInfo.getType();
                        // Without a registered listener the tap has no effect.
                        if (mSelectPublishForum != null) {
                            mSelectPublishForum.onSelect(fid, tag, isSort, themeList);
                        }
                    }
                });
            } else if (holder instanceof LoadMoreForumViewHolder) {
                final LoadMoreForumViewHolder loadMoreForumViewHolder = (LoadMoreForumViewHolder) holder;
                // Visibility is set in both known states because footer holders are recycled; any
                // other value leaves whatever visibility the holder last had.
                if (mShowExtra == 1) {
                    loadMoreForumViewHolder.mView.setVisibility(View.VISIBLE);
                    loadMoreForumViewHolder.btn_load_more_forum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The Handler is messaged first, and then the listener receives the
                            // button.
                            Message message = new Message();
                            message.what = 2;
                            mHandler.sendMessage(message);
                            if (mLoadMoreForum != null) {
                                mLoadMoreForum.setLoadButton(loadMoreForumViewHolder.btn_load_more_forum);
                            }
                        }
                    });
                } else if (mShowExtra == 0) {
                    loadMoreForumViewHolder.mView.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A full refresh makes the footer rebind with the new visibility.
     */
    public void setShowextra(int extra) {
        mShowExtra = extra;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The footer is always counted, so an empty list still yields one row.
        return subforumList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 5 subforums the count is 6, and position 5 is
        // ITEM_LOAD_MORE.
        if (position + 1 == getItemCount()) {
            return ITEM_LOAD_MORE;
        } else {
            return ITEM_NORMAL;
        }
    }

    /**
     * Appends; clearData must run first to replace the contents.
     */
    public void addAllData(List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> data) {
        subforumList.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        subforumList.clear();
        notifyDataSetChanged();
    }

    /**
     * index must point at a subforum, not the footer, or List.remove throws.
     */
    public void removeItem(int index) {
        subforumList.remove(index);
        notifyItemRemoved(index);
    }

    public void addItem(ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity item, int index) {
        subforumList.add(index, item);
        notifyItemInserted(index);
    }

    /**
     * indexOf finds the first equal entry, so a duplicate item is reported at the earlier index.
     */
    public void addItem(ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity item) {
        subforumList.add(item);
        notifyItemInserted(subforumList.indexOf(item));
    }

    /**
     * Optional; the registered listener receives the load-more button after each footer tap.
     */
    public void setLoadMoreButtonStatus(LoadMoreForum loadMoreForum) {
        mLoadMoreForum = loadMoreForum;
    }

    /**
     * The listener receives the chosen subforum's fid, its name as tag, its is_sort value and its
     * theme type.
     */
    public void setSelectPublishForum(SelectPublishForum selectPublishForum) {
        mSelectPublishForum = selectPublishForum;
    }

    public interface LoadMoreForum {
        void setLoadButton(Button loadButton);
    }

    public interface SelectPublishForum {
        void onSelect(String fid, String tag, int isSort, ThemeTypeEntity themeList);
    }

    public class ChildForumViewHolder extends RecyclerView.ViewHolder {

        View mView;
        ImageView img_forum;
        TextView child_forum_title, tv_forum_num;
        ImageButton img_btn_follow;

        public ChildForumViewHolder(@NonNull final View itemView) {
            super(itemView);
            this.mView = itemView;
            img_forum = (ImageView) itemView.findViewById(R.id.img_forum);
            child_forum_title = (TextView) itemView.findViewById(R.id.child_forum_title);
            tv_forum_num = (TextView) itemView.findViewById(R.id.tv_forum_num);
            img_btn_follow = (ImageButton) itemView.findViewById(R.id.img_btn_follow);
            // The follow button from the row layout is hidden in every row of this selector.
            img_btn_follow.setVisibility(View.GONE);

        }
    }

    public class LoadMoreForumViewHolder extends RecyclerView.ViewHolder {
        Button btn_load_more_forum;
        View mView;

        public LoadMoreForumViewHolder(final View view) {
            super(view);
            this.mView = view;
            btn_load_more_forum = (Button) view.findViewById(R.id.btn_load_more_forum);
        }
    }
}
