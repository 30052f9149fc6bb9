/*
 * Reads the group id and the optional applicant note from the intent, and hides the note when it
 * is empty. The reason the user types is trimmed and sent through applyAddGroup, and an empty
 * reason is stopped with a toast before any request. The screen closes only after the server
 * answers ret 0. Any other answer or a network failure leaves it open without a message, so the
 * user can send again.
 */
package com.calbeza.forum.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;

/**
 * Asks to join a group that needs its owner's approval (extras "add_gid", the group, and
 * "add_tips", the group's note to applicants): the user writes why and sends the request.
 */
public class ApplyAddGroupActivity extends BaseActivity {

    private EditText etReason;
    private int gid;

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_add_group);
        setSlideBack();
        // A missing extra gives 0, which is sent as it is.
        gid = getIntent().getIntExtra("add_gid", 0);
        String tips = getIntent().getStringExtra("add_tips");
        ((TextView) findViewById(R.id.title)).setText("申请入群");
        TextView tvTips = findViewById(R.id.tv_tips);
        // setText gets "" instead of null, and the visibility follows the same emptiness test, so
        // a null or empty note both hide the view.
        tvTips.setText(tips == null ? "" : tips);
        tvTips.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
        etReason = findViewById(R.id.et_reason);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a reason of only spaces count as empty. The text that is sent is
                // the trimmed one.
                String reason = etReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(mContext, "请填写申请理由", Toast.LENGTH_SHORT).show();
                    return;
                }
                apply(reason);
            }
        });
    }

    private void apply(String reason) {
        // Nothing blocks the commit button while this runs, so repeated taps each send a request.
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).applyAddGroup(gid, reason)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        // Only ret 0 shows the confirmation and closes the screen; the other
                        // callbacks are deliberately empty.
                        if (entity.getRet() == 0) {
                            Toast.makeText(mContext, "申请已发送，请等待群主审核", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                    }
                });
    }
}
