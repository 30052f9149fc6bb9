/*
 * The base sheet supplies the layout from getContentViewId and calls initView, initData and
 * initListener; initData and initListener rely on the WebView and views that initView creates.
 * initData registers on the app bus and onDestroyView unregisters and destroys the WebView, so
 * reply events update the count only while the view exists. showView opens the sheet with the
 * fragment manager given to the constructor.
 */
package com.calbeza.forum.wedgit.video;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseBottomDialogFragment;
import com.calbeza.forum.event.post.ForumReplySuccessEvent;
import com.calbeza.forum.wedgit.LoadingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The comments of a video whose comments are a web page (layout layout_js_video_comment_list):
 * the page at the reply URL in a sheet with the comment count. A reply made to the video's thread
 * (ForumReplySuccessEvent for it) adds one to the count and calls the JS reply listener.
 */
public class JsCommentListView extends BaseBottomDialogFragment {
    private static final String TAG = "JsCommentListView";
    private final FragmentManager mFragmentManager;
    private final int mTargetId;
    private final String mReplyUrl;
    private int mReplyNum;
    private Function0<Unit> mJsReplyListener;
    private TextView mTvNum;
    private WebView mWebView;

    /**
     * The no-argument constructor the fragment framework needs; an instance made this way has no
     * fragment manager and no URL, so showView does nothing and no page loads.
     */
    public JsCommentListView() {
        this(null, null, 0, 0, null, null);
    }

    public JsCommentListView(Context context, FragmentManager fragmentManager, int replyNum, int targetId, String remoteMd5, String replyUrl) {
        mFragmentManager = fragmentManager;
        mReplyNum = replyNum;
        mTargetId = targetId;
        mReplyUrl = replyUrl;
    }

    public void setJsReplyListener(Function0<Unit> listener) {
        mJsReplyListener = listener;
    }

    public void showView() {
        // Does nothing when the sheet is already added, so repeated taps do not stack sheets, and
        // does nothing without a fragment manager.
        if (mFragmentManager != null && !isAdded()) {
            show(mFragmentManager, TAG);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_js_video_comment_list;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        View root = getViewRoot();
        mTvNum = root.findViewById(R.id.tv_num_js_comment_list);
        final LoadingView loadingView = root.findViewById(R.id.loadingView_js_comment_list);
        FrameLayout webLayout = root.findViewById(R.id.web_layout);
        // The WebView is created in code and added to web_layout, so onDestroyView can destroy
        // this exact instance.
        mWebView = new WebView(root.getContext());
        // The comment page runs with JavaScript and DOM storage turned on.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loading view shown in initView once the page finishes.
                loadingView.dismissLoadingView();
            }
        });
        webLayout.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView.showLoading();
        // Shows the count given to the constructor before any event arrives.
        updateNum();
    }

    @Override
    protected void initData() {
        if (mReplyUrl != null) {
            mWebView.loadUrl(mReplyUrl);
        }
        // Registered after the page starts loading; onEvent can be reached through the bus from
        // here until onDestroyView.
        MyApplication.getBus().register(this);
    }

    @Override
    protected void initListener() {
        View root = getViewRoot();
        root.findViewById(R.id.iv_close_js_comment_list).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.iv_back_js_comment_list).setOnClickListener(v -> {
            // Back first steps through the page's own history, and closes the sheet only when
            // there is no history left.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                dismiss();
            }
        });
    }

    @Override
    protected void setDialogAttr(Dialog dialog) {
        if (dialog.getWindow() != null) {
            // Two thirds of the screen height, so a 2400 px screen gives 1600 px; the width fills
            // the screen.
            int height = getResources().getDisplayMetrics().heightPixels * 2 / 3;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }

    private void updateNum() {
        mTvNum.setText(mReplyNum + "条评论");
    }

    public void onEvent(ForumReplySuccessEvent event) {
        // The event's tag is compared with the target id as text, so only replies to this video's
        // thread count: target 42 matches the tag "42".
        if (String.valueOf(mTargetId).equals(event.getTag())) {
            mReplyNum++;
            updateNum();
            // The JS listener is optional; the count is updated either way.
            if (mJsReplyListener != null) {
                mJsReplyListener.invoke();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views go, so a later reply event cannot reach the destroyed
        // views.
        MyApplication.getBus().unregister(this);
        if (mWebView != null) {
            // Destroys the WebView and clears the field so that this instance is not used again.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
