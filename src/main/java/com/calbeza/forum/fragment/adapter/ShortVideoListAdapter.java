/*
 * Shows short-video entries in a RecyclerView and adds one extra row at the end as a footer. The
 * footer shows load-more, loading, no-more or retry, depending on mFootState. setData replaces the
 * items and addData appends them. Because getItemCount adds one, an item's adapter position equals
 * its index in dataList. Tapping the like area plays an animation, flips the like flag and count
 * when it ends, then sends the request, and a non-success return code restores the count text and
 * flag. setFooterState redraws only the footer through a payload bind, and in a staggered grid the
 * footer spans every column.
 */
package com.calbeza.forum.fragment.adapter;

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

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.entity.common.CommonUserEntity;
import com.calbeza.forum.entity.infoflowmodule.ShortVideoEntity;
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
 * 短视频列表页的adapter
 */

public class ShortVideoListAdapter extends RecyclerView.Adapter<BaseView> {
    /**
     * Item rows only; the footer has no entry here, so index i is adapter position i.
     */
    private List<ShortVideoEntity> dataList;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;//底部 FootView
    /**
     * Read on every footer bind, full or payload, so a change shows only after the footer is
     * rebound.
     */
    private int mFootState = StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_HIDE;//默认隐藏
    private OnFooterClickListener mOnFooterClickListener;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Read only while binding; setShowVideoTime sends no notify, so rows already on screen keep
     * their current visibility until rebound.
     */
    private boolean mShowVideoTime = false;

    public ShortVideoListAdapter(Context mContext) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        dataList = new ArrayList<>();
    }

    public interface OnFooterClickListener {
        void OnTryAgain();
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the count is 1, so position 0 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new BaseView(mLayoutInflater.inflate(R.layout.layout_short_video, parent, false));
        }
        return new BaseView(mLayoutInflater.inflate(R.layout.item_footer, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a normal full bind. setFooterState passes the TYPE_FOOTER
        // integer, which takes the cheaper path below.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it is cast to int; any value other than
            // TYPE_FOOTER leaves the row as it is.
            int type = (int) payloads.get(0);
            if (type == TYPE_FOOTER) {
                TextView tv_footer_nomore = (TextView) holder.getView(R.id.tv_footer_nomore);
                TextView tv_footer_again = (TextView) holder.getView(R.id.tv_footer_again);
                ProgressBar pro_footer = (ProgressBar) holder.getView(R.id.pro_footer);
                LinearLayout ll_footer = (LinearLayout) holder.getView(R.id.ll_footer);
                TextView tv_footer_loadmore = (TextView) holder.getView(R.id.tv_footer_loadmore);
                // Each known state makes at most one of the four footer widgets visible (HIDE
                // makes none visible); a state value not listed leaves the views as they were.
                switch (mFootState) {
                    case StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE://加载更多
                        pro_footer.setVisibility(View.GONE);
                        tv_footer_again.setVisibility(View.GONE);
                        tv_footer_nomore.setVisibility(View.GONE);
                        tv_footer_loadmore.setVisibility(View.VISIBLE);
                        break;
                    case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_HIDE://隐藏
                        pro_footer.setVisibility(View.GONE);
                        tv_footer_again.setVisibility(View.GONE);
                        tv_footer_nomore.setVisibility(View.GONE);
                        tv_footer_loadmore.setVisibility(View.GONE);
                        break;
                    case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO://正在加载
                        pro_footer.setVisibility(View.VISIBLE);
                        tv_footer_again.setVisibility(View.GONE);
                        tv_footer_nomore.setVisibility(View.GONE);
                        tv_footer_loadmore.setVisibility(View.GONE);
                        break;
                    case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA://真的没有更多
                        pro_footer.setVisibility(View.GONE);
                        tv_footer_again.setVisibility(View.GONE);
                        tv_footer_nomore.setVisibility(View.VISIBLE);
                        tv_footer_loadmore.setVisibility(View.GONE);
                        break;
                    case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA://错误重试
                        pro_footer.setVisibility(View.GONE);
                        tv_footer_again.setVisibility(View.VISIBLE);
                        tv_footer_nomore.setVisibility(View.GONE);
                        tv_footer_loadmore.setVisibility(View.GONE);
                        break;
                }
                // The listener is set again on each bind; a retry click does nothing until
                // addOnFooterClickListener has been called.
                tv_footer_again.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnFooterClickListener != null) {
                            mOnFooterClickListener.OnTryAgain();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        // The bind target is chosen by position, so the footer check must match getItemViewType.
        if (getItemViewType(position) == TYPE_ITEM) {
            ShortVideoEntity entity = dataList.get(position);
            RImageView rivCover = (RImageView) holder.getView(R.id.riv_cover);
            ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_avatar);
            TextView tvUsername = (TextView) holder.getView(R.id.tv_username);
            TextView tvLikeNum = (TextView) holder.getView(R.id.tv_like_num);
            ImageView imvLike = (ImageView) holder.getView(R.id.imv_like);
            TextView tvContent = (TextView) holder.getView(R.id.tv_content);
            RoundedImageView imvBottomBg = (RoundedImageView) holder.getView(R.id.imv_bottom_bg);
            TextView tvAd = (TextView) holder.getView(R.id.tv_ad);
            ImageView imvFriend = (ImageView) holder.getView(R.id.imv_friend);
            RelativeLayout rlLike = (RelativeLayout) holder.getView(R.id.rl_like);
            LinearLayout llUser = (LinearLayout) holder.getView(R.id.ll_user);
            TextView tvVideoTime = (TextView) holder.getView(R.id.tv_video_time);
            // Row taps open the entry's direct target; a tap inside the fast-double-click window
            // is dropped.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    Utils.jumpIntent(mContext, entity.getDirect(), false);
                }
            });
            // 4dp in pixels, used as the corner radius for the cover and the bottom background.
            int margin = DeviceUtils.dp2px(mContext, 4f);
            // With no text, the cover rounds all four corners and the bottom background rounds its
            // last two corners. With text, the cover's last two radii become 0 and the background
            // loses its rounding, so the card still has rounded corners only on its outer edge.
            if (StringUtils.isEmpty(entity.getContent())) {
                tvContent.setVisibility(View.GONE);
                rivCover.getHelper().setCorner(margin);
                imvBottomBg.setCornerRadius(0, 0, margin, margin);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(MatcherStringUtils.getWeiboContentAT(mContext, tvContent, entity.getContent(), entity.getContent(), false, null, 0, 0, false));
                rivCover.getHelper().setCorner(margin, margin, 0, 0);
                imvBottomBg.setCornerRadius(0);
            }
            // Only the first attachment is used. With no attachments, the cover's height and image
            // are left as they are.
            if (entity.getAttaches() != null && entity.getAttaches().size() > 0) {
                CommonAttachEntity attachEntity = entity.getAttaches().get(0);
                ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) rivCover.getLayoutParams());
                // The height is fitted to the column width from the attachment's aspect ratio; see
                // getHeight.
                layoutParams.height = getHeight(attachEntity.getWidth(), attachEntity.getHeight());
                rivCover.setLayoutParams(layoutParams);
                QfImage.INSTANCE.loadImage(rivCover, "" + attachEntity.getUrl(), ImageOptions.Companion.placeholder(R.color.color_c3c3c3)
                        .errorImage(R.color.color_c3c3c3).centerCrop().build());
            }
            // The ad label shows only when show_ad is exactly 1.
            if (entity.getShow_ad() == 1) {
                tvAd.setVisibility(View.VISIBLE);
            } else {
                tvAd.setVisibility(View.GONE);
            }
            CommonUserEntity commonUserEntity = entity.getAuthor();
            // The avatar loads only for a non-empty URL; otherwise the view keeps whatever image
            // it already had.
            if (!StringUtils.isEmpty(commonUserEntity.getAvatar())) {
                QfImageHelper.INSTANCE.loadAvatar(ivAvatar, commonUserEntity.getAvatar());
            }
            tvUsername.setText(commonUserEntity.getUsername());
            if (entity.getAuthor().getTags().getIs_join_meet() == 1) {
                imvFriend.setVisibility(View.VISIBLE);
            } else {
                imvFriend.setVisibility(View.GONE);
            }
            tvLikeNum.setText("" + entity.getLike_num());
            llUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jumpIntent(mContext, entity.getAuthor().getDirect(), false);
                }
            });
            // The liked icon is the same mipmap tinted with the main skin color; the unliked icon
            // is the plain mipmap.
            if (entity.getIs_liked() == 1) {
                imvLike.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_short_video_list_like), ConfigHelper.getColorMainInt(mContext)));
            } else {
                imvLike.setImageResource(R.mipmap.icon_short_video_list_like);
            }
            // The duration shows only when the time text is non-empty, the entry is not an ad and
            // setShowVideoTime(true) was called.
            if (!StringUtils.isEmpty(entity.getVideo_time()) && entity.getShow_ad() != 1 && mShowVideoTime) {
                tvVideoTime.setVisibility(View.VISIBLE);
                tvVideoTime.setText(entity.getVideo_time());
            } else {
                tvVideoTime.setVisibility(View.GONE);
            }
            rlLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing clickability first blocks repeat taps while the animation and
                    // request run; requestZan's onAfter restores it.
                    rlLike.setClickable(false);
                    if (UserDataUtils.getInstance().isLogin()) {
                        if (FastClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        rlLike.setEnabled(false);
                        // The state at tap time is captured, so the end handler and the toggle
                        // below work from it even though the entity is changed afterwards.
                        final int isLike = entity.getIs_liked();
                        //固定写法，使用资源文件创建加载动画
                        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
                        //动画播放的目标对象
                        animatorSet.setTarget(imvLike);
                        //播放上面设置的动画
                        animatorSet.start();
                        //设置监听动画播放过程
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                super.onAnimationStart(animator);
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                super.onAnimationEnd(animator);
                                // The count text from before the change is kept so requestZan can
                                // put it back if the server returns a non-success code.
                                String old_like_num = "" + entity.getLike_num();
                                try {
                                    // The count moves one step away from the captured state: 5
                                    // while liked becomes 4, and 5 while not liked becomes 6.
                                    if (!("" + entity.getLike_num()).contains("w")) {
                                        //这里判断一次改变喜欢数
                                        int like_num = entity.getLike_num();
                                        if (isLike == 1) {
                                            like_num = like_num - 1;
                                        } else if (isLike == 0) {
                                            like_num = like_num + 1;
                                        }
                                        entity.setLike_num(like_num);
                                        tvLikeNum.setText("" + like_num);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The icon and flag flip only for a captured value of 1 or 0; any
                                // other value leaves both unchanged.
                                if (isLike == 1) {
                                    imvLike.setImageResource(R.mipmap.icon_short_video_list_like);
                                    //取消赞的状态
                                    entity.setIs_liked(0);
                                } else if (isLike == 0) {
                                    imvLike.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_short_video_list_like), ConfigHelper.getColorMainInt(mContext)));
                                    entity.setIs_liked(1);
                                }
                                // The request is sent only after the local state has changed,
                                // using the adapter position captured when this row was bound.
                                requestZan(entity, rlLike, tvLikeNum, old_like_num, position);
                            }
                        });
                        // This runs as soon as the animation starts, not when it ends; requestZan
                        // disables the view again once the animation finishes.
                        rlLike.setEnabled(true);
                    } else {
                        // When no user is logged in, the login screen opens and clickability is
                        // restored so the user can try again.
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        rlLike.setClickable(true);
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            TextView tv_footer_nomore = (TextView) holder.getView(R.id.tv_footer_nomore);
            TextView tv_footer_again = (TextView) holder.getView(R.id.tv_footer_again);
            ProgressBar pro_footer = (ProgressBar) holder.getView(R.id.pro_footer);
            LinearLayout ll_footer = (LinearLayout) holder.getView(R.id.ll_footer);
            TextView tv_footer_loadmore = (TextView) holder.getView(R.id.tv_footer_loadmore);
            // Same footer state table as the payload path.
            switch (mFootState) {
                case StaticUtil.FOOTVIEW_STATE.FOOTVEIW_STATE_GET_MORE://加载更多
                    pro_footer.setVisibility(View.GONE);
                    tv_footer_again.setVisibility(View.GONE);
                    tv_footer_nomore.setVisibility(View.GONE);
                    tv_footer_loadmore.setVisibility(View.VISIBLE);
                    break;
                case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_HIDE://隐藏
                    pro_footer.setVisibility(View.GONE);
                    tv_footer_again.setVisibility(View.GONE);
                    tv_footer_nomore.setVisibility(View.GONE);
                    tv_footer_loadmore.setVisibility(View.GONE);
                    break;
                case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_SHOW_PRO://正在加载
                    pro_footer.setVisibility(View.VISIBLE);
                    tv_footer_again.setVisibility(View.GONE);
                    tv_footer_nomore.setVisibility(View.GONE);
                    tv_footer_loadmore.setVisibility(View.GONE);
                    break;
                case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_NO_DATA://真的没有更多
                    pro_footer.setVisibility(View.GONE);
                    tv_footer_again.setVisibility(View.GONE);
                    tv_footer_nomore.setVisibility(View.VISIBLE);
                    tv_footer_loadmore.setVisibility(View.GONE);
                    break;
                case StaticUtil.FOOTVIEW_STATE.FOOTVIEW_STATE_RE_GET_DATA://错误重试
                    pro_footer.setVisibility(View.GONE);
                    tv_footer_again.setVisibility(View.VISIBLE);
                    tv_footer_nomore.setVisibility(View.GONE);
                    tv_footer_loadmore.setVisibility(View.GONE);
                    break;
            }
            tv_footer_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFooterClickListener != null) {
                        mOnFooterClickListener.OnTryAgain();
                    }
                }
            });
        }
    }

    public void setFooterState(int state) {
        mFootState = state;
        // The TYPE_FOOTER payload sends the footer through the partial bind instead of a full
        // rebind.
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }

    public int getFooterState() {
        return mFootState;
    }

    public void addOnFooterClickListener(OnFooterClickListener onFooterClickListener) {
        mOnFooterClickListener = onFooterClickListener;
    }

    /**
     * 获取高度
     *
     * @param width
     * @param height
     */
    private int getHeight(int width, int height) {
        float imageWidth = ((DeviceUtils.screenWidth(mContext) - DeviceUtils.dp2px(mContext, 35f)) / 2f); //两列，扣除35dp边距后的单列宽度
        float minHeight = 0.7f * imageWidth;
        float moreHeight = imageWidth * (1f * height / width);
        if (moreHeight < minHeight) {
            return (int) minHeight;
        }
        return (int) moreHeight;
    }

    @Override
    public int getItemCount() {
        // Plus one for the footer row.
        return dataList.size() + 1;
    }


    /**
     * 加载更多 数据
     *
     * @param data
     */
    public void addData(List<ShortVideoEntity> data) {
        // New rows are inserted starting at the old size, just before the footer, which moves
        // down.
        int start = dataList.size();
        dataList.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * 下拉刷新数据
     *
     * @param data
     */
    public void setData(List<ShortVideoEntity> data) {
        // The whole list is replaced and every row is redrawn, including the footer.
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * set 显示隐藏 视频时间
     *
     * @param showVideoTime
     */
    public void setShowVideoTime(boolean showVideoTime) {
        this.mShowVideoTime = showVideoTime;
    }

    /**
     * 更新点赞状态
     *
     * @param id
     * @param like
     */
    public void updateLike(int id, boolean like) {
        int position = getPositionById(id);
        if (position >= 0) {
            int like_num = dataList.get(position).getLike_num();
            if (like) {
                dataList.get(position).setIs_liked(1);
                like_num++;
            } else {
                dataList.get(position).setIs_liked(0);
                like_num--;
            }
            dataList.get(position).setLike_num(like_num >= 0 ? like_num : 0);
            notifyItemChanged(position);
        }
    }

    /**
     * 根据id 删除
     *
     * @param id
     */
    public void deletePai(int id) {
        int position = getPositionById(id);
        if (position >= 0) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * 通过id 查找出位置
     *
     * @param id
     * @return
     */

    private int getPositionById(int id) {
        for (int i = 0; i < dataList.size(); i++) {
            if (id == dataList.get(i).getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取数据
     *
     * @return
     */
    public List<ShortVideoEntity> getDataList() {
        return dataList;
    }


    /**
     * The like area stays disabled until onAfter. The request sends the entry id as text with the
     * fixed arguments 0 and 2.
     */
    private void requestZan(final ShortVideoEntity shortVideoEntity, final RelativeLayout rl_zan, final TextView tv_zan_num, final String old_like_num, final int position) {
        rl_zan.setEnabled(false);
        RetrofitUtils.getInstance()
                .creatBaseApi(PaiService.class)
                .requestPaiLike(shortVideoEntity.getId() + "", 0, 2)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                        // The log value is 1 when the entry's flag is 0 at reply time and 2
                        // otherwise, so it follows the flag that was just flipped at animation
                        // end.
                        if (shortVideoEntity.getIs_liked() == 0) {
                            RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), shortVideoEntity.getId() + "", shortVideoEntity.getContent(), 1);
                        } else {
                            RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), shortVideoEntity.getId() + "", shortVideoEntity.getContent(), 2);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int RetCode) {
                        // Restores the count text shown and flips the flag of the entry at the
                        // captured position back.
                        tv_zan_num.setText(old_like_num);
                        if (dataList.get(position).getIs_liked() == 1) {
                            dataList.get(position).setIs_liked(0);
                        } else {
                            dataList.get(position).setIs_liked(1);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int requestCode) {

                    }

                    @Override
                    public void onAfter() {
                        // Runs after every outcome, so the like area is always re-enabled and
                        // clickable again.
                        rl_zan.setEnabled(true);
                        rl_zan.setClickable(true);
                    }
                });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseView holder) {
        super.onViewAttachedToWindow(holder);
        // The footer span is set when the row is attached, because that is when the grid's layout
        // params are available.
        if (isStaggeredGridLayout(holder)) {
            handleLayoutIfStaggeredGridLayout(holder, holder.getLayoutPosition());
        }
    }

    private boolean isStaggeredGridLayout(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // The instanceof test is false for null, so the null check does not change the result.
        return lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    /**
     * 如果是瀑布流布局，需要设置SpanSize
     *
     * @param holder
     * @param position
     */
    protected void handleLayoutIfStaggeredGridLayout(RecyclerView.ViewHolder holder, int position) {
        // Only the footer gets a full span; item rows keep the single column given by the manager.
        if (getItemViewType(position) == TYPE_FOOTER) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams)
                    holder.itemView.getLayoutParams();
            p.setFullSpan(true);
            return;
        }
    }
}
