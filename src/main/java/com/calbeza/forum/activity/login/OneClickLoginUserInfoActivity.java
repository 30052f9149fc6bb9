/*
 * Reads the record id and phone from the intent, shows the phone, and waits for a name and a
 * gender before asking the server to create and log in the account. init binds the views, wires
 * every clickable one to onClick and selects "not told". onClick then either closes the screen,
 * changes the gender through chooseGender, or, when a name has been entered, calls register.
 * register sends umeng_record_id, username and gender in one request. On success it hands the user
 * to AccountUtils and the IM login, then closes the login screens and itself. The gender field is
 * the only state shared between the clicks and the request.
 */
package com.calbeza.forum.activity.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.ClearableEditText;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import retrofit2.Call;

/**
 * The last step of a one-tap sign-up, for a phone (verified by the carrier, the extra
 * "umeng_record_id") without an account: the user picks a name and a gender (1 male, 2 female,
 * 0 not told), and the account is made and logged in.
 */
public class OneClickLoginUserInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_finish_oneclick_userinfo)
    RelativeLayout backRl;
    @BindView(R.id.tv_phone_oneclick_userinfo)
    TextView tvPhone;
    @BindView(R.id.et_username_oneclick_userinfo)
    ClearableEditText mUsernameEditText;
    @BindView(R.id.icon_regist_male_oneclick_userinfo)
    ImageView icon_regist_male;
    @BindView(R.id.icon_regist_female_oneclick_userinfo)
    ImageView icon_regist_female;
    @BindView(R.id.tv_female_label_oneclick_userinfo)
    TextView tv_female_label;
    @BindView(R.id.tv_male_label_oneclick_userinfo)
    TextView tv_male_label;
    @BindView(R.id.icon_regist_baomi_oneclick_userinfo)
    ImageView icon_regist_baomi;
    @BindView(R.id.tv_baomi_label_oneclick_userinfo)
    TextView tv_baomi_label;
    @BindView(R.id.btn_next_oneclick_userinfo)
    VariableStateButton btn_next;
    @BindView(R.id.v_username_divider_oneclick_userinfo)
    View v_username_divider;

    /**
     * Comes from the intent extra of the same name; it is null when the extra is absent and is
     * then put into the request as null.
     */
    private String umengRecordId;
    private String phone;
    /**
     * Always 0, 1 or 2, because only chooseGender writes it and it is called with those values
     * alone.
     */
    private int gender = 0;
    /**
     * Made once in init and reused for every register call; it is shown at the start of register
     * and dismissed only in onAfter.
     */
    private ProgressDialog registDialog;

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_oneclicklogin_user_info);
        // Must follow setContentView: the bound views are looked up in the layout just set, and
        // every listener below uses them.
        ButterKnife.bind(this);
        umengRecordId = getIntent().getStringExtra("umeng_record_id");
        phone = getIntent().getStringExtra("phone");
        // A missing phone shows empty text, but phone itself stays null and is passed as null to
        // saveSmsAccount.
        tvPhone.setText(phone == null ? "" : phone);
        backRl.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        icon_regist_male.setOnClickListener(this);
        icon_regist_female.setOnClickListener(this);
        icon_regist_baomi.setOnClickListener(this);
        registDialog = BaseProgressDialogFactory.getProgressDialog(this);
        registDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        registDialog.setMessage(getString(R.string.registering));
        // Called last so the field and the selection start out matching: both read 0, and only the
        // baomi icon and label are selected.
        chooseGender(0);
    }

    /**
     * Keeps the field and the six views in step, with exactly one icon and its label selected. For
     * example, chooseGender(2) sets gender to 2, selects the female pair and clears the male and
     * baomi pairs.
     */
    private void chooseGender(int gender) {
        this.gender = gender;
        icon_regist_male.setSelected(gender == 1);
        tv_male_label.setSelected(gender == 1);
        icon_regist_female.setSelected(gender == 2);
        tv_female_label.setSelected(gender == 2);
        icon_regist_baomi.setSelected(gender == 0);
        tv_baomi_label.setSelected(gender == 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_finish_oneclick_userinfo) {
            finish();
        } else if (id == R.id.icon_regist_male_oneclick_userinfo) {
            chooseGender(1);
        } else if (id == R.id.icon_regist_female_oneclick_userinfo) {
            chooseGender(2);
        } else if (id == R.id.icon_regist_baomi_oneclick_userinfo) {
            chooseGender(0);
        } else if (id == R.id.btn_next_oneclick_userinfo) {
            // The name is trimmed before the check, so "  ab " is sent as "ab", while a name of
            // only spaces gets the toast and sends nothing.
            String username = mUsernameEditText.getText() == null ? "" : mUsernameEditText.getText().toString().trim();
            if (TextUtils.isEmpty(username)) {
                Toast.makeText(mContext, "请输入用户名", Toast.LENGTH_SHORT).show();
                return;
            }
            register(username);
        }
    }

    private void register(String username) {
        registDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("umeng_record_id", umengRecordId);
        map.put("username", username);
        // Sent as an Integer, holding the value last set by chooseGender.
        map.put("gender", gender);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).umengLogin(map).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {
                registDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                UserDataEntity user = entity.getData();
                // A reply with a non-zero ret or no user ends here, with nothing saved and the
                // screen left open for another try.
                if (entity.getRet() != 0 || user == null) {
                    return;
                }
                // The account steps run before any screen is closed. LoginActivity and
                // OneClickRegisterActivity are then killed, so finishing this one does not land
                // back in the login flow.
                AccountUtils.mobSignIn("Mobile", user.getUser_id());
                AccountUtils.saveSmsAccount(user, phone);
                AccountUtils.updateAccountData_v5(user);
                LoginActivity.getImAccount(false, user.getUser_id());
                ApplicationUtils.killActivity(LoginActivity.class);
                ApplicationUtils.killActivity(OneClickRegisterActivity.class);
                finish();
            }

            // Both callbacks are empty: on another ret or a failed call this screen changes
            // nothing, and the user can tap next again.
            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
            }
        });
    }
}
