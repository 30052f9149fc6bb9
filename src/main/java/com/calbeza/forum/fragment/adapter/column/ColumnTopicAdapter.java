/*
 * Feeds a RecyclerView with one head row, a list of topic cards and a trailing footer row. The
 * head row holds a nested RecyclerView whose delegate adapter shows the top and head module items.
 * The cards are built from feed modules that setData and addData convert into topic entities, so
 * card i sits at adapter position i + 1. A like tap plays an animation, then updates the card
 * locally and sends the request; if the server refuses, the count text and flag are rolled back.
 * The footer shows the state set by setFooterState and passes retry taps to the registered
 * listener. Under a staggered grid, the head and footer span all columns.
 */
package com.calbeza.forum.fragment.adapter.column;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.activity.infoflowmodule.viewholder.FooterHolder;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.home.TopicItemEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ColumnTopicAdapter extends RecyclerView.Adapter<BaseView> {
    /**
     * getItemViewType returns only these three kinds, chosen purely by position.
     */
    private static final int TYPE_ITEM = 1; //正文内容
    private static final int TYPE_FOOTER = 2; //FOOTER
    private static final int TYPE_TOP_HEAD = 3; //最顶部分头

    private Context mContext;
    private int mFootState = StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_HIDE;
    private FooterHolder.OnFooterClickListener mOnFooterClickListener;

    //顶部轮播和活动
    private List<ModuleItemEntity> topDatas = new ArrayList<>();
    /**
     * setData replaces this list and addData appends to it. Every bind of the head row pushes the
     * whole list into the nested adapter again.
     */
    private List<ModuleItemEntity> headDatas = new ArrayList<>();
    //正文内容数据
    private List<TopicItemEntity> dataList = new ArrayList<>();

    public ColumnTopicAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first. With no cards the count is 2, so position 0 is the head and
        // position 1 the footer. With 3 cards the cards fill positions 1 to 3 and the footer is at
        // 4.
        if (position == 0) {
            return TYPE_TOP_HEAD;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TOP_HEAD:
                return new TopHeadHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview, parent, false));
            case TYPE_ITEM:
                return new FeedHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_fragment_topic_content, parent, false));
            case TYPE_FOOTER:
                return new FooterHolder(LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {

        switch (getItemViewType(position)) {
            case TYPE_TOP_HEAD:
                TopHeadHolder topHeadHolder = (TopHeadHolder) holder;
                // setData followed by addData puts all top items before all head items in the
                // nested list. This is redone on every bind of the head row.
                topHeadHolder.delegateAdapter.setData(topDatas);
                //头部分类和活动
                topHeadHolder.delegateAdapter.addData(headDatas);
                break;
            case TYPE_ITEM:
                // Minus one skips the head row, so position 1 shows the first card.
                final TopicItemEntity topicItemEntity = dataList.get(position - 1);
                final FeedHolder feedHolder = (FeedHolder) holder;
                if (topicItemEntity != null) {

                    //点赞
                    feedHolder.tv_zan_num.setText(topicItemEntity.getLike_num() + "");
                    // Any is_liked other than 0 shows the pressed icon tinted with the app's main
                    // colour.
                    if (topicItemEntity.getIs_liked() == 0) {
                        feedHolder.imv_zan.setImageResource(R.mipmap.icon_home_like_white);
                    } else {
                        feedHolder.imv_zan.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(mContext)));
                    }
                    feedHolder.ll_zan.setVisibility(View.VISIBLE);
                    feedHolder.ll_zan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button stays unclickable until the login branch below or
                            // requestZan's onAfter makes it clickable again.
                            feedHolder.ll_zan.setClickable(false);
                            //点赞
                            if (UserDataUtils.getInstance().isLogin()) {
                                if (FastClickUtils.isFastDoubleClick()) {

                                } else {
                                    feedHolder.ll_zan.setEnabled(false);
                                    // The state is captured at tap time, so the end handler
                                    // toggles from it even though it runs after the animation.
                                    final int isLike = topicItemEntity.getIs_liked();

                                    AnimatorInflater inflater = new AnimatorInflater();
                                    AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
                                    set.setTarget(feedHolder.imv_zan);
                                    set.start();
                                    set.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {
                                            super.onAnimationStart(animation);

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            final String old_like_num = topicItemEntity.getLike_num();
                                            try {
                                                // A count containing "w" is left as it is, and only
                                                // the icon and flag change. A count that does not
                                                // parse throws into the catch and is also left
                                                // unchanged. Example: "12" with isLike 0 becomes
                                                // "13", and with isLike 1 it becomes "11".
                                                if (!topicItemEntity.getLike_num().contains("w")) {
                                                    int likenum = Integer.parseInt(topicItemEntity.getLike_num());
                                                    if (isLike == 1) {
                                                        likenum--;
                                                    } else if (isLike == 0) {
                                                        likenum++;
                                                    }
                                                    topicItemEntity.setLike_num(likenum + "");
                                                    feedHolder.tv_zan_num.setText(likenum + "");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                            // A flag other than 0 or 1 changes neither the icon
                                            // nor the flag.
                                            if (isLike == 1) {
                                                feedHolder.imv_zan.setImageResource(R.mipmap.icon_home_like_white);
                                                topicItemEntity.setIs_liked(0);
                                            } else if (isLike == 0) {
                                                feedHolder.imv_zan.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(mContext)));
                                                topicItemEntity.setIs_liked(1);
                                            }

                                            // The pre-tap count string goes along so that a
                                            // refused request can restore the displayed number.
                                            requestZan(topicItemEntity.getId(), feedHolder.ll_zan, feedHolder.tv_zan_num, old_like_num, topicItemEntity);

                                        }
                                    });

                                    feedHolder.ll_zan.setEnabled(true);
                                }
                            } else {
                                // Without a login no like is sent: the login screen opens and the
                                // button becomes clickable again right away.
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                                feedHolder.ll_zan.setClickable(true);
                            }
                        }
                    });

                    List<TopicItemEntity.AttachesEntity> attaches = topicItemEntity.getAttaches();
                    // Only the first attachment drives the cover image and the tv_video label.
                    // Type 2 shows the label with the video time; other types hide it with
                    // INVISIBLE, keeping its space.
                    if (attaches != null && attaches.size() > 0) {
                        TopicItemEntity.AttachesEntity entity = attaches.get(0);
                        if (entity != null) {
                            if (entity.getType() == 2) {
                                feedHolder.tv_video.setVisibility(View.VISIBLE);
                                feedHolder.tv_video.setText(topicItemEntity.getVideo_time());
                            } else {
                                feedHolder.tv_video.setVisibility(View.INVISIBLE);
                            }
                            //主题内容
                            float h_w_rate = ((float) entity.getHeight()) / entity.getWidth();
                            // Card width is half of what is left of the screen width after taking
                            // off 35dp.
                            float wid = (DeviceUtils.screenWidth(mContext) - DeviceUtils.dp2px(mContext, 35f)) / 2 * 1.0f;

                            // The ratio is capped at maxRate and then raised to at least 0.33.
                            // Example with wid 480 px and 116dp = 348 px: maxRate is about 1.38. A
                            // 1000x2000 image (ratio 2) is capped to give a height of 662. A
                            // 1000x200 image (ratio 0.2) is raised to 0.33, giving 158. A 1000x800
                            // image keeps 0.8, giving 384.
                            float maxRate = wid / DeviceUtils.dp2px(mContext, 116f);
                            float tempRate = h_w_rate > maxRate ? maxRate : h_w_rate;
                            float result = tempRate < 0.33f ? 0.33f : tempRate;
                            // Only the height is set; the width comes from the layout.
                            ViewGroup.LayoutParams params = feedHolder.rImageView.getLayoutParams();
                            params.height = (int) (wid * result);
                            feedHolder.rImageView.setLayoutParams(params);

                            QfImage.INSTANCE.loadImage(feedHolder.rImageView, "" + entity.getUrl(), ImageOptions.Companion.placeholder(R.color.grey_image_default_bg).errorImage(R.color.grey_image_default_bg).roundCornerDp(4).centerCrop().build());
                        }
                    }

                    // The image tap follows the topic's own direct link, while the avatar tap
                    // follows the author's.
                    feedHolder.rImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.jumpIntent(mContext, topicItemEntity.getDirect(), false);

                        }
                    });


                    final TopicItemEntity.AuthorEntity authorEntity = topicItemEntity.getAuthor();
                    if (authorEntity != null) {
                        QfImageHelper.INSTANCE.loadAvatar(feedHolder.sdv_head, Uri.parse("" + authorEntity.getAvatar()));

                        feedHolder.sdv_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.jumpIntent(mContext, authorEntity.getDirect(), false);
                            }
                        });

                        feedHolder.tv_name.setText("" + authorEntity.getUsername());

                        TopicItemEntity.AuthorEntity.TagsEntity tags = authorEntity.getTags();
                        if (tags != null) {
                            // Only an is_join_meet value of exactly 1 shows iv_friend; any other
                            // value hides it with INVISIBLE, keeping its space.
                            if (tags.getIs_join_meet() == 1) {
                                feedHolder.iv_friend.setVisibility(View.VISIBLE);
                            } else {
                                feedHolder.iv_friend.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                    feedHolder.tv_content.setText(MatcherStringUtils.getWeiboContentAT(mContext, feedHolder.tv_content, topicItemEntity.getContent(), topicItemEntity.getContent(), false, null, 0, 0, false));
                }
                break;
            case TYPE_FOOTER:
                FooterHolder footerHolder = (FooterHolder) holder;
                // changeFooter draws the current load state. Retry taps are ignored while no
                // listener has been registered.
                footerHolder.changeFooter(mFootState);
                footerHolder.tvFail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnFooterClickListener != null) {
                            mOnFooterClickListener.OnTryAgain();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One head row plus one footer row plus one row per card, so 10 cards give 12.
        return dataList != null ? 2 + dataList.size() : 2;
    }

    /**
     * Clears all three lists and then refills them. Each feed module's data is converted into one
     * TopicItemEntity, in feed order. The whole list is then redrawn.
     */
    public void setData(ModuleDataEntity.DataEntity data) {
        topDatas.clear();
        headDatas.clear();
        dataList.clear();
        topDatas.addAll(data.getTop());
        headDatas.addAll(data.getHead());

        for (ModuleItemEntity module : data.getFeed()) {
            TopicItemEntity entity = BaseQfDelegateAdapter.getInfoFlowEntity(module.getData(), TopicItemEntity.class);
            dataList.add(entity);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to all three lists without clearing them, converting feed modules the same way
     * setData does.
     */
    public void addData(ModuleDataEntity.DataEntity data) {
        topDatas.addAll(data.getTop());
        headDatas.addAll(data.getHead());

        for (ModuleItemEntity module : data.getFeed()) {
            TopicItemEntity entity = BaseQfDelegateAdapter.getInfoFlowEntity(module.getData(), TopicItemEntity.class);
            dataList.add(entity);
        }
        // The first new item sits at the old list size plus one, because the head row shifts
        // every item by one. Example: 10 old items plus 5 new ones give a start of 11, and the
        // new items sit at positions 11 to 15. Head items added
        // here are not announced; they appear only when the head row is bound again.
        notifyItemRangeInserted(dataList.size() - data.getFeed().size() + 1, data.getFeed().size());
    }

    /**
     * 设置尾部加载特效
     *
     * @param state 加载状态
     */
    public void setFooterState(int state) {
        mFootState = state;
        // The footer is always the last position. TYPE_FOOTER goes in as a change payload, but
        // only the two-argument onBindViewHolder is overridden, so the footer is rebound in full
        // with the new state.
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }

    public int getFooterState() {
        return mFootState;
    }

    /**
     * 添加尾部点击监听器
     *
     * @param listener FooterHolder.OnFooterClickListener类用于监听加载错误时的再一次尝试按钮的点击事件
     */
    public void addOnFooterClickListener(FooterHolder.OnFooterClickListener listener) {
        this.mOnFooterClickListener = listener;
    }

    /**
     * Runs after the local flag and count have already been flipped. The button is disabled here,
     * and onAfter enables it and makes it clickable again.
     */
    private void requestZan(int id, final LinearLayout ll_zan, final TextView tv_zan_num, final String old_like_num, final TopicItemEntity topicItemEntity) {
        ll_zan.setEnabled(false);
        final int tid = id;
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class).requestPaiLike("" + tid, 0, 2).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                // is_liked already holds the new state, so the log call gets 1 when it is now 0
                // and 2 when it is now 1.
                if (topicItemEntity.getIs_liked() == 0) {
                    //取消点赞
                    RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(tid), topicItemEntity.getContent(), 1);

                } else {
                    //点赞
                    RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(tid), topicItemEntity.getContent(), 2);

                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                //恢复原来的点赞数量
                tv_zan_num.setText(old_like_num);
                // A refused request puts back the old count text and flips is_liked back to its
                // state before the tap.
                if (topicItemEntity.getIs_liked() == 1) {
                    topicItemEntity.setIs_liked(0);

                } else {
                    topicItemEntity.setIs_liked(1);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable error, int id) {

            }

            @Override
            public void onAfter() {
                ll_zan.setEnabled(true);
                ll_zan.setClickable(true);
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseView holder) {
        super.onViewAttachedToWindow(holder);
        if (isStaggeredGridLayout(holder)) {
            //handle StaggeredGrid fullspan
            handleLayoutIfStaggeredGridLayout(holder, holder.getLayoutPosition());
        }
    }

    private boolean isStaggeredGridLayout(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Only a StaggeredGridLayoutManager gives its children these params, so the layout kind
        // can be told from the item view alone.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }

    protected void handleLayoutIfStaggeredGridLayout(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The head and footer span every column, while each card stays within a single column.
        if (type == TYPE_FOOTER || type == TYPE_TOP_HEAD) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            p.setFullSpan(true);
        }
    }

    class TopHeadHolder extends BaseView {
        private RecyclerView topHead;
        private VirtualLayoutManager virtualLayoutManager;
        private ForumPlateHeadDelegateAdapter delegateAdapter;

        public TopHeadHolder(View itemView) {
            super(itemView);
            topHead = (RecyclerView) getView(R.id.recyclerView);
            virtualLayoutManager = new VirtualLayoutManager(mContext);
            topHead.setLayoutManager(virtualLayoutManager);
            // The nested adapter gets the nested list's own recycled pool and the
            // VirtualLayoutManager that lays it out.
            delegateAdapter = new ForumPlateHeadDelegateAdapter(mContext, topHead.getRecycledViewPool(), virtualLayoutManager);
            topHead.setAdapter(delegateAdapter);
            // A zero change duration stops the default cross-fade when nested items are rebound on
            // each bind of the head row.
            if (topHead.getItemAnimator() != null) {
                topHead.getItemAnimator().setChangeDuration(0);
            }
        }
    }

    class FeedHolder extends BaseView {
        View root_view;
        ImageView rImageView;
        ImageView sdv_head;
        TextView tv_name;
        LinearLayout ll_zan;
        ImageView imv_zan;
        ImageView iv_friend;
        TextView tv_video;

        TextView tv_zan_num;
        TextView tv_content;

        public FeedHolder(View itemView) {
            super(itemView);
            root_view = itemView;

            rImageView = getView(R.id.riv_content);
            sdv_head = getView(R.id.sdv_head);
            tv_name = getView(R.id.tv_name);
            ll_zan = getView(R.id.ll_zan);
            imv_zan = getView(R.id.imv_zan);
            iv_friend = getView(R.id.iv_friend);
            tv_video = getView(R.id.tv_video);
            tv_zan_num = getView(R.id.tv_zan_num);
            tv_content = getView(R.id.tv_content);
        }

    }
}
