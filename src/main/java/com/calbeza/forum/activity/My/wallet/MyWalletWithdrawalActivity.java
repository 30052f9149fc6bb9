/*
 * Lets a logged-in user withdraw wallet balance to a WeChat or Alipay account. init finds the
 * views and attaches listeners, sends a logged-out user to LoginActivity, and then calls getData
 * to load the server's withdrawal settings into data. The later checks, the channel switches and
 * the fee preview all read data. Each edit of the amount or Alipay fields reruns
 * changeButtonStatus, which computes the fee and net amount and enables the submit button. onClick
 * then checks binding, phone, pay password and limits before MyPayDialog collects the password for
 * requestWithdrawal. WeChat binding runs bingWx, MyHandler, queryBindInfo, requestBindAccount,
 * while bus events and onActivityResult update the bind and password flags.
 */
package com.calbeza.forum.activity.My.wallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.VerifySetPayPwdActivity;
import com.calbeza.forum.activity.login.BindExceptionActivity;
import com.calbeza.forum.activity.login.OneClickVerifyPhoneActivity;
import com.calbeza.forum.api.WalletApi;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.login.v5_0.BindInfoEntity;
import com.calbeza.forum.entity.wallet.MyWithdrawalEntity;
import com.calbeza.forum.event.WXBindEvent;
import com.calbeza.forum.event.my.PayResultRefreshEvent;
import com.calbeza.forum.util.ForgetPassWordUtils;
import com.calbeza.forum.util.ThirdPlatLogin;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.CustomTitleDialog;
import com.calbeza.forum.wedgit.PayPwdEditText;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.dialog.MyPayDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.SystemUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 钱包提现
 */

public class MyWalletWithdrawalActivity extends BaseActivity implements OnClickListener {

    private Toolbar toolbar;
    private TextView btn_purchase;
    private EditText et_money;
    /**
     * Balance string from the last successful getData. It fills the amount hint, and onClick
     * parses it with Float.parseFloat to reject amounts above it.
     */
    private String balance;
    private TextView tv_withdrawal_tips;
    private TextView tv_account_bind;
    private TextView tv_account_wx;
    private LinearLayout ll_main;
    private TextView tv_fee;
    private LinearLayout ll_wx, ll_alipay;
    private LinearLayout ll_wx_account, ll_alipay_account, ll_name;
    private EditText et_alipay_account;
    private EditText et_name;
    private ImageView iv_wx, iv_alipay;
    private LinearLayout ll_choose_way;

    private boolean hasNoPayPassword = true;//未设置支付密码
    private CustomTitleDialog mTitleDialog;
    private Custom2btnDialog mCustomDialog;
    /**
     * Reaches this activity through a WeakReference. bingWx hands it to ThirdPlatLogin, and its
     * handleMessage reads the third-party login Bundle.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * Once true, nothing here sets it back to false. changeView sets it true when the server
     * nickname is non-empty and assigns false only when it was already false; a bind success or
     * WXBindEvent also sets it true. It chooses bind type 2 over 0 in queryBindInfo and the rebind
     * dialog in onClick.
     */
    private boolean isbindWX;//是否绑定微信
    private boolean isGoToMain = false;//是否需要 跳转到主页面

    /**
     * Only PAY_WX or PAY_ALI is ever assigned. It is sent as the way code in requestWithdrawal,
     * picks which rows changeView shows, and decides which fields changeButtonStatus and onClick
     * require.
     */
    private int currentPayWay = PAY_WX;
    /**
     * Null until getData succeeds, and replaced on each successful load.
     */
    private MyWithdrawalEntity.MyWithdrawalData data;
    private ProgressDialog progressDialog;
    private MyPayDialog dialog;
    /**
     * Created on first use in requestBindAccount and reused after that.
     */
    private WalletApi bindApi;
    private TextView tvTitle;
    private TextView tv_des;

    /**
     * Channel codes that requestWithdrawal passes to the server unchanged.
     */
    private static final int PAY_WX = 4;
    private static final int PAY_ALI = 8;

    /**
     * Replaced on each bingWx call and kept so that onDestroy can close its loading progress.
     */
    private ThirdPlatLogin mThirdPlatLogin;

    /**
     * initParam finds the views before initEvent attaches listeners and before toolbar is used,
     * since both read those fields. Bus registration and view setup run before the login check, so
     * a logged-out user passes through them before LoginActivity opens and this screen finishes.
     * getData runs only for a logged-in user.
     */
    @Override
    protected void init(Bundle paramBundle) {
        setContentView(R.layout.activity_my_wallet_withdrawal);
        setSlideBack();
        initParam();
        // This registration is what lets the onEvent methods receive WXBindEvent and the pay
        // password string.
        MyApplication.getBus().register(this);//rxBus
        toolbar.setContentInsetsAbsolute(0, 0);
        initEvent();
        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }

        if (getIntent() != null) {
            // When a VIEW intent, such as a link, starts this screen as the root of its task, back
            // goes to the main screen instead of just closing.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                isGoToMain = isTaskRoot();//判断该Activity是不是任务空间的源Activity,是true,否false;

            }
        }

        getData();
    }

    /**
     * Retries the load only when the previous one left the failure view up and the user is still
     * logged in, for example after returning from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mLoadingView != null && mLoadingView.isShowFail()) {
            if (UserDataUtils.getInstance().isLogin()) {
                getData();
            }
        }
    }

    /**
     * Must run before initEvent, which attaches listeners to the fields set here.
     */
    private void initParam() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        btn_purchase = (TextView) findViewById(R.id.btn_purchase);
        et_money = (EditText) findViewById(R.id.et_money);
        tv_withdrawal_tips = (TextView) findViewById(R.id.tv_withdrawal_tips);
        tv_account_wx = (TextView) findViewById(R.id.tv_account_wx);
        tv_account_bind = (TextView) findViewById(R.id.tv_account_bind);
        ll_main = (LinearLayout) findViewById(R.id.ll_main);
        tv_fee = (TextView) findViewById(R.id.tv_fee);

        ll_name = (LinearLayout) findViewById(R.id.ll_name);
        iv_wx = (ImageView) findViewById(R.id.iv_wx);
        iv_alipay = (ImageView) findViewById(R.id.iv_alipay);
        ll_wx = (LinearLayout) findViewById(R.id.ll_wx);
        ll_alipay = (LinearLayout) findViewById(R.id.ll_alipay);
        et_name = (EditText) findViewById(R.id.et_name);
        ll_wx_account = (LinearLayout) findViewById(R.id.ll_wx_account);
        ll_alipay_account = (LinearLayout) findViewById(R.id.ll_alipay_account);
        et_alipay_account = (EditText) findViewById(R.id.et_alipay_account);
        ll_choose_way = (LinearLayout) findViewById(R.id.ll_choose_way);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tv_des = (TextView) findViewById(R.id.tv_des);
        setUniversalTitle(tvTitle);
    }

    /**
     * All three inputs share one watcher, so an edit in any of them re-evaluates the submit
     * button. Touches on the toolbar and the main layout hide the keyboard.
     */
    private void initEvent() {
        btn_purchase.setOnClickListener(this);
        tv_account_bind.setOnClickListener(this);
        iv_wx.setOnClickListener(this);
        iv_wx.setOnClickListener(this);
        ll_wx.setOnClickListener(this);
        ll_alipay.setOnClickListener(this);
        et_money.addTextChangedListener(watcher);
        et_alipay_account.addTextChangedListener(watcher);
        et_name.addTextChangedListener(watcher);
        toolbar.setOnTouchListener(onTouchListener);
        ll_main.setOnTouchListener(onTouchListener);
        //如果是手机端，图方便，采用小数键盘，避免切换
        et_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //过滤器，数值长度 小数位数
        et_money.setFilters(new InputFilter[]{new InputFilter() {
            // Returning null keeps the typed text and returning "" drops it. The checks look at
            // dest, the text before the edit, and ignore the cursor position. So once two decimals
            // exist, any further key is dropped wherever it goes.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A dot typed into an empty field becomes "0."; for example "" plus "." gives
                // "0.".
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }

                // mlength counts the dot plus the digits after it, so 3 means two decimals are
                // already there. "5.25" gives ".25", length 3, and the input is dropped; "5.2"
                // gives ".2", length 2, and one more digit is allowed.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }

                // Caps the field at 10 characters, dot included: with "1234567890" shown, another
                // key is dropped.
                if (dest.toString().length() >= 10) {
                    return "";
                }

                return null;
            }
        }});
    }

    /**
     * Shows the loading view and requests the withdrawal settings. Success fills data, balance,
     * hint, password flag, tips, channel and Alipay fields. Both error paths show the failure view
     * with a retry that calls getData again.
     */
    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).requestWithdrawalNotes()
                .enqueue(new QfCallback<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>>() {
                    @Override
                    public void onSuc(BaseEntity<MyWithdrawalEntity.MyWithdrawalData> response) {
                        if (null != mLoadingView) {
                            mLoadingView.dismissLoadingView();
                        }
                        // Without data nothing is filled, and the screen keeps its defaults:
                        // PAY_WX and hasNoPayPassword true.
                        if (null != response.getData()) {
                            data = response.getData();
                            balance = data.getBalance();
                            et_money.setHint(String.format("可提现余额%s元", balance));
                            // pwd 0 means no pay password is set; any other value counts as set.
                            hasNoPayPassword = data.getPwd() == 0;

                            //微信配置
                            if (response.getData().getIs_wx() == 1) {
                                // WeChat is chosen whenever it is enabled, even when Alipay is
                                // also on. Alipay is picked only when WeChat is off. If neither
                                // flag is 1, currentPayWay keeps its previous value.
                                currentPayWay = PAY_WX;
                                if (TextUtils.isEmpty(data.getNickname())) {
                                    tv_withdrawal_tips.setText("请输入您的微信提现资料\n" + data.getTips());
                                } else {
                                    tv_withdrawal_tips.setText(data.getTips());
                                }
                            } else if (response.getData().getIs_ali() == 1) {
                                //支付宝配置
                                currentPayWay = PAY_ALI;
                                tv_withdrawal_tips.setText("请输入您的支付宝提现资料\n" + data.getTips());
                            }

                            //两个都有为 true，这时候 才显示选择支付方式
                            if (response.getData().getIs_wx() == 1 && response.getData().getIs_ali() == 1) {
                                // The selector is shown only when both channels are enabled, since
                                // with one channel there is nothing to choose.
                                ll_choose_way.setVisibility(View.VISIBLE);
                            } else {
                                ll_choose_way.setVisibility(View.GONE);
                            }

                            // These setText calls fire the shared watcher, so changeButtonStatus
                            // runs here with data already assigned.
                            et_alipay_account.setText(response.getData().getAccount());
                            et_name.setText(response.getData().getAli_nickname());

                            changeView();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<MyWithdrawalEntity.MyWithdrawalData> response, int ret) {
                        if (mLoadingView != null) {
                            mLoadingView.showFailed(false, response.getRet());
                            mLoadingView.setOnFailedClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>> call, Throwable throwable, int ret) {
                        if (null != mLoadingView) {
                            mLoadingView.showFailed(ret);
                            mLoadingView.setOnFailedClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * 切换视图
     */
    private void changeView() {
        // Swaps the selected icon and the account rows for currentPayWay. For WeChat it also sets
        // the bind labels. The isbindWX branch is tested first, so a nickname written by
        // requestBindAccount or WXBindEvent is kept and only the button text changes. The Alipay
        // branch leaves the WeChat labels as they are.
        if (currentPayWay == PAY_WX) {
            iv_wx.setImageResource(R.mipmap.icon_address_choose);
            iv_alipay.setImageResource(R.mipmap.icon_address_unchoose);
            ll_wx_account.setVisibility(View.VISIBLE);
            ll_alipay_account.setVisibility(View.GONE);
            ll_name.setVisibility(View.GONE);
            if (isbindWX) {
                tv_account_bind.setText("换绑账号");
            } else if (TextUtils.isEmpty(data.getNickname())) {
                tv_account_wx.setText("还没有绑定微信");
                tv_account_bind.setText("前去绑定");
                isbindWX = false;
            } else {
                isbindWX = true;
                tv_account_wx.setText(data.getNickname());
                tv_account_bind.setText("换绑账号");
            }
        } else {
            iv_wx.setImageResource(R.mipmap.icon_address_unchoose);
            iv_alipay.setImageResource(R.mipmap.icon_address_choose);
            ll_alipay_account.setVisibility(View.VISIBLE);
            ll_name.setVisibility(View.VISIBLE);
            ll_wx_account.setVisibility(View.GONE);
        }
    }

    /**
     * The submit checks run in a fixed order: WeChat binding, Alipay fields, phone binding, pay
     * password, then amount. Each failure shows a toast or dialog and returns, so the password
     * dialog opens only after every check passes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_purchase:
                if (currentPayWay == PAY_WX && !isbindWX) {
                    // One CustomTitleDialog is shared by the WeChat, phone and pay password
                    // prompts. Each use sets both button listeners again, which replaces the
                    // handlers of the previous prompt.
                    if (mTitleDialog == null) {
                        mTitleDialog = new CustomTitleDialog(mContext);
                    }
                    mTitleDialog.showInfo("提示", "微信尚未绑定", "去绑定", "取消");
                    mTitleDialog.getOkButton().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTitleDialog.dismiss();
                            bingWx();
                        }
                    });
                    mTitleDialog.getCancelButton().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTitleDialog.dismiss();
                        }
                    });
                    return;
                }

                //支付宝提现账号
                final String aliAccount = et_alipay_account.getText().toString().trim();
                //支付宝提现姓名
                final String aliName = et_name.getText().toString().trim();

                // Alipay needs both an account and a name; text that trims to empty counts as
                // missing.
                if (currentPayWay == PAY_ALI) {
                    if (TextUtils.isEmpty(aliAccount)) {
                        Toast.makeText(mContext, "请输入支付宝提现账号", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (TextUtils.isEmpty(aliName)) {
                        Toast.makeText(mContext, "请输入支付宝提现姓名", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // phone 0 means no bound phone. This check is skipped while data is null.
                if (data != null && data.getPhone() == 0) {
                    if (mTitleDialog == null) {
                        mTitleDialog = new CustomTitleDialog(mContext);
                    }
                    mTitleDialog.showInfo("提示", "尚未绑定手机号", "去设置", "取消");
                    mTitleDialog.getOkButton().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTitleDialog.dismiss();
                            ForgetPassWordUtils.jumpBindPhoneActivity(mContext);
                        }
                    });
                    mTitleDialog.getCancelButton().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTitleDialog.dismiss();
                        }
                    });
                    return;
                }

                // hasNoPayPassword starts true and becomes false only from the server pwd flag,
                // result code 108 or "set_pay_pwd_success", so an unloaded screen always asks to set a password.
                if (hasNoPayPassword) {
                    showSetWxDialog();
                    return;
                }

                if (TextUtils.isEmpty(et_money.getText().toString())) {
                    Toast.makeText(mContext, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Float.parseFloat accepts the "0." left by the input filter. It parses to 0 and
                // then fails the check below.
                final float recharge;
                try {
                    recharge = Float.parseFloat(et_money.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "请输入正确的提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (recharge <= 0) {
                    Toast.makeText(mContext, "请输入正确的提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The amount is compared as a float with the server balance; 100.5 against
                // "100.00" shows the insufficient balance toast.
                if (recharge > Float.parseFloat(balance)) {
                    Toast.makeText(mContext, "余额不足哦~", Toast.LENGTH_SHORT).show();
                    return;
                }
                // min and max are checked only once data exists. A max that cannot be parsed skips
                // the upper check instead of blocking the withdrawal.
                if (data != null) {
                    if (recharge < data.getMin()) {
                        Toast.makeText(mContext, "提现金额过低哦~", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    try {
                        if (recharge > Float.parseFloat(data.getMax())) {
                            Toast.makeText(mContext, "提现金额超过单次限制哦~", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
                // The pay dialog is created once and reused. The listener set below replaces the
                // previous one, so only the amount and the Alipay strings captured at this click
                // are sent.
                if (dialog == null) {
                    dialog = new MyPayDialog(mContext);
                }
                dialog.setMoney(recharge);
                // When the password is fully entered, the dialog closes and the plain password
                // goes to requestWithdrawal, which hashes it before sending.
                dialog.getPayPwdEditText().setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
                    @Override
                    public void onFinish(String str) {
                        dialog.dismiss();
                        requestWithdrawal(recharge, str, aliAccount, aliName);

                    }
                });
                dialog.show();
                break;
            case R.id.ll_alipay:
                // Acts only on an actual channel change. Focus moves to the first empty Alipay
                // field, account before name; if both are filled, it moves to the amount.
                if (currentPayWay != PAY_ALI) {
                    currentPayWay = PAY_ALI;
                    tv_withdrawal_tips.setText("请输入您的支付宝提现资料\n" + data.getTips());
                    changeView();
                    if (TextUtils.isEmpty(et_alipay_account.getText())) {
                        et_alipay_account.requestFocus();
                    } else if (TextUtils.isEmpty(et_name.getText())) {
                        et_name.requestFocus();
                    } else {
                        et_money.requestFocus();
                    }
                }
                break;
            case R.id.ll_wx:
                // Uses the same tip rule as getData: an empty nickname adds the prompt to enter
                // WeChat details.
                if (currentPayWay != PAY_WX) {
                    currentPayWay = PAY_WX;

                    if (TextUtils.isEmpty(data.getNickname())) {
                        tv_withdrawal_tips.setText("请输入您的微信提现资料\n" + data.getTips());
                    } else {
                        tv_withdrawal_tips.setText(data.getTips());
                    }
                    changeView();
                }
                break;
            case R.id.tv_account_bind:
                // An existing binding is replaced only after the user confirms in a two-button
                // dialog. With no binding, binding starts at once.
                if (isbindWX) {
                    if (mCustomDialog == null) {
                        mCustomDialog = new Custom2btnDialog(mContext);
                    }
                    mCustomDialog.showInfo("换绑后，您绑定的微信号切换为新微信号，您只能使用新微信号登录", "换绑", "取消");
                    mCustomDialog.getOkButton().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCustomDialog.dismiss();
                            bingWx();
                        }
                    });
                    mCustomDialog.getCancelButton().setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mCustomDialog.dismiss();
                        }
                    });
                } else {
                    bingWx();
                }
                break;
        }
    }

    /**
     * 去绑定微信
     */
    private void bingWx() {
        // Stops with a toast when the WeChat app, found by the package name in resources, is not
        // installed.
        if (!SystemUtils.checkApkExist(mContext, getString(R.string.wechat_package_name))) {
            Toast.makeText(mContext, "" + getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
            return;
        }
        // Each call builds a fresh ThirdPlatLogin. The handler passed here is MyHandler, which
        // reads the third_login_* keys of the result and continues to queryBindInfo.
        mThirdPlatLogin = new ThirdPlatLogin(SHARE_MEDIA.WEIXIN, mContext, false, this);
        mThirdPlatLogin.setHandler(handler);
        mThirdPlatLogin.thirdPlatLogin();
    }

    /**
     * 去设置支付密码
     */
    private void showSetWxDialog() {
        // Shares mTitleDialog with onClick. Both launch paths use request code 100. Afterward,
        // hasNoPayPassword is cleared only by onActivityResult or by the string event.
        if (mTitleDialog == null) {
            mTitleDialog = new CustomTitleDialog(mContext);
        }
        mTitleDialog.showInfo("提示", "钱包尚未激活", "去设置", "取消");
        mTitleDialog.getOkButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTitleDialog.dismiss();
                if (ForgetPassWordUtils.isCanOneClick(mContext)) {
                    Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                    intent.putExtra("comeType", "verify_phone_setpaypwd");
                    startActivityForResult(intent, 100);
                } else {
                    startActivityForResult(new Intent(mContext, VerifySetPayPwdActivity.class), 100);
                }
            }
        });
        mTitleDialog.getCancelButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTitleDialog.dismiss();
            }
        });
    }

    /**
     * The result code alone decides, whatever the request code: 108 marks the pay password as set,
     * and other codes leave the flag unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 108) {
            hasNoPayPassword = false;
        }
    }

    /**
     * 提交提现
     *
     * @param money
     * @param pwd
     */
    void requestWithdrawal(final float money, String pwd, String aliAccount, String aliName) {
        // The progress dialog is shared with queryBindInfo and requestBindAccount and built only
        // once. The password is sent as the hash from Utils.generatePayMD5, together with the
        // amount, the channel code and both Alipay strings. The Alipay strings are sent for WeChat
        // too.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        progressDialog.show();
        String encodePwd = Utils.generatePayMD5(pwd);
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).requestWithdrawal(money, encodePwd, currentPayWay, aliAccount, aliName)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> response) {
                        // Success closes this screen after posting PayResultRefreshEvent on the
                        // bus.
                        progressDialog.dismiss();
                        Toast.makeText(mContext, "操作成功", Toast.LENGTH_SHORT).show();
                        MyApplication.getBus().post(new PayResultRefreshEvent());//刷新钱包
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                        progressDialog.dismiss();
                        // A server rejection shows its text and disables the button, which stays
                        // disabled until the next edit reruns changeButtonStatus. A network
                        // failure only closes the progress.
                        tv_des.setText("提示：" + entity.getText());
                        btn_purchase.setBackgroundResource(R.drawable.corner_wallet_gray);
                        btn_purchase.setEnabled(false);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int ret) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * 请求绑定信息
     *
     * @param context
     * @param thirdPartyType
     * @param openid
     * @param unionid
     * @param nickname
     */
    private void queryBindInfo(final Context context, final String thirdPartyType, final String openid, final String unionid, final String nickname) {
        // Asks the server whether this WeChat openId and unionId already belong to a user. user_id
        // 0 means they are free, and binding continues with the progress still showing. Otherwise
        // the progress closes and BindExceptionActivity opens, with the entity filled with the
        // same third-party fields and the bind type.
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", thirdPartyType);
        params.put("openId", openid);
        params.put("unionId", unionid);
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).queryBindInfo(params).enqueue(new QfCallback<BaseEntity<BindInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<BindInfoEntity> response) {
                // bindType 2 is sent when a WeChat account is already bound here, and 0 otherwise.
                // requestBindAccount's onAfter closes the progress left open at this point.
                if (response.getData().getUser_id() == 0) {//未绑定
                    if (isbindWX) {
                        requestBindAccount("wechat", 2, openid, unionid, nickname);
                    } else {
                        requestBindAccount("wechat", 0, openid, unionid, nickname);
                    }
                } else {
                    progressDialog.dismiss();
                    //已绑定
                    BindInfoEntity data = response.getData();
                    data.setThirdPartyType(thirdPartyType);
                    // Uses the same 2 or 0 rule as the bind request.
                    data.setThirdBindType(isbindWX ? 2 : 0);
                    data.setOpenId(openid);
                    data.setUnionId(unionid);
                    data.setNickname(nickname);
                    Intent intent = new Intent(context, BindExceptionActivity.class);
                    intent.putExtra("beanData", data);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<BindInfoEntity> response, int ret) {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable throwable, int ret) {
                progressDialog.dismiss();
            }

            @Override
            public void onAfter() {

            }
        });
    }


    /**
     * 请求绑定三方账号
     *
     * @param s
     * @param bindType
     * @param openId
     * @param unionId
     * @param nickname
     */
    private void requestBindAccount(final String s, int bindType, final String openId, final String unionId, final String nickname) {
        // Reuses the progress dialog already shown by queryBindInfo without showing it again, and
        // onAfter closes it. A rejection or failure changes nothing on screen.
        if (bindApi == null) {
            bindApi = new WalletApi();
        }
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        bindApi.requestBindThirdPlatform_v5(s, bindType, openId, unionId, nickname, new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                // Only the labels and flag are updated. data's nickname stays stale, so changeView
                // keeps the bound state once isbindWX is set.
                tv_account_wx.setText("" + nickname);
                tv_account_bind.setText("换绑账号");
                isbindWX = true;
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {

            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int ret) {

            }
        });
    }

    /**
     * Fetched from the system on the first touch and reused after that.
     */
    private InputMethodManager manager;

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        //阻止软件盘弹起
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only finger-down acts, so the keyboard is hidden once per gesture.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // hideSoftInputFromWindow needs the focused view's window token, so nothing
                // happens without a focused view or token.
                if (MyWalletWithdrawalActivity.this.getCurrentFocus() != null &&
                        MyWalletWithdrawalActivity.this.getCurrentFocus().getWindowToken() != null) {
                    if (manager == null) {
                        manager = (InputMethodManager)
                                getSystemService(INPUT_METHOD_SERVICE);
                    }
                    manager.hideSoftInputFromWindow(MyWalletWithdrawalActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false leaves the touch unconsumed, so the touched view still handles it
            // normally.
            return false;
        }
    };

    /**
     * 监听editext文本变化
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after each edit of the amount, the Alipay account or the name.
            changeButtonStatus();
        }
    };

    /**
     * Enables the button only when the channel's fields are filled and the amount lies within min
     * and max, both inclusive. It then shows the net amount and the fee. Every other case resets
     * to the disabled state, with the default label and an empty fee line.
     */
    private void changeButtonStatus() {
        // && binds tighter than ||, so this reads as (WeChat and an amount) or (Alipay and an
        // amount, account and name).
        if (currentPayWay == PAY_WX && !TextUtils.isEmpty(et_money.getText())
                || (currentPayWay == PAY_ALI && !TextUtils.isEmpty(et_money.getText())
                && !TextUtils.isEmpty(et_alipay_account.getText().toString().trim())
                && !TextUtils.isEmpty(et_name.getText().toString().trim()))) {
            double inputFee;
            double maxPrice;
            // If the amount cannot be parsed it becomes 0, and if the server max cannot be parsed
            // it becomes 10000000. An unparsable amount is then usually below min and the button
            // stays disabled.
            try {
                inputFee = Double.parseDouble(et_money.getText().toString());
            } catch (NumberFormatException e) {
                inputFee = 0;
            }
            try {
                maxPrice = Double.parseDouble(data.getMax());
            } catch (NumberFormatException e) {
                maxPrice = 10000000;
            }
            if (inputFee >= data.getMin() && inputFee <= maxPrice) {
                //金额满足条件
                //精确到小数点后两位
                Double fee = inputFee * data.getFee() / 100;
                // The fee is a percentage of the amount. With amount 100 and fee 0.6: 100 * 0.6 /
                // 100 = 0.6, rounded to 0.60. new BigDecimal(double) keeps the exact binary value,
                // so 1.005, which is stored just below itself, rounds HALF_UP to 1.00 rather than
                // 1.01.
                Double fee2 = new BigDecimal(fee).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                // Clamps the fee to fee_min and fee_max, testing fee_min first. With amount 10,
                // fee 0.6 and fee_min 1, 0.06 becomes 1.00 and the net is 9.00.
                if (fee2 < data.getFee_min()) {
                    fee2 = data.getFee_min();
                } else if (fee2 > data.getFee_max()) {
                    fee2 = data.getFee_max();
                }
                // The net is the input minus the clamped fee, rounded again to two places: 100 -
                // 0.60 = 99.40.
                Double result = inputFee - fee2;
                Double result2 = new BigDecimal(result).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                //设置btn 内容
                btn_purchase.setText("确认可到账" + String.format("%.2f", result2) + "元");
                // The orange background and enabled state are reset to gray and disabled in both
                // else branches below, so every path sets the button's look and state.
                btn_purchase.setBackgroundResource(R.drawable.corner_ff6633);
                btn_purchase.setEnabled(true);

                //手续费
                tv_fee.setText("已扣除手续费" + String.format("%.2f", fee2) + "元");
            } else {
                btn_purchase.setBackgroundResource(R.drawable.corner_wallet_gray);
                btn_purchase.setEnabled(false);
                btn_purchase.setText("提现");
                tv_fee.setText("");
            }
        } else {
            btn_purchase.setBackgroundResource(R.drawable.corner_wallet_gray);
            btn_purchase.setEnabled(false);
            btn_purchase.setText("提现");
            tv_fee.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any loading progress left by a third-party login before the screen goes away.
        if (null != mThirdPlatLogin) {
            mThirdPlatLogin.dismissLoadProgress();
        }
        MyApplication.getBus().unregister(mContext);//rxBus
        super.onDestroy();
        handler = null;
    }

    /**
     * The View parameter fits an XML onClick handler. It goes through onBackPressed so the
     * return-to-main rule applies.
     */
    public void finish(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // isGoToMain is set in init for a VIEW intent opened as task root; back then goes to the
        // main screen.
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    protected void setAppTheme() {
    }


    /**
     * 绑定微信消息
     *
     * @param wxBindEvent
     */
    public void onEvent(WXBindEvent wxBindEvent) {
        // Makes the same updates as a successful requestBindAccount, driven by a bus event instead
        // of this screen's own bind call.
        tv_account_wx.setText("" + wxBindEvent.getWxNickname());
        tv_account_bind.setText("换绑账号");
        isbindWX = true;
    }

    /** NewSetPayPwdActivity posts "set_pay_pwd_success" once the pay password is set. */
    public void onEvent(String event) {
        // Any other string event is ignored.
        if ("set_pay_pwd_success".equals(event)) {
            hasNoPayPassword = false;
        }
    }

    /**
     * Handler消息处理
     */
    class MyHandler extends Handler {
        /**
         * The activity is reached only through this reference and checked before each use.
         */
        private WeakReference<MyWalletWithdrawalActivity> weakReference;

        MyHandler(MyWalletWithdrawalActivity instance) {
            weakReference = new WeakReference<>(instance);
        }

        /**
         * 通过context区处真正的instance
         */
        @Override
        public void handleMessage(Message msg) {
            // If the activity is gone or finishing, queued messages are removed and the result is
            // dropped.
            final MyWalletWithdrawalActivity activity = weakReference.get();
            if (activity == null || activity.isFinishing()) {
                removeCallbacksAndMessages(null);
                return;
            }
            // A message whose obj is null is ignored.
            Bundle bundle = (Bundle) msg.obj;
            if (bundle != null) {
                String openid = bundle.getString("third_login_open_id");
                String unionid = bundle.getString("third_login_unionId");
                String type = bundle.getString("third_login_type");
                String nickname = bundle.getString("third_login_nickname");
                // Only a WeChat type continues, to queryBindInfo with the activity as context; QQ
                // and Sina types do nothing.
                if (SHARE_MEDIA.QQ.getName().equals(type)) { //QQ登录
                } else if (SHARE_MEDIA.WEIXIN.getName().equals(type)) {
                    queryBindInfo(activity, "wechat", openid, unionid, nickname);
                } else if (SHARE_MEDIA.SINA.getName().equals(type)) {
                }
            }
        }
    }

}
