/*
 * Hosts the editor page in a WebView and drives it by building JavaScript calls on the page's RE
 * object, all of which exec holds back until onPageFinished has set mReady. Text arguments go
 * through quote so they arrive as JSON string literals, while image and video JSON is pasted in as
 * given. Reports from the page come in on Bridge, are moved to the UI thread, are cached in
 * mContents and mText, and are handed to the listeners. The touch and scroll overrides report
 * vertical movement to the hosting screen.
 */
package com.calbeza.forum.newforum.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.calbeza.forum.entity.common.CommonAttachEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The rich-text editor of the forum publish pages: a WebView showing the editor page (its address
 * comes from the publish config, loadEditUrl). The page exposes a global RE object whose methods
 * this view calls (RE.setHtml, RE.setBold, RE.setHeading(n), RE.insertImages(json), …) and reports
 * back through the "RichEditorBridge" interface: onTextChange(html, text) after each edit and
 * onDecorationState(states) with the decorations at the cursor ("bold,h1,…", the Type names in
 * lower case). The listeners get the HTML, the plain text with its length, and the states.
 */
public class RichEditor extends WebView {
    /**
     * The names match the page's decoration states after trimming and upper-casing; a state with
     * no matching name is dropped in onDecorationState.
     */
    public enum Type {
        BOLD, ITALIC, STRIKETHROUGH, UNDERLINE, H1, H2, H3, ORDEREDLIST, UNORDEREDLIST, FORMATQUOTA,
        JUSTIFYCENTER, JUSTIFYLEFT, JUSTIFYRIGHT, NONEDITABLE
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);

        void onTextChangeWithoutHtml(String text);

        void onTextNumber(int number);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    public interface OnScrollChangeCallBack {
        void onScroll(int dy);
    }

    public interface OnUpDownMoveListener {
        void move();
    }

    /**
     * The last HTML and plain text, either reported by the page or set through setHtml; they are
     * kept as empty strings, never null.
     */
    private String mContents = "";
    private String mText = "";
    /**
     * False from the start of each page load until onPageFinished, so scripts sent during a reload
     * wait as well.
     */
    private boolean mReady;
    /**
     * Read on ACTION_DOWN in onTouchEvent.
     */
    private boolean mNeedTouchEvent;
    /**
     * The y of the last ACTION_DOWN, from which the 8dp move threshold is measured.
     */
    private float mDownY;
    private OnTextChangeListener mTextChangeListener;
    private OnDecorationStateListener mDecorationStateListener;
    private AfterInitialLoadListener mLoadListener;
    private OnScrollChangeCallBack mScrollChangeCallBack;
    private OnUpDownMoveListener mMoveListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The page reaches only the @JavascriptInterface methods of Bridge, under this global
        // name.
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mReady = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mReady = true;
                if (mLoadListener != null) {
                    mLoadListener.onAfterInitialLoad(true);
                }
            }
        });
    }

    private class Bridge {
        @JavascriptInterface
        public void onTextChange(final String html, final String text) {
            // Bridge methods are called on a WebView background thread, so posting moves the field
            // updates and listener calls onto the UI thread. A null from the page becomes an empty
            // string, and the length counts the plain text only.
            post(() -> {
                mContents = html == null ? "" : html;
                mText = text == null ? "" : text;
                if (mTextChangeListener != null) {
                    mTextChangeListener.onTextChange(mContents);
                    mTextChangeListener.onTextChangeWithoutHtml(mText);
                    mTextChangeListener.onTextNumber(mText.length());
                }
            });
        }

        @JavascriptInterface
        public void onDecorationState(final String states) {
            post(() -> {
                List<Type> types = new ArrayList<>();
                if (states != null) {
                    // Example: "bold, h1,foo" gives BOLD and H1, with foo dropped. Locale.ROOT
                    // keeps "italic" mapping to ITALIC under any device locale. A null string
                    // gives an empty list, and the listener still gets the raw string.
                    for (String state : states.split(",")) {
                        try {
                            types.add(Type.valueOf(state.trim().toUpperCase(Locale.ROOT)));
                        } catch (IllegalArgumentException ignored) {
                            // a state the app does not show
                        }
                    }
                }
                if (mDecorationStateListener != null) {
                    mDecorationStateListener.onStateChangeListener(states, types);
                }
            });
        }
    }

    public void loadEditUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }

    private void exec(String script) {
        // Retries every 100 ms on the UI thread until mReady is true, so calls made right after
        // construction run once the page has loaded.
        if (mReady) {
            evaluateJavascript(script, null);
        } else {
            postDelayed(() -> exec(script), 100);
        }
    }

    private static String quote(String value) {
        // Serialises the value as a JSON string literal, with quotes and escapes, so it can be
        // spliced in as a JavaScript argument; for example, say "hi" becomes "say \"hi\"". Null
        // becomes the empty literal.
        return JSON.toJSONString(value == null ? "" : value);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        mDecorationStateListener = listener;
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        mLoadListener = listener;
    }

    public void setScrollChangeCallBack(OnScrollChangeCallBack callBack) {
        mScrollChangeCallBack = callBack;
    }

    public void setMoveListener(OnUpDownMoveListener listener) {
        mMoveListener = listener;
    }

    /**
     * Whether the editor keeps its touches from the scrolling page around it.
     */
    public void setNeedTouchEvent(boolean needTouchEvent) {
        mNeedTouchEvent = needTouchEvent;
    }

    public void setHtml(String html) {
        // Stored at once, so getHtml returns the new content even before the page has run the
        // script.
        mContents = html == null ? "" : html;
        exec("RE.setHtml(" + quote(mContents) + ");");
    }

    public String getHtml() {
        return mContents;
    }

    public String getText() {
        return mText;
    }

    public void setCommonAttachEntities(List<CommonAttachEntity> attaches) {
        // The attachments are sent as a JSON array, and null is sent as an empty array.
        exec("RE.setAttaches(" + JSON.toJSONString(attaches == null ? new ArrayList<>() : attaches) + ");");
    }

    public void getAllImageList(ValueCallback<String> callback) {
        // Bypasses exec, so it runs even if the page is not ready; evaluateJavascript hands the
        // callback the script's result encoded as JSON.
        evaluateJavascript("RE.getAllImages();", callback);
    }

    public void undo() {
        exec("RE.undo();");
    }

    public void redo() {
        exec("RE.redo();");
    }

    public void setBold() {
        exec("RE.setBold();");
    }

    public void setItalic() {
        exec("RE.setItalic();");
    }

    public void setUnderline() {
        exec("RE.setUnderline();");
    }

    public void setStrikeThrough() {
        exec("RE.setStrikeThrough();");
    }

    public void setHeading(int heading) {
        // The number goes into the call as it is, for example setHeading(2) sends
        // RE.setHeading(2).
        exec("RE.setHeading(" + heading + ");");
    }

    public void setFontSize(int fontSize) {
        exec("RE.setFontSize(" + fontSize + ");");
    }

    public void setTextColor(int color) {
        // The mask drops the alpha byte and the format pads to six hex digits: 0xFFFF0000 becomes
        // "#FF0000", and 0xFF00FF00 becomes "#00FF00".
        exec("RE.setTextColor(" + quote(String.format("#%06X", 0xFFFFFF & color)) + ");");
    }

    public void setBullets() {
        exec("RE.setBullets();");
    }

    public void setNumbers() {
        exec("RE.setNumbers();");
    }

    public void setQuota() {
        exec("RE.setBlockquote();");
    }

    public void setAlignLeft() {
        exec("RE.setJustifyLeft();");
    }

    public void setAlignCenter() {
        exec("RE.setJustifyCenter();");
    }

    public void setAlignRight() {
        exec("RE.setJustifyRight();");
    }

    public void insertLine() {
        exec("RE.insertLine();");
    }

    public void insertLink(String href, String title) {
        exec("RE.insertLink(" + quote(href) + "," + quote(title) + ");");
    }

    public void insertAt(String uid, String name) {
        exec("RE.insertAt(" + quote(uid) + "," + quote(name) + ");");
    }

    public void insertTopic(String direct, String title) {
        exec("RE.insertTopic(" + quote(direct) + "," + quote(title) + ");");
    }

    public void insertExpression(String path, String value, String alt, int width, int height) {
        exec("RE.insertExpression(" + quote(path) + "," + quote(value) + "," + quote(alt) + "," + width + "," + height + ");");
    }

    /**
     * @param imagesJson a JSON array of the images to insert
     */
    public void insertAllImages(String imagesJson) {
        // The string is pasted into the script unquoted, so it must already be a JavaScript array
        // literal; null or empty sends an empty array.
        exec("RE.insertImages(" + (TextUtils.isEmpty(imagesJson) ? "[]" : imagesJson) + ");");
    }

    /**
     * @param videoJson the video to insert, as JSON
     */
    public void insertVideo(String videoJson) {
        // Pasted unquoted like insertAllImages; null or empty sends an empty object.
        exec("RE.insertVideo(" + (TextUtils.isEmpty(videoJson) ? "{}" : videoJson) + ");");
    }

    public void deleteContent() {
        exec("RE.deleteBackward();");
    }

    public void focusEditor() {
        // Android focus goes to the WebView first, then the page is asked to focus its editing
        // area.
        requestFocus();
        exec("RE.focus();");
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangeCallBack != null) {
            // Passes the vertical change since the last scroll: positive when the content moves
            // up, for example 30 going from 100 to 130.
            mScrollChangeCallBack.onScroll(t - oldt);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                if (mNeedTouchEvent) {
                    // Stops the parent from taking over this gesture, so a scrolling page around
                    // the editor does not steal its drags.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Fires on every move event once the finger is more than 8dp from where it went
                // down, for example 24px at density 3, and not just once per gesture.
                if (mMoveListener != null && Math.abs(event.getY() - mDownY) > getResources().getDisplayMetrics().density * 8) {
                    mMoveListener.move();
                }
                break;
            default:
                break;
        }
        // The WebView still handles every touch itself; this method only watches the events.
        return super.onTouchEvent(event);
    }
}
