/*
 * Shared constants and enums for the camera publishing screen: request codes, extra keys, record
 * time limits in milliseconds, path tags, the encode size, and enums for flash, use mode, capture
 * mode, record state and speed. getFilterCN turns a built-in filter name into its Chinese display
 * label; SingleFilterDisplayAdapter uses it for filter cells. CameraLocalDataSource uses
 * DEFAULT_MAX_RECORD_TIME and FILTER_NONE as fallbacks when nothing else is configured.
 */
package com.calbeza.forum.activity.publish.camera;

public class CameraConfig {
    public static final int REQUEST_CODE_PHOTO = 0x2c7;

    public static final int REQUEST_CDOE_VIDEO = 0x2c8;

    public static final int REQUEST_CODE_ALBUM = 0x2c9;

    public static final String FROM_TYPE_EXTRA = "from_type";

    public static final String SHOW_PHOTO = "show_photo";

    public static final String SHOW_VIDEO = "show_video";

    public static final String SHOW_ALBUM = "show_album";

    //使用默认照片作为封面
    public static final String SHOW_DEFAULT_PHOTO = "show_default_photo";

    /**
     * Milliseconds: 10 * 1000 = 10000 ms, ten seconds; CameraLocalDataSource.getMaxRecordTime
     * returns this when neither an override nor a positive setting exists.
     */
    public static final int DEFAULT_MAX_RECORD_TIME = 10 * 1000;

    /**
     * Milliseconds as well: 2 * 1000 = 2000 ms, two seconds.
     */
    public static final int DEFAULT_MIN_RECORD_TIME = 2 * 1000;

    public static final String MAX_VIDEO_RECORD_TIME = "max_video_record_time";

    public static final String PHOTO_PATH = "photo_path";

    public static final String EDIT_PHOTO_PATH = "edit_photo_path";

    public static final String EDIT_PHOTO_URI = "edit_photo_uri";

    public static final String VIDEO_PATH = "video_path";

    public static final String COVER_PATH = "cover_path";

    /**
     * Name of the no-filter entry; it is the default for the stored "camera_filter" preference and
     * the adapter checks for it to show a fixed icon instead of an asset thumbnail.
     */
    public static final String FILTER_NONE = "0_none";

    public static final String PATH_TAG_CAMERA = "camera";

    public static final String PATH_TAG_COMPRESS = "comp";

    public static final String PATH_TAG_EDIT = "edit";

    public enum FLASH_STATE {
        //闪光灯开
        ON,
        //闪光灯关
        OFF,
        //闪光灯禁用
        DISABLE
    }

    public enum CAMERA_USE_MODE {PAI, FORUM, FRIEND, PHOTO, DEFAULT, JS, CLASSIFY}

    public enum CAPTURE_MODE {PHOTO, VIDEO}

    public enum RecordState {
        // 未录制时
        STATE_BEFORE_RECORD,
        // 可以开始录制的状态
        STATE_CLOCK,
        // 录制状态
        STATE_RECORDING,
        // 录制中暂停状态
        STATE_RECORD_STOP,
    }

    /**
     * Encode size is 576 wide by 1024 high, a portrait frame with ratio 1024 / 576 ≈ 1.78, i.e.
     * 16:9.
     */
    public static final int ENCODE_HEIGHT = 1024;

    public static final int ENCODE_WIDTH = 576;

    /**
     * Each constant carries its rate multiplier, read through getValue; 0.667 is slower than
     * standard 1 and 2.0 is twice standard.
     */
    public enum SPEED {
        SPEED_VERY_SLOW(0.5F),
        SPEED_SLOW(0.667F),
        SPEED_STANDARD(1F),
        SPEED_FAST(1.5F),
        SPEED_VERY_FAST(2.0F);
        private float value;

        public float getValue() {
            return value;
        }

        SPEED(float value) {
            this.value = value;
        }
    }

    /**
     * A null filterName throws NullPointerException from the string switch; any name not listed
     * falls through and returns an empty string, so the caller gets a blank label rather than an
     * error.
     */
    public static String getFilterCN(String filterName) {
        switch (filterName) {
            case FILTER_NONE:
                return "无";
            case "good":
                return "清纯";
            case "harvest":
                return "深秋";
            case "elegance":
                return "优雅";
            case "kc":
                return "清新";
            case "dreamy":
                return "梦幻";
            case "camomile":
                return "清凉";
            case "sunny":
                return "少女";
            case "misty":
                return "朦胧";
            case "habana":
                return "纯净";
            case "pink":
                return "樱花";
            case "west":
                return "异域";
            case "waltz":
                return "罗密欧";
            case "gray":
                return "深灰";
            case "turkish":
                return "小确幸";
            case "funky":
                return "乡村";
            case "tasty":
                return "可口";
            case "pld":
                return "小情歌";
            case "lzp":
                return "粉嫩";
            case "dark":
                return "日光";
            case "happy":
                return "活泼";
            case "cold":
                return "蔚蓝";
            case "frog":
                return "清幽";
            case "print":
                return "老照片";
            case "purple":
                return "高贵";
        }
        return "";
    }
}
