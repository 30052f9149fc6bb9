/*
 * Displays the user's own feed posts in a RecyclerView list, followed by one extra footer row that
 * reports the paging state. Posts live in an in-memory list that addAllData, addItem, removeItem
 * and clearData change, and each of these then calls a notify method so the view binds again. The
 * constructor registers the adapter on the application bus so that onEvent can drop a deleted post
 * by its id, and unRegBus is the matching call that removes it. The state field, set through
 * setFooterState, decides how the footer looks, and a tap on the footer's retry text sends message
 * 1 to the Handler the caller supplied. Item rows are grouped by day: the first row shows a
 * "today" label and opens the publish album, and a later row blanks its date when it falls on the
 * same day as the row above.
 */
package com.calbeza.forum.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.entity.my.NewMyPublishOrReplyEntity;
import com.calbeza.forum.event.PaiDeleteEvent;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.AutoSquaredUpFour;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.time.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPaiPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
  private Activity mActivity;
    private LayoutInflater inflater;
    private Handler mHandler;
    private List<NewMyPublishOrReplyEntity.FeedEntity> myPublishPaiEntityList;
    /**
     * View-type codes returned by getItemViewType. They are separate from the footer-state codes
     * below, even though TYPE_FOOTER and Loading_Progress share the value 1.
     */
    private static final int TYPE_FOOTER = 1;  //上拉加载更多
    private static final int TYPE_ITEM = 0;  //正常的item
    /**
     * Footer-state codes accepted by setFooterState and matched by the footer switch in
     * onBindViewHolder.
     */
    public static final int Loading_Progress =1;  //正在加载中
    public static final int NOMORE = 2;  //在手机上滑一段距离，出现无更多内容
    public static final int REQUEST_FAILED = 3;  //加载更多失败
    public static final int LOAD_MORE = 4; //点击加载

    /**
     * -1 matches no case in the footer switch, so the footer stays hidden until setFooterState is
     * called with a value from 1 to 4.
     */
    private int state = -1;

    /**
     * The item list starts empty, so right after construction getItemCount is 1 and only the
     * footer row exists.
     */
    public MyPaiPublishAdapter(Context context, Activity activity, Handler handler) {
        mContext = context;
      mActivity = activity;
        mHandler = handler;
        MyApplication.getBus().register(this);
        myPublishPaiEntityList = new ArrayList<NewMyPublishOrReplyEntity.FeedEntity>();
        inflater = LayoutInflater.from(context);
    }

    public void unRegBus() {
        MyApplication.getBus().unregister(this);
    }

    /**
     * The event id is joined with "" to make a String so it can be compared with each post's data
     * id. For example, an id of 42 becomes "42".
     */
    public void onEvent(PaiDeleteEvent event) {
        String id = event.getId() + "";
        Log.d("devtest",id);
        for (int i = 0; i < myPublishPaiEntityList.size(); i++) {
            // Only the first matching post is removed. The break stops the loop right after
            // remove, so no index is visited after the list shifts.
            if (id.equals(myPublishPaiEntityList.get(i).getData().getId())) {
                myPublishPaiEntityList.remove(i);
                notifyDataSetChanged();
                break;
            }
        }

    }

    /**
     * Any int is accepted, and values outside 1 to 4 hide the footer. The call binds every row
     * again, not just the footer.
     */
    public void setFooterState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View v = inflater.inflate(R.layout.item_my_pai_publish_detail, parent, false);
            return new PaiPublishViewHoler(v);
        } else if (viewType == TYPE_FOOTER) {
            // The footer is inflated without a parent, so its width and height are set explicitly
            // here rather than taken from the RecyclerView.
            View v = inflater.inflate(R.layout.item_footer, null, false);
            v.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(v);
        }
        // getItemViewType returns only TYPE_ITEM or TYPE_FOOTER, so this null is reached only for
        // some other viewType.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        // Any holder that is not a post row is treated as the footer in the else branch.
        if (holder instanceof PaiPublishViewHoler){
            PaiPublishViewHoler holer = (PaiPublishViewHoler)holder;
            final NewMyPublishOrReplyEntity.FeedEntity myPublishPaiEntity = myPublishPaiEntityList.get(pos);
            holer.day.getPaint().setFakeBoldText(true);
            // The dateline string is scaled by 1000 in two ways. This line appends "000" before
            // parsing, and the next line multiplies by 1000 after parsing. For example,
            // "1600000000" becomes 1600000000000 either way.
            holer.day.setText(DateUtils.getDay(Long.valueOf(myPublishPaiEntity.getData().getDateline()+ "000")) + "");
            holer.month.setText(DateUtils.getChineseMonth(Long.valueOf(myPublishPaiEntity.getData().getDateline()) * 1000) + "");
            // A post with at least one image shows the image grid. Otherwise the text-only panel
            // is shown, with its own content text and its own click target.
            if (myPublishPaiEntity.getData().getImages().size() > 0) {
                holer.ll_right.setVisibility(View.VISIBLE);
                holer.ll_right_only_text.setVisibility(View.GONE);
                holer.square.setDatas(myPublishPaiEntity.getData().getImages());
            } else {
                holer.ll_right.setVisibility(View.GONE);
                holer.ll_right_only_text.setVisibility(View.VISIBLE);
                holer.tv_content.setText(MatcherStringUtils.getWeiboContentAT(mContext, holer.tv_content, myPublishPaiEntity.getData().getContent(), myPublishPaiEntity.getData().getContent(), false, myPublishPaiEntity.getData().getTags(), 0, 0, false));
                // Clearing the touch listener leaves the text's taps to the click listeners set on
                // the surrounding views.
                holer.tv_content.setOnTouchListener(null);

                holer.ll_right_only_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.jumpIntent(mContext, myPublishPaiEntity.getData().getDirect(), false);
                    }
                });
            }
            holer.content.setText(MatcherStringUtils.getWeiboContentAT(mContext, holer.content, myPublishPaiEntity.getData().getContent(), myPublishPaiEntity.getData().getContent(), false, myPublishPaiEntity.getData().getTags(), 0, 0, false));
            holer.content.setOnTouchListener(null);
            // Every row after the first shows its day and month, hides the today label, and
            // chooses between the video icon and the photo-count text.
            if (pos != 0) {
                // A post counts as a video only when the video object exists, its URL is non-empty
                // and its width is greater than 0.
                if (myPublishPaiEntity.getData().getVideo() != null && !StringUtils.isEmpty(myPublishPaiEntity.getData().getVideo().getUrl()) && myPublishPaiEntity.getData().getVideo().getWidth() > 0) {
                    holer.imv_video.setVisibility(View.VISIBLE);
                    holer.photoNum.setVisibility(View.GONE);
                } else {
                    holer.imv_video.setVisibility(View.GONE);
                    holer.photoNum.setVisibility(View.VISIBLE);
                }
                holer.day.setVisibility(View.VISIBLE);
                holer.month.setVisibility(View.VISIBLE);
                holer.tv_today.setVisibility(View.GONE);
                holer.photoNum.setText(myPublishPaiEntity.getData().getImgstr());
                holer.ll_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.jumpIntent(mContext, myPublishPaiEntity.getData().getDirect(), false);
                    }
                });
                holer.square.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.jumpIntent(mContext, myPublishPaiEntity.getData().getDirect(), false);
                    }
                });



            }
            // Row 0 overrides the date views set above. Tapping its grid opens the publish album
            // through the Activity, not the post's direct target.
            if (pos == 0) { //列表第一条数据显示tv_today，点击进入发布
                holer.day.setVisibility(View.GONE);
                holer.month.setVisibility(View.GONE);
                holer.tv_today.setVisibility(View.VISIBLE);
                holer.photoNum.setVisibility(View.GONE);
                holer.divier.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dp2px(mContext, 5)));
                holer.square.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.goPublishPaiAlbum(mActivity);

                    }
                });
            } else if (DateUtils.isTheSameDay(Long.valueOf(myPublishPaiEntity.getData().getDateline())* 1000, (Long.valueOf( myPublishPaiEntityList.get(pos - 1).getData().getDateline())) * 1000)) {
                holer.divier.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dp2px(mContext, 5)));
                holer.day.setText("");
                holer.month.setText("");

            } else {
                // The first post of a new day gets a 30 dp divider that separates it from the
                // previous day's group.
                holer.divier.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dp2px(mContext, 30)));

            }
        }else {
            FooterViewHolder fholder = (FooterViewHolder) holder;
            // The footer is made visible first, and only the default case, state -1 or any value
            // outside 1 to 4, hides it again.
            fholder.mView.setVisibility(View.VISIBLE);
            switch (state) {
                case Loading_Progress:  //加载中
                    fholder.pro_footer.setVisibility(View.VISIBLE);
                    fholder.tv_footer_again.setVisibility(View.GONE);
                    fholder.tv_footer_nomore.setVisibility(View.GONE);
                    fholder.tv_footer_loadmore.setVisibility(View.GONE);
                    break;
                case NOMORE: //到达底部
                    fholder.pro_footer.setVisibility(View.GONE);
                    fholder.tv_footer_again.setVisibility(View.GONE);
                    fholder.tv_footer_nomore.setVisibility(View.VISIBLE);
                    fholder.tv_footer_loadmore.setVisibility(View.GONE);
                    break;
                case REQUEST_FAILED: //请求失败
                    fholder.pro_footer.setVisibility(View.GONE);
                    fholder.tv_footer_again.setVisibility(View.VISIBLE);
                    fholder.tv_footer_nomore.setVisibility(View.GONE);
                    fholder.tv_footer_loadmore.setVisibility(View.GONE);
                    break;
                case LOAD_MORE:  //点击加载
                    fholder.pro_footer.setVisibility(View.GONE);
                    fholder.tv_footer_again.setVisibility(View.GONE);
                    fholder.tv_footer_nomore.setVisibility(View.GONE);
                    fholder.tv_footer_loadmore.setVisibility(View.VISIBLE);
                    break;
                default:
                    fholder.mView.setVisibility(View.GONE);
                    break;
            }
            fholder.tv_footer_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry tap only sends what = 1 to the caller's Handler, and the reload
                    // itself happens there.
                    mHandler.sendEmptyMessage(1);
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. For example, with 3 posts getItemCount is 4, so
        // position 3 is the footer and positions 0 to 2 are posts.
        if (position+1 == getItemCount()) return TYPE_FOOTER;  //最后一条为footer
        else return TYPE_ITEM;
    }


    @Override
    public int getItemCount() {
        // The + 1 adds the footer row, so the count is at least 1 even when there are no posts.
        return myPublishPaiEntityList.size() + 1;
    }


    public void addAllData(List<NewMyPublishOrReplyEntity.FeedEntity> list) {
        // New posts are appended after the existing ones, and every row is bound again, including
        // the day grouping.
        myPublishPaiEntityList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Holds the views of one post row, looked up once when the row is created.
     */
    public class PaiPublishViewHoler extends RecyclerView.ViewHolder {
        View mView;
        View divier;

        TextView day;
        TextView month;
        RelativeLayout ll_right;
        TextView content;
        AutoSquaredUpFour square;
        TextView photoNum;
        TextView tv_today;
        RelativeLayout ll_right_only_text;
        TextView tv_content;
        ImageView imv_video;


        public PaiPublishViewHoler(View itemView) {
            super(itemView);
            mView = itemView;
            divier = itemView.findViewById(R.id.divier);
            day = itemView.findViewById(R.id.day);
            month = itemView.findViewById(R.id.month);
            ll_right = itemView.findViewById(R.id.ll_right);
            square = itemView.findViewById(R.id.squareupfour);
            content = itemView.findViewById(R.id.content);
            photoNum = itemView.findViewById(R.id.photo_num);
            tv_today = itemView.findViewById(R.id.tv_today);
            ll_right_only_text = itemView.findViewById(R.id.ll_right_only_text);
            tv_content = itemView.findViewById(R.id.tv_content);
            imv_video = itemView.findViewById(R.id.imv_video);
        }
    }

    /**
     * Holds the footer's progress bar and its three status texts, exactly one of which is shown
     * per footer state.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView tv_footer_loadmore;  //点击加载

        ProgressBar pro_footer;
        TextView tv_footer_nomore;
        TextView tv_footer_again;

        View mView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            pro_footer = (ProgressBar) itemView.findViewById(R.id.pro_footer);
            tv_footer_loadmore = (TextView) itemView.findViewById(R.id.tv_footer_loadmore);
            tv_footer_nomore = (TextView) itemView.findViewById(R.id.tv_footer_nomore);
            tv_footer_again = (TextView) itemView.findViewById(R.id.tv_footer_again);
        }
    }


    /**
     * 方法 : 删除条目
     *
     * @param pos 删除条目的下标
     */
    public void removeItem(int pos) {
        // Posts come before the footer, so a list index is also the adapter position. An index
        // outside the list makes ArrayList throw IndexOutOfBoundsException.
        myPublishPaiEntityList.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * 方法 : 增加条目
     *
     * @param cacheRecord 条目数据
     * @param pos         增加位置
     */
    public void addItem(NewMyPublishOrReplyEntity.FeedEntity cacheRecord, int pos) {
        // pos may range from 0 up to the current list size, where the size value appends just
        // before the footer.
        myPublishPaiEntityList.add(pos, cacheRecord);
        notifyItemInserted(pos);
    }

    public void addItem(NewMyPublishOrReplyEntity.FeedEntity cacheRecord) {
        myPublishPaiEntityList.add(cacheRecord);
        // The position notified is the one indexOf finds, which is the first element equal to the
        // post just added.
        notifyItemInserted(myPublishPaiEntityList.indexOf(cacheRecord));
    }

    public void clearData() {
        // After clearing, only the footer row remains.
        myPublishPaiEntityList.clear();
        notifyDataSetChanged();
    }


}
