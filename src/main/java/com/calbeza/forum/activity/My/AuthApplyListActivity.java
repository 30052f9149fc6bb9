/*
 * Shows the authentication list screen as a ViewPager of one or two fragments, picking its mode
 * from a deep-link query or an intent extra. init reads type and permission from the URI of a VIEW
 * intent. A user who is not logged in is sent to LoginActivity and this activity finishes.
 * Otherwise init binds the views and takes mType from the TYPE extra when the URI gave none. Types
 * 0 and 3 cut titles down to one page and hide the tab strip; any other type keeps both tabs.
 * MyViewPagerAdapter builds its fragments from titles and mType, so both must be settled before it
 * is created.
 */
package com.calbeza.forum.activity.My;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.fragment.my.AuthApplyListFragment;
import com.calbeza.forum.fragment.my.AuthenticatedFragment;
import com.calbeza.forum.wedgit.PagerSlidingTabStrip;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;

/**
 * @ClassName: AuthApplyListActivity
 * @Description: 认证列表页
 */

public class AuthApplyListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.divider_tab)
    View divider_tab;
    @BindView(R.id.tabLayout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.pai_participate_title)
    TextView pai_participate_title;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * The array's length is the adapter's page count, so init replaces it before the adapter is
     * built.
     */
    private String[] titles = {"认证申请列表", "已认证列表"};
    /**
     * -1 means the URI gave no type. init then falls back to the TYPE extra, which defaults to 1.
     */
    private int mType = -1;
    /**
     * Read only from the URI and passed on only to the type-0 fragment.
     */
    private String permission;
    public static final String AUTH_TYPE = "auth_type";

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auth_apply_list);
        // A non-numeric type makes Integer.valueOf throw before permission is read. For example,
        // ?type=x leaves mType at -1 and permission null, so the intent extra decides the type.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            try {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    String type = uri.getQueryParameter("type"); // 解析参数
                    mType = StringUtils.isEmpty(type) ? -1 : Integer.valueOf(type);
                    permission = uri.getQueryParameter("permission");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The login check returns before ButterKnife.bind, so a logged-out user never reaches the
        // view setup.
        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // Example: a deep link with type=3 keeps 3. A plain launch without TYPE gives 1, which
        // shows both tabs.
        if (getIntent() != null && mType == -1) {
            mType = getIntent().getIntExtra("TYPE", 1);
        }
        if (mType == 0) {
            pai_participate_title.setText("全部用户组");
            titles = new String[] {"认证申请列表"};
            tabLayout.setVisibility(View.GONE);
            divider_tab.setVisibility(View.GONE);
        } else if (mType == 3) {
            pai_participate_title.setText("企业认证中心");
            titles = new String[] {"认证申请列表"};
            tabLayout.setVisibility(View.GONE);
            divider_tab.setVisibility(View.GONE);
        } else {
            pai_participate_title.setText("个人认证中心");
        }
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager);
        setUniversalTitle(pai_participate_title);
    }

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    class MyViewPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
            // getCount reads titles.length. Two titles give the apply list (type 1) followed by
            // the authenticated list (type 2). One title gives a single apply list, with the
            // permission for type 0 and an empty one for type 3.
            if (getCount() > 1) {
                fragments.add(AuthApplyListFragment.newInstance(1, ""));
                fragments.add(AuthenticatedFragment.newInstance(2));
            } else {
                if (mType == 0) {
                    fragments.add(AuthApplyListFragment.newInstance(0, permission));
                } else {
                    fragments.add(AuthApplyListFragment.newInstance(3, ""));
                }
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles and fragments have the same length, because getCount sized the fragment list
            // when the adapter was built.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    @Override
    protected void setAppTheme() {

    }
}
