/*
 * Shows and edits the signed-in user's profile: avatar, gender, birthday, signature, phone,
 * username, identity verification status, a server-driven list of auth entries and an action
 * button. init first asks the server for bound-phone data, then requests base settings. Their
 * callback, onBaseSettingReceived, fills the rows from the stored user entity, while onResume
 * loads the profile summary through getUserProfile. Edits go to the server through updateUserinfo
 * or uploadImage. On success the stored user entity, the database row and the views are updated,
 * base settings and cookies are cleared, and the profile is reloaded. Bus events, registered in
 * init and unregistered in onDestroy, keep the rows in step with changes made on other screens,
 * and onBackPressed posts the collected basic info back before closing.
 */
package com.calbeza.forum.activity.My;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.CompanyChatActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.identification.IdentificationInfoActivity;
import com.calbeza.forum.activity.My.identification.VerifiedResultActivity;
import com.calbeza.forum.activity.My.wallet.MyShippingAddressActivity;
import com.calbeza.forum.activity.photo.refactor.OnResultCallbackListener;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.api.UserApi;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.cmd.UpdateUserInfoEvent;
import com.calbeza.forum.entity.my.AuthPersonListEntity;
import com.calbeza.forum.entity.my.BasicInfoEntity;
import com.calbeza.forum.entity.my.ProfileEntity;
import com.calbeza.forum.entity.my.ResultUploadAvatarEntity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.BirthdayEvent;
import com.calbeza.forum.event.GenderEvent;
import com.calbeza.forum.event.PhoneEvent;
import com.calbeza.forum.event.SignatureEvent;
import com.calbeza.forum.event.UpdateUsernameEvent;
import com.calbeza.forum.event.my.IdentificationEvent;
import com.calbeza.forum.event.my.MyInfoEvent;
import com.calbeza.forum.event.upload.UploadAvatarSuccessEvent;
import com.calbeza.forum.event.upload.UploadUserAvatarFailedEvent;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.myinterface.observer.BaseSettingObserver_PersonDetailActivity;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ForgetPassWordUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.Custom2ItemDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.calbeza.forum.util.StaticUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.uploadtoken.Position;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;
import com.miterix.utilslibrary.time.DateUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * Implements the base-settings observer so the settings loader can report back through
 * onBaseSettingReceived.
 */
public class PersonDetailActivity extends BaseActivity implements BaseSettingObserver_PersonDetailActivity {

    /**
     * Uri of the crop output file prepared in startPhotoZoom and handed to the crop intent as its
     * output target.
     */
    private Uri mFaceUri;
    /**
     * File at the avatar image path that startPhotoZoom deletes or creates before passing its Uri
     * to the crop activity.
     */
    private File mFaceFile;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.signature_view)
    RelativeLayout signature_view;
    @BindView(R.id.phone_view)
    RelativeLayout phone_view;
    @BindView(R.id.rl_item_chat)
    RelativeLayout rl_item_chat;
    @BindView(R.id.rl_username)
    RelativeLayout rlUsername;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.iv_audit_person_detail)
    ImageView ivAudit;
    @BindView(R.id.birthday_view)
    RelativeLayout birthday_view;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;

    @BindView(R.id.register_time)
    RelativeLayout register_time;
    @BindView(R.id.tv_register_name)
    TextView tv_register_name;
    @BindView(R.id.tv_register_time)
    TextView tv_register_time;
    @BindView(R.id.v_short_line)
    View v_short_line;
    @BindView(R.id.v_long_line)
    View v_long_line;
    @BindView(R.id.ll_auth_list)
    LinearLayout ll_auth_list;

    @BindView(R.id.tv_rename)
    TextView tvRename;
    @BindView(R.id.icon_username_forward)
    ImageView imvUserNameForward;
    @BindView(R.id.auth_line)
    View lineAuth;
    @BindView(R.id.icon_auth)
    ImageView ivAuth;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.auth_view)
    RelativeLayout rlAuth;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    
    /**
     * Sends the single-property profile edits made in updateUserinfo.
     */
    UserApi<ProfileEntity> updateUserinfoApi;
    /**
     * Collects the basic info (signature, avatar, phone, gender text, birthday text) that backData
     * posts when the screen is left.
     */
    private BasicInfoEntity mBasicEntity;
    /**
     * Sends the avatar change request in uploadImage.
     */
    UserApi<ResultUploadAvatarEntity> uploadAvaApi;
    /**
     * Cached user entity, reloaded by initUserInfo and by the gender and birthday events; edit
     * callbacks write to it and to the stored singleton entity together.
     */
    UserDataEntity account;
    /**
     * Spinner shown during an avatar upload and closed by the upload callbacks or by the
     * upload-failed event.
     */
    private ProgressDialog dialog;
    /**
     * True when the screen was opened by a view intent as the first activity of its task, so back
     * must route to the main screen rather than just finishing.
     */
    private boolean isGoToMain = false;
    /**
     * Face verification state from the profile call or from IdentificationEvent. It starts at 2,
     * so until the profile arrives a tap on the auth row opens the result page.
     */
    private int faceAuthStatus = 2;

    /**
     * Layout and view binding must come before any view is touched. The bus registration here is
     * paired with the unregistration in onDestroy.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_detail);
        setSlideBack();
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        // Starts the bound-phone request at once. Its success refreshes the stored phone and
        // redraws the rows, separately from the base-settings path below.
        isBindMoble();
        mBasicEntity = new BasicInfoEntity();
        updateUserinfoApi = new UserApi<>();
        uploadAvaApi = new UserApi<>();
        // The progress dialog is built once here and reused for every avatar upload.
        dialog = BaseProgressDialogFactory.getProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("正在上传头像...");
        // via starts at -1, but the extra lookup defaults to 0, so the button is hidden here only
        // when there is no intent at all. setButtonInfo later sets its visibility from the
        // profile.
        int via = -1;
        if (getIntent() != null) {
            via = getIntent().getIntExtra("detail", 0);
            String action = getIntent().getAction();
            // A view-intent launch that is the task root has nothing beneath it to return to, and
            // onBackPressed reads this flag to decide how to leave.
            if (Intent.ACTION_VIEW.equals(action)) {
                if (isTaskRoot()) {
                    isGoToMain = true;
                } else {
                    isGoToMain = false;
                }
            }
        }
        if (via == -1) {
            btn_next.setVisibility(View.GONE);
        } else {
            btn_next.setVisibility(View.VISIBLE);
        }
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);

            // A logged-out user is sent to the login screen, and init returns before base settings
            // are ever requested.
            if (!UserDataUtils.getInstance().isLogin()) {
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                return;
            }
        }

        // Base settings decide whether rename is shown and then trigger initUserInfo; the result
        // arrives in onBaseSettingReceived.
        setVerifyMode();
        setUniversalTitle(tvTitle);
        BaseSettingUtils.getInstance().getDataWithObserver(this);
    }

    /**
     * Fetches bound-phone data with argument 0. On success it stores the phone in the user
     * singleton before initUserInfo reads it, and shows the audit badge when the returned avatar
     * awaits verification. Other return codes and failures are ignored, and onAfter hides the
     * loading view in every case.
     */
    private void isBindMoble() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).isBindPhone(0).enqueue(
                new QfCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {

                    }

                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> data) {
                        String phone = data.getData().getPhone();
                        UserDataUtils.getInstance().updatePHone(phone);
                        initUserInfo();
                        showAuditImg(data.getData().getIs_avatar_verify() == 1);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int ret) {

                    }

                    @Override
                    public void onAfter() {
                        if (mLoadingView != null) {
                            mLoadingView.dismissLoadingView();
                        }
                    }
                }
        );
    }

    private void setVerifyMode() {
        tvPhone.setText("手机");
    }

    /**
     * On success, the rename arrow and rename text are shown only when the rename switch equals 1,
     * and then the rows are filled. On failure, the failed state with code 9998 is shown, and a
     * tap repeats the same request, which reports back here again.
     */
    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }
            int isOpen = BaseSettingUtils.getInstance().getIs_Open_Rename();
            if (isOpen == 1) {
                imvUserNameForward.setVisibility(View.VISIBLE);
                tvRename.setVisibility(View.VISIBLE);
            } else {
                imvUserNameForward.setVisibility(View.GONE);
                tvRename.setVisibility(View.GONE);
            }
            initUserInfo();
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseSettingUtils.getInstance().getDataWithObserver(PersonDetailActivity.this);
                    }
                });
            }
        }
    }

    /**
     * Reads the stored user entity into account and fills the avatar, phone, signature, username,
     * birthday and rename text. Any exception is printed and swallowed. setGender runs afterward
     * either way, so the gender row is refreshed even when filling the other rows fails.
     */
    private void initUserInfo() {
        try {
            account = UserDataUtils.getInstance().getUserDataEntity();
            if (account != null) {
                QfImageHelper.INSTANCE.loadAvatar(img_head, account.getAvatar());
                tvPhoneNum.setText(account.getPhone());
            }
            // An empty phone shows a bind prompt in orange; otherwise the number passes through
            // showMobile for display in black.
            if (account != null && TextUtils.isEmpty(account.getPhone())) {
                tvPhoneNum.setText("安全等级低马上绑定手机");
                tvPhoneNum.setTextColor(ContextCompat.getColor(mContext, R.color.orange_ff7a40));
            } else {
                tvPhoneNum.setText(StringUtils.showMobile(account.getPhone()));
                tvPhoneNum.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
            String signature = account.getSign();
            // An empty signature shows a placeholder string, but an empty sign is recorded in
            // mBasicEntity, so the placeholder is never posted back as the user's text.
            if (StringUtils.isEmpty(signature)) {
                signature = getString(R.string.user_sign_empty);
                mBasicEntity.setSign("");
            } else {
                mBasicEntity.setSign(signature);
            }
            tv_signature.setText(signature);
            // Concatenating with an empty string turns a null username or birthday into the text
            // null instead of throwing.
            tv_username.setText("" + account.getUsername());
            tv_birthday.setText("" + account.getBirthday());
            // When the card text is empty, the rename label keeps whatever text it already had.
            if(!StringUtils.isEmpty(account.getRename_card())){
                tvRename.setText("" + account.getRename_card());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setGender();
    }

    /**
     * Gender 1 shows the configured male label, 2 the configured female label, and any other value
     * a fixed private label. The two labels come from the skin config copywriting, not from fixed
     * strings.
     */
    private void setGender() {
        String man = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getMale();
        String woman = ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getFemale();
        try {
            if (account.getGender() == 1) {
                tv_gender.setText(man);
            } else if (account.getGender() == 2) {
                tv_gender.setText(woman);
            } else {
                tv_gender.setText("保密");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles every bound row. The signature, phone and birthday rows disable themselves before
     * opening their editor, so repeated taps cannot open several screens. onResume, or the date
     * dialog's dismiss, enables them again.
     */
    @OnClick({R.id.rl_finish, R.id.avatar_view, R.id.gender_view, R.id.signature_view, R.id.phone_view, R.id.birthday_view, R.id.rl_username,
            R.id.auth_view, R.id.rl_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.auth_view:
                // Status -1 opens identification entry, 1 does nothing, and any other value opens
                // the result page.
                if (faceAuthStatus == -1) {
                    startActivity(new Intent(mContext, IdentificationInfoActivity.class));
                } else if (faceAuthStatus == 1)  {

                }else {
                    startActivity(new Intent(mContext, VerifiedResultActivity.class));
                }
                break;
            case R.id.avatar_view:
                if (!UserDataUtils.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Opens the picker for one image, with camera and cropping, uploading the chosen
                // file for the user position. The callback takes the first uploaded entry's
                // response name as the key passed to uploadImage, and an empty result shows an
                // error toast.
                PictureSelector.create()
                        .setChoosePicModel(0)
                        .setShowTakePhoto(true)
                        .setPhotoNum(1)
                        .setNeedCrop(true)
                        .setNeedUpToQiNiu(Position.USER)
                        .forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List<FileEntity> result) {
                                // 结果回调
                                if (result.size() > 0) {
                                    String file_key = result.get(0).getFileResponse().name;
                                    uploadImage(file_key);
                                } else {
                                    Toast.makeText(mContext, "获取图片失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                break;
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.signature_view:
                if (!UserDataUtils.getInstance().isLogin()) {
                    return;
                }
                signature_view.setClickable(false);
                Intent intent = new Intent(mContext, SignatureActivity.class);
                // Passes the current sign to the signature screen under the signature extra.
                intent.putExtra("signature", account.getSign());
                mContext.startActivity(intent);
                break;
            case R.id.gender_view:
                // The first item sends gender 1 and the second gender 2 to updateUserinfo under
                // property code 2. These are the same values setGender reads.
                final Custom2ItemDialog dialog = new Custom2ItemDialog(mContext, R.style.DialogTheme);
                dialog.setText(ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getMale(), ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getFemale());
                dialog.show();
                dialog.getItemFirst().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateUserinfo(2, "1");
                        dialog.dismiss();
                    }
                });
                dialog.getItemSecond().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateUserinfo(2, "2");
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.phone_view:
                if (!UserDataUtils.getInstance().isLogin()) {
                    return;
                }
                phone_view.setClickable(false);
                // No cached account or no phone goes to the bind flow; an existing phone opens the
                // verify screen instead.
                if (account == null || TextUtils.isEmpty(account.getPhone())) {
                    ForgetPassWordUtils.jumpBindPhoneActivity(mContext);
                } else {
                    Intent intent2 = new Intent(mContext, VerifyBindPhoneActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.birthday_view:
                if (!UserDataUtils.getInstance().isLogin()) {
                    return;
                }
                birthday_view.setClickable(false);
                // The chosen date is formatted as year/MM/dd with zero padding. monthOfYear is
                // zero-based, so picking 5 March 2024 gives 2 and 5, which produces 2024/03/05,
                // sent under property code 4.
                createDatePickerDialog(new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The update is sent only while the picker view is shown.
                        if (view.isShown()) {
                            try {
                                String timeSel = year + "/";
                                if ((monthOfYear + 1) < 10) {
                                    timeSel += "0" + (monthOfYear + 1) + "/";
                                } else {
                                    timeSel += (monthOfYear + 1) + "/";
                                }
                                if (dayOfMonth < 10) {
                                    timeSel += "0" + dayOfMonth;
                                } else {
                                    timeSel += dayOfMonth;
                                }
                                updateUserinfo(4, timeSel);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
                break;
            case R.id.rl_username:
                // The username row does nothing unless rename is switched on; in that case it
                // opens the rename card page in a web view.
                int isOpen = BaseSettingUtils.getInstance().getIs_Open_Rename();
                if (isOpen == 1) {
                    IntentUtils.goToWebViewActivity(this, BaseSettingUtils.getInstance().getRename_Card_Url(), null);
                }
                break;
            case R.id.rl_address:
                startActivity(new Intent(mContext, MyShippingAddressActivity.class));
                break;

        }
    }

    /**
     * Builds the basic-modify event from mBasicEntity, adding the gender and birthday as they are
     * displayed, and posts it on the bus. onBackPressed calls this before the screen closes.
     */
    private void backData() {
        MyInfoEvent event = new MyInfoEvent();
        event.setType(StaticUtil.EditPersonInfoActivity.STATE_BASIC_MODIFY);
        mBasicEntity.setSex(tv_gender.getText().toString());
        mBasicEntity.setBirthday(tv_birthday.getText().toString());
        event.setBasicEntity(mBasicEntity);
        MyApplication.getBus().post(event);
    }


    /**
     * Shows the progress dialog and asks the server to set the avatar for the current uid to the
     * file key that was already uploaded.
     */
    private void uploadImage(String url) {
        dialog.show();
        uploadAvaApi.requestUserRemoteAvatar_v5(UserDataUtils.getInstance().getUid() + "", url, new QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
            @Override
            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> data, int ret) {
                // A non-success return code shows the server text and closes the dialog.
                Toast.makeText(PersonDetailActivity.this, data.getText(), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> data) {
                // Base settings and the system cookie are cleared once the server accepts the
                // change, the same step updateUserinfo takes after an edit.
                if (data.getRet() == 0) {
                    if (data.getData() != null) {
                        //清空缓存并删除cookie
                        BaseSettingUtils.getInstance().clearBaseSetting();
                        SystemCookieUtil.removeCookie();
                        Uri faceUri = Uri.parse(data.getData().getAvatar());
                        QfImageHelper.INSTANCE.loadAvatar(img_head, faceUri);
                        // The badge shows when the new avatar is waiting for review.
                        showAuditImg(data.getData().getIs_avatar_verify() == 1);
                        mBasicEntity.setHeader(data.getData().getAvatar());
                        //同步更新数据库中的头像链接
                        UserDataUtils.getInstance().getUserDataEntity().setAvatar(data.getData().getAvatar());
                        AccountUtils.updateAvatar();
                        DbUtil.getUserDataEntityHelper().saveOrUpdate(UserDataUtils.getInstance().getUserDataEntity());
                        dialog.dismiss();
                        LogUtils.e("UploadUserAvatarEvent", "faceUrl===>" + data.getData().getAvatar());
                        String toastMessage;
                        // A verify flag of 1 means the change is pending review, so the toast says
                        // so instead of reporting success.
                        if (data.getData().getIs_avatar_verify() == 1) {
                            toastMessage = "已提交修改头像申请，请耐心等待管理员审核";
                        } else {
                            toastMessage = "上传头像成功";
                        }
                        Toast.makeText(PersonDetailActivity.this, toastMessage, Toast.LENGTH_SHORT).show();
                        // This activity also receives its own success event, and its handler
                        // reloads the avatar from the stored face url.
                        MyApplication.getBus().post(new UploadAvatarSuccessEvent());
                    } else {
                        Toast.makeText(PersonDetailActivity.this, data.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable throwable, int errorCode) {
                dialog.dismiss();
                Toast.makeText(PersonDetailActivity.this, "上传头像失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {

            }
        });

    }

    /**
     * Shows the pending-review badge over the avatar when isShow is true and removes it from
     * layout otherwise.
     */
    private void showAuditImg(boolean isShow) {
        if (isShow) {
            ivAudit.setVisibility(View.VISIBLE);
        } else {
            ivAudit.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the profile summary for the current uid. It drives the percent label, the action
     * button, the auth list, the register row, the enterprise chat row and the face-auth row. It
     * runs on every resume and after each successful edit. Exceptions in the callback are printed
     * and swallowed, and other codes or failures leave the views unchanged.
     */
    private void getUserProfile() {
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).profileJudge(UserDataUtils.getInstance().getUid()).enqueue(new QfCallback<BaseEntity<ProfileEntity.DataEntity>>() {
            @Override
            public void onOtherRet(BaseEntity<ProfileEntity.DataEntity> data, int ret) {
            }

            @Override
            public void onSuc(BaseEntity<ProfileEntity.DataEntity> data) {
                try {
                    ProfileEntity.DataEntity dataEntity = data.getData();
                    if (dataEntity != null) {
                        // The completion percent is shown only while the profile is not done, and
                        // tapping it opens the profile url.
                        if (dataEntity.getProfile_done() == 0) {
                            String profile_percent = "" + data.getData().getProfile_percent();
                            if (StringUtils.isEmpty(profile_percent)) {
                                tv_percent.setVisibility(View.GONE);
                            } else {
                                tv_percent.setVisibility(View.VISIBLE);
                            }
                            tv_percent.setText(profile_percent);
                            tv_percent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    IntentUtils.goToWebViewActivity(mContext, dataEntity.getProfile_url(), null);
                                }
                            });
                        }
                        setButtonInfo(dataEntity.getButtonInfo());
                        setAuthListInfo(dataEntity.getList());
                        // Only the first profile info entry is shown, filling the register row's
                        // name, text and color.
                        if (dataEntity.getProfile_info() != null && dataEntity.getProfile_info().size() > 0) {
                            register_time.setVisibility(View.VISIBLE);
                            ProfileEntity.DataEntity.ProfileInfo profileInfo = dataEntity.getProfile_info().get(0);
                            tv_register_name.setText(profileInfo.getName());
                            tv_register_time.setText(profileInfo.getText());
                            String color = profileInfo.getColor();
                            // Colors may arrive with or without a leading hash. For example,
                            // ff7a40 becomes #ff7a40 before parsing.
                            if (!StringUtils.isEmpty(color)) {
                                if (color.contains("#")) {
                                    tv_register_time.setTextColor(Color.parseColor(color));
                                } else {
                                    tv_register_time.setTextColor(Color.parseColor("#" + color));
                                }

                            }
                        } else {
                            register_time.setVisibility(View.GONE);
                        }
                        // Enterprise accounts get the company chat row, which opens the company
                        // chat screen.
                        if (dataEntity.getIs_enterprise() == 1) {
                            rl_item_chat.setVisibility(View.VISIBLE);
                            rl_item_chat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(PersonDetailActivity.this, CompanyChatActivity.class);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            rl_item_chat.setVisibility(View.GONE);
                        }
                    } else {
                        tv_percent.setVisibility(View.GONE);
                    }
                    // The status is stored for the auth row's click handling as well as drawn.
                    faceAuthStatus = dataEntity.getFace_auth_status();
                    updateFaceStatus(faceAuthStatus);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<ProfileEntity.DataEntity>> call, Throwable throwable, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Status -2 hides the auth row and its divider. Other values show them with an icon, label and
     * color: -1 not verified, 0 under review, 1 verified, 4 forbidden, and any other value not
     * passed.
     */
    private void updateFaceStatus(int faceAuthStatus) {
        if(faceAuthStatus == -2){
            lineAuth.setVisibility(View.GONE);
            rlAuth.setVisibility(View.GONE);
            return;
        }
        lineAuth.setVisibility(View.VISIBLE);
        rlAuth.setVisibility(View.VISIBLE);
        if(faceAuthStatus == -1){
            ivAuth.setImageResource(R.mipmap.points);
            tvAuth.setText("未认证");
            tvAuth.setTextColor(getResources().getColor(R.color.color_999999));
        }else if(faceAuthStatus == 0){
            ivAuth.setImageResource(R.mipmap.ic_auth_check);
            tvAuth.setText("审核中");
            tvAuth.setTextColor(Color.parseColor("#FEB02A"));
        }else if(faceAuthStatus == 1){
            ivAuth.setImageResource(R.mipmap.icon_authed);
            tvAuth.setText("已认证");
            tvAuth.setTextColor(Color.parseColor("#4ABF5A"));
        }else if(faceAuthStatus == 4){
            ivAuth.setImageResource(R.mipmap.icon_auth_forbid);
            tvAuth.setText("被禁止");
            tvAuth.setTextColor(Color.parseColor("#FF0000"));
        }else{
            ivAuth.setImageResource(R.mipmap.icon_auth_fail);
            tvAuth.setText("未通过");
            tvAuth.setTextColor(Color.parseColor("#FE4E2A"));
        }
    }

    /**
     * A null info or type -1 hides the next button. Types 0 to 5 choose its click target, and any
     * other type leaves it visible with whatever listener it already had. Every listener drops
     * rapid repeat taps through FastClickUtils.
     */
    private void setButtonInfo(ProfileEntity.DataEntity.ButtonInfo buttonInfo) {
        if (buttonInfo != null) {
            if (buttonInfo.getType() == -1) {
                btn_next.setVisibility(View.GONE);
                return;
            } else {
                btn_next.setVisibility(View.VISIBLE);
            }
            switch (buttonInfo.getType()) {
                case 0:
                    btn_next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FastClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            // Enterprise accounts get a message instead of the edit screen.
                            if (BaseSettingUtils.getInstance().getIs_enterprise() == 1) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                                return;
                            }
                            Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    });
                    break;
                case 1:
                    btn_next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FastClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            // Types 1 and 2 open the in-app auth center route with type 3 and type
                            // 1 respectively. The route is built from the app's scheme string.
                            Utils.toWebviewActivity(mContext, getString(R.string.app_name_pinyin) + "://authcenter?type=3");
                        }
                    });
                    break;
                case 2:
                    btn_next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FastClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            Utils.toWebviewActivity(mContext, getString(R.string.app_name_pinyin) + "://authcenter?type=1");

                        }
                    });
                    break;
                case 3:
                    btn_next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FastClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            // Type 3 opens the friend route under the app scheme.
                            Utils.toWebviewActivity(mContext, getString(R.string.app_name_pinyin) + "://friend");
                        }
                    });
                    break;
                case 4:
                    btn_next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FastClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            // Type 4 opens the encounter route under the app scheme.
                            Utils.toWebviewActivity(mContext, getString(R.string.app_name_pinyin) + "://encounter");
                        }
                    });
                    break;
                case 5:
                    btn_next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FastClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            // Type 5 opens whatever url the server supplied with the button.
                            Utils.toWebviewActivity(mContext, buttonInfo.getUrl());
                        }
                    });
                    break;
                default:
            }
            // Empty button text falls back to a fixed prompt.
            if (buttonInfo.getTxt().equals("")) {
                btn_next.setText("完善资料，遇见有缘人");
            } else {
                btn_next.setText(buttonInfo.getTxt());
            }
            String color = buttonInfo.getColor();
            if (!TextUtils.isEmpty(color)) {
                // SRC mode replaces the background drawable's colors with the server color, so the
                // button keeps its shape and takes the new tint.
                btn_next.getBackground().setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC);
            }
        } else {
            btn_next.setVisibility(View.GONE);
        }
    }

    /**
     * Removes old children before adding new ones, so repeated profile loads do not duplicate
     * rows. With entries, the outer short divider shows and the long one hides; with no list, or
     * an empty one, the list hides and the long divider shows.
     */
    private void setAuthListInfo(List<AuthPersonListEntity> list) {
        if (list != null && list.size() > 0) {
            ll_auth_list.setVisibility(View.VISIBLE);
            v_short_line.setVisibility(View.VISIBLE);
            v_long_line.setVisibility(View.GONE);
            ll_auth_list.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_auth_detail_list, null);
                TextView tv_go_auth = inflate.findViewById(R.id.tv_go_auth);
                TextView tv_auth_name = inflate.findViewById(R.id.tv_auth_name);
                View long_line = inflate.findViewById(R.id.long_line);
                View short_line = inflate.findViewById(R.id.short_line);
                tv_auth_name.setText(list.get(i).getName());
                // direct is captured for each row, so each row's click opens its own link.
                String direct = list.get(i).getDirect();
                tv_go_auth.setText(list.get(i).getText());
                // A hash is always prefixed here, unlike in the register row, so values are
                // expected without one.
                tv_go_auth.setTextColor(Color.parseColor("#" + list.get(i).getColor()));
                ll_auth_list.addView(inflate);
                // The last row gets the long divider to close the list; earlier rows get the short
                // one.
                if (i == list.size() - 1) {
                    long_line.setVisibility(View.VISIBLE);
                    short_line.setVisibility(View.GONE);
                } else {
                    long_line.setVisibility(View.GONE);
                    short_line.setVisibility(View.VISIBLE);
                }
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.toWebviewActivity(mContext, direct);
                    }
                });
            }

        } else {
            ll_auth_list.setVisibility(View.GONE);
            v_short_line.setVisibility(View.GONE);
            v_long_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends one property change: code 2 is gender (value 1 or 2), 3 is signature and 4 is birthday
     * in year/MM/dd. On return code 0 it shows a toast, writes the value into account and the
     * stored singleton, saves the database row and refreshes the matching view. It then clears
     * base settings and the cookie and reloads the profile. Other codes and failures are silent.
     */
    private void updateUserinfo(final int property, String value) {
        updateUserinfoApi.request_update_userinfo_v5(property, value, new QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>() {
            @Override
            public void onOtherRet(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> data, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<ResultUploadAvatarEntity.AvatarEntity> data) {
                try {
                    if (data.getRet() == 0) {
                        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                        switch (property) {
                            case 4:
                                account.setBirthday(value);
                                tv_birthday.setText(account.getBirthday());
                                UserDataUtils.getInstance().getUserDataEntity().setBirthday(value);
                                DbUtil.getUserDataEntityHelper().saveOrUpdate(UserDataUtils.getInstance().getUserDataEntity());
                                break;
                            case 2:
                                // Integer.valueOf throws on a non-numeric value. The catch below
                                // prints it, and the cache clearing and profile reload are
                                // skipped.
                                account.setGender(Integer.valueOf(value));
                                UserDataUtils.getInstance().getUserDataEntity().setGender(Integer.valueOf(value));
                                setGender();
                                // The gender event also reaches this activity's own handler, which
                                // rereads the stored entity and redraws the gender row.
                                MyApplication.getBus().post(new GenderEvent());
                                DbUtil.getUserDataEntityHelper().saveOrUpdate(UserDataUtils.getInstance().getUserDataEntity());
                                break;
                            case 3:
                                account.setSign(value);
                                tv_signature.setText(account.getSign());
                                UserDataUtils.getInstance().getUserDataEntity().setSign(value);
                                DbUtil.getUserDataEntityHelper().saveOrUpdate(UserDataUtils.getInstance().getUserDataEntity());
                                break;
                        }

                        //清空缓存并删除cookie
                        BaseSettingUtils.getInstance().clearBaseSetting();
                        SystemCookieUtil.removeCookie();
                        getUserProfile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> call, Throwable throwable, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 生日选择器
     */
    private void createDatePickerDialog(DatePickerDialog.OnDateSetListener dateListener) {
        // Seeds the picker from the displayed birthday. The part before any T is kept, and an
        // empty value becomes today's date in yyyy-MM-dd. Year, month and day are cut at positions
        // 0-4, 5-7 and 8-10, so any one-character separator works. For example,
        // 1995-08-17T00:00:00 gives 1995, month index 7 and day 17.
        String dateTimeString = tv_birthday.getText().toString();
        try {
            String data = translateTimeOnlyData(dateTimeString);
            if (TextUtils.isEmpty(data)) {
                Date date = new Date();
                data = data2String(date);
            }
            String year = data.substring(0, 4);
            LogUtils.d("yangchen", "year:" + year);

            // With a current year of 2024 the picker opens at 2001.
            if (year.equals("1970")) {//未设置时默认为当前年份减23
                int defaultYear = DateUtils.getCurrentYear() - 23;
                year = "" + defaultYear;
                LogUtils.d("yangchen", "new year:" + year);
            }

            String month = data.substring(5, 7);

            String day = data.substring(8, 10);

            showDatePickerDetailDialog(dateListener, Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Formats a date as yyyy-MM-dd and returns an empty string if formatting throws.
     */
    private static String data2String(Date curDate) {
        String date = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            date = formatter.format(curDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 去掉服务器时间中T及其之后的部分
     */
    private static String translateTimeOnlyData(String data) {
        // Returns everything before the first T, or the input unchanged when there is none. A null
        // input throws inside the try, is printed, and null is returned.
        try {
            if (data.contains("T")) {
                int index = data.indexOf("T");
                return data.substring(0, index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Shows a Holo light date picker over a transparent window background. Closing it in any way
     * re-enables the birthday row that onClick disabled.
     */
    private void showDatePickerDetailDialog(DatePickerDialog.OnDateSetListener dateListener,
                                            int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(mContext, android.R.style.Theme_Holo_Light_Dialog, dateListener, year, monthOfYear, dayOfMonth);
        if (datePickerDialog.getWindow() != null) {
            datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                birthday_view.setClickable(true);
            }
        });
        datePickerDialog.show();
    }

    /**
     * A signature change redraws every row from the stored entity.
     */
    public void onEvent(SignatureEvent event) {
        initUserInfo();
    }

    /**
     * Reads the new phone from the singleton for both the masked display and the entity that
     * backData posts.
     */
    public void onEvent(PhoneEvent event) {
        tvPhoneNum.setText(StringUtils.showMobile(UserDataUtils.getInstance().getPhone()));
        mBasicEntity.setPhone(UserDataUtils.getInstance().getPhone());
    }

    /**
     * Updates the name and rename text, then tells each chat peer the new name. For each
     * conversation, the peer is whichever side of the last message is not the current uid. A
     * command message carrying the user id and new name is sent to that peer.
     */
    public void onEvent(UpdateUsernameEvent event) {
        tv_username.setText("" + event.getNewUserName());
        tvRename.setText("" + event.getRenameCard());
        for (EMConversation emConversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMMessage lastMessage = emConversation.getLastMessage();

            String friendId = lastMessage.getFrom().equals("" + UserDataUtils.getInstance().getUid()) ?
                    lastMessage.getTo() : lastMessage.getFrom();

            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
            EMCmdMessageBody body = new EMCmdMessageBody("updateFriendName");

            message.setTo(friendId);
            message.addBody(body);
            message.setAttribute("userId", account.getUser_id());
            message.setAttribute("userNewName", event.getNewUserName());

            EMClient.getInstance().chatManager().sendMessage(message);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering here balances the registration in init, so the bus stops delivering events
        // to this instance.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Rereads the stored entity, since the gender may have changed elsewhere, then redraws the
     * label.
     */
    public void onEvent(GenderEvent event) {
        account = UserDataUtils.getInstance().getUserDataEntity();
        setGender();
    }

    /**
     * Rereads the stored entity and shows its birthday, turning a null value into the text null.
     */
    public void onEvent(BirthdayEvent event) {
        account = UserDataUtils.getInstance().getUserDataEntity();
        tv_birthday.setText("" + account.getBirthday());
    }

    /**
     * Closes the progress dialog if it is still open and shows the failure reason as a toast.
     */
    public void onEvent(UploadUserAvatarFailedEvent event) {
        String failReason = event.getFailReason();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        LogUtils.e("PersonDetailActivity", "uploadUserAvatarFailed===>" + failReason);
        Toast.makeText(this, "" + failReason, Toast.LENGTH_SHORT).show();
    }

    /**
     * Re-enables the rows that were disabled on tap. If the last base-settings attempt failed and
     * the user is logged in, it retries that request. For a logged-in user it reloads the profile
     * summary on every resume.
     */
    @Override
    protected void onResume() {
        phone_view.setClickable(true);
        birthday_view.setClickable(true);
        signature_view.setClickable(true);
        if (mLoadingView != null && mLoadingView.isShowFail() && UserDataUtils.getInstance().isLogin()) {
            mLoadingView.showLoading(false);
            BaseSettingUtils.getInstance().getDataWithObserver(this);
        }
        if (UserDataUtils.getInstance().isLogin()) {
            getUserProfile();
        }
        super.onResume();
    }

    /**
     * 剪切图片
     */
    public void startPhotoZoom(Uri uri) {
        // 判断SD卡是否可用
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            if (uri == null) {
                Log.i("tag", "The uri is not exist.");
            }
            // The cropped image is written to the file Uri set as output rather than returned
            // inline, and the result comes back under request code 2030.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            // crop为true是设置在开启的intent中设置显示的view可以剪裁
            intent.putExtra("crop", "true");

            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);

            // outputX,outputY 是剪裁图片的宽高
            intent.putExtra("outputX", 500);
            intent.putExtra("outputY", 500);
            intent.putExtra("return-data", false);

            intent.putExtra("noFaceDetection", true);

            // The temp folder is created if missing and marked no-media, so the media scanner
            // skips it.
            File fileDir = new File(AppConfig.TEMP);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            MediaFileUtils.createNoMediaFile(AppConfig.TEMP);
            mFaceFile = new File(AppConfig.PERSON_AVATAR_IMAGE_PATH);
            try {
                // An existing file is deleted and a missing one is created. Either way, its Uri is
                // then given to the crop activity as the output target.
                if (mFaceFile.exists()) {
                    mFaceFile.delete();
                } else {
                    mFaceFile.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            mFaceUri = Uri.fromFile(mFaceFile);
            intent.putExtra("output", mFaceUri);
            startActivityForResult(intent, 2030);
        } else {
            Toast.makeText(this, "SD卡不存在或者无法使用!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reloads the avatar from the stored face url, with the empty-string prefix turning a null url
     * into the text null.
     */
    public void onEvent(UploadAvatarSuccessEvent event) {
        if (UserDataUtils.getInstance().isLogin()) {
            QfImageHelper.INSTANCE.loadAvatar(img_head, Uri.parse("" + UserDataUtils.getInstance().getFaceurl()));
        }
    }

    /**
     * Any user info update redraws every row from the stored entity.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        initUserInfo();
    }

    /**
     * Always posts the back data before closing. When isGoToMain is set it leaves through
     * finishAndGoToMain; otherwise it calls finish.
     */
    @Override
    public void onBackPressed() {
        backData();
        if (isGoToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * The status from the identification flow replaces the cached value and redraws the auth row.
     */
    public void onEvent(IdentificationEvent event){
        faceAuthStatus = event.getStatus();
        updateFaceStatus(faceAuthStatus);
    }

    @Override
    protected void setAppTheme() {

    }
}
