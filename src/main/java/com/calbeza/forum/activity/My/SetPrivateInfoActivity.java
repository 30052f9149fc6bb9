package com.calbeza.forum.activity.My;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Setting.AccountLogoutActivity;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.SettingPrivacyEntity;
import com.calbeza.forum.entity.my.PrivateStatusEntity;
import com.calbeza.forum.event.LogoutEvent;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;

import retrofit2.Call;

/**
 * Description: 主页信息隐私设置
 */

public class SetPrivateInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_black_list)
    TextView tvBlackList;
    @BindView(R.id.tv_all_user)
    TextView tvAllUser;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_follow_fans)
    TextView tvFollowFans;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.tv_time_all)
    TextView tvTimeAll;
    @BindView(R.id.imv_check_open)
    ImageView imvCheckOpen;
    @BindView(R.id.rl_friend_open)
    RelativeLayout rlFriendOpen;
    @BindView(R.id.imv_check_friend)
    ImageView imvCheckFriend;
    @BindView(R.id.rl_friend_only)
    RelativeLayout rlFriendOnly;
    @BindView(R.id.imv_check_private)
    ImageView imvCheckPrivate;
    @BindView(R.id.rl_friend_private)
    RelativeLayout rlFriendPrivate;
    @BindView(R.id.tv_chat_all)
    TextView tvChatAll;
    @BindView(R.id.tv_chat_follow_fans)
    TextView tvChatFollowFans;
    @BindView(R.id.tv_chat_follow)
    TextView tvChatFollow;
    @BindView(R.id.tv_chat_none)
    TextView tvChatNone;
    @BindView(R.id.tv_ten_day)
    TextView tvTenDay;
    @BindView(R.id.tv_one_month)
    TextView tvOneMonth;
    @BindView(R.id.tv_half_year)
    TextView tvHalfYear;
    @BindView(R.id.ll_friend)
    LinearLayout llFriend;
    @BindView(R.id.ll_home_page)
    LinearLayout ll_home_page;
    @BindView(R.id.ll_time_range)
    LinearLayout ll_time_range;
    @BindView(R.id.tv_account_logout)
    TextView btn_logout;
    @BindView(R.id.ll_video_download)
    LinearLayout llVideoDownload;
    @BindView(R.id.tv_allow_down)
    TextView tvAllowDown;
    @BindView(R.id.tv_forbid_down)
    TextView tvForbidDown;
    @BindView(R.id.ll_private)
    LinearLayout ll_private;
    @BindView(R.id.tv_open_vip_for_private_msg)
    TextView tv_open_vip_for_private_msg;

    /**
     * Last home-page visibility code the server confirmed, 0 to 4, as drawn by
     * updateViewUserLimit. It is set from the fetch and from successful type-0 uploads.
     */
    private int mUserLimit; //用户限制
    /**
     * Browsing-history range code, 0 to 3, as drawn by updateViewTimeLimit. It is updated only by
     * the fetch or by a successful type-1 upload.
     */
    private int mTimeLimit; //浏览历史时间限制
    /**
     * Chat privacy code from the fetch (0, 1, 2 or 9). It is stored even when the chat options are
     * greyed out for the member prompt.
     */
    private int mChatLimit; //聊天限制
    /**
     * Video-download code; 1 means allowed, and updateVedioDownloadLimit shows any other value as
     * forbidden.
     */
    private int mVideoLimit; //视频下载限制
    /**
     * Spinner built once in init and shared by all three upload methods; each shows it before
     * enqueueing and hides it in onAfter.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because bind looks up every @BindView id
        // in the content view. Otherwise the fields stay null.
        setContentView(R.layout.activity_set_private_info);
        setSlideBack();
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy, so onEvent(LogoutEvent) can
        // close this screen while it is alive.
        MyApplication.getBus().register(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        progressDialog.setMessage("设置中...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // initListener runs after initData only enqueues its request. The listeners, including the
        // loading view's retry, are therefore in place before any response is drawn.
        initView();
        initData();
        initListener();
        logout();
    }

    /**
     * Setting mode "1" hides both the account-logout entry and the private-chat section; any other
     * mode shows them.
     */
    private void initView() {
        if ("1".equals(BaseSettingUtils.getInstance().getSetting_Mode())) {
            btn_logout.setVisibility(View.GONE);
            ll_private.setVisibility(View.GONE);
        } else {
            btn_logout.setVisibility(View.VISIBLE);
            ll_private.setVisibility(View.VISIBLE);
        }

    }

    /**
     * These three fields are filled at the end of a successful initData. Until then they hold 0,
     * null and 0, so a tap on logout before the data loads goes to AccountLogoutActivity with
     * delete_user_mobile 0.
     */
    private int delete_user_custom;
    private String delete_user_url;
    private int delete_user_mobile;

    private void logout() {
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A delete_user_custom of 1 opens the server-supplied delete_user_url in the
                // in-app web view tagged "logout". Any other value opens the native logout screen
                // and passes along the mobile flag.
                if (delete_user_custom == 1) {
                    Intent intent = new Intent(mContext, SystemWebviewActivity.class);
                    intent.putExtra("url", delete_user_url);
                    intent.putExtra("comeType", "logout");
                    mContext.startActivity(intent);
                } else {
                    startActivity(new Intent(SetPrivateInfoActivity.this, AccountLogoutActivity.class)
                            .putExtra("delete_user_mobile", delete_user_mobile)
                    );
                }

            }
        });
    }

    /**
     * Loads the current privacy state from the server and draws it. It also runs again from the
     * loading view's retry button after a failure.
     */
    private void initData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        // Response routing depends on QfCallback: ret 0 and other ret codes reach onSuc, where ret
        // 0 is checked again. Codes the callback treats as errors go to onOtherRet, and transport
        // failures go to onFail.
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).getPrivateInfo().enqueue(new QfCallback<BaseEntity<PrivateStatusEntity.Data>>() {
            @Override
            public void onSuc(BaseEntity<PrivateStatusEntity.Data> data) {
                // All drawing is inside one try. If any getter or view call throws, for example on
                // a null data object, the rest is skipped and the delete_user_* fields keep their
                // old values.
                try {
                    if (data.getRet() == 0) {
                        mLoadingView.dismissLoadingView();
                        // When admin_need_vip is 0, every section is drawn from the response. The
                        // friend section is drawn only when join_status_me is 1 or 2.
                        if (data.getData().getAdmin_need_vip() == 0) {
                            updateViewUserLimit(data.getData().getUser_list_who());
                            mUserLimit = data.getData().getUser_list_who();
                            updateViewTimeLimit(data.getData().getUser_list_how_long());
                            mTimeLimit = data.getData().getUser_list_how_long();
                            updateVedioDownloadLimit(data.getData().getVideo_download()); //视频下载限制
                            mVideoLimit = data.getData().getVideo_download();
                            tv_open_vip_for_private_msg.setVisibility(View.GONE);
                            // A join_status_me of 0 hides the friend section. Any other value
                            // leaves its visibility as the layout set it and does not draw the
                            // friend checks.
                            if (data.getData().getJoin_status_me() == 1 || data.getData().getJoin_status_me() == 2) {
                                llFriend.setVisibility(View.VISIBLE);
                                updateFriendLimit(data.getData().getPrivacy_status());
                            } else if (data.getData().getJoin_status_me() == 0) {
                                llFriend.setVisibility(View.GONE);
                            }
                            // Chat limit is drawn here and then drawn again, or greyed out, by the
                            // show_meet_vip_direct block below, which has the final say.
                            mChatLimit = data.getData().getChat_privacy_status();
                            updateViewChatLimit(data.getData().getChat_privacy_status());

                            // Enterprise accounts lose the friend, home-page and time-range
                            // sections whichever branch drew them. Chat and video options stay
                            // visible.
                            if (data.getData().getIs_enterprise() == 1) {
                                llFriend.setVisibility(View.GONE);
                                ll_home_page.setVisibility(View.GONE);
                                ll_time_range.setVisibility(View.GONE);
                            }
                        } else {
                            // When admin_need_vip is not 0, the friend section is always hidden.
                            // The home-page, time and video groups are drawn, and chat is left to
                            // the block below.
                            llFriend.setVisibility(View.GONE);
                            updateViewUserLimit(data.getData().getUser_list_who());
                            mUserLimit = data.getData().getUser_list_who();
                            updateViewTimeLimit(data.getData().getUser_list_how_long());
                            mTimeLimit = data.getData().getUser_list_how_long();
                            updateVedioDownloadLimit(data.getData().getVideo_download()); //视频下载限制
                            mVideoLimit = data.getData().getVideo_download();

                            if (data.getData().getIs_enterprise() == 1) {
                                llFriend.setVisibility(View.GONE);
                                ll_home_page.setVisibility(View.GONE);
                                ll_time_range.setVisibility(View.GONE);
                            }
                        }
                        // A show_meet_vip_direct of 1 replaces the chat choices with a member
                        // prompt. All four chat options are greyed and made unclickable, and the
                        // tapped prompt opens PayForMakeFriendsActivity.
                        if (data.getData().getShow_meet_vip_direct() == 1) {
                            SpannableString spannableString = new SpannableString("开通会员进行设置");
                            // Only characters 0 to 3 of the prompt get the highlight color.
                            // SPAN_INCLUSIVE_EXCLUSIVE ends the span at index 4, so the remaining
                            // characters keep the default color.
                            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(SetPrivateInfoActivity.this, R.color.color_go_to_vip)), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tv_open_vip_for_private_msg.setText(spannableString);
                            tv_open_vip_for_private_msg.setVisibility(View.VISIBLE);
                            Drawable drawableNormal = ContextCompat.getDrawable(SetPrivateInfoActivity.this, R.mipmap.icon_private_no_check);
                            // setCompoundDrawables draws nothing unless the drawable already has
                            // bounds. The bounds are therefore set to its minimum size first, the
                            // same way setCheck does.
                            drawableNormal.setBounds(0, 0, drawableNormal.getMinimumWidth(), drawableNormal.getMinimumHeight());
                            tvChatAll.setCompoundDrawables(null, null, drawableNormal, null);
                            tvChatAll.setTextColor(ContextCompat.getColor(SetPrivateInfoActivity.this, R.color.color_cccccc));
                            // View.setOnClickListener marks a view clickable again. These
                            // setClickable(false) calls hold only because this callback runs after
                            // initListener has registered the listeners.
                            tvChatAll.setClickable(false);
                            setCheck(tvChatFollowFans, false);
                            tvChatFollowFans.setTextColor(ContextCompat.getColor(SetPrivateInfoActivity.this, R.color.color_cccccc));
                            tvChatFollowFans.setClickable(false);
                            setCheck(tvChatFollow, false);
                            tvChatFollow.setTextColor(ContextCompat.getColor(SetPrivateInfoActivity.this, R.color.color_cccccc));
                            tvChatFollow.setClickable(false);
                            setCheck(tvChatNone, false);
                            tvChatNone.setTextColor(ContextCompat.getColor(SetPrivateInfoActivity.this, R.color.color_cccccc));
                            tvChatNone.setClickable(false);
                            mChatLimit = data.getData().getChat_privacy_status();
                        } else {
                            tv_open_vip_for_private_msg.setVisibility(View.GONE);
                            mChatLimit = data.getData().getChat_privacy_status();
                            updateViewChatLimit(data.getData().getChat_privacy_status());
                        }
                        // Saved for the logout button's listener, which reads these fields at tap
                        // time rather than when it was created.
                        delete_user_custom = data.getData().getDelete_user_custom();
                        delete_user_url = data.getData().getDelete_user_url();
                        delete_user_mobile = data.getData().getDelete_user_mobile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PrivateStatusEntity.Data> data, int code) {
                // Hands the server's ret code to the loading view so the failure screen can show
                // it. A tap there re-runs initData.
                mLoadingView.showFailed(false, data.getRet());
            }

            @Override
            public void onFail(Call<BaseEntity<PrivateStatusEntity.Data>> call, Throwable t, int code) {
                // Network or parse failure; the loading view shows the callback's code instead of
                // a server ret.
                mLoadingView.showFailed(false, code);
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 修改主页隐私设置请求
     *
     * @param type  参数类型，0是主页可见用户，1是设置浏览时间，2是视频下载
     * @param value 设置值
     */
    private void uploadHomePagePrivacy(int type, int value) {
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).homePagePrivateInfo(type, value).enqueue(new QfCallback<BaseEntity<SettingPrivacyEntity.Data>>() {
            @Override
            public void onSuc(BaseEntity<SettingPrivacyEntity.Data> data) {
                try {
                    // Both a ret of 0 and the response's is_success flag are required before the
                    // cached value and the checks change. Otherwise the previous selection stays
                    // on screen.
                    if (data.getRet() == 0 && data.getData().isIs_success()) {
                        // type and value are captured from the enclosing call, so each response
                        // updates only the group that was sent.
                        if (type == 0) {
                            mUserLimit = value;
                            updateViewUserLimit(mUserLimit);
                        } else if (type == 1) {
                            mTimeLimit = value;
                            updateViewTimeLimit(mTimeLimit);
                        } else if (type == 2) {
                            mVideoLimit = value;
                            updateVedioDownloadLimit(mVideoLimit);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<SettingPrivacyEntity.Data> data, int code) {

            }

            @Override
            public void onFail(Call<BaseEntity<SettingPrivacyEntity.Data>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {
                // onAfter runs whatever the outcome, so the spinner is dismissed even when onSuc's
                // branch is skipped.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the friend visibility choice (0 open, 1 friends only, 2 private, as mapped in
     * onClick). The check marks move when ret is 0; no field caches this value.
     */
    private void uploadFriendPrivacy(int value) {
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).setPrivateInfo(value).enqueue(new QfCallback<BaseEntity<SettingPrivacyEntity.Data>>() {
            @Override
            public void onSuc(BaseEntity<SettingPrivacyEntity.Data> data) {
                try {
                    if (data.getRet() == 0) {
                        updateFriendLimit(value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<SettingPrivacyEntity.Data> data, int code) {

            }

            @Override
            public void onFail(Call<BaseEntity<SettingPrivacyEntity.Data>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the chat privacy choice and, when ret is 0, redraws the chat checks from the sent
     * value. mChatLimit keeps the value from the last fetch.
     */
    private void uploadChatPrivacy(int value) {
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).setChatPrivateInfo(value).enqueue(new QfCallback<BaseEntity<SettingPrivacyEntity.Data>>() {
            @Override
            public void onSuc(BaseEntity<SettingPrivacyEntity.Data> data) {
                try {
                    if (data.getRet() == 0) {
                        updateViewChatLimit(value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<SettingPrivacyEntity.Data> data, int code) {

            }

            @Override
            public void onFail(Call<BaseEntity<SettingPrivacyEntity.Data>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * This activity is the single click listener for every option view, and onClick routes each
     * view by id. The loading view's failure state instead gets its own retry listener.
     */
    private void initListener() {
        btnBack.setOnClickListener(this);
        tvBlackList.setOnClickListener(this);
        tvAllUser.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        tvFollowFans.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        tvSelf.setOnClickListener(this);
        tvTenDay.setOnClickListener(this);
        tvOneMonth.setOnClickListener(this);
        tvHalfYear.setOnClickListener(this);
        tvTimeAll.setOnClickListener(this);
        rlFriendOpen.setOnClickListener(this);
        rlFriendOnly.setOnClickListener(this);
        rlFriendPrivate.setOnClickListener(this);
        tvChatAll.setOnClickListener(this);
        tvChatFollowFans.setOnClickListener(this);
        tvChatFollow.setOnClickListener(this);
        tvChatNone.setOnClickListener(this);
        tv_open_vip_for_private_msg.setOnClickListener(this);
        tvAllowDown.setOnClickListener(this);
        tvForbidDown.setOnClickListener(this);
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so Back and the toolbar back button behave the same.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_black_list:
                startActivity(new Intent(this, BlackListActivity.class));
                break;
            case R.id.tv_all_user:
                // The second argument is the code that updateViewUserLimit maps back to the same
                // view, so a confirmed tap checks the option that was tapped.
                uploadHomePagePrivacy(0, 0);
                break;
            case R.id.tv_login:
                uploadHomePagePrivacy(0, 1);
                break;
            case R.id.tv_follow_fans:
                uploadHomePagePrivacy(0, 2);
                break;
            case R.id.tv_follow:
                uploadHomePagePrivacy(0, 3);
                break;
            case R.id.tv_self:
                uploadHomePagePrivacy(0, 4);
                break;
            case R.id.tv_time_all:
                // The time codes run opposite to screen order: all 0, half year 1, one month 2,
                // ten days 3. These match the cases in updateViewTimeLimit.
                uploadHomePagePrivacy(1, 0);
                break;
            case R.id.rl_friend_open:
                uploadFriendPrivacy(0);
                break;
            case R.id.rl_friend_only:
                uploadFriendPrivacy(1);
                break;
            case R.id.rl_friend_private:
                uploadFriendPrivacy(2);
                break;
            case R.id.tv_chat_all:
                uploadChatPrivacy(0);
                break;
            case R.id.tv_chat_follow_fans:
                uploadChatPrivacy(1);
                break;
            case R.id.tv_chat_follow:
                uploadChatPrivacy(2);
                break;
            case R.id.tv_chat_none:
                // "None" for chat is sent as 9, not 3. updateViewChatLimit has a matching case 9.
                uploadChatPrivacy(9);
                break;
            case R.id.tv_ten_day:
                uploadHomePagePrivacy(1, 3);
                break;
            case R.id.tv_one_month:
                uploadHomePagePrivacy(1, 2);
                break;
            case R.id.tv_half_year:
                uploadHomePagePrivacy(1, 1);
                break;
            case R.id.tv_allow_down:
                // Allow sends 1 and forbid sends 0, which is the only pair
                // updateVedioDownloadLimit tells apart.
                uploadHomePagePrivacy(2, 1);
                break;
            case R.id.tv_forbid_down:
                uploadHomePagePrivacy(2, 0);
                break;
            case R.id.tv_open_vip_for_private_msg:
                startActivity(new Intent(mContext, PayForMakeFriendsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Radio-style drawing: exactly one of the five home-page options gets the check mark for codes
     * 0 to 4. Any other code clears all five.
     */
    private void updateViewUserLimit(int limit) {
        switch (limit) {
            case 0:
                setCheck(tvAllUser, true);
                setCheck(tvLogin, false);
                setCheck(tvFollowFans, false);
                setCheck(tvFollow, false);
                setCheck(tvSelf, false);
                break;
            case 1:
                setCheck(tvAllUser, false);
                setCheck(tvLogin, true);
                setCheck(tvFollowFans, false);
                setCheck(tvFollow, false);
                setCheck(tvSelf, false);
                break;
            case 2:
                setCheck(tvAllUser, false);
                setCheck(tvLogin, false);
                setCheck(tvFollowFans, true);
                setCheck(tvFollow, false);
                setCheck(tvSelf, false);
                break;
            case 3:
                setCheck(tvAllUser, false);
                setCheck(tvLogin, false);
                setCheck(tvFollowFans, false);
                setCheck(tvFollow, true);
                setCheck(tvSelf, false);
                break;
            case 4:
                setCheck(tvAllUser, false);
                setCheck(tvLogin, false);
                setCheck(tvFollowFans, false);
                setCheck(tvFollow, false);
                setCheck(tvSelf, true);
                break;
            default:
                setCheck(tvAllUser, false);
                setCheck(tvLogin, false);
                setCheck(tvFollowFans, false);
                setCheck(tvFollow, false);
                setCheck(tvSelf, false);
                break;
        }
    }

    /**
     * Draws one check among the four time options. An unknown code clears them all, so no range
     * appears selected.
     */
    private void updateViewTimeLimit(int limit) {
        switch (limit) {
            case 0:
                setCheck(tvTenDay, false);
                setCheck(tvOneMonth, false);
                setCheck(tvHalfYear, false);
                setCheck(tvTimeAll, true);
                break;
            case 1:
                setCheck(tvTenDay, false);
                setCheck(tvOneMonth, false);
                setCheck(tvHalfYear, true);
                setCheck(tvTimeAll, false);
                break;
            case 2:
                setCheck(tvTenDay, false);
                setCheck(tvOneMonth, true);
                setCheck(tvHalfYear, false);
                setCheck(tvTimeAll, false);
                break;
            case 3:
                setCheck(tvTenDay, true);
                setCheck(tvOneMonth, false);
                setCheck(tvHalfYear, false);
                setCheck(tvTimeAll, false);
                break;
            default:
                setCheck(tvTenDay, false);
                setCheck(tvOneMonth, false);
                setCheck(tvHalfYear, false);
                setCheck(tvTimeAll, false);
                break;
        }
    }

    /**
     * The friend group uses separate check ImageViews shown or hidden, unlike the other groups,
     * which draw a compound drawable on the TextView. An unknown code hides all three.
     */
    private void updateFriendLimit(int limit) {
        switch (limit) {
            case 0:
                imvCheckOpen.setVisibility(View.VISIBLE);
                imvCheckFriend.setVisibility(View.GONE);
                imvCheckPrivate.setVisibility(View.GONE);
                break;
            case 1:
                imvCheckOpen.setVisibility(View.GONE);
                imvCheckFriend.setVisibility(View.VISIBLE);
                imvCheckPrivate.setVisibility(View.GONE);
                break;
            case 2:
                imvCheckOpen.setVisibility(View.GONE);
                imvCheckFriend.setVisibility(View.GONE);
                imvCheckPrivate.setVisibility(View.VISIBLE);
                break;
            default:
                imvCheckOpen.setVisibility(View.GONE);
                imvCheckFriend.setVisibility(View.GONE);
                imvCheckPrivate.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Codes 0, 1, 2 and 9 each check one chat option; any other value, including 3, clears all
     * four.
     */
    private void updateViewChatLimit(int limit) {
        switch (limit) {
            case 0:
                setCheck(tvChatAll, true);
                setCheck(tvChatFollowFans, false);
                setCheck(tvChatFollow, false);
                setCheck(tvChatNone, false);
                break;
            case 1:
                setCheck(tvChatAll, false);
                setCheck(tvChatFollowFans, true);
                setCheck(tvChatFollow, false);
                setCheck(tvChatNone, false);
                break;
            case 2:
                setCheck(tvChatAll, false);
                setCheck(tvChatFollowFans, false);
                setCheck(tvChatFollow, true);
                setCheck(tvChatNone, false);
                break;
            case 9:
                setCheck(tvChatAll, false);
                setCheck(tvChatFollowFans, false);
                setCheck(tvChatFollow, false);
                setCheck(tvChatNone, true);
                break;
            default:
                setCheck(tvChatAll, false);
                setCheck(tvChatFollowFans, false);
                setCheck(tvChatFollow, false);
                setCheck(tvChatNone, false);
                break;
        }
    }

    /**
     * Only 1 checks "allow"; 0 and every unknown value check "forbid", so this group always shows
     * one selection.
     */
    private void updateVedioDownloadLimit(int limit) {
        if (limit == 1) {
            setCheck(tvAllowDown, true);
            setCheck(tvForbidDown, false);
        } else {
            setCheck(tvAllowDown, false);
            setCheck(tvForbidDown, true);
        }
    }

    /**
     * A check is drawn as the right-side compound drawable. Clearing removes every compound
     * drawable, including any left or top icon set in the layout.
     */
    private void setCheck(TextView view, boolean isCheck) {
        if (isCheck) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_private_check);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, null, drawable, null);
        } else {
            view.setCompoundDrawables(null, null, null, null);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first; after unregistering, a later LogoutEvent no longer reaches
        // this finished activity.
        MyApplication.getBus().unregister(this);
    }

    @Override
    protected void setAppTheme() {
    }

    /**
     * Event bus handler, found by its onEvent name and LogoutEvent parameter. After an account
     * logout elsewhere finishes, it closes this screen so the user is not left on the old
     * account's settings.
     */
    public void onEvent(LogoutEvent event) {
        LogUtils.e("===注销成功", "关闭SetPrivateInfoActivity");
        finish();
    }
}
