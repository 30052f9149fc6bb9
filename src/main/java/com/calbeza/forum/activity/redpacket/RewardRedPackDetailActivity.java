/*
 * Shows the detail screen for a received reward red packet, built only from the EnvelopeDetail
 * passed in the intent; nothing is fetched, and getData just ends the loading state. init binds
 * the views and picks one of three layouts for the collapsible MoveGroupView: a story-item banner,
 * a plain cover when custom_cover is 0, or a custom cover. It then sets each text's content and
 * visibility, and chooses one of three exclusive award areas. MoveGroupView callbacks cross-fade
 * the cover, banner and brand row as the panel moves. A static listener handed to navToActivity is
 * called with an empty string and cleared in onDestroy.
 */
package com.calbeza.forum.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.RedPacketListActivity;
import com.calbeza.forum.activity.My.wallet.MyWalletDetailActivity;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.my.EnvelopeDetail;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.AlignedImageView;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.SpanUtils;
import com.miterix.utilslibrary.StringUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {

    /**
     * Static, so it is shared by every instance: a second navToActivity call replaces the stored
     * listener, and whichever instance is destroyed first fires and clears it.
     */
    public static GetDataListener<String> dataListener;
    ImageView iv_back;
    ImageView iv_share; // 前往钱包
    ImageView iv_brand_name;
    AlignedImageView iv_pic_bg;
    ImageView iv_logger;
    ImageView iv_pic_blue;
    TextView tv_brand_name;
    TextView tv_award_desc;
    TextView tv_story_desc;
    TextView tv_packet_name; // 大标题
    MoveGroupView move_group_view;
    RelativeLayout rl_history;
    TextView tv_story_title;
    RelativeLayout ll_body;
    LinearLayout ll_bottom_body;
    TextView tv_brand_desc;
    RelativeLayout rl_brand_name;
    RelativeLayout rl_top;
    RelativeLayout rl_top_body;

    EnvelopeDetail data;
    NormalIndicator indicator_item_headline;
    BannerViewPager banner;

    LinearLayout tv_go_to_account;
    TextView tv_money;
    TextView tv_other_jiangli;
    TextView tv_reply_jiangli;
    TextView tv_award_name_middle;
    TextView tv_expire;
    /**
     * Filled once in init; every height and margin below is a fraction of it, e.g. on a 2000 px
     * screen 0.75 gives 1500 px.
     */
    int screenHeight = 0;

    /**
     * The listener is stored before the activity starts so it is in place by the time onDestroy
     * can run.
     */
    public static void navToActivity(Context mContext, EnvelopeDetail data, GetDataListener<String> dataListener) {
        Intent intent = new Intent(mContext, RewardRedPackDetailActivity.class);
        intent.putExtra("data", data);
        RewardRedPackDetailActivity.dataListener = dataListener;
        mContext.startActivity(intent);
    }

    @Override
    protected void init(Bundle bundle) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlideBack();

        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        screenHeight = DeviceUtils.getScreenHeight(ApplicationUtils.getTopActivity());
        rl_top = findViewById(R.id.rl_top);
        tv_go_to_account = findViewById(R.id.tv_go_to_account);
        iv_share = findViewById(R.id.iv_share);
        iv_brand_name = findViewById(R.id.iv_brand_name);
        tv_story_title = findViewById(R.id.tv_story_title);
        ll_body = findViewById(R.id.ll_body);
        ll_bottom_body = findViewById(R.id.ll_bottom_body);
        iv_back = findViewById(R.id.iv_back);
        iv_pic_bg = findViewById(R.id.iv_pic_bg);
        iv_logger = findViewById(R.id.iv_logger);
        iv_pic_blue = findViewById(R.id.iv_pic_blue);
        move_group_view = findViewById(R.id.move_group_view);
        rl_top_body = findViewById(R.id.rl_top_body);
        rl_history = findViewById(R.id.rl_history);
        rl_brand_name = findViewById(R.id.rl_brand_name);
        tv_brand_desc = findViewById(R.id.tv_brand_desc);
        tv_story_desc = findViewById(R.id.tv_story_desc);
        tv_award_desc = findViewById(R.id.tv_award_desc);
        tv_brand_name = findViewById(R.id.tv_brand_name);
        tv_packet_name = findViewById(R.id.tv_packet_name);
        tv_award_name_middle = findViewById(R.id.tv_award_name_middle);
        tv_other_jiangli = findViewById(R.id.tv_other_jiangli);
        tv_reply_jiangli = findViewById(R.id.tv_reply_jiangli);
        tv_expire = findViewById(R.id.tv_expire);
        tv_go_to_account = findViewById(R.id.tv_go_to_account);
        tv_money = findViewById(R.id.tv_money);
        banner = findViewById(R.id.banner);
        indicator_item_headline = findViewById(R.id.indicator_item_headline);

        // init needs this extra to be present, as navToActivity supplies it; every later step
        // reads data without a null check.
        data = (EnvelopeDetail) getIntent().getSerializableExtra("data");

        tv_award_name_middle.getPaint().setFakeBoldText(true);
        // The cover starts fully opaque; banner mode sets it to 0 below so the banner shows
        // instead.
        iv_pic_bg.setAlpha(1f);
        if (data.getStory_items() != null && data.getStory_items().size() > 0) {
            // 轮播图模式
            move_group_view.setRootViewAndMargin(ll_body, 2, 0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_top_body.getLayoutParams();
            params.height = (int) (screenHeight * 0.75);
            rl_top_body.setLayoutParams(params);

            iv_brand_name.setVisibility(View.VISIBLE);
            initBanner();
            rl_brand_name.setVisibility(View.GONE);
            // This starting state matches what the open() callback sets: brand row hidden, bottom
            // half transparent, banner animating.
            ll_bottom_body.setAlpha(0.5f);
            banner.startAnim();
            iv_pic_bg.setAlpha(0f);
            // Tapping the bottom area only collapses the panel when it is expanded; otherwise the
            // tap does nothing.
            ll_bottom_body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (move_group_view.isExpand()) {
                        move_group_view.close();
                    }
                }
            });
        } else {
            iv_brand_name.setVisibility(View.GONE);
            if (data.getCustom_cover() == 0) {
                rl_brand_name.setVisibility(View.GONE);
                // Negative margin of 30% of the screen height, e.g. -600 px on a 2000 px screen,
                // with the height read again from the top activity.
                move_group_view.setRootViewAndMargin(ll_body, 0, -(int) (DeviceUtils.getScreenHeight(ApplicationUtils.getTopActivity()) * 0.3));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_top_body.getLayoutParams();
                params.height = (int) (screenHeight * 0.45);
                rl_top_body.setLayoutParams(params);
            } else {
                move_group_view.setRootViewAndMargin(ll_body, 1, 0);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_top_body.getLayoutParams();
                params.height = (int) (screenHeight * 0.45);
                rl_top_body.setLayoutParams(params);
            }
        }

        // An empty award description is removed from layout (GONE), while an empty story
        // description below is only INVISIBLE and keeps its space.
        if (StringUtils.isEmpty(data.getAward_desc())) {
            tv_award_desc.setVisibility(View.GONE);
        } else {
            tv_award_desc.setVisibility(View.VISIBLE);
            tv_award_desc.setText(data.getAward_desc());
        }

        if (StringUtils.isEmpty(data.getBrand_logo())) {
            iv_logger.setVisibility(View.GONE);
        } else {
            iv_logger.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(data.getBrand_logo())
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DeviceUtils.dp2px(mContext, 3), 0)))
                    .into(iv_logger);
        }

        if (StringUtils.isEmpty(data.getStory_desc())) {
            tv_story_desc.setVisibility(View.INVISIBLE);
        } else {
            tv_story_desc.setVisibility(View.VISIBLE);
            tv_story_desc.setText(data.getStory_desc());
        }

        // Falls back to the app name when no brand name is given.
        if (StringUtils.isEmpty(data.getBrand_name())) {
            tv_brand_name.setText(getResources().getString(R.string.app_name));
        } else {
            tv_brand_name.setText(data.getBrand_name());
        }

        if (StringUtils.isEmpty(data.getStory_title())) {
            tv_story_title.setVisibility(View.GONE);
        } else {
            tv_story_title.setVisibility(View.VISIBLE);
            tv_story_title.setText(data.getStory_title());
        }
        // The pairing crosses the view names: tv_brand_desc shows the packet name and
        // tv_packet_name shows the brand description.
        tv_brand_desc.setText(data.getPacketName());

        tv_packet_name.setText(data.getBrand_desc());
        tv_packet_name.getPaint().setFakeBoldText(true);


        // Three exclusive award states: status 7 first, then a non-empty empty-notice, otherwise
        // the normal amount view. Status 7 wins even when an empty-notice is also set.
        if (data.getStatus() == 7) {
            tv_money.setVisibility(View.GONE);
            tv_other_jiangli.setVisibility(View.GONE);
            tv_go_to_account.setVisibility(View.GONE);
            tv_expire.setVisibility(View.VISIBLE);
            // LinkMovementMethod is what lets the ClickableSpan in this text receive taps.
            tv_expire.setMovementMethod(LinkMovementMethod.getInstance());
            tv_expire.setText(
                    new SpanUtils().append("该红包已过期。如已领取，\n可在“")
                            .append("红包记录").setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Intent intent = new Intent(mContext, RedPacketListActivity.class);
                            intent.putExtra("type", 0);
                            // Same target and type 0 extra as the tv_go_to_account click.
                            ApplicationUtils.getTopActivity().startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // The link part is drawn in its own color with no underline.
                            ds.setColor(Color.parseColor("#507DAF"));
                            ds.setUnderlineText(false);
                        }
                    })
                            .append("”中查看。").create()
            );
        } else if (!StringUtils.isEmpty(data.getAward_empty_notice())) {
            // 空
            tv_money.setVisibility(View.GONE);
            tv_award_name_middle.setVisibility(View.GONE);
            tv_other_jiangli.setVisibility(View.GONE);
            tv_go_to_account.setVisibility(View.GONE);
            tv_expire.setVisibility(View.VISIBLE);
            tv_expire.setText(data.getAward_empty_notice());
        } else {
            tv_expire.setVisibility(View.GONE);
            tv_go_to_account.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(data.getAward_name())) {
                tv_money.setVisibility(View.GONE);
            } else {
                tv_money.setVisibility(View.VISIBLE);
                // The award name is bold and the unit follows at a smaller size, e.g. a name of
                // "8.88" is bold and the unit after it is set to size 13.
                tv_money.setText(new SpanUtils().append(data.getAward_name()).setBold().append(data.getAward_name_unit()).setFontSize(13, true).create());
            }
            if (StringUtils.isEmpty(data.getAward_sub_name())) {
                tv_other_jiangli.setVisibility(View.GONE);
            } else {
                tv_other_jiangli.setVisibility(View.VISIBLE);
                tv_other_jiangli.setText(data.getAward_sub_name());
            }
            if (StringUtils.isEmpty(data.getAward_name_middle())) {
                tv_award_name_middle.setVisibility(View.GONE);
            } else {
                tv_award_name_middle.setVisibility(View.VISIBLE);
                tv_award_name_middle.setText(data.getAward_name_middle());
            }
        }
        // The footer is handled outside the award states, so it shows in any of the three.
        if (!StringUtils.isEmpty(data.getFoot())) {
            tv_reply_jiangli.setVisibility(View.VISIBLE);
            tv_reply_jiangli.setText(data.getFoot());
        } else {
            tv_reply_jiangli.setVisibility(View.GONE);
        }

        // The history row shows only when a link exists; its click opens that same link.
        if (!StringUtils.isEmpty(data.getLink())) {
            rl_history.setVisibility(View.VISIBLE);
        } else {
            rl_history.setVisibility(View.GONE);
        }

        move_group_view.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void getAlphone(float alphone) {
                // The panel's value fades the cover and brand row in and the banner and indicator
                // out, e.g. 0.3 gives the cover 0.3 and the banner 0.7.
                iv_pic_bg.setAlpha(alphone);
                banner.setAlpha(1f - alphone);
                indicator_item_headline.setAlpha(1f - alphone);
                rl_brand_name.setAlpha(alphone);
            }

            @Override
            public void open() {
                // Opening hides the brand row and restarts the banner; close() reverses both, and
                // top() only restores full opacity on the bottom area.
                rl_brand_name.setVisibility(View.GONE);
                ll_bottom_body.setAlpha(0.5f);
                banner.startAnim();
            }

            @Override
            public void close() {
                rl_brand_name.setVisibility(View.VISIBLE);
                ll_bottom_body.setAlpha(1f);
                banner.stopAnim();
            }

            @Override
            public void top() {
                ll_bottom_body.setAlpha(1f);
            }
        });
        // The cover is loaded as a bitmap so the matrix scale and bottom alignment are set only
        // once the image is in the view.
        Glide.with(mContext).asBitmap().load(data.getCover()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                iv_pic_bg.setImageBitmap(resource);
                iv_pic_bg.setScaleType(ImageView.ScaleType.MATRIX);
                iv_pic_bg.setAlignType(AlignedImageView.AlignType.BOTTOM);
            }
        });

        iv_share.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_go_to_account.setOnClickListener(this);
        rl_brand_name.setOnClickListener(this);
        rl_history.setOnClickListener(this);
        getData();
    }

    @Override
    protected void setAppTheme() {

    }

    /**
     * Story type 2 makes the banner fill its parent; type 1 gives it a fixed band over a blurred
     * background; any other type keeps the layout's own params. Both change the indicator and
     * story text margins before the pages are bound.
     */
    private void initBanner() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        if (data.getStory_type() == 2) {
            params.topMargin = 0;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            banner.setLayoutParams(params);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) indicator_item_headline.getLayoutParams();
            // The indicator sits 17.7% of the screen height above the bottom, e.g. 354 px on a
            // 2000 px screen.
            params1.bottomMargin = (int) (screenHeight * 0.177f);
            indicator_item_headline.setLayoutParams(params1);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tv_story_desc.getLayoutParams();
            if (StringUtils.isEmpty(data.getLink())) {
                // The story text margin is 5.6% without a link and 10% with one, e.g. 112 px
                // against 200 px on a 2000 px screen.
                params2.bottomMargin = (int) (screenHeight * 0.056f);
            } else {
                params2.bottomMargin = (int) (screenHeight * 0.1f);
            }
            tv_story_desc.setLayoutParams(params2);
        }
        if (data.getStory_type() == 1) {
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) indicator_item_headline.getLayoutParams();
            params1.bottomMargin = (int) (screenHeight * 0.177f);
            indicator_item_headline.setLayoutParams(params1);
            // The banner starts 19% down and is 34.6% tall, e.g. top 380 px and height 692 px on a
            // 2000 px screen. Behind it iv_pic_blue gets the first story image blurred with radius
            // 25 and sampling 8.
            params.topMargin = (int) (screenHeight * 0.19f);
            params.height = (int) (screenHeight * 0.346f);
            banner.setLayoutParams(params);
            // 模糊图
            Glide.with(mContext)
                    .load(data.getStory_items().get(0).url)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)))
                    .into(iv_pic_blue);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tv_story_desc.getLayoutParams();
            params2.bottomMargin = (int) (screenHeight * 0.1f);
            tv_story_desc.setLayoutParams(params2);
        }

        // The offscreen limit equals the item count, so every page stays created instead of being
        // rebuilt while swiping.
        banner.setOffscreenPageLimit(data.getStory_items().size());
        // The lifecycle comes from casting mContext to BaseActivity. Each page loads its image by
        // position from data's list, not from the item argument.
        banner.setPageData((
                (BaseActivity) mContext).getLifecycle(),
                data.getStory_items(),
                R.layout.red_packet_history_item,
                (view, item, position) -> {
                    ImageView iv_pic = view.findViewById(R.id.iv_pic);
                    Glide.with(mContext).load(data.getStory_items().get(position).url).into(iv_pic);
                }
        ).setIndicator(indicator_item_headline);

        // A single item shows no indicator.
        if (data.getStory_items().size() > 1) {
            indicator_item_headline.setVisibility(View.VISIBLE);
        } else {
            indicator_item_headline.setVisibility(View.GONE);
        }
    }

    /**
     * All content comes from the intent, so loading ends as soon as init has bound it.
     */
    private void getData() {
        mLoadingView.dismissLoadingView();
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                Intent intent;
                // Not logged in goes to login; logged in goes to the wallet detail screen.
                if (!UserDataUtils.getInstance().isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                } else {
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                }
                mContext.startActivity(intent);
                break;
            case R.id.rl_brand_name:
                // Tapping the brand row expands the panel, which fires the open() callback.
                move_group_view.expand();
                break;
            case R.id.rl_history:
                Utils.jumpIntent(mContext, data.getLink(), true);
                break;
            case R.id.tv_go_to_account:
                Intent intent1 = new Intent(mContext, RedPacketListActivity.class);
                intent1.putExtra("type", 0);
                ApplicationUtils.getTopActivity().startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener gets an empty string and the static reference is cleared, so it is not held
        // after this screen is gone.
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }
}
