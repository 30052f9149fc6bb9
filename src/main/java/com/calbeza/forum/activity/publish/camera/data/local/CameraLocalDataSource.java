/*
 * Implements CameraDataSource with SpUtils preferences, so facing, beauty, filter and the hint
 * flag are kept across instances, while the record-time override lives only in this object's
 * field. getMaxRecordTime picks a limit in a fixed order: override, then BaseSettingUtils, then
 * the default. getAlbumCover returns a thumbnail of whichever is newer, the first local photo or
 * the first local video, or null.
 */
package com.calbeza.forum.activity.publish.camera.data.local;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.calbeza.forum.activity.publish.camera.CameraConfig;
import com.calbeza.forum.activity.publish.camera.data.CameraDataSource;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.PermissionUtil;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.miterix.utilslibrary.video.VideoUtils;

public class CameraLocalDataSource implements CameraDataSource {
    /**
     * Zero means no override; it is set only by setMaxVideoRecordTime and is not persisted.
     */
    private int mLocalMaxRecordTime;
    @Override
    public PLCameraSetting.CAMERA_FACING_ID getFacing() {
        // Facing is stored as an int where 0 means front and any other value means back; the
        // default of 1 gives the back camera on first use.
        return SpUtils.getInstance().getInt("camera_facing", 1) == 0 ? PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT : PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    @Override
    public void setFacing(PLCameraSetting.CAMERA_FACING_ID facing) {
        SpUtils.getInstance().putInt("camera_facing", facing == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT ? 0 : 1);
    }

    @Override
    public boolean getOpenBeauty() {
        return SpUtils.getInstance().getBoolean("camera_open_beauty", true);
    }

    @Override
    public void setOpenBeauty(boolean openBeauty) {
        SpUtils.getInstance().putBoolean("camera_open_beauty", openBeauty);
    }

    @Override
    public String getFilter() {
        return SpUtils.getInstance().getString("camera_filter", CameraConfig.FILTER_NONE);
    }

    @Override
    public void setFilter(String filter) {
        SpUtils.getInstance().putString("camera_filter", filter);
    }

    @Override
    public int getMaxRecordTime() {
        // Example: an override of 15000 returns 15000; with no override and a setting of 30 the
        // result is 30 * 1000 = 30000; a setting of 0 or less gives 10000.
        if (mLocalMaxRecordTime > 0) {
            return mLocalMaxRecordTime;
        }
        int maxRecordTime = BaseSettingUtils.getInstance().getVideo_Time_Max() * 1000;
        return maxRecordTime <= 0 ? CameraConfig.DEFAULT_MAX_RECORD_TIME : maxRecordTime;
    }

    @Override
    public Bitmap getAlbumCover(Context context) {
        Bitmap albumPhoto = null;
        // From API 30 up the permission check is skipped; below that, without read/write
        // permission on the top activity, the method returns null.
        if (Build.VERSION.SDK_INT >= 30 || PermissionUtil.hasReadWritePermission(ApplicationUtils.getTopActivity())) {
            MediaFileUtils.LocalImage localImage = MediaFileUtils.getFirstLocalPhoto(context);
            MediaFileUtils.LocalVideo localVideo = MediaFileUtils.getFirstLocalVideo(context);
            // Goes on when at least one of the photo and the video has a non-empty path.
            if (!StringUtils.isEmpty(localImage.getPath()) || !StringUtils.isEmpty(localVideo.getPath())) {
                // A photo wins only if its time is strictly later; on equal times the video
                // thumbnail is used. Photo thumbnails are scaled to 30 dp square.
                if (localImage.getTime() > localVideo.getTime()) {
                    //是否取照片
                    albumPhoto = BitmapUtils.getBitmapThumbFromSDCard(context, localImage.getPath(), DeviceUtils.dp2px(context, 30), DeviceUtils.dp2px(context, 30));
                } else {
                    //取录像
                    albumPhoto = VideoUtils.getVideoThumbnail(context.getContentResolver(), localVideo.getVideoId());
                }
            }
        }
        // Null when permission is missing, no media path is found, or the thumbnail call yields
        // null.
        return albumPhoto;
    }

    @Override
    public boolean needShowHint() {
        // Defaults to true, so the hint is shown until markShowHint stores false.
        return SpUtils.getInstance().getBoolean("show_camera_hint", true);
    }

    @Override
    public void markShowHint() {
        SpUtils.getInstance().putBoolean("show_camera_hint", false);
    }

    @Override
    public void setMaxVideoRecordTime(int maxTime) {
        // No validation: zero or a negative value makes getMaxRecordTime fall back to the setting
        // or the default.
        mLocalMaxRecordTime = maxTime;
    }
}
