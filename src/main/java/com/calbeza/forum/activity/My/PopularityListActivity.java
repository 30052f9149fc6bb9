/*
 * Shows a popularity ranking screen: a tabbed pager of ranking pages for the user id passed in the
 * intent, plus a bottom bar with the viewer's own standing. In init, views are bound first. Then
 * initData registers the activity on the app event bus, sizes the pager around the bottom bar, and
 * wires the tabs and buttons. Page changes are posted to the bus as PopularityIndexEvent. Each
 * PopularityListEvent fills the bottom bar and stores the link that tv_right opens. onDestroy
 * undoes the bus registration.
 */
package com.calbeza.forum.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.event.gift.PopularityIndexEvent;
import com.calbeza.forum.event.gift.PopularityListEvent;
import com.calbeza.forum.fragment.adapter.GiftListPagerAdapter;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;
import com.quadalio.qfimage.QfImage;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;

/**
 * 热力值榜单
 */

public class PopularityListActivity extends BaseActivity {


    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout rl_bottom_layout;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_go_support)
    LinearLayout ll_go_support;
    @BindView(R.id.imv_vip)
    ImageView imv_vip;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_nologin_text)
    TextView tv_nologin_text;

    private GiftListPagerAdapter mPagerAdapter;
    /**
     * Null until the first PopularityListEvent arrives, so until then tapping tv_right does
     * nothing.
     */
    private String hotKingUrl;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_popularity_list);
        // Binding must follow setContentView, since it looks the ids up in the inflated layout. It
        // must also precede initData, which uses the bound fields.
        ButterKnife.bind(this);
        setSlideBack();
        initData();

    }

    private void initData() {

        // The check keeps a repeated initData call from registering the same subscriber twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        // Defaults to 0 when the intent carries no uid.
        int uid = getIntent().getIntExtra("uid", 0);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vp_content.getLayoutParams();
        // When viewing one's own list, the bottom bar is hidden and the pager's bottom margin
        // removed. For anyone else, the bar is shown and the 66dp margin keeps the pager's last
        // rows from sitting under it.
        if (uid == UserDataUtils.getInstance().getUid()) {
            rl_bottom_layout.setVisibility(View.GONE);
            layoutParams.bottomMargin = 0;
        } else {
            rl_bottom_layout.setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = DeviceUtils.dp2px(this, 66);
        }


        // Built once here with the viewed uid, so every page shows rankings for that user.
        mPagerAdapter = new GiftListPagerAdapter(getSupportFragmentManager(), uid);
        vp_content.setAdapter(mPagerAdapter);
        tabLayout.setViewPager(vp_content);

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Broadcasts the newly selected tab index to other bus subscribers.
                MyApplication.getBus().post(new PopularityIndexEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ll_go_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to login and this screen stays open. A logged-in user
                // closes it with result -1, the value of Activity.RESULT_OK, so a caller that
                // started it for a result sees OK.
                if (!UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(PopularityListActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {            /*设置结果*/
                    setResult(-1);
                    finish();
                }
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the stored link in the in-app web view only when onEvent has supplied a
                // non-empty one.
                if (!StringUtils.isEmpty(hotKingUrl)) {
                    Intent intent = new Intent(PopularityListActivity.this, SystemWebviewActivity.class);
                    intent.putExtra("url", hotKingUrl);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Called through the bus registration made in initData. Each event rewrites the whole bottom
     * bar, so later events replace earlier values. Logged-out viewers see only placeholder text
     * filled with the event's hot value and a fixed image. Logged-in viewers see rank, avatar, hot
     * value and a fixed name.
     */
    public void onEvent(PopularityListEvent event) {

        if (!UserDataUtils.getInstance().isLogin()) {
            tv_num.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            imv_vip.setVisibility(View.GONE);
            tv_nologin_text.setVisibility(View.VISIBLE);
            tv_nologin_text.setText(event.getHot());
            QfImage.INSTANCE.loadImage(img_head, R.mipmap.image_no_login);
            hotKingUrl = event.getUrl();
        } else {
            tv_num.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);
            // Made visible here, then corrected below by the VIP flag.
            imv_vip.setVisibility(View.VISIBLE);
            tv_nologin_text.setVisibility(View.GONE);
            tv_num.setText(event.getRank());

            // Appending an empty string converts the avatar value to a String; a null value would
            // become the text "null".
            QfImageHelper.INSTANCE.loadAvatar(img_head, event.getAvatar() + "");
            tv_content.setText(event.getHot());
            tv_name.setText("我");
            // Only a flag value of exactly 1 shows the VIP badge; any other value, including 0,
            // hides it.
            if (event.getIsVip() == 1) {
                imv_vip.setVisibility(View.VISIBLE);
            } else {
                imv_vip.setVisibility(View.GONE);
            }
            hotKingUrl = event.getUrl();
        }

    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling the superclass handler.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initData, so the bus stops delivering events to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }
}
