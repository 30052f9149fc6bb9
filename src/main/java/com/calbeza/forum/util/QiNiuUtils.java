/*
 * Fetches an upload token for either video or image, then uploads the paths one at a time, each
 * upload started from the previous one's completion handler. Replies build up in one JSONArray in
 * path order. The web page is answered through a JsUploadEvent on the app bus, either once with
 * all replies or once with the first error, after which no further files are sent. QiNiuCallback
 * reports only the token step, before any file goes up.
 */
package com.calbeza.forum.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.entity.js.JsUploadOptions;
import com.calbeza.forum.event.webview.JsUploadEvent;
import com.calbeza.forum.js.FunctionCallback;
import com.qianfanyun.base.uploadtoken.Position;
import com.qianfanyun.base.uploadtoken.QiNiuTokenProvider;
import com.qianfanyun.base.uploadtoken.SpaceType;
import com.qianfanyun.base.uploadtoken.TokenMineType;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.Unit;

/**
 * Object-storage upload for web pages: files a page picked go up, and the page's callback gets
 * their storage replies.
 */
public class QiNiuUtils {

    /** Attachment type of a page's upload request that means videos. */
    public static final int ATTACH_TYPE_VIDEO = 2;

    /** A fresh object key (without extension): day folder and a random name. */
    public static String formatKey() {
        // The date part is eight digits in the device's time zone, and the dashless UUID adds 32
        // hex characters.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        return "android/" + day + "/" + UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Uploads the files in order; when all are up the page's callback functionName (for the page
     * tagged tag) gets the replies as a JSON array, or the first failure. The callback hears
     * whether the upload token came.
     */
    public static void getUploadTokenAndUpload(final int attachType, JsUploadOptions options, final List<String> paths,
                                               final String functionName, final String tag, final QiNiuCallback callback) {
        // Any attach type other than ATTACH_TYPE_VIDEO is uploaded with the image token.
        final TokenMineType mineType = attachType == ATTACH_TYPE_VIDEO ? TokenMineType.VIDEO : TokenMineType.IMG;
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, Position.FORUM, new TokenMineType[]{mineType}, token -> {
            // onSuccess fires as soon as the token arrives, before the first file starts.
            callback.onSuccess();
            String uploadToken = mineType == TokenMineType.VIDEO ? token.getVideo() : token.getImg();
            // Starts the chain at index 0 with an empty array that every successful step appends
            // to.
            uploadNext(paths, 0, uploadToken, token.getRename() == 1, new JSONArray(), functionName, tag);
            return Unit.INSTANCE;
        }, error -> {
            // A null error gets a fixed message; otherwise the error's text is used, and a null
            // text becomes "null" through String.valueOf.
            callback.onError(error == null ? "网络请求失败" : String.valueOf(error.getText()));
            return Unit.INSTANCE;
        });
    }

    private static void uploadNext(final List<String> paths, final int index, final String token, final boolean rename,
                                   final JSONArray results, final String functionName, final String tag) {
        // End of the chain. An empty path list reaches it at once and posts success with "[]".
        if (index >= paths.size()) {
            MyApplication.getBus().post(new JsUploadEvent(functionName, tag, results.toJSONString(), FunctionCallback.NEW_STATE_SUCCESS));
            return;
        }
        String path = paths.get(index);
        int dot = path.lastIndexOf('.');
        // The extension is taken from the last dot of the path, so /a/b.jpg keeps .jpg and a path
        // with no dot gets none; with rename off the key is null.
        String key = rename ? formatKey() + (dot >= 0 ? path.substring(dot) : "") : null;
        UploadManagerUtils.getInstance().getUploadManager().put(new File(path), key, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, org.json.JSONObject response) {
                // Any failure stops the chain: later paths are never uploaded, and the page gets
                // only this error, including the storage error text when info exists.
                if (info == null || !info.isOK() || response == null) {
                    AndroidLogSaveManager.getInstance().writeQiNiuLog(info);
                    JSONObject error = new JSONObject();
                    error.put("error", "上传失败" + (info == null ? "" : info.error));
                    MyApplication.getBus().post(new JsUploadEvent(functionName, tag, error.toJSONString(), FunctionCallback.NEW_STATE_FAIL));
                    return;
                }
                // The SDK's org.json reply is parsed again into a fastjson object so it can go
                // into the fastjson array.
                results.add(JSONObject.parseObject(response.toString()));
                uploadNext(paths, index + 1, token, rename, results, functionName, tag);
            }
        }, null);
    }

    public interface QiNiuCallback {
        void onError(String msg);

        void onSuccess();
    }
}
