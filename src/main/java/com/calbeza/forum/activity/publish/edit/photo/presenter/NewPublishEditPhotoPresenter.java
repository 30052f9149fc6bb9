/*
 * Drives the photo edit step: the constructor shows the photo at the given path, deleteEditPhoto
 * removes that file, and nextStep hands the photo to the shared PictureSelector. On Android R and
 * later, or with read/write permission, the photo is first saved to the album and the saved path
 * is handed on. Otherwise, or if saving fails, the original path is handed on. After the file is
 * added, the presenter either opens the crop screen or commits the selection.
 */
package com.calbeza.forum.activity.publish.edit.photo.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.calbeza.forum.activity.photo.NewCropImageActivity;
import com.calbeza.forum.activity.photo.refactor.NewCameraActivity;
import com.calbeza.forum.activity.photo.refactor.NewPhotoActivity;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.activity.publish.edit.photo.contract.PublishEditPhotoContract;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.util.ImageUtils;
import com.calbeza.forum.util.PermissionUtil;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.file.FileUtils;

public class NewPublishEditPhotoPresenter implements PublishEditPhotoContract.Presenter {

    private Context mContext;
    private String path;

    private PublishEditPhotoContract.View photoView;

    public NewPublishEditPhotoPresenter(Context mContext, PublishEditPhotoContract.View photoView, String path) {
        this.mContext = mContext;
        this.photoView = photoView;
        this.path = path;

        // The view is asked to show the photo at once, so the view must be ready to display when
        // the presenter is built.
        this.photoView.showPhoto(path);
    }

    @Override
    public void deleteEditPhoto() {
        FileUtils.deleteFile(path);
    }

    @Override
    public void nextStep(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            saveImageToAlbum(activity);
        }else {
            if (PermissionUtil.hasReadWritePermission(activity)) {
                saveImageToAlbum(activity);
            }else {
                // Before R and without storage permission, the unsaved original file is handed on
                // as it is.
                finalDealWithImagePath(activity,this.path);
            }
        }
    }


    private void finalDealWithImagePath(Activity activity, String imagePath){
        ApplicationUtils.killActivity(NewPhotoActivity.class);
        ApplicationUtils.killActivity(NewCameraActivity.class);

        FileEntity entity = new FileEntity();
        entity.setPath(imagePath);
        entity.setType(0);
        PictureSelector.getInstance().selectFiles.add(entity);
        // Cropping is offered only when it is requested and this is the only selected file. For
        // example, if selectFiles already held one entry, its size is now 2 and the selection is
        // committed without cropping.
        if (PictureSelector.getInstance().isNeedCrop &&
                PictureSelector.getInstance().selectFiles.size() == 1){
            Intent intent = new Intent(mContext, NewCropImageActivity.class);
            activity.startActivity(intent);
            return;
        }
        PictureSelector.getInstance().commitAndCallBack();
    }

    private void saveImageToAlbum(Activity activity){
        ImageUtils.saveImage(mContext, path, new ImageUtils.SaveImageListenerCallBack() {
            @Override
            public void onSuccess(String path) {
                finalDealWithImagePath(activity,path);
                // The original is deleted only after the saved copy has been handed on. On error
                // it is kept, because it is the file handed on.
                FileUtils.deleteFile(NewPublishEditPhotoPresenter.this.path);
            }

            @Override
            public void onError(String msg) {
                finalDealWithImagePath(activity,NewPublishEditPhotoPresenter.this.path);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
