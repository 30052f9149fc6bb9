/*
 * Creates a group. Entry requires login, and the intent's limit, max and now extras drive a quota
 * line. The user picks one photo, which PictureSelector crops and uploads for Position.CHAT. On
 * commit, the name, description and avatar are validated and ChatService.requestCreateGroup is
 * called. The request result is not handled in place: every callback posts a GroupAvatarEvent with
 * gid 0 on the application bus, and this activity's own onEvent dismisses the progress dialog and
 * then shows either a confirmation dialog that finishes the activity or a toast with the error.
 * The preference key tempGroupAvatar holds the crop path while a selection exists and is cleared
 * on a new pick, on back and on success.
 */
package com.calbeza.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.photo.refactor.OnResultCallbackListener;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.chat.GroupAvatarEvent;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.uploadtoken.Position;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.List;

import retrofit2.Call;

public class NewGroupActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private ImageView ivGroupAvatar;
    private EditText et_group_name, et_group_description;
    private ProgressDialog progressDialog;
    private InputMethodManager manager;
    private TextView tv_group_create;
    private VariableStateButton btn_commit;
    /**
     * Read from intent extras with a default of 0; only limit == 1 shows the quota line, which is
     * built from max and now.
     */
    private int limit, max, now;
    private TextView tv_name_num, tv_description_num;
    private ImageView iv_cover;
    private LinearLayout ll_back;
    private TextView tvTitle;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_group);
        setSlideBack();
        // Registration comes before the login check, so the activity is also registered when it
        // finishes early and onDestroy's unregister always has a matching register.
        MyApplication.getBus().register(this);
        // Without login, LoginActivity is opened and this activity finishes; the return skips
        // initParam and initView, so the views are never bound.
        if (!UserDataUtils.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        initParam();
        if (getIntent() != null) {
            limit = getIntent().getIntExtra("limit", 0);
            max = getIntent().getIntExtra("max", 0);
            now = getIntent().getIntExtra("now", 0);
        }
        initView();
    }


    @Override
    protected void setAppTheme() {
    }

    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);
        ivGroupAvatar = findViewById(R.id.iv_group_avatar);
        et_group_name = findViewById(R.id.et_group_name);
        et_group_description = findViewById(R.id.et_group_description);
        tv_group_create = findViewById(R.id.tv_group_create);
        btn_commit = findViewById(R.id.btn_commit);
        tv_name_num = findViewById(R.id.tv_name_num);
        tv_description_num = findViewById(R.id.tv_description_num);
        iv_cover = findViewById(R.id.iv_cover);
        ll_back = findViewById(R.id.ll_back);
        tvTitle = findViewById(R.id.tv_title);
    }

    private void initView() {
        setBaseBackToolbar(toolbar,"创建群组");
        // For example, limit 1, max 5 and now 2 show a line stating 5 groups allowed and 2 already
        // created; any other limit hides the line.
        if (limit == 1) {
            tv_group_create.setVisibility(View.VISIBLE);
            tv_group_create.setText("您一共可以创建" + max + "个群组。当前已创建" + now + "个");
        } else {
            tv_group_create.setVisibility(View.GONE);
        }
        btn_commit.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        ivGroupAvatar.setOnClickListener(this);
        et_group_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only displays the current length against 16, so typing "abc" shows
                // "3/16"; this watcher does not cut the input.
                tv_name_num.setText(s.toString().length() + "/16");
            }
        });
        et_group_description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same display-only counter for the description, measured against 300.
                tv_description_num.setText(s.toString().length() + "/300");
            }
        });
        setUniversalTitle(tvTitle);
    }


    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any click is handled, including back and avatar picking.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.btn_commit:
                String strTitle = et_group_name.getText().toString().trim();
                String strDescription = et_group_description.getText().toString().trim();
                if (TextUtils.isEmpty(strTitle)) {
                    Toast.makeText(mContext, "请输入群名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(strDescription)) {
                    Toast.makeText(mContext, "请输入群描述", Toast.LENGTH_SHORT).show();
                    return;
                }
                // groupAvatar is non-empty only after showChoosedPic received a result, and that
                // method also sets avatarEntity, so getUrlKey below is reached only after a
                // picture was chosen.
                if (TextUtils.isEmpty(groupAvatar)) {
                    Toast.makeText(mContext, "请选择群头像", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The progress dialog is built once and reused on later commits.
                if (progressDialog == null) {
                    progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
                }
                progressDialog.setMessage("正在加载中");
                progressDialog.show();
                // The server receives the upload's url key, not the local crop path. The dialog
                // stays open until onEvent dismisses it.
                createNewGroup(strTitle, avatarEntity.getUrlKey(), strDescription);
                break;
            case R.id.iv_group_avatar:
                go2SelectPhonePhoto();
                break;
            default:
                break;
        }
    }


    private static final int REQUEST_CODE_ZOOM_IMAGE = 100;
    /**
     * Holds the local crop path of the chosen avatar; an empty string means none has been chosen
     * yet.
     */
    String groupAvatar = "";

    private void go2SelectPhonePhoto() {
        // The stored temporary avatar is cleared before a new selection starts.
        SpUtils.getInstance().putString("tempGroupAvatar", "");
        // Requests one photo, cropped and uploaded for Position.CHAT, and hands the resulting list
        // to showChoosedPic.
        PictureSelector.create()
                .setChoosePicModel(0)//选择类型
                .setPhotoNum(1)
                .setNeedCrop(true)
                .setNeedUpToQiNiu(Position.CHAT)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<FileEntity> result) {
                        showChoosedPic(result);
                    }
                });
    }

    FileEntity avatarEntity;

    private void showChoosedPic(List<FileEntity> chooseY) {
        // An empty result leaves the previous selection and preview unchanged.
        if (chooseY.size() > 0) {
            avatarEntity = chooseY.get(0);
            SpUtils.getInstance().putString("tempGroupAvatar", avatarEntity.getCropPath());
            iv_cover.setImageResource(R.mipmap.icon_change_group_avatar);
            // The crop path is a local file path, so it is turned into a file URI for the preview.
            QfImageHelper.INSTANCE.loadAvatar(ivGroupAvatar, Uri.parse("file://" + avatarEntity.getCropPath()));
            groupAvatar = avatarEntity.getCropPath();
        }
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // Leaving the form clears the stored temporary avatar so it does not outlive this screen.
        SpUtils.getInstance().putString("tempGroupAvatar", "");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    //头像审核
    public void onEvent(GroupAvatarEvent event) {
        // Any outcome, success or failure, first dismisses the progress dialog shown on commit.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (event.isSuccess()) {
            SpUtils.getInstance().putString("tempGroupAvatar", "");
            final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
            // Finishing from the dismiss listener closes the activity however the dialog goes
            // away, not only through the OK button.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            dialog.showOneBtn("你创建的群已提交后台审核，请耐心等待", "确定");
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            // Failure keeps the form open and shows the server text or the network message carried
            // by the event.
            Toast.makeText(mContext, event.getText(), Toast.LENGTH_SHORT).show();
        }
    }


    private void hideKeyboard() {
        // The InputMethodManager is looked up once and cached.
        if (manager == null) {
            manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        //清除edText的焦点
        if (manager != null
                && getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null) {
            // The keyboard is hidden only when the window's soft input mode is not
            // SOFT_INPUT_STATE_HIDDEN and some view has focus, because the window token comes from
            // that focused view.
            manager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Each outcome is posted as a GroupAvatarEvent with gid 0 rather than handled here. This
     * activity's onEvent reacts to it, and MyGroupActivity, if registered, ignores it because its
     * gid is 0.
     */
    private void createNewGroup(String strTitle, String avatarKey, String strDescription) {
        ChatService chatService = RetrofitUtils.getInstance().creatBaseApi(ChatService.class);
        chatService.requestCreateGroup(strTitle, avatarKey, strDescription).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> baseEntity) {
                MyApplication.getBus().post(new GroupAvatarEvent(true, "", 0));
            }

            @Override
            public void onOtherRet(BaseEntity<Void> baseEntity, int ret) {
                // The server's text is forwarded so onEvent can show it in a toast.
                MyApplication.getBus().post(new GroupAvatarEvent(false, baseEntity.getText(), 0));
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int errorType) {
                // A network failure posts a fixed message instead of details from the throwable.
                MyApplication.getBus().post(new GroupAvatarEvent(false, "网络异常，请稍后再试", 0));
            }

            // Nothing runs here; the progress dialog is dismissed in onEvent instead.
            @Override
            public void onAfter() {
            }
        });
    }
}
