/*
 * Shows one tag as a clickable pill that toggles between an unselected look and a selected look.
 * On click it flips its state, but after selecting it rolls back if MyApplication.mTags holds more
 * than 10 entries. A selected label takes its text color and background from two parallel arrays
 * indexed by mPosition % 4. Each state change is reported to an optional listener with the
 * position, the text and the chosen resource ids.
 */
package com.calbeza.forum.wedgit.labelLayout;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;

public class LabelTextView extends TextView implements View.OnClickListener, ILabelSelected {
    private Context mContext;
    /**
     * Horizontal padding on both sides, converted from 12dp. paddingTop is used for the top and
     * bottom.
     */
    private int paddingLeft = Utils.dp2px(getContext(), 12);
    private int paddingTop = Utils.dp2px(getContext(), 7);
    private boolean mIsSlected = false;//false代表未选择，true代表选择
    /**
     * onSelected needs this to be non-negative. Java's % keeps the sign, so -1 % 4 is -1 and not a
     * valid index.
     */
    private int mPosition = -1; //标签的位置


    //标签选择时颜色数组
    private static final int[] bgColors = {
            //粉色
            R.drawable.label_selected_fffa9a9,
            //蓝色
            R.drawable.label_selected_15bfff,
            //绿色
            R.drawable.label_selected_50d165,
            //橙色
            R.drawable.label_selected_ff961b
    };
    /**
     * Parallel to bgColors: one index picks both entries. Example: position 6 gives 6 % 4 = 2, the
     * third entry of each array.
     */
    private static final int[] textColors = {
            //粉色
            R.color.color_ffa9a9,
            //蓝色
            R.color.color_15bfff,
            //绿色
            R.color.color_50d165,
            //橙色
            R.color.color_ff961b
    };
    private OnLabelSelectStateChangedListener mOnLabelSelectedStateChangedListener;

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Starts in the unselected look. setTextSize(12) is in sp, and LabelLayout.setLabels later
     * replaces it with its own pixel size.
     */
    private void init() {
        this.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        setTextColor(getResources().getColor(R.color.label_unselected));
        setBackgroundResource(R.drawable.label_unselected);
        setTextSize(12);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        // Click handling is done by the view itself in onClick.
        setOnClickListener(this);

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        setAnimation(animation);
    }
    @Override
    public void onClick(View v) {
        if (!mIsSlected) {//如果没有被选中，则设置为选中状态，否则设置为非选中状态
            // The limit is checked only after selecting, so when mTags holds more than 10 entries
            // a listener receives onSelected and then onUnSelected.
            onSelected();
            if (MyApplication.mTags.size() > 10) {
                Toast.makeText(mContext, "最多显示10个", Toast.LENGTH_SHORT).show();
                onUnSelected();
            }
        } else {
            onUnSelected();
        }
    }

    @Override
    public void onSelected() {
        mIsSlected = true;
        Resources resources = getResources();
        setTextColor(resources.getColor(textColors[mPosition%4]));
        setBackgroundResource(bgColors[mPosition%4]);
        if (mOnLabelSelectedStateChangedListener != null) {
            // Passes the color and background resource ids, not resolved color values.
            mOnLabelSelectedStateChangedListener.onSelected(mPosition, getText().toString(), textColors[mPosition % 4], bgColors[mPosition % 4]);
        }
    }

    @Override
    public void onUnSelected() {
        mIsSlected = false;
        setTextColor(getResources().getColor(R.color.label_unselected));
        setBackgroundResource(R.drawable.label_unselected);
        if (mOnLabelSelectedStateChangedListener != null) {
            // Zeros take the place of color ids because an unselected label reports no selected
            // colors.
            mOnLabelSelectedStateChangedListener.onUnSelected(mPosition, getText().toString(), 0, 0);
        }
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Sets the flag only; the look is not changed and the listener is not called.
     */
    public void isSelected(boolean slected) {
        mIsSlected = slected;
    }

    public boolean getSelected() {
        return mIsSlected;
    }
    public void setOnLabelSelectedStateChangedListener(OnLabelSelectStateChangedListener listener){
        mOnLabelSelectedStateChangedListener = listener;
    }
}
