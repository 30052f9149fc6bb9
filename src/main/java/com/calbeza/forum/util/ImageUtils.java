/*
 * Image helpers that resolve thumbnail paths and display URIs, read and scale local image
 * dimensions, and save images into the shared MediaStore pictures collection. saveImageWithPath
 * and saveImageNotRequestPermissionWithPath settle storage permission below API 30 and then call
 * save. save downloads remote URLs or decodes base64 data, and saveImage inserts a MediaStore row
 * and copies the bytes. saveImagesToLocal instead starts one download per URL through
 * saveSingleImage; these calls share one result list and report once every image has arrived.
 * Results reach callers only through the listener interfaces.
 */
package com.calbeza.forum.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;
import com.miterix.StoragePath;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.encrypt.Base64Utils;
import com.miterix.utilslibrary.image.ImageFormatUtils;
import com.miterix.utilslibrary.image.Size;
import com.miterix.utilslibrary.uri.Path2UriUtils;
import com.miterix.utilslibrary.uri.Uri2PathUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {
    public static String getThumbnailImagePath(String thumbRemoteUrl) {
        String thumbImageName = thumbRemoteUrl.substring(thumbRemoteUrl.lastIndexOf("/") + 1, thumbRemoteUrl.length());
        String path = PathUtil.getInstance().getImagePath() + "/" + "th"
                + thumbImageName;
        EMLog.d("msg", "thum image path:" + path);
        return path;

    }

    /**
     * Uri.parse reads '#' as the start of a fragment, so it is escaped as %23 to keep it in the
     * path.
     */
    public static String relpaceJING(String url) {
        return url.replace("#", "%23");
    }

    /**
     * Sizes come from the rotation-aware library helper. Width and height are each solved by
     * getResizedDimension with the axes swapped, so the aspect ratio is kept inside the box.
     * Example: a 4000x3000 source with max 1000x1000 gives width 1000 and height 750.
     */
    public static Bitmap getScaledBitmap(String imagePath, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        Size rotationImageSize = com.miterix.utilslibrary.image.ImageUtils.getRotationImageSize(imagePath);
        int srcWidth = rotationImageSize.getWidth();
        int srcHeight = rotationImageSize.getHeight();
        return com.miterix.utilslibrary.image.ImageUtils.
                compressBySize2(imagePath,
                        getResizedDimension(maxWidth, maxHeight, srcWidth, srcHeight),
                        getResizedDimension(maxHeight, maxWidth, srcHeight, srcWidth));
    }

    public static Uri getUriWithPath(Context context, String path) {
        if (path.contains("file://")) {
            path = path.replace("file://", "");
        }
        if (path.startsWith("/storage/")) {
            return Uri.parse("file://" + context.getPackageName() + "/" + relpaceJING(path));
        } else if (path.contains(".gif")) {
            return Uri.parse(path + "/format/jpg");
        } else {
            return Uri.parse(path + "");
        }
    }

    /**
     * Decodes bounds only, so no pixel memory is allocated. For a file BitmapFactory cannot read,
     * outWidth and outHeight come back as -1.
     */
    public static Pair<Integer, Integer> getLocalImageSize(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return new Pair<>(options.outWidth, options.outHeight);
    }

    /**
     * From API 30 the save runs without asking for storage permission. Below that it runs at once
     * when PermissionUtil reports read/write access; otherwise a two-button dialog explains the
     * request first.
     */
    public static void saveImageWithPath(String path, SaveImageListenerCallBack callBack) {
        Activity activity = ApplicationUtils.getTopActivity();
        if (Build.VERSION.SDK_INT >= 30) {
            save(activity, path, callBack);
        } else {
            if (PermissionUtil.hasReadWritePermission(activity)) {
                save(activity, path, callBack);
            } else {
                final Custom2btnDialog dialog = new Custom2btnDialog(activity);
                dialog.showInfo("申请存储权限，用于文件的下载保存", "确定", "取消");
                dialog.getContentTextView().setTextColor(ContextCompat.getColor(activity, R.color.black));
                // Cancelling only dismisses, so callBack receives neither onSuccess nor onError.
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
                        XXPermissions.with(ApplicationUtils.getTopActivity())
                                .permission(Permission.Group.STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // A partial grant of the STORAGE group is treated as a
                                        // failure, the same as a denial.
                                        if (all) {
                                            save(activity, path, callBack);
                                        } else {
                                            callBack.onError("保存失败，请检查存储权限");
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        callBack.onError("保存失败，请检查存储权限");
                                    }
                                });
                    }
                });
            }
        }
    }

    /**
     * Same routing as saveImageWithPath, but below API 30 without read/write access it returns
     * without saving and without calling callBack.
     */
    public static void saveImageNotRequestPermissionWithPath(String path, SaveImageListenerCallBack callBack) {
        Activity activity = ApplicationUtils.getTopActivity();
        if (Build.VERSION.SDK_INT >= 30) {
            save(activity, path, callBack);
        } else {
            if (PermissionUtil.hasReadWritePermission(activity)) {
                save(activity, path, callBack);
            }
        }
    }

    /**
     * The path decides the route. http(s) URLs are downloaded first, /storage and /data paths
     * and other local files are copied directly, data URIs containing "base64" are decoded, and anything else is reported as
     * unsupported.
     */
    private static void save(Activity activity, String path, SaveImageListenerCallBack callBack) {
        if (path.startsWith("http")) {
            // Remote images are downloaded by FileUtils first, and the local copy then goes
            // through saveImage, so downloaded and local files share one insert routine.
            FileUtils.downLoadImageWithUrl(path, new FileUtils.ImageDownLoadListener() {
                @Override
                public void onSuccess(String path) {
                    saveImage(activity, path, callBack);
                }

                @Override
                public void onfali() {
                    callBack.onError("图片下载失败");
                }
            });
        } else if (path.startsWith("/storage/") || path.startsWith("/data") || new File(path).isFile()) {
            saveImage(activity, path, callBack);
        } else if (path.contains("base64")) {
            try {
                // The payload starts after "base64," (7 characters), so
                // "data:image/png;base64,AAAA" decodes "AAAA". If "base64" appears without the
                // comma, indexOf gives -1 and the substring starts at index 6.
                byte[] bytes = Base64Utils.decode(path.substring(path.indexOf("base64,") + 7, path.length()));
                ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);

                ContentValues imageValues = new ContentValues();
                String fileName = System.currentTimeMillis() + ".png";
                imageValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                imageValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                imageValues.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
                // From Android Q the row is placed by RELATIVE_PATH. Before Q the DATA column
                // holds an absolute path, so the parent folders and an empty file are created
                // there first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    imageValues.put(MediaStore.MediaColumns.RELATIVE_PATH, StoragePath.PublicPicPath);
                } else {
                    imageValues.put(MediaStore.MediaColumns.DATA, StoragePath.PublicOldPicPath + fileName);
                    File file = new File(StoragePath.PublicOldPicPath + fileName);
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // insert returns null when the row cannot be created; that case goes to onError
                // without writing anything.
                Uri imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues);
                if (imageUri != null) {
                    OutputStream outputStream = activity.getContentResolver().openOutputStream(imageUri);
                    boolean copied = com.miterix.utilslibrary.file.FileUtils.copyFile(outputStream, inputStream);
                    if (copied) {
                        // The ACTION_MEDIA_SCANNER_SCAN_FILE broadcast is limited to pre-Q
                        // devices; from Q only the MediaStore row is used.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
                        }
                        callBack.onSuccess(Uri2PathUtils.getRealPathFromURI(activity, imageUri));
                    } else {
                        callBack.onError("文件创建失败");
                    }
                } else {
                    callBack.onError("保存失败uri为null");
                }
            } catch (Exception e) {
                // Any failure here, including a bad base64 payload or a stream error, becomes
                // onError with the exception message, which may itself be null.
                e.printStackTrace();
                callBack.onError(e.getMessage());
            }
        } else {
            callBack.onError("文件路径不支持");
        }
    }

    /**
     * Resolves the source to a media URI and picks the file name and MIME type from the detected
     * format. It then inserts a row in the pictures collection and copies the source bytes into
     * it. The format is compared with bare names such as "jpeg", not "image/jpeg". Unknown formats
     * are saved as .png with image/png. A null format throws on equals, which is caught and
     * reported through onError.
     */
    public static void saveImage(Context context, String imagePath, SaveImageListenerCallBack callBack) {
        try {
            Uri uri = Path2UriUtils.getMediaUriFromPath(context, imagePath);
            String mimeType = ImageFormatUtils.INSTANCE.getMimeType(uri);
            Log.d("ImageFormat", mimeType + "");
            String name;
            String type;
            if (mimeType.equals("gif")) {
                name = System.currentTimeMillis() + ".gif";
                type = "image/gif";
            } else if (mimeType.equals("jpeg")) {
                name = System.currentTimeMillis() + ".jpg";
                type = "image/jpeg";
            } else if (mimeType.equals("png")) {
                name = System.currentTimeMillis() + ".png";
                type = "image/png";
            } else {
                name = System.currentTimeMillis() + ".png";
                type = "image/png";
            }
            ContentValues imageValues = new ContentValues();
            imageValues.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            imageValues.put(MediaStore.Images.Media.MIME_TYPE, type);
            imageValues.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imageValues.put(MediaStore.MediaColumns.RELATIVE_PATH, StoragePath.PublicPicPath);
            } else {
                imageValues.put(MediaStore.MediaColumns.DATA, StoragePath.PublicOldPicPath + name);
                File file = new File(StoragePath.PublicOldPicPath + name);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A null URI from insert and a failed copy both report the same error text.
            Uri imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues);
            if (imageUri != null) {
                OutputStream outputStream = context.getContentResolver().openOutputStream(imageUri);
                // The source URI is resolved again here to open the input stream.
                InputStream inputStream = context.getContentResolver().openInputStream(Path2UriUtils.getMediaUriFromPath(context, imagePath));
                boolean copied = com.miterix.utilslibrary.file.FileUtils.copyFile(outputStream, inputStream);
                if (copied) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
                    }
                    callBack.onSuccess(Uri2PathUtils.getRealPathFromURI(context, imageUri));
                } else {
                    callBack.onError("文件创建失败");
                }
            } else {
                callBack.onError("文件创建失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onError(e.getMessage());
        }
    }

    /**
     * The save methods report results only through this interface. onError carries either a
     * user-facing message or an exception message.
     */
    public interface SaveImageListenerCallBack {
        void onSuccess(String path);

        void onError(String error);
    }

    /**
     * Both branches end in the same STORAGE group request. With access already held it is made
     * straight away; otherwise it follows the explanation dialog's OK. On a full grant, each URL
     * gets a fresh FileEntity and goes to saveSingleImage together with the shared list and the
     * target count. An empty list starts nothing, so neither callback fires.
     */
    public static void saveImagesToLocal(final List<String> path, final DownLoadMultiplePicListener callback) {
        final Activity topActivity = ApplicationUtils.getTopActivity();
        if (PermissionUtil.hasReadWritePermission(topActivity)) {
            XXPermissions.with(topActivity)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                List<FileEntity> fileEntityList = new ArrayList<>();
                                for (String s : path) {
                                    FileEntity fileEntity = new FileEntity();
                                    saveSingleImage(path.size(), s, fileEntity, fileEntityList, callback);
                                }
                            } else {
                                Toast.makeText(topActivity, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // XXPermissions sets never when the permission is permanently denied,
                            // in which case PermissionUtil's always-deny dialog is shown instead
                            // of a toast.
                            if (never) {
                                PermissionUtil.showAlwaysDenyDialog(topActivity, 1);
                            } else {
                                Toast.makeText(topActivity, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            final Custom2btnDialog dialog = new Custom2btnDialog(topActivity);
            dialog.showInfo("申请存储权限，用于文件的下载保存", "确定", "取消");
            dialog.getContentTextView().setTextColor(ContextCompat.getColor(topActivity, R.color.black));
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling leaves callback uncalled.
                    dialog.dismiss();
                }
            });
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    XXPermissions.with(topActivity)
                            .permission(Permission.Group.STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        List<FileEntity> fileEntityList = new ArrayList<>();
                                        for (String s : path) {
                                            FileEntity fileEntity = new FileEntity();
                                            saveSingleImage(path.size(), s, fileEntity, fileEntityList, callback);
                                        }
                                    } else {
                                        Toast.makeText(topActivity, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        PermissionUtil.showAlwaysDenyDialog(topActivity, 1);
                                    } else {
                                        Toast.makeText(topActivity, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            });
        }
    }

    /**
     * Each success fills its own FileEntity and appends it to the shared list. allPicSaveSuccess
     * fires when the list size reaches total, so the list is in completion order, not input order.
     * A failed download adds nothing and calls hasPicSaveFail, so after any failure
     * allPicSaveSuccess never fires. For example, with 3 URLs and 1 failure the list stops at 2.
     */
    private static void saveSingleImage(final int total, String path, final FileEntity fileEntity, final List<FileEntity> fileEntityList, final DownLoadMultiplePicListener callBack) {
        FileUtils.downLoadImageWithUrl(path, new FileUtils.ImageDownLoadListener() {
            @Override
            public void onSuccess(String path) {
                fileEntity.setPath(path);
                fileEntity.setType(0);
                fileEntityList.add(fileEntity);
                if (total == fileEntityList.size()) {
                    callBack.allPicSaveSuccess(fileEntityList);
                }
            }

            @Override
            public void onfali() {
                callBack.hasPicSaveFail();
            }
        });
    }

    public interface DownLoadMultiplePicListener {
        void allPicSaveSuccess(List<FileEntity> fileEntityList);

        void hasPicSaveFail();
    }

    /**
     * Returns the length along the primary axis that fits inside maxPrimary by maxSecondary while
     * keeping the actual aspect ratio. A zero max leaves that axis free.
     */
    public static int getResizedDimension(int maxPrimary, int maxSecondary, int actualPrimary,
                                          int actualSecondary) {
        // If no dominant value at all, just return the actual.
        if ((maxPrimary == 0) && (maxSecondary == 0)) {
            return actualPrimary;
        }

        // If primary is unspecified, scale primary to match secondary's scaling ratio.
        if (maxPrimary == 0) {
            // Example: max 0 by 500 with actual 2000 by 1000 gives ratio 0.5 and primary 1000.
            double ratio = (double) maxSecondary / (double) actualSecondary;
            return (int) (actualPrimary * ratio);
        }

        // With only the primary axis bounded, maxPrimary is returned as is, even when it exceeds
        // actualPrimary.
        if (maxSecondary == 0) {
            return maxPrimary;
        }

        // Example: max 1000 by 1000 with actual 3000 primary by 4000 secondary gives ratio 1.333.
        // Since 1000 * 1.333 > 1000, resized becomes 1000 / 1.333 = 750, and the int cast
        // truncates any fraction.
        double ratio = (double) actualSecondary / (double) actualPrimary;
        int resized = maxPrimary;

        // If the resized image would be larger than maxSecondary, let the primary be shrunk
        // according to the secondary's new constraints.
        if (resized * ratio > maxSecondary) {
            resized = (int) (maxSecondary / ratio);
        }
        return resized;
    }
}
