/*
 * Lets the user enter a cash amount to top up their account, checks it against a server-supplied
 * minimum, and sends a recharge request whose order id is handed to PayActivity. init binds the
 * views, registers on the app bus and wires the listeners, then requests the minimum. Until that
 * value arrives, or if it cannot be parsed, minRechargeNum is 0 and only the positivity check
 * applies. A PayResultEvent with code 9000 finishes the screen, and onDestroy undoes the bus
 * registration.
 */
package com.calbeza.forum.activity.My.wallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.wallet.NewAccountRechargeInfoEntity;
import com.calbeza.forum.event.my.PayResultEvent;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;

import retrofit2.Call;

/**
 * 功能：账户充值
 */
public class MyWalletRechargeActivity extends BaseActivity {
    private static final String TAG = "MyWalletRechargeActivity";
    private Toolbar toolbar;
    private EditText et_recharge;
    private Button btn_next;
    private ProgressDialog progressDialog;
    private TextView tv_pay_charge_min;
    /**
     * Lowest allowed amount in yuan; it is 0 until the recharge-info response sets it.
     */
    private float minRechargeNum;

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_recharge);
        setSlideBack();
        // Registers so that PayResultEvent reaches onEvent; onDestroy must unregister.
        MyApplication.getBus().register(this);
        initParam();
        toolbar.setContentInsetsAbsolute(0, 0);
        initEvent();
        // Failure and other return codes are ignored, which leaves the minimum at 0 and the hint
        // text from the layout.
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).accountRechargeInfo().enqueue(new QfCallback<BaseEntity<NewAccountRechargeInfoEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<NewAccountRechargeInfoEntity>> call, Throwable t, int statusCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<NewAccountRechargeInfoEntity> baseEntity, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<NewAccountRechargeInfoEntity> data) {
                try {
                    // The minimum is parsed as an integer, so a value such as "10.5" throws and
                    // the catch resets the minimum to 0.
                    minRechargeNum = Integer.parseInt(data.getData().getMin());
                    float num = minRechargeNum;
                    // A minimum of 10 is shown as 10.00元.
                    tv_pay_charge_min.setText(String.format("提示：单次充值不得低于%.2f元", num));
                } catch (Exception e) {
                    e.printStackTrace();
                    minRechargeNum = 0.0f;
                }

            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);
        et_recharge = findViewById(R.id.et_recharge);
        btn_next = findViewById(R.id.btn_next);
        tv_pay_charge_min = findViewById(R.id.tv_pay_charge_min);
    }

    private void initEvent() {
        et_recharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(et_recharge.getText().toString())) {
                    btn_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.corner_wallet_gray));
                    btn_next.setEnabled(false);
                } else {
                    btn_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.corner_ff6633));
                    btn_next.setEnabled(true);
                }
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_recharge.getText().toString())) {
                    Toast.makeText(mContext, "请输入充值金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                float money = 0;
                try {
                    // Decimal amounts are accepted, e.g. 12.5; text that does not parse stops the
                    // click with a toast.
                    money = Float.parseFloat(et_recharge.getText().toString());
                }catch (NumberFormatException e){
                    Toast.makeText(mContext, "请输入正确的金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checked before the minimum, so zero and negative amounts get their own message
                // even while the minimum is 0.
                if (money <= 0) {
                    Toast.makeText(mContext, "提示：单次充值不得低于0元", Toast.LENGTH_SHORT).show();
                    return;
                } else if (money < minRechargeNum) {
                    // Concatenates the float as-is, so a minimum of 10 appears as "10.0", unlike
                    // the two-decimal hint text.
                    Toast.makeText(mContext, "提示：单次充值不得低于" + minRechargeNum + "元", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestRecharge(money);
            }
        });
    }

    private void requestRecharge(float money) {
        // Created on first use and reused for later recharges.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).accountRecharge(money).enqueue(new QfCallback<BaseEntity<NewAccountRechargeInfoEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<NewAccountRechargeInfoEntity>> call, Throwable t, int statusCode) {
                // Each outcome callback dismisses the dialog itself, which is why onAfter is
                // empty.
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<NewAccountRechargeInfoEntity> baseEntity, int ret) {
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<NewAccountRechargeInfoEntity> data) {
                progressDialog.dismiss();
                // A non-positive order id means no usable order came back, so PayActivity is not
                // opened.
                if (data.getData().getOrder_id() > 0) {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("pay_info", data.getData().getOrder_id());
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "订单号不能为空", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Delivered through the app bus after payment. Code 9000 closes the screen, and other codes
     * keep it open.
     */
    public void onEvent(PayResultEvent event) {
        LogUtils.e(TAG, "onEvent---PayResultEvent");
        if (event.getResultCode() == 9000) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Takes a View so it matches the click-handler signature; it just closes the screen.
     */
    public void finish(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
