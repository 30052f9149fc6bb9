/*
 * Shows text either folded to mMaxLinesOnShrink lines, ending in an ellipsis and a tappable expand
 * hint, or in full with a tappable shrink hint. Each setText stores the original text and rebuilds
 * what is shown through getNewTextByConfig. That method measures the original with a DynamicLayout
 * at the known text width and picks the cut point first by character counts, then by pixel widths.
 * A one-shot global layout listener reruns the rebuild once the view has a width, and
 * updateForRecyclerView supplies width and state ahead of layout. Taps reach the hint through
 * LinkMovementMethodOverride and TouchableSpan into toggle, which notifies OnExpandListener and,
 * only for isPaiVideo, flips the state and rebuilds itself.
 */
package com.calbeza.forum.wedgit.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.ScrollableTextView;
import com.calbeza.forum.wedgit.span.RadiusBackgroundSpan;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;

public class ExpandTextView extends ScrollableTextView {
    /**
     * 折叠时默认显示的省略号
     */
    private String mEllipsisHint = "...";
    /**
     * 在折叠时末尾显示展开提示 "全文"
     */
    private String mToExpandHint = "查看全文";
    /**
     * 展开时末尾显示展开提示 "收起"
     */
    private String mToShrinkHint = "收起";
    /**
     * 在折叠时末尾展开提示前的间隙
     */
    private String mGapToExpandHint = " ";
    /**
     * 在展开时末尾收起提示前的间隙
     */
    private String mGapToShrinkHint = " ";
    /**
     * 是否显示"全文"、“收起”
     */
    private boolean mShowToExpandHint = true, mShowToShrinkHint = true;
    /**
     * 折叠时保留的行数
     */
    private int mMaxLinesOnShrink = 2;
    /**
     * 显示"全文"时的颜色
     */
    private int mToExpandHintColor = -1;
    /**
     * 显示"收缩"时的颜色
     */
    private int mToShrinkHintColor = -1;

    /**
     * Kept from the last setText so the layout listener and toggle rebuild with the same buffer
     * type.
     */
    private BufferType mBufferType = BufferType.NORMAL;
    /**
     * 是否展开的标志
     */
    private boolean isExpand;
    /**
     * 原始文本
     */
    private CharSequence mOrigText;
    /**
     * Line count of the original text at mLayoutWidth; reset to -1 at the start of each rebuild
     * and set only when a DynamicLayout is built.
     */
    private int mTextLineCount = -1;
    private OnExpandListener mOnExpandListener;
    /**
     * Layout used for measuring: first the view's own layout, then replaced by a DynamicLayout
     * over the original text whenever line counts are needed; getValidLayout reads it back.
     */
    private Layout mLayout;
    /**
     * Text width in pixels without padding; once positive it is only replaced from a non-null
     * getLayout(), so a width from an earlier pass survives while the view has no layout.
     */
    private int mLayoutWidth = 0;
    /**
     * Width handed in by updateForRecyclerView, used only while the view has neither a layout nor
     * a measured width.
     */
    private int mFutureTextViewWidth = 0;
    private TextPaint mTextPaint;
    /**
     * One span instance is shared by the expand and shrink hints; its color follows the current
     * state at draw time.
     */
    private TouchableSpan mTouchableSpan;
    // 是否换行显示
    private boolean mNewline = false;
    // 是否是拍视频类型
    private boolean isPaiVideo;

    /**
     * Without attributes initAttr is skipped, so the hint texts, colors and the 2-line limit keep
     * their field defaults.
     */
    public ExpandTextView(Context context) {
        super(context);
        init();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initAttr has to run before init, because init reads mNewline and mEllipsisHint as set
        // from XML.
        initAttr(context, attrs);
        init();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttr(context, attrs);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Resets the vertical scroll to 0 after every layout so the text is shown from its first
        // line.
        setScrollY(0);
    }

    /**
     * 初始化自定义属性
     */
    private void initAttr(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommentExpandTextView);
            if (ta == null) {
                return;
            }
            // Only attributes present in XML are visited; each index is matched by its position in
            // the CommentExpandTextView styleable array and stored in the field of its branch.
            int count = ta.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = ta.getIndex(i);
                if (attr == 3) {
                    mMaxLinesOnShrink = ta.getInteger(attr, 6);
                } else if (attr == 0) {
                    // getString can give null here; init turns a null ellipsis into an empty
                    // string before it is used.
                    mEllipsisHint = ta.getString(attr);
                } else if (attr == 5) {
                    mToExpandHint = ta.getString(attr);
                } else if (attr == 8) {
                    mToShrinkHint = ta.getString(attr);
                } else if (attr == 7) {
                    mShowToExpandHint = ta.getBoolean(attr, true);
                } else if (attr == 10) {
                    mShowToShrinkHint = ta.getBoolean(attr, true);
                } else if (attr == 6) {
                    mToExpandHintColor = ta.getInteger(attr, -1);
                } else if (attr == 9) {
                    mToShrinkHintColor = ta.getInteger(attr, -1);
                } else if (attr == 1) {
                    mGapToExpandHint = ta.getString(attr);
                } else if (attr == 2) {
                    mGapToShrinkHint = ta.getString(attr);
                } else if (attr == 4) {
                    mNewline = ta.getBoolean(attr, false);
                }
            }
            // The TypedArray must be recycled after reading so it can be reused.
            ta.recycle();
        }
    }

    private void init() {
        mTouchableSpan = new TouchableSpan();
        // Span taps are handled by this touch listener, not by a movement method.
        setOnTouchListener(new LinkMovementMethodOverride());
        // TextUtils.isEmpty is true for null, so a null ellipsis from XML becomes an empty string
        // before it is appended to the folded text.
        if (TextUtils.isEmpty(mEllipsisHint)) {
            mEllipsisHint = "";
        }
        // 如果换行显示，则文字前面添加换行
        if (mNewline) {
            // The newline becomes part of the hint string, so it also counts in getLengthOfString
            // and falls inside the clickable span range.
            mToExpandHint = "\n" + mToExpandHint;
            mToShrinkHint = "\n" + mToShrinkHint;
        }

        // Before the first layout there is usually no width, so getNewTextByConfig returns the
        // text unchanged; this listener redoes the rebuild once the first layout pass has run.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = ExpandTextView.this.getViewTreeObserver();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removed on the first callback so the rebuild runs only once from here.
                    obs.removeOnGlobalLayoutListener(this);
                } else {
                    obs.removeGlobalOnLayoutListener(this);
                }

                setTextInternal(getNewTextByConfig(), mBufferType);
            }
        });
    }

    /**
     * 为了兼容在RecyclerView中使用ExpandTextView，RecyclerView中需要预先设置该View的宽度，
     * expandState, 该方法完成之后，在View绘制完成之前，需要setText(CharSequence)。<br/>
     * 注意，RecyclerView中，在调用该方法之前一定不要调用任何与setText有关的方法。在将
     * 该View添加到ViewGroup中时可以调用，也可以不调用，不影响该方法的使用。
     *
     * @param futureTextViewWidth  ExpandTextView的宽度
     * @param expandState          是否展开
     * @param isPaiVideo           是否是拍视频类型
     */
    @SuppressWarnings("unused")
    public void updateForRecyclerView(final CharSequence origTxt, final int futureTextViewWidth, final boolean expandState, final boolean isPaiVideo) {
        // Width, state and mode must be set before setText, since setText rebuilds the shown text
        // from them at once.
        mFutureTextViewWidth = futureTextViewWidth;
        isExpand = expandState;
        this.isPaiVideo = isPaiVideo;
        setText(origTxt);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The untouched text is kept in mOrigText; what the TextView shows is the folded or hinted
        // version built from it.
        mOrigText = text;
        mBufferType = type;
        setTextInternal(getNewTextByConfig(), type);
    }

    /**
     * Goes straight to TextView.setText so the built text does not replace mOrigText.
     */
    private void setTextInternal(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    @SuppressWarnings("unused")
    public int getExpandState() {
        // 1 means expanded and 0 folded; the switches in getNewTextByConfig, toggle and
        // TouchableSpan use these numbers.
        return isExpand ? 1 : 0;
    }

    private CharSequence getNewTextByConfig() {
        // Null or empty text is shown as is, with no hint.
        if (TextUtils.isEmpty(mOrigText)) {
            return mOrigText;
        }
        mLayout = getLayout();
        if (mLayout != null) {
            mLayoutWidth = mLayout.getWidth();
        }
        // Width fallbacks: the view's measured width, else the width from updateForRecyclerView,
        // both less horizontal padding. Example: a future width of 1080 with 24 px padding on each
        // side gives 1032. With neither known the text is shown unfolded until the layout listener
        // runs.
        if (mLayoutWidth <= 0) {
            if (getWidth() == 0) {
                if (mFutureTextViewWidth == 0) {
                    return mOrigText;
                } else {
                    mLayoutWidth = mFutureTextViewWidth - getPaddingLeft() - getPaddingRight();
                }
            } else {
                mLayoutWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            }
        }

        mTextPaint = getPaint();
        mTextLineCount = -1;

        switch (getExpandState()) {
            case 0: // STATE_SHRINK:
                // Measures the original text at mLayoutWidth with no extra line spacing or
                // padding, to count its lines.
                mLayout = new DynamicLayout(mOrigText, mTextPaint, mLayoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                mTextLineCount = mLayout.getLineCount();

                // 文字行数小于等于最大行数
                if (mTextLineCount <= mMaxLinesOnShrink) {
                    if (isPaiVideo) {
                        return mOrigText;
                    }
                    // 去掉结尾的最后一个字符
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(mOrigText, 0, mOrigText.length() - 1);
                    // Even text within the line limit gets the gap and expand hint here; only the
                    // hint characters, not the gap, get the click span.
                    if (mShowToExpandHint) {
                        stringBuilder.append(getContentOfString(mGapToExpandHint) + getContentOfString(mToExpandHint));
                        stringBuilder.setSpan(mTouchableSpan, stringBuilder.length() - getLengthOfString(mToExpandHint), stringBuilder.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int start0 = stringBuilder.length() - getLengthOfString(mToExpandHint);
                        int end0 = stringBuilder.length();

                        // A RadiusBackgroundSpan covers exactly the same range as the click span.
                        stringBuilder.setSpan(new RadiusBackgroundSpan(getContext(), Color.parseColor("#66000000"),
                                                                              DeviceUtils.dp2px(getContext(), 3),
                                                                              DeviceUtils.dp2px(getContext(), 10), mToExpandHint,
                                                                              Color.parseColor("#CCCCCC"), 18),
                                              start0, end0,
                                              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    return stringBuilder;
                }

                // 文字长度超出指定行数后
                int endPos = getValidLayout().getLineEnd(mMaxLinesOnShrink - 1);
                int startPos = getValidLayout().getLineStart(mMaxLinesOnShrink - 1);
                int endE = endPos - getLengthOfString(mEllipsisHint)
                        - (mShowToExpandHint ? (getLengthOfString(mToExpandHint) + getLengthOfString(mGapToExpandHint)) : 0);
                int newEndPos;

                // If the ellipsis, gap and hint need at least as many characters as the text has
                // up to endPos, the text through endPos is returned with no ellipsis or hint.
                if (endE <= 0) {
                    return mOrigText.subSequence(0, endPos);
                }
                if (endE <= startPos) {
                    // 一行显示不了完整一行的文字，只能把省略号，展开或收缩按钮放在最后一行
                    newEndPos = mOrigText.subSequence(startPos, endPos).toString().endsWith("\n") ? endPos - 1 : endPos;
                } else { // endE > startPos
                    // Pixels left on the last line after its text from startPos to endE, rounded
                    // to the nearest pixel; tvW below is the pixel width of ellipsis, hint and gap
                    // together.
                    int eClickWidth = getValidLayout().getWidth() - (int) (mTextPaint.measureText(mOrigText.subSequence(startPos, endE).toString()) + 0.5);
                    CharSequence newStr = getContentOfString(mEllipsisHint) + (mShowToExpandHint ? getContentOfString(mToExpandHint)
                            + getContentOfString(mGapToExpandHint) : "");
                    float tvW = mTextPaint.measureText(newStr.toString());

                    if (eClickWidth > tvW) { //最后一行显示末行文字、展开/收缩按钮后仍有空余
                        // 末行不以换行符结尾时，尽量多显示文字
                        if (!mOrigText.subSequence(startPos, endPos).toString().endsWith("\n")) {
                            // Adds one character after endE at a time until the added width plus
                            // tvW reaches eClickWidth or the end of the text is reached; i is then
                            // the first count that no longer fits. Example: 200 px left and tvW
                            // 120 keep adding while the added characters measure under 80 px.
                            int i = 1;
                            for (int tempEnd, newClickWidth; ; i++) {
                                tempEnd = endE + i;
                                if (tempEnd >= mOrigText.length()) {
                                    break;
                                }
                                CharSequence subStr = mOrigText.subSequence(endE, tempEnd);
                                newClickWidth = (int) (mTextPaint.measureText(subStr.toString()) + 0.5);
                                if (eClickWidth <= newClickWidth + tvW) {
                                    break;
                                }
                            }
                            // One less than the first count that failed, so the last character
                            // that still fits is kept.
                            newEndPos = endE + i - 1;
                        } else {
                            // A last line ending in a newline is cut at endE without growing.
                            newEndPos = endE;
                        }
                    } else if (eClickWidth < tvW) { //最后一行不足以显示末行文字、展开/收缩按钮的情况
                        // Drops one character before endE at a time until the removed width covers
                        // the shortfall or startPos is reached. Example: 50 px left and tvW 90
                        // remove characters until they measure at least 40 px.
                        int i = -1;
                        for (int tempEnd, newClickWidth = 0; ; i--) {
                            tempEnd = endE + i;
                            if (tempEnd <= startPos) {
                                break;
                            }
                            CharSequence subStr = mOrigText.subSequence(tempEnd, endE);
                            newClickWidth = (int) (mTextPaint.measureText(subStr.toString()) + 0.5);
                            if (eClickWidth + newClickWidth >= tvW) {
                                break;
                            }
                        }
                        // i is negative here, so this moves the cut back by the characters
                        // removed.
                        newEndPos = endE + i;
                    } else { //刚好能显示下末行文字、展开/收缩按钮
                        newEndPos = endE;
                    }
                }

                // Keeps the original text's spans up to the cut, then adds the ellipsis, gap and
                // hint.
                SpannableStringBuilder ssb = new SpannableStringBuilder(mOrigText, 0, newEndPos);
                ssb.append(mEllipsisHint);

                if (mShowToExpandHint) {
                    ssb.append(getContentOfString(mGapToExpandHint) + getContentOfString(mToExpandHint));
                    ssb.setSpan(mTouchableSpan, ssb.length() - getLengthOfString(mToExpandHint), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    int start = ssb.length() - getLengthOfString(mToExpandHint);
                    int end = ssb.length();

                    ssb.setSpan(new RadiusBackgroundSpan(getContext(), Color.parseColor("#66000000"),
                                                                DeviceUtils.dp2px(getContext(), 3),
                                                                DeviceUtils.dp2px(getContext(), 10), mToExpandHint,
                                                                Color.parseColor("#CCCCCC"), 18),
                                start, end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return ssb;

            case 1: // STATE_EXPAND:
                // With the shrink hint off, the expanded text is the original with no hint.
                if (!mShowToShrinkHint) {
                    return mOrigText;
                }
                mLayout = new DynamicLayout(mOrigText, mTextPaint, mLayoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                mTextLineCount = mLayout.getLineCount();

                // Text within the fold limit has nothing to shrink, so no hint is added.
                if (mTextLineCount <= mMaxLinesOnShrink) {
                    return mOrigText;
                }

                ssb = new SpannableStringBuilder(mOrigText);
                ssb.append(mGapToShrinkHint).append(mToShrinkHint);

                // As in the folded case, the click and background spans cover only the hint,
                // including any leading newline added in init.
                ssb.setSpan(mTouchableSpan, ssb.length() - getLengthOfString(mToShrinkHint), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                int start1 = ssb.length() - getLengthOfString(mToShrinkHint);
                int end1 = ssb.length();

                ssb.setSpan(new RadiusBackgroundSpan(getContext(), Color.parseColor("#66000000"),
                                                            DeviceUtils.dp2px(getContext(), 3),
                                                            DeviceUtils.dp2px(getContext(), 10), mToShrinkHint,
                                                            Color.parseColor("#CCCCCC"), 18),
                            start1, end1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return ssb;
        }

        return mOrigText;
    }

    private Layout getValidLayout() {
        // Prefers the DynamicLayout built during the last rebuild over the view's own layout.
        return mLayout != null ? mLayout : getLayout();
    }

    private void toggle() {
        // The listener is called in both modes; outside isPaiVideo isExpand is not changed here,
        // so the shown text stays the same until setText or updateForRecyclerView is called again.
        switch (getExpandState()) {
            case 0: // shrink
                if (isPaiVideo) {
                    isExpand = true;
                    setMaxLines(5);
                }
                if (mOnExpandListener != null) {
                    mOnExpandListener.onExpand(this);
                }
                break;
            case 1: // expand
                if (isPaiVideo) {
                    isExpand = false;
                }
                if (mOnExpandListener != null) {
                    mOnExpandListener.onShrink(this);
                }
                break;
        }
        if (isPaiVideo) {
            setTextInternal(getNewTextByConfig(), mBufferType);
        }
    }

    private String getContentOfString(String str) {
        // Null strings count as empty, both when appending and when computing span offsets.
        return str == null ? "" : str;
    }

    private int getLengthOfString(String str) {
        return str == null ? 0 : str.length();
    }

    public void setExpandListener(OnExpandListener listener) {
        mOnExpandListener = listener;
    }

    public interface OnExpandListener {
        void onExpand(ExpandTextView view);

        void onShrink(ExpandTextView view);
    }

    private class TouchableSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            toggle();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The color follows the state when drawn: the expand color while folded, the shrink
            // color while expanded; both are -1 when not set in XML.
            switch (getExpandState()) {
                case 0: // shrink
                    ds.setColor(mToExpandHintColor);
                    break;
                case 1: // expand
                    ds.setColor(mToShrinkHintColor);
                    break;
            }
            // Hints are drawn without the underline a ClickableSpan gets by default.
            ds.setUnderlineText(false);
        }
    }

    /**
     * Fires ClickableSpans on a quick tap without scrolling, and leaves other touches to the
     * TextView.
     */
    public static class LinkMovementMethodOverride implements OnTouchListener {

        private long mActionDownTime = 0L;
        private int[] position = new int[2];
        /**
         * Scroll position at ACTION_DOWN; a different value at ACTION_UP means the text scrolled
         * and the tap is dropped.
         */
        private int mDownScrollY;

        public LinkMovementMethodOverride() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();

            // Plain text has no spans, so the touch is not consumed.
            if (!(text instanceof Spanned)) {
                return false;
            }

            Spanned sp = (Spanned) text;

            int action = event.getAction();

            if (action == MotionEvent.ACTION_DOWN) {
                // Long click is enabled on every down and turned off below only when the down
                // lands on a span.
                widget.setLongClickable(true);
                mActionDownTime = System.currentTimeMillis();
            }
            // Only down and up are handled; moves and cancels go to the TextView.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return false;
            }
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch into layout coordinates: minus padding, plus scroll.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            // Maps the point to a line and then a character offset, and looks up spans at that
            // offset.
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = sp.getSpans(off, off, ClickableSpan.class);
            ImageSpan[] imageSpans = sp.getSpans(off, off, ImageSpan.class);

            // With no span under the finger, the event is left to normal click and long-click
            // handling.
            if (links.length == 0) {
                return false;
            }
            if (action == MotionEvent.ACTION_UP) {// ACTION_UP
                long currentActionUpTime = System.currentTimeMillis();
                // 按住时间太长或发生了滚动时，不触发超链接
                if ((currentActionUpTime - mActionDownTime) < ViewConfiguration.getLongPressTimeout() && mDownScrollY == widget.getScrollY()) {
                    // Touches to the right of the line's text width are consumed without firing,
                    // unless an ImageSpan sits at that offset; otherwise the first span found is
                    // clicked.
                    if (event.getX() > layout.getLineWidth(line) && imageSpans.length == 0) { //点击位置超出该行文字宽度时不触发
                        return true;
                    } else {
                        links[0].onClick(widget);
                    }
                } else {
                    LogUtils.i("onTouch", "getLongPressTimeout");
                }
            } else if (action == MotionEvent.ACTION_DOWN) {// ACTION_DOWN
                widget.getLocationInWindow(position);
                mDownScrollY = widget.getScrollY();
                widget.setLongClickable(false);
                // With a movement method set, the down is returned as not consumed so the
                // TextView's own handling also gets it.
                if (widget.getMovementMethod() != null) {
                    return false;
                }
            }
            return true;
        }
    }
}
