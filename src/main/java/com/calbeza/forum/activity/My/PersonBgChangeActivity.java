/*
 * Lets the user page through twelve bundled backgrounds, starting at the index in the intent, with
 * a title of the form "n/12". Tapping rl_change sends the 1-based number of the current page to
 * UserService.changebg. The button stays disabled while the request runs. When the server returns
 * ret 0, a ChangeBgEvent carrying that number is posted on the application bus and the screen
 * closes. On another ret code or a failed call, the button is enabled again.
 */
package com.calbeza.forum.activity.My;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.event.ChangeBgEvent;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class PersonBgChangeActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_change)
    RelativeLayout rl_change;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    private int bg_index = 0; //当前第几个背景
    /**
     * The array order fixes both page positions and cover ids: the page at position p is sent as
     * cover id p+1. The length also sets the page count and the title denominator.
     */
    private int[] person_bg = {R.mipmap.bg_webp_1, R.mipmap.bg_webp_2, R.mipmap.bg_webp_3, R.mipmap.bg_webp_4,
            R.mipmap.bg_webp_5, R.mipmap.bg_webp_6, R.mipmap.bg_webp_7, R.mipmap.bg_webp_8,
            R.mipmap.bg_webp_9, R.mipmap.bg_webp_10, R.mipmap.bg_webp_11, R.mipmap.bg_webp_12};

    private ChangeBgAdapter adapter;
    /**
     * Same key that PersonBgActivity uses when it starts this screen.
     */
    public static final String SELECT_BG_INDEX = "select_bg_index";

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_bg_change);
        setSlideBack();
        ButterKnife.bind(this);
        // Defaults to the first background when the extra is missing.
        bg_index = getIntent().getIntExtra(SELECT_BG_INDEX, 0);
        initView();
    }

    /*
     * 初始化ViewPager
     * */
    private void initView() {
        // The title counts from 1; for example, index 4 shows "5/12".
        setPagerTitle(bg_index + 1);
        // Must come before getSupportActionBar() below, which depends on it.
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        adapter = new ChangeBgAdapter(this);
        viewPager.setAdapter(adapter);
        // Called after setAdapter, because before that the pager has no pages to select.
        viewPager.setCurrentItem(bg_index); //设置当前显示哪一张大图
        // Keeps up to three pages on each side of the current one alive, so nearby backgrounds are
        // not reloaded while swiping.
        viewPager.setOffscreenPageLimit(3); //viewpager显示的数目
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title in step with the page the user swiped to.
                setPagerTitle(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rl_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                request_change_bg();
            }
        });
    }

    /**
     * Expects a 1-based page number, not a pager index.
     */
    private void setPagerTitle(int i) {
        String title = i + "/" + person_bg.length;
        tv_title.setText(title);
    }

    /*
     * 修改封面
     * */
    private void request_change_bg() {
        // Converts the 0-based page to the 1-based cover id, for example page 0 → "1". It is final
        // so the callback can post it.
        final int coverId = viewPager.getCurrentItem() + 1;
        // Blocks further taps so that only one change request is in flight at a time.
        rl_change.setEnabled(false);
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).changebg(coverId+"").enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 counts as success. Listeners receive the new cover id through the
                // event bus before the screen closes.
                if (data.getRet() == 0) {
                    MyApplication.getBus().post(new ChangeBgEvent(coverId));
                    finish();
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {
                // Re-enabled so that the user can retry after the server rejects the change.
                rl_change.setEnabled(true);
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable err, int dataCode) {
                // Re-enabled after a network or parse failure for the same reason.
                rl_change.setEnabled(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void setAppTheme() {

    }

    /**
     * An inner class, so it reads the outer person_bg array for its page count and images.
     */
    private class ChangeBgAdapter extends PagerAdapter {
        Context mContext;
        LayoutInflater inflater;

        public ChangeBgAdapter(Context mContext) {
            this.mContext = mContext;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return person_bg.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page key returned by instantiateItem is the inflated view itself, so an identity
            // check is enough.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.item_select_bg_detail, container, false);
            ImageView img_bg = view.findViewById(R.id.img_bg);
            // Both the placeholder and the error image use the first background, so a page never
            // shows blank while loading.
            QfImage.INSTANCE.loadImage(img_bg, person_bg[position], ImageOptions.Companion.option().errorImage(R.mipmap.bg_webp_1).placeholder(R.mipmap.bg_webp_1).build());
            // Adds the page to the pager; the returned view becomes the key checked in
            // isViewFromObject.
            container.addView(view, 0);
            return view;
        }
    }


}
