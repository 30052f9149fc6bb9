/*
 * Screen with two tabs, people nearby and nearby posts, that first sends users who are not logged
 * in to the login screen. Tab 0 shows a filter icon and a clear-location icon. The filter dialog
 * posts sex and age bounds as a PaiNearbyDiaogEntity on the application bus. The clear-location
 * dialog calls deleteLBSInfo, which deletes the user's location on the server, posts
 * CloseRadarActivityEvent when ret is 0 and then leaves. Every exit goes through onBackPressed,
 * which uses isGoToMain, set in init, to choose how the screen closes.
 */
package com.calbeza.forum.activity.Pai;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.Pai.adapter.PaiNearPageAdapter;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.pai.PaiNearbyDiaogEntity;
import com.calbeza.forum.event.CloseRadarActivityEvent;
import com.calbeza.forum.wedgit.CustomTitleDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.dialog.NearbyDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.image.TintUtil;

import retrofit2.Call;

public class PaiNearActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout tabLayout;

    private ViewPager viewPager;

    private ImageView iv_filter;

    private ImageView iv_clear_address;

    private Toolbar tool_bar;

    /**
     * Created on the first filter tap and reused afterwards; dismissed in onDestroy if still
     * showing.
     */
    private NearbyDialog dialog;

    /**
     * Spinner shown while the location delete request runs; built once in deleteLBSInfo and reused
     * for later requests.
     */
    private ProgressDialog progressDialog;

    private PaiNearPageAdapter mAdapter;

    /**
     * Confirmation dialog for clearing location, created on the first tap of the clear icon and
     * reused.
     */
    private CustomTitleDialog requestLBSDialog;

    /**
     * Time the delete request was sent, in milliseconds since the epoch.
     */
    private long lastTime;

    private TextView tvTitle;

    /**
     * Order matters: index 0 is the people tab, whose icons onPageSelected toggles, and index 1 is
     * the tab opened when show_dynamic is true.
     */
    private final String[] mTitles = {"附近的人", "附近动态"};

    private Unbinder unbinder;

    private boolean showDynamic = false;

    /**
     * True only when launched by an ACTION_VIEW intent as the root of its task; then back calls
     * finishAndGoToMain instead of finish.
     */
    private boolean isGoToMain = false;

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before bind and before initView looks views up.
        setContentView(R.layout.activity_pai_near);
        unbinder = ButterKnife.bind(this);
        // Without a login, this opens LoginActivity and finishes; the return skips initView, so no
        // views or listeners are set up. The check only runs when mLoadingView is non-null.
        if (mLoadingView != null && !UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        // isTaskRoot is true when this activity is the first in its task, so there is no earlier
        // screen in the app to go back to.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            isGoToMain = isTaskRoot();
        }
        initView();
    }

    private void initView() {
        // Defaults to false when the extra is absent, so the screen opens on tab 0.
        showDynamic = getIntent().getBooleanExtra("show_dynamic", false);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);
        tool_bar = findViewById(R.id.tool_bar);
        iv_filter = findViewById(R.id.iv_filter);
        iv_clear_address = findViewById(R.id.iv_clear_address);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        // Removes the toolbar's default start and end insets so the custom title content can use
        // the full width.
        tool_bar.setContentInsetsAbsolute(0, 0);
        setUniversalTitle(tvTitle);
        setSlideBack();
        initViewPager();

        iv_filter.setOnClickListener(this);
        iv_clear_address.setOnClickListener(this);
    }

    private void initViewPager() {
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);
        mAdapter = new PaiNearPageAdapter(getSupportFragmentManager(), mTitles);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Registered before the setCurrentItem call below, so jumping to tab 1 also fires
        // onPageSelected and hides the icons.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // INVISIBLE rather than GONE keeps the icons' layout space, so the toolbar does
                // not shift between tabs.
                if (position == 0) {
                    iv_filter.setVisibility(View.VISIBLE);
                    iv_clear_address.setVisibility(View.VISIBLE);
                } else {
                    iv_filter.setVisibility(View.INVISIBLE);
                    iv_clear_address.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if(showDynamic)
            viewPager.setCurrentItem(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_filter:
                if (dialog == null) {
                    dialog = new NearbyDialog(mContext);
                }
                // Tints the filter icon with the theme's main color while the dialog is open; the
                // dismiss listener below restores the plain icon.
                iv_filter.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_filter_choose), ConfigHelper.getColorMainInt(mContext)));
                // Listeners are set again on every tap, replacing the earlier ones, because the
                // same dialog object is reused.
                dialog.setOnScreenChangedListener(new NearbyDialog.OnScreenChangedListener() {
                    @Override
                    public void onScreenChanged(int sex, int minAge, int maxAge) {
                        // Bus subscribers receive the chosen sex and age range as one entity; for
                        // example, a range of 18 to 30 arrives as minAge 18 and maxAge 30.
                        MyApplication.getBus().post(new PaiNearbyDiaogEntity(sex, minAge, maxAge));
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        iv_filter.setImageResource(R.mipmap.icon_filter_unchoose);
                    }
                });
                dialog.show();
                break;
            case R.id.iv_clear_address:
                // Same tinting as the filter icon; the dismiss listener below restores the plain
                // clear icon.
                iv_clear_address.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_clear_address_choose), ConfigHelper.getColorMainInt(mContext)));
                if (requestLBSDialog == null) {
                    requestLBSDialog = new CustomTitleDialog(mContext);
                }
                requestLBSDialog.showInfo("清除位置信息并退出", "清除位置信息后，别人将不能查看到你", "确定", "取消");
                requestLBSDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing first closes the confirmation before the progress spinner
                        // from deleteLBSInfo appears.
                        requestLBSDialog.dismiss();
                        deleteLBSInfo();
                    }
                });
                requestLBSDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestLBSDialog.dismiss();
                    }
                });
                requestLBSDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        iv_clear_address.setImageResource(R.mipmap.icon_clear_address_unchoose);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Shows a spinner, sends the delete request, and 500 ms after the response hides the spinner
     * and shows a toast. Only the onSuc path also calls onBackPressed to close the screen; on
     * failure the user stays and can retry.
     */
    private void deleteLBSInfo() {
        if (progressDialog == null) {
            // Built once; later calls reuse the same dialog and only show it again.
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }
        progressDialog.show();
        lastTime = System.currentTimeMillis();
        // 需要删除附近的人中“自己”的信息时，调用
        Call<BaseEntity<Void>> audit = RetrofitUtils.getInstance().creatBaseApi(ChatService.class).deleteLBSInfo();
        audit.enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> entity) {
                try {
                    long endTime = System.currentTimeMillis();
                    endTime = lastTime;
                    // Ret 0 means the server accepted the delete. Only then is
                    // CloseRadarActivityEvent posted for bus subscribers; the delayed toast and
                    // exit below run either way.
                    if (entity.getRet() == 0) {
                        MyApplication.getBus().post(new CloseRadarActivityEvent());
                    }
                    // The 500 ms delay keeps the spinner on screen briefly before the toast. The
                    // isShowing check skips the dismiss when onAfter has already closed it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != progressDialog && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(mContext, "清除地理位置成功", Toast.LENGTH_SHORT).show();
                            // Exits through onBackPressed so the isGoToMain choice still applies.
                            onBackPressed();
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int ret) {
                try {
                    // The user stays on this screen, so they can tap the clear icon again to
                    // retry.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != progressDialog && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(mContext, "清除地理位置失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {
                try {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != progressDialog && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(mContext, "清除地理位置失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                // Hides the spinner without waiting for the delayed runnables; they check
                // isShowing again before dismissing.
                if (null != progressDialog && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dialogs still showing when the activity is destroyed are dismissed so their windows do
        // not outlive it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (requestLBSDialog != null && requestLBSDialog.isShowing()) {
            requestLBSDialog.dismiss();
        }
        // unbind runs before super.onDestroy.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers a return from login: if the loading view was left in its failed state and the
        // user is now logged in, it is hidden and the views are built through initView.
        if (mLoadingView != null && mLoadingView.isShowFail() && UserDataUtils.getInstance().isLogin()) {
            mLoadingView.dismissLoadingView();
            initView();
        }
    }

    @Override
    public void onBackPressed() {
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }


    /**
     * Takes a View so it can act as a click handler; it routes through onBackPressed to honor
     * isGoToMain.
     */
    public void finish(View view) {
        onBackPressed();
    }
}
