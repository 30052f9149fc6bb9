/*
 * Shows the form for an evenly split red packet, where the user types an amount for each packet
 * and a packet count, and checks both against limits fetched from the server. init finds the
 * views, reads the SendPacketEntity from the arguments to pick the config type and the wish hint,
 * then getData loads the limits. Input filters, validation and listeners are set up only after a
 * successful response with non-null data. changeButtonStatus re-parses both fields into
 * redPacketNum and allMoney and enables the send button. The click handler checks again and sends
 * the amount multiplied by the count; getCurrentMoneyAndNum and setCurrentMoneyAndNum let a host
 * save and restore the entered values.
 */
package com.calbeza.forum.fragment.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.PackageService;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.packet.PackageConfigEntity;
import com.calbeza.forum.entity.packet.RedPacketMoneyNumEntity;
import com.calbeza.forum.entity.packet.SendPacketEntity;
import com.calbeza.forum.util.ApiUtils;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.EditText.LengthInputFilter;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.StringUtils;

import java.text.DecimalFormat;

import retrofit2.Call;


public class AverageRedPacketFragment extends BaseFragment {
    private SendPacketEntity entity;
    private EditText et_money, et_num;
    private TextView tv_all_money, tv_bottom;
    private TextView tv_reason, description_text;
    /**
     * Selects which config getData requests: 0 for the PAI, POST and AGAINAGAIN target types, 1
     * for any other type, and it stays 0 when no entity arrives.
     */
    int type = 0;
    private Button btn_send;
    private TextView tv_money_hint, tv_num_hint;
    private EditText et_wish;
    private Custom2btnDialog dialog;
    /**
     * Limits from the config request, with fallbacks applied in getData; they stay 0 until that
     * request succeeds.
     */
    private int maxPackageNum;
    private float maxPackageMoney;
    private float minPackageMoney;
    /**
     * Both are rewritten by changeButtonStatus on every edit; allMoney holds the amount for one
     * packet, since the code checks it against the per-packet minimum and maximum and multiplies
     * it by the count to get the total.
     */
    private int redPacketNum;
    private float allMoney;
    private DecimalFormat decimalFormat;

    public static AverageRedPacketFragment newInstance(Bundle bundle) {

        AverageRedPacketFragment fragment = new AverageRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_average_red_packet;
    }

    @Override
    protected void init() {
        // initParam must run first, because initView sets hints on et_wish and would hit null
        // views otherwise.
        initParam();
        initView();
    }

    private void initParam() {
        btn_send = getViewRoot().findViewById(R.id.btn_send);
        et_money = getViewRoot().findViewById(R.id.et_money);
        et_num = getViewRoot().findViewById(R.id.et_num);
        et_wish = getViewRoot().findViewById(R.id.et_wish);
        tv_money_hint = getViewRoot().findViewById(R.id.tv_money_hint);
        tv_num_hint = getViewRoot().findViewById(R.id.tv_num_hint);
        tv_all_money = getViewRoot().findViewById(R.id.tv_all_money);
        tv_bottom = getViewRoot().findViewById(R.id.tv_bottom);
        tv_reason = getViewRoot().findViewById(R.id.tv_reason);
        description_text = getViewRoot().findViewById(R.id.description_text);
    }

    private void initView() {
        decimalFormat = new DecimalFormat("0.00");
        if (getArguments() != null) {
            // The caller is expected to put the entity under this key; without it, type stays 0
            // and the wish hint is not set.
            entity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        if (entity != null) {
            if (entity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI || entity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST || entity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_AGAINAGAIN) {
                et_wish.setHint(R.string.red_packet_default_wish);
                this.type = 0;
            } else {
                this.type = 1;
                et_wish.setHint(R.string.red_packet_chat_default_wish);
            }
        }
        // The loading view stays up until getData gets a success or failure callback.
        mLoadingView.showLoading(false);
        getData();
    }

    private void getData() {
        RetrofitUtils.getInstance().creatBaseApi(PackageService.class).getRedPackageConfig(type).enqueue(new QfCallback<BaseEntity<PackageConfigEntity>>() {
            @Override
            public void onSuc(BaseEntity<PackageConfigEntity> entity) {
                mLoadingView.dismissLoadingView();
                PackageConfigEntity redPackageConfig = entity.getData();
                if (redPackageConfig != null) {
                    maxPackageNum = redPackageConfig.share_num;
                    maxPackageMoney = redPackageConfig.share_max;
                    minPackageMoney = redPackageConfig.share_min;
                    // A zero from the server falls back to a default: share_num 0 gives 100
                    // packets, share_max 0 gives 200, share_min 0 gives 0.01.
                    maxPackageNum = maxPackageNum != 0 ? maxPackageNum : 100;
                    maxPackageMoney = maxPackageMoney != 0 ? maxPackageMoney : 200;
                    minPackageMoney = minPackageMoney != 0 ? minPackageMoney : 0.01f;
                    // Filters and watchers are attached only here, so validation never runs
                    // against zero limits; changeButtonStatus runs once first so the button starts
                    // in the right state.
                    setEditInputFilter();
                    changeButtonStatus();
                    initListener();
                    tv_bottom.setText(redPackageConfig.bottom_text);
                    // An empty description hides its view rather than showing a blank line.
                    if (StringUtils.isEmpty(redPackageConfig.description_text)) {
                        description_text.setVisibility(View.GONE);
                    } else {
                        description_text.setVisibility(View.VISIBLE);
                        description_text.setText(redPackageConfig.description_text);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PackageConfigEntity> entity, int code) {
                // A non-success result code shows the failure view, whose retry click sends the
                // same request again; onFail below does the same for transport errors.
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PackageConfigEntity>> call, Throwable t, int code) {
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        });
    }

    private void setEditInputFilter() {
        // Each field's maximum length is the number of characters in the formatted limit, with a
        // floor of 3. With the defaults, 200 becomes "200.00" (6 characters) and 100 becomes "100"
        // (3 characters).
        String money = decimalFormat.format(maxPackageMoney);
        String num = String.valueOf(maxPackageNum);
        InputFilter[] filters1 = {new LengthInputFilter(money.length() > 3 ? money.length() : 3)};
        et_money.setFilters(filters1);
        InputFilter[] filters2 = {new InputFilter.LengthFilter(num.length() > 3 ? num.length() : 3)};
        et_num.setFilters(filters2);
    }

    private void initListener() {
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty fields are ignored silently, because the disabled button state already
                // covers them.
                if (TextUtils.isEmpty(et_money.getText()) || TextUtils.isEmpty(et_num.getText())) {
                    return;
                }
                if (redPacketNum == 0) {
                    Toast.makeText(mContext, "请选择红包个数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (redPacketNum > maxPackageNum) {
                    Toast.makeText(mContext, "红包个数不能大于" + maxPackageNum, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The minimum check uses a reusable dialog rather than a toast; its OK button only
                // closes it.
                if (allMoney < minPackageMoney) {
                    if (dialog == null) {
                        dialog = new Custom2btnDialog(mContext);
                    }
                    dialog.showOneBtn("单个红包金额不可低于" + minPackageMoney + "元，请重新填写金额", "确定");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    return;
                }
                // The total is checked before the per-packet maximum, so when both fail, only the
                // total message is shown. With the defaults, the total limit is 200 × 100 = 20000.
                if (allMoney * redPacketNum > maxPackageMoney * maxPackageNum) {
                    Toast.makeText(mContext, "红包总额不可超过" + maxPackageMoney * maxPackageNum + "元", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (allMoney > maxPackageMoney) {
                    Toast.makeText(mContext, "单个红包金额不可超过" + maxPackageMoney + "元", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The double-click guard runs only after validation passes, so invalid taps still
                // show their messages.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                String wishText = et_wish.getText().toString().trim();
                // A blank wish falls back to the hint that initView chose for the target type.
                if (TextUtils.isEmpty(wishText)) {
                    wishText = et_wish.getHint().toString();
                }
                entity.setPacketMsg(wishText);
                // The amount sent is the total, formatted to two decimals: 1.5 per packet with 4
                // packets gives "6.00".
                ApiUtils.sendRedPacket(getActivity(), 0, redPacketNum, decimalFormat.format(allMoney * redPacketNum), entity);
            }
        });

        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-parses both fields and recomputes the button state, not only
                // this field.
                changeButtonStatus();
                if (TextUtils.isEmpty(s)) {
                    tv_money_hint.setVisibility(View.VISIBLE);
                } else {
                    tv_money_hint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeButtonStatus();
                if (TextUtils.isEmpty(s)) {
                    tv_num_hint.setVisibility(View.VISIBLE);
                } else {
                    tv_num_hint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Checks the count first and then the money. The money reason is shown only if no count reason
     * is already visible, so a zero count hides a money-over-limit message, but both still disable
     * the button.
     */
    private void changeButtonStatus() {
        String unableReason = "";
        try {
            if (!TextUtils.isEmpty(et_num.getText())) {
                // A value that does not parse resets the count to 0; the length filter keeps the
                // digit count small.
                redPacketNum = Integer.parseInt(et_num.getText().toString());
                if (redPacketNum == 0) {
                    unableReason = "请选择红包个数";
                } else {
                    if (redPacketNum > maxPackageNum) {
                        unableReason = "红包个数不能大于" + maxPackageNum;
                    }
                }
            } else {
                redPacketNum = 0;
            }
        } catch (NumberFormatException e) {
            redPacketNum = 0;
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(unableReason)) {
            tv_reason.setText(unableReason);
            tv_reason.setVisibility(View.VISIBLE);
        } else {
            tv_reason.setVisibility(View.GONE);
        }
        try {
            if (!TextUtils.isEmpty(et_money.getText())) {
                allMoney = Float.parseFloat(et_money.getText().toString());
                // The total preview multiplies by 1 when the count is 0 or empty, so 2.5 with no
                // count shows "¥ 2.50".
                tv_all_money.setText("¥ " + decimalFormat.format(allMoney * (redPacketNum == 0 ? 1 : redPacketNum)));
                if (allMoney > maxPackageMoney) {
                    unableReason = "单个红包金额不可超过" + decimalFormat.format(maxPackageMoney) + "元";
                } else {
                    // The total is checked only once a count has been entered, because
                    // redPacketNum is 0 otherwise.
                    if (!TextUtils.isEmpty(et_num.getText())) {
                        if (allMoney * redPacketNum > maxPackageMoney * maxPackageNum) {
                            unableReason = "红包总额不可超过" + decimalFormat.format(maxPackageMoney * maxPackageNum) + "元";
                        }
                    }
                }
            } else {
                allMoney = 0;
                tv_all_money.setText("¥ 0.00");
            }
        } catch (NumberFormatException e) {
            allMoney = 0;
            tv_all_money.setText("¥ 0.00");
            e.printStackTrace();
        }
        // The visibility set by the count check decides whether the money reason may replace the
        // text.
        if (tv_reason.getVisibility() == View.GONE) {
            if (!TextUtils.isEmpty(unableReason)) {
                tv_reason.setText(unableReason);
                tv_reason.setVisibility(View.VISIBLE);
            } else {
                tv_reason.setVisibility(View.GONE);
            }
        }
        // Writing !(allMoney > 0) rather than allMoney <= 0 also disables the button when the
        // parsed amount is NaN.
        if (TextUtils.isEmpty(et_money.getText()) || TextUtils.isEmpty(et_num.getText()) || !(allMoney > 0) || redPacketNum <= 0 || !TextUtils.isEmpty(unableReason)) {
            btn_send.setEnabled(false);
            btn_send.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f_40));
        } else {
            btn_send.setEnabled(true);
            btn_send.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f));
        }
    }

    /**
     * Returns the values from the last changeButtonStatus run, not a fresh parse, and an empty
     * wish when the view has not been created yet.
     */
    public RedPacketMoneyNumEntity getCurrentMoneyAndNum() {
        String wishText = "";
        if (et_wish != null) {
            wishText = et_wish.getText().toString();
        }
        return new RedPacketMoneyNumEntity(allMoney, redPacketNum, wishText);
    }

    /**
     * Zero maps to an empty field. Once the watchers are attached, each setText runs
     * changeButtonStatus again, so redPacketNum and allMoney follow the restored text; entity must
     * not be null.
     */
    public void setCurrentMoneyAndNum(RedPacketMoneyNumEntity entity) {
        if (et_money != null) {
            if (entity.getMoney() != 0) {
                et_money.setText(decimalFormat.format(entity.getMoney()));
            } else {
                et_money.setText("");
            }
        }
        if (et_num != null) {
            if (entity.getNum() != 0) {
                et_num.setText(String.valueOf(entity.getNum()));
            } else {
                et_num.setText("");
            }
        }
        if (et_wish != null) {
            et_wish.setText(entity.getMsg());
        }
    }
}
