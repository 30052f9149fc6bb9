/*
 * Lets the user edit a group description against a 300-character counter and hands the text back
 * to the caller through the activity result. init fills the editor from the launching intent's
 * "description" extra before initView attaches the text watcher, so the prefill neither marks the
 * screen as changed nor enables the confirm button. Each later edit sets isChange, toggles the
 * button by emptiness and refreshes the counter. onClick returns the text under
 * "groupDescription", and onBackPressed asks for confirmation while isChange is set. change() is a
 * separate path that pushes the description to the chat server on a worker thread.
 */
package com.calbeza.forum.activity.Chat;

import android.app.ProgressDialog;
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
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

public class GroupDescriptionActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private EditText et_group_description;
    private Button btn_sure;
    private ProgressDialog progressDialog;
    private String groupId;
    /**
     * Set by the text watcher on every edit and cleared when the leave prompt is shown, so it
     * means "edited since the last prompt", not "differs from the original text".
     */
    private boolean isChange;
    private Custom2btnDialog dialog;
    private TextView tv_description_num;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_description);
        setSlideBack();
        // Must run before the intent block, because that block writes into et_group_description
        // and tv_description_num.
        initParam();
        if (getIntent() != null) {
            groupId = getIntent().getStringExtra("groupId");
            String description = getIntent().getStringExtra("description");
            // An empty or missing description leaves the editor and counter at their layout
            // defaults.
            if (!TextUtils.isEmpty(description)) {
                et_group_description.setText(description);
                // Shows the character count over 300; a 12-character description gives "12/300".
                tv_description_num.setText(description.length() + "/300");
            }
        }
        initView();
    }

    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);
        btn_sure = findViewById(R.id.btn_sure);
        et_group_description = findViewById(R.id.et_group_description);
        tv_description_num = findViewById(R.id.tv_description_num);
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "群介绍");
        btn_sure.setOnClickListener(this);
        // Starts disabled even when a description was prefilled, so only an edit by the user can
        // enable it.
        changeButtonStatus(false);
        et_group_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isChange = true;
                // Enabled whenever the field holds at least one character, so whitespace-only text
                // passes both here and in onClick, which checks emptiness without trimming.
                if (s.length() == 0) {
                    changeButtonStatus(false);
                } else {
                    changeButtonStatus(true);
                }
                tv_description_num.setText(s.toString().length() + "/300");
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            String description = et_group_description.getText().toString();
            if (!TextUtils.isEmpty(description)) {
                // Puts the text on the launching intent and returns that same intent as the
                // result, so the caller also gets back the groupId and description extras it sent.
                setResult(RESULT_OK, getIntent().putExtra("groupDescription", description));
                finish();
            } else {
                Toast.makeText(mContext, "请输入群介绍", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The disabled state is also dimmed to 60% opacity so it reads as inactive, and enabling
     * restores full opacity.
     */
    private void changeButtonStatus(boolean canClick) {
        if (canClick) {
            btn_sure.setEnabled(true);
            btn_sure.setAlpha(1.0f);
        } else {
            btn_sure.setEnabled(false);
            btn_sure.setAlpha(0.6f);
        }
    }

    /**
     * Applies the description directly to the group through the Hyphenate group manager. The
     * blocking call runs on a new thread, and both outcomes switch back to the UI thread to
     * dismiss the progress dialog before showing a toast.
     */
    private void change() {
        if (!TextUtils.isEmpty(et_group_description.getText().toString())) {
            // Created lazily and reused across calls.
            if (progressDialog == null) {
                progressDialog = BaseProgressDialogFactory.getProgressDialog(this);
            }
            progressDialog.setMessage("正在修改群介绍。。。");
            progressDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String description = et_group_description.getText().toString();
                    try {
                        EMClient.getInstance().groupManager().changeGroupDescription(groupId, description);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                                // Success returns the new text under the key "description" and
                                // closes the screen. Failure keeps the screen open and appends the
                                // exception message to the toast.
                                setResult(RESULT_OK,
                                        getIntent().putExtra("description", description));
                                finish();
                            }
                        });
                    } catch (final HyphenateException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "修改失败" + e.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }).start();
        }
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Prompts only after an edit. isChange is reset first, so a second back press after
        // choosing to keep editing closes without asking unless the user edits again.
        if (this.isChange) {
            this.isChange = false;
            if (this.dialog == null) {
                // The dialog is built once and reused, and its button listeners are reattached on
                // every prompt.
                this.dialog = new Custom2btnDialog(this.mContext);
            }
            this.dialog.showInfo("退出此次编辑？", "继续编辑", "退出");
            // The ok button only dismisses and returns to the editor. The cancel button dismisses
            // and finishes without setting a result.
            this.dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    GroupDescriptionActivity.this.dialog.dismiss();
                }
            });
            this.dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    GroupDescriptionActivity.this.dialog.dismiss();
                    GroupDescriptionActivity.this.finish();
                }
            });
            return;
        }
        finish();
    }
}
