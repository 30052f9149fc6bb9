/*
 * Interface for the camera's persisted settings (facing, beauty toggle, filter name, first-run
 * hint flag), the maximum record time with its override setter, and an album thumbnail;
 * CameraLocalDataSource implements it.
 */
package com.calbeza.forum.activity.publish.camera.data;

import android.content.Context;
import android.graphics.Bitmap;

import com.qiniu.pili.droid.shortvideo.PLCameraSetting;

public interface CameraDataSource {
    PLCameraSetting.CAMERA_FACING_ID getFacing();
    void setFacing(PLCameraSetting.CAMERA_FACING_ID facing);
    boolean getOpenBeauty();
    void setOpenBeauty(boolean openBeauty);
    String getFilter();
    void setFilter(String filter);
    int getMaxRecordTime();
    Bitmap getAlbumCover(Context context);

    boolean needShowHint();
    void markShowHint();

    void setMaxVideoRecordTime(int maxTime);
}
