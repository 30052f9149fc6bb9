/*
 * Feed module that shows a list of posts as a two-column staggered grid nested inside a single row
 * of a vlayout list. The module reports one item, and binding it builds an inner adapter over the
 * same list. Each grid cell shows the first attachment, sized by its aspect ratio, plus a video
 * length label, the author's avatar and name, and a like button. A like tap requires login. It
 * plays an animation, then updates the count, icon and entity at once, and only after that sends
 * the request in requestZan. requestZan restores the count text and liked flag when the server
 * returns another result code, and re-enables the button when the call finishes.
 */
package com.calbeza.forum.activity.Pai.adapter;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.apiservice.PaiService;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowPaiEntity;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.rongmedia.RongMediaProviderManger;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.image.TintUtil;

import java.util.List;
import java.util.Random;

import retrofit2.Call;

public class InfoFlowPaiHotAdapter3 extends QfModuleAdapter<List<InfoFlowPaiEntity>, BaseView> {
    private Context mContext;
    private List<InfoFlowPaiEntity> list;
    /**
     * Color resources used as both the placeholder and the error image of each cell's picture.
     */
    private static final int[] ChangeColors = {R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5, R.color.color_6, R.color.color_7, R.color.color_8};

    /**
     * The list is kept by reference and serves as the inner grid's data and as getBindData's
     * result, so changes made to it by the caller show on the next bind.
     */
    public InfoFlowPaiHotAdapter3(Context mContext, List<InfoFlowPaiEntity> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper is used because the module holds only the one full-width row that
        // contains the grid.
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycleview_list, parent,
                false);
        return new BaseView(view);
    }

    @Override
    public List<InfoFlowPaiEntity> getBindData() {
        return list;
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int viewType) {
        // A new staggered layout manager and a new inner adapter are created on every bind, so
        // rebinding the row rebuilds the whole grid from the current list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new BaseQuickAdapter<InfoFlowPaiEntity, BaseView>(R.layout.item_home_fragment_topic_content, list) {
            @Override
            protected void convert(BaseView holder, InfoFlowPaiEntity mEntity) {
                LinearLayout ll_zan = (LinearLayout) holder.getView(R.id.ll_zan);
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                TextView tv_zan_num = (TextView) holder.getView(R.id.tv_zan_num);
                ImageView imv_zan = (ImageView) holder.getView(R.id.imv_zan);
                ImageView rivContent = (ImageView) holder.getView(R.id.riv_content);


                // The placeholder color is picked at random on every cell bind, so the same post
                // can show a different color each time it is rebound.
                Random mRandom = new Random();
                int colorIndex = mRandom.nextInt(7);
                int drawable = ChangeColors[colorIndex];
                if (mEntity.getAttaches() != null && mEntity.getAttaches().size() > 0) {
                    float maxOfHeight = 0.33f;
                    // The aspect value pro is height/width of the first attachment and becomes
                    // height = columnWidth * pro. It is clamped between 0.33 and
                    // columnWidth/116dp. Example: screen 1080px at density 3 gives column
                    // (1080-105)/2 ≈ 487px and 116dp = 348px, so max ≈ 1.4. The height then ranges
                    // from about 161px to 682px.
                    float pro = mEntity.getAttaches().get(0).getHeight() * 1.0f / mEntity.getAttaches().get(0).getWidth(); //更改图片大小
                    float max = (DeviceUtils.screenWidth(mContext) - DeviceUtils.dp2px(mContext, 35f)) / 2 * 1.0f / DeviceUtils.dp2px(mContext, 116f);
                    if (pro > max) {
                        pro = max;
                    }
                    // Any exception while sizing or loading the image is printed and skipped,
                    // leaving the cell's image view with its earlier layout height.
                    try {
                        if (pro < maxOfHeight) {
                            pro = maxOfHeight;
                        }
                        float width = (DeviceUtils.screenWidth(mContext) - DeviceUtils.dp2px(mContext, 35f)) / 2 * 1.0f;
                        ViewGroup.LayoutParams layoutParams = rivContent.getLayoutParams();
                        layoutParams.height = (int) (width * pro);
                        rivContent.setLayoutParams(layoutParams);
                        QfImage.INSTANCE.loadImage(rivContent, "" + mEntity.getAttaches().get(0).getUrl(), ImageOptions.Companion.placeholder(drawable).errorImage(
                                drawable).roundCornerDp(4).centerCrop().build());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An attachment of type 2 is shown with the video label, which holds
                    // time_length divided by 1000 with integer division: 15,300 becomes "15".
                    if (mEntity.getAttaches().get(0).getType() == 2) {
                        int hour = mEntity.getVideo().getTime_length() / 1000;
                        holder.setText(R.id.tv_video, "" + hour);
                        holder.setVisible(R.id.tv_video, true);
                    } else {
                        holder.setVisible(R.id.tv_video, false);
                    }

                } else {
                    holder.setVisible(R.id.tv_video, false);
                    QfImage.INSTANCE.loadImage(rivContent, "", ImageOptions.Companion.placeholder(drawable).errorImage(
                            drawable).roundCornerDp(4).centerCrop().build());
                }
                ImageView sdvHead = (ImageView) holder.getView(R.id.sdv_head);
                // Name, like count, like icon and the friend badge are all set inside this branch,
                // so they are updated only for posts that have an avatar.
                if (mEntity.getAvatar() != null) {
                    QfImageHelper.INSTANCE.loadAvatar(sdvHead, Uri.parse("" + mEntity.getAvatar()));

                    sdvHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, PersonHomeActivity.class);
                            intent.putExtra("uid", "" + mEntity.getUser_id());
                            mContext.startActivity(intent);
                        }
                    });
                    holder.setText(R.id.tv_name, mEntity.getNickname());
                    tv_zan_num.setText("" + mEntity.getLike_num());
                    // An is_liked of 0 shows the white outline icon; any other value shows the
                    // pressed icon tinted with the app's main color.
                    if (mEntity.getIs_liked() == 0) {
                        imv_zan.setImageResource(R.mipmap.icon_home_like_white);
                    } else {
                        imv_zan.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(mContext)));
                    }
                    if (mEntity.getIs_join_meet() == 1) {
                        holder.setVisible(R.id.iv_friend, true);
                    } else {
                        holder.setVisible(R.id.iv_friend, false);
                    }
                }
                holder.setVisible(R.id.ll_zan, true);
                holder.getView(R.id.ll_zan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button is made unclickable at the start of each tap. onAfter in
                        // requestZan makes it clickable again, and so does the not-logged-in
                        // branch.
                        holder.getView(R.id.ll_zan).setClickable(false);
                        if (UserDataUtils.getInstance().isLogin()) {
                            // Repeated taps inside FastClickUtils' interval are ignored, so one
                            // like animation and one request run per quick burst.
                            if (!FastClickUtils.isFastDoubleClick()) {
                                holder.getView(R.id.ll_zan).setEnabled(false);
                                // The liked state is captured at tap time, so the animation-end
                                // handler toggles from the state the user saw rather than a later
                                // one.
                                final int isLike = mEntity.getIs_liked();

                                new AnimatorInflater();

                                AnimatorSet likeAnimatorShow = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click);
                                likeAnimatorShow.setTarget(imv_zan);
                                likeAnimatorShow.start();
                                // The listener is added right after start, and it still receives
                                // the end callback because the animation ends on a later frame.
                                likeAnimatorShow.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // The count text before the change is saved so requestZan
                                        // can put it back if the server returns a result other
                                        // than success.
                                        final String old_like_num = "" + mEntity.getLike_num();
                                        try {
                                            // Only plain numeric counts are adjusted. Abbreviated
                                            // counts containing "w" are left as they are, and a
                                            // number that fails to parse is caught. Example: a
                                            // count of 12 with isLike 0 becomes 13; with isLike 1
                                            // it becomes 11.
                                            if (!("" + mEntity.getLike_num()).contains("w")) {
                                                int newNum = Integer.parseInt("" + mEntity.getLike_num());
                                                if (isLike == 1) {
                                                    newNum = newNum - 1;
                                                } else if (isLike == 0) {
                                                    newNum = newNum + 1;
                                                }
                                                mEntity.setLike_num(newNum);
                                                holder.setText(R.id.tv_zan_num, "" + newNum);

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // The icon and the entity's liked flag are flipped before
                                        // the request is sent, so the cell shows the new state at
                                        // once.
                                        if (isLike == 1) {
                                            imv_zan.setImageResource(R.mipmap.icon_home_like_white);
                                            mEntity.setIs_liked(0);
                                        } else if (isLike == 0) {
                                            imv_zan.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_like_small_pressed), ConfigHelper.getColorMainInt(mContext)));
                                            mEntity.setIs_liked(1);
                                        }
                                        requestZan(mEntity, ll_zan, tv_zan_num, old_like_num, position);
                                    }

                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        super.onAnimationStart(animation);
                                    }
                                });

                                // This runs as soon as the animation starts, not when it ends;
                                // requestZan disables the button again once the animation has
                                // finished.
                                ll_zan.setEnabled(true);
                            }
                            return;
                        }
                        // A user who is not logged in is sent to the login screen, and the button
                        // is made clickable again for a later tap.
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        ll_zan.setClickable(true);
                        return;
                    }
                });
                rivContent.setClickable(true);
                // Both the image and the whole cell open the post's direct link through
                // Utils.jumpIntent.
                rivContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.jumpIntent(mContext, mEntity.getDirect(), false);
                    }
                });
                tvContent.setText(MatcherStringUtils.getWeiboEmoji(mContext, tvContent, mEntity.getContent()));
                tvContent.setText(MatcherStringUtils.getWeiboContentAT(mContext, tvContent, "" + mEntity.getContent(), "" + mEntity.getContent(), false, null, 0, 0, false));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.jumpIntent(mContext, mEntity.getDirect(), false);
                    }
                });
            }
        });
    }

    private void requestZan(final InfoFlowPaiEntity entity, final LinearLayout ll_zan, final TextView tv_zan_num, final String old_like_num, final int position) {
        // The button stays disabled while the request is in flight; onAfter enables it again.
        ll_zan.setEnabled(false);
        RetrofitUtils.getInstance().creatBaseApi(PaiService.class)
                .requestPaiLike("" + entity.getId(), 0, 2)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                        // By this point the liked flag has already been flipped, so 0 means the
                        // tap removed a like. That case is logged to the media provider with
                        // action 1, and a new like with action 2.
                        if (entity.getIs_liked() == 0) {
                            RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(entity), entity.getContent(), 1);
                        } else {
                            RongMediaProviderManger.getProvider().thumbsUpLog(String.valueOf(UserDataUtils.getInstance().getUid()), String.valueOf(entity), entity.getContent(), 2);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int rspCode) {
                    }

                    @Override
                    public void onOtherRet(final BaseEntity<Void> data, int dataRet) {
                        // For any result other than success, the saved count text is restored and
                        // the liked flag is flipped back. The icon and the entity's like_num are
                        // left as the tap set them.
                        tv_zan_num.setText(old_like_num);
                        if (entity.getIs_liked() == 1) {
                            entity.setIs_liked(0);
                        } else {
                            entity.setIs_liked(1);
                        }
                    }

                    @Override
                    public void onAfter() {
                        // The button is enabled and clickable again here, after the request ends
                        // in success, failure or another result.
                        ll_zan.setEnabled(true);
                        ll_zan.setClickable(true);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // The module always counts as one row; all posts live inside that row's inner grid.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type, matching the single row this module
        // creates.
        return 213;
    }

}
