/*
 * Lets the user enter a whole-number quantity of gold to buy, shows its cost as they type, and on
 * confirm asks the server to create an order whose id is handed to PayActivity. init loads the
 * layout, binds the views, registers on the app bus and wires the listeners before the gold-info
 * request returns. Until that response arrives, the cost preview uses the default rate, and then
 * the server's unit price replaces it. The bus registration made in init is undone in onDestroy,
 * and a PayResultEvent with result code 9000 closes the screen.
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
import com.calbeza.forum.entity.wallet.NewGoldInfoEntity;
import com.calbeza.forum.event.my.PayResultEvent;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;

import retrofit2.Call;

/**
 * 功能：购买金币
 */
public class MyWalletPurchaseActivity extends BaseActivity {
    private static final String TAG = "MyWalletPurchaseActivity";
    private Toolbar toolbar;
    private TextView tv_title;
    /**
     * Quantity bought per one yuan; the shown cost is quantity divided by this. It stays 10 until
     * the gold-info response overwrites it.
     */
    double price = 10d;//一元对应的购买数量
    private Button btn_next;
    private EditText et_num;
    private TextView tv_money, tv_gold;//tv_gold 显示单价
    private ProgressDialog progressDialog;

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_purchase);
        setSlideBack();
        // Registers so that PayResultEvent reaches onEvent; it must stay paired with the
        // unregister in onDestroy.
        MyApplication.getBus().register(this);
        initParam();
        toolbar.setContentInsetsAbsolute(0, 0);
        initEvent();
        // Fetches the unit price and the currency name. Failures and other return codes are
        // ignored, which leaves the default rate and the layout's texts in place.
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).buyGoldInfo().enqueue(new QfCallback<BaseEntity<NewGoldInfoEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<NewGoldInfoEntity>> call, Throwable t, int statusCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<NewGoldInfoEntity> baseEntity, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<NewGoldInfoEntity> data) {
                try {
                    // The server price is yuan per unit of gold; it becomes a string so the same
                    // text is both displayed and parsed.
                    String xiaoshu = data.getData().getPrice() + "";
                    String gold_name = data.getData().getGold_name();
                    // Inverts the unit price into units per yuan, e.g. a price of 0.1 gives 10. A
                    // price of 0 gives Infinity rather than an exception, so every cost then shows
                    // as 0.00.
                    price = 1 / Double.parseDouble(xiaoshu);
                    tv_title.setText("购买" + gold_name);
                    tv_gold.setText(xiaoshu + "元");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);
        tv_title = findViewById(R.id.tv_title);
        btn_next = findViewById(R.id.btn_next);
        et_num = findViewById(R.id.et_num);
        tv_money = findViewById(R.id.tv_money);
        tv_gold = findViewById(R.id.tv_gold);
    }

    private void initEvent() {
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (TextUtils.isEmpty(et_num.getText().toString())) {
                        tv_money.setText("0.00元");
                        btn_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.corner_wallet_gray));
                        btn_next.setEnabled(false);
                    } else {
                        btn_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.corner_ff6633));
                        btn_next.setEnabled(true);
                        // Cost is quantity divided by the rate, e.g. 50 at a rate of 10 gives
                        // 5.00元. Text that is not a valid int, such as one beyond int range,
                        // throws before the cost label updates, so the toast appears while the
                        // button stays enabled.
                        double money = Integer.parseInt(et_num.getText().toString()) / price;
                        tv_money.setText(String.format("%.2f元", money));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "输入格式不正确", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a tap that comes too soon after the previous one, so one intent does not
                // send two order requests.
                if(FastClickUtils.isFastDoubleClick()){
                    return;
                }
                if (TextUtils.isEmpty(et_num.getText().toString())) {
                    Toast.makeText(mContext, "请输入购买数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                int num = 0;
                try {
                    num = Integer.parseInt(et_num.getText().toString());
                }catch (NumberFormatException e){
                    Toast.makeText(mContext, "请输入正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Parsing accepts zero and negative numbers, so they are rejected here before any
                // request.
                if (num <= 0) {
                    Toast.makeText(mContext, "请输入正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                requestBuyGold(num);
            }
        });
    }

    private void requestBuyGold(int num) {
        // The dialog is created once and reused for later purchases.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).buyGold(num).enqueue(new QfCallback<BaseEntity<Integer>>() {
            @Override
            public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int statusCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<Integer> baseEntity, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<Integer> data) {
                // The returned integer is the order id; only a positive one is passed to
                // PayActivity under "pay_info".
                if (data.getData() != null && data.getData() > 0) {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("pay_info", data.getData());
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "订单号不能为空", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter() {
                // The dialog is dismissed only here; onFail and onOtherRet do not touch it.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Called through the app bus after payment. Result code 9000 closes this screen, and any other
     * code keeps it open.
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
