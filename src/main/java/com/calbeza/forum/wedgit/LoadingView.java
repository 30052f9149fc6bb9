/*
 * Covers a page with one of several state panels and switches between them through the private
 * show method. Every public show call sets mState, hides the other panels, and resets the spinner,
 * title and top margin, then makes the view visible and brings it to front. Click listeners are
 * kept in fields and read when a tap happens, so they may be set before or after a state is shown.
 * Extras such as a hint, a button or a top margin must be applied after the show call, because
 * show and showEmpty reset them. The view starts hidden.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.ForumPublishSelectActivity;

/**
 * The page-state view that covers a screen's content (layout activity_loading_view): a spinner
 * while loading, a failure message that retries on tap, an empty message (with an optional
 * button), a privacy note, and nothing once dismissed. The boolean of each show call tells whether
 * the title bar with its back button is shown above the state.
 */
public class LoadingView extends FrameLayout {
    /**
     * mState holds one of these. The isShow methods check both mState and visibility, and
     * dismissLoadingView returns to STATE_NONE.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_FAILED = 2;
    private static final int STATE_EMPTY = 3;
    private static final int STATE_EMPTY_TOP = 4;
    private static final int STATE_PRIVACY = 5;

    private View mRoot;
    private View mTitle;
    private ImageView mImvBack;
    private RelativeLayout mRlContent;
    private LinearLayout mLlLoading;
    private ImageView mLoadingImage;
    private TextView mLoadingText;
    private LinearLayout mLlFailed;
    private TextView mTvFailed;
    private LinearLayout mLlEmpty;
    private ImageView mImvEmpty;
    private TextView mTextEmpty;
    private TextView mTextEmptyHint;
    private Button mBtnGotoPublish;
    private LinearLayout mLlEmptyTop;
    private ImageView mImvEmptyTop;
    private TextView mTextEmptyTop;
    private Button mBtnGotoPublishTop;
    private View mLlPermission;
    private TextView mTvMsg;

    private int mState = STATE_NONE;
    /**
     * Both listeners are read at tap time; a null listener makes the panel tap do nothing.
     */
    private OnClickListener mOnFailedClickListener;
    private OnClickListener mOnEmptyClickListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false and then added, so the layout's root is the single
        // child of this frame.
        mRoot = LayoutInflater.from(context).inflate(R.layout.activity_loading_view, this, false);
        addView(mRoot);
        mTitle = mRoot.findViewById(R.id.title);
        mImvBack = mRoot.findViewById(R.id.imv_back);
        mRlContent = mRoot.findViewById(R.id.rl_content);
        mLlLoading = mRoot.findViewById(R.id.ll_loadingview_prograss);
        mLoadingImage = mRoot.findViewById(R.id.loadingview_progressbar);
        mLoadingText = mRoot.findViewById(R.id.loadingview_progressbar_text);
        mLlFailed = mRoot.findViewById(R.id.ll_loadingview_failed);
        mTvFailed = mRoot.findViewById(R.id.tv_failed);
        mLlEmpty = mRoot.findViewById(R.id.ll_loadingview_empty);
        mImvEmpty = mRoot.findViewById(R.id.imv_empty);
        mTextEmpty = mRoot.findViewById(R.id.text_loadingview_empty);
        mTextEmptyHint = mRoot.findViewById(R.id.text_loadingview_empty_hint);
        mBtnGotoPublish = mRoot.findViewById(R.id.btn_goto_publish_forum);
        mLlEmptyTop = mRoot.findViewById(R.id.ll_loadingview_empty_top);
        mImvEmptyTop = mRoot.findViewById(R.id.imv_empty_top);
        mTextEmptyTop = mRoot.findViewById(R.id.text_loadingview_empty_top);
        mBtnGotoPublishTop = mRoot.findViewById(R.id.btn_goto_publish_forum_top);
        mLlPermission = mRoot.findViewById(R.id.ll_permission_msg);
        mTvMsg = mRoot.findViewById(R.id.tv_msg);

        mLlFailed.setOnClickListener(v -> {
            if (mOnFailedClickListener != null) {
                mOnFailedClickListener.onClick(v);
            }
        });
        // One handler is shared by the middle and the top empty panels, so both report to the same
        // listener.
        OnClickListener emptyClick = v -> {
            if (mOnEmptyClickListener != null) {
                mOnEmptyClickListener.onClick(v);
            }
        };
        mLlEmpty.setOnClickListener(emptyClick);
        mLlEmptyTop.setOnClickListener(emptyClick);
        // By default the back button finishes the hosting Activity, if the context is one;
        // showBack replaces this handler.
        mImvBack.setOnClickListener(v -> {
            if (getContext() instanceof android.app.Activity) {
                ((android.app.Activity) getContext()).finish();
            }
        });
        // Hidden until the first show call.
        setVisibility(GONE);
    }

    // ---- loading

    public void showLoading() {
        showLoading(false);
    }

    public void showLoading(boolean showTitle) {
        show(STATE_LOADING, showTitle);
        // Spins around its own centre once a second, endlessly, with a linear interpolator so the
        // speed stays even. show has already cleared any earlier animation, so repeated calls do
        // not stack.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        mLoadingImage.startAnimation(rotate);
    }

    /**
     * Loading without the spinner: the content stays covered, but nothing moves.
     */
    public void showSlientLoading(boolean showTitle) {
        show(STATE_LOADING, showTitle);
        // show made the image and text visible just before, so hiding them here lasts only until
        // the next show call.
        mLoadingImage.setVisibility(INVISIBLE);
        mLoadingText.setVisibility(INVISIBLE);
    }

    public boolean isShowLoadingView() {
        return getVisibility() == VISIBLE && mState == STATE_LOADING;
    }

    // ---- failed

    public void showFailed(int errorCode) {
        showFailed(false, errorCode);
    }

    public void showFailed(boolean showTitle, int errorCode) {
        // The message is the loading_failed string followed by the code in brackets, e.g.
        // errorCode 404 ends in "(404)".
        showFailed(showTitle, getResources().getString(R.string.loading_failed) + "(" + errorCode + ")");
    }

    public void showFailed(boolean showTitle, String message) {
        show(STATE_FAILED, showTitle);
        mTvFailed.setText(message);
    }

    public boolean isShowFail() {
        return getVisibility() == VISIBLE && mState == STATE_FAILED;
    }

    public void setOnFailedClickListener(OnClickListener listener) {
        mOnFailedClickListener = listener;
    }

    // ---- empty

    public void showEmpty() {
        showEmpty(false);
    }

    public void showEmpty(boolean showTitle) {
        showEmpty(showTitle, getResources().getString(R.string.loading_empty));
    }

    public void showEmpty(String message) {
        showEmpty(message, false);
    }

    public void showEmpty(boolean showTitle, String message) {
        // Only the argument order differs from the overload below; all showEmpty variants end in
        // the Drawable version.
        showEmpty(message, showTitle);
    }

    public void showEmpty(String message, boolean showTitle) {
        showEmpty(R.mipmap.icon_empty, message, showTitle);
    }

    public void showEmpty(String message, String hint, boolean showTitle) {
        // The hint is set after showEmpty because the Drawable version hides the hint; in the
        // other order it would always stay hidden. An empty or null hint keeps it hidden.
        showEmpty(message, showTitle);
        mTextEmptyHint.setText(hint);
        mTextEmptyHint.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
    }

    public void showEmpty(int imageRes, String message) {
        showEmpty(imageRes, message, false);
    }

    public void showEmpty(int imageRes, String message, boolean showTitle) {
        // getDrawable with a null theme resolves the resource without a theme.
        showEmpty(getResources().getDrawable(imageRes, null), message, showTitle);
    }

    public void showEmpty(Drawable image, String message, boolean showTitle) {
        show(STATE_EMPTY, showTitle);
        mImvEmpty.setImageDrawable(image);
        mTextEmpty.setText(message);
        // Hint and button are hidden on every empty call, so a hint, showGoLogin or
        // showGotoPublish from an earlier state does not carry over.
        mTextEmptyHint.setVisibility(GONE);
        mBtnGotoPublish.setVisibility(GONE);
    }

    /**
     * The empty state placed the given number of pixels below the top, under a bar the page keeps
     * visible (for example a search bar).
     */
    public void showEmpty(int imageRes, String message, int marginTop) {
        showEmpty(imageRes, message, false);
        // Applied after showEmpty because show resets the top margin to 0.
        setTopMargin(marginTop);
    }

    public void showEmptyMargin(String message, int marginTop) {
        showEmpty(R.mipmap.icon_empty, message, marginTop);
    }

    /**
     * The empty state near the top of the page instead of in its middle.
     */
    public void showEmptyTop(Drawable image, String message) {
        // This variant never shows the title bar.
        show(STATE_EMPTY_TOP, false);
        mImvEmptyTop.setImageDrawable(image);
        mTextEmptyTop.setText(message);
        mBtnGotoPublishTop.setVisibility(GONE);
    }

    /**
     * The empty state with a login button; the button reports to the empty click listener.
     */
    public void showGoLogin(Drawable image, String message, boolean showTitle) {
        showEmpty(image, message, showTitle);
        mBtnGotoPublish.setText("去登录");
        mBtnGotoPublish.setVisibility(VISIBLE);
        // Replaces any listener set by showGotoPublish. The button then reports to the same empty
        // listener as a tap on the panel.
        mBtnGotoPublish.setOnClickListener(v -> {
            if (mOnEmptyClickListener != null) {
                mOnEmptyClickListener.onClick(v);
            }
        });
    }

    /**
     * Adds a button to the empty state shown that opens the forum publish page.
     */
    public void showGotoPublish() {
        // Picks the button of the empty variant currently recorded in mState, so call this after
        // showEmpty or showEmptyTop.
        Button button = mState == STATE_EMPTY_TOP ? mBtnGotoPublishTop : mBtnGotoPublish;
        button.setText(R.string.forum_publish);
        button.setVisibility(VISIBLE);
        button.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), ForumPublishSelectActivity.class)));
    }

    public boolean isShowEmpty() {
        // Both the middle and the top empty variants count as empty.
        return getVisibility() == VISIBLE && (mState == STATE_EMPTY || mState == STATE_EMPTY_TOP);
    }

    public void setOnEmptyClickListener(OnClickListener listener) {
        mOnEmptyClickListener = listener;
    }

    public TextView getTextEmpty() {
        return mTextEmpty;
    }

    public TextView getTextEmptyHint() {
        return mTextEmptyHint;
    }

    // ---- privacy

    public void showPrivacy(String message) {
        // The privacy state never shows the title bar.
        show(STATE_PRIVACY, false);
        mTvMsg.setText(message);
    }

    // ---- title

    public void showBack(OnClickListener listener) {
        // Replaces the default finishing handler. The next show call sets the title's visibility
        // again from its showTitle argument, so call this after the show call.
        mTitle.setVisibility(VISIBLE);
        mImvBack.setOnClickListener(listener);
    }

    /**
     * The back button, moved down by topOffset pixels (the status bar, on pages drawn under it).
     */
    public void showBack(OnClickListener listener, int topOffset) {
        // Only the top padding changes; the other sides keep their current values.
        mTitle.setPadding(mTitle.getPaddingLeft(), topOffset, mTitle.getPaddingRight(), mTitle.getPaddingBottom());
        showBack(listener);
    }

    public void hideBack() {
        mTitle.setVisibility(GONE);
    }

    public View getLoadingRootView() {
        return mRoot;
    }

    public void dismissLoadingView() {
        // Clearing the state makes every isShow query false, and the spinner animation stops.
        mState = STATE_NONE;
        mLoadingImage.clearAnimation();
        setVisibility(GONE);
    }

    private void show(int state, boolean showTitle) {
        mState = state;
        // Undoes showSlientLoading's hidden image and text, and stops any spin, before the new
        // state is set up.
        mLoadingImage.clearAnimation();
        mLoadingImage.setVisibility(VISIBLE);
        mLoadingText.setVisibility(VISIBLE);
        mLlLoading.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        mLlFailed.setVisibility(state == STATE_FAILED ? VISIBLE : GONE);
        mLlEmpty.setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
        mLlEmptyTop.setVisibility(state == STATE_EMPTY_TOP ? VISIBLE : GONE);
        mLlPermission.setVisibility(state == STATE_PRIVACY ? VISIBLE : GONE);
        mTitle.setVisibility(showTitle ? VISIBLE : GONE);
        // Every state starts with no top margin; showEmpty with a margin applies its own
        // afterwards.
        setTopMargin(0);
        setVisibility(VISIBLE);
        // Raises this view above its siblings so it covers the page content.
        bringToFront();
    }

    private void setTopMargin(int marginTop) {
        // Only changes the margin when the parent gave mRlContent margin-capable params; otherwise
        // the call has no effect.
        if (mRlContent.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams params = (MarginLayoutParams) mRlContent.getLayoutParams();
            params.topMargin = marginTop;
            mRlContent.setLayoutParams(params);
        }
    }
}
