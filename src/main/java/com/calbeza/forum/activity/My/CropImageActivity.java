/*
 * Lets the user crop an image given by the "path" intent extra and saves the cropped bitmap to a
 * file chosen by other extras. onCreate starts the storage permission flow. Once every requested
 * permission is granted, the image is decoded at screen size and handed to the ClipImageLayout.
 * The OK button clips, writes and reports RESULT_OK before finishing, while the close button only
 * finishes. mBitmap is shared between these steps: it first holds the loaded image, then the
 * clipped one, and it is dropped in onDestroy.
 */
package com.calbeza.forum.activity.My;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.view.ClipImageLayout;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.util.ImageUtils;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.miterix.utilslibrary.uri.Path2UriUtils;

import java.io.File;
import java.util.List;

/**
 * 裁剪界面
 * <p>
 */

public class CropImageActivity extends BaseActivity {
    @BindView(R.id.id_clipImageLayout)
    ClipImageLayout mClipImageLayout;

    /**
     * Set twice: first by the permission callbacks to the screen-scaled source image, then by save
     * to the clipped result that is written to disk.
     */
    private Bitmap mBitmap;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The bound mClipImageLayout is used both by the permission callbacks started in onCreate
        // and by save, so binding must be in place before either of them runs.
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_ok, R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // save runs to completion before finish, and finish is reached whether or not the
                // write succeeded. When save did not call setResult, the caller receives the
                // default RESULT_CANCELED.
                save();
                finish();
                break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    @SuppressWarnings("all")
    private void save() {
        final ProgressDialog progressDialog = BaseProgressDialogFactory
                .getProgressDialog(this);
        progressDialog.setProgressStyle(
                ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在裁剪照片...");
        progressDialog.show();
        // Clipping and writing happen synchronously inside this method, and the dialog is
        // dismissed at the end whatever the outcome.
        mBitmap = mClipImageLayout.clip();

        // A null clip skips both writing and setResult, so the activity ends with no result set.
        if (mBitmap != null) {
            try {
                File file;
                boolean isZxing = getIntent().getBooleanExtra("isZxing", false);//是否为二维码扫描
                String isPhoto = getIntent().getStringExtra("isPhoto");
                // Target choice, in order: isZxing true wins over any isPhoto value, then "photo",
                // then "livecover". Any other isPhoto value, including a missing one (null), falls
                // back to the avatar path.
                if (isZxing) {
                    file = new File(AppConfig.ZXING_IMAGE_PATH);
                    Log.d("zing_path", AppConfig.ZXING_IMAGE_PATH);
                } else if ("photo".equals(isPhoto)) {
                    // Builds a fresh name for each save. For example, when currentTimeMillis
                    // returns 1234567890123 the path is TEMP_PIC + app_name_pinyin + separator +
                    // "1234567890123.jpg". The path is stored in the static
                    // AppConfig.PHOTO_IMAGE_PATH, so later readers of that field see the newest
                    // file.
                    AppConfig.PHOTO_IMAGE_PATH = AppConfig.TEMP_PIC + ApplicationUtils.getApp().getResources().getString(R.string.app_name_pinyin) +
                            File.separator + System.currentTimeMillis() + ".jpg";
                    file = new File(AppConfig.PHOTO_IMAGE_PATH);
                    //创建标记目录
                    MediaFileUtils.createNoMediaFile(AppConfig.TEMP_PIC + ApplicationUtils.getApp().getResources().getString(R.string.app_name_pinyin)
                            + File.separator + ApplicationUtils.getApp().getResources().getString(R.string.app_name_pinyin));
                } else if ("livecover".equals(isPhoto)) {
                    file = new File(AppConfig.LIVE_COVER_IMAGE_PATH);
                } else {
                    file = new File(AppConfig.PERSON_AVATAR_IMAGE_PATH);
                    // getCanonicalPath may throw IOException. That exception lands in the outer
                    // catch, which shows the failure toast and skips the write.
                    file.getCanonicalPath();
                    //创建标记目录
                    MediaFileUtils.createNoMediaFile(file.getParent() + File.separator + ApplicationUtils.getApp().getResources().getString(R.string.app_name_pinyin));
                }
                Log.e("CropImageActivity", "isZxing:" + isZxing + "file:" + file.getAbsolutePath());
                // Trace: if the path is absent, mkdirs creates it with its last segment as a
                // directory. The next exists check is then true, and delete removes that segment
                // while leaving the parent directories. createNewFile is reached only when mkdirs
                // did not create the path. Exceptions here are only logged, and the write below
                // still runs.
                try {
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    if (file.exists()) {
                        //删除本地文件
                        file.delete();
                    } else {
                        file.createNewFile();
                    }
                } catch (Exception e) {
                    Log.e("CropImageActivity", "file" + e.toString());
                }
                Log.e("CropImageActivity", "file:" + file.getAbsolutePath());
                // Any exception from this write, or from earlier in the outer try, skips
                // setResult. It is logged and shown in a long toast with its message.
                BitmapUtils.writeBitmapToFile(mBitmap, file, 90, true);
                setResult(RESULT_OK);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CropImageActivity", e.toString());
                Toast.makeText(CropImageActivity.this,
                        "裁剪图片失败"
                                + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        progressDialog.dismiss();
    }

    @Override
    protected void setAppTheme() {
        // Hook from BaseActivity; here it only asks for light status bar icons.
        setStatusBarIconDark(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the permission flow right after base setup, so the image is loaded from a
        // permission callback rather than here.
        getPermission();
    }

    /**
     * 获取照片
     */
    private void getPermission() {
        // Both branches make the same XXPermissions request for the storage group with identical
        // callbacks. When hasReadWritePermission returns true the request starts at once.
        // Otherwise a two-button explanation dialog appears first, and only its OK button starts
        // the request; cancel just dismisses it and leaves nothing loaded.
        if (PermissionUtil.hasReadWritePermission(this)) {
            XXPermissions.with(CropImageActivity.this)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is false on a partial grant, so loading happens only when every
                            // permission in the group was granted. Otherwise only a toast is
                            // shown.
                            if (all) {
                                String filepath = getIntent().getStringExtra("path");
                                Path2UriUtils.getMediaUriFromPath(mContext, filepath);
                                final ProgressDialog progressDialog = BaseProgressDialogFactory
                                        .getProgressDialog(CropImageActivity.this);
                                progressDialog.setProgressStyle(
                                        ProgressDialog.STYLE_SPINNER);
                                progressDialog.setMessage("正在加载图片");
                                progressDialog.show();
                                // Decodes the file at the "path" extra bounded by the screen width
                                // and height, then shows it for clipping. The spinner is shown and
                                // dismissed within this same call.
                                mBitmap = ImageUtils.getScaledBitmap(filepath, DeviceUtils.screenWidth(CropImageActivity.this), DeviceUtils.screenHeight(CropImageActivity.this));
                                mClipImageLayout.setImageBitmap(mBitmap);
                                progressDialog.dismiss();
                            } else {
                                Toast.makeText(CropImageActivity.this,
                                        "没有权限将无法进行下一步操作",
                                        Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // never is true when the user chose not to be asked again, and then
                            // only the system settings screen can grant the permission. In that
                            // case the settings dialog is shown instead of a toast.
                            if (never) {
                                showAlwaysDenyDialog();
                            } else {
                                Toast.makeText(CropImageActivity.this,
                                        "没有权限将无法进行下一步操作",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        } else {
            Custom2btnDialog custom2btnDialog = new Custom2btnDialog(this);
            // The arguments are the message, the OK button text and the cancel button text.
            custom2btnDialog.showInfo("申请存储权限，用于文件的保存", "确定", "取消");
            custom2btnDialog.getContentTextView().setTextColor(ContextCompat.getColor(this, R.color.black));
            custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    custom2btnDialog.dismiss();
                }
            });
            custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    custom2btnDialog.dismiss();
                    XXPermissions.with(CropImageActivity.this)
                            .permission(Permission.Group.STORAGE)
                            .request(new OnPermissionCallback() {
                                // Same logic as the callback in the first branch; a change to one
                                // must be mirrored in the other.
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        String filepath = getIntent().getStringExtra("path");
                                        Path2UriUtils.getMediaUriFromPath(mContext, filepath);
                                        final ProgressDialog progressDialog = BaseProgressDialogFactory
                                                .getProgressDialog(CropImageActivity.this);
                                        progressDialog.setProgressStyle(
                                                ProgressDialog.STYLE_SPINNER);
                                        progressDialog.setMessage("正在加载图片");
                                        progressDialog.show();
                                        mBitmap = ImageUtils.getScaledBitmap(filepath, DeviceUtils.screenWidth(CropImageActivity.this), DeviceUtils.screenHeight(CropImageActivity.this));
                                        mClipImageLayout.setImageBitmap(mBitmap);
                                        progressDialog.dismiss();
                                    } else {
                                        Toast.makeText(CropImageActivity.this,
                                                "没有权限将无法进行下一步操作",
                                                Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        showAlwaysDenyDialog();
                                    } else {
                                        Toast.makeText(CropImageActivity.this,
                                                "没有权限将无法进行下一步操作",
                                                Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                }
            });
        }
    }

    /**
     * 显示总是拒绝对话框
     */
    private void showAlwaysDenyDialog() {
        // The dialog is not cancelable, so the user must pick a button. Returning from settings
        // does not reload anything, because onResume only calls the base class and getPermission
        // runs only from onCreate.
        new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle)
                .setMessage("上传头像需要存储权限。请去设置中开启手机存储权限以正常使用app")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens the system permission page for the storage group.
                        XXPermissions.startPermissionActivity(mContext, Permission.Group.STORAGE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(CropImageActivity.this,
                                "没有权限将无法进行下一步操作",
                                Toast.LENGTH_LONG).show();
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the bitmap reference when the activity ends.
        mBitmap = null;
    }

    /**
     * 创建目录
     *
     * @param path 目录的完整路径
     */
    public static void makeRootDirectory(String path) {
        // mkdir creates only the last path segment, so the parent must already exist. A false
        // return and any exception are both ignored, so callers get no sign of failure.
        File filePath;
        try {
            filePath = new File(path);
            if (!filePath.exists()) {
                filePath.mkdir();
            }

        } catch (Exception e) {
        }
    }
}
