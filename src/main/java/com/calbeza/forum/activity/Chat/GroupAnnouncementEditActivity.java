/*
 * Edits a group announcement and publishes it. The original text arrives in the Intent, and a
 * TextWatcher tracks edits to enable the commit button and to ask before leaving. Commit asks for
 * confirmation in a Custom2btnDialog, then calls requestGroupAnnouncement with gid and the text.
 * An empty text counts as clearing the announcement. On success it posts GroupAnnouncementEvent on
 * the app bus, shows a toast and finishes.
 */
package com.calbeza.forum.activity.Chat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.event.chat.GroupAnnouncementEvent;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

/**
 * 群公告编辑
 */
public class GroupAnnouncementEditActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private EditText etAnnouncement;
    private TextView btnCommit;
    private int gid;
    /**
     * One dialog is shared by onClick and onBackPressed; each use sets its texts and button
     * listeners again.
     */
    private Custom2btnDialog dialog;

    /**
     * Set by any text edit after initView; onBackPressed reads it to decide whether to confirm
     * leaving.
     */
    private boolean isChange;
    private String originAnnouncement;
    private String groupId; //环信群组id
    private ProgressDialog progressDialog;

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_announcement_edit);
        setSlideBack();
        initParam();
        if (getIntent() != null) {
            gid = getIntent().getIntExtra("groupId", 0);
            originAnnouncement = getIntent().getStringExtra("announcement");
            if (!TextUtils.isEmpty(originAnnouncement)) {
                etAnnouncement.setText(originAnnouncement);
            } else {
                // With no original text, commit stays disabled until the user types.
                changeButtonStatus(false);
            }
        }
        // The watcher is added after the prefill above, so the initial setText does not mark the
        // text as changed.
        initView();
    }

    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);
        etAnnouncement = findViewById(R.id.et_notice);
        btnCommit = findViewById(R.id.btn_commit);
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "群公告");
        btnCommit.setOnClickListener(this);
        etAnnouncement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isChange = true;
                // Commit is disabled only when both the field and the original are empty. With
                // original "hi" and the field emptied, commit stays enabled and publishing clears
                // the announcement.
                if (TextUtils.isEmpty(s) && TextUtils.isEmpty(originAnnouncement)) {
                    changeButtonStatus(false);
                } else {
                    changeButtonStatus(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_commit) {
            hideKeyboard();
            // The text is read at click time, and this value is the one the OK listener publishes.
            String announcement = etAnnouncement.getText().toString();
            if (dialog == null) {
                dialog = new Custom2btnDialog(mContext);
            }
            // An empty text gets the clear-announcement prompt; any other text gets the
            // publish-to-all-members prompt.
            if (TextUtils.isEmpty(announcement)) {
                dialog.showInfo("确定要清空群公告？", "确定", "取消");
            } else {
                dialog.showInfo("该公告会通知全部群成员，是否发布？", "发布", "取消");
            }
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    publishAnnouncement(announcement);
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    //发布群公告
    private void publishAnnouncement(final String announcement) {
        // The UI reacts only in onSuc; the other callbacks take no action.
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).requestGroupAnnouncement(gid, announcement).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> retModel) {
                try {
                    // Lets GroupAnnouncementActivity close itself when this editor finishes.
                    MyApplication.getBus().post(new GroupAnnouncementEvent(gid, announcement));
                    // The toast text depends on whether the publish cleared the announcement or
                    // set new text.
                    if (TextUtils.isEmpty(announcement)) {
                        Toast.makeText(mContext, "清空群公告成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
                    }
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> retModel, int ret) {

            }
        });
    }

    /**
     * A disabled button is also dimmed to 0.6 alpha, so the state is visible.
     */
    private void changeButtonStatus(boolean isEnable) {
        if (isEnable) {
            btnCommit.setEnabled(true);
            btnCommit.setAlpha(1.0f);
        } else {
            btnCommit.setEnabled(false);
            btnCommit.setAlpha(0.6f);
        }
    }

    /**
     * Does nothing when the field is empty; otherwise it shows a progress dialog and updates the
     * announcement through EMClient.
     */
    private void change() {
        if (!TextUtils.isEmpty(etAnnouncement.getText().toString())) {
            if (progressDialog == null) {
                progressDialog = BaseProgressDialogFactory.getProgressDialog(this);
            }
            progressDialog.setMessage("正在修改群公告……");
            progressDialog.show();
            // The EMClient call runs on a new thread, and each dialog or toast step is posted back
            // with runOnUiThread, because views may only be touched on the UI thread.
            new Thread(new Runnable() {
                public void run() {
                    final String announcement = etAnnouncement.getText().toString();
                    try {
                        EMClient.getInstance().groupManager().updateGroupAnnouncement(groupId, announcement);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                                // Hands the new text back to the caller in the "notice" extra.
                                setResult(Activity.RESULT_OK, getIntent().putExtra("notice", announcement));
                                finish();
                            }
                        });
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "修改失败", Toast.LENGTH_SHORT).show();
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

    /**
     * When the text has changed, this asks first. OK keeps editing, and cancel dismisses the
     * dialog and exits. isChange is reset before the dialog shows, so a second back press without
     * more typing exits directly.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();
        if (isChange) {
            isChange = false;
            if (dialog == null) {
                dialog = new Custom2btnDialog(mContext);
            }
            dialog.showInfo("退出此次编辑？", "继续编辑", "退出");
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
        } else {
            finish();
        }

    }

    private void hideKeyboard() {
        // Hides the soft keyboard using the edit field's window token; the null check covers a
        // missing input service.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(etAnnouncement.getWindowToken(), 0);
        }

    }
}
