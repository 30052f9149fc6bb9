/*
 * Lets the user edit a chat group's name and hands the new text back to the caller in a
 * "groupName" result extra. The incoming "groupName" extra pre-fills the field. A TextWatcher then
 * tracks edits, enables the confirm button only while the text is non-empty, and keeps a
 * "length/16" counter current. A back press after any edit asks once for confirmation through a
 * two-button dialog before closing.
 */
package com.calbeza.forum.activity.Chat;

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

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.concurrent.Executors;

//群聊 群名称
public class GroupNameActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private EditText etGroupName;//群名称
    /**
     * Shows the current text length as "n/16", so a name "abc" shows "3/16".
     */
    private TextView tvNameNum;//群名称已输入字数
    private Button btnSure;
    private String groupId;
    /**
     * Set on every text change once the watcher is attached; onBackPressed reads and clears it to
     * decide whether to ask before closing.
     */
    private boolean isChange;
    /**
     * Created on the first guarded back press and reused after that.
     */
    private Custom2btnDialog dialog;
    private String groupName;


    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_name);
        setSlideBack();
        // Must run before the extra is applied, because it assigns the view fields that the
        // pre-fill writes to.
        initParam();

        if (getIntent() != null) {
            String name = getIntent().getStringExtra("groupName");
            // The pre-fill runs before initView attaches the watcher, so it does not set isChange.
            // initView then disables the button, so an unchanged name cannot be confirmed.
            if (!TextUtils.isEmpty(name)) {
                etGroupName.setText(name);
                tvNameNum.setText(name.length() + "/16");
            }
        }
        initView();
    }
    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);
        etGroupName = findViewById(R.id.et_group_name);
        tvNameNum = findViewById(R.id.tv_name_num);
        btnSure = findViewById(R.id.btn_sure);

    }

    private void initView() {
        setBaseBackToolbar(toolbar,"修改群名称");
        btnSure.setOnClickListener(this);
        changeButtonStatus(false);

        etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isChange =true;
                // Empty text disables the button, which makes the empty check in onClick a second
                // guard.
                if (s.length()==0){
                    changeButtonStatus(false);
                }else {
                    changeButtonStatus(true);
                }
                tvNameNum.setText(s.toString().length()+"/16");
            }
        });

        etGroupName.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_sure:
                String newName = etGroupName.getText().toString();
                if (!TextUtils.isEmpty(newName)){
                    // Reuses the launching intent as the result data, overwriting its "groupName"
                    // extra with the edited text.
                    setResult(RESULT_OK,getIntent().putExtra("groupName",newName));
                    finish();

                }else {
                    Toast.makeText(mContext, "请输入群名称", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
         *
         * 根据edittext是否有输入值来改变设置按钮的状态
         * */
    private void changeButtonStatus(boolean isEnable) {
        if (isEnable) {
            btnSure.setEnabled(true);
            btnSure.setAlpha(1f);
        } else {
            btnSure.setEnabled(false);
            btnSure.setAlpha(0.6f);
        }
    }
    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (isChange){
            // The flag is cleared before the dialog shows. After choosing to keep editing, the
            // next back press closes straight away unless the text changes again.
            isChange = false;

            if (dialog == null) {
                dialog = new Custom2btnDialog(mContext);
            }
            dialog.showInfo("退出此次编辑？", "继续编辑", "退出");
            // Both listeners are set again each time the reused dialog is shown. The OK button
            // only dismisses it, while the cancel button dismisses it and closes the screen.
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });

        }else {
            finish();
        }
    }

    /**
     * Reads the text on the UI thread, then renames the group on a new single-thread executor
     * through the EMClient group manager. Success and failure each post a toast back with
     * runOnUiThread. On success it also sets the result and goes through onBackPressed, which
     * still prompts if isChange is set.
     */
    private void changeName() {
        final String groupName = etGroupName.getText().toString();

        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().groupManager().changeGroupName(groupId, groupName);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_LONG).show();
                            setResult(RESULT_OK,getIntent().putExtra("groupName",groupName));
                            onBackPressed();
                        }
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "群屏蔽失败，请检查网络或稍后重试", Toast.LENGTH_LONG).show();

                        }
                    });

                }
            }
        });

    }
}
