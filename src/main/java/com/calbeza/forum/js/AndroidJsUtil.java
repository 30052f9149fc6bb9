/*
 * Supplies JavaScript text for injection into web pages, and refreshes a script file from the
 * network. Three getters each read one bundled asset into its own static field on first use, then
 * return that cached text, so each asset is read at most once per process unless a read yields
 * nothing. getVConsoleJs builds its script inline. downLoadFile fetches a file over HTTP into a
 * scratch file, then passes it to FileUtils.copyFile under the target name.
 */
package com.calbeza.forum.js;

import android.content.Context;
import android.text.TextUtils;

import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.file.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AndroidJsUtil {

    private static final String TAG = "AndroidJsUtil";
    /**
     * Cached asset texts. An empty value means not loaded yet, or that the last read produced
     * nothing, and makes the matching getter read its asset again.
     */
    private static String result = "";
    private static String video_result = "";
    private static String wap_result = "";

    public static String getAndroidJs(Context context) {
        if (TextUtils.isEmpty(result)) {
            InputStream in = null;
            try {
                in = context.getAssets().open("android.js");
                byte[] bytes = new byte[in.available()];
                in.read(bytes);
                result = new String(bytes, "utf8");
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A second attempt with the same code runs only when the first left result empty, for
            // example after an IOException on open. If both fail, the method returns an empty
            // string.
            if (StringUtils.isEmpty(result)) {
                try {
                    in = context.getAssets().open("android.js");
                    byte[] bytes = new byte[in.available()];
                    in.read(bytes);
                    result = new String(bytes, "utf8");
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return "" + result;
    }

    public static String getAndroidVideoJs(Context context) {
        // Unlike getAndroidJs, a failed read is not retried within the same call. The next call
        // tries again because the field is still empty.
        if (StringUtils.isEmpty(video_result)) {
            InputStream in = null;
            try {
                in = context.getAssets().open("androidvideo.js");
                byte[] bytes = new byte[in.available()];
                in.read(bytes);
                video_result = new String(bytes, "utf8");
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "" + video_result;
    }

    public static String getAndroidWapJs(Context context) {
        // Same lazy load as getAndroidVideoJs, for the wap asset and its own cache field.
        if (StringUtils.isEmpty(wap_result)) {
            InputStream in = null;
            try {
                in = context.getAssets().open("androidwap.js");
                byte[] bytes = new byte[in.available()];
                in.read(bytes);
                wap_result = new String(bytes, "utf8");
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "" + wap_result;
    }

    /**
     * Builds the script anew on each call. The script creates a script element pointing at a
     * remote console library, constructs a VConsole once that element loads, and appends it to the
     * page body, so the page must already have a body when the script runs.
     */
    public static String getVConsoleJs() {
        String result = "";
        result += "var newscript = document.createElement(\"script\");";
        result += "newscript.src=\"https://cdn.bootcss.com/vConsole/3.3.0/vconsole.min.js\";";
        result += "newscript.onload=function(){var vConsole = new VConsole();};";
        result += "document.body.appendChild(newscript);";
        return result;
    }

    /**
     * 下载文件 覆盖另一名称文件
     *
     * @param sdcard  存放目录
     * @param newName 新文件名称
     * @param srcUrl  下载地址
     */
    public static void downLoadFile(final String sdcard, final String newName, String srcUrl) {
        // A null or empty URL returns at once, so no connection is made and no file is touched.
        if (TextUtils.isEmpty(srcUrl)) {
            return;
        }
        LogUtils.e(TAG, "开始下在Andorid.js文件");
        HttpURLConnection httpURLConnection;
        OutputStream out = null;
        boolean downloaded = false;
        try {

            URL url = new URL(srcUrl);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setConnectTimeout(6000);
            // Only an HTTP 200 response writes anything. Any other code leaves downloaded false,
            // so no directory or file is created or replaced.
            if (httpURLConnection.getResponseCode() == 200) {
                InputStream inputStream = httpURLConnection.getInputStream();
                FileUtils.createSDCardDir(sdcard);
                // Paths are joined by plain concatenation, so sdcard must end with a separator.
                // For example, sdcard "/a/js/" and newName "android.js" give the scratch file
                // "/a/js/down_load_android.js" and the target "/a/js/android.js".
                File file = createFile(sdcard + "down_load_" + newName);
                out = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.flush();
                // Set only after the whole body has been written and flushed, so a failure
                // mid-transfer skips the step that writes the target name.
                downloaded = true;
                inputStream.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                //更换name
                if (downloaded) {
                    // Java evaluates arguments left to right, so the output stream for the target
                    // opens first and truncates any existing file at that name. FileUtils.copyFile
                    // then gets that stream and a stream over the scratch file.
                    FileUtils.copyFile(new FileOutputStream(sdcard + newName), new FileInputStream(sdcard + "down_load_" + newName));
                    LogUtils.e(TAG, "js 文件下载成功");
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "js 文件下载失败");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns a File for path whether or not creation succeeded. createNewFile leaves an existing
     * file in place, and the FileOutputStream the caller opens on it then truncates it.
     */
    public static File createFile(String path) {
        File file = new File(path);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
