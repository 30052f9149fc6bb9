/*
 * Shows a payment screen as a three-row RecyclerView: a header with the item title and price, a
 * row listing the payment methods built from the server's pay types, and a confirm button. All
 * rows share one selection field, currentPayWay. The method rows set it when a pay type is flagged
 * default during binding or when the user taps a row. The confirm button posts it to the caller's
 * Handler as the message code. Call setDatas with the fetched PayInfoData to fill the rows; before
 * that they bind against an empty data object.
 */
package com.calbeza.forum.activity.My.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.VerifySetPayPwdActivity;
import com.calbeza.forum.activity.login.OneClickVerifyPhoneActivity;
import com.calbeza.forum.entity.wallet.PayInfoEntity;
import com.calbeza.forum.util.ForgetPassWordUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.CustomTitleDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;

/**
 * 支付Adapter
 */

public class PayAdapter extends RecyclerView.Adapter {
    private static final String TAG = "PayAdapter";
    /**
     * PAY, WX and BALANCE hold the values 0, 1 and 2, the same selection indices binding uses for
     * the rl_pay, WeChat and balance rows. GOLD and TOTAL_SEND_TYPE are the view types of the
     * method list row and the confirm row.
     */
    private static final int PAY = 0;
    private static final int WX = 1;
    private static final int BALANCE = 2;
    private static final int GOLD = 3;
    private final static int TOTAL_SEND_TYPE = 4;
    private Activity mContext;
    private Handler handler;
    private InputMethodManager imm;
    private PayInfoEntity.PayInfoData datas;
    private LayoutInflater inflater;
    private String[] mPayWay;// 支付方式
    /**
     * Selected method as an index into ViewHolderPay.iv_pay_choose (0 rl_pay, 1 WeChat, 2
     * balance), or -1 before any choice. The confirm button sends this value, so -1 reaches the
     * Handler when nothing is selected.
     */
    private int currentPayWay = -1;
    private CustomTitleDialog mTitleDialog;

    public PayAdapter(Activity context, Handler handler) {
        this.mContext = context;
        this.handler = handler;
        // Starts with an empty data object so binding before setDatas does not dereference null.
        this.datas = new PayInfoEntity.PayInfoData();
        this.inflater = LayoutInflater.from(mContext);
        this.imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Pay order list read once from the app config when the adapter is built.
        mPayWay = ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getSystem().getPay_order();
    }

    @Override
    public int getItemViewType(int position) {
        // Types are picked counting back from the end. With getItemCount fixed at 3, position 2
        // gets TOTAL_SEND_TYPE, position 1 gets GOLD, and position 0 falls through to 11, the
        // header type.
        if (position == getItemCount() - 1) {
            return TOTAL_SEND_TYPE;
        } else if (position == getItemCount() - 2) {
            return GOLD;
        } else if (position == getItemCount() - 3) {
            return 11;
        } else {
            return 11;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each view type to its layout. Any type other than 11, GOLD or TOTAL_SEND_TYPE is
        // only logged, and null is returned.
        switch (viewType) {
            case 11:
                return new ViewHolderBalance(inflater.inflate(R.layout.item_pay_balance, parent, false));
            case GOLD:
                return new ViewHolderPay(inflater.inflate(R.layout.item_pay_choose, parent, false));
            case TOTAL_SEND_TYPE:
                return new ViewHolderSure(inflater.inflate(R.layout.item_pay_sure,
                        parent, false));
            default:
                LogUtils.e(TAG, "onCreateViewHolder,no such type");
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder's class, chosen in onCreateViewHolder from the view type, decides which row
        // is being bound.
        if (holder instanceof ViewHolderPay) {
            final ViewHolderPay viewHolder = (ViewHolderPay) holder;
            // Any exception while reading pay types or building rows is caught and printed. A bad
            // response then leaves this row partly built instead of failing the whole list.
            try {
                // With an empty pay_types list the whole method row is hidden; it is shown again
                // on a later bind that has types.
                if (datas.getPay_types().size() == 0) {//没有支付方式
                    viewHolder.itemView.setVisibility(View.GONE);
                } else {
                    viewHolder.itemView.setVisibility(View.VISIBLE);
                }
                // The row views belong to the holder and are re-added below in pay_types order, so
                // clearing first makes each bind rebuild the list from the current data. A pay
                // type not matched by the switch adds no row.
                viewHolder.llPayWay.removeAllViews();
                for (int i = 0; i < datas.getPay_types().size(); i++) {
                    final PayInfoEntity.PayInfoData.PayInfoType mPayInfoType = datas.getPay_types().get(i);
                    // Server pay_type codes map to selection indices: 2 to 2 (balance), 4 to 1
                    // (WeChat), 8 to 0 (rl_pay). A type with is_default 1 sets currentPayWay
                    // during binding, so when several are flagged, the field holds the last one in
                    // the list.
                    switch (mPayInfoType.getPay_type()) {
                        case 2://余额
                            // Both balance rows are added; err_code below decides which one is
                            // visible.
                            viewHolder.llPayWay.addView(viewHolder.rl_balance);
                            viewHolder.llPayWay.addView(viewHolder.rl_balance_no);
                            if (mPayInfoType.getIs_default() == 1) {
                                currentPayWay = 2;
                                viewHolder.iv_pay_choose[2].setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_round_choose));
                            } else {
                                viewHolder.iv_pay_choose[2].setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_round_unchoose));
                            }
                            viewHolder.rl_balance.setVisibility(View.VISIBLE);
                            //0正常，1没有设置安全密码,2余额不足
                            if (mPayInfoType.getErr_code() == 1) {
                                viewHolder.rl_balance.setVisibility(View.GONE);
                                viewHolder.rl_balance_no.setVisibility(View.VISIBLE);
                                viewHolder.rl_balance_no.setEnabled(true);
                                viewHolder.rl_balance_no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Utils.checkBind with 5 gates the flow. When it passes,
                                        // the one-click phone verification is used if
                                        // ForgetPassWordUtils allows it; otherwise
                                        // VerifySetPayPwdActivity is started.
                                        if (Utils.checkBind(mContext, 5)) {
                                            if (!Utils.checkBind(mContext, 5)) {
                                                return;
                                            }
                                            if (ForgetPassWordUtils.isCanOneClick(mContext)) {
                                                Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                                                intent.putExtra("comeType", "verify_phone_setpaypwd");
                                                mContext.startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(mContext, VerifySetPayPwdActivity.class);
                                                mContext.startActivity(intent);
                                            }
                                        }
                                    }
                                });
                            } else if (mPayInfoType.getErr_code() == 2) {
                                viewHolder.rl_balance.setVisibility(View.GONE);
                                viewHolder.rl_balance_no.setVisibility(View.VISIBLE);
                                // Disabled and with the arrow hidden, the insufficient-balance row
                                // cannot be tapped. Its text is the server description followed by
                                // the fixed notice.
                                viewHolder.rl_balance_no.setEnabled(false);
                                viewHolder.tv_blue_arrow.setVisibility(View.GONE);
                                viewHolder.tv_balance_no_detail.setText(mPayInfoType.getDesc() + "余额不足，请选择其他支付方式");
                            } else {
                                // Normal case: the selectable balance row shows the server
                                // description, and tapping it selects index 2.
                                viewHolder.rl_balance.setVisibility(View.VISIBLE);
                                viewHolder.rl_balance_no.setVisibility(View.GONE);
                                viewHolder.tv_balance_detail.setText(mPayInfoType.getDesc());
                                viewHolder.rl_balance.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tap pattern shared by all three method rows. If this row
                                        // is not already selected, uncheck the previous icon
                                        // (skipped when nothing was selected, -1) and check this
                                        // one. For example, moving from WeChat (1) to balance (2)
                                        // unchecks iv_pay_choose[1] and checks iv_pay_choose[2].
                                        if (currentPayWay != 2) {
                                            if (currentPayWay != -1) {
                                                viewHolder.iv_pay_choose[currentPayWay].setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_round_unchoose));
                                            }
                                            viewHolder.iv_pay_choose[2].setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_round_choose));
                                            currentPayWay = 2;
                                        }
                                    }
                                });
                            }
                            break;
                        case 4://微信
                            viewHolder.llPayWay.addView(viewHolder.rl_wx);
                            if (mPayInfoType.getIs_default() == 1) {
                                currentPayWay = 1;
                                viewHolder.iv_pay_choose[1].setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_round_choose));
                            } else {
                                viewHolder.iv_pay_choose[1].setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_round_unchoose));
                            }
                            viewHolder.rl_wx.setVisibility(View.VISIBLE);
                            viewHolder.rl_wx.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (currentPayWay != 1) {
                                        if (currentPayWay != -1) {
                                            viewHolder.iv_pay_choose[currentPayWay].setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_round_unchoose));
                                        }
                                        viewHolder.iv_pay_choose[1].setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_round_choose));
                                        currentPayWay = 1;
                                    }
                                }
                            });
                            break;
                        case 8:
                            // Type 8 maps to index 0 and the rl_pay row, using the same default
                            // and tap handling as the other two.
                            if (mPayInfoType.getIs_default() == 1) {
                                currentPayWay = 0;
                                viewHolder.iv_pay_choose[0].setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_round_choose));
                            } else {
                                viewHolder.iv_pay_choose[0].setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_round_unchoose));
                            }
                            viewHolder.llPayWay.addView(viewHolder.rl_pay);
                            viewHolder.rl_pay.setVisibility(View.VISIBLE);
                            viewHolder.rl_pay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (currentPayWay != 0) {
                                        if (currentPayWay != -1) {
                                            viewHolder.iv_pay_choose[currentPayWay].setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_round_unchoose));
                                        }
                                        viewHolder.iv_pay_choose[0].setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_round_choose));
                                        currentPayWay = 0;
                                    }
                                }
                            });
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder instanceof ViewHolderSure) {
            ((ViewHolderSure) holder).btn_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!FastClickUtils.isFastDoubleClick()) {
                        // The message code is currentPayWay read at click time, so a choice made
                        // after this bind is still sent. The Handler's owner interprets 0, 1, 2 or
                        // -1.
                        handler.sendEmptyMessage(currentPayWay);
                    }
                }
            });
        } else if (holder instanceof ViewHolderBalance) {
            final ViewHolderBalance viewHolder = (ViewHolderBalance) holder;
            // The header shows the title and price of the current data object.
            viewHolder.goodName.setText(datas.getTitle());
            viewHolder.goodPrice.setText(datas.getPrice());
        }
    }

    /**
     * Replaces the whole data object and rebinds all three rows, which rebuilds the method list.
     * currentPayWay is not reset here, so it keeps its value unless a pay type in the new data is
     * flagged default.
     */
    public void setDatas(PayInfoEntity.PayInfoData data) {
        try {
            this.datas = data;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the price field of the current data, the same value shown in the header row.
     */
    public String getBalance() {
        return datas.getPrice();
    }

    @Override
    public int getItemCount() {
        return 3;
    }


    /**
     * Holds the method container and every possible method row from item_pay_choose. Binding
     * attaches only the rows whose pay types appear in the data.
     */
    class ViewHolderPay extends RecyclerView.ViewHolder {
        LinearLayout llPayWay;
        RelativeLayout rl_pay;
        RelativeLayout rl_wx;
        RelativeLayout rl_balance;
        RelativeLayout rl_balance_no;
        TextView tv_blue_arrow;
        TextView tv_balance_no_detail;
        TextView tv_balance_detail;
        /**
         * Indexed by currentPayWay. The constructor fills it in the order 0 rl_pay, 1 WeChat, 2
         * balance, which must match the indices set in onBindViewHolder.
         */
        ImageView[] iv_pay_choose = new ImageView[3];

        public ViewHolderPay(View itemView) {
            super(itemView);
            llPayWay = itemView.findViewById(R.id.ll_pay_way);
            rl_pay = itemView.findViewById(R.id.rl_pay);
            rl_wx = itemView.findViewById(R.id.rl_wx);
            rl_balance = itemView.findViewById(R.id.rl_balance);
            rl_balance_no = itemView.findViewById(R.id.rl_balance_no);
            tv_blue_arrow = itemView.findViewById(R.id.tv_blue_arrow);
            tv_balance_no_detail = itemView.findViewById(R.id.tv_balance_no_detail);
            tv_balance_detail = itemView.findViewById(R.id.tv_balance_detail);
            //支付方式选择
            iv_pay_choose[0] = itemView.findViewById(R.id.iv_pay_choose);
            iv_pay_choose[1] = itemView.findViewById(R.id.iv_wx_choose);
            iv_pay_choose[2] = itemView.findViewById(R.id.iv_balance_choose);
        }
    }

    /**
     * Header row holder showing the item's title and price.
     */
    class ViewHolderBalance extends RecyclerView.ViewHolder {
        TextView goodName;
        TextView goodPrice;

        public ViewHolderBalance(View itemView) {
            super(itemView);
            goodName = itemView.findViewById(R.id.goodName);
            goodPrice = itemView.findViewById(R.id.goodPrice);
        }
    }

    /**
     * Confirm row holder; its button's click listener is set on each bind.
     */
    class ViewHolderSure extends RecyclerView.ViewHolder {
        Button btn_pay;

        public ViewHolderSure(View itemView) {
            super(itemView);
            btn_pay = (Button) itemView.findViewById(R.id.btn_pay);

        }
    }
}
