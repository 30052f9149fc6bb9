/*
 * Loads one join request by its id, then shows the applicant, group, time and reason, and either
 * the agree and refuse buttons or the decided result. A tap posts the decision. Only when the
 * server answers ret 0 does the screen switch to the result and set RESULT_OK with the id and
 * status for its caller. A failed load replaces the loading view with its failure state. A failed
 * decision is ignored and leaves the buttons in place, so the owner can tap again.
 */
package com.calbeza.forum.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.GroupApplyEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;

/**
 * The owner's review of a request to join a group (extra "APPLY_ID"): who asks, for which group,
 * when and why; agreeing or refusing answers it. The notices screen gets back APPLY_ID and
 * STATUS (1 agreed, 2 refused).
 */
public class AddGroupCheckActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are the values sent to checkGroupApply and returned in the STATUS extra. A status of 0
     * from the server means the request is still open (see showStatus).
     */
    public static final int STATUS_AGREE = 1;
    public static final int STATUS_REJECT = 2;

    private int applyId;
    private TextView tvApplyResult;
    private View llCheck;

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_group_check);
        setSlideBack();
        // A missing extra gives 0, and the request is still made with that id.
        applyId = getIntent().getIntExtra("APPLY_ID", 0);
        ((TextView) findViewById(R.id.title)).setText("入群申请");
        tvApplyResult = findViewById(R.id.tv_apply_result);
        llCheck = findViewById(R.id.ll_check);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_agree).setOnClickListener(this);
        findViewById(R.id.btn_reject).setOnClickListener(this);
        // The loading view stays until the request answers: onSuc dismisses it and both failure
        // callbacks replace it with an error state.
        mLoadingView.showLoading();
        loadApply();
    }

    private void loadApply() {
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).getGroupApply(applyId)
                .enqueue(new QfCallback<BaseEntity<GroupApplyEntity>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onSuc(BaseEntity<GroupApplyEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        GroupApplyEntity apply = entity.getData();
                        // With null data, showStatus is never called, so the button row and the
                        // result keep their layout visibility and the fields stay blank.
                        if (apply == null) {
                            return;
                        }
                        ((TextView) findViewById(R.id.tv_apply_name)).setText(apply.getUsername());
                        ((TextView) findViewById(R.id.tv_group_name)).setText(apply.getGroup_name());
                        ((TextView) findViewById(R.id.tv_apply_time)).setText(apply.getTime());
                        ((TextView) findViewById(R.id.tv_apply_reason)).setText(apply.getReason());
                        showStatus(apply.getStatus());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GroupApplyEntity> entity, int ret) {
                        mLoadingView.showFailed(false, ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GroupApplyEntity>> call, Throwable t, int code) {
                        mLoadingView.showFailed(false, code);
                    }
                });
    }

    /** 0 waits for an answer (the buttons show); 1 agreed and 2 refused show the result. */
    private void showStatus(int status) {
        // Exactly one of the two shows: the buttons for 0, the result text for any other value.
        llCheck.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        tvApplyResult.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
        // A status that is neither 0, 1 nor 2 hides the buttons and shows an empty result. For
        // example, 3 gives GONE, VISIBLE and "".
        tvApplyResult.setText(status == STATUS_AGREE ? "已通过" : status == STATUS_REJECT ? "已拒绝" : "");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_agree) {
            check(STATUS_AGREE);
        } else if (id == R.id.btn_reject) {
            check(STATUS_REJECT);
        }
    }

    private void check(final int status) {
        // The buttons stay visible while this request runs, so a second tap sends a second request
        // with the same id.
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).checkGroupApply(applyId, status)
                .enqueue(new QfCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onSuc(BaseEntity<Void> entity) {
                        // A non-zero ret changes nothing on screen and sets no result. Unless an
                        // earlier tap succeeded, the caller then gets the default RESULT_CANCELED
                        // when this screen finishes.
                        if (entity.getRet() == 0) {
                            showStatus(status);
                            Intent data = new Intent();
                            data.putExtra("APPLY_ID", applyId);
                            data.putExtra("STATUS", status);
                            // The result is only recorded here; the caller receives it when the
                            // user leaves this screen.
                            setResult(RESULT_OK, data);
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
