/*
 * Runs the account settings screen. It finds the row views, then hides rows based on the pay,
 * review and setting-mode flags and on the platform string resources. Every row tap goes through
 * one click handler. At start-up two requests run: one fetches the bound phone and one fetches
 * which of QQ, WeChat and Weibo are bound, and their results set the bind flags and button labels.
 * Bind and unbind taps call BindThirdLoginUtils and update the flags and labels in their
 * callbacks. Bus events can also mark a platform bound, refetch the phone or close the screen;
 * registration happens in init and is undone in onDestroy.
 */
package com.calbeza.forum.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.AuthApplyListActivity;
import com.calbeza.forum.activity.My.VerifyBindPhoneActivity;
import com.calbeza.forum.activity.My.wallet.ManageShippingAddressActivity;
import com.calbeza.forum.api.WalletApi;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.wallet.BindThirdEntity;
import com.calbeza.forum.event.LoginEvent;
import com.calbeza.forum.event.PhoneEvent;
import com.calbeza.forum.event.WXBindEvent;
import com.calbeza.forum.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.BindThirdLoginUtils;
import com.calbeza.forum.util.ForgetPassWordUtils;
import com.calbeza.forum.util.ThirdPlatLogin;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.CustomTitleDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.StringUtils;

import retrofit2.Call;

/**
 * Handles clicks itself, so one onClick serves every row wired in initEvent. It also keeps the
 * per-platform bind flags that decide between the bind and unbind paths.
 */
public class SettingAccountActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_change_password;
    private LinearLayout ll_bind_mobile;
    private LinearLayout ll_bind_qq;
    private LinearLayout ll_bind_wx;
    private LinearLayout ll_bind_weibo;
    private LinearLayout ll_setting_pay;
    private LinearLayout ll_find_pay;
    private LinearLayout ll_manage_address;
    private LinearLayout ll_person_auth_center;
    private LinearLayout ll_company_auth_center;
    private LinearLayout ll_pay;
    private TextView tv_setting_pay;
    private TextView tv_mobile;
    private TextView tv_bind_mobile;
    private TextView tv_bind_qq;
    private TextView tv_bind_wx;
    private TextView tv_bind_weibo;
    private TextView tv_change_mobile;

    private Toolbar toolbar;
    private CustomTitleDialog dialog;
    private Custom2btnDialog phoneDialog;
    /**
     * These are the label states passed to changeBindStatus. Some call sites write the same values
     * as bare literals, e.g. 2 for a confirmed bind.
     */
    private static final int STATUS_ALREADY_UNBIND = 0;
    private static final int STATUS_BINDING = 1;
    private static final int STATUS_ALREADY_BIND = 2;
    private static final int STATUS_UNBINDING = 3;
    /**
     * Each bind flag is only ever set to 0 (unbound) or 1 (bound). onClick reads 0 as "start a
     * bind", and a sum of 1 across the three flags means exactly one platform is bound.
     */
    private int bind_qq;
    private int bind_wb;
    private int bind_wx;
    private WalletApi bindApi;

    private View line_qq, line_weibo;
    /**
     * The cached user record, loaded in onResume only while it is still null. The phone-dependent
     * branches in onClick show a toast and stop when it is null.
     */
    private UserDataEntity userData;
    private LinearLayout ll_address;
    private LinearLayout ll_auth;

    private LinearLayout ll_company_auth;
    private View line_auth;
    /**
     * Only read in onDestroy, where its load progress is dismissed if the field was ever set.
     */
    private ThirdPlatLogin mThirdPlatLogin;
    private BindThirdEntity.BindThirdData bindThirdData;
    private TextView tvBindPhone;


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_account);
        setSlideBack();
        // Registering only when not already registered avoids a duplicate registration of this
        // activity. onDestroy undoes it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // initParam assigns toolbar and every row field. It must run before the toolbar inset call
        // and before initView and initEvent, which dereference those fields.
        initParam();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        initEvent();
        // Both requests are queued here and complete asynchronously. Each callback updates its own
        // rows, independently of the other.
        isBindMoble();
        getData();
        // Sets fixed labels on the phone row after the views exist.
        setVerifyMode();
    }

    private void showBindPhone() {


    }

    /**
     * 是否绑定手机
     */
    private void isBindMoble() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // Passes 0 to isBindPhone. The returned phone is written to UserDataUtils, but the row is
        // updated from the cached userData field. So the row switches to change mode only when
        // that cached record already holds a phone.
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).isBindPhone(0).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int requestCode) {
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> data) {
                //更新用户手机号
                String phone = data.getData().getPhone();
                UserDataUtils.getInstance().updatePHone(phone);
                if (userData != null && !TextUtils.isEmpty(userData.getPhone())) {
                    tv_change_mobile.setVisibility(View.VISIBLE);
                    tv_bind_mobile.setVisibility(View.GONE);
                    tv_mobile.setText(StringUtils.showMobile(userData.getPhone()));
                }
            }

            @Override
            public void onAfter() {
                // The loading view shown above is dismissed only here, since onFail and onOtherRet
                // leave it untouched.
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> data, int requestCode) {

            }
        });
    }

    /**
     * 初始化控件
     */
    private void initParam() {
        toolbar = findViewById(R.id.toolbar);
        ll_change_password = findViewById(R.id.ll_change_password);
        ll_bind_mobile = findViewById(R.id.ll_bind_mobile);
        ll_bind_qq = findViewById(R.id.ll_bind_qq);
        ll_bind_wx = findViewById(R.id.ll_bind_wx);
        ll_bind_weibo = findViewById(R.id.ll_bind_weibo);
        ll_setting_pay = findViewById(R.id.ll_setting_pay);
        ll_find_pay = findViewById(R.id.ll_find_pay);
        ll_manage_address = findViewById(R.id.ll_manage_address);
        ll_person_auth_center = findViewById(R.id.ll_person_auth_center);
        ll_company_auth_center = findViewById(R.id.ll_company_auth_center);
        ll_pay = findViewById(R.id.ll_pay);

        tv_mobile = findViewById(R.id.tv_mobile);
        tv_setting_pay = findViewById(R.id.tv_setting_pay);
        tv_bind_mobile = findViewById(R.id.tv_bind_mobile);
        tv_bind_qq = findViewById(R.id.tv_bind_qq);
        tv_bind_wx = findViewById(R.id.tv_bind_wx);
        tv_bind_weibo = findViewById(R.id.tv_bind_weibo);
        tv_change_mobile = findViewById(R.id.tv_change_mobile);
        tvBindPhone = findViewById(R.id.tv_bind_phone);

        line_qq = findViewById(R.id.line_qq);
        line_weibo = findViewById(R.id.line_weibo);
        ll_address = findViewById(R.id.ll_address);
        ll_auth = findViewById(R.id.ll_auth);
        ll_company_auth = findViewById(R.id.ll_company_auth);
        line_auth = findViewById(R.id.line_auth);
    }

    /**
     * 初始化View
     */
    private void initView() {
        //是否开启余额支付
        if (BaseSettingUtils.getInstance().getOpen_pay() != 1) {
            // ll_pay stays visible only when open_pay is 1, setting mode is not "1" and in_review
            // is 0. Example: open_pay 1, mode "0", in_review 1 first makes it visible, then the
            // in_review check below hides it.
            ll_pay.setVisibility(View.GONE);
        } else {
            if ("1".equals(BaseSettingUtils.getInstance().getSetting_Mode())) {
                ll_pay.setVisibility(View.GONE);
            } else {
                ll_pay.setVisibility(View.VISIBLE);
            }
        }

        if (BaseSettingUtils.getInstance().getIn_review() != 0) {
            ll_pay.setVisibility(View.GONE);
        }
        //是否显示某些绑定第三方登录按钮
        if (getString(R.string.has_qq).equals("false")) {
            // A platform row is hidden only when its string resource reads exactly "false"; any
            // other value leaves the row shown.
            ll_bind_qq.setVisibility(View.GONE);
            line_qq.setVisibility(View.GONE);
        }
        if (getString(R.string.has_weixin).equals("false")) {
            ll_bind_wx.setVisibility(View.GONE);
            line_weibo.setVisibility(View.GONE);
        }
        if (getString(R.string.has_weibo).equals("false")) {
            ll_bind_weibo.setVisibility(View.GONE);
            line_weibo.setVisibility(View.GONE);
        }
        // Setting mode "1" makes the address and both auth rows INVISIBLE. That keeps their layout
        // space, unlike the GONE used for ll_pay.
        if ("1".equals(BaseSettingUtils.getInstance().getSetting_Mode())) {
            ll_address.setVisibility(View.INVISIBLE);
            ll_auth.setVisibility(View.INVISIBLE);
            ll_company_auth.setVisibility(View.INVISIBLE);
            line_auth.setVisibility(View.INVISIBLE);
        } else {
            ll_address.setVisibility(View.VISIBLE);
            ll_auth.setVisibility(View.VISIBLE);
            ll_company_auth.setVisibility(View.VISIBLE);
            line_auth.setVisibility(View.VISIBLE);
        }
    }

    private void setVerifyMode() {
        tvBindPhone.setText("绑定手机");
        // The change label is built by inserting the verify_phone string resource into the %s of
        // the format.
        tv_change_mobile.setText(String.format("更换%s", getString(R.string.verify_phone)));
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // Registering this activity on each row sends every tap to onClick, which dispatches on
        // the view id.
        ll_change_password.setOnClickListener(this);
        ll_bind_mobile.setOnClickListener(this);
        ll_bind_qq.setOnClickListener(this);
        ll_bind_wx.setOnClickListener(this);
        ll_bind_weibo.setOnClickListener(this);
        ll_setting_pay.setOnClickListener(this);
        ll_find_pay.setOnClickListener(this);
        ll_manage_address.setOnClickListener(this);
        ll_person_auth_center.setOnClickListener(this);
        ll_company_auth_center.setOnClickListener(this);
        ll_pay.setOnClickListener(this);
    }

    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // Fetches which platforms are bound. A failure or a non-success return code shows the
        // failed view, and tapping it calls getData again, repeating the whole request with its
        // loading view.
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).bindThird().enqueue(new QfCallback<BaseEntity<BindThirdEntity.BindThirdData>>() {
            @Override
            public void onFail(Call<BaseEntity<BindThirdEntity.BindThirdData>> call, Throwable t, int requestCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(requestCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<BindThirdEntity.BindThirdData> data) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }

                // Only bound platforms are touched. A value of 1 whose string resource is "true"
                // sets the flag and shows the bound label. Anything else leaves the flag at its
                // current value and the label as the layout or earlier calls set it.
                if (data.getData() != null) {
                    BindThirdEntity.BindThirdData bind_data = data.getData();
                    if (bind_data.getQq() == 1 && getString(R.string.has_qq).equals("true")) {
                        bind_qq = 1;
                        changeBindStatus(tv_bind_qq, 2);
                    }
                    if (bind_data.getWechat() == 1 && getString(R.string.has_weixin).equals("true")) {
                        bind_wx = 1;
                        changeBindStatus(tv_bind_wx, 2);
                    }
                    if (bind_data.getWeibo() == 1 && getString(R.string.has_weibo).equals("true")) {
                        bind_wb = 1;
                        changeBindStatus(tv_bind_weibo, 2);
                    }
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<BindThirdEntity.BindThirdData> data, int requestCode) {
                if (mLoadingView != null) {
                    // Here the failed view gets the server's ret code instead of the request code
                    // that onFail passes.
                    mLoadingView.showFailed(false, data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtils reports as rapid repeats are dropped before any screen or
        // dialog opens, so a double tap cannot start two flows.
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_change_password:
                startActivity(new Intent(mContext, ChangePasswordActivity.class));
                break;
            case R.id.ll_bind_mobile:
                // userData comes from onResume. If no record could be loaded, the phone flow stops
                // with a toast.
                if (userData == null) {
                    Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty phone opens the bind-phone flow; an existing phone opens
                // VerifyBindPhoneActivity instead.
                if (TextUtils.isEmpty(userData.getPhone())) {
                    ForgetPassWordUtils.jumpBindPhoneActivity(mContext);
                } else {
                    startActivity(new Intent(mContext, VerifyBindPhoneActivity.class));
                }
                break;
            case R.id.ll_bind_qq:
                // Flag 0 starts a bind. Any other value is treated as bound and leads to the
                // unbind dialog.
                if (bind_qq == 0) {
                    BindThirdLoginUtils.bindQQ(this, new BindThirdLoginUtils.ThirdLoginBindListener() {
                        @Override
                        public void onSuccess(String type, String accessToken, String openId) {
                            bind_qq = 1;
                            changeBindStatus(tv_bind_qq, 2);
                        }

                        @Override
                        public void onFailure(String tips) {
                            Toast.makeText(mContext, tips, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    //解绑
                    if (dialog == null) {
                        // One CustomTitleDialog is created lazily and shared by all three unbind
                        // flows. Its button listeners are reassigned each time it is shown, so the
                        // most recent flow owns them.
                        dialog = new CustomTitleDialog(mContext);
                    }
                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // With an empty phone and exactly one platform bound, the OK button leads to
                    // binding a phone instead of unbinding. Example: QQ 1, WeChat 0, Weibo 0 sums
                    // to 1, so this branch is taken; with QQ 1 and WeChat 1 the sum is 2 and the
                    // unbind branch runs.
                    if (TextUtils.isEmpty(userData.getPhone()) && bind_qq + bind_wb + bind_wx == 1) {
                        dialog.showInfo("解绑账号", "解绑后，你将不能再用QQ登录，如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                ForgetPassWordUtils.jumpBindPhoneActivity(mContext);
                            }
                        });
                        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        dialog.showInfo("解绑账号", "解绑后，你将不能再用QQ登录这个账号哦~要继续解绑吗？", "确定", "取消");
                        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The label switches to the disabled unbinding state before the
                                // request. Success resets the flag to 0 and the label to bind,
                                // while failure only shows a toast and leaves the unbinding label
                                // in place.
                                changeBindStatus(tv_bind_qq, STATUS_UNBINDING);
                                BindThirdLoginUtils.unBindQQ(new BindThirdLoginUtils.ThirdLoginBindListener() {
                                    @Override
                                    public void onSuccess(String type, String accessToken, String openId) {
                                        bind_qq = 0;
                                        changeBindStatus(tv_bind_qq, STATUS_ALREADY_UNBIND);
                                    }

                                    @Override
                                    public void onFailure(String tips) {
                                        Toast.makeText(SettingAccountActivity.this, tips, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.ll_bind_wx:
                // Same flow as QQ, with the WeChat flag, label and BindThirdLoginUtils calls. The
                // phone check sums all three flags the same way.
                if (bind_wx == 0) {
                    BindThirdLoginUtils.bindWx(this, new BindThirdLoginUtils.ThirdLoginBindListener() {
                        @Override
                        public void onSuccess(String type, String accessToken, String openId) {
                            bind_wx = 1;
                            changeBindStatus(tv_bind_wx, 2);
                        }

                        @Override
                        public void onFailure(String tips) {
                            Toast.makeText(mContext, tips, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    //解绑
                    if (dialog == null) {
                        dialog = new CustomTitleDialog(mContext);
                    }
                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(userData.getPhone()) && bind_qq + bind_wb + bind_wx == 1) {
                        dialog.showInfo("解绑账号", "解绑后，你将不能再用微信号登录，如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                ForgetPassWordUtils.jumpBindPhoneActivity(mContext);
                            }
                        });
                        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        dialog.showInfo("解绑账号", "解绑后，你将不能再用微信号登录这个账号哦~要继续解绑吗？", "确定", "取消");
                        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                changeBindStatus(tv_bind_wx, STATUS_UNBINDING);
                                BindThirdLoginUtils.unBindWx(new BindThirdLoginUtils.ThirdLoginBindListener() {
                                    @Override
                                    public void onSuccess(String type, String accessToken, String openId) {
                                        bind_wx = 0;
                                        changeBindStatus(tv_bind_wx, STATUS_ALREADY_UNBIND);
                                    }

                                    @Override
                                    public void onFailure(String tips) {
                                        Toast.makeText(SettingAccountActivity.this, tips, Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }
                        });
                        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.ll_bind_weibo:
                // Same flow again for Weibo. STATUS_ALREADY_BIND here equals the literal 2 used in
                // the QQ and WeChat bind callbacks.
                if (bind_wb == 0) {
                    BindThirdLoginUtils.bindWeiBo(this, new BindThirdLoginUtils.ThirdLoginBindListener() {

                        @Override
                        public void onSuccess(String type, String accessToken, String openId) {
                            bind_wb = 1;
                            changeBindStatus(tv_bind_weibo, STATUS_ALREADY_BIND);
                        }

                        @Override
                        public void onFailure(String tips) {
                            Toast.makeText(mContext, tips, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    //解绑
                    if (dialog == null) {
                        dialog = new CustomTitleDialog(mContext);
                    }
                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(userData.getPhone()) && bind_qq + bind_wb + bind_wx == 1) {
                        dialog.showInfo("解绑账号", "解绑后，你将不能再用微博登录，如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                ForgetPassWordUtils.jumpBindPhoneActivity(mContext);
                            }
                        });
                        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        dialog.showInfo("解绑账号", "解绑后，你将不能再用微博登录这个账号哦~要继续解绑吗？", "确定", "取消");
                        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                changeBindStatus(tv_bind_weibo, STATUS_UNBINDING);
                                BindThirdLoginUtils.unBindWeiBo(new BindThirdLoginUtils.ThirdLoginBindListener() {
                                    @Override
                                    public void onSuccess(String type, String accessToken, String openId) {
                                        bind_wb = 0;
                                        changeBindStatus(tv_bind_weibo, STATUS_ALREADY_UNBIND);
                                    }

                                    @Override
                                    public void onFailure(String tips) {
                                        Toast.makeText(SettingAccountActivity.this, tips, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.ll_setting_pay:
            case R.id.ll_find_pay:
                // Both pay rows share one path. A stored phone leads to the pay-password screen;
                // otherwise a lazily created two-button dialog offers to bind a phone first.
                if (userData == null) {
                    Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(userData.getPhone())) {
                    ForgetPassWordUtils.jumpSetPayPwdActivity(mContext);
                } else {
                    if (phoneDialog == null) {
                        phoneDialog = new Custom2btnDialog(mContext);
                    }
                    phoneDialog.showInfo("还没有绑定手机号，是否立即去绑定？", "去绑定", "取消");
                    phoneDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            phoneDialog.dismiss();
                            ForgetPassWordUtils.jumpBindPhoneActivity(mContext);
                        }
                    });
                    phoneDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            phoneDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.ll_manage_address:
                startActivity(new Intent(mContext, ManageShippingAddressActivity.class));
                break;
            case R.id.ll_person_auth_center:
                startActivity(new Intent(mContext, AuthApplyListActivity.class));
                break;

            case R.id.ll_company_auth_center:
                // The company row opens the same list screen as the personal row. It differs only
                // by the TYPE extra set to 3; the personal row sends no extra.
                Intent intent3 = new Intent(mContext, AuthApplyListActivity.class);
                intent3.putExtra("TYPE", 3);
                startActivity(intent3);
                break;

        }
    }


    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so back only closes this screen.
        finish();
    }

    /**
     * Public with a single View parameter, which is the signature an android:onClick layout
     * attribute requires. It simply routes to onBackPressed.
     */
    public void backClick(View view) {
        onBackPressed();
    }


    /**
     * 修改绑定状态
     *
     * @param status :STATUS_ALREADY_UNBIND,
     *               STATUS_BINDING, STATUS_ALREADY_BIND, STATUS_UNBINDING;
     */
    void changeBindStatus(TextView tv, int status) {
        // The settled states (unbound, bound) leave the button enabled for the next tap, while the
        // two in-progress states disable it. Any status other than 0, 1 or 2 falls to the last
        // branch, e.g. 3 gives a disabled gray unbinding button.
        if (status == STATUS_ALREADY_UNBIND) {
            tv.setEnabled(true);
            // Green backgrounds go with the unbound and binding states, gray with the bound and
            // unbinding states.
            tv.setBackgroundResource(R.drawable.corner_green_25);
            tv.setText("绑定");
        } else if (status == STATUS_BINDING) {
            tv.setEnabled(false);
            tv.setBackgroundResource(R.drawable.corner_green_25);
            tv.setText("绑定中");
        } else if (status == STATUS_ALREADY_BIND) {
            tv.setEnabled(true);
            tv.setBackgroundResource(R.drawable.corner_gray_25);
            tv.setText("已绑");
        } else {
            tv.setEnabled(false);
            tv.setBackgroundResource(R.drawable.corner_gray_25);
            tv.setText("解绑中");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // userData is loaded at most once per activity instance; later resumes reuse the same
        // object.
        if (userData == null) {
            userData = UserDataUtils.getInstance().getUserDataEntity();
        }

        // The phone row switches to change mode when a phone is present. An empty phone leaves the
        // layout's bind labels unchanged.
        if (userData != null && !TextUtils.isEmpty(userData.getPhone())) {
            tv_change_mobile.setVisibility(View.VISIBLE);
            tv_bind_mobile.setVisibility(View.GONE);
            tv_mobile.setText(StringUtils.showMobile(userData.getPhone()));
        }
    }


    /**
     * 设置绑定按钮的状态
     */
    private void setBindStatus() {
        // Unlike the getData handler, this writes both outcomes, resetting a label to unbound when
        // its flag is 0. It still skips platforms whose resource is not "true".
        if (getString(R.string.has_qq).equals("true")) {
            if (bind_qq == 1) {
                changeBindStatus(tv_bind_qq, STATUS_ALREADY_BIND);
            } else {
                changeBindStatus(tv_bind_qq, STATUS_ALREADY_UNBIND);
            }
        }

        if (getString(R.string.has_weixin).equals("true")) {
            if (bind_wx == 1) {
                changeBindStatus(tv_bind_wx, STATUS_ALREADY_BIND);
            } else {
                changeBindStatus(tv_bind_wx, STATUS_ALREADY_UNBIND);
            }
        }

        if (getString(R.string.has_weibo).equals("true")) {
            if (bind_wb == 1) {
                changeBindStatus(tv_bind_weibo, STATUS_ALREADY_BIND);
            } else {
                changeBindStatus(tv_bind_weibo, STATUS_ALREADY_UNBIND);
            }
        }

    }


    /**
     * eventbus 三方登录返回的信息
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        // The web auth result is handed to BindThirdLoginUtils. On success the type string picks
        // the platform, and anything other than "qq" or "wechat" is treated as Weibo.
        BindThirdLoginUtils.handleWebAuth(event, new BindThirdLoginUtils.ThirdLoginBindListener() {
            @Override
            public void onSuccess(String type, String access_token, String openId) {
                if (type.equals("qq")) {
                    bind_qq = 1;
                    changeBindStatus(tv_bind_qq, STATUS_ALREADY_BIND);
                } else if (type.equals("wechat")) {
                    bind_wx = 1;
                    changeBindStatus(tv_bind_wx, STATUS_ALREADY_BIND);
                } else {
                    bind_wb = 1;
                    changeBindStatus(tv_bind_weibo, STATUS_ALREADY_BIND);
                }

            }

            @Override
            public void onFailure(String tips) {
                Toast.makeText(mContext, tips, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * EventBus  收到登录事件后关闭页面
     */
    public void onEvent(LoginEvent event) {
        // Any LoginEvent on the bus finishes this screen, whatever its contents.
        finish();
    }

    /**
     * EventBus  绑定手机成功后重新请求数据
     */
    public void onEvent(PhoneEvent event) {
        // Rerunning isBindMoble refetches the phone and shows the loading view again until that
        // request ends.
        isBindMoble();

    }


    /**
     * EventBus  三方账号绑定成功后更新绑定状态
     */
    public void onEvent(WXBindEvent event) {
        // Uses the same type mapping as the web auth handler: "qq", "wechat", and every other
        // value marks Weibo bound.
        String type = event.getType();
        if (type.equals("qq")) {
            bind_qq = 1;
            changeBindStatus(tv_bind_qq, STATUS_ALREADY_BIND);
        } else if (type.equals("wechat")) {
            bind_wx = 1;
            changeBindStatus(tv_bind_wx, STATUS_ALREADY_BIND);
        } else {
            bind_wb = 1;
            changeBindStatus(tv_bind_weibo, STATUS_ALREADY_BIND);
        }

    }

    /**
     * 关闭EventBus注册
     */
    @Override
    protected void onDestroy() {
        // Dismisses the third-party login progress, if one was assigned, before the activity is
        // torn down.
        if (mThirdPlatLogin != null) {
            mThirdPlatLogin.dismissLoadProgress();
        }
        super.onDestroy();
        // Unregistering pairs with the register call in init, so the bus stops delivering onEvent
        // calls to this destroyed activity.
        MyApplication.getBus().unregister(this);
    }


}
