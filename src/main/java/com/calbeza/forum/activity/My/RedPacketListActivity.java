/*
 * Shows the red packet list as two swipeable tabs, each backed by a fragment, below a toolbar,
 * with an optional tip bar that opens a web page. naveToActivity puts a url extra into the intent.
 * initView reads that extra and an optional int type extra, builds the pager adapter, links the
 * tab strip to the pager and picks the starting tab. The adapter creates each tab's fragment on
 * first request and reuses it after that, and it removes a fragment from its manager when the
 * pager destroys that page.
 */
package com.calbeza.forum.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.fragment.packet.RedPacketActivitiesFragment;
import com.calbeza.forum.fragment.packet.RedPacketShareFragment;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;
import com.calbeza.forum.wedgit.listener.NoDoubleClickListener;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.StringUtils;

/**
 *  File描述：红包列表页
 */
public class RedPacketListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;
    @BindView(R.id.tv_button)
    RTextView tv_button;
    /**
     * Created in initView and kept for the activity's lifetime along with the two fragments it
     * holds.
     */
    private RedPacketListAdapter mPagerAdapter;

    /**
     * The url travels as the "url" extra; if it is empty or absent, initView hides the tip bar.
     */
    public static void naveToActivity(Context mContext, String url) {
        Intent intent = new Intent(mContext, RedPacketListActivity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_packet_list);
        // Binding must come after setContentView, because the fields are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    private void initView() {
        setBaseBackToolbar(toolbar, mContext.getResources().getString(R.string.red_packet_list));
        // A missing type extra gives 0, which keeps the first tab; any other value, for example 1
        // or 5, selects the second tab.
        int type = 0;
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
        }
        mPagerAdapter = new RedPacketListAdapter(getSupportFragmentManager());
        vpContent.setAdapter(mPagerAdapter);
        // With a limit of 2 and only two pages, the pager keeps both pages alive, so switching
        // tabs does not recreate them.
        vpContent.setOffscreenPageLimit(2);
        // The strip reads its titles and page count from the pager's adapter, so the adapter must
        // be set before this call.
        tabLayout.setViewPager(vpContent);
        if (type != 0) {
            vpContent.setCurrentItem(1);
        }
        setUniversalTitle(tvTitle);
        // Declared final because the click listener below captures it; it is read again here
        // because the type check above guards only against a null intent.
        final String url = getIntent().getStringExtra("url");
        if (StringUtils.isEmpty(url)) {
            rl_tip.setVisibility(View.GONE);
        } else {
            rl_tip.setVisibility(View.VISIBLE);
            tv_button.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    // Opens the web page from whichever activity is on top, passing the same url
                    // in a Bundle under "url".
                    Intent intent = new Intent(ApplicationUtils.getTopActivity(), SystemWebviewActivity.class);
                    intent.putExtras(bundle);
                    ApplicationUtils.getTopActivity().startActivity(intent);
                }
            });
        }

    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    class RedPacketListAdapter extends FragmentStatePagerAdapter {
        /**
         * The array length sets the page count, and its order matches the positions in getItem: 0
         * is the activities fragment and 1 is the share fragment.
         */
        private String[] mTitle = {"活动红包", "现金红包"};
        RedPacketActivitiesFragment activitiesFragment;
        RedPacketShareFragment shareFragment;

        public RedPacketListAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 1 falls through default into case 0, so it returns the
            // activities fragment.
            switch (position) {
                default:
                case 0:
                    // Created lazily on first request and then returned again on every later call
                    // for this position.
                    if (activitiesFragment == null)
                        activitiesFragment = RedPacketActivitiesFragment.newInstance();
                    return activitiesFragment;
                case 1:
                    if (shareFragment == null)
                        shareFragment = RedPacketShareFragment.newInstance();
                    return shareFragment;
            }
        }

        @Override
        public int getCount() {
            return mTitle.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // After the base class handles the page, the fragment is also removed through its own
            // manager in a separate committed transaction.
            Fragment fragment = (Fragment) object;
            FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();

        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            // Any exception while restoring saved pager state is printed and swallowed, so the
            // screen still opens.
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
