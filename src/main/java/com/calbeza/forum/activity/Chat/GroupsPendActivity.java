/*
 * Shows one chat group's settings page and decides, from the server's status, whether the group
 * can be edited, is locked with only an abandon option, or should open straight into chat. init
 * finds the views, wires click handling and starts the fetch, whose success handler sets the
 * layout for the returned status. Edits to name and description come back through
 * onActivityResult, and a new avatar comes from the picture selector. Resubmitting validates the
 * fields, starts UpLoadService and waits for a GroupAvatarEvent on the app bus, while deleting
 * calls the API and posts a GroupDestroyEvent.
 */
package com.calbeza.forum.activity.Chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.refactor.OnResultCallbackListener;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.chat.GroupPendEntity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.chat.GroupAvatarEvent;
import com.calbeza.forum.event.chat.GroupDestroyEvent;
import com.calbeza.forum.qfim.ChatConfig;
import com.calbeza.forum.service.UpLoadService;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.uploadtoken.Position;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.List;

import retrofit2.Call;

public class GroupsPendActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each request code pairs an editor started with startActivityForResult with its case in
     * onActivityResult.
     */
    private static final int REQUEST_GROUP_NAME = 100;  // 修改群名称
    private static final int REQUEST_GROUP_DESCRIPTION = 101;  // 修改群说明
    private static final int REQUEST_GROUP_PHOTO = 102;  // 相册
    private static final int REQUEST_GROUP_CAMERA = 103;  // 相机
    private static final int REQUEST_CODE_ZOOM_IMAGE = 104;
    private Toolbar toolbar;
    private ImageView ivGroupAvatar;
    private TextView tv_name;
    private TextView tv_description;
    private ImageView iv_name;
    private ImageView iv_description;
    private ImageView iv_cover;
    private Button btn_recreate;
    private TextView btn_delete;
    private TextView btn_recommit;
    private LinearLayout ll_group_name;
    private RelativeLayout rl_group_description;
    private TextView tv_reason;
    private LinearLayout ll_back;
    /**
     * Group id read from the "groupId" extra; it stays 0 when the extra is missing and is sent
     * with the fetch, delete and resubmit calls.
     */
    private int gid;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_room_pend);
        setSlideBack();
        // Registration lets onEvent receive the upload result; onDestroy unregisters so the bus
        // drops this activity when it is destroyed.
        MyApplication.getBus().register(this);

        if (getIntent()!=null){
            gid=getIntent().getIntExtra("groupId",0);
        }
        // Order matters: views must be looked up before initView attaches listeners and before the
        // fetch callback writes into them.
        initParam();
        initView();
        getData();
    }

    private void initParam(){
        toolbar = findViewById(R.id.tool_bar);
        ivGroupAvatar = findViewById(R.id.iv_group_avatar);
        tv_name = findViewById(R.id.tv_name);
        iv_name = findViewById(R.id.iv_name);
        tv_description = findViewById(R.id.tv_description);
        iv_description = findViewById(R.id.iv_description);
        btn_recreate = findViewById(R.id.btn_recreate);
        btn_delete = findViewById(R.id.btn_delete);
        btn_recommit = findViewById(R.id.btn_recommit);
        ll_group_name = findViewById(R.id.ll_group_name);
        rl_group_description = findViewById(R.id.rl_group_description);
        tv_reason = findViewById(R.id.tv_reason);
        iv_cover = findViewById(R.id.iv_cover);
        ll_back = findViewById(R.id.ll_back);
    }

    private void initView() {
        // The loading view stays up until a response with ret 0 and non-null data, or until a
        // failure replaces it with a retry view.
        if (mLoadingView!=null){
            mLoadingView.showLoading();
        }
        setBaseBackToolbar(toolbar,"群设置");
        ll_group_name.setOnClickListener(this);
        rl_group_description.setOnClickListener(this);
        btn_recreate.setOnClickListener(this);
        btn_delete.setOnClickListener(this);
        btn_recommit.setOnClickListener(this);
        ivGroupAvatar.setOnClickListener(this);
        ll_back.setOnClickListener(this);
    }

    private void getData()  {
        // Loads the group's pending state; the callbacks below run after the request finishes and
        // update this activity's views.
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).getGroupPending(gid).enqueue(new QfCallback<BaseEntity<GroupPendEntity.GroupPendData>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<GroupPendEntity.GroupPendData> groupPendEntityBaseEntity) {
                try {
                    // A ret of 0 with null data matches no branch, so the loading view is never
                    // dismissed.
                    if (groupPendEntityBaseEntity.getRet()==0){
                        if (groupPendEntityBaseEntity.getData()!=null){
                            GroupPendEntity.GroupPendData groupPendData=groupPendEntityBaseEntity.getData();
                            if (mLoadingView!=null){
                                mLoadingView.dismissLoadingView();
                            }
                            // Status 2 unlocks editing: the edit arrows show, name and description
                            // rows are clickable, and delete plus resubmit replace the recreate
                            // button.
                            if (groupPendData.getStatus()==2){
                                tv_reason.setText(groupPendData.getText());
                                iv_name.setVisibility(View.VISIBLE);
                                iv_description.setVisibility(View.VISIBLE);
                                ll_group_name.setEnabled(true);
                                rl_group_description.setEnabled(true);
                                btn_recreate.setVisibility(View.GONE);
                                btn_delete.setVisibility(View.VISIBLE);
                                btn_recommit.setVisibility(View.VISIBLE);
                            }else if (groupPendData.getStatus()==3){
                                tv_reason.setText(groupPendData.getText());
                                iv_name.setVisibility(View.GONE);
                                iv_description.setVisibility(View.GONE);
                                ll_group_name.setEnabled(false);
                                rl_group_description.setEnabled(false);
                                ivGroupAvatar.setEnabled(false);
                                iv_cover.setVisibility(View.GONE);
                                btn_recreate.setVisibility(View.VISIBLE);
                                btn_delete.setVisibility(View.GONE);
                                btn_recommit.setVisibility(View.GONE);
                            }else{
                                /***跳转聊天室***/
                                Intent intent=new Intent(mContext, ChatActivity.class);
                                intent.putExtra("chatType",2);
                                // The chat id depends on the IM backend: the Easemob id in Easemob
                                // mode, otherwise the IM group id.
                                intent.putExtra("uid", ChatConfig.IM_MODE == ChatConfig.MODE_EASEMOB ? groupPendData.getEid() : groupPendData.getIm_group_id());
                                intent.putExtra("nickname",groupPendData.getName());
                                intent.putExtra("headimagename",groupPendData.getCover());
                                mContext.startActivity(intent);
                                finish();
                            }
                            // Runs for every status, including right after finish() in the chat
                            // branch.
                            tv_name.setText(groupPendData.getName());
                            tv_description.setText(groupPendData.getDesc());
                            QfImageHelper.INSTANCE.loadAvatar(ivGroupAvatar, Uri.parse(groupPendData.getCover()));
                            // Seeding groupAvatar with the server cover lets resubmission pass the
                            // avatar check without picking a new image.
                            groupAvatar=groupPendData.getCover();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<GroupPendEntity.GroupPendData> groupPendEntityBaseEntity, int ret) {
                if (mLoadingView!=null){
                    // The failed view shows the server's ret code, and tapping it runs getData
                    // again, so retries can repeat without limit.
                    mLoadingView.showFailed(groupPendEntityBaseEntity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onFail(Call<BaseEntity<GroupPendEntity.GroupPendData>> call, Throwable t, int code) {
                if (mLoadingView!=null){
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard first, then finishes without calling super.onBackPressed().
        hideKeyboard();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_GROUP_NAME:
                if (resultCode == RESULT_OK && data != null) {
                    String text = data.getStringExtra("groupName");
                    // An empty or missing result leaves the label unchanged, so cancelling an
                    // editor keeps the old value.
                    if (text != null && !TextUtils.isEmpty(text)) {
                        tv_name.setText(text);
                    }
                }
                break;
            case REQUEST_GROUP_DESCRIPTION:
                if (resultCode == RESULT_OK && data != null) {
                    String text = data.getStringExtra("groupDescription");
                    if (text != null && !TextUtils.isEmpty(text)) {
                        tv_description.setText(text);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * One dialog is shared by the delete, resubmit and recreate buttons; each click changes its
     * text and replaces both button listeners, so only the latest action runs on OK.
     */
    private Custom2btnDialog dialog;
    @Override
    public void onClick(View v) {
        hideKeyboard();
        switch (v.getId()){
            case R.id.btn_delete:
                if (dialog == null) {
                    dialog = new Custom2btnDialog(mContext);
                }

                dialog.showInfo("确定要删除此群？", "确定", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteGroup();
                        dialog.dismiss();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.btn_recommit:
                if (dialog == null) {
                    dialog = new Custom2btnDialog(mContext);
                }

                dialog.showInfo("确定要重新提交审核？", "确定", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reCreateGroup();
                        dialog.dismiss();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            // The recreate button asks whether to abandon creation, then runs the same deleteGroup
            // call as the delete button.
            case R.id.btn_recreate:
                if (dialog == null) {
                    dialog = new Custom2btnDialog(mContext);
                }

                dialog.showInfo("该群正在审核中，确定要放弃创建？", "确定", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteGroup();
                        dialog.dismiss();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.iv_group_avatar:
                // Opens the selector for a single photo with a camera option and cropping; the
                // picked image is also uploaded under Position.USER.
                PictureSelector.create().setChoosePicModel(0).setShowTakePhoto(true).setPhotoNum(1).setNeedCrop(true).setNeedUpToQiNiu(Position.USER).forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<FileEntity> files) {
                        if (files.size() > 0) {
                            FileEntity fileEntity = files.get(0);
                            QfImageHelper.INSTANCE.loadAvatar(ivGroupAvatar, fileEntity.getCropPath());
                            // The local crop path replaces the server cover and is what
                            // reCreateGroup later passes as "cover".
                            groupAvatar=fileEntity.getCropPath();
                        } else {
                            Toast.makeText(mContext, "获取图片失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.ll_group_name:
                Intent intent = new Intent(mContext, GroupNameActivity.class);
                // The current label text is passed in so the editor starts from it; the result
                // comes back under REQUEST_GROUP_NAME.
                intent.putExtra("groupName", tv_name.getText().toString());
                startActivityForResult(intent, REQUEST_GROUP_NAME);
                break;
            case R.id.rl_group_description:
                Intent intent1 = new Intent(mContext, GroupDescriptionActivity.class);
                intent1.putExtra("description", tv_description.getText().toString());
                startActivityForResult(intent1, REQUEST_GROUP_DESCRIPTION);
                break;
            default:
        }
    }

    private void deleteGroup(){
        // Deletes the group with gid and a second argument of 1; on ret 0 the page closes with
        // RESULT_OK.
        RetrofitUtils.getInstance().creatBaseApi(ChatService.class).deleteGroup(gid,1).enqueue(new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<Void> voidBaseEntity) {
                try {
                    if (voidBaseEntity.getRet()==0){
                        Toast.makeText(mContext,"删除成功",Toast.LENGTH_SHORT).show();
                        // Posting GroupDestroyEvent lets other bus subscribers react to the
                        // removed group id.
                        MyApplication.getBus().post(new GroupDestroyEvent(gid));
                        setResult(RESULT_OK);
                        finish();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // A non-zero ret or a network failure shows nothing, and the page stays open.
            @Override
            public void onOtherRet(BaseEntity<Void> voidBaseEntity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {

            }
        });
    }
    /**
     * Avatar to submit: the server cover after loading, or the crop path after a new pick; empty
     * until one of these sets it.
     */
    String groupAvatar="";
    private void reCreateGroup(){

        String name=tv_name.getText().toString().trim();
        String desc=tv_description.getText().toString().trim();
        // Checks run in order, name then description then avatar, and only the first failing one
        // shows a toast; values are trimmed, so whitespace-only input counts as empty.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(mContext, "请输入群名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(desc)) {
            Toast.makeText(mContext, "请输入群描述", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(groupAvatar)) {
            Toast.makeText(mContext, "请选择群头像", Toast.LENGTH_SHORT).show();
        } else {
            // The progress dialog is created once and reused; onEvent dismisses it when the upload
            // result arrives.
            if (progressDialog == null) {
                progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            }
            progressDialog.setMessage("正在加载中");
            progressDialog.show();

            Intent intent=new Intent(mContext,UpLoadService.class);
            // Type 15 with gid, name, cover and desc asks UpLoadService to resubmit the group; its
            // outcome comes back as a GroupAvatarEvent.
            intent.putExtra("type",15);
            intent.putExtra("gid",gid);
            intent.putExtra("name",name);
            intent.putExtra("cover", groupAvatar);
            intent.putExtra("desc", desc);
            startService(intent);
            //移除缓存在本地的群头像
            SpUtils.getInstance().putString("tempGroupAvatar", "");
        }
    }

    /**
     * Lets a layout onClick attribute use the same path as the system back key.
     */
    public void back(View view) {
        onBackPressed();
    }

    private ProgressDialog progressDialog;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Handles the upload service's result: the progress dialog is always dismissed first, then
     * success shows a one-button notice and failure shows the event's text as a toast.
     */
    public void onEvent(GroupAvatarEvent event) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (event.isSuccess()) {
            final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
            // The page finishes on any dismissal of the success notice, whether from its OK button
            // or another way the dialog closes.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    finish();
                }
            });
            dialog.showOneBtn("你创建的群已提交后台审核，请耐心等待", "确定");
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } else {
            Toast.makeText(mContext, event.getText(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void setAppTheme() {
    }

    private InputMethodManager manager;
    /**
     * The InputMethodManager is looked up once and cached in the field.
     */
    private void hideKeyboard(){
        if (manager==null){
            manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (manager!=null){
            // Skips hiding when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN or when no
            // view has focus, since a window token is needed.
            if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
