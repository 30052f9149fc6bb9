/*
 * Runs the avatar step of registration: the user can keep a third-party avatar, pick one of the
 * server's default avatars for their gender, pick and crop a photo, or fall back to a bundled male
 * or female image. Every choice ends up in stepOverImageUrl; finishing, skipping or pressing back
 * copies it into currentImageUrl, and finishRegist routes that value by prefix. An "http" default
 * avatar is downloaded first, a "res" image is written to a PNG on a worker thread, and a local
 * file goes straight on; each of these sends message 1002 to the handler, which starts
 * UpLoadService. The service's result comes back on the application bus as UploadUserAvatarEvent,
 * and the resulting key is posted to changeinfo, after which the stored user data is updated and
 * finishActivity navigates away. The bus registration made in init must stay paired with the
 * unregister in onDestroy.
 */
package com.calbeza.forum.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.refactor.OnResultCallbackListener;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.ResultCallback;
import com.calbeza.forum.entity.login.UserDefaultAvatarEntity;
import com.calbeza.forum.entity.login.v5_0.NewUserInfoEntity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.upload.UploadAvatarSuccessEvent;
import com.calbeza.forum.event.upload.UploadUserAvatarEvent;
import com.calbeza.forum.followinfoflow.FollowRecommendActivity;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.service.UpLoadService;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.FileUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;
import com.miterix.utilslibrary.image.ImageCompressNewUtils;
import com.miterix.utilslibrary.image.PLUrlFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Request;

import retrofit2.Call;

public class RegistUploadAvatarActivity extends BaseActivity {
    @BindView(R.id.icon_avatar1)
    ImageView icon_avatar;//头像
    @BindView(R.id.btn_finish_regist)
    VariableStateButton btn_finish_regist;
    @BindView(R.id.btn_camera_regist)
    TextView tv_local;
    @BindView(R.id.icon_avatar1_st)
    ImageView icon_avatar1_st;
    @BindView(R.id.icon_avatar2_st)
    ImageView icon_avatar2_st;
    @BindView(R.id.icon_avatar3_st)
    ImageView icon_avatar3_st;
    @BindView(R.id.icon_avatar3_twoline_st)
    ImageView icon_avatar3_twoline_st;
    @BindView(R.id.icon_avatar4_st)
    ImageView icon_avatar4_st;
    @BindView(R.id.icon_avatar2)
    ImageView icon_avatar2;
    @BindView(R.id.icon_avatar3)
    ImageView icon_avatar3;
    @BindView(R.id.rl_avatar1)
    RelativeLayout rl_avatar1;
    @BindView(R.id.rl_avatar2)
    RelativeLayout rl_avatar2;
    @BindView(R.id.rl_avatar3)
    RelativeLayout rl_avatar3;
    @BindView(R.id.icon_avatar4)
    ImageView icon_avatar4;
    @BindView(R.id.icon_avatar3_twoline)
    ImageView icon_avatar3_twoline;
    @BindView(R.id.ll_change_regist)
    LinearLayout ll_change;
    @BindView(R.id.rl_step_over)
    RelativeLayout rl_step_over;
    @BindView(R.id.ll_four_img)
    LinearLayout ll_four_img;
    private ProgressDialog registDialog;//上传头像ProgressDialog
    private int gender;//性别
    private String stepOverImageUrl;//跳过按钮设置头像的地址
    /**
     * The value finishRegist routes. Before the upload it is replaced by a downloaded or saved
     * local path, and finishActivity deletes it when it is neither http nor res.
     */
    private String currentImageUrl;//当前显示头像的地址
    /**
     * Replaced wholesale by the server response, so it can become null after getRandAvatars
     * succeeds; every reader checks it for null or empty except the change action.
     */
    private List<String> avatars = new ArrayList<>();//头像的url集合
    private String type;//区分是否是进入应用首次的“跳过”标记
    private String third_avater;//第三方头像
    /**
     * Four distinct indices into avatars, drawn by the change action. While the change row is
     * visible, getImgUrl maps tile positions through this list.
     */
    private List<Integer> avaRandom;//随机头像下标
    /**
     * Once true, the server defaults no longer replace the main tile, and the request-failure
     * paths skip the bundled fallback.
     */
    private  boolean isThirdAvaterSuc = false;//三方默认图片是否请请成功
    /**
     * Sent to changeinfo as "isDefaultAvatar". A value of 1 also makes finishRegist download an
     * http avatar before uploading it.
     */
    private int isDefaultAvatar;//是否是默认头像  默认头像值为1，否则上传为0
    /**
     * Position (0 to 3) of the highlighted tile, so the change action can keep the selection on
     * the same position after reshuffling.
     */
    private int isSt = 0;
    private String avatarQiniuKey;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_upload_avatar);
        ButterKnife.bind(this);
        setSlideBack();
        // Needed so onEvent receives the upload service's result; the matching unregister is in
        // onDestroy.
        MyApplication.getBus().register(this);
        initView();
    }

    @Override
    protected void setAppTheme() {
    }

    private void initView() {
        // Falls back to 2 when the extra is missing; any value other than 1 selects the female
        // bundled avatar in setDefaultLocalAvatar and saveDefaultAvatarBitmap.
        gender = getIntent().getIntExtra("regist_key_gender", 2);
        third_avater = getIntent().getStringExtra("THIRD_AVATER");
        type = getIntent().getStringExtra("type");
        // finishRegist shows this dialog. The failure paths, the handler's error branch and the
        // changeinfo onAfter dismiss it.
        registDialog = BaseProgressDialogFactory.getProgressDialog(RegistUploadAvatarActivity.this);
        registDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        registDialog.setMessage("正在上传头像");
        registDialog.setCanceledOnTouchOutside(false);
        // A failure while reading the theme colour is only logged, leaving the text at its layout
        // colour.
        try {
            tv_local.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData();
    }

    private void initData() {
        // 把三方登录的默认头像显示出来，如果有的话
        if (mLoadingView != null) {
            // The download callbacks dismiss this loading view, and so does getRandAvatars'
            // onAfter.
            mLoadingView.showLoading();
        }
        // The server defaults are requested only after the third-party download settles, so
        // isThirdAvaterSuc is already known when getRandAvatars decides whether to override the
        // main tile.
        if (!StringUtils.isEmpty(third_avater)) {
            FileUtils.downloadFile(mContext, false, third_avater, 1, AppConfig.IMAGE_SAVE_PATH, new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e, int errorCode) {
                    isThirdAvaterSuc = false;
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    // Shows the bundled avatar right away; a non-empty server list may replace it
                    // shortly afterwards.
                    setDefaultLocalAvatar(false);
                    getRandAvatars();
                }

                @Override
                public void onSuccess(String response) {
                    isThirdAvaterSuc = true;
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    // The downloaded local path becomes the selection. Because it is neither http
                    // nor res, finishRegist hands it straight to the handler.
                    stepOverImageUrl = response;
                    QfImageHelper.INSTANCE.loadAvatar(icon_avatar, Uri.fromFile(new File(response)));
                    getRandAvatars();
                }
            });
        } else {
            getRandAvatars();
        }
    }

    private void getRandAvatars() {
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).defaultAvatar(gender).enqueue(new QfCallback<BaseEntity<UserDefaultAvatarEntity.Data>>() {
            @Override
            public void onSuc(BaseEntity<UserDefaultAvatarEntity.Data> baseEntity) {
                // getData() is dereferenced without a null check here.
                avatars = baseEntity.getData().getAvatars();
                String register_text = baseEntity.getData().getRegister_text();
                if (register_text != null && !"".equals(register_text)) {
                    btn_finish_regist.setText(register_text);
                }
                // A downloaded third-party avatar wins: the tiles are left as laid out and the
                // choice is flagged as custom (0).
                if (isThirdAvaterSuc) {
                    isDefaultAvatar=0;
                } else {
                    // Layout by count. One avatar shows only the main tile; two add the second
                    // tile; three use the single-row third tile. Four switch to the two-row layout
                    // with icon_avatar3_twoline and icon_avatar4. More than four add the change
                    // row as well. In every case the first avatar, passed through getGif2JpgUrl,
                    // is preselected.
                    if (avatars != null && avatars.size() > 0) {
                        if (avatars.size() == 1) {
                            rl_avatar2.setVisibility(View.GONE);
                            rl_avatar3.setVisibility(View.GONE);
                            ll_four_img.setVisibility(View.GONE);
                            ll_change.setVisibility(View.GONE);
                            stepOverImageUrl=PLUrlFormat.getGif2JpgUrl(avatars.get(0));
                            setAvatars(avatars.get(0), icon_avatar);
                        } else if (avatars.size() == 2) {
                            rl_avatar2.setVisibility(View.VISIBLE);
                            rl_avatar3.setVisibility(View.GONE);
                            ll_four_img.setVisibility(View.GONE);
                            ll_change.setVisibility(View.GONE);
                            stepOverImageUrl=PLUrlFormat.getGif2JpgUrl(avatars.get(0));
                            setAvatars(avatars.get(0), icon_avatar);
                            setAvatars(avatars.get(1), icon_avatar2);
                        } else if (avatars.size() == 3) {
                            rl_avatar2.setVisibility(View.VISIBLE);
                            rl_avatar3.setVisibility(View.VISIBLE);
                            ll_four_img.setVisibility(View.GONE);
                            ll_change.setVisibility(View.GONE);
                            stepOverImageUrl=PLUrlFormat.getGif2JpgUrl(avatars.get(0));
                            setAvatars(avatars.get(0), icon_avatar);
                            setAvatars(avatars.get(1), icon_avatar2);
                            setAvatars(avatars.get(2), icon_avatar3);
                        } else if (avatars.size() == 4) {
                            rl_avatar2.setVisibility(View.VISIBLE);
                            rl_avatar3.setVisibility(View.GONE);
                            ll_four_img.setVisibility(View.VISIBLE);
                            ll_change.setVisibility(View.GONE);
                            stepOverImageUrl=PLUrlFormat.getGif2JpgUrl(avatars.get(0));
                            setAvatars(avatars.get(0), icon_avatar);
                            setAvatars(avatars.get(1), icon_avatar2);
                            setAvatars(avatars.get(2), icon_avatar3_twoline);
                            setAvatars(avatars.get(3), icon_avatar4);
                        } else if (avatars.size() > 4) {
                            rl_avatar2.setVisibility(View.VISIBLE);
                            rl_avatar3.setVisibility(View.GONE);
                            ll_four_img.setVisibility(View.VISIBLE);
                            ll_change.setVisibility(View.VISIBLE);
                            stepOverImageUrl=PLUrlFormat.getGif2JpgUrl(avatars.get(0));
                            setAvatars(avatars.get(0), icon_avatar);
                            setAvatars(avatars.get(1), icon_avatar2);
                            setAvatars(avatars.get(2), icon_avatar3_twoline);
                            setAvatars(avatars.get(3), icon_avatar4);
                        }
                    } else {
                        setDefaultLocalAvatar(false);
                    }
                    // Also set when the list was empty and the bundled avatar was shown.
                    isDefaultAvatar = 1;
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDefaultAvatarEntity.Data> baseEntity, int ret) {
                // Without a downloaded third-party avatar, a non-zero ret or a failed request
                // leaves the bundled avatar as the selection.
                if (!isThirdAvaterSuc) {
                    setDefaultLocalAvatar(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDefaultAvatarEntity.Data>> call, Throwable t, int code) {
                if (!isThirdAvaterSuc) {
                    setDefaultLocalAvatar(false);
                }
            }

            @Override
            public void onAfter() {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }
        });
    }

    private void setAvatars(String url, ImageView img) {
        // Every server avatar shown in a tile first passes through PLUrlFormat.getGif2JpgUrl.
        QfImageHelper.INSTANCE.loadAvatar(img, PLUrlFormat.getGif2JpgUrl(url));
    }

    /**
     * 如果随机的没有连接显示本地默认头像*/
    private void setDefaultLocalAvatar(boolean is4OverBtn) {
        String uri;
        if (gender == 1) {
            uri = "res://" + mContext.getPackageName() + "/" + R.mipmap.ic_default_male_avatar;
        } else {
            uri = "res://" + mContext.getPackageName() + "/" + R.mipmap.ic_default_female_avatar;
        }
        stepOverImageUrl = uri;
        if (!is4OverBtn) {
           QfImageHelper.INSTANCE.loadAvatar(icon_avatar, uri);
        }
    }

    @OnClick({R.id.rl_step_over, R.id.btn_finish_regist, R.id.rl_avatar1, R.id.rl_avatar2, R.id.rl_avatar3,
            R.id.icon_avatar3_twoline, R.id.icon_avatar4, R.id.btn_camera_regist, R.id.ll_change_regist})
    public void onClick(View v) {
        switch (v.getId()) {
            // Each bound view id below either submits the selection, opens the photo picker, moves
            // the highlight or reshuffles the tiles.
            case R.id.btn_finish_regist://上传后
                // The highlighted tile or the downloaded avatar in stepOverImageUrl is submitted.
                currentImageUrl = stepOverImageUrl;
                finishRegist();
                break;
            case R.id.btn_camera_regist://从相机选择
                go2SelectPhonePhoto(false);
                break;
            // With server avatars present, skip submits a uniformly random one from the whole
            // list, even if a third-party avatar or a tile was chosen. For example, six avatars
            // give nextInt(6), an index from 0 to 5. The raw URL is used, without getGif2JpgUrl.
            case R.id.rl_step_over://跳过
                if (avatars != null && avatars.size() > 0) {
                    Random random = new Random();
                    int nextInt = random.nextInt(avatars.size());
                    currentImageUrl = avatars.get(nextInt);
                } else {
                    // Without server avatars, the selection is recomputed as the bundled URI only
                    // when the "type" extra is non-empty; otherwise the current selection is kept.
                    if (!StringUtils.isEmpty(type)) {
                    setDefaultLocalAvatar(true);
                    }
                     currentImageUrl = stepOverImageUrl;
                   }
                // Forcing 1 makes finishRegist download an http avatar locally before uploading
                // it.
                isDefaultAvatar = 1;
                finishRegist();
                break;
            case R.id.rl_avatar1:
                // Only this tile returns early when there are no server avatars, so tapping the
                // main tile cannot overwrite a third-party or picked photo with a missing list
                // entry.
                if (avatars == null || avatars.size() <= 0) {
                    return;
                }
                // Each tile case shows only its own check mark, stores the mapped URL and records
                // its position in isSt.
                icon_avatar1_st.setVisibility(View.VISIBLE);
                icon_avatar2_st.setVisibility(View.GONE);
                icon_avatar3_st.setVisibility(View.GONE);
                icon_avatar3_twoline_st.setVisibility(View.GONE);
                icon_avatar4_st.setVisibility(View.GONE);
                stepOverImageUrl = getImgUrl(0);
                isSt = 0;
                break;
            case R.id.rl_avatar2:
                icon_avatar1_st.setVisibility(View.GONE);
                icon_avatar2_st.setVisibility(View.VISIBLE);
                icon_avatar3_st.setVisibility(View.GONE);
                icon_avatar3_twoline_st.setVisibility(View.GONE);
                icon_avatar4_st.setVisibility(View.GONE);
                stepOverImageUrl = getImgUrl(1);
                isSt = 1;
                break;
            case R.id.rl_avatar3:
                icon_avatar1_st.setVisibility(View.GONE);
                icon_avatar2_st.setVisibility(View.GONE);
                icon_avatar3_st.setVisibility(View.VISIBLE);
                icon_avatar3_twoline_st.setVisibility(View.GONE);
                icon_avatar4_st.setVisibility(View.GONE);
                stepOverImageUrl = getImgUrl(2);
                isSt = 2;
                break;
            case R.id.icon_avatar3_twoline:
                icon_avatar1_st.setVisibility(View.GONE);
                icon_avatar2_st.setVisibility(View.GONE);
                icon_avatar3_st.setVisibility(View.GONE);
                icon_avatar3_twoline_st.setVisibility(View.VISIBLE);
                icon_avatar4_st.setVisibility(View.GONE);
                // The two-row third tile maps to the same index 2 as the single-row third tile.
                stepOverImageUrl = getImgUrl(2);
                isSt = 2;
                break;
            case R.id.icon_avatar4:
                icon_avatar1_st.setVisibility(View.GONE);
                icon_avatar2_st.setVisibility(View.GONE);
                icon_avatar3_st.setVisibility(View.GONE);
                icon_avatar3_twoline_st.setVisibility(View.GONE);
                icon_avatar4_st.setVisibility(View.VISIBLE);
                stepOverImageUrl = getImgUrl(3);
                isSt = 3;
                break;
            case R.id.ll_change_regist:
                // Draws four distinct indices and loads them into the two-row layout's four tiles.
                // The change row is visible only with more than four avatars, which leaves
                // getRandom enough distinct values.
                avaRandom = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    avaRandom.add(getRandom());
                }
                setAvatars(avatars.get(avaRandom.get(0)), icon_avatar);
                setAvatars(avatars.get(avaRandom.get(1)), icon_avatar2);
                setAvatars(avatars.get(avaRandom.get(2)), icon_avatar3_twoline);
                setAvatars(avatars.get(avaRandom.get(3)), icon_avatar4);
                // Keeps the highlight position: with avaRandom [4, 0, 5, 2] and isSt 1, the
                // selection becomes avatars[0]. This stores the raw URL, without getGif2JpgUrl.
                stepOverImageUrl = avatars.get(avaRandom.get(isSt));
                break;

        }
    }

    /**
     * 获取四个随机数*/
    private int getRandom() {
        // Redraws by recursion until it finds an index not yet in avaRandom. It ends only while
        // avatars has more entries than avaRandom already holds.
        Random random = new Random();
        int nextInt = random.nextInt(avatars.size());
        if (avaRandom.contains(nextInt)) {
            return getRandom();
        } else {
            return nextInt;
        }
    }

    /**
     * 获取头像链接*/
    private String getImgUrl(int i) {
        // After a reshuffle, tile position i maps through avaRandom: with [4, 0, 5, 2], i = 2
        // returns avatars[5]. Without a reshuffle, i indexes avatars directly. The method also
        // assigns stepOverImageUrl itself.
        if (ll_change.getVisibility() == View.VISIBLE && avaRandom != null && avaRandom.size() > 0) {
            return stepOverImageUrl = PLUrlFormat.getGif2JpgUrl(avatars.get(avaRandom.get(i)));
        } else {
            return stepOverImageUrl = PLUrlFormat.getGif2JpgUrl(avatars.get(i));
        }
    }

    /**
     * 点击“完成注册”前验证数据是否合法并判断是否有自定义头像*/
    private void finishRegist() {
        // When currentImageUrl is null or empty, no branch below runs after the dialog is shown.
        registDialog.show();
        if (!TextUtils.isEmpty(currentImageUrl)) {
            // An http default avatar is downloaded to IMAGE_SAVE_PATH and the local copy goes
            // through the upload service. An http URL not flagged as default is sent to changeinfo
            // directly as the avatar value, with no upload.
            if (currentImageUrl.startsWith("http")) {//如果当前显示头像是网络头像
                //通过上传到自己服务器接口完成用户资料修改
                if (isDefaultAvatar == 1) {
                    FileUtils.downloadFile(mContext, false, currentImageUrl, 1, AppConfig.IMAGE_SAVE_PATH, new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e, int errorCode) {
                            registDialog.dismiss();
                            Toast.makeText(mContext, "随机默认头像下载失败，请更换头像", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(String response) {
                            currentImageUrl = response;
                            handler.sendEmptyMessage(1002);
                        }
                    });
                } else {
                    requestUploadUserAvatar_v5(currentImageUrl);
                }
            } else if (currentImageUrl.startsWith("res")) {
                // Decoding and writing the bundled bitmap runs off the main thread; the runnable
                // posts message 1002 when the file is written.
                new Thread(saveDefaultAvatarBitmap).start();
            } else {
                // 选择的本地照片头像，交给上传服务处理
                handler.sendEmptyMessage(1002);
            }
        }
    }


    /**
     * 根据不同的策略跳转之后的activity*/
    private void finishActivity() {
        // A follow-feed recommendation setting of 1 opens FollowRecommendActivity. Otherwise
        // MainTabActivity is started only when ApplicationUtils.isActivityAlone() returns true.
        if (BaseSettingUtils.getInstance().getFollow_feed_recommend() == 1) {
            startActivity(new Intent(this, FollowRecommendActivity.class));
        } else {
            if (ApplicationUtils.isActivityAlone()) {
                startActivity(new Intent(this, MainTabActivity.class));
            }
        }
        // Removes the temporary local file that was uploaded: a compressed photo, a downloaded
        // avatar or the saved bundled PNG.
        if (!TextUtils.isEmpty(currentImageUrl) && !currentImageUrl.startsWith("http") && !currentImageUrl.startsWith("res")) {
            try {
                File file = new File(currentImageUrl);
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    

    /**
     * Writes the gender's bundled avatar to PERSON_AVATAR_IMAGE_PATH, deleting any earlier file
     * first, then hands that path on.
     */
    private Runnable saveDefaultAvatarBitmap = new Runnable() {
        @Override
        public void run() {
            FileOutputStream socketstream = null;
            try {
                File fileDir = new File(AppConfig.TEMP_PIC);
                if (!fileDir.exists()) {
                    fileDir.mkdir();
                }
                // Creates the media-exclusion file in the temp picture folder.
                MediaFileUtils.createNoMediaFile(AppConfig.TEMP_PIC);
                File perSonalImgName = new File(AppConfig.PERSON_AVATAR_IMAGE_PATH);// 输出的图片
                if (perSonalImgName.exists()) {
                    perSonalImgName.delete();
                }
                socketstream = new FileOutputStream(AppConfig.PERSON_AVATAR_IMAGE_PATH);
                Bitmap bitmap;
                if (gender == 1)
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_default_male_avatar);
                else
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_default_female_avatar);
                //把Bitmap保存到指定的文件中
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, socketstream);
                // PNG is lossless, so the quality value 80 has no effect on the output.
                socketstream.flush();
                currentImageUrl = AppConfig.PERSON_AVATAR_IMAGE_PATH;
                // Sent from this worker thread; the handler delivers it on the thread whose looper
                // it was created with, here the activity's main thread.
                handler.sendEmptyMessage(1002);
                bitmap.recycle();

            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the dialog is closed and no upload starts.
                if (registDialog != null && registDialog.isShowing()) {
                    registDialog.dismiss();
                }
            } finally {
                try {
                    if (socketstream != null) {
                        socketstream.close();
                    }
                    LogUtils.e("saveBitmap", "File addGroupMembers Success===>" + new File(AppConfig.PERSON_AVATAR_IMAGE_PATH).exists());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Message 1002 is the only case handled. It records the path with
     * MyApplication.setInit_avatar_path and starts UpLoadService tagged "type_regist"; onEvent
     * picks up the result using that same tag.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:
                    // A "res" or empty value would have nothing to upload, so the dialog is closed
                    // and the user is asked to choose again.
                    if (!TextUtils.isEmpty(currentImageUrl) && !currentImageUrl.startsWith("res")) {
                        MyApplication.setInit_avatar_path(currentImageUrl);
                        Intent upLoadService = new Intent(mContext, UpLoadService.class);
                        upLoadService.putExtra("type", 4);
                        upLoadService.putExtra("from_type", "type_regist");
                        upLoadService.putExtra("INIT_AVATAR", 8);
                        startService(upLoadService);
                    } else {
                        if (registDialog != null && registDialog.isShowing()) {
                            registDialog.dismiss();
                        }
                        Toast.makeText(mContext, "上传头像选择失败，请重新选择照片", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * 进入系统相册/照相界面
     *
     * @param isPickMode true:进入照相模式 false:进入相册模式
     */
    private void go2SelectPhonePhoto(boolean isPickMode) {
        // Picks exactly one photo with cropping required; isPickMode is passed to
        // setGotoRecordPage, and the only caller passes false.
        PictureSelector.create()
                .setChoosePicModel(0)
                .setNeedCrop(true)
                .setPhotoNum(1)
                .setShowRecord(false)
                .setGotoRecordPage(isPickMode)
                .forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<FileEntity> data) {
                        if (data.size() > 0) {
                            // Compresses the cropped file into AppConfig.TEMP at quality 80. The
                            // size limit is getMaxPicSize() times 1024×1024, cast to int: a
                            // setting of 2 gives 2097152.
                            String imagePath = ImageCompressNewUtils.compressImageNew(data.get(0).getCropPath(),
                                    AppConfig.TEMP, 80, (int) (BaseSettingUtils.getInstance().getMaxPicSize() * 1024.0F * 1024.0F), false);
                            // The picked photo collapses the layout to the checked main tile and
                            // is flagged as custom (0). currentImageUrl is cleared until finishing
                            // copies the selection again.
                            stepOverImageUrl = imagePath;
                            QfImageHelper.INSTANCE.loadAvatar(icon_avatar, stepOverImageUrl + "");
                            currentImageUrl = null;
                            rl_avatar2.setVisibility(View.GONE);
                            rl_avatar3.setVisibility(View.GONE);
                            ll_four_img.setVisibility(View.GONE);
                            icon_avatar1_st.setVisibility(View.VISIBLE);
                            isDefaultAvatar = 0;
                        }
                    }
                });
    }

    /**
     * 上传头像到七牛的结果回调
     */
    public void onEvent(UploadUserAvatarEvent event) {
        // Only events tagged "type_regist" are handled. On success the returned key goes to
        // changeinfo; on failure the dialog closes with a toast.
        if ("type_regist".equals(event.getFromType())) {
            if (event.isFinishUpload()) {
                requestUploadUserAvatar_v5(event.getAvatarQiniuKey());
            } else {
                if (registDialog != null && registDialog.isShowing()) {
                    registDialog.dismiss();
                }
                Toast.makeText(RegistUploadAvatarActivity.this, "七牛上传头像失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 把上传到七牛的头像的key上传到自己的服务器*/
    private void requestUploadUserAvatar_v5(String avatarQiniuKey) {
        // user_id is sent as a string. avatar carries either the uploaded key or, for a
        // non-default http avatar, the URL itself.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", "" + UserDataUtils.getInstance().getUid());
        map.put("avatar", avatarQiniuKey);
        map.put("isDefaultAvatar", isDefaultAvatar);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).changeinfo(map).enqueue(new QfCallback<BaseEntity<NewUserInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<NewUserInfoEntity> baseEntity) {
                // Only ret 0 with data updates state. It clears base settings and cookies,
                // broadcasts UploadAvatarSuccessEvent, and sets the new avatar on the in-memory
                // user entity. It then refreshes the account avatar, persists the entity and
                // leaves the screen.
                if (baseEntity.getRet() == 0) {
                    if (baseEntity.getData() != null) {
                        BaseSettingUtils.getInstance().clearBaseSetting();
                        SystemCookieUtil.removeCookie();
                        LogUtils.e("UploadUserAvatarEvent", "faceUrl===>" + baseEntity.getData().getAvatar());
                        MyApplication.getBus().post(new UploadAvatarSuccessEvent());
                        UserDataUtils.getInstance().getUserDataEntity().setAvatar(baseEntity.getData().getAvatar());
                        AccountUtils.updateAvatar();
                        DbUtil.getUserDataEntityHelper().saveOrUpdate(UserDataUtils.getInstance().getUserDataEntity());
                        finishActivity();
                    } else {
                        Toast.makeText(RegistUploadAvatarActivity.this, baseEntity.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<NewUserInfoEntity> baseEntity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<NewUserInfoEntity>> call, Throwable t, int code) {
                Toast.makeText(RegistUploadAvatarActivity.this, "上传头像接口请求失败" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                // The dialog opened by finishRegist is closed here once the request completes.
                if (registDialog != null && registDialog.isShowing()) {
                    registDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    private long exitTime;
    /**
     * Two seconds, in milliseconds.
     */
    private static final long INTERVAL_TIME = 1000 * 2;
    private AlertDialog alertDialog;

    @Override
    public void onBackPressed() {
        // Because exitTime starts at 0, the first press always submits the selection. A second
        // press within 2000 ms closes the screen without submitting: a press at t+1500 finishes,
        // while one at t+2500 submits again.
        long NowTime = System.currentTimeMillis() - exitTime;
        if (NowTime > INTERVAL_TIME) {
            exitTime = System.currentTimeMillis();
            currentImageUrl = stepOverImageUrl;
            finishRegist();
        } else {
            finish();
        }
    }
}
