/*
 * Holds the intent extra key that the video edit screen reads to get the path of the original
 * video.
 */
package com.calbeza.forum.activity.publish.edit;

public class EditConfig {
    public static final String VIDEO_ORIGIN_PATH = "video_origin_path";


}
