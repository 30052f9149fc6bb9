/*
 * Answers small setup questions from three sources: the bundled config strings, a tab's module
 * type and the site's base settings. Each method is a stateless read. isOpenUploadVideo is the
 * only one that combines two sources, the camera mode and the site's video length limit.
 */
package com.calbeza.forum.util;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.publish.camera.CameraConfig;
import com.miterix.utilslibrary.ResourceUtils;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * Readings of the app's configuration.
 */
public class ConfigUtils {

    /** The build's inner version, sent with every request. */
    public static String getInnerVersionCode() {
        return ResourceUtils.getStringFromConfig(R.string.versionCode);
    }

    /** Whether the tab is the message (chat) tab. */
    public static boolean isHaveChatHome(Module module) {
        // A null module counts as not the chat tab instead of throwing, and the type must match
        // exactly, case included.
        return module != null && "message".equals(module.getType());
    }

    /**
     * Whether videos may be picked and uploaded here: not in the photo picker, and only while the
     * site allows videos at all (a maximum video length above 0).
     */
    public static boolean isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE mode) {
        if (mode == CameraConfig.CAMERA_USE_MODE.PHOTO) {
            return false;
        }
        return BaseSettingUtils.getInstance().getVideo_Time_Max() > 0;
    }
}
