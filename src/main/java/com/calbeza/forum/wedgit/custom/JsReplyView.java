/*
 * Each showReplyView stores the mode and target, and showSheet then either shows the fragment or,
 * if it is already added, runs initView again to apply the new config. initView resets every view
 * from mConfig, and initListener wires the emoji, anonymous, @ and send controls. send picks one
 * of three paths in order: the web page's JS callback, the custom event, or the thread reply
 * request. The anonymous switch starts from the config and the user toggles it; anonymousValue
 * sends 1 only when the switch is shown and on.
 */
package com.calbeza.forum.wedgit.custom;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.SelectContactsActivity;
import com.calbeza.forum.apiservice.ForumService;
import com.calbeza.forum.base.BaseBottomDialogFragment;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.JsReplyData;
import com.calbeza.forum.entity.forum.TaskReplyInfo;
import com.calbeza.forum.entity.pai.newpai.PaiReplyCallBackEntity;
import com.calbeza.forum.event.forum.CustomForumReplyEvent;
import com.calbeza.forum.event.post.ForumReplySuccessEvent;
import com.calbeza.forum.js.FunctionCallback;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.PaiReplySheet;
import com.calbeza.forum.wedgit.PasteEditText;
import com.calbeza.forum.wedgit.ReplyEmojiPagerAdapter;
import com.calbeza.forum.wedgit.WrapContentHeightViewPager;
import com.miterix.qfwebview.IWebView;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.qfui.rlayout.RTextView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * The reply sheet of web pages and threads (layout js_reply_component), set up by a ReplyConfig:
 * "reply to" title, input with placeholder, emoji keyboard, anonymous switch (hideUser). Opened
 * for a web page's JS (showReplyView with a config and a web view) it hands the text back to the
 * page's callback; opened for a thread it posts the reply (ForumService.replyThread) and posts
 * ForumReplySuccessEvent, or, for a page's own reply (cusData with requestUrl), posts
 * CustomForumReplyEvent for that page to finish; the OnReplyListener is told of each reply made.
 */
public class JsReplyView extends BaseBottomDialogFragment {
    private static final String TAG = "JsReplyView";

    ImageView imvSize;
    TextView tvPageTitlePre;
    TextView tvPageTitleAfter;
    ImageView imvEmoji;
    ImageView imvAt;
    ImageView imvImage;
    ImageView imvVideo;
    RTextView ll_niming;
    PasteEditText etReply;
    RTextView tvSend;
    WrapContentHeightViewPager emojiViewpager;
    CircleIndicator circleIndicator;
    RelativeLayout RlEmojiRoot;
    RecyclerView recyclerView;

    /**
     * A default so initView always has values; each showReplyView replaces it.
     */
    private ReplyConfig mConfig = new ReplyConfig();
    private IWebView mWebView;
    /**
     * False returns the text to the web page; true takes the custom-event or thread path in send.
     */
    private boolean mForumReply;
    private int mFid;
    private int mTid;
    /**
     * "0" for a reply to the thread itself; showReplyView never leaves this empty.
     */
    private String mPid;
    /**
     * Keys read: requestUrl, additionalParams, jsTag and callbackName. A non-empty requestUrl
     * routes the reply to CustomForumReplyEvent.
     */
    private Map<String, String> mCusData;
    /**
     * The switch's current state, reset from the config on every show.
     */
    private boolean mAnonymous;
    private OnReplyListener mOnReplyListener;

    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity entity);
    }

    public void setOnReplyListener(OnReplyListener listener) {
        mOnReplyListener = listener;
    }

    /**
     * For a web page: the text goes back to the page's JS callback (config.callBackName).
     */
    public void showReplyView(FragmentManager manager, ReplyConfig config, IWebView webView) {
        mConfig = config == null ? new ReplyConfig() : config;
        mWebView = webView;
        // Clears thread mode left from an earlier show, so send returns the text to the page.
        mForumReply = false;
        showSheet(manager);
    }

    /**
     * For a thread (tid in forum fid): a reply to the thread (pid "0") or to a reply (its pid).
     */
    public void showReplyView(FragmentManager manager, ReplyConfig config, IWebView webView, boolean forumReply, int type, int fid,
                              int tid, String pid, String authorId, String replyAuthorId, String threadTitle, Map<String, String> cusData) {
        mConfig = config == null ? new ReplyConfig() : config;
        mWebView = webView;
        mForumReply = forumReply;
        mFid = fid;
        mTid = tid;
        // A null or empty pid becomes "0", a reply to the thread.
        mPid = TextUtils.isEmpty(pid) ? "0" : pid;
        mCusData = cusData;
        showSheet(manager);
    }

    private void showSheet(FragmentManager manager) {
        // hideUser 2 starts the switch on; 1 shows it switched off; 0 hides it, and anonymousValue
        // then stays 0.
        mAnonymous = mConfig.hideUser == 2;
        // A fragment that is already added cannot be shown again, so its views are refreshed in
        // place for the new config instead.
        if (!isAdded()) {
            show(manager, TAG);
        } else {
            initView();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.js_reply_component;
    }

    @Override
    protected void initView() {
        tvPageTitlePre.setText(mConfig.page_title_pre);
        tvPageTitleAfter.setText(mConfig.page_title_after);
        etReply.setHint(mConfig.contentPlaceholder);
        // The sheet may be reused, so text from an earlier reply is cleared.
        etReply.setText("");
        imvEmoji.setVisibility(mConfig.emoticon == 1 ? View.VISIBLE : View.GONE);
        imvAt.setVisibility(mConfig.at == 1 ? View.VISIBLE : View.GONE);
        // Image, video, size and the picture list are not offered here and are hidden on every
        // show.
        imvImage.setVisibility(View.GONE);
        imvVideo.setVisibility(View.GONE);
        imvSize.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        RlEmojiRoot.setVisibility(View.GONE);
        ll_niming.setVisibility(mConfig.hideUser > 0 ? View.VISIBLE : View.GONE);
        updateAnonymous();
        // The emoji adapter is set only once; refreshing the same sheet keeps the existing pages.
        if (emojiViewpager.getAdapter() == null) {
            emojiViewpager.setAdapter(new ReplyEmojiPagerAdapter(getChildFragmentManager(), etReply));
            circleIndicator.setViewPager(emojiViewpager);
        }
    }

    @Override
    protected void initData() {
        // Together with SOFT_INPUT_STATE_VISIBLE in setDialogAttr, the keyboard opens with the
        // sheet.
        etReply.requestFocus();
    }

    @Override
    protected void initListener() {
        // Toggles the emoji panel, which initView hides on each show.
        imvEmoji.setOnClickListener(v -> RlEmojiRoot.setVisibility(RlEmojiRoot.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        ll_niming.setOnClickListener(v -> {
            mAnonymous = !mAnonymous;
            updateAnonymous();
        });
        // PaiReplySheet.addAt adds the picked contact to the input; replyThread later reads the
        // mentioned uids with getAtUid.
        imvAt.setOnClickListener(v -> SelectContactsActivity.navToActivityFromForum(v.getContext(), contact -> PaiReplySheet.addAt(etReply, contact)));
        tvSend.setOnClickListener(v -> send());
    }

    @Override
    protected void setDialogAttr(Dialog dialog) {
        if (dialog.getWindow() != null) {
            // Shows the keyboard on open and resizes the window so the sheet stays above it.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void updateAnonymous() {
        ll_niming.setSelected(mAnonymous);
        ll_niming.setText(mAnonymous ? "匿名" : "公开");
    }

    private int anonymousValue() {
        // Example: hideUser 0 gives 0 even if the switch was left on; hideUser 1 or 2 with the
        // switch on gives 1.
        return mConfig.hideUser > 0 && mAnonymous ? 1 : 0;
    }

    private void send() {
        // Trimmed, so whitespace-only text counts as empty. Text is required only when the
        // config's content is 1; otherwise an empty reply goes through.
        final String content = etReply.getAbbContent().trim();
        if (mConfig.content == 1 && TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Web mode: the text and anonymous flag go to the page's JS function named callBackName,
        // and the sheet closes. Nothing is sent to the server on this path.
        if (!mForumReply) {
            JsReplyData data = new JsReplyData();
            data.content = content;
            data.hide_user = anonymousValue();
            FunctionCallback.callBackJsComment(mWebView, 1, data, mConfig.callBackName);
            dismiss();
            return;
        }
        // Custom mode: the content, requestUrl and additionalParams go onto the bus as a JSON
        // string, addressed by jsTag and callbackName. This class makes no request on this path.
        if (mCusData != null && !TextUtils.isEmpty(mCusData.get("requestUrl"))) {
            JSONObject params = new JSONObject();
            params.put("content", content);
            params.put("requestUrl", mCusData.get("requestUrl"));
            params.put("additionalParams", mCusData.get("additionalParams"));
            CustomForumReplyEvent event = new CustomForumReplyEvent();
            event.setTag(mCusData.get("jsTag"));
            event.setAnonymous(anonymousValue());
            event.setCallbackName(mCusData.get("callbackName"));
            event.setCallbackParams(params.toJSONString());
            MyApplication.getBus().post(event);
            dismiss();
            return;
        }
        replyThread(content);
    }

    private void replyThread(final String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("fid", mFid);
        params.put("tid", mTid);
        params.put("pid", mPid);
        params.put("content", content);
        params.put("is_anonymous", anonymousValue());
        StringBuilder atUids = new StringBuilder();
        for (int uid : etReply.getAtUid()) {
            // Comma-joined: uids 12 and 40 give "12,40", and no mentions give "".
            atUids.append(atUids.length() == 0 ? "" : ",").append(uid);
        }
        params.put("at_uids", atUids.toString());
        // Disabled while the request runs so a second tap cannot send the same reply again;
        // onAfter turns it back on.
        tvSend.setEnabled(false);
        // Captured before the request so the callbacks still have a context if the fragment
        // detaches in the meantime.
        final android.content.Context context = getContext();
        RetrofitUtils.getInstance().creatBaseApi(ForumService.class).replyThread(params)
                .enqueue(new QfCallback<BaseEntity<TaskReplyInfo>>() {
                    @Override
                    public void onSuc(BaseEntity<TaskReplyInfo> data) {
                        Toast.makeText(context, "回复成功", Toast.LENGTH_SHORT).show();
                        // the thread page parses the reply as JSON: a JSON string of the text
                        ForumReplySuccessEvent event = new ForumReplySuccessEvent(null, JSONObject.toJSONString(content), 0, mPid);
                        // Tagged with the thread id as text.
                        event.setTag(String.valueOf(mTid));
                        event.setTask_reply_info(data.getData());
                        MyApplication.getBus().post(event);
                        if (mOnReplyListener != null) {
                            // Only the thread path calls the listener, and always with null.
                            mOnReplyListener.onReply(null);
                        }
                        // The sheet may already be gone when the response arrives, and
                        // dismissAllowingStateLoss also works after state has been saved.
                        if (isAdded()) {
                            dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<TaskReplyInfo>> call, Throwable t, int code) {
                        Toast.makeText(context, "回复失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<TaskReplyInfo> data, int ret) {
                        // For other results, the server's own text is shown and the sheet stays
                        // open.
                        Toast.makeText(context, data.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                        if (tvSend != null) {
                            // Turns back on the button that replyThread disabled.
                            tvSend.setEnabled(true);
                        }
                    }
                });
    }
}
