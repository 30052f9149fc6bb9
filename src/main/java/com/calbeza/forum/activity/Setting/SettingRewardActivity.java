/*
 * Lets the user edit a reward text and save it to the server. The text starts from the value
 * stored in MyApplication. init inflates and binds the layout, then initView fills the field and
 * prepares the progress dialog, and initListener wires the back and save buttons. Saving rejects
 * blank input and sends the text through UserService. On success it writes the text back to
 * MyApplication and closes the screen. onAfter hides the dialog once the call ends.
 */
package com.calbeza.forum.activity.Setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import retrofit2.Call;

public class SettingRewardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.reward_content)
    EditText reward_content;
    private String rewardContent;
    private ProgressDialog dialog;

    /**
     * Starts this screen from any Context with no extras, so the initial text comes only from
     * MyApplication.
     */
    public static void navToActivity(Context context) {
        Intent intent = new Intent(context, SettingRewardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_setting_reward);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout; initView and initListener then depend on those fields.
        ButterKnife.bind(this);
        this.setSlideBack();
        initView();
        initListener();
    }

    private void initView() {
        // Any exception while reading the stored text falls back to an empty string.
        try {
            rewardContent = MyApplication.getRewardTxt();
        } catch (Exception e) {
            rewardContent = "";
        }

        // Whitespace-only text, e.g. "   ", is treated as empty, so the field starts blank.
        if (StringUtils.isEmpty(rewardContent) || StringUtils.isEmpty(rewardContent.trim())) {
            rewardContent = "";
        }

        // The watcher is added before setText so that the initial fill also runs afterTextChanged
        // and the save button starts with the matching style.
        reward_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text gives the grey inactive look; any character, even a single space,
                // gives the active look, though requestRewardSetting still rejects blank text.
                if (StringUtils.isEmpty(s.toString())) {
                    btn_save.setBackgroundResource(R.drawable.bg_pai_detail_coner);
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                } else {
                    btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
                    // The skin-aware drawable replaces the plain resource set on the line above.
                    btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });
        reward_content.setText(rewardContent);
        // The dialog is built once here and reused by every save attempt.
        dialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("正在修改...");
        tv_toolbar_title.setText("打赏设置");
        btn_save.setText("保存");
    }

    private void initListener() {
        rl_finish.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_save:
                requestRewardSetting();
                break;
        }
    }

    @Override
    protected void setAppTheme() {
    }

    private void requestRewardSetting() {
        // Reads the field at tap time, so the text sent is what the user typed, untrimmed.
        rewardContent = reward_content.getText().toString();
        // Blank input such as "  " only shows a prompt toast and sends nothing.
        if (StringUtils.isEmpty(rewardContent) || StringUtils.isEmpty(rewardContent.trim())) {
            Toast.makeText(mContext, "请输入文案", Toast.LENGTH_SHORT).show();
            return;
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog.show();
        }
        // The request is asynchronous; rewardContent keeps the sent text so onSuc can store it
        // locally.
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).settingRewardTitle(rewardContent).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The local copy changes only after the server accepts, so reopening the
                    // screen shows the last saved value.
                    MyApplication.setRewardTxt(rewardContent);
                    finish();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int id) {
            }

            @Override
            public void onAfter() {
                // No toast is shown on failure; the dialog just closes and the screen stays open
                // for another try.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int status) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, discarding unsaved edits.
        finish();
    }

}
