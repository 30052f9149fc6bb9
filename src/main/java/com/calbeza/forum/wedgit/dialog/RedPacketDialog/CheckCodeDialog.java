/*
 * Shows a bottom red-packet dialog that asks for a claim code and checks it with the server for
 * one red packet. A caller passes the packet id through show(int, FragmentManager, String), which
 * stores it before showing. On confirm, a non-empty code shows a spinner and enqueues
 * checkRealCode. A ret of 0 dismisses the dialog, shows a toast and posts a RedPacketStateEvent
 * with state 5 on the application bus. The spinner created in initView is closed in onAfter.
 */
package com.calbeza.forum.wedgit.dialog.RedPacketDialog;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.event.RedPacketStateEvent;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import retrofit2.Call;

public class CheckCodeDialog extends BaseRedPacketDialog implements View.OnClickListener {

    /**
     * These fields are package-private so the generated CheckCodeDialog_ViewBinding can assign and
     * clear them.
     */
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.imv_close)
    ImageView imvClose;
    /**
     * Only show(int, ...) sets this field; the inherited show leaves it at 0, and that 0 would be
     * sent with the code.
     */
    private int mRedPacketId;
    private ProgressDialog progressDialog;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The spinner is built once here, shown per request and dismissed in the callback's
        // onAfter.
        progressDialog = BaseProgressDialogFactory.getProgressDialog(getContext());
        progressDialog.setMessage("正在验证...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    @Override
    protected void initListener() {
        tvConfirm.setOnClickListener(this);
        imvClose.setOnClickListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_check_code_dialog;
    }

    /**
     * The id is stored before show so the confirm handler sends it with the entered code.
     */
    public void show(int redPacketId, FragmentManager fragmentManager, String tag) {
        this.mRedPacketId = redPacketId;
        show(fragmentManager, tag);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                String code = etCode.getText().toString();
                // Empty input never reaches the server; the else branch shows a prompt toast
                // instead.
                if (!StringUtils.isEmpty(code)) {
                    progressDialog.show();
                    RetrofitUtils.getInstance().creatBaseApi(UserService.class).checkRealCode(mRedPacketId, code).enqueue(new QfCallback<BaseEntity<String>>() {
                        @Override
                        public void onOtherRet(BaseEntity<String> data, int what) {

                        }

                        @Override
                        public void onSuc(BaseEntity<String> data) {
                            // Only a ret of 0 closes the dialog and posts the event; otherwise the
                            // dialog stays open for another try.
                            if (data.getRet() == 0) {
                                dismiss();
                                Toast.makeText(getContext(), "验证成功", Toast.LENGTH_SHORT).show();
                                RedPacketStateEvent eventCus = new RedPacketStateEvent();
                                eventCus.setId(mRedPacketId);
                                // The packet id and state 5 are posted on the application bus for
                                // any subscriber.
                                eventCus.setState(5);
                                MyApplication.getBus().post(eventCus);

                                dismiss();
                            }
                        }

                        @Override
                        public void onAfter() {
                            // The spinner shown before enqueue is dismissed only here, not in
                            // onSuc or onFail.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onFail(Call<BaseEntity<String>> call, Throwable t, int what) {

                        }
                    });


                } else {
                    Toast.makeText(getContext(), "请先输入领奖暗号", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
