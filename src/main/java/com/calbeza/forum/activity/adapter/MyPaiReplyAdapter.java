/*
 * Displays the user's replies in a RecyclerView list, followed by one footer row that reports the
 * paging state. Replies live in an in-memory list that addAllData, addItem, removeItem and
 * clearData change, and each of these calls a notify method so the rows bind again. Each reply row
 * shows the replier's name, an image, the raw time string and the reply text, and a tap on the
 * text or on the whole row opens the reply's direct target through Utils.jumpIntent. The state
 * field, set through setFooterState and read back through getFooterState, decides how the footer
 * looks, and the footer's retry text sends message 1 to the caller's Handler.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.my.NewMyPublishOrReplyEntity;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.image.PLUrlFormat;

import java.util.ArrayList;
import java.util.List;

public class MyPaiReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private Handler mHandler;
    private List<NewMyPublishOrReplyEntity.FeedEntity> myReplyPaiEntityList;
    /**
     * TYPE_FOOTER and Loading_Progress both equal 1, but the first is a view type and the second
     * is a footer state, so they are never compared with each other.
     */
    private static final int TYPE_FOOTER = 1;  //上拉加载更多
    private static final int TYPE_ITEM = 0;  //正常的item
    public static final int Loading_Progress =1;  //正在加载中
    public static final int NOMORE = 2;  //在手机上滑一段距离，出现无更多内容
    public static final int REQUEST_FAILED = 3;  //加载更多失败
    public static final int LOAD_MORE = 4; //点击加载

    /**
     * -1 matches no case in the footer switch, so the footer stays hidden until a state from 1 to
     * 4 is set.
     */
    private int state = -1;

    public MyPaiReplyAdapter(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
        myReplyPaiEntityList = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Binds every row again, not just the footer. A value outside 1 to 4 hides the footer.
     */
    public void setFooterState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * Returns the last value passed to setFooterState, or -1 if it has never been called.
     */
    public int getFooterState() {
        return state;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View v = inflater.inflate(R.layout.item_my_pai_reply_detail, parent, false);
            return new PaiReplyViewHoler(v);
        } else if (viewType == TYPE_FOOTER) {
            // The footer is inflated with no parent, so it is given full width and wrap-content
            // height by hand.
            View v = inflater.inflate(R.layout.item_footer, null, false);
            v.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unlike the publish adapter, the footer branch also checks its type, so a holder of any
        // other type is left unbound.
        if (holder instanceof PaiReplyViewHoler) {
            PaiReplyViewHoler holer = (PaiReplyViewHoler) holder;
            final NewMyPublishOrReplyEntity.FeedEntity myReplyPaiEntity = myReplyPaiEntityList.get(position);
            // The username is joined with "" so a String is always passed to the formatter.
            holer.replyer.setText(MatcherStringUtils.getWeiboContent(mContext,true,holer.replyer,"" + myReplyPaiEntity.getData().getUsername(),myReplyPaiEntity.getData().getTags()));

            // Joining with "" always gives a String, and a null URL becomes the text "null".
            String imgUr = myReplyPaiEntity.getData().getImage().getUrl() + "";
            // For a GIF URL, the GIF badge is shown and the URL returned by getGif2JpgUrl is
            // loaded instead. Any other URL hides the badge and is loaded as it is.
            if (PLUrlFormat.isGifUrl(imgUr)) {
                holer.img_gif.setVisibility(View.VISIBLE);
                imgUr = PLUrlFormat.getGif2JpgUrl(imgUr);
            } else {
                holer.img_gif.setVisibility(View.GONE);
            }

          // The image is center-cropped, the same color is used as placeholder and as error image,
          // and the fade duration is 500.
          QfImage.INSTANCE.loadImage(holer.img, imgUr, ImageOptions.Companion.centerCrop().errorImage(R.color.color_f4f4f4)
                  .placeholder(R.color.color_f4f4f4).fadeDuration(500).build());

            // The dateline is shown exactly as received, with no date conversion, unlike the
            // publish adapter.
            holer.time.setText(myReplyPaiEntity.getData().getDateline());
            holer.content.setText(MatcherStringUtils.getWeiboContentAT(mContext, holer.content, "" +myReplyPaiEntity.getData().getContent(), "" +myReplyPaiEntity.getData().getContent(), false,myReplyPaiEntity.getData().getTags(), 0, 0, false));
            // The content text gets its own click listener, going to the same target as the whole
            // row.
            holer.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToPaiDetailActivity(myReplyPaiEntity.getData().getDirect());
                }
            });
            holer.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToPaiDetailActivity(myReplyPaiEntity.getData().getDirect());
                }
            });
        }else if (holder instanceof FooterViewHolder){
            FooterViewHolder fholder = (FooterViewHolder) holder;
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
                    mHandler.sendEmptyMessage(1);
                }
            });
        }
    }

    /**
     * Both click listeners in a reply row go through here, so they always open the same direct
     * target.
     */
    private void goToPaiDetailActivity(String direct) {
        Utils.jumpIntent(mContext,direct,false);
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. For example, with 2 replies the count is 3, so position
        // 2 is the footer.
        if (position+1 == getItemCount()) return TYPE_FOOTER;  //最后一条为footer
        else return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The + 1 adds the footer row, so an empty list still has one row.
        return myReplyPaiEntityList.size() + 1;
    }



    public void addAllData(List<NewMyPublishOrReplyEntity.FeedEntity> list) {
        // New replies are appended, and every row is bound again.
        myReplyPaiEntityList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Holds the views of one reply row, looked up once when the row is created.
     */
    public class PaiReplyViewHoler extends RecyclerView.ViewHolder {
        View mView;
        ImageView img;
        ImageView img_gif;
        TextView replyer;
        TextView time;
        TextView content;
        public PaiReplyViewHoler(View itemView) {
            super(itemView);
            mView = itemView;
            img = (ImageView) itemView.findViewById(R.id.img);
            img_gif = (ImageView) itemView.findViewById(R.id.img_gif);
            replyer = (TextView) itemView.findViewById(R.id.replyer);
            time = (TextView) itemView.findViewById(R.id.time);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }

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
        // The list index equals the adapter position because replies come before the footer. An
        // index outside the list makes ArrayList throw IndexOutOfBoundsException.
        myReplyPaiEntityList.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * 方法 : 增加条目
     *
     * @param cacheRecord 条目数据
     * @param pos         增加位置
     */
    public void addItem(NewMyPublishOrReplyEntity.FeedEntity cacheRecord, int pos) {
        // pos may range from 0 up to the list size, where the size value places the reply just
        // before the footer.
        myReplyPaiEntityList.add(pos, cacheRecord);
        notifyItemInserted(pos);
    }

    public void addItem(NewMyPublishOrReplyEntity.FeedEntity cacheRecord) {
        myReplyPaiEntityList.add(cacheRecord);
        // The position notified is indexOf's result, which is the first element equal to the reply
        // just added.
        notifyItemInserted(myReplyPaiEntityList.indexOf(cacheRecord));
    }

    public void clearData() {
        // After clearing, only the footer row remains and getItemCount returns 1.
        myReplyPaiEntityList.clear();
        notifyDataSetChanged();
    }


}
