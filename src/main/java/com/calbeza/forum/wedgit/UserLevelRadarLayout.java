/*
 * Shows a level badge: an icon picked by a level from 1 to 20 and an optional title, styled by a
 * gender code. init inflates item_level_radar once and keeps its root and two children. Each
 * setData call then reuses them: it hides the whole layout for an out-of-range level, and
 * otherwise swaps the icon, title visibility, text color and backgrounds.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.StringUtils;

/**
 * 积分等级雷达图
 *
 */
public class UserLevelRadarLayout extends RelativeLayout {

    private LayoutInflater inflater;
    private Context mContext;

    private View view;
    private ImageView icon_level;
    private TextView tv_level_title;

    public UserLevelRadarLayout(Context context) {
        super(context);

        init(context);
    }

    public UserLevelRadarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    /**
     * Gender codes read by setData; any other value is styled like TYPE_GENDER_DEFAULT.
     */
    public static final int TYPE_GENDER_DEFAULT = 0;
    public static final int TYPE_GENDER_MALE = 1;
    public static final int TYPE_GENDER_FEMAL = 2;

    private void init(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        // Inflating with a null root means layout params declared on the XML root are not applied;
        // addView below then gives the child this layout's default params.
        view = inflater.inflate(R.layout.item_level_radar, null);
        icon_level = view.findViewById(R.id.icon_level);
        tv_level_title = view.findViewById(R.id.tv_level_title);
        addView(view);
    }

    public void setData(int level, int gender) {
        // A null title hides the title text.
        setData(level, null, gender);
    }

    public void setData(int level, String title, int gender) {
        // Valid levels are 1 to 20, matching the 20 entries of icon_level_resId; 0, negatives and
        // 21 or more hide the view and leave the icon and title as they were.
        if (level >= 21 || level <= 0) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }
        // Level is 1-based: level 5 reads index 4, which is icon_level5.
        icon_level.setImageResource(icon_level_resId[level - 1]);
        if (StringUtils.isEmpty(title)) {
            tv_level_title.setVisibility(View.GONE);
        } else {
            tv_level_title.setVisibility(View.VISIBLE);
            tv_level_title.setText(title);
        }
        // Styling runs even when the title is hidden, so the container background still follows
        // gender.
        switch (gender) {
            case TYPE_GENDER_MALE:
                tv_level_title.setBackgroundResource(R.drawable.shape_level_title_male);
                tv_level_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_27b7ff));
                view.setBackgroundResource(R.drawable.shape_level_male);
                break;
            case TYPE_GENDER_FEMAL:
                tv_level_title.setBackgroundResource(R.drawable.shape_level_title_female);
                tv_level_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_fc8bc4));
                view.setBackgroundResource(R.drawable.shape_level_female);
                break;
            case TYPE_GENDER_DEFAULT:
            default:
                tv_level_title.setBackgroundResource(R.drawable.shape_level_title_default);
                tv_level_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_bbbbbb));
                view.setBackgroundResource(R.drawable.shape_level_default);
        }
    }

    /**
     * Indexed by level - 1, so entry order must match level order.
     */
    private int[] icon_level_resId = {
            R.mipmap.icon_level1,
            R.mipmap.icon_level2,
            R.mipmap.icon_level3,
            R.mipmap.icon_level4,
            R.mipmap.icon_level5,
            R.mipmap.icon_level6,
            R.mipmap.icon_level7,
            R.mipmap.icon_level8,
            R.mipmap.icon_level9,
            R.mipmap.icon_level10,
            R.mipmap.icon_level11,
            R.mipmap.icon_level12,
            R.mipmap.icon_level13,
            R.mipmap.icon_level14,
            R.mipmap.icon_level15,
            R.mipmap.icon_level16,
            R.mipmap.icon_level17,
            R.mipmap.icon_level18,
            R.mipmap.icon_level19,
            R.mipmap.icon_level20
    };
}
