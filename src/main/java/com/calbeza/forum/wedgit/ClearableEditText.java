/*
 * Shows or hides the clear icon as the right compound drawable whenever text or focus changes,
 * keeping the other three compound drawables as they are. A touch released over the icon's strip
 * is taken as a click on it.
 */
package com.calbeza.forum.wedgit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input with a clear button at its right end, shown while it has focus and text. A tap on the
 * button empties the input, or, when an OnClickClearListener is set, calls it instead.
 */
public class ClearableEditText extends AppCompatEditText {
    private final Drawable mClearDrawable;
    private OnClickClearListener mOnClickClearListener;

    public interface OnClickClearListener {
        void onClick();
    }

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The icon is the system clear icon at 18 dp square. Its bounds are set here because
        // setCompoundDrawables uses the bounds a drawable already has.
        mClearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        mClearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Run once so the initial text and focus state are shown.
        updateClearButton();
    }

    public void setOnClickClearListener(OnClickClearListener listener) {
        mOnClickClearListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    private void updateClearButton() {
        // Covers calls that arrive before the constructor has assigned the icon.
        if (mClearDrawable == null) {
            return;
        }
        // The icon needs focus, non-empty text and an enabled view. Disabling the view hides it
        // only on the next text or focus change.
        boolean show = hasFocus() && getText() != null && getText().length() > 0 && isEnabled();
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip starts at width minus right padding minus icon width and spans the full
        // height, e.g. width 300, padding 12 and a 54 px icon give x ≥ 234.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mClearDrawable.getBounds().width()) {
            // A set listener replaces the clearing, so the text stays unless the listener empties
            // it.
            if (mOnClickClearListener != null) {
                mOnClickClearListener.onClick();
            } else {
                setText("");
            }
            // Consuming the release keeps this ACTION_UP from the normal text-view handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
