/*
 * Sends results from native code back into a page by building a JavaScript call string and running
 * it in whichever web view the IWebView wrapper exposes. Every method takes the same route: return
 * on a null wrapper, compose "javascript:" plus the call, log it, and run it. It uses
 * evaluateJavascript on KitKat (API 19) and later, or loadUrl before that, and it uses the X5 view
 * when X5Utils.canUseX5 says so, otherwise the platform view. The variants differ only in the
 * argument list: a state code with raw data, raw data alone, data as a quoted string, no
 * arguments, a serialized object, or a script supplied by the caller.
 */
package com.calbeza.forum.js;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSON;
import com.calbeza.forum.entity.JsReplyData;
import com.calbeza.forum.util.GuideUtil;
import com.calbeza.forum.util.X5Utils;
import com.miterix.qfwebview.IWebView;
import com.miterix.utilslibrary.LogUtils;

public class FunctionCallback {

    private static final String TAG = "FunctionCallback";

    /** States a page's callback gets: a failure the page shows, success, a failure it does not show. */
    public static final int NEW_STATE_FAIL = 0;
    public static final int NEW_STATE_SUCCESS = 1;
    public static final int NEW_STATE_FAIL_WITHOUT_TOAST = 2;

    /**
     * data is spliced in as raw script text, so it must already be a valid JavaScript expression
     * such as a JSON literal. An empty or null value becomes the literal null, because Java string
     * concatenation turns a null reference into "null". For example, state 1, data {"id":5} and
     * functionName onDone give javascript:onDone(1,{"id":5});
     */
    public static void callBack(IWebView qwWebView, int state, String data, String functionName) {
        if (qwWebView == null) {
            return;
        }
        String result = "javascript:" + functionName + "(" + state + "," + (TextUtils.isEmpty(data) ? null : data) + ");";
        LogUtils.e(TAG,"" + result);
        // evaluateJavascript exists only from KitKat on. There, the leading "javascript:" is
        // parsed as a statement label, so the call still runs. On older versions, loadUrl with a
        // javascript: URL runs the script instead, and no result comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // If the chosen view is null, the call is dropped silently. There is no fallback to
            // the other view.
            if (X5Utils.canUseX5(qwWebView)) {
                if (qwWebView.getX5WebView() != null) {
                    qwWebView.getX5WebView().evaluateJavascript(result, null);
                }
            } else {
                if (qwWebView.getWebView() != null) {
                    qwWebView.getWebView().evaluateJavascript(result, null);
                }
            }
        } else {
            if (X5Utils.canUseX5(qwWebView)) {
                if (qwWebView.getX5WebView() != null) {
                    qwWebView.getX5WebView().loadUrl(result);
                }
            } else {
                if (qwWebView.getWebView() != null) {
                    qwWebView.getWebView().loadUrl(result);
                }
            }
        }

    }

    /**
     * Same as the state variant, but data is the only argument, so empty data gives
     * functionName(null).
     */
    public static void callBack(IWebView qwWebView, String data, String functionName) {
        if (qwWebView == null) {
            return;
        }
        String result = "javascript:" + functionName + "(" + (TextUtils.isEmpty(data) ? null : data) + ");";
        LogUtils.e(TAG,"" + result);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (X5Utils.canUseX5(qwWebView)) {
                if (qwWebView.getX5WebView() != null) {
                    qwWebView.getX5WebView().evaluateJavascript(result, null);
                }
            } else {
                if (qwWebView.getWebView() != null) {
                    qwWebView.getWebView().evaluateJavascript(result, null);
                }
            }
        } else {
            if (X5Utils.canUseX5(qwWebView)) {
                if (qwWebView.getX5WebView() != null) {
                    qwWebView.getX5WebView().loadUrl(result);
                }
            } else {
                if (qwWebView.getWebView() != null) {
                    qwWebView.getWebView().loadUrl(result);
                }
            }
        }
    }

    public static void callBackString(IWebView qwWebView, String data, String functionName) {
        if (qwWebView == null) {
            return;
        }
        // Here data is plain text, not script. fastjson encodes it as a quoted, escaped JSON
        // string, so hi becomes "hi", and embedded quotes or newlines cannot break the call. Empty
        // data sends the string 'null', not the JavaScript null that the other variants send.
        String result = "javascript:" + functionName + "(" + (TextUtils.isEmpty(data) ? "'null'" : JSON.toJSONString(data)) + ");";
        LogUtils.e(TAG,"" + result);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (X5Utils.canUseX5(qwWebView)) {
                if (qwWebView.getX5WebView() != null) {
                    qwWebView.getX5WebView().evaluateJavascript(result, null);
                }
            } else {
                if (qwWebView.getWebView() != null) {
                    qwWebView.getWebView().evaluateJavascript(result, null);
                }
            }
        } else {
            if (X5Utils.canUseX5(qwWebView)) {
                if (qwWebView.getX5WebView() != null) {
                    qwWebView.getX5WebView().loadUrl(result);
                }
            } else {
                if (qwWebView.getWebView() != null) {
                    qwWebView.getWebView().loadUrl(result);
                }
            }
        }
    }

    /**
     * 不携带参数
     */
    public static void callBack(IWebView qwWebView, String functionName) {
        if (qwWebView == null) {
            return;
        }
        // The function is called with no arguments, so refresh gives javascript:refresh();
        String result = "javascript:" + functionName + "();";
        LogUtils.e(TAG,"" + result);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (X5Utils.canUseX5(qwWebView)) {
                if (qwWebView.getX5WebView() != null) {
                    qwWebView.getX5WebView().evaluateJavascript(result, null);
                }
            } else {
                if (qwWebView.getWebView() != null) {
                    qwWebView.getWebView().evaluateJavascript(result, null);
                }
            }
        } else {
            if (X5Utils.canUseX5(qwWebView)) {
                if (qwWebView.getX5WebView() != null) {
                    qwWebView.getX5WebView().loadUrl(result);
                }
            } else {
                if (qwWebView.getWebView() != null) {
                    qwWebView.getWebView().loadUrl(result);
                }
            }
        }
    }

    /**
     * 回调换 post 内容
     */
    public static void callBackJsComment(IWebView qwWebView, int state, JsReplyData jsReplyData, String functionName) {
        if (qwWebView == null) {
            return;
        }
        // Shows a dialog from GuideUtil on the wrapper's view context before the page is told the
        // result, so getIView() must return a non-null view here.
        GuideUtil.INSTANCE.showNotificationDialog(qwWebView.getIView().getContext(), 4);
        // fastjson serializes the whole reply object into a JSON object literal, which follows the
        // state code as the second argument.
        String result = "javascript:" + functionName + "(" + state + "," + JSON.toJSONString(jsReplyData) + ");";
        LogUtils.e(TAG,"" + result);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (X5Utils.canUseX5(qwWebView)) {
                if (qwWebView.getX5WebView() != null) {
                    qwWebView.getX5WebView().evaluateJavascript(result, null);
                }
            } else {
                if (qwWebView.getWebView() != null) {
                    qwWebView.getWebView().evaluateJavascript(result, null);
                }
            }
        } else {
            if (X5Utils.canUseX5(qwWebView)) {
                if (qwWebView.getX5WebView() != null) {
                    qwWebView.getX5WebView().loadUrl(result);
                }
            } else {
                if (qwWebView.getWebView() != null) {
                    qwWebView.getWebView().loadUrl(result);
                }
            }
        }
    }

    /**
     * 加载 js
     */
    public static void loadJavaScript(final IWebView qfWebView, final String functionName) {

        // Logs before the null check, so a null wrapper still produces a log line. functionName is
        // any script text, not only a name, and runs as given after the javascript: prefix.
        LogUtils.e(TAG,"" + functionName);
        if (qfWebView == null) {
            return;
        }
        final String url = "javascript:" + functionName;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (X5Utils.canUseX5(qfWebView)) {
                if (qfWebView.getX5WebView() != null) {
                    qfWebView.getX5WebView().evaluateJavascript(url, null);
                }
            } else {
                if (qfWebView.getWebView() != null) {
                    qfWebView.getWebView().evaluateJavascript(url, null);
                }
            }
        } else {
            if (X5Utils.canUseX5(qfWebView)) {
                if (qfWebView.getX5WebView() != null) {
                    qfWebView.getX5WebView().loadUrl(url);
                }
            } else {
                if (qfWebView.getWebView() != null) {
                    qfWebView.getWebView().loadUrl(url);
                }
            }
        }
    }

    /**
     * On KitKat and later, the listener matching the chosen view receives the script's result:
     * X5WebViewListener for the X5 view and webListener for the platform view. Before KitKat,
     * loadUrl is used and neither listener is ever invoked.
     */
    public static void loadJavaScript(final IWebView qfWebView, final String functionName, ValueCallback webListener, com.tencent.smtt.sdk.ValueCallback X5WebViewListener) {
        LogUtils.e(TAG,"" + functionName);
        if (qfWebView == null) {
            return;
        }
        final String url = "javascript:" + functionName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (X5Utils.canUseX5(qfWebView)) {
                if (qfWebView.getX5WebView() != null) {
                    qfWebView.getX5WebView().evaluateJavascript(url, X5WebViewListener);
                }
            } else {
                if (qfWebView.getWebView() != null) {
                    qfWebView.getWebView().evaluateJavascript(url, webListener);
                }
            }
        } else {
            if (X5Utils.canUseX5(qfWebView)) {
                if (qfWebView.getX5WebView() != null) {
                    qfWebView.getX5WebView().loadUrl(url);
                }
            } else {
                if (qfWebView.getWebView() != null) {
                    qfWebView.getWebView().loadUrl(url);
                }
            }
        }
    }
}
