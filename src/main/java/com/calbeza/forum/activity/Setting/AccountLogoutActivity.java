/*
 * Lets a signed-in user ask for their account to be closed. A tap on the apply button opens a
 * confirm dialog; confirming shows a spinner and sends the logout request, and the server's reply
 * decides what happens next. On success a one-button notice says the request is under review, and
 * dismissing it runs the local sign-out: PreviewTaskManager is reset, two events go out on the app
 * bus and the screen closes. Other server codes show the server's text, and failures show a toast.
 * The logoutDialog field is the one spinner shared by all these steps.
 */
package com.calbeza.forum.activity.Setting;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.LogoutService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.event.LoginOutEvent;
import com.calbeza.forum.event.LogoutEvent;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.util.UmengAnalyticsUtils;
import com.calbeza.forum.wedgit.CustomOneBtnDialog;
import com.calbeza.forum.wedgit.LogoutDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.wedgit.previewredpacket.PreviewTaskManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class AccountLogoutActivity extends BaseActivity {

    @BindView(R.id.toolbar_logout)
    Toolbar toolbar;
    @BindView(R.id.applyBtn_logout)
    TextView btn_logout;
    @BindView(R.id.thirdll_logout)
    LinearLayout thirdll;

    ProgressDialog logoutDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accountlogout);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // The delete_user_mobile extra must be exactly 1 to show thirdll; a missing extra reads as
        // 0 and hides it, and with no intent the layout's own visibility stays.
        if (getIntent() != null) {
            int delete_user_mobile = getIntent().getIntExtra("delete_user_mobile", 0);
            if (delete_user_mobile == 1) {
                thirdll.setVisibility(View.VISIBLE);
            } else {
                thirdll.setVisibility(View.GONE);
            }
        }
        // The spinner is built once here, before any tap is possible, so every callback in
        // sureLogout can dismiss it without a null check.
        logoutDialog=BaseProgressDialogFactory.getProgressDialog(this);
        logoutDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        logoutDialog.setMessage("注销中...");
        //申请注销
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout();
            }
        });
    }

    /**
     * 删除或注销账号
     */
    private void logout() {
        // Nothing is sent until the user confirms; cancel only closes the dialog, and each tap on
        // the apply button builds a new dialog.
        LogoutDialog dialog = new LogoutDialog(this);
        dialog.showInfo("请确认","确认注销您的账号？该操作不可逆","我要注销","我再想想");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.show();
                sureLogout();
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

    private void sureLogout() {
        // Each of the three result paths dismisses the spinner itself, because onAfter is empty
        // and does no shared clean-up.
        RetrofitUtils.getInstance().creatBaseApi(LogoutService.class).logout().enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                logoutDialog.dismiss();
                // Sign-out waits until the user dismisses this review notice, so the user stays
                // signed in while it is on screen.
                final CustomOneBtnDialog customOneBtnDialog = new CustomOneBtnDialog(mContext);
                customOneBtnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customOneBtnDialog.dismiss();
                        loginOut();
                    }
                });
                customOneBtnDialog.showInfo("审核中","您的申请我们已经收到，我们会在2-15个工作日内审核完成。","好的");
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                logoutDialog.dismiss();
                // For any non-success code the server's own text is shown in a one-button dialog,
                // and the user stays signed in.
                String text = data.getText();
                final CustomOneBtnDialog customOneBtnDialog = new CustomOneBtnDialog(mContext);
                customOneBtnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customOneBtnDialog.dismiss();
                    }
                });
                customOneBtnDialog.showInfo("提示",text,"好的");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {
                logoutDialog.dismiss();
                // On failure only a short toast is shown, so the user can tap the apply button
                // again to retry.
                Toast.makeText(mContext, "注销账号出错了", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    protected void setAppTheme() {

    }

    /**
     * 退出登录
     */
    private void loginOut() {
        // The analytics call reads the current user's data entity before AccountUtils.logout is
        // started.
        UmengAnalyticsUtils.uploadLogoutEvent(mContext, UserDataUtils.getInstance().getUserDataEntity());
        AccountUtils.logout(new AccountUtils.LogoutStateListener() {
            @Override
            public void onSuccess() {
                // 预览红包 清空数据
                PreviewTaskManager.getInstance().reset();
                // Two separate events are posted, LogoutEvent first and then LoginOutEvent for the
                // main page; finish() comes last, so the screen closes only after both are sent.
                MyApplication.getBus().post(new LogoutEvent());
                //主页面退出登录
                MyApplication.getBus().post(new LoginOutEvent());
                finish();
            }

            @Override
            public void onFailure(final String msg) {
                // The toast goes through runOnUiThread so it can be shown even if this callback
                // arrives off the main thread; an empty or null message falls back to the generic
                // failure text.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String text = TextUtils.isEmpty(msg) ? "退出登录失败..." : "退出登录失败,"+msg;
                        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onStart() {

            }
        });
    }


    public void backClick(View view) {
        finish();
    }
}
