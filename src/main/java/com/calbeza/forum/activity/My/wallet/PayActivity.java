/*
 * Runs the checkout screen for one order. It takes the order id from a deep link's "oid" query
 * parameter or from intent extras, loads the order's payment options through PayService.payDetail
 * and gives them to PayAdapter, which shares this activity's handler. The handler turns message
 * codes into surePay requests: points, balance with a hashed password, or web pages for Alipay and
 * WeChat. Outcomes of external payments arrive as string events on the application bus and are
 * checked with queryPay. A success shows a dialog and closes the screen 2 seconds later; closing
 * reports a PayResultEvent to the bus and to the one-shot static callBack.
 */
package com.calbeza.forum.activity.My.wallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.H5PayWebActivity;
import com.calbeza.forum.activity.My.adapter.PayAdapter;
import com.calbeza.forum.apiservice.PayService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.packet.SendPacketEntity;
import com.calbeza.forum.entity.wallet.PayInfoEntity;
import com.calbeza.forum.entity.wallet.PayResultEntity;
import com.calbeza.forum.event.my.PayResultEvent;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.CustomTitleDialog;
import com.calbeza.forum.wedgit.PayPwdEditText;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.dialog.MyPayDialog;
import com.calbeza.forum.wedgit.dialog.PaySuccessDialog;
import com.calbeza.forum.wedgit.dialog.SurePayResultDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.SystemUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import retrofit2.Call;

public class PayActivity extends BaseActivity {
    /**
     * Type code sent to surePay for Alipay, and compared against the requested type when surePay
     * returns unpaid.
     */
    private static final int PAY_ALI = 8;
    private IWXAPI api_wx;
    private static final int SDK_PAY_FLAG = 4;

    /**
     * All posted UI work and delayed messages go through this handler. It is set to null in
     * onDestroy, and requestWithdrawal checks for that before posting.
     */
    private MyHandler handler = new MyHandler(this);
    private Custom2btnDialog finishDialog;
    private CustomTitleDialog finishTitleDialog;
    private PaySuccessDialog paySuccessDialog;
    private SurePayResultDialog surePayResultDialog;
    /**
     * Sent with every request. A value of zero or less makes init close the screen before any
     * request is made.
     */
    private int orderId;
    Toolbar toolbar;

    private static final String TAG = "PayActivity";
    private boolean fromJs = false; //是否是JS方法进入
    private boolean fromClassify = false;//是否从分类方法进入
    RecyclerView recyclerView;

    private MyPayDialog dialog;
    private PayAdapter adapter;
    private ProgressDialog progressDialog;
    private final static int PAY_GOLD = 1; //积分支付
    private final static int PAY_BALANCE = 2; //余额支付
    private final static int PAY_WX = 4; //微信支付
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set only by message 5, just before finish(), so that finish() does not also report a cancel.
     */
    private boolean hasPaySuccess = false; //是否支付成功

    private TextView tvTitle;

    /**
     * tag, functionName and mStatus are only read from non-deep-link intents and are copied into
     * every PayResultEvent that is posted.
     */
    private String tag;
    private String functionName;
    private int mStatus;
    private SendPacketEntity packetEntity;

    /**
     * Only "pay_info" is put in the intent, so fromJs and fromClassify stay false. The callback is
     * stored statically: a second launch before the first screen reports replaces the earlier
     * callback.
     */
    public static void navToActivity(Context context, int orderId, GetDataListener<PayResultEvent> callBack) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("pay_info", orderId);
        PayActivity.callBack = callBack;
        context.startActivity(intent);
    }

    /**
     * Called by sendPayResultEvent at most once per store, because it is cleared right after use.
     */
    public static GetDataListener<PayResultEvent> callBack;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
        MyApplication.getBus().register(this);
        initParam();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        try {
            if (getIntent() != null) {
                // Deep-link launch: a non-numeric oid throws NumberFormatException, which the
                // catch below swallows. orderId then stays 0 and the check below closes the
                // screen.
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        String oid = uri.getQueryParameter("oid");
                        orderId = StringUtils.isEmpty(oid) ? 0 : Integer.valueOf(oid);
                    }
                } else {
                    orderId = getIntent().getIntExtra("pay_info", 0);
                    fromJs = getIntent().getBooleanExtra("from_js", false);
                    tag = getIntent().getStringExtra("tag");
                    functionName = getIntent().getStringExtra("functionName");
                    mStatus = getIntent().getIntExtra("status", 0);
                    if (getIntent().hasExtra("red_packet_entity")) {
                        packetEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
                    }
                    fromClassify = getIntent().getBooleanExtra("from_classify", false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // finish() here runs the overridden finish, so even this early exit posts a cancel event
        // with code 2, because hasPaySuccess is still false.
        if (orderId <= 0) {
            Toast.makeText(mContext, "订单号获取错误，请稍后再试", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        getData();
        api_wx = WXAPIFactory.createWXAPI(mContext, null);
    }

    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);
        recyclerView = findViewById(R.id.recyclerView);
        tvTitle = findViewById(R.id.tv_title);
    }

    private void initView() {
        adapter = new PayAdapter(PayActivity.this, handler);
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        paySuccessDialog = new PaySuccessDialog(this);
        setUniversalTitle(tvTitle);
    }

    /**
     * Shows the loading view and asks payDetail for this order, always with 3 as the second
     * argument. Only a non-null payload hides the loading view and reaches the adapter; a null
     * payload leaves the loading view up. Other failures show a failed state whose click retries
     * getData.
     */
    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        RetrofitUtils.getInstance().creatBaseApi(PayService.class).payDetail(orderId, 3).enqueue(new QfCallback<BaseEntity<PayInfoEntity.PayInfoData>>() {
            @Override
            public void onSuc(BaseEntity<PayInfoEntity.PayInfoData> dataEntity) {
                if (dataEntity.getData() != null) {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    adapter.setDatas(dataEntity.getData());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PayInfoEntity.PayInfoData> dataEntity, int ret) {
                // The branch depends on the ret parameter, but the failed view is shown with
                // dataEntity.getRet().
                if (ret == 500) {
                    handle500();
                } else {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(dataEntity.getRet());
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PayInfoEntity.PayInfoData>> call, Throwable t, int ret) {
                if (ret == 500) {
                    handle500();
                } else {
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
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Shows the failed state and a toast. It then sends message 500 after 500 ms, which closes the
     * screen through finish() and therefore reports a cancel.
     */
    private void handle500() {
        if (mLoadingView != null) {
            mLoadingView.showFailed(500);
        }
        Toast.makeText(mContext, "接口报500，支付失败", Toast.LENGTH_LONG).show();
        handler.sendEmptyMessageDelayed(500, 500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 108: {
                getData();
                break;
            }

        }
    }


    /**
     * Asks the server whether the order is paid; the data is a JSON string read for "is_pay". Paid
     * gives the success dialog, then message 5 after 2 s. Unpaid with type 0 (the first check)
     * shows a dialog whose two buttons both re-check with type 1. Unpaid with type 1 shows a
     * failure toast. JSON errors and failed calls are ignored.
     */
    private void isPay(final int type) {
        RetrofitUtils.getInstance().creatBaseApi(PayService.class).queryPay(orderId).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                try {
                    JSONObject jsonObject = new JSONObject(entity.getData());
                    if (jsonObject.getInt("is_pay") == 1) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (paySuccessDialog == null) paySuccessDialog = new PaySuccessDialog(PayActivity.this);
                                paySuccessDialog.show();
                            }
                        });
                        handler.sendEmptyMessageDelayed(5, 2000);
                    } else if (type == 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog and its listeners are built once and reused on later
                                // unpaid checks.
                                if (surePayResultDialog == null) {
                                    surePayResultDialog = new SurePayResultDialog(PayActivity.this);
                                    surePayResultDialog.getLeftTv().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            isPay(1);
                                            surePayResultDialog.dismiss();
                                        }
                                    });

                                    surePayResultDialog.getRightTv().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            isPay(1);
                                            surePayResultDialog.dismiss();
                                        }
                                    });
                                }
                                surePayResultDialog.show();
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Bus events as strings. "finish" starts the first paid-check; "set_pay_pwd_success" reloads
     * the options. Any other value is parsed as a result code. A non-numeric value is caught and
     * ignored, and a number without a case does nothing.
     */
    public void onEvent(String aliReturn) {
        if (aliReturn.equals("finish")) {
            isPay(0);
        } else if (aliReturn.equals("set_pay_pwd_success")) {
            getData();
        } else {
            try {
                int res = Integer.parseInt(aliReturn);
                switch (res) {
                    // 9000 follows the same success path as a paid surePay answer: dialog now,
                    // message 5 after 2000 ms.
                    case 9000:
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (paySuccessDialog == null) paySuccessDialog = new PaySuccessDialog(PayActivity.this);
                                paySuccessDialog.show();
                            }
                        });
                        handler.sendEmptyMessageDelayed(5, 2000);
                        break;
                    case 8000:
                        // Sent with hasAudited false, so sendPayResultEvent posts nothing here;
                        // the 4000, 6001 and 6002 branches likewise only show their toast.
                        sendPayResultEvent(1, false);
                        break;

                    case 4000:
                        showMsg("订单支付失败");
                        sendPayResultEvent(6003, false);
                        break;

                    // 5000 only shows a toast and reports nothing.
                    case 5000:
                        showMsg("重复请求");
                        break;

                    case 6001:
                        showMsg("支付取消");
                        sendPayResultEvent(2, false);
                        break;

                    case 6002:
                        showMsg("网络连接出错");
                        sendPayResultEvent(6002, false);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posting through the handler makes the toast run on the looper the handler was created with,
     * whichever thread calls this.
     */
    private void showMsg(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PayActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Shows the shared progress dialog and calls surePay with the order, type, password and a
     * fixed 3. If the answer says paid, it takes the success path. Otherwise, WeChat and Alipay
     * open the returned href; for points (1) or balance (2) with is_pay not 1 only the progress
     * dialog is dismissed. Example: type 2 with is_pay 0 matches no branch.
     */
    void requestWithdrawal(int type, String pwd) {
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setMessage("正在加载中");
        }
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(PayService.class).surePay(orderId, type, pwd, 3).enqueue(new QfCallback<BaseEntity<PayResultEntity.PayResultData>>() {
            @Override
            public void onSuc(BaseEntity<PayResultEntity.PayResultData> dataEntity) {
                progressDialog.dismiss();
                if (dataEntity.getData() != null) {
                    if (dataEntity.getData().getIs_pay() == 1) {
                        // After onDestroy the handler is null, so a late response stops here
                        // instead of posting.
                        if (handler == null) {
                            return;
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (paySuccessDialog == null) paySuccessDialog = new PaySuccessDialog(PayActivity.this);
                                paySuccessDialog.show();
                            }
                        });
                        handler.sendEmptyMessageDelayed(5, 2000);
                    } else if (type == PAY_WX) {
                        pay_wx(dataEntity.getData().getHref());
                    } else if (type == PAY_ALI) {
                        pay_ali(dataEntity.getData().getHref());
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PayResultEntity.PayResultData> dataEntity, int ret) {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<PayResultEntity.PayResultData>> call, Throwable t, int ret) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }


    /**
     * An empty href shows a toast and the screen stays open. Otherwise the page opens in
     * H5PayWebActivity with the url and comeType "aliPay" passed in a Bundle.
     */
    private void pay_ali(String href) {
        if (TextUtils.isEmpty(href)) {
            Toast.makeText(mContext, "数据获取错误", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(this, H5PayWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", href);
        bundle.putString("comeType", "aliPay");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private PayResultEntity.PayResultData.PayResultWX result_wx;

    /**
     * Same check as pay_ali, but the url and comeType "wxPay" go as plain extras to
     * SystemWebviewActivity.
     */
    private void pay_wx(String href) {
        if (TextUtils.isEmpty(href)) {
            Toast.makeText(mContext, "数据获取错误", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(mContext, SystemWebviewActivity.class);
        intent.putExtra("url", href);
        intent.putExtra("comeType", "wxPay");
        startActivity(intent);
    }


    /**
     * Holds the activity weakly and checks it on each message. When it is gone or finishing, every
     * pending message and callback is dropped instead of handled. The cases use the outer
     * activity's fields directly.
     */
    private class MyHandler extends Handler {
        private WeakReference<PayActivity> weakReference;

        MyHandler(PayActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PayActivity activity = weakReference.get();
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    // Alipay needs no password, so an empty string is sent.
                    case 0:
                        //支付宝支付
                        requestWithdrawal(PAY_ALI, "");
                        break;
                    case 1:
                        //判断手机是否安装微信
                        if (!SystemUtils.isWeixinAvilible(mContext)) {
                            Toast.makeText(mContext, "请检查微信是否安装", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        requestWithdrawal(PAY_WX, "");
                        break;
                    case 2:
                        //余额支付
                        if (dialog == null) {
                            dialog = new MyPayDialog(mContext);
                        }
                        dialog.setMoney(adapter.getBalance());
                        dialog.getPayPwdEditText().setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
                            @Override
                            public void onFinish(final String str) {
                                dialog.dismiss();
                                String pay_pwd = Utils.generatePayMD5(str);
                                requestWithdrawal(PAY_BALANCE, pay_pwd);
                            }
                        });
                        dialog.show();
                        break;
                    case 3:
                        // Type 1 matches PAY_GOLD, the points payment; the default branch sends
                        // the same request.
                        requestWithdrawal(1, "");
                        break;
                    // Ends a confirmed payment. The 9000 event is posted first, and hasPaySuccess
                    // is set before finish(), so finish() does not post a second, cancel event.
                    case 5:
                        paySuccessDialog.dismiss();
                        sendPayResultEvent(9000, true);
                        hasPaySuccess = true;
                        finish();
                        break;
                    case 500:
                        // Sent by handle500 to close the screen after its toast.
                        finish();
                        break;
                    default:
                        requestWithdrawal(1, "");
                        break;
                }
            } else {

                removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Maps a result code to a string resource; codes without a case get errcode_unknown. Example:
     * Alipay's 4000 arrives as 6003 and gets errcode_ali. Only when hasAudited is true is the
     * event built, posted to the bus and handed to the static callback.
     */
    private void sendPayResultEvent(int resultCode, boolean hasAudited) {
        int text = 0;
        switch (resultCode) {
            case 1:
                text = R.string.errcode_success;
                break;
            case 2:
                text = R.string.errcode_cancel;
                break;
            case 3:
                text = R.string.errcode_deny;
                break;
            case 6003:
                text = R.string.errcode_ali;
                break;
            case 6002:
                text = R.string.errcode_network;
                break;
            case 9000:
                text = R.string.errcode_pay;
                // This toast is shown whenever the code is 9000, regardless of hasAudited, unless
                // the screen was opened from JS.
                if(!fromJs){
                    Toast.makeText(this, R.string.errcode_pay, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                text = R.string.errcode_unknown;
        }

        if (hasAudited) {
            PayResultEvent event = new PayResultEvent(tag, functionName);
            event.setResultCode(resultCode);
            event.setResultText(getString(text));
            event.setOrderId(orderId);
            event.setStatus(mStatus);
            MyApplication.getBus().post(event);
            if (callBack != null) {
                callBack.getData(event);
                // Cleared so the callback fires only once and the static field does not keep it
                // after this screen.
                callBack = null;
            }
        }
    }


    /**
     * Hides the keyboard before closing; the close itself goes through the overridden finish().
     */
    public void finish(View view) {
        hideSoftKeyBoard();
        finish();
    }

    @Override
    public void finish() {
        // super.finish() runs first, then every exit that did not pass through message 5 posts
        // code 2 (cancel) with hasAudited true. This covers back, the close button, a 500 error
        // and a bad order id.
        super.finish();
        if (!hasPaySuccess) {
            sendPayResultEvent(2, true);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the handler stops requestWithdrawal from posting after destroy. Detaching the
        // adapter and unregistering from the bus undo what init set up.
        handler = null;
        recyclerView.setAdapter(null);
        MyApplication.getBus().unregister(PayActivity.this);
    }

    private void hideSoftKeyBoard() {
        // Hides the keyboard for the decor view's window token with no flags. A missing
        // InputMethodManager is skipped.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
