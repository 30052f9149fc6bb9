/*
 * An adapter for a RecyclerView feed of short videos, laid out as a head row, then video cards,
 * then a load-more footer. Position 0 holds a nested list built from the top and head modules.
 * Positions 1 to n show the cards in dataList, and the last position is the footer, so list index
 * i always sits at adapter position i + 1, and every notify call and index lookup adds or
 * subtracts that 1. Tapping like runs an animation, toggles the count and icon locally, then posts
 * the like; a non-success server result restores the saved count text. The footer reads
 * mFootState, which setFooterState pushes through a partial-update payload.
 */
package com.calbeza.forum.fragment.adapter.column;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.entity.common.CommonUserEntity;
import com.calbeza.forum.entity.infoflowmodule.ShortVideoEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleDataEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * @Description:短视频适配器
 */
public class ColumnVideoAdapter extends RecyclerView.Adapter<BaseView> {
    /**
     * TYPE_FOOTER and TYPE_TOP_HEAD are also sent as notifyItemChanged payloads, and the payload
     * overload of onBindViewHolder reads them back as ints.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_TOP_HEAD = 3;
    private Context mContext;
    /**
     * topDatas and headDatas feed the nested adapter in the head row. setData(DataEntity) replaces
     * them and addData(DataEntity) appends to them.
     */
    private List<ModuleItemEntity> topDatas = new ArrayList<>();
    private List<ModuleItemEntity> headDatas = new ArrayList<>();
    /**
     * Card data; the entry at index i is drawn at adapter position i + 1, after the head row.
     */
    private List<ShortVideoEntity> dataList;
    /**
     * Starts hidden and is applied to the footer on every full or payload bind, so the footer
     * shows the latest state set.
     */
    private int mFootState = StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_HIDE;
    /**
     * Read only while a card binds, so changing it affects cards bound afterwards, not ones
     * already on screen.
     */
    private boolean mShowVideoTime = false;
    private OnFooterClickListener mOnFooterClickListener;

    public ColumnVideoAdapter(Context context) {
        this.mContext = context;
        dataList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // The head row is checked first, then the footer. With an empty dataList the count is 2,
        // so position 0 is the head and position 1 the footer. With 3 videos the count is 5:
        // positions 1 to 3 are cards and 4 is the footer.
        if (position == 0) {
            return TYPE_TOP_HEAD;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than head or item gets a footer holder.
        if (viewType == TYPE_TOP_HEAD) {
            return new TopHeadHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview, parent, false));
        }
        if (viewType == TYPE_ITEM) {
            return new FeedHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_short_video, parent, false));
        } else {
            return new FooterHolder(LayoutInflater.from(mContext).inflate(R.layout.item_footer, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads fall back to a full bind. Otherwise the first payload is cast to int, so
        // callers must pass Integer payloads such as the one from setFooterState. A footer payload
        // refreshes only the footer's visibility and retry listener; a head payload changes
        // nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int type = (int) payloads.get(0);
            if (type == TYPE_FOOTER) {
                if (holder instanceof FooterHolder) {
                    final FooterHolder footerHolder = (FooterHolder) holder;
                    footerHolder.changeFooter(mFootState);
                    footerHolder.tvFail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != mOnFooterClickListener) {
                                mOnFooterClickListener.OnTryAgain();
                            }
                        }
                    });
                }
            } else if (type == TYPE_TOP_HEAD) {
                if (holder instanceof TopHeadHolder) {
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView basicAppCompatViewHolder, int position) {
        // Full bind, with the branch chosen by the view type of the position.
        if (getItemViewType(position) == TYPE_ITEM) {
            // Minus one skips the head row at position 0.
            final ShortVideoEntity entity = dataList.get(position - 1);
            final FeedHolder viewHolder = (FeedHolder) basicAppCompatViewHolder;
            // Tapping anywhere on the card opens the entity's direct link, but a tap counted as a
            // fast double click is dropped.
            basicAppCompatViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    Utils.jumpIntent(mContext, entity.getDirect(), false);
                }
            });
            // The cover height and image come from the first attachment only; with no attachments
            // this block is skipped.
            if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
                CommonAttachEntity commonAttachEntity = entity.getAttaches().get(0);
                ConstraintLayout.LayoutParams riv_layoutParams = (ConstraintLayout.LayoutParams) viewHolder.rivCover.getLayoutParams();
                // The height keeps the attachment's aspect ratio but never falls below 0.7 of the
                // card width; see getHeight.
                riv_layoutParams.height = getHeight(commonAttachEntity.getWidth(), commonAttachEntity.getHeight());
                viewHolder.rivCover.setLayoutParams(riv_layoutParams);
                QfImage.INSTANCE.loadImage(viewHolder.rivCover, commonAttachEntity.getUrl() + "", ImageOptions.Companion.placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).centerCrop().build());
            }

            // With no text, the cover rounds all four corners by 4dp and the bottom background
            // rounds its lower corners. With text, the cover rounds only its top and the bottom
            // background is squared.
            int corner = DeviceUtils.dp2px(mContext, 4);
            if (StringUtils.isEmpty(entity.getContent())) {
                viewHolder.tvContent.setVisibility(View.GONE);
                viewHolder.rivCover.getHelper().setCorner(corner);
                viewHolder.imvBottomBg.setCornerRadius(0, 0, corner, corner);
            } else {
                viewHolder.tvContent.setVisibility(View.VISIBLE);
                viewHolder.tvContent.setText(MatcherStringUtils.getWeiboContentAT(mContext, viewHolder.tvContent, entity.getContent(), entity.getContent(), false, null, 0, 0, false));
                viewHolder.rivCover.getHelper().setCorner(corner, corner, 0, 0);
                viewHolder.imvBottomBg.setCornerRadius(0);
            }

            // The ad label shows only when show_ad is exactly 1, and that same value also hides
            // the video duration further down.
            if (entity.getShow_ad() == 1) {
                viewHolder.tvAd.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvAd.setVisibility(View.GONE);
            }


            // The avatar is loaded only when its URL is non-empty; the username is set in every
            // case.
            CommonUserEntity author = entity.getAuthor();
            if (!StringUtils.isEmpty(author.getAvatar())) {
                QfImageHelper.INSTANCE.loadAvatar(viewHolder.ivAvatar, author.getAvatar());
            }
            viewHolder.tvUsername.setText(author.getUsername());

            // The friend badge follows the author's tags: it shows only when is_join_meet is 1.
            if (entity.getAuthor().getTags().getIs_join_meet() == 1) {
                viewHolder.imvFriend.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imvFriend.setVisibility(View.GONE);
            }
            viewHolder.tvLikeNum.setText(entity.getLike_num() + "");

            viewHolder.llUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jumpIntent(mContext, entity.getAuthor().getDirect(), false);
                }
            });


            // A liked card shows the like icon tinted with the configured main colour; any other
            // value shows the plain icon.
            if (entity.getIs_liked() == 1) {
                viewHolder.imvLike.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_short_video_list_like), ConfigHelper.getColorMainInt(mContext)));
            } else {
                viewHolder.imvLike.setImageResource(R.mipmap.icon_short_video_list_like);
            }

            // The duration shows only when all three hold: the text is non-empty, the card is not
            // an ad, and mShowVideoTime is on.
            if (!StringUtils.isEmpty(entity.getVideo_time()) && entity.getShow_ad() != 1 && mShowVideoTime) {
                viewHolder.tvVideoTime.setVisibility(View.VISIBLE);
                viewHolder.tvVideoTime.setText(entity.getVideo_time());
            } else {
                viewHolder.tvVideoTime.setVisibility(View.GONE);
            }

            // The like area becomes unclickable at once. For a logged-in user it becomes clickable
            // again only in requestZan's onAfter, after the request ends; a logged-out user is
            // sent to login and it is made clickable again right away.
            viewHolder.rlLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.rlLike.setClickable(false);
                    if (UserDataUtils.getInstance().isLogin()) {

                        if (!FastClickUtils.isFastDoubleClick()) {
                            viewHolder.rlLike.setEnabled(false);
                            // The liked flag is captured before the animation, so the end handler
                            // toggles against the state at the moment of the tap.
                            final int isLike = entity.getIs_liked();
                            AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
                            animator.setTarget(viewHolder.imvLike);
                            animator.start();
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The toggle is applied only after the animation ends. The old
                                    // count text is saved first so requestZan can restore it.
                                    // Example: like_num 10 and not liked, so newLikeNum becomes
                                    // 11, is shown, and is_liked becomes 1, with "10" kept for
                                    // rollback.
                                    super.onAnimationEnd(animation);
                                    String old_like_num = entity.getLike_num() + "";
                                    try {
                                        if (!((entity.getLike_num() + "").contains("w"))) {
                                            int newLikeNum = entity.getLike_num();
                                            if (isLike == 1) {
                                                newLikeNum--;
                                            } else if (isLike == 0) {
                                                newLikeNum++;
                                            }
                                            entity.setLike_num(newLikeNum);
                                            viewHolder.tvLikeNum.setText(newLikeNum + "");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // The icon and flag flip only for the values 0 and 1; any
                                    // other is_liked value leaves both as they are.
                                    if (isLike == 1) {
                                        viewHolder.imvLike.setImageResource(R.mipmap.icon_short_video_list_like);
                                        entity.setIs_liked(0);
                                    } else if (isLike == 0) {
                                        viewHolder.imvLike.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_short_video_list_like), ConfigHelper.getColorMainInt(mContext)));
                                        entity.setIs_liked(1);
                                    }
                                    // The position passed here is the adapter position captured
                                    // when the card was bound.
                                    requestZan(entity, viewHolder.rlLike, viewHolder.tvLikeNum, old_like_num, position);
                                }
                            });

                            // This runs straight after the animation starts; requestZan disables
                            // the area again when the animation ends.
                            viewHolder.rlLike.setEnabled(true);
                        }

                    } else {
                        // Not logged in: open the login screen instead of liking.
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        viewHolder.rlLike.setClickable(true);

                    }
                }
            });

        } else if (getItemViewType(position) == TYPE_FOOTER) {
            // The footer shows the stored state, and the retry text forwards to the registered
            // listener, if there is one.
            final FooterHolder footerHolder = (FooterHolder) basicAppCompatViewHolder;
            footerHolder.changeFooter(mFootState);
            footerHolder.tvFail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnFooterClickListener) {
                        mOnFooterClickListener.OnTryAgain();
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_TOP_HEAD) {
            TopHeadHolder topHeadHolder = (TopHeadHolder) basicAppCompatViewHolder;
            // setData followed by addData makes the nested list show the top modules first, then
            // the head modules.
            topHeadHolder.delegateAdapter.setData(topDatas);
            topHeadHolder.delegateAdapter.addData(headDatas);
        }
    }

    @Override
    public int getItemCount() {
        // The 2 covers the head row and the footer, so even a null list still renders both.
        if (null != dataList) {
            return dataList.size() + 2;
        } else {
            return 2;
        }
    }

    /**
     * The range starts at the old list size, offset by the head row.
     */
    public void addData(List<ShortVideoEntity> data) {
        // Example: with 4 cards, adding 3 notifies adapter positions 5 to 7, and the footer moves
        // down behind them.
        int startP = dataList.size();
        dataList.addAll(data);
        notifyItemRangeInserted(startP + 1, data.size());
    }

    public void setData(List<ShortVideoEntity> data) {
        // Replaces only the cards; the top and head module lists are left as they were.
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void setData(ModuleDataEntity.DataEntity data) {
        // Clears all three lists and rebuilds them. Each feed item's data is converted to a
        // ShortVideoEntity before it is added to dataList.
        topDatas.clear();
        headDatas.clear();
        dataList.clear();
        topDatas.addAll(data.getTop());
        headDatas.addAll(data.getHead());
        for (ModuleItemEntity m : data.getFeed()) {
            ShortVideoEntity infoFlowEntity = BaseQfDelegateAdapter.getInfoFlowEntity(m.getData(), ShortVideoEntity.class);
            dataList.add(infoFlowEntity);
        }
        notifyDataSetChanged();
    }

    public void addData(ModuleDataEntity.DataEntity data) {
        // Top and head entries are appended, but only the new feed range is notified. The head row
        // therefore shows the added modules only after position 0 is bound again.
        topDatas.addAll(data.getTop());
        headDatas.addAll(data.getHead());
        for (ModuleItemEntity m : data.getFeed()) {
            ShortVideoEntity infoFlowEntity = BaseQfDelegateAdapter.getInfoFlowEntity(m.getData(), ShortVideoEntity.class);
            dataList.add(infoFlowEntity);
        }
        // Example: 6 cards plus 4 feed items gives a size of 10, so the start is 10 - 4 + 1 = 7
        // and positions 7 to 10 are inserted.
        notifyItemRangeInserted(dataList.size() - data.getFeed().size() + 1, data.getFeed().size());
    }

    public void setShowVideoTime(boolean isShow) {
        // Does not notify; cards already bound keep their current duration visibility.
        mShowVideoTime = isShow;
    }

    public void setFooterState(int state) {

        // The payload makes the adapter take the partial-bind path, which updates only the footer
        // views.
        this.mFootState = state;
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }

    public int getFooterState() {
        return mFootState;
    }

    public void addOnFooterClickListener(OnFooterClickListener onFooterClickListener) {
        // Holds a single listener; a second call replaces the first.
        mOnFooterClickListener = onFooterClickListener;
    }

    /**
     * Card width is half of the screen width minus 35dp. The height is the larger of 0.7 times
     * that width and the width scaled by the attachment's height/width ratio. Example with w =
     * 500: a 1000x500 attachment gives 250, so 350 is used; a 500x1000 attachment gives 1000. A
     * zero width with a positive height gives Integer.MAX_VALUE, and zero for both gives 0.
     */
    private int getHeight(int oWidth, int oHeight) {
        float w = (DeviceUtils.screenWidth(mContext) - DeviceUtils.dp2px(mContext, 35)) / 2f;
        float maxH = w * 0.7f;
        float minH = w * ((float) oHeight / (float) oWidth);
        int h;
        if (minH < maxH) {
            h = (int) maxH;
        } else {
            h = (int) minH;
        }
        return h;
    }

    /**
     * @Description: 更新点赞
     */
    public void updateLike(int id, boolean isLike) {
        // Finds the card by id. A missing id does nothing. The count moves by one whatever the
        // current liked state is, so two calls with true raise it by two. The count is clamped at
        // 0, and the row at list index + 1 is refreshed.
        int position = getPositionById(id);
        if (position >= 0) {
            int like_num = dataList.get(position).getLike_num();
            if (isLike) {
                dataList.get(position).setIs_liked(1);
                like_num++;
            } else {
                dataList.get(position).setIs_liked(0);
                like_num--;
            }
            if (like_num < 0) {
                like_num = 0;
            }
            dataList.get(position).setLike_num(like_num);
            notifyItemChanged(position + 1);
        }
    }

    public void deletePai(int id) {
        // Removes the first card whose id matches and notifies the shifted adapter position; an
        // unknown id is ignored.
        int position = getPositionById(id);
        if (position >= 0) {
            dataList.remove(position);
            notifyItemRemoved(position + 1);
        }
    }

    private int getPositionById(int id) {
        // Linear scan returning the first list index with that id, or -1; callers add 1 to turn it
        // into an adapter position.
        for (int i = 0; i < dataList.size(); i++) {
            if (id == dataList.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    public List<ShortVideoEntity> getDataList() {
        // Returns the adapter's own list, so changes made through it bypass every notify call.
        return dataList;
    }

    // 点赞
    private void requestZan(final ShortVideoEntity item, final RelativeLayout rl_zan, final TextView tv_zan_num, String old_like_num, final int position) {
        // Disables the like area during the request. The id is sent as a string along with the
        // fixed arguments 0 and 2, and onAfter re-enables the area and makes it clickable again
        // whatever the result.
        rl_zan.setEnabled(false);
        PaiService paiService = RetrofitUtils.getInstance().creatBaseApi(PaiService.class);
        paiService.requestPaiLike(item.getId() + "", 0, 2).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
                rl_zan.setEnabled(true);
                rl_zan.setClickable(true);
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                // is_liked was already flipped locally, so 0 here means the tap just removed a
                // like. That case is logged with 2 and the other with 1.
                if (item.getIs_liked() == 0) {
                    RongMediaProviderManger.getProvider().thumbsUpLog(UserDataUtils.getInstance().getUid() + "", item.getId() + "", item.getContent(), 2);
                } else {
                    RongMediaProviderManger.getProvider().thumbsUpLog(UserDataUtils.getInstance().getUid() + "", item.getId() + "", item.getContent(), 1);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int id) {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                // Another server result puts back the count text saved before the toggle and flips
                // is_liked back to its value at tap time.
                tv_zan_num.setText(old_like_num);
                // position is an adapter position; the list is offset by the top head item
                if (dataList.get(position - 1).getIs_liked() == 1) {
                    dataList.get(position - 1).setIs_liked(0);
                } else {
                    dataList.get(position - 1).setIs_liked(1);
                }
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseView holder) {
        super.onViewAttachedToWindow(holder);
        // Only staggered grid layouts get the full-span handling; other layout managers leave the
        // holder unchanged.
        if (isStaggeredGridLayout(holder)) {
            handleLayoutIfStaggeredGridLayout(holder, holder.getLayoutPosition());
        }
    }

    private boolean isStaggeredGridLayout(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }

    protected void handleLayoutIfStaggeredGridLayout(RecyclerView.ViewHolder holder, int position) {
        // The head row and footer span every column of the staggered grid, while cards take a
        // single column.
        if (getItemViewType(position) == TYPE_FOOTER || getItemViewType(position) == TYPE_TOP_HEAD) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView
                    .getLayoutParams()).setFullSpan(true);
        }
    }

    /**
     * Builds the nested head list once per holder: a virtual layout manager and a delegate adapter
     * that shares the nested view's recycled view pool. Each full bind then refills it with the
     * top and head modules.
     */
    class TopHeadHolder extends BaseView {
        private RecyclerView topHead;
        private VirtualLayoutManager virtualLayoutManager;
        private ForumPlateHeadDelegateAdapter delegateAdapter;

        public TopHeadHolder(View itemView) {
            super(itemView);
            topHead = getView(R.id.recyclerView);
            virtualLayoutManager = new VirtualLayoutManager(mContext);
            topHead.setLayoutManager(virtualLayoutManager);
            delegateAdapter = new ForumPlateHeadDelegateAdapter(mContext, topHead.getRecycledViewPool(), virtualLayoutManager);
            topHead.setAdapter(delegateAdapter);
        }

    }

    /**
     * Holds every view a card binds, looked up once when the holder is created so that binding
     * does no view searches.
     */
    class FeedHolder extends BaseView {

        RImageView rivCover;
        ImageView ivAvatar;
        TextView tvUsername;
        TextView tvLikeNum;
        ImageView imvLike;
        TextView tvContent;
        RoundedImageView imvBottomBg;
        TextView tvAd;
        ImageView imvFriend;
        RelativeLayout rlLike;
        LinearLayout llUser;
        TextView tvVideoTime;

        public FeedHolder(View itemView) {
            super(itemView);
            rivCover = getView(R.id.riv_cover);
            ivAvatar = getView(R.id.iv_avatar);
            tvUsername = getView(R.id.tv_username);
            tvLikeNum = getView(R.id.tv_like_num);
            imvLike = getView(R.id.imv_like);
            tvContent = getView(R.id.tv_content);
            imvBottomBg = getView(R.id.imv_bottom_bg);
            tvAd = getView(R.id.tv_ad);
            imvFriend = getView(R.id.imv_friend);
            rlLike = getView(R.id.rl_like);
            llUser = getView(R.id.ll_user);
            tvVideoTime = getView(R.id.tv_video_time);
        }

    }

    /**
     * Holds the footer's four state views: progress bar, retry text, no-more text and load-more
     * text.
     */
    class FooterHolder extends BaseView {
        private TextView tvNoMore;
        private TextView tvFail;
        private ProgressBar progress;
        private LinearLayout ll_footer;
        private TextView tvLoadMore;

        public FooterHolder(View itemView) {
            super(itemView);
            tvNoMore = getView(R.id.tv_footer_nomore);
            tvFail = getView(R.id.tv_footer_again);
            progress = getView(R.id.pro_footer);
            ll_footer = getView(R.id.ll_footer);
            tvLoadMore = getView(R.id.tv_footer_loadmore);
        }

        /**
         * Each known state shows at most one of the four views, and HIDE shows none. An unknown
         * state leaves the visibility exactly as it was.
         */
        public void changeFooter(int state) {
            switch (state) {
                case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA:
                    progress.setVisibility(View.GONE);
                    tvFail.setVisibility(View.GONE);
                    tvNoMore.setVisibility(View.VISIBLE);
                    tvLoadMore.setVisibility(View.GONE);
                    break;
                case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA:
                    progress.setVisibility(View.GONE);
                    tvFail.setVisibility(View.VISIBLE);
                    tvNoMore.setVisibility(View.GONE);
                    tvLoadMore.setVisibility(View.GONE);
                    break;
                case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_HIDE:
                    progress.setVisibility(View.GONE);
                    tvFail.setVisibility(View.GONE);
                    tvNoMore.setVisibility(View.GONE);
                    tvLoadMore.setVisibility(View.GONE);
                    break;
                case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO:
                    progress.setVisibility(View.VISIBLE);
                    tvFail.setVisibility(View.GONE);
                    tvNoMore.setVisibility(View.GONE);
                    tvLoadMore.setVisibility(View.GONE);
                    break;
                case StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE:
                    progress.setVisibility(View.GONE);
                    tvFail.setVisibility(View.GONE);
                    tvNoMore.setVisibility(View.GONE);
                    tvLoadMore.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called when the footer's retry text is tapped, whether the bind was full or payload-only.
     */
    public interface OnFooterClickListener {
        void OnTryAgain();
    }
}
