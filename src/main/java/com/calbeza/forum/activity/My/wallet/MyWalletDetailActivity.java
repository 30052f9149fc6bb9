/*
 * Shows the signed-in user's wallet: balance, gold, reward gold, a tips bar and a set of entry
 * points, all filled from one WalletService.myAccount response. init binds the views, registers on
 * the app bus, sends users who are not logged in to LoginActivity, and asks BaseSettingUtils for
 * settings with this activity as observer. onBaseSettingReceived then calls getData, whose success
 * callback fills the views and stores the URLs and data that onClick reads later. getData runs
 * again on pull-to-refresh, on pay-result bus events, on result code 109, and from onResume after
 * a failed load. Back navigation goes to the main screen when the page was opened by a VIEW intent
 * as the task root.
 */
package com.calbeza.forum.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.BindPhoneActivity;
import com.calbeza.forum.activity.My.RedPacketListActivity;
import com.calbeza.forum.activity.VerifySetPayPwdActivity;
import com.calbeza.forum.activity.login.OneClickVerifyPhoneActivity;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.home.BaseSettingDataEntity;
import com.calbeza.forum.entity.wallet.MyWalletDetailEntity;
import com.calbeza.forum.entity.wallet.MyWalletDetailEntity.MyWalletDetailData;
import com.calbeza.forum.event.my.PayResultEvent;
import com.calbeza.forum.event.my.PayResultRefreshEvent;
import com.calbeza.forum.myinterface.observer.BaseSettingObserver_MyWalletDetailActivity;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ForgetPassWordUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.SpanUtils;
import com.miterix.utilslibrary.StringUtils;

import retrofit2.Call;

/**
 * @description: 钱包明细页
 */

public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingObserver_MyWalletDetailActivity {

    Toolbar toolbar;

    private static final String TAG = "MyWalletDetailActivity";

    /**
     * Set only in init, and only for an ACTION_VIEW launch, to whether this activity is the task
     * root; onBackPressed reads it to pick finishAndGoToMain over a plain finish.
     */
    private boolean isGoToMain = false;
    SwipeRefreshLayout swipeRefreshLayout;
    Button btn_withdrawal;//提现
    Button btn_recharge;//充值
    Button btn_purchase;//购买
    LinearLayout ll_gold_center;//金币中心
    LinearLayout ll_gold_mall;//金币商城
    LinearLayout ll_tips;//提示信息
    RelativeLayout rl_balance;//余额
    RelativeLayout rl_gold;//金币
    RelativeLayout rl_wallet;//钱包
    TextView tv_consumption_detail;//消费明细
    TextView tv_rebate;//淘客转赚
    TextView des_rebate;//描述
    TextView tv_reward_detail;//奖励明细
    TextView tv_asset_detail;//资产明细
    TextView tv_gold_center;//金币中心
    TextView tv_gold_mall;//金币商城
    TextView tv_gold;//金币
    TextView tv_balance;//余额
    TextView tv_balance1;//余额
    TextView tv_gold1;//金币
    TextView tv_tips;//提示信息
    TextView tv_gold_title;//金币
    TextView tv_gold_title1;//金币
    ConstraintLayout cl_red_packet_record;//红包记录
    LinearLayout llBottom;
    ConstraintLayout cl_rebate;//淘客转赚的layout
    TextView tvTitle;
    RelativeLayout rl_jingli_gold;//奖励金币
    TextView tv_jiangli_gold;//奖励金币
    Button btn_tixian;//奖励金币提现
    ImageView tv_jiangli_question;//奖励金币解释

    /**
     * Null until the first successful getData; the asset-detail navigation in onClick reads the
     * gold name from it.
     */
    MyWalletDetailEntity.MyWalletDetailData myWalletDetailData;
    /**
     * The URL fields below are copied from the latest response and opened through goToWebview,
     * which shows a toast instead when one is still null or empty.
     */
    private String consumptionUrl;
    private String rebateUrl;
    private String gold_url;
    private String store_url;
    private String encourage_transfer_url;
    private String encourage_coin;
    private String encourage_desc;
    private String balance;
    private String buy_gold_str;
    private String bug_gold_cash;

    /**
     * Holds the tips type from the last setTips call; the tips click handler reads the type from
     * the entity it captured instead.
     */
    private int tipsType;

    private BaseSettingDataEntity mDataEntity;


    /**
     * The order in init matters: setContentView must come before initParam's findViewById calls,
     * and initParam must come before the toolbar call, initView and initEvent, which all use the
     * bound views.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_detail);
        setSlideBack();
        // Lets the two onEvent methods receive PayResultEvent and PayResultRefreshEvent; onDestroy
        // unregisters, and it also runs when the login redirect below finishes early.
        MyApplication.getBus().register(this);
        initParam();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        initEvent();

        // The login check sits inside the loading-view branch, so the loading state is shown first
        // and a logged-out user is sent to LoginActivity without any wallet request.
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserDataUtils.getInstance().isLogin()) {
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                return;
            }
        }
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            isGoToMain = isTaskRoot();
        }
        // onBaseSettingReceived handles the outcome, and on success it starts the first wallet
        // load.
        BaseSettingUtils.getInstance().getDataWithObserver(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries only when the loading view is in its failed state and the user is logged in. If
        // base settings are already initialized, the gold labels are refreshed and the wallet is
        // fetched at once; otherwise the settings request is sent again, and its callback leads on
        // to getData.
        if (mLoadingView != null && mLoadingView.isShowFail() && UserDataUtils.getInstance().isLogin()) {
            mLoadingView.showLoading(false);
            if (BaseSettingUtils.getInstance().isInit()) {
                // Labels are the configured gold name plus a suffix, so a gold name of "金币" gives
                // "金币商城" and "金币中心".
                tv_gold_mall.setText(BaseSettingUtils.getInstance().getGold_Name().concat("商城"));
                tv_gold_center.setText(BaseSettingUtils.getInstance().getGold_Name().concat("中心"));
                getData();
            } else {
                BaseSettingUtils.getInstance().getDataWithObserver(this);
            }

        }
    }

    @Override
    public void onBaseSettingReceived(boolean success) {
        LogUtils.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + success);
        // On success, wallet data loads only for a logged-in user. On failure, the failed view
        // shows code 9998, and its retry asks for the base settings again instead of calling
        // getData.
        if (success) {
            if (UserDataUtils.getInstance().isLogin()) {
                getData();
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseSettingUtils.getInstance().getDataWithObserver(MyWalletDetailActivity.this);
                    }
                });
            }
        }
    }

    /**
     * Binds every view field by id; it must run after setContentView, or each lookup returns null.
     */
    private void initParam() {
        toolbar = this.findViewById(R.id.tool_bar);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        btn_withdrawal = findViewById(R.id.btn_withdrawal);
        btn_recharge = findViewById(R.id.btn_recharge);
        btn_purchase = findViewById(R.id.btn_purchase);
        ll_gold_center = findViewById(R.id.ll_gold_center);
        ll_gold_mall = findViewById(R.id.ll_gold_mall);
        ll_tips = findViewById(R.id.ll_tips);
        rl_balance = findViewById(R.id.rl_balance);
        rl_gold = findViewById(R.id.rl_gold);
        rl_wallet = findViewById(R.id.rl_wallet);
        tv_consumption_detail = findViewById(R.id.tv_consumption_detail);
        tv_reward_detail = findViewById(R.id.tv_reward_detail);
        tv_asset_detail = findViewById(R.id.tv_asset_detail);
        tv_gold_center = findViewById(R.id.tv_gold_center);
        tv_gold_mall = findViewById(R.id.tv_gold_mall);
        tv_balance = findViewById(R.id.tv_balance);
        tv_gold = findViewById(R.id.tv_gold);
        tv_balance1 = findViewById(R.id.tv_balance1);
        tv_gold1 = findViewById(R.id.tv_gold1);
        tv_tips = findViewById(R.id.tv_tips);
        tv_gold_title = findViewById(R.id.tv_gold_title);
        tv_gold_title1 = findViewById(R.id.tv_gold_title1);
        cl_red_packet_record = findViewById(R.id.cl_red_packet_record);
        llBottom = findViewById(R.id.ll_bottom);
        tvTitle = findViewById(R.id.tv_title);
        rl_jingli_gold = findViewById(R.id.rl_jingli_gold);
        tv_jiangli_gold = findViewById(R.id.tv_jiangli_gold);
        btn_tixian = findViewById(R.id.btn_tixian);
        tv_jiangli_question = findViewById(R.id.tv_jiangli_question);
        cl_rebate = findViewById(R.id.cl_rebate);
        tv_rebate = findViewById(R.id.tv_rebate);
        des_rebate = findViewById(R.id.des_rebate);
    }


    private void initView() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color
                .holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // A pull gesture reloads the whole wallet; onAfter in getData stops the spinner when the
        // request ends.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // First labels come from base settings; a non-empty gold_store_name in a later response
        // replaces the mall label.
        tv_gold_mall.setText(BaseSettingUtils.getInstance().getGold_Name().concat("商城"));
        tv_gold_center.setText(BaseSettingUtils.getInstance().getGold_Name().concat("中心"));
        // Width is a fixed share of the screen, for example 1080 px / 2.7 = 400 px.
        tv_balance1.setWidth((int) (DeviceUtils.screenWidth(mContext) / 2.7f));

        setUniversalTitle(tvTitle);
    }

    /**
     * All these views share the single onClick below. tv_balance, tv_gold and tv_jiangli_gold get
     * their listener later, in getData's success branch, once data exists.
     */
    private void initEvent() {
        btn_withdrawal.setOnClickListener(this);
        btn_recharge.setOnClickListener(this);
        btn_purchase.setOnClickListener(this);
        ll_gold_center.setOnClickListener(this);
        ll_gold_mall.setOnClickListener(this);
        tv_asset_detail.setOnClickListener(this);
        tv_consumption_detail.setOnClickListener(this);
        tv_reward_detail.setOnClickListener(this);
        cl_red_packet_record.setOnClickListener(this);
        btn_tixian.setOnClickListener(this);
        tv_jiangli_question.setOnClickListener(this);
        cl_rebate.setOnClickListener(this);
    }


    /**
     * 获取钱包详情
     */
    private void getData() {
        // A fresh API proxy is made on each call; each call sends one myAccount request.
        WalletService walletService = RetrofitUtils.getInstance().creatBaseApi(WalletService.class);
        walletService.myAccount().enqueue(new QfCallback<BaseEntity<MyWalletDetailData>>() {
            @Override
            public void onSuc(BaseEntity<MyWalletDetailData> data) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                if (data.getData() != null) {
                    MyWalletDetailData walletDetailEntity = data.getData();
                    myWalletDetailData = data.getData();
                    encourage_desc = walletDetailEntity.getEncourage_desc();

                    // Each amount is shown as the server string followed by a unit, with the unit
                    // span set to font size 12.
                    tv_jiangli_gold.setText(new SpanUtils()
                            .append(walletDetailEntity.getEncourage_coin()).append("元")
                            .setFontSize(12, true).create());


                    // An empty tips string hides the whole tips bar; otherwise setTips builds the
                    // text and its click action.
                    if (TextUtils.isEmpty(walletDetailEntity.getTips())) {
                        ll_tips.setVisibility(View.GONE);
                    } else {
                        setTips(walletDetailEntity);
                    }

                    if (!TextUtils.isEmpty(walletDetailEntity.getGold_store_name())) {
                        tv_gold_mall.setText(walletDetailEntity.getGold_store_name());
                    }

                    gold_url = walletDetailEntity.getGold_url();
                    store_url = walletDetailEntity.getStore_url();
                    encourage_transfer_url = walletDetailEntity.getEncourage_transfer_url();

                    // Every successful load hides the wallet row and shows the separate balance
                    // and gold rows.
                    rl_wallet.setVisibility(View.GONE);

                    rl_balance.setVisibility(View.VISIBLE);
                    rl_gold.setVisibility(View.VISIBLE);

                    tv_gold_title.setText(walletDetailEntity.getGold_name());
                    SpannableStringBuilder builder = new SpanUtils()
                            .append(walletDetailEntity.getBalance()).append("元")
                            .setFontSize(12, true).create();
                    tv_balance.setText(builder);
                    SpannableStringBuilder goldbuilder = new SpanUtils()
                            .append(walletDetailEntity.getGold()).append("个")
                            .setFontSize(12, true).create();
                    tv_gold.setText(goldbuilder);

                    // Kept as the raw string and passed to the withdrawal screen as the
                    // withdrawal_number extra.
                    balance = walletDetailEntity.getBalance();


                    // A flag of 0 hides the matching purchase, withdrawal or recharge button.
                    if (walletDetailEntity.getBuy_gold() == 0) {
                        btn_purchase.setVisibility(View.GONE);
                    }
                    if (walletDetailEntity.getCash() == 0) {
                        btn_withdrawal.setVisibility(View.GONE);
                    }
                    if (walletDetailEntity.getCharge() == 0) {
                        btn_recharge.setVisibility(View.GONE);
                    }
                    //奖励金币相关显示
                    if (StringUtils.isEmpty(walletDetailEntity.getEncourage_transfer_url())) {
                        btn_tixian.setVisibility(View.GONE);
                    } else {
                        btn_tixian.setVisibility(View.VISIBLE);
                    }

                    // These listeners are added only after myWalletDetailData has been set just
                    // above, so their onClick cases can read the gold name from it.
                    tv_balance.setOnClickListener(MyWalletDetailActivity.this);
                    tv_gold.setOnClickListener(MyWalletDetailActivity.this);
                    tv_jiangli_gold.setOnClickListener(MyWalletDetailActivity.this);
                    // A store-entry flag of 1 shows the bottom bar with the gold center and mall
                    // entries; any other value hides it.
                    if (walletDetailEntity.getShow_store_entry() == 1) {
                        llBottom.setVisibility(View.VISIBLE);
                    } else {
                        llBottom.setVisibility(View.GONE);
                    }

                    consumptionUrl = walletDetailEntity.getRecord();
                    // A flag of 1 shows the rebate row. For example, a name of "X" and a profit of
                    // "3.2" give "X收益" and "今日预估收益：3.2元". rebateUrl is set only in this branch.
                    if (1 == walletDetailEntity.getOpen_tbk()) {
                        cl_rebate.setVisibility(View.VISIBLE);
                        tv_rebate.setText(walletDetailEntity.getTbk_name() + "收益");
                        des_rebate.setText("今日预估收益：" + walletDetailEntity.getTbk_today_profit() + "元");
                        rebateUrl = walletDetailEntity.getTbk_url();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyWalletDetailData> data, int ret) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(data.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyWalletDetailData>> call, Throwable t, int ret) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(ret);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Created on the first setTips call and reused on later ones.
     */
    ForegroundColorSpan blueSpan;

    /**
     * Builds the tips text and attaches the click action for its type. Type 1 highlights the
     * phone-binding phrase, type 2 highlights the settings phrase, and type 3 leaves the text
     * plain. Any other type shows a toast with the type but still displays the text.
     */
    private void setTips(final MyWalletDetailData walletDetailEntity) {
        if (blueSpan == null) {
            blueSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }


        tipsType = walletDetailEntity.getTips_type();
        String text = walletDetailEntity.getTips();
        SpannableString tempSpan = new SpannableString(text);
        switch (walletDetailEntity.getTips_type()) {
            case 1:
                // The server text may lack "绑定手机号"; lastIndexOf then returns -1 and no span
                // is set. The span covers the last occurrence, five
                // characters long to match the phrase length.
                int start1 = text.lastIndexOf("绑定手机号");
                if (start1 >= 0) {
                    tempSpan.setSpan(blueSpan, start1, start1 + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            case 2:
                // Same rule as case 1: without "去设置" the -1 start leaves the text
                // unhighlighted. The length 3 must stay equal to the phrase length.
                int start2 = walletDetailEntity.getTips().lastIndexOf("去设置");
                if (start2 >= 0) {
                    tempSpan.setSpan(blueSpan, start2, start2 + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            case 3:
                break;
            default:
                Toast.makeText(mContext, "提示语类型错误" + walletDetailEntity.getTips_type(), Toast.LENGTH_SHORT).show();

        }
        tv_tips.setText(tempSpan);
        // The listener captures this call's entity, so a later setTips call replaces it with the
        // new type. Types 1 and 2 both use request code 100; onActivityResult acts on the result
        // code alone.
        ll_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (walletDetailEntity.getTips_type()) {
                    // Binding a phone uses the one-click verify screen in bind_newphone mode when
                    // ForgetPassWordUtils allows it, and falls back to BindPhoneActivity.
                    case 1:

                        if (ForgetPassWordUtils.isCanOneClick(mContext)) {  //如果可以一键登录
                            Intent oneClickIntent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            oneClickIntent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(oneClickIntent, 100);
                        } else {
                            Intent intent = new Intent(mContext, BindPhoneActivity.class);
                            startActivityForResult(intent, 100);
                        }
                        break;
                    // Setting the pay password uses the one-click verify screen in
                    // verify_phone_setpaypwd mode when allowed, and falls back to
                    // VerifySetPayPwdActivity.
                    case 2:

                        if (ForgetPassWordUtils.isCanOneClick(mContext)) {  //如果可以一键登录
                            Intent oneClickIntent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            oneClickIntent.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(oneClickIntent, 100);
                        } else {
                            Intent intent = new Intent(mContext, VerifySetPayPwdActivity.class);
                            startActivityForResult(intent, 100);
                        }
                        break;
                    case 3:
                        break;
                    default:
                        Toast.makeText(mContext, "提示语类型错误" + walletDetailEntity.getTips_type(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_gold_center://金币中心
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                goToWebview("" + gold_url);
                break;
            case R.id.ll_gold_mall://金币商城
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                goToWebview("" + store_url);
                break;
            case R.id.btn_recharge:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(this, MyWalletRechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_purchase:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent i = new Intent(this, MyWalletPurchaseActivity.class);
                startActivity(i);
                break;
            case R.id.btn_withdrawal:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent1 = new Intent(this, MyWalletWithdrawalActivity.class);
                // balance is null until the first successful load, so this extra can be null.
                intent1.putExtra("withdrawal_number", balance);
                startActivity(intent1);
                break;

            case R.id.tv_asset_detail://资产明细
                // Asset detail tabs: 0 for balance, 1 for reward gold, 2 for gold. Nothing
                // opens until myWalletDetailData is loaded.
                if (myWalletDetailData != null) {
                    MyAssetDetailActivity.navToActivity(this, 0, myWalletDetailData.getGold_name());
                }
                break;
            case R.id.tv_consumption_detail://消费记录
                // consumptionUrl comes from the record field of the response; while it is empty,
                // goToWebview only shows a toast.
                goToWebview(consumptionUrl);
                break;
            case R.id.tv_reward_detail://奖励明细
                Intent intent2 = new Intent(this, MyRewardDetailActivity.class);
                startActivity(intent2);
                break;
            // Tab 0 opens the balance; tv_balance is only clickable after a successful load, so
            // myWalletDetailData is set when it is tapped.
            case R.id.tv_balance://余额
            case R.id.tv_balance1://余额
                MyAssetDetailActivity.navToActivity(this, 0, myWalletDetailData.getGold_name());
                break;
            case R.id.tv_gold://金币
            case R.id.tv_gold1://金币
                // Tab 2 opens the gold assets, and tab 1 below opens the reward gold, with the
                // same post-load rule as the balance.
                MyAssetDetailActivity.navToActivity(this, 2, myWalletDetailData.getGold_name());
                break;
            case R.id.tv_jiangli_gold://奖励金币
                MyAssetDetailActivity.navToActivity(this, 1, myWalletDetailData.getGold_name());
                break;
            case R.id.btn_tixian://奖励金币提现
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                goToWebview(encourage_transfer_url);
                break;
            case R.id.tv_jiangli_question://奖励金币说明
                // The explanation dialog opens only when the response gave a non-empty
                // encourage_desc. It has a single OK button that closes it, and its text is
                // left-aligned.
                if (!StringUtils.isEmpty(encourage_desc)) {
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getContentTextView().setGravity(Gravity.LEFT);
                    dialog.showOneBtn(encourage_desc, "确定");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }

                break;
            case R.id.cl_red_packet_record: //红包记录
                // Opens the red-packet list with type 1.
                startActivity(new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1));
                break;
            case R.id.cl_rebate://淘客转赚
                goToWebview(rebateUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Both pay-result events trigger a full wallet reload so the balances match the payment
     * outcome.
     */
    public void onEvent(PayResultEvent event) {
        LogUtils.e(TAG, "onEvent---PayResultEvent");
        getData();
    }

    public void onEvent(PayResultRefreshEvent event) {
        LogUtils.e(TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }

    /**
     * Opens a web page for a non-empty URL; a null or empty one shows a toast instead.
     */
    private void goToWebview(String url) {
        if (!StringUtils.isEmpty(url)) {
            IntentUtils.goToWebViewActivity(mContext, url, null);
        } else {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked: 108 hides the tips bar, 109 reloads the wallet, and
        // other codes, including a cancel, change nothing.
        switch (resultCode) {
            case 108:
                ll_tips.setVisibility(View.GONE);
                break;
            case 109:
                //刷新钱包数据
                getData();
                break;
            default:
                break;
        }

    }

    /**
     * Empty override; no theme is applied here.
     */
    @Override
    protected void setAppTheme() {
    }


    /**
     * Routes through onBackPressed so the isGoToMain rule also applies to this close action.
     */
    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // A VIEW launch as task root goes to the main screen instead of closing the task;
        // otherwise super.finish closes only this page.
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            super.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in init.
        MyApplication.getBus().unregister(this);
    }
}
