/*
 * Builds a fixed three-part bar in code: a back label on the start edge, a bold single-line title
 * in the middle and a right label on the end edge. All three are 48 dp tall, and the bar never
 * shrinks below that height. A screen changes only the title text, and the right label's click
 * handler or look.
 */
package com.qfui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A title bar: a 返回 button (closes the activity), the title in the middle and a 分享 button on the
 * right whose action the screen sets.
 */
public class TitleBar extends RelativeLayout {

    private final TextView tvCenterTitle;
    private final TextView ivRightImage;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp converted to pixels; for example, density 3 gives a 144 px height and 36 px side
        // padding.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        int padding = size / 4;
        setMinimumHeight(size);

        TextView ivBack = new TextView(context);
        ivBack.setText("返回");
        ivBack.setTextColor(Color.parseColor("#333333"));
        ivBack.setGravity(Gravity.CENTER);
        ivBack.setPadding(padding, 0, padding, 0);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        backParams.addRule(ALIGN_PARENT_START);
        backParams.addRule(CENTER_VERTICAL);
        addView(ivBack, backParams);
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only when the bar was created with an Activity context; with any other
                // context the tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });

        tvCenterTitle = new TextView(context);
        tvCenterTitle.setTextColor(Color.parseColor("#333333"));
        tvCenterTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvCenterTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvCenterTitle.setSingleLine(true);
        tvCenterTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        // Centred on the whole bar rather than between the two labels, so the title stays in the
        // middle whatever their widths.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvCenterTitle, titleParams);

        ivRightImage = new TextView(context);
        ivRightImage.setText("分享");
        ivRightImage.setTextColor(Color.parseColor("#333333"));
        ivRightImage.setGravity(Gravity.CENTER);
        ivRightImage.setPadding(padding, 0, padding, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(ivRightImage, rightParams);
    }

    public void setCenterTitle(String title) {
        tvCenterTitle.setText(title);
    }

    /**
     * Gives callers the right-hand TextView itself, so they can change its text, colour or
     * visibility.
     */
    public TextView getIvRightImage() {
        return ivRightImage;
    }

    /**
     * Replaces any earlier handler on the right label.
     */
    public void setRightOnCLickListener(OnClickListener listener) {
        ivRightImage.setOnClickListener(listener);
    }
}
