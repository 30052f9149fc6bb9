/*
 * Feeds an AdapterView a list of a user's album entries, each showing a date and a photo grid,
 * followed by one footer row that reports paging state. Callers fill the list with setInfos or
 * addInfos, report progress through setFooterState and setFooterStateMsg, and read getLastId as a
 * paging cursor. getView picks the row kind by position and reuses views through holders stored as
 * tags. A photo tap copies every loaded entry into PhotoSeeAndSaveActivity's shared photoList,
 * then starts that screen at a flattened photo index.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.calbeza.forum.entity.AttachesEntity;
import com.calbeza.forum.entity.pai.UserAlbumEntity;
import com.calbeza.forum.wedgit.AlbumLayout.AlbumLayout;
import com.calbeza.forum.wedgit.AlbumLayout.OnAlbumClickListener;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Passed unchanged as the "uid" extra whenever the photo viewer is opened.
     */
    private int mUid;
    /**
     * Assigned only here, so clearData's null check always passes; setInfos and addInfos copy
     * elements in rather than keeping the caller's list.
     */
    private List<UserAlbumEntity.DataEntity> mInfos = new ArrayList<>();

    /**
     * When non-empty, this text replaces the no-more label in footer state 2; it is set by
     * setFooterStateMsg.
     */
    private String checkMsg;
    private static int TYPE_ITEM = 0;//条目类型
    private static int TYPE_FOOTER = 1;//底部条目类型
    /**
     * Footer mode read by getView: 1 loading, 2 finished, 3 failed, 4 load-more. Any other value
     * leaves the footer children's visibility as it was. It starts at 1, so a fresh adapter shows
     * the spinner.
     */
    private int state = 1;//上拉加载状态
    private DynamicAdapter.OnFooterClickListener onFooterClickListener;

    /**
     * The footer sits at the last position, index mInfos.size(). With three entries, positions 0
     * to 2 are items and 3 is the footer; with no entries, position 0 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position + 1 == getCount()) {//说明是最后一条item
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Matches the two type values 0 and 1, which stay inside the 0..count-1 range AdapterView
     * requires, so recycled views are only handed back for rows of the same kind.
     */
    @Override
    public int getViewTypeCount() {
        return 2;//viewType类型，有两种
    }


    /**
     * The extra row is the footer, so the count is never zero even when no entries are loaded.
     */
    @Override
    public int getCount() {
        return mInfos.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public AlbumAdapter(Context context, int uid) {
        this.mContext = context;
        this.mUid = uid;
    }

    /**
     * Empties the entries without calling notifyDataSetChanged, so the list keeps its old rows
     * until a later setInfos, addInfos or setFooterState redraws it.
     */
    public void clearData() {
        if (mInfos != null) {
            mInfos.clear();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);//获得当前item的类型
        ItemViewHolder holder = null;
        AlbumAdapter.FooterViewHolder holderFooter = null;
        // A recycled view always comes from a row of the same type, so the tag cast in the else
        // branch matches the holder kind created here.
        if (null == convertView) {
            if (type == TYPE_ITEM) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_person_album, parent, false);
                holder = new ItemViewHolder(convertView);
                convertView.setTag(holder);
            } else if (type == TYPE_FOOTER) {
                holderFooter = new AlbumAdapter.FooterViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false);
                holderFooter.tv_footer_nomore = (TextView) convertView.findViewById(R.id.tv_footer_nomore);
                holderFooter.tv_footer_again = (TextView) convertView.findViewById(R.id.tv_footer_again);
                holderFooter.footer_loading = (ProgressBar) convertView.findViewById(R.id.pro_footer);
                holderFooter.tv_footer_loadmore = (TextView) convertView.findViewById(R.id.tv_footer_loadmore);
                holderFooter.ll_permission_msg = (RelativeLayout) convertView.findViewById(R.id.ll_permission_msg);
                holderFooter.tv_msg = (TextView) convertView.findViewById(R.id.tv_msg);
                convertView.setTag(holderFooter);
            }
        } else {
            if (type == TYPE_ITEM) {
                holder = (ItemViewHolder) convertView.getTag();
            } else if (type == TYPE_FOOTER) {
                holderFooter = (AlbumAdapter.FooterViewHolder) convertView.getTag();
            }
        }
        // The load-more text is reset on every bind. Each case then sets the visibility of the
        // footer's children for its state.
        if (type == TYPE_FOOTER) {//最后一个item显示加载状态
            holderFooter.tv_footer_loadmore.setText("加载更多");
            switch (state) {
                case 1://加载中
                    holderFooter.footer_loading.setVisibility(View.VISIBLE);
                    holderFooter.tv_footer_again.setVisibility(View.GONE);
                    holderFooter.tv_footer_nomore.setVisibility(View.GONE);
                    holderFooter.tv_footer_loadmore.setVisibility(View.GONE);
                    holderFooter.ll_permission_msg.setVisibility(View.GONE);
                    break;
                case 2://加载完成
                    holderFooter.footer_loading.setVisibility(View.GONE);
                    holderFooter.tv_footer_again.setVisibility(View.GONE);
                    // A non-empty message from setFooterStateMsg shows the permission block in
                    // place of the no-more label.
                    if (!StringUtils.isEmpty(checkMsg)) {
                        holderFooter.ll_permission_msg.setVisibility(View.VISIBLE);
                        holderFooter.tv_msg.setText(checkMsg);
                        holderFooter.tv_footer_nomore.setVisibility(View.GONE);
                    } else {
                        holderFooter.ll_permission_msg.setVisibility(View.GONE);
                        holderFooter.tv_footer_nomore.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3://加载失败
                    holderFooter.footer_loading.setVisibility(View.GONE);
                    holderFooter.tv_footer_again.setVisibility(View.VISIBLE);
                    holderFooter.tv_footer_nomore.setVisibility(View.GONE);
                    holderFooter.tv_footer_loadmore.setVisibility(View.GONE);
                    holderFooter.ll_permission_msg.setVisibility(View.GONE);
                    break;
                case 4://加载更多
                    holderFooter.footer_loading.setVisibility(View.GONE);
                    holderFooter.tv_footer_again.setVisibility(View.GONE);
                    holderFooter.tv_footer_nomore.setVisibility(View.GONE);
                    holderFooter.tv_footer_loadmore.setVisibility(View.VISIBLE);
                    holderFooter.ll_permission_msg.setVisibility(View.GONE);
                    break;
            }
            // Both the retry label and the load-more label report taps through OnTryAgain; a tap
            // does nothing while no listener is registered.
            holderFooter.tv_footer_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onFooterClickListener != null)
                        onFooterClickListener.OnTryAgain();
                }
            });
            holderFooter.tv_footer_loadmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onFooterClickListener != null)
                        onFooterClickListener.OnTryAgain();
                }
            });
        } else if (type == TYPE_ITEM) {   //每个item项的显示
            // The position maps straight to the entry index, because the footer is the only extra
            // row and it comes last.
            final UserAlbumEntity.DataEntity entity = mInfos.get(position);
            holder.tvDate.setText(entity.getDateline());
            holder.albumLayout.setAttaches(entity.getAttaches());
            holder.albumLayout.setOnAlbumClickListener(new OnAlbumClickListener() {
                @Override
                public void onClick(int p) {
                    // The viewer reads its photos from the static photoList, so every loaded entry
                    // is copied in before launch, replacing whatever an earlier tap left there.
                    Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
                    PhotoSeeAndSaveActivity.photoList.clear();
                    PhotoSeeAndSaveActivity.photoList.addAll(mInfos);
                    intent.putExtra("uid", mUid);
                    intent.putExtra("fromalbum", true);
                    // Flattens the tap into one index across all entries. With entries holding 3
                    // and 2 photos, tapping photo p = 1 in the entry at position 2 gives 3 + 2 + 1
                    // = 6.
                    int photosBefore = 0;
                    for (int i = 0; i < position; i++) {
                        photosBefore += mInfos.get(i).getAttaches().size();
                    }
                    intent.putExtra("position", photosBefore + p);
                    mContext.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    /**
     * Holds the footer's child views, looked up once when the footer row is inflated.
     */
    public static class FooterViewHolder {
        ProgressBar footer_loading;
        TextView tv_footer_again;
        TextView tv_footer_nomore, tv_footer_loadmore;
        RelativeLayout ll_permission_msg;
        TextView tv_msg;
    }

    public void addOnFooterClickListener(DynamicAdapter.OnFooterClickListener listener) {
        onFooterClickListener = listener;
    }

    /**
     * Replaces every entry with the given ones and redraws the list.
     */
    public void setInfos(List<UserAlbumEntity.DataEntity> infos) {
        mInfos.clear();
        mInfos.addAll(infos);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of entries after the current ones and redraws the list.
     */
    public void addInfos(List<UserAlbumEntity.DataEntity> infos) {
        mInfos.addAll(infos);
        notifyDataSetChanged();
    }

    /**
     * Returns the side_id of the last photo in the last entry. If the last entry's photos have
     * side_ids 41 and 42, the result is 42. With no entries, or a last entry without photos, it
     * returns 0; earlier entries are not searched.
     */
    public int getLastId() {
        int size = mInfos.size();
        int lastId = 0;
        if (mInfos.size() <= 0) return lastId;
        List<AttachesEntity> list;
        if (mInfos.get(size - 1).getAttaches().size() > 0) {
            list = mInfos.get(size - 1).getAttaches();
        } else {
            return lastId;
        }
        int listSize = list.size();
        if (listSize > 0) {
            lastId = list.get(listSize - 1).getSide_id();
        }
        return lastId;
    }

    //为FOOTER设置状态，然后更新界面
    public void setFooterState(int state) {
        this.state = state;
        this.notifyDataSetChanged();
    }

    /**
     * Only stores the text, which appears the next time the footer is drawn in state 2; call it
     * before setFooterState(2) to show it at once.
     */
    public void setFooterStateMsg(String msg) {
        this.checkMsg = msg;
    }

    //接口回调
    public interface OnFooterClickListener {
        void OnTryAgain();
    }

    /**
     * Looks up the date label and photo grid once per inflated item row, so rebinding skips
     * findViewById.
     */
    class ItemViewHolder {
        private View contentView;

        private TextView tvDate;//日期
        private AlbumLayout albumLayout; // 相册

        public ItemViewHolder(View contentView) {
            this.contentView = contentView;
            initView();
        }

        private void initView() {
            tvDate = (TextView) contentView.findViewById(R.id.tv_date);
            albumLayout = (AlbumLayout) contentView.findViewById(R.id.albumLayout);
        }
    }
}
