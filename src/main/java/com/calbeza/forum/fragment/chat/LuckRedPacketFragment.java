/*
 * Drives the lucky red packet form: the user enters a total, a packet count and a wish, and these
 * are checked against server-loaded limits before ApiUtils.sendRedPacket is called. initView reads
 * the SendPacketEntity argument to choose the config type, then getData fetches
 * PackageConfigEntity. Only a non-null config stores the limits, installs the length filters,
 * computes the button state and attaches the listeners. The text watchers call changeButtonStatus,
 * which keeps redPacketNum and allMoney in step with the inputs. getCurrentMoneyAndNum and
 * setCurrentMoneyAndNum convert between the entered total and a per-packet amount.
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

public class LuckRedPacketFragment extends BaseFragment {
    private EditText et_money;
    private EditText et_num;
    private EditText et_wish;
    private TextView tv_money_hint;
    private TextView tv_num_hint;
    private TextView tv_all_money;
    private Button btn_send;
    private TextView tv_reason;
    private TextView tv_bottom;
    private TextView description_text;
    private int redPacketNum;//红包个数
    private float allMoney;//红包总额
    /**
     * Read from the arguments under "red_packet_entity". Its target type picks type, and the send
     * handler stores the wish on it before sending.
     */
    private SendPacketEntity entity;
    /**
     * Two-decimal format used for the total label, the money length filter, the limit messages and
     * the amount string passed to sendRedPacket.
     */
    private DecimalFormat decimalFormat;
    private float maxPackageMoney;//最大单个红包金额
    private int maxPackageNum;//最大红包个数
    private float minPackageMoney;//最小单个红包金额
    private PackageConfigEntity packageConfigEntity;
    /**
     * Created on the first click with a too-small share and reused afterwards.
     */
    private Custom2btnDialog dialog;
    /**
     * Passed to getRedPackageConfig. It stays 0 when no entity argument is present.
     */
    int type = 0;//0:PAI/POST目标的红包 1:其他目标的红包


    public static LuckRedPacketFragment newInstance(Bundle bundle) {

        LuckRedPacketFragment fragment = new LuckRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        initParam();
        initView();
    }

    /**
     * Must run before initView, which sets hints and text on these views.
     */
    private void initParam() {
        btn_send = (Button) getViewRoot().findViewById(R.id.btn_send);
        et_money = (EditText) getViewRoot().findViewById(R.id.et_money);
        et_num = (EditText) getViewRoot().findViewById(R.id.et_num);
        et_wish = (EditText) getViewRoot().findViewById(R.id.et_wish);
        tv_money_hint = (TextView) getViewRoot().findViewById(R.id.tv_money_hint);
        tv_num_hint = (TextView) getViewRoot().findViewById(R.id.tv_num_hint);
        tv_all_money = (TextView) getViewRoot().findViewById(R.id.tv_all_money);
        tv_bottom = (TextView) getViewRoot().findViewById(R.id.tv_bottom);
        tv_reason = (TextView) getViewRoot().findViewById(R.id.tv_reason);
        description_text = getViewRoot().findViewById(R.id.description_text);
    }

    private void initView() {
        decimalFormat = new DecimalFormat("0.00");
        if (getArguments() != null) {
            entity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        if (entity != null) {
            // Any target type other than PAI or POST takes the chat wish hint and bottom tip. The
            // bottom tip is replaced by the config's bottom_text once a config loads.
            if (entity.getTargetType() != SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI &&
                    entity.getTargetType() != SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST) {
                et_wish.setHint(R.string.red_packet_chat_default_wish);
                tv_bottom.setText(R.string.red_packet_tips_chat);
                type = 1;
            } else {
                et_wish.setHint(R.string.red_packet_default_wish);
                type = 0;
            }
        }

        // The loading view stays until getData's success dismisses it or a failure replaces it
        // with the retry state.
        mLoadingView.showLoading(false);
        getData();
    }

    private void getData() {
        PackageService packageService = RetrofitUtils.getInstance().creatBaseApi(PackageService.class);
        Call<BaseEntity<PackageConfigEntity>> call = packageService.getRedPackageConfig(type);
        call.enqueue(new QfCallback<BaseEntity<PackageConfigEntity>>() {
            @Override
            public void onSuc(BaseEntity<PackageConfigEntity> ret) {
                mLoadingView.dismissLoadingView();
                PackageConfigEntity packageConfig = ret.getData();
                // A null config dismisses the loading view but sets no limits, filters or
                // listeners.
                if (packageConfig != null) {
                    maxPackageNum = packageConfig.share_num;//最大红包个数
                    maxPackageMoney = packageConfig.share_max;//单个红包最大金额
                    minPackageMoney = packageConfig.share_min;//单个红包最小金额
                    // A zero from the server falls back to defaults of 100 packets, 200 per packet
                    // and a 0.01 minimum. These must be assigned before setEditInputFilter and
                    // changeButtonStatus, which read them.
                    maxPackageNum = maxPackageNum == 0 ? 100 : maxPackageNum;
                    maxPackageMoney = maxPackageMoney == 0 ? 200 : maxPackageMoney;
                    minPackageMoney = minPackageMoney == 0 ? 0.01f : minPackageMoney;
                    // Listeners are attached only here, so before a config arrives the send button
                    // has no click handler and typing triggers no validation.
                    setEditInputFilter();
                    changeButtonStatus();
                    initListener();
                    tv_bottom.setText(ret.getData().bottom_text);
                    if (StringUtils.isEmpty(ret.getData().description_text)) {
                        description_text.setVisibility(View.GONE);
                    } else {
                        description_text.setVisibility(View.VISIBLE);
                        description_text.setText(ret.getData().description_text);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<PackageConfigEntity> ret, int errorCode) {
                mLoadingView.showFailed(errorCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries with the same type chosen in initView.
                        getData();
                    }
                });
            }

            @Override
            public void onFail(Call<BaseEntity<PackageConfigEntity>> call, Throwable t, int errorCode) {
                mLoadingView.showFailed(errorCode);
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
        });
    }

    //设置输入流长度过滤器
    private void setEditInputFilter() {
        //输入红包总额总长度
        String maxPackageStr = decimalFormat.format(maxPackageMoney * maxPackageNum);
        // With the defaults 200 × 100, the largest total formats as "20000.00", which is 8
        // characters, so the money field allows 8. A smaller product such as "50.00" still gets
        // the 6-character floor. The count field likewise gets at least 3 characters.
        int moneyMaxLen;
        int maxNumLength;
        //如果设置的最大红包额度较大，以最大红包额度的长度作为红包额度可输入的最大长度
        if (maxPackageStr.length() > 6) {
            moneyMaxLen = maxPackageStr.length();
        } else {
            moneyMaxLen = 6;
        }
        String maxPackageNumStr = String.valueOf(maxPackageNum);
        //同上
        if (maxPackageNumStr.length() > 3) {
            maxNumLength = maxPackageNumStr.length();
        } else {
            maxNumLength = 3;
        }
        InputFilter[] moneyFilter = {new LengthInputFilter(moneyMaxLen)};
        et_money.setFilters(moneyFilter);
        InputFilter[] numFilter = {new InputFilter.LengthFilter(maxNumLength)};
        et_num.setFilters(numFilter);
    }

    /**
     * 设置按钮监听
     */
    private void initListener() {
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler repeats the limit checks itself, using the redPacketNum and
                // allMoney values last parsed by changeButtonStatus.
                if (TextUtils.isEmpty(et_money.getText()) || TextUtils.isEmpty(et_num.getText())) {
                    return;
                }
                if (redPacketNum == 0) {
                    Toast.makeText(mContext, "请选择红包个数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (redPacketNum > maxPackageNum) {
                    Toast.makeText(mContext,"红包个数不能大于" + maxPackageNum,Toast.LENGTH_SHORT).show();
                    return;
                }
                // The minimum share is enforced only here, not in changeButtonStatus. For example,
                // 0.05 split 10 ways gives 0.005, which is below the 0.01 default, so the
                // one-button dialog opens instead of sending.
                if ((allMoney / redPacketNum) < minPackageMoney) {
                    if (dialog == null) {
                        dialog = new Custom2btnDialog(mContext);
                    }
                    dialog.showOneBtn("单个红包金额不可低于" + minPackageMoney + "元，请重新填写金额","确定");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    return;
                }
                // These total and per-share maximums are the same limits changeButtonStatus uses
                // to disable the button.
                if (allMoney > maxPackageMoney * maxPackageNum) {
                    Toast.makeText(mContext,"红包总额不可超过" + maxPackageMoney * maxPackageNum + "元", Toast.LENGTH_SHORT).show();
                    return;
                }
                if ((allMoney / redPacketNum) > maxPackageMoney) {
                    Toast.makeText(mContext,"单个红包金额不可超过" + maxPackageMoney + "元", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Validation runs first; a rapid repeat click that passes it is dropped here.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                String msg = et_wish.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    // An empty wish falls back to the hint set in initView, so the default wish
                    // text is what gets stored and sent.
                    msg = et_wish.getHint().toString();
                }
                entity.setPacketMsg(msg);

                // The total is sent as a two-decimal string produced by decimalFormat, not as the
                // raw float.
                ApiUtils.sendRedPacket(getActivity(), 1, redPacketNum,
                        decimalFormat.format(allMoney), entity);
            }
        });
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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

    //改变发送按钮状态
    private void changeButtonStatus() {
        // Holds the first failed rule. Count errors are found first, and a money error may later
        // overwrite the variable, but either way a non-empty value disables the button.
        String reason = "";//红包金额填写错误的原因
        try {
            if (!TextUtils.isEmpty(et_num.getText())){
                // Parse failures reset the count to 0 rather than keeping the previous value.
                redPacketNum = Integer.parseInt(et_num.getText().toString());
                if (redPacketNum == 0) {
                    reason = "请选择红包个数";
                } else if (redPacketNum > maxPackageNum) {
                    reason = "红包个数不能大于" + maxPackageNum;
                }
            } else {
                redPacketNum = 0;
            }
        } catch (NumberFormatException e) {
            redPacketNum = 0;
            e.printStackTrace();
        }

        // The count message is shown immediately, so the later money check cannot replace it on
        // screen.
        if (!TextUtils.isEmpty(reason)) {
            tv_reason.setText(reason);
            tv_reason.setVisibility(View.VISIBLE);
        } else {
            tv_reason.setVisibility(View.GONE);
        }

        try {
            if (!TextUtils.isEmpty(et_money.getText())) {
                // Example: a total of 300 with count 1 and the 200 default maximum gives a
                // per-packet share of 300, so the per-packet message is set. A total of 30000
                // exceeds 200 × 100 and gets the total message instead.
                allMoney = Float.parseFloat(et_money.getText().toString());
                tv_all_money.setText("¥ " + decimalFormat.format(allMoney));
                if (allMoney > maxPackageMoney * maxPackageNum) {
                    reason = "红包总额不可超过" + decimalFormat.format(maxPackageMoney * maxPackageNum) +
                            "元";
                } else if (!TextUtils.isEmpty(et_num.getText())) {
                    // A count of 0 is divided as 1, so the per-share check treats the whole total
                    // as one packet.
                    if ((allMoney / (redPacketNum == 0 ? 1 : redPacketNum)) > maxPackageMoney) {
                        reason = "单个红包金额不可超过" + decimalFormat.format(maxPackageMoney) + "元";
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

        // If tv_reason is already visible here, a count message is showing; it is kept, and any
        // money reason is not displayed.
        if (tv_reason.getVisibility() == View.GONE) {
            if (!TextUtils.isEmpty(reason)) {
                tv_reason.setText(reason);
                tv_reason.setVisibility(View.VISIBLE);
            } else {
                tv_reason.setVisibility(View.GONE);
            }
        }

        // The check allMoney > 0 rejects a total such as "0" or "0.00" even though the text is
        // non-empty.
        if (!TextUtils.isEmpty(et_money.getText())
                && !TextUtils.isEmpty(et_num.getText())
                && allMoney > 0
                && redPacketNum > 0
                && TextUtils.isEmpty(reason)) {
            btn_send.setEnabled(true);
            btn_send.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f));
        } else {
            btn_send.setEnabled(false);
            btn_send.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f_40));
        }

    }

    /**
     * Returns the per-packet amount, the count and the wish for the current input. It uses the
     * fields last computed by changeButtonStatus rather than parsing et_money again.
     */
    public RedPacketMoneyNumEntity getCurrentMoneyAndNum() {
        float money = 0;
        if (!TextUtils.isEmpty(et_money.getText().toString().trim())) {
            if (redPacketNum != 0) {
                // Truncates the total to whole cents divisible by the count, then splits it. For
                // example, 10.00 over 3 packets gives 1000 − 1000 % 3 = 999 cents, so 9.99 / 3 =
                // 3.33 per packet.
                money = ((int) (allMoney * 100) - (int) (allMoney * 100) % redPacketNum) / (float) 100 / redPacketNum;
            } else {
                money = allMoney;
            }
            // When the share falls below the minimum, the untruncated share is reported instead.
            if (money < minPackageMoney) {
                // Example: a 0.02 total over 3 packets truncates to 0 cents each, so the
                // untruncated share of about 0.0067 is returned.
                money = redPacketNum != 0 ? allMoney / redPacketNum : allMoney;
            }
        }
        String msg = et_wish != null ? et_wish.getText().toString() : "";
        return new RedPacketMoneyNumEntity(money, redPacketNum, msg);
    }

    /**
     * Restores the inputs from a per-packet amount. A non-zero count multiplies the amount back
     * into a total, so 3.33 × 3 fills in 9.99 where the original total may have been 10.00. A zero
     * count writes the amount itself as the total. Once the watchers are attached, setting the
     * text re-runs changeButtonStatus.
     */
    public void setCurrentMoneyAndNum(RedPacketMoneyNumEntity moneyNumEntity) {
        if (et_money != null) {
            // A zero amount clears the field instead of showing 0.00.
            if (moneyNumEntity.getMoney() != 0) {
                if (moneyNumEntity.getNum() != 0) {
                    et_money.setText(decimalFormat.format(moneyNumEntity.getMoney() * moneyNumEntity.getNum()));
                } else {
                    et_money.setText(decimalFormat.format(moneyNumEntity.getMoney()));
                }
            } else {
                et_money.setText("");
            }
        }
        if (et_num != null) {
            // A zero count clears the field instead of writing 0, so the count hint can reappear.
            if (moneyNumEntity.getNum() != 0) {
                et_num.setText(String.valueOf(moneyNumEntity.getNum()));
            } else {
                et_num.setText("");
            }
        }
        if (et_wish != null) {
            et_wish.setText(moneyNumEntity.getMsg());
        }
    }


    @Override
    public int getLayoutID() {
        return R.layout.fragment_luck_red_packet;
    }


}
