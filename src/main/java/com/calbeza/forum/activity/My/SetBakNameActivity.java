/*
 * Sets or clears the remark name for one user. init reads the user id, the current name and
 * whether this is the first visit, and fills the input. A tap on finish sends the trimmed text to
 * the server; on success a toast, a BakNameEvent with the text and the close follow. Cancel only
 * closes.
 */
package com.calbeza.forum.activity.My;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.event.person.BakNameEvent;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;

/**
 * Gives another user a remark name (the extras "user_id" and "user_name", the name shown now;
 * "first_enter" when the user has no remark yet). An empty name removes the remark. The screens
 * that show the user hear the new name through a BakNameEvent.
 */
public class SetBakNameActivity extends BaseActivity implements View.OnClickListener {

    private EditText etBakName;
    /**
     * Read from "user_id"; it is 0 when the extra is missing, and that 0 is sent as is.
     */
    private int userId;

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_bak_name);
        setSlideBack();
        userId = getIntent().getIntExtra("user_id", 0);
        String name = getIntent().getStringExtra("user_name");
        // Defaults to true, so without the extra the name is offered only as a hint.
        boolean firstEnter = getIntent().getBooleanExtra("first_enter", true);
        etBakName = findViewById(R.id.et_bak_name);
        ((TextView) findViewById(R.id.bak_name_title)).setText("设置备注名");
        // On a later visit the current remark is put in the field with the cursor at its end,
        // ready to edit. On a first visit it is only a hint, so the field starts empty and saving
        // it untouched clears the remark.
        if (!firstEnter && name != null) {
            etBakName.setText(name);
            etBakName.setSelection(name.length());
        } else if (name != null) {
            etBakName.setHint(name);
        }
        findViewById(R.id.rl_cancel).setOnClickListener(this);
        findViewById(R.id.tv_finish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_cancel) {
            finish();
        } else if (v.getId() == R.id.tv_finish) {
            // Trimming makes text of only spaces count as empty, so it clears the remark.
            save(etBakName.getText().toString().trim());
        }
    }

    private void save(final String remark) {
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).setRemarkName(userId, remark)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        // Only a ret of 0 shows the toast, posts the event and closes; other
                        // answers and failed calls leave the screen open with nothing shown.
                        if (entity.getRet() == 0) {
                            Toast.makeText(mContext, TextUtils.isEmpty(remark) ? "已清除备注" : "备注已保存", Toast.LENGTH_SHORT).show();
                            // The event carries the trimmed text, which is empty when the remark
                            // was cleared.
                            MyApplication.getBus().post(new BakNameEvent(remark));
                            finish();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                    }
                });
    }
}
