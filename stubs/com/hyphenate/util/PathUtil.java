// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): the signed-in account's folders for
// received pictures, voice, videos and files.
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMMessage;

import java.io.File;

public class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();

    private File root;

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /** Sets the folders up under the app's files for the account. */
    public synchronized void initDirs(Context context, String account) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        root = new File(base, "hyphenate/" + account);
        for (String name : new String[] {"image", "voice", "video", "file"}) {
            new File(root, name).mkdirs();
        }
    }

    private synchronized File folder(String name) {
        return new File(root == null ? new File(System.getProperty("java.io.tmpdir"), "hyphenate") : root, name);
    }

    public File getImagePath() {
        return folder("image");
    }

    public File getVoicePath() {
        return folder("voice");
    }

    public File getVideoPath() {
        return folder("video");
    }

    public File getFilePath() {
        return folder("file");
    }

    /** The folder for the file of a message of the type. */
    public File folderFor(EMMessage.Type type) {
        switch (type) {
            case IMAGE:
                return getImagePath();
            case VOICE:
                return getVoicePath();
            case VIDEO:
                return getVideoPath();
            default:
                return getFilePath();
        }
    }
}
