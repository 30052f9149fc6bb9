/*
 * Shows a photo cropper for the first picture held by the PictureSelector singleton, and saves the
 * cropped result back onto that selection. On creation it asks for storage access, going straight
 * to the request when PermissionUtil reports read/write access and showing an explanatory dialog
 * first otherwise. Once every storage permission is granted, the picture is decoded, scaled
 * against the screen size and handed to the ClipImageLayout. Pressing OK clips the layout, writes
 * the clip as a JPEG under AppConfig.TEMP_PIC, sets that path as the selection's crop path and
 * commits the selector. mBitmap is shared by the load and save steps, and the save step overwrites
 * it with the clipped image.
 */
package com.calbeza.forum.activity.photo;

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
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.util.ImageUtils;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.image.BitmapUtils;

import java.io.File;
import java.util.List;

/**
 * 图片裁剪
 */
public class NewCropImageActivity extends BaseActivity {

    /**
     * Crop view that receives the loaded bitmap and produces the clipped bitmap. The generated
     * binding class assigns it.
     */
    @BindView(R.id.id_clipImageLayout)
    ClipImageLayout mClipImageLayout;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);
    }

    /**
     * Both targets come here through the binding's debounced listeners. The close target finishes
     * without writing anything or committing the selector.
     */
    @OnClick({R.id.btn_ok, R.id.rl_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                save();
                break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    /**
     * Does nothing when the layout returns no clip, and shows no message in that case. Any
     * exception inside the outer try, including an empty selectFiles list, ends in a short "crop
     * failed" toast, and the selector is not committed.
     */
    private void save() {
        mBitmap = mClipImageLayout.clip();
        if (mBitmap != null) {
            try {
                //文件保存的路径
                File file = new File(AppConfig.TEMP_PIC + System.currentTimeMillis() + ".jpg");
                Log.e("CropImageActivity", "isZxing:file:" + file.getAbsolutePath());

                try {
                    // For a path that does not exist yet, mkdirs creates every missing folder,
                    // including a folder at the file's own name. The following exists check is
                    // then true, and delete removes that leaf folder again. The net effect is that
                    // the parent folders exist and the target name is free for the JPEG.
                    // createNewFile runs only when mkdirs failed to create anything.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    if (file.exists()) {
                        file.delete();
                    } else {
                        file.createNewFile();
                    }
                } catch (Exception e) {
                    Log.e("CropImageActivity", "file" + e.toString());
                }
                Log.e("CropImageActivity", "file:" + file.getAbsolutePath());

                // Writes at JPEG quality 90.
                BitmapUtils.writeBitmapToFile(mBitmap, file, 90, true);

                // The crop path is set only on the first selected file, matching the image that
                // was loaded for cropping. commitAndCallBack runs only after the write has
                // returned.
                PictureSelector.getInstance().selectFiles.get(0).setCropPath(file.getAbsolutePath());
                PictureSelector.getInstance().commitAndCallBack();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CropImageActivity", e.toString());
                Toast.makeText(this, "裁剪图片失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(false);
    }

    /**
     * Holds the screen-scaled source image after loading, and the clipped result after save. It is
     * released in onDestroy.
     */
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, so the image is loaded only after storage access has been
        // granted.
        getPermission();//获取读写权限
    }

    /**
     * 获取存读写储专用
     */
    private void getPermission() {
        // When this check passes, the storage group is requested at once. When it fails, the user
        // first sees a dialog explaining why storage is needed, and only its OK button starts the
        // same request. Cancel just closes the dialog, leaving the crop view empty.
        boolean hasReadWrite = PermissionUtil.hasReadWritePermission(this);
        if (hasReadWrite) {
            XXPermissions.with(this)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The image loads only when all permissions in the storage group are
                            // granted. A partial grant shows a long toast and loads nothing.
                            if (all) {
                                String path = PictureSelector.getInstance().selectFiles.get(0).getPath();
                                // 展示加载动画
                                BaseProgressDialog dialog = new BaseProgressDialog(NewCropImageActivity.this);
                                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                dialog.setMessage("正在加载图片");
                                dialog.show();

                                // Decoding runs on the calling thread between show and dismiss, so
                                // the spinner only covers the time until the bitmap is set.
                                mBitmap = ImageUtils.getScaledBitmap(path,
                                        DeviceUtils.screenWidth(NewCropImageActivity.this),
                                        DeviceUtils.screenHeight(NewCropImageActivity.this));
                                mClipImageLayout.setImageBitmap(mBitmap);

                                // 隐藏动画
                                dialog.dismiss();
                            } else {
                                Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // "never" marks a permanent denial. The runtime prompt can no longer
                            // appear then, so the user is sent toward system settings instead of
                            // just being shown a toast.
                            if (never) {
                                showAlwaysDenyDialog();
                            } else {
                                Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        } else {
            final Custom2btnDialog dialog = new Custom2btnDialog(this);
            dialog.showInfo("申请存储权限，用于文件的保存", "确定", "取消");
            dialog.getContentTextView().setTextColor(ContextCompat.getColor(this, R.color.black));
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    XXPermissions.with(NewCropImageActivity.this)
                            .permission(Permission.Group.STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        // Same load sequence as the direct path above: first
                                        // selected file, scaled to screen width and height, then
                                        // set into the crop view.
                                        String path = PictureSelector.getInstance().selectFiles.get(0).getPath();
                                        // 展示加载动画
                                        BaseProgressDialog dialog = new BaseProgressDialog(NewCropImageActivity.this);
                                        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                        dialog.setMessage("正在加载图片");
                                        dialog.show();

                                        mBitmap = ImageUtils.getScaledBitmap(path,
                                                DeviceUtils.screenWidth(NewCropImageActivity.this),
                                                DeviceUtils.screenHeight(NewCropImageActivity.this));
                                        mClipImageLayout.setImageBitmap(mBitmap);

                                        // 隐藏动画
                                        dialog.dismiss();
                                    } else {
                                        Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        showAlwaysDenyDialog();
                                    } else {
                                        Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                }
            });
        }

    }

    /**
     * Non-cancelable, so the user must pick either the settings button or cancel. The settings
     * button opens the app's permission page for the storage group through XXPermissions. Cancel
     * shows the same "no permission" toast used elsewhere.
     */
    private void showAlwaysDenyDialog() {
        new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle)
                .setMessage("上传头像需要存储权限。请去设置中开启手机存储权限以正常使用app")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        XXPermissions.startPermissionActivity(mContext, Permission.Group.STORAGE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(NewCropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                    }
                })
                .create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the last bitmap.
        mBitmap = null;
    }

    /**
     * Creates only the last folder of the path, because mkdir does not create missing parents, so
     * the parent must already exist. Any exception is swallowed, and the caller gets no result.
     */
    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
        }
    }

}
