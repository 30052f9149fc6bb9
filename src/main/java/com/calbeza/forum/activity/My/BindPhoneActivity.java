/*
 * Lets a logged-in user bind a phone number to the account, or replace the bound one, by proving
 * ownership with an SMS code. init checks login and asks for base settings. onBaseSettingReceived
 * then loads the current phone, sets up the country prefix, wires the input listeners and fetches
 * the image-captcha setting. The send button validates the number and requests an SMS, which
 * starts a countdown. The bind button validates again and asks the server whether the number is
 * already taken: a free number goes to changePhone_v5, a taken one is handed to
 * BindExceptionActivity. The fields openImageCheck, sesskey, oldPhone and mCountDownTimer carry
 * state between these asynchronous callbacks, and finish reports the outcome to a web page when
 * one opened this screen.
 */
package com.calbeza.forum.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.login.BindExceptionActivity;
import com.calbeza.forum.activity.login.SelectCountryActivity;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.login.CountryDetailEntity;
import com.calbeza.forum.entity.login.FindPwdEntity;
import com.calbeza.forum.entity.login.v5_0.BindInfoEntity;
import com.calbeza.forum.entity.login.v5_0.ImgVerifyCodeEntity;
import com.calbeza.forum.event.PhoneEvent;
import com.calbeza.forum.event.webview.QfH5_JumpBindMobileEvent;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.myinterface.observer.BaseSettingObserver_BindPhoneActivity;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.FormatUtils;
import com.calbeza.forum.wedgit.DialogRegistBindPhone;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, BaseSettingObserver_BindPhoneActivity {
    /**
     * Countdown length in seconds; countDown multiplies it by 1000, giving a 90000 ms timer that
     * ticks every 1000 ms.
     */
    private static final int COUNTDOWNTIME = 90;
    /**
     * States accepted by setSmsBtnStatus; only COUNTDOWN starts the timer.
     */
    private static final int SMSBTN_STATUS_UNCLICKABLE = 1;
    private static final int SMSBTN_STATUS_CLICKABLE = 2;
    private static final int SMSBTN_STATUS_COUNTDOWN = 3;
    private static final int PHONE_DIGIT = 11;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.btn_bind)
    Button btn_bind;
    @BindView(R.id.edit_sms_code)
    TextView edit_sms_code;
    @BindView(R.id.btn_send_sms)
    Button btn_send_sms;
    @BindView(R.id.ll_manager)
    LinearLayout ll_manager;
    @BindView(R.id.edit_check)
    EditText edit_check;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.ll_pic_code)
    LinearLayout ll_pic_code;
    @BindView(R.id.ll_change_pic)
    LinearLayout ll_change_pic;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.divider_phone)
    View divider_phone;
    @BindView(R.id.divider_pic_code)
    View divider_pic_code;
    @BindView(R.id.divider_sms_code)
    View divider_sms_code;
    @BindView(R.id.divider_national)
    View divider_national;
    //国家
    @BindView(R.id.ll_national)
    LinearLayout ll_national;
    @BindView(R.id.tv_national)
    TextView tv_national;
    @BindView(R.id.tv_phone_title)
    TextView tv_phone_title;
    //国家
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_verify_code)
    TextView tvVerifyCode;

    /**
     * Copied from the imgcode response's open field. With 1 the captcha row is shown and the SMS
     * button waits for a 5-character captcha. With 0 the SMS is sent without one. With any other
     * value the send branch in onClick does nothing.
     */
    private int openImageCheck = 0; //是否开启图形验证码
    private ProgressDialog progressDialog;
    private DialogRegistBindPhone hasBindPhoneDialog;
    /**
     * Read from the launching intent; when true, finish posts a QfH5_JumpBindMobileEvent that
     * carries tag and functionName.
     */
    private boolean webview_bind_phone = false;
    private String functionName;
    private String tag;
    private boolean open_national = false;//是否开启国家选择
    /**
     * Reset to 0 on every bind click and set to 1 only after changePhone_v5 succeeds; finish turns
     * it into the event's success flag.
     */
    private int bindPhoneStatus = 0;//0,未操作,1:绑定成功
    /**
     * True only when the activity was started by a VIEW intent as the root of its task; back then
     * calls finishAndGoToMain instead of finish.
     */
    private boolean isGoToMain = false;
    /**
     * Filled by the isBindPhone response. When it is still empty at bind time, the request is sent
     * as a first bind (type 1), otherwise as a change (type 3).
     */
    private String oldPhone;
    /**
     * Starts empty and is replaced by every successful imgcode response; the latest value is sent
     * with the next captcha request and with the SMS request.
     */
    private String sesskey = "";
    /**
     * Non-null only while a countdown runs; setSmsBtnStatus ignores every call in that time.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bindphone);
        ButterKnife.bind(this);
        // Registration is needed for onEvent(CountryDetailEntity) to receive the country picked in
        // SelectCountryActivity; onDestroy unregisters.
        MyApplication.getBus().register(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        setSlideBack();
        webview_bind_phone = getIntent().getBooleanExtra("webview_bind_phone", false);
        functionName = getIntent().getStringExtra("functionName");
        tag = getIntent().getStringExtra("tag");
        // One dialog is shared by the SMS request and the two-step bind request.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setMessage(getString(R.string.sending));
        }
        // A logged-out user gets a failure view that links to login, and init returns before
        // settings are requested. onResume restarts loading once the user comes back logged in.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserDataUtils.getInstance().isLogin()) {
                mLoadingView.showFailed(1122);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                return;
            }
        }
        // isTaskRoot tells whether anything sits beneath this screen in the task, which decides
        // where back leads.
        if (getIntent() != null && "android.intent.action.VIEW".equals(getIntent().getAction())) {
            if (isTaskRoot()) {
                isGoToMain = true;
            } else {
                isGoToMain = false;
            }
        }
        // Asynchronous; the result arrives in onBaseSettingReceived, where the rest of the screen
        // is set up.
        BaseSettingUtils.getInstance().getDataWithObserver(this);
        // Runs alongside the settings request and does not depend on it.
        getTip(this);
    }


    /**
     * Fetches the findPwd data and shows its login_tip as HTML with tappable links. An empty tip
     * makes tv_tip INVISIBLE, so it keeps its space in the layout. Failures and other return codes
     * leave the view as the layout defines it.
     */
    public void getTip(Context mContext) {
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).findPwd().enqueue(new QfCallback<BaseEntity<FindPwdEntity>>() {


            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> responseBean) {
                if (!TextUtils.isEmpty(responseBean.getData().getLogin_tip())) {

                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(responseBean.getData().getLogin_tip()));
                } else {
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }



            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> responseBean, int retCode) {

            }


            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call,Throwable t, int what) {
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries only when the failure view is showing and the user has logged in since, for
        // example after returning from the LoginActivity started by that view.
        if (mLoadingView != null && mLoadingView.isShowFail() && UserDataUtils.getInstance().isLogin()) {
            mLoadingView.showLoading(false);
            BaseSettingUtils.getInstance().getDataWithObserver(this);
        }
    }

    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            RetrofitUtils.getInstance().creatBaseApi(UserService.class).isBindPhone(0).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {


                @Override
                public void onAfter() {

                }

                @Override
                public void onSuc(BaseEntity<UserDataEntity> responseBean) {
                    String phone = responseBean.getData().getPhone();
                    // The server's phone is stored in UserDataUtils and then read back into
                    // oldPhone. Until this response arrives, oldPhone is null and a bind click is
                    // sent as a first bind.
                    UserDataUtils.getInstance().updatePHone(phone);
                    oldPhone = UserDataUtils.getInstance().getPhone();

                }


                @Override
                public void onOtherRet(BaseEntity<UserDataEntity> responseBean, int retCode) {

                }



                @Override
                public void onFail(Call<BaseEntity<UserDataEntity>> call,Throwable t, int what) {

                }
            });
            // With country selection on, the default prefix is placed in tv_phone_title. That text
            // is later read as the prefix when building the phone string and checking its format.
            if (BaseSettingUtils.getInstance().getOpen_national() > 0) {
                open_national = true;
                ll_national.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                tv_national.setText(BaseSettingUtils.getInstance().getDefault_national_country());
                tv_phone_title.setText(BaseSettingUtils.getInstance().getDefault_national_prefix());
                tv_national.setOnClickListener(this);
                divider_national.setVisibility(View.VISIBLE);
            } else {
                divider_national.setVisibility(View.GONE);
            }

            // Caps phone input at a length derived from the default prefix; onEvent replaces the
            // cap when another country is chosen.
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(FormatUtils.getEnterLimit(BaseSettingUtils.getInstance().getDefault_national_prefix()))};
            edit_phone.setFilters(filters);

            // initView must run first so the watchers exist before changeButtonStatus is called
            // from the captcha response. setVerifyMode rewrites tv_phone_title only when country
            // selection is off, so the prefix set above survives.
            initView();
            getAllowImageCheck();
            setVerifyMode();
        } else {
            // The retry on the failure view repeats the whole base-settings request, which comes
            // back through this method.
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseSettingUtils.getInstance().getDataWithObserver(BindPhoneActivity.this);
                    }
                });
            }
        }
    }

    /**
     * Wires the phone and SMS-code watchers, the help link and the focus listeners, then starts
     * the SMS button in its unclickable state.
     */
    private void initView() {
        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonStatus();
                if (openImageCheck == 0) {
                    if (!StringUtils.isEmpty(s.toString())) {
                        setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
                    } else {
                        setSmsBtnStatus(SMSBTN_STATUS_UNCLICKABLE);
                    }
                } else {
                    if (!StringUtils.isEmpty(s.toString()) && edit_check.getText().toString().length() == 5) {
                        setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
                    } else {
                        setSmsBtnStatus(SMSBTN_STATUS_UNCLICKABLE);
                    }
                }
            }
        });
        edit_sms_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonStatus();
            }
        });
        ll_manager.setOnClickListener(this);
        //焦点改变监听--颜色变化
        edit_phone.setOnFocusChangeListener(this);
        edit_check.setOnFocusChangeListener(this);
        edit_sms_code.setOnFocusChangeListener(this);
        setSmsBtnStatus(SMSBTN_STATUS_UNCLICKABLE);
    }

    /**
     * Builds the labels from the verify_phone and sms string resources and switches the phone
     * field to the phone keyboard.
     */
    private void setVerifyMode() {
        tvTitle.setText(String.format("绑定%s", getString(R.string.verify_phone)));
        if (!open_national) {
            tv_phone_title.setText(String.format("请输入%s", getString(R.string.verify_phone)));
        }
        tvVerifyCode.setText(String.format("%s验证码", getString(R.string.sms)));
        tvManager.setText(R.string.phone_can_not_receive_code);
        edit_phone.setHint("请输入手机号码");
        edit_phone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    private void getAllowImageCheck() {
        getAllowImageCheck_v5(sesskey);
    }

    /**
     * Asks whether the image captcha is on and, if so, gets an image together with a new session
     * key. onAfter dismisses the loading view that init and onBaseSettingReceived left showing.
     */
    public void getAllowImageCheck_v5(String sesskey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sesskey);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).imgcode(map).enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {

            @Override
            public void onAfter() {
                mLoadingView.dismissLoadingView();
            }


            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> responseBean) {
                if (responseBean.getRet() == 0) {
                    // openImageCheck is set before changeButtonStatus runs, so the bind button
                    // takes the captcha requirement into account straight away.
                    openImageCheck = responseBean.getData().getOpen();
                    BindPhoneActivity.this.sesskey = responseBean.getData().getSessKey();
                    changeButtonStatus();
                    if (openImageCheck == 1) {
                        ll_pic_code.setVisibility(View.VISIBLE);
                        // The captcha comes as a JPEG data URI; removing its prefix leaves plain
                        // Base64, which is decoded into a bitmap.
                        String authcode = responseBean.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        byte[] decode = Base64.decode(authcode, Base64.DEFAULT);
                        img_check.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));

                        // Refreshing clears the typed captcha and requests a new image with the
                        // current key.
                        ll_change_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                edit_check.setText("");
                                getAllowImageCheck_v5(BindPhoneActivity.this.sesskey);
                            }
                        });

                        edit_check.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Here the captcha is trimmed before its length is checked, and
                                // the phone must be non-empty; the bind button is recomputed as
                                // well.
                                if (s.toString().trim().length() == 5 && !StringUtils.isEmpty(edit_phone.getText().toString())) {
                                    setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
                                } else {
                                    setSmsBtnStatus(SMSBTN_STATUS_UNCLICKABLE);
                                }
                                changeButtonStatus();
                            }
                        });

                    } else {
                        ll_pic_code.setVisibility(View.GONE);
                    }
                }
            }

            // Non-zero return codes and network failures both show the failure view, whose retry
            // requests the captcha again with the current key.
            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> responseBean, int retCode) {
                mLoadingView.showFailed(responseBean.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAllowImageCheck_v5(BindPhoneActivity.this.sesskey);
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call,Throwable t, int what) {
                mLoadingView.showFailed(what);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAllowImageCheck_v5(BindPhoneActivity.this.sesskey);

                    }
                });
            }
        });
    }


    /**
     * For the no-captcha path the phone string is the prefix, a space and the trimmed number when
     * the country setting is 1, and otherwise just the trimmed number checked against the Chinese
     * format. A format mismatch shows a toast and sends nothing.
     */
    private void sendSmsClosedImageCheck() {
        String prefix = tv_phone_title.getText().toString();
        String check = edit_check.getText().toString();
        String phone = "";
        if (BaseSettingUtils.getInstance().getOpen_national() == 1) {
            phone = tv_phone_title.getText().toString().trim() + " " + edit_phone.getText().toString().trim();

            if (!FormatUtils.isFormatMatch(prefix, edit_phone.getText().toString())) {
                Toast.makeText(mContext, getResources().getString(R.string.mobile_num_no_full), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            phone = edit_phone.getText().toString().trim();
            if (!FormatUtils.isFormatMatch(FormatUtils.PREFIX_CHN, phone)) {
                Toast.makeText(mContext, getResources().getString(R.string.mobile_num_no_full), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        sendTelMsg_v5(phone, check, 4, false);
    }

    /**
     * type 4: 绑定手机
     */
    private void sendTelMsg_v5(String phone, String check, int type, boolean isOpen) {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", check);
        map.put("type", type);
        map.put("sessKey", sesskey);
        map.put("ver", 2);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).smscode(map).enqueue(new QfCallback<BaseEntity<String>>() {

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> responseBean) {
                if (responseBean.getRet() == 0) {
                    setSmsBtnStatus(SMSBTN_STATUS_COUNTDOWN);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> responseBean, int retCode) {
                String text = responseBean.getText();
                if (retCode != 1009) {
                    if (isOpen) {
                        getAllowImageCheck_v5(sesskey);
                        edit_check.setText("");
                    }
                    setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call,Throwable t, int what) {

            }
        });
    }

    /**
     * Same validation and phone format as sendSmsClosedImageCheck; only the isOpen flag passed on
     * differs, so a failed send refreshes the captcha.
     */
    private void sendSmsOpenImageCheck() {
        String phoneName = edit_phone.getText().toString().trim();
        String prefix = tv_phone_title.getText().toString();
        String check = edit_check.getText().toString();
        String phone = "";
        if (BaseSettingUtils.getInstance().getOpen_national() == 1) {
            phone = tv_phone_title.getText().toString().trim() + " " + edit_phone.getText().toString().trim();

            if (!FormatUtils.isFormatMatch(prefix, edit_phone.getText().toString())) {
                Toast.makeText(mContext, getResources().getString(R.string.mobile_num_no_full), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            phone = edit_phone.getText().toString().trim();
            if (!FormatUtils.isFormatMatch(FormatUtils.PREFIX_CHN, phone)) {
                Toast.makeText(mContext, getResources().getString(R.string.mobile_num_no_full), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        sendTelMsg_v5(phone, check, 4, true);
    }

    //设置验证码按钮状态
    private void setSmsBtnStatus(final int status) {
        if (mCountDownTimer != null) {
            return;
        }
        switch (status) {
            // The clickable and unclickable states differ here only in text color; both reset the
            // label.
            case SMSBTN_STATUS_CLICKABLE:
                btn_send_sms.setClickable(true);
                btn_send_sms.setTextColor(getResources().getColor(R.color.color_507daf));
                btn_send_sms.setText("获取验证码");
                break;

            case SMSBTN_STATUS_UNCLICKABLE:

                btn_send_sms.setClickable(true);
                btn_send_sms.setTextColor(getResources().getColor(R.color.color_666666));
                btn_send_sms.setText("获取验证码");
                break;

            case SMSBTN_STATUS_COUNTDOWN:
                //倒计时
                btn_send_sms.setClickable(false);
                btn_send_sms.setTextColor(getResources().getColor(R.color.color_666666));
                btn_send_sms.setText(String.format("%d秒后重获", COUNTDOWNTIME));
                countDown();
                break;
        }
    }

    //开始倒计时
    private void countDown() {
        // onTick shows whole seconds left by integer division; for example, 89600 ms displays as
        // 89.
        mCountDownTimer = new CountDownTimer(COUNTDOWNTIME * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_send_sms.setText(String.format("%d秒后重获", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mCountDownTimer = null;
                setSmsBtnStatus(SMSBTN_STATUS_CLICKABLE);
            }
        }.start();
    }

    @OnClick({R.id.btn_send_sms, R.id.btn_finish, R.id.btn_bind})
    @Override
    public void onClick(View v) {
        // Handles the @OnClick buttons and the manually registered ll_manager and tv_national.
        switch (v.getId()) {
            case R.id.btn_bind:
                bindPhoneStatus = 0;
                bindPhone();
                break;
            case R.id.btn_finish:
                onBackPressed();
                break;
            case R.id.btn_send_sms:
                // Sending needs a phone number, and with captcha on it also needs a non-empty
                // captcha; the 5-character rule is only applied to the button's look.
                if (TextUtils.isEmpty(edit_phone.getText())) {
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (openImageCheck == 1) { // 图形验证
                    if (TextUtils.isEmpty(edit_check.getText().toString())) {
                        Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendSmsOpenImageCheck();
                } else if (openImageCheck == 0) {
                    sendSmsClosedImageCheck();
                }
                break;
            case R.id.ll_manager:
                goToChat();
                break;
            case R.id.tv_national:

                startActivity(new Intent(BindPhoneActivity.this, SelectCountryActivity.class));
                break;
        }
    }

    /**
     * Ignores fast repeated taps and sends logged-out users to login. It then opens a chat with
     * the admin account from base settings, or shows a toast when no admin uid above 0 is set.
     */
    private void goToChat() {
        if (FastClickUtils.isFastDoubleClick()) {
            return;
        }
        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(BindPhoneActivity.this, LoginActivity.class));
            return;
        }
        int uid = BaseSettingUtils.getInstance().getAdmin_Uid();
        if (uid > 0) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", String.valueOf(uid));
            intent.putExtra("nickname", BaseSettingUtils.getInstance().getAdmin_username());
            intent.putExtra("headimagename", BaseSettingUtils.getInstance().getAdmin_icon());
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, "数据初始化失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    //绑定手机号
    private void bindPhone() {
        if (!UserDataUtils.getInstance().isLogin()) {
            startActivity(new Intent(BindPhoneActivity.this, LoginActivity.class));
            return;
        }
        String phone = edit_phone.getText().toString();
        String country = tv_national.getText().toString();
        String phonePrefix = tv_phone_title.getText().toString();
        String smsCode = edit_sms_code.getText().toString();
        int bindType;
        if (TextUtils.isEmpty(oldPhone)) {
            bindType = 1;//为空就是绑定手机
        } else {
            bindType = 3;//不为空换绑手机
        }
        if (StringUtils.isEmpty(phone.trim())) {
            Toast.makeText(mContext, R.string.input_phone, Toast.LENGTH_SHORT).show();
            return;
        } else if (open_national && !FormatUtils.isFormatMatch(phonePrefix, phone)) {
            Toast.makeText(mContext, R.string.mobile_num_no_full, Toast.LENGTH_SHORT).show();
            return;
        } else if (!open_national && !FormatUtils.isFormatMatch(FormatUtils.PREFIX_CHN, phone)) {
            Toast.makeText(mContext, R.string.mobile_num_no_full, Toast.LENGTH_SHORT).show();
            return;
        } else if (StringUtils.isEmpty(smsCode)) {
            Toast.makeText(mContext, R.string.input_sms_code, Toast.LENGTH_SHORT).show();
            return;
        }

        // Built the same way as the phone sent with the SMS request: prefix, a space, then the
        // number when countries are on.
        String newPhone;
        if (open_national) {
            newPhone = phonePrefix + " " + phone;
        } else {
            newPhone = phone;
        }

        queryBindInfo(smsCode, bindType, newPhone, country, phonePrefix);
    }

    /**
     * Step one of binding: asks who owns the number. The dialog shown here is dismissed by
     * changePhone_v5's onAfter on the free-number path, or here on every other path; this onAfter
     * leaves it open for step two.
     */
    private void queryBindInfo(String smsCode, int type, String phone, String country, String phonePrefix) {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("phone_code", smsCode);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).queryBindInfo(map).enqueue(new QfCallback<BaseEntity<BindInfoEntity>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<BindInfoEntity> responseBean) {
                // A user_id of 0 means the number is free. Otherwise all form state is packed into
                // the entity for BindExceptionActivity and this screen finishes, so a webview
                // caller receives a failed bind event.
                if (responseBean.getData().getUser_id() == 0) {
                    //手机号没被占用才能绑定
                    changePhone_v5(smsCode, type, phone, country, phonePrefix);
                } else {
                    progressDialog.dismiss();
                    BindInfoEntity bindInfoEntity = responseBean.getData();
                    bindInfoEntity.setPhone(phone);
                    bindInfoEntity.setPhone_code(smsCode);
                    bindInfoEntity.setBindType(type);
                    bindInfoEntity.setOpen_national(open_national);
                    bindInfoEntity.setCountry(country);
                    bindInfoEntity.setPhonePrefix(phonePrefix);
                    bindInfoEntity.setWebview_bind_phone(webview_bind_phone);
                    bindInfoEntity.setFunctionName(functionName);
                    bindInfoEntity.setTag(tag);
                    Intent intent = new Intent(mContext, BindExceptionActivity.class);
                    intent.putExtra("beanData", bindInfoEntity);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<BindInfoEntity> responseBean, int retCode) {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<BindInfoEntity>> call,Throwable t, int what) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Step two: submits the code, bind type and phone. When ret is 0 it updates the locally saved
     * user, clears the cached base settings and cookies, and posts PhoneEvent. bindPhoneStatus is
     * set to 1 before finish so the webview event reports success.
     */
    private void changePhone_v5(String smsCode, int type, String phone, String country, String phonePrefix) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", smsCode);
        map.put("type", type);
        map.put("phone", phone);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).changePhone(map).enqueue(new QfCallback<BaseEntity<String>>() {

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> responseBean) {
                if (responseBean.getRet() == 0) {
                    UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
                    userDataEntity.setPhone("" + phone);
                    // With countries off, country and intelcode are blanked so the saved user
                    // keeps no prefix from an earlier country bind.
                    if (open_national) {
                        userDataEntity.setCountry("" + country);
                        userDataEntity.setIntelcode("" + phonePrefix);
                    } else {
                        userDataEntity.setCountry("");
                        userDataEntity.setIntelcode("");
                    }
                    DbUtil.getUserDataEntityHelper().saveOrUpdate(userDataEntity);
                    BaseSettingUtils.getInstance().clearBaseSetting();
                    //清空cookie
                    SystemCookieUtil.removeCookie();
                    // 绑定手机 发送通知
                    MyApplication.getBus().post(new PhoneEvent());
                    Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show();
                    bindPhoneStatus = 1;
                    setResult(109);
                    finish();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> responseBean, int retCode) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int what) {

            }
        });
    }


    /**
     * Receives the country picked in SelectCountryActivity; updates the country label, the prefix
     * text later read for validation, and the phone length cap.
     */
    public void onEvent(CountryDetailEntity event) {
        if (event != null) {
            tv_national.setText(event.getCountry());
            String mobile_prefix = event.getMobile_prefix();
            tv_phone_title.setText(mobile_prefix);
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(FormatUtils.getEnterLimit(event.getMobile_prefix()))};
            edit_phone.setFilters(filters);
        }
    }

    //改变绑定按钮状态
    private void changeButtonStatus() {
        if (!TextUtils.isEmpty(edit_phone.getText()) && !TextUtils.isEmpty(edit_sms_code.getText())) {
            if (openImageCheck == 1) { // 图形验证
                if (!TextUtils.isEmpty(edit_check.getText().toString().trim())) {
                    btn_bind.setClickable(true);
                    btn_bind.setEnabled(true);
                } else {
                    btn_bind.setEnabled(false);
                    btn_bind.setClickable(false);
                }
            } else {
                btn_bind.setEnabled(true);
                btn_bind.setClickable(true);
            }
        } else {
            btn_bind.setEnabled(false);
            btn_bind.setClickable(false);
        }
    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    public void finish() {
        super.finish();
        LogUtils.e("BindPhoneActivity", "finish");

        if (webview_bind_phone) {
            QfH5_JumpBindMobileEvent h5_jumpBindMobileEvent = new QfH5_JumpBindMobileEvent(tag);
            if (bindPhoneStatus == 1) {
                h5_jumpBindMobileEvent.setBindSuccess(true);
            } else if (bindPhoneStatus == 0) {
                h5_jumpBindMobileEvent.setBindSuccess(false);
            }
            h5_jumpBindMobileEvent.setFunctionName("" + functionName);
            MyApplication.getBus().post(h5_jumpBindMobileEvent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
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

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.edit_phone:
                if (hasFocus) {
                    divider_phone.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    divider_phone.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.edit_check:
                if (hasFocus) {
                    divider_pic_code.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    divider_pic_code.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.edit_sms_code:
                if (hasFocus) {
                    divider_sms_code.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    divider_sms_code.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
        }
    }

}
