/*
 * Lets the user send a red packet to one recipient. It first fetches the allowed amount range,
 * then checks the typed amount on every edit and finally sends through ApiUtils.sendRedPacket. The
 * order is init, then initParam, then initData, which shows a loading view and calls getData. A
 * successful response stores the limits and only then sets up the input filter, the button state
 * and the listeners. A failure shows a failed view whose click retries getData. changeButtonStatus
 * writes allMoney and the send click reads it, so the click relies on the last text change.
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
import com.calbeza.forum.entity.packet.SendPacketEntity;
import com.calbeza.forum.util.ApiUtils;
import com.calbeza.forum.wedgit.EditText.LengthInputFilter;
import com.calbeza.forum.wedgit.dialog.ChatRedPacketDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.FastClickUtils;

import java.text.DecimalFormat;

import retrofit2.Call;

public class sendPersonRedPacketFragment extends BaseFragment {

    private Button btn_send;
    private TextView tv_hint;
    private TextView tv_reason;
    private TextView tv_all_money;
    private EditText et_money;
    private EditText et_wishs;
    /**
     * The last parsed amount, written only by changeButtonStatus. It is 0 when the field is empty
     * or cannot be parsed.
     */
    private float allMoney;
    private SendPacketEntity entity;
    private ChatRedPacketDialog dialog;

    private DecimalFormat decimalFormat;
    private float minPackageMoney;
    private float maxPackageMoney;

    /**
     * Passed as the parameter of the config request in getData.
     */
    int type=1;

    public static sendPersonRedPacketFragment newInstance(Bundle extras) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_person_red_packet;
    }

    @Override
    protected void init() {
        initParam();
        initData();
    }

    private void initParam() {
        btn_send = (Button) getViewRoot().findViewById(R.id.btn_send);
        et_money = (EditText) getViewRoot().findViewById(R.id.et_money);
        et_wishs = (EditText) getViewRoot().findViewById(R.id.et_wishs);
        tv_hint = (TextView) getViewRoot().findViewById(R.id.tv_hint);
        tv_all_money = (TextView) getViewRoot().findViewById(R.id.tv_all_money);
        tv_reason = (TextView) getViewRoot().findViewById(R.id.tv_reason);
    }

    private void initData() {
        // The "0.00" pattern gives two decimals, both for the total label and for sizing the input
        // filter.
        decimalFormat = new DecimalFormat("0.00");
        if (getArguments() != null) {
            entity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        // Stays up until the config callback either dismisses it or shows the failed state.
        mLoadingView.showLoading(false);
        getData();
    }

    private void getData() {
        // The request is asynchronous. If the response carries no data, the loading view is
        // dismissed, but no filter, button state or listeners are set.
        RetrofitUtils.getInstance().creatBaseApi(PackageService.class).getRedPackageConfig(type).enqueue(
                new QfCallback<BaseEntity<PackageConfigEntity>>() {


                    // The parameter entity hides the field of the same name. Inside this callback
                    // it means the response, not the packet entity.
                    @Override
                    public void onSuc(BaseEntity<PackageConfigEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        PackageConfigEntity packageConfigEntity = entity.getData();
                        if (packageConfigEntity != null) {
                            maxPackageMoney = packageConfigEntity.share_max;
                            minPackageMoney = packageConfigEntity.share_min;
                            // A zero from the server counts as unset. For example, share_max 0
                            // gives a maximum of 200, and share_min 0 gives a minimum of 0.01.
                            maxPackageMoney = maxPackageMoney == 0 ? 200 : maxPackageMoney;
                            minPackageMoney = minPackageMoney == 0 ? 0.01f : minPackageMoney;
                            setEditInputFilter();
                            changeButtonStatus();
                            initListener();
                        }
                    }

                    // A non-success return code shows the failed view, and tapping it runs the
                    // same request again.
                    @Override
                    public void onOtherRet(BaseEntity<PackageConfigEntity> entity, int ret) {
                        mLoadingView.showFailed(ret);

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

                    // A network failure is handled the same way as a bad return code: the failed
                    // view is shown with a retry.
                    @Override
                    public void onFail(Call<BaseEntity<PackageConfigEntity>> call,
                                       Throwable t, int code) {

                        mLoadingView.showFailed(code);

                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });

                    }
                }
        );
    }

    /**
     * The length limit handed to LengthInputFilter is the length of the formatted maximum, with a
     * floor of 3. For example, a maximum of 200 formats as "200.00", which allows 6 characters.
     */
    private void setEditInputFilter() {
        String maxLength=decimalFormat.format(maxPackageMoney);
        et_money.setFilters(new InputFilter[]{new LengthInputFilter(maxLength.length()>3?maxLength.length():3)});
    }

    private void initListener() {
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored without a message; changeButtonStatus keeps the button
                // disabled in that state anyway.
                if (TextUtils.isEmpty(et_money.getText())) {
                    return;
                }
                // The bounds are checked again here, with a toast, because the button's enabled
                // state is only recalculated when the text changes.
                if (allMoney < minPackageMoney) {
                    Toast.makeText(mContext, "单个红包金额不可低于" + minPackageMoney + "元，请重新填写金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (allMoney > maxPackageMoney) {
                    Toast.makeText(mContext, "单个红包金额不可超过" + maxPackageMoney + "元", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The double-click guard comes after validation, so an invalid tap shows its toast
                // without using up the guard.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                String wishContent = et_wishs.getText().toString().trim();
                // A blank wish is replaced with the default string from resources before it is
                // stored on the packet entity.
                String packetMsg = TextUtils.isEmpty(wishContent) ? getResources().getString(R.string.red_packet_chat_default_wish) : wishContent;
                entity.setPacketMsg(packetMsg);
                // The amount is sent as String.valueOf of the float, not through decimalFormat.
                // For example, 5.5 is sent as "5.5".
                ApiUtils.sendRedPacket(getActivity(),0 , 1, String.valueOf(allMoney), entity);
            }
        });
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recalculates the amount, warning and button on every edit. The hint shows only
                // while the field is empty.
                changeButtonStatus();
                if (TextUtils.isEmpty(s)) {
                    tv_hint.setVisibility(View.VISIBLE);
                } else {
                    tv_hint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Parses the field into allMoney, updates the total label and builds a warning when the amount
     * is outside the range. The send button is enabled only for a non-empty, positive amount with
     * no warning. For example, "12.5" shows "¥ 12.50" and enables the button, while "250" with a
     * maximum of 200 shows a warning and disables it.
     */
    private void changeButtonStatus() {
        String warning = "";
        try {
            if (!TextUtils.isEmpty(et_money.getText())) {
                // Text that cannot be parsed, such as ".", throws NumberFormatException. The catch
                // below resets allMoney to 0 and the label to "¥ 0.00".
                allMoney = Float.parseFloat(et_money.getText().toString());
                tv_all_money.setText("¥ " + decimalFormat.format(allMoney));
                if (allMoney < minPackageMoney) {
                    warning = "单个红包金额不可低于" + minPackageMoney + "元，请重新填写金额";
                }
                // Checked after the lower bound, so if both were true the upper-bound message
                // would win.
                if (allMoney > maxPackageMoney) {
                    warning = "单个红包金额不可超过" + maxPackageMoney + "元";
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
        if (!TextUtils.isEmpty(warning)) {
            tv_reason.setText(warning);
            tv_reason.setVisibility(View.VISIBLE);
        } else {
            tv_reason.setVisibility(View.GONE);
        }

        // allMoney > 0 is checked separately because an empty field or one that cannot be parsed
        // yields 0 without any warning.
        if (!TextUtils.isEmpty(et_money.getText()) && allMoney > 0 && TextUtils.isEmpty(warning)) {
            btn_send.setEnabled(true);
            btn_send.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f));
        } else {
            btn_send.setEnabled(false);
            btn_send.setBackgroundColor(getResources().getColor(R.color.color_cf3a3f_40));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
