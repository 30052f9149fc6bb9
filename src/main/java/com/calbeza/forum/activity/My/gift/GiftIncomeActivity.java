/*
 * Shows the user's gift income balances for money and gold, each in a section shown only when the
 * server marks it open, and lets the user convert a balance or open its record list. initData
 * loads both balances, enables or greys out each convert button by whether the balance text is a
 * zero form, and stores each section's tip text for the info dialog. A convert click calls
 * doCashGift, which on success shows the server's title and message, reloads the balances through
 * initData and posts a CashSuccessEvent on the application bus. The record buttons start
 * CashDetailActivity with the CASH_TYPE extra set to the matching type constant.
 */
package com.calbeza.forum.activity.My.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.gift.GiftCashEntity;
import com.calbeza.forum.entity.gift.GiftIncomeDetailEntity;
import com.calbeza.forum.entity.gift.GiftIncomeEntity;
import com.calbeza.forum.event.gift.CashSuccessEvent;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.wedgit.CustomCashDialog;
import com.calbeza.forum.wedgit.CustomOneBtnDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.FastClickUtils;

import retrofit2.Call;

public class GiftIncomeActivity extends BaseActivity {
    /**
     * Type codes sent with the convert request and passed to CashDetailActivity under the
     * CASH_TYPE key, where a missing extra falls back to CASH_TYPE_GOLD.
     */
    public static final int CASH_TYPE_GOLD = 0;//兑换金币
    public static final int CASH_TYPE_MONEY = 1;//兑换现金
    public static final String CASH_TYPE = "cash_type";

    @BindView(R.id.ll_gold)
    LinearLayout ll_gold;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;

    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.tv_gold_text)
    TextView tv_gold_text;
    @BindView(R.id.tv_gold_unit)
    TextView tv_gold_unit;
    @BindView(R.id.tv_cash_gold)
    TextView tv_cash_gold;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_money_unit)
    TextView tv_money_unit;

    @BindView(R.id.tv_cash_money)
    TextView tv_cash_money;

    /**
     * Tip texts saved by the last successful load; null until one arrives, and not cleared when a
     * section later comes back closed.
     */
    private String goldTips;
    private String moneyTips;

    /**
     * mDialog shows a tip text with its second item as the close button; mCashDialog shows a
     * conversion result with one OK button.
     */
    private CustomCashDialog mDialog;
    private CustomOneBtnDialog mCashDialog;

    @Override
    protected void setAppTheme() {

    }

    /**
     * 初始化方法
     *
     * @param savedInstanceState
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gift_income);
        ButterKnife.bind(this);
        setSlideBack();
        // Both dialogs are built once here and reused by every click; outside touches don't cancel
        // them, so the buttons given listeners below are the way to close them.
        mDialog = new CustomCashDialog(this);
        mDialog.getItemSecond().setTextColor(getResources().getColor(R.color.color_007aff));
        mDialog.setCanceledOnTouchOutside(false);
        mCashDialog = new CustomOneBtnDialog(this);
        mCashDialog.setCanceledOnTouchOutside(false);
        mCashDialog.getContentTextView().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        // The loading view stays until the first response reaches a callback.
        mLoadingView.showLoading();
        initData();

    }

    private void initData() {
        RetrofitUtils.getInstance()
                .creatBaseApi(UserService.class)
                .giftConvertIndex()
                .enqueue(new QfCallback<BaseEntity<GiftIncomeEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<GiftIncomeEntity.DataEntity> entity) {
                        try {
                            // Dismissed before the ret check, so any response that reaches onSuc
                            // removes the loading view.
                            mLoadingView.dismissLoadingView();
                            if (entity.getRet() == 0 && entity.getData() != null) {
                                GiftIncomeDetailEntity mCash = entity.getData().getCash();
                                // The money section shows only when is_open equals 1; any other
                                // value hides it and leaves moneyTips as it was.
                                if (mCash.getIs_open() == 1) {
                                    ll_money.setVisibility(View.VISIBLE);
                                    tv_money.setText(mCash.getNum());
                                    // The balance is compared as text: "0", "0.0" and "0.00"
                                    // disable the button with the grey background and text, so a
                                    // zero balance can't start a conversion; any other string,
                                    // e.g. "12.50", enables it with the normal style.
                                    if ("0.00".equals(mCash.getNum()) || "0.0".equals(mCash.getNum()) || "0".equals(mCash.getNum())) {
                                        tv_cash_money.setEnabled(false);
                                        tv_cash_money.setBackgroundResource(R.drawable.corner_unenable_25);
                                        tv_cash_money.setTextColor(getResources().getColor(R.color.color_999999));
                                    } else {
                                        tv_cash_money.setEnabled(true);
                                        tv_cash_money.setBackgroundResource(R.drawable.corner_transparent_25);
                                        tv_cash_money.setTextColor(getResources().getColor(R.color.color_222222));
                                    }
                                    moneyTips = mCash.getText();
                                } else {
                                    ll_money.setVisibility(View.GONE);
                                }

                                GiftIncomeDetailEntity mGold = entity.getData().getGold();
                                // The gold caption is formatted with the configured gold name, and
                                // is set even when the gold section ends up hidden.
                                tv_gold_text.setText(getResources().getString(R.string.cash_gold_text, BaseSettingUtils.getInstance().getGold_Name()));

                                if (mGold.getIs_open() == 1) {
                                    ll_gold.setVisibility(View.VISIBLE);
                                    tv_gold.setText(mGold.getNum());
                                    tv_gold_unit.setText(getResources().getString(R.string.cash_gold_unit, BaseSettingUtils.getInstance().getGold_Name()));
                                    // Same text-based zero check as the money section, applied to
                                    // the gold balance.
                                    if ("0.00".equals(mGold.getNum()) || "0.0".equals(mGold.getNum()) || "0".equals(mGold.getNum())) {
                                        tv_cash_gold.setEnabled(false);
                                        tv_cash_gold.setBackgroundResource(R.drawable.corner_unenable_25);
                                        tv_cash_gold.setTextColor(getResources().getColor(R.color.color_999999));
                                    } else {
                                        tv_cash_gold.setEnabled(true);
                                        tv_cash_gold.setBackgroundResource(R.drawable.corner_transparent_25);
                                        tv_cash_gold.setTextColor(getResources().getColor(R.color.color_222222));
                                    }
                                    goldTips = mGold.getText();
                                } else {
                                    ll_gold.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GiftIncomeEntity.DataEntity> entity, int ret) {
                        mLoadingView.dismissLoadingView();
                        // A non-zero ret shows the empty state with an empty message.
                        mLoadingView.showEmpty("");
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GiftIncomeEntity.DataEntity>> call, Throwable t, int errorCode) {
                        // The failure view's retry reloads both balances through initData.
                        mLoadingView.showFailed(errorCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initData();
                            }
                        });
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * 返回
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    @OnClick({R.id.rl_finish, R.id.tv_cash_gold, R.id.tv_cash_money, R.id.iv_money_tips, R.id.iv_gold_tips, R.id.tv_gold_cash_detail, R.id.tv_money_cash_detail})
    public void onClick(View view) {

        // One handler serves every bound view, dispatching on the clicked view's id.
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            // 兑换现金
            case R.id.tv_cash_money:
                doCashGift(CASH_TYPE_MONEY);
                break;
            // 兑换金币
            case R.id.tv_cash_gold:
                doCashGift(CASH_TYPE_GOLD);
                break;

            case R.id.tv_gold_cash_detail:
                // A fast repeated tap is ignored so one tap opens one record screen.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(this, CashDetailActivity.class);
                intent.putExtra(CASH_TYPE, CASH_TYPE_GOLD);
                startActivity(intent);
                break;
            case R.id.tv_money_cash_detail:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent2 = new Intent(this, CashDetailActivity.class);
                intent2.putExtra(CASH_TYPE, CASH_TYPE_MONEY);
                startActivity(intent2);
                break;
            case R.id.iv_money_tips:
                // Shows the money tip saved by the last load, with the i_know text on the second
                // item; its listener only dismisses the dialog.
                mDialog.setText(moneyTips, getResources().getString(R.string.i_know));
                mDialog.show();
                mDialog.setOnItem2ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                break;
            case R.id.iv_gold_tips:
                // Same dialog as the money tip, filled with the gold tip text.
                mDialog.setText(goldTips, getResources().getString(R.string.i_know));
                mDialog.show();
                mDialog.setOnItem2ClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Sends a conversion for the given type; only a ret 0 response with data has a visible effect,
     * while failures and other ret values are left without handling.
     */
    private void doCashGift(int type) {
        RetrofitUtils.getInstance()
                .creatBaseApi(UserService.class)
                .giftConvert(type)
                .enqueue(new QfCallback<BaseEntity<GiftCashEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<GiftCashEntity.DataEntity> entity) {
                        if (entity.getRet() == 0 && entity.getData() != null) {
                            // The result dialog shows the server's title and message with i_know
                            // as its single button.
                            mCashDialog.showInfo(entity.getData().getTitle(), entity.getData().getMsg(), getResources().getString(R.string.i_know));
                            mCashDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mCashDialog.dismiss();
                                }
                            });
                            // Reloading refreshes the balances and button states after the
                            // conversion; the bus event lets any subscriber to CashSuccessEvent
                            // react as well.
                            initData();
                            MyApplication.getBus().post(new CashSuccessEvent());

                        }
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<GiftCashEntity.DataEntity>> call, Throwable t, int errorCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<GiftCashEntity.DataEntity> entity, int ret) {

                    }
                });
    }

}
