/*
 * Edits a group's avatar, name and description and submits them through UpLoadService instead of
 * applying them directly. init reads the group id and current values from the intent, and two text
 * watchers keep the 16- and 300-character counters in step with the fields. Tapping the avatar
 * runs a single-picture, cropped pick whose crop path replaces groupImage. Commit validates the
 * three values, locks the button and starts the service. The reply arrives as a GroupInfoEvent on
 * the application bus registered in init; it unlocks the button and either shows a review notice
 * that closes the screen when dismissed or toasts the error.
 */
package com.calbeza.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.calbeza.forum.activity.photo.refactor.OnResultCallbackListener;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.chat.GroupInfoEvent;
import com.calbeza.forum.service.UpLoadService;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.uploadtoken.Position;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.io.File;
import java.util.List;

public class GroupEditInfoActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private ImageView ivGroupAvatar;
    private EditText et_group_name;
    private EditText et_group_description;
    private VariableStateButton btn_commit;
    private ProgressDialog progressDialog;
    private InputMethodManager manager;
    private TextView tv_name_num;
    private TextView tv_description_num;
    /**
     * Read from the int extra "groupId", which yields 0 when the extra is absent.
     */
    private int gid;
    private static final int REQUEST_CODE_ZOOM_IMAGE = 100;
    private static final int REQUEST_GROUP_INFO = 202;
    /**
     * Sent to the service as "cover". It starts as the intent's "groupImage" string and is
     * replaced by a local cropped-file path after a new pick.
     */
    String groupImage;
    private LinearLayout ll_back;

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_edit_info);
        setSlideBack();
        // Registration has to precede any commit, because onEvent is the only place that dismisses
        // the progress dialog and re-enables the commit button.
        MyApplication.getBus().register(this);
        initParam();
        if (getIntent() != null) {
            gid = getIntent().getIntExtra("groupId", 0);
            groupImage = getIntent().getStringExtra("groupImage");
            String groupName = getIntent().getStringExtra("groupName");
            String groupDescription = getIntent().getStringExtra("groupDescription");
            // The intent's image string is parsed as a URI unchanged, whereas showCropPic later
            // builds a file URI from a path.
            QfImageHelper.INSTANCE.loadAvatar(ivGroupAvatar, Uri.parse(groupImage));
            if (!TextUtils.isEmpty(groupName)) {
                et_group_name.setText(groupName);
                // The name "abc" shows "3/16". The counters are only displayed, and this class
                // enforces no length limit.
                tv_name_num.setText(groupName.length() + "/16");
            }
            if (!TextUtils.isEmpty(groupDescription)) {
                et_group_description.setText(groupDescription);
                tv_description_num.setText(groupDescription.length() + "/300");
            }
        }
        initView();
    }

    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);
        toolbar = findViewById(R.id.tool_bar);
        ivGroupAvatar = findViewById(R.id.iv_group_avatar);
        et_group_name = findViewById(R.id.et_group_name);
        et_group_description = findViewById(R.id.et_group_description);
        btn_commit = findViewById(R.id.btn_commit);
        tv_name_num = findViewById(R.id.tv_name_num);
        tv_description_num = findViewById(R.id.tv_description_num);
        ll_back = findViewById(R.id.ll_back);
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "编辑资料");
        btn_commit.setOnClickListener(this);
        ivGroupAvatar.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        et_group_name.requestFocus();
        et_group_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed length, so "ab " shows "3/16" even though commit sends
                // "ab".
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
                tv_description_num.setText(s.toString().length() + "/300");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // The keyboard is hidden before the double-tap check, so even an ignored rapid tap
                // dismisses it.
                hideKeyboard();
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Trimming makes whitespace-only input count as empty: "   " becomes "" and
                // triggers the prompt below.
                String groupName = et_group_name.getText().toString().trim();
                String groupDescription = et_group_description.getText().toString().trim();
                SpUtils.getInstance().getString("tempGroupAvatar", "");
                // Checks run in the order name, description, avatar and stop at the first missing
                // value, so each tap shows at most one toast.
                if (TextUtils.isEmpty(groupName)) {
                    Toast.makeText(mContext, "请输入群名称", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(groupDescription)) {
                    Toast.makeText(mContext, "请输入群描述", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(groupImage)) {
                    Toast.makeText(mContext, "请选择群头像", Toast.LENGTH_SHORT).show();
                }else{
                    // The button stays disabled until onEvent runs, which blocks duplicate
                    // submissions while the service works.
                    btn_commit.setEnabled(false);
                    if (progressDialog == null) {
                        progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
                    }
                    progressDialog.setMessage("正在加载中");
                    progressDialog.show();
                    Intent intent = new Intent(this.mContext, UpLoadService.class);
                    // The service receives the edited values under the keys gid, name, cover and
                    // desc, together with type 16.
                    intent.putExtra("type", 16);
                    intent.putExtra("gid", this.gid);
                    intent.putExtra("name", groupName);
                    intent.putExtra("cover", this.groupImage);
                    intent.putExtra("desc", groupDescription);
                    startService(intent);

                }
                break;
            case R.id.iv_group_avatar:
                hideKeyboard();
                // Picks a single photo with cropping and setNeedUpToQiNiu(Position.USER), but only
                // the local crop path of the first result is used here.
                PictureSelector.create().setChoosePicModel(0).setPhotoNum(1).setNeedCrop(true).setNeedUpToQiNiu(Position.USER).forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<FileEntity> result) {
                        // An empty result list leaves the current avatar unchanged and shows a
                        // failure toast.
                        if (result.size() > 0) {
                            FileEntity fileEntity = result.get(0);
                            showCropPic(fileEntity.getCropPath());
                        } else {
                            Toast.makeText(mContext, "获取图片失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.ll_back:
                // This row only hides the keyboard and does not close the screen.
                hideKeyboard();
                break;
            default:
                break;
        }
    }

    private void hideKeyboard() {
        // The manager is fetched once and cached.
        if (manager == null) {
            manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (manager != null) {
            // Skips hiding when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN or
            // when no view has focus, since hideSoftInputFromWindow needs a focused view's window
            // token.
            if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                if (getCurrentFocus() != null) {
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * Bus callback for the service's result. It dismisses the progress dialog if it is showing and
     * re-enables commit on both outcomes, so a failed submission can be retried.
     */
    public void onEvent(GroupInfoEvent event) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();

        }
        btn_commit.setEnabled(true);
        if (event.isSuccess()){
            // Success clears the "tempGroupAvatar" preference before telling the user that the
            // changes await review.
            SpUtils.getInstance().putString("tempGroupAvatar","");
            Custom2btnDialog dialog = new Custom2btnDialog(mContext);
            dialog.showOneBtn("你修改的群资料已提交审核，修改的内容会在审核通过后更新显示","知道了");
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Finishing is tied to dismissal rather than to the button, so the screen closes
            // however the dialog is dismissed.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        }else{
            // Failure keeps the screen open and shows the event's text as the toast.
            Toast.makeText(mContext, event.getText(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Stores the cropped path as the new cover and previews it from a file URI.
     */
    private void showCropPic(String path) {
        groupImage = path;
        File file = new File(path);
        QfImageHelper.INSTANCE.loadAvatar(ivGroupAvatar, Uri.fromFile(file));
    }

    @Override
    public void onBackPressed() {
        // Back closes immediately, with no confirmation prompt, after hiding the keyboard.
        hideKeyboard();
        finish();
    }

    public void back(View view) {
        onBackPressed();
    }
}
