/*
 * Collects app-wide settings: final constants read from string and integer resources, build fields
 * and screen metrics, plus mutable storage paths that init() fills in. The final fields are
 * computed when the class first loads, so ApplicationUtils.getApp() must already return the
 * application at that moment. The path fields stay null until init() runs. It calls
 * StoragePath.init() and derives most folders from StoragePath.SCOPE, and most directory strings
 * end with a separator so file names can be appended directly.
 */
package com.calbeza.forum.common;

import android.os.Build;

import com.calbeza.forum.R;
import com.miterix.StoragePath;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;

import java.io.File;

public class AppConfig {
    public static final String APP_NAME = ApplicationUtils.getApp().getResources().getString(R.string.app_name_pinyin);
    public static final String QI_NIU_BUCKET = ApplicationUtils.getApp().getResources().getString(R.string.qiniu_bucket);
    public static final String USERAGENT_NO_BUILD = "QuadaLio;" + APP_NAME + ";Android;" + "Mozilla/5.0;" + "AppleWebkit/533.1;";
    /**
     * Model, brand and SDK level are joined with no separator, and then every space is removed;
     * e.g. model "A 1", brand "b" and SDK 30 give "A1b30;" at the end of the string.
     */
    public static final String USERAGENT = ("QuadaLio;" + APP_NAME + ";Android;" + Build.MODEL + Build.BRAND + Build.VERSION.SDK_INT + ";").replace(" ", "");
    public static final String VERSIONNAME = ApplicationUtils.getApp().getResources().getString(R.string.versionName);
    public static final int SIDEID = ApplicationUtils.getApp().getResources().getInteger(R.integer.site_id);
    public static final String VERSIOCODE = ApplicationUtils.getApp().getResources().getString(R.string.versionCode);
    /**
     * Screen size is sampled once at class load, and being final it does not follow later rotation
     * or window changes.
     */
    public static final int SCREENWIDTH = DeviceUtils.screenWidth(ApplicationUtils.getApp());
    /**
     * Appending "" turns the dp width returned by px2dip into its string form.
     */
    public static final String SCREENDPWIDTH = DeviceUtils.px2dip(ApplicationUtils.getApp(), SCREENWIDTH) + "";
    public static final int SCREENHEIGHT = DeviceUtils.screenHeight(ApplicationUtils.getApp());
    public static final String APP_TIAOKUAN_STRING = ApplicationUtils.getApp().getResources().getString(R.string.tiaokuan);
    public static final String CHAT_CHANNEL_NAME = ApplicationUtils.getApp().getResources().getString(R.string.app_name) + "消息";
    public static final String CHAT_CHANNEL_ID = ApplicationUtils.getApp().getResources().getString(R.string.app_name_pinyin) + "_chat";
    public static final String CHAT_CHANNEL_DESCRIPTION = ApplicationUtils.getApp().getResources().getString(R.string.app_name);

    public static String APP_FOLDER;//app根目录地址
    public static String VIDEO_IMAGR_CACHE;//视频图片缓存地址
    public static String HTTP_ERROR;//http错误文件地址
    public static String COMMENT_COMPRESS_VIDEO_PATH;//评论压缩视频地址
    public static String EDIT_COMPRESS_VIDEO_PATH;
    public static String VIDEO_RECORD_FOLDER;//录制的视频保持地址
    public static String TAKE_PHOTO_FOLDER;//拍摄照片保存地址
    public static String VIDEO_LOCAL_FOLDER;//本地视频文件夹地址
    public static String VIDEO_COVER_CACHE_FOLDER;//封面文件夹
    public static String OLD_VIDEO_COVER_FOLDER;//老版本封面缓存文件夹
    public static String TEMP;//temp文件夹
    public static String IMAGE_SAVE_PATH;//图片保存地址
    public static String VIDEO_SAVE_PATH;//视频保存地址
    public static String TEMP_PIC;//临时图片保存地址
    public static String SDCARD_PATH_VOI;//语音路径
    public static String SDCARD_VOI;
    public static String SAVE_APK_PATH_INSIDE;//下载的APK路径
    public static String LOG_TEXT;//log文件地址
    public static String LOG_TEXT_PARENT;//log上级文件地址
    public static String PERSON_AVATAR_IMAGE_PATH;//个人头像图片地址
    public static String PHOTO_IMAGE_PATH;//裁剪后图片地址
    public static String ZXING_IMAGE_PATH;//二维码图片地址
    public static String LIVE_COVER_IMAGE_PATH;//直播封面图地址

    public static final String QUADALIO_VERSIOCODE = "5.4.1";
    public static final String PRODUCT_VERSION = "541";
    public static final String PRODUCT_VERSION_500 = "541";
    /**
     * Notification channel values are built like the chat channel ones but with their own
     * suffixes.
     */
    public static final String NOTIFICATION_CHANNEL_NAME = ApplicationUtils.getApp().getResources().getString(R.string.app_name) + "通知";
    public static final String NOTIFICATION_CHANNEL_ID = ApplicationUtils.getApp().getResources().getString(R.string.app_name_pinyin) + "_notification";
    public static final String NOTIFICATION_CHANNEL_DESCRIPTION = ApplicationUtils.getApp().getResources().getString(R.string.app_name);

    public static final String IMAGE_TYPE = ".jpeg";

    public static void init() {
        // StoragePath must be initialised first because the next line reads its SCOPE value.
        StoragePath.init();
        APP_FOLDER = StoragePath.SCOPE + File.separator;
        VIDEO_IMAGR_CACHE = APP_FOLDER + "video_image_cache" + File.separator;
        HTTP_ERROR = APP_FOLDER + "http_error" + File.separator;
        COMMENT_COMPRESS_VIDEO_PATH = APP_FOLDER + "comment_compress_videos" + File.separator;
        EDIT_COMPRESS_VIDEO_PATH = APP_FOLDER + "edit_compress_videos" + File.separator;
        VIDEO_RECORD_FOLDER = APP_FOLDER + "video_record" + File.separator;
        TAKE_PHOTO_FOLDER = APP_FOLDER + "take_photo" + File.separator;
        VIDEO_LOCAL_FOLDER = APP_FOLDER + "video_local" + File.separator;
        VIDEO_COVER_CACHE_FOLDER = APP_FOLDER + "video_cover_cache" + File.separator;
        OLD_VIDEO_COVER_FOLDER = APP_FOLDER + "video_cover" + File.separator;
        TEMP = APP_FOLDER + "temp" + File.separator;
        IMAGE_SAVE_PATH = APP_FOLDER + "images" + File.separator;
        VIDEO_SAVE_PATH = APP_FOLDER + "save_videos" + File.separator;
        // TEMP_PIC points at the same folder as TEMP.
        TEMP_PIC = APP_FOLDER + "temp" + File.separator;
        // Unlike the other folders, this one is written with a literal "/" ending.
        SDCARD_PATH_VOI = APP_FOLDER + "voice/";
        // The APK folder and the log folders sit under the app's external files and cache
        // directories, not under APP_FOLDER; if Android returns null for these, concatenation
        // yields a path starting with the text "null".
        SAVE_APK_PATH_INSIDE = ApplicationUtils.getApp().getExternalFilesDir("apk") + File.separator;
        LOG_TEXT = ApplicationUtils.getApp().getExternalCacheDir() + File.separator + "log_text" + File.separator;
        LOG_TEXT_PARENT = ApplicationUtils.getApp().getExternalCacheDir() + File.separator;
        // These three file paths are built from TEMP_PIC, so they must stay after the line that
        // assigns it; each file name is the app_name_pinyin resource plus a suffix.
        PERSON_AVATAR_IMAGE_PATH = TEMP_PIC + ApplicationUtils.getApp().getResources().getString(R.string.app_name_pinyin) + "_face.jpg";
        ZXING_IMAGE_PATH = TEMP_PIC + ApplicationUtils.getApp().getResources().getString(R.string.app_name_pinyin) + "_zxing.jpg";
        LIVE_COVER_IMAGE_PATH = TEMP_PIC + ApplicationUtils.getApp().getResources().getString(R.string.app_name_pinyin) + "_liveCover.jpg";
    }


}
