/*
 * Source-only integer constants for the camera use mode: -1 for all, 0 for image, 1 for video.
 */
package com.calbeza.forum.activity.photo.refactor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 摄像头使用模式
 */

@Retention(RetentionPolicy.SOURCE)
public @interface CameraUseModel {
    int TYPE_ALL = -1;
    int TYPE_IMAGE = 0;
    int TYPE_VIDEO = 1;

}
