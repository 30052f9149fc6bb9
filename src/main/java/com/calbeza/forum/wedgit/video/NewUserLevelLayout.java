package com.calbeza.forum.wedgit.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.my.UserTagEntity;
import com.calbeza.forum.wedgit.ClassifyLinearLayout;
import com.miterix.utilslibrary.DeviceUtils;

public class NewUserLevelLayout extends RelativeLayout {

    private View view;
    private ClassifyLinearLayout ll_root;
    private Context mContext;
    private LayoutInflater inflater;

    private int dp2;
    private int dp3;
    private int dp4;
    private int dp6;
    private int dp7;

    public NewUserLevelLayout(Context context) {
        super(context);
        init(context);
    }

    public NewUserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.item_level, null);
        ll_root = view.findViewById(R.id.ll_root);
        addView(view);
        dp2 = DeviceUtils.dp2px(mContext, 2);
        dp3 = DeviceUtils.dp2px(mContext, 3);
        dp4 = DeviceUtils.dp2px(mContext, 4);
        dp6 = DeviceUtils.dp2px(mContext, 6);
        dp7 = DeviceUtils.dp2px(mContext, 7);
    }

    public void addUserGroup(UserTagEntity userGroup) {
        addUserGroup(userGroup, true);
    }

    public void addUserGroup(UserTagEntity userGroup, boolean ellipsizeEnd) {
        ll_root.setEllipsizeEnd(ellipsizeEnd);
        // The row is cleared before the null check, so a null entity leaves it empty rather than
        // showing earlier tags.
        ll_root.removeAllViews();
        if (userGroup == null) {
            return;
        }

        if (userGroup.getGroups() != null) {
            for (int i = 0; i < userGroup.getGroups().size(); i++) {
                UserTagEntity.GroupsBean bean = userGroup.getGroups().get(i);
                // Groups whose show flag is anything but 1 add nothing.
                if (bean.getShow() != 1) {
                    continue;
                }

                if (!TextUtils.isEmpty(bean.getPre_text())) {
                    TextView tv = new TextView(mContext);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                    // An invalid text color string falls back to white, like the background colors
                    // below, which fall back to color_bbbbbb.
                    tv.setTextColor(parseTextColor(bean.getPre_color()));
                    tv.setMaxLines(1);
                    int backgroundColor;
                    try {
                        backgroundColor = TextUtils.isEmpty(bean.getPre_bgcolor()) ? getResources().getColor(R.color.color_bbbbbb) : Color.parseColor(bean.getPre_bgcolor());
                    } catch (Exception ee) {
                        ee.printStackTrace();
                        backgroundColor = getResources().getColor(R.color.color_bbbbbb);
                    }

                    GradientDrawable mGroupDrawable = new GradientDrawable();
                    // Radii run in x/y pairs from the top-left corner clockwise, so only the left
                    // corners of the prefix are rounded and its right side stays square.
                    mGroupDrawable.setCornerRadii(new float[]{dp2, dp2, 0, 0, 0, 0, dp2, dp2});
                    mGroupDrawable.setColor(backgroundColor);
                    tv.setBackground(mGroupDrawable);
                    ll_root.addView(tv);
                    // Vertical padding is 1 px, not dp, so it does not scale with screen density.
                    tv.setPadding(dp4, 1, dp4, 1);
                    tv.setText(bean.getPre_text());
                }

                if (!TextUtils.isEmpty(bean.getText())) {
                    TextView tv = new TextView(mContext);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                    tv.setTextColor(parseTextColor(bean.getColor()));
                    tv.setMaxLines(1);
                    int backgroundColor;
                    try {
                        backgroundColor = TextUtils.isEmpty(bean.getBgcolor()) ? getResources().getColor(R.color.color_bbbbbb) : Color.parseColor(bean.getBgcolor());
                    } catch (Exception ee) {
                        ee.printStackTrace();
                        backgroundColor = getResources().getColor(R.color.color_bbbbbb);
                    }
                    GradientDrawable mGroupDrawable = new GradientDrawable();
                    // The main label is rounded on all four corners.
                    mGroupDrawable.setCornerRadius(dp2);
                    mGroupDrawable.setColor(backgroundColor);
                    tv.setBackground(mGroupDrawable);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Left margin: with a prefix, -2 px pulls the main label left so it overlaps
                    // the prefix's right edge; without one, 0 for list index 0 and dp6 otherwise.
                    // i is the index in the full list, so if group 0 is hidden the first visible
                    // label still gets dp6.
                    if (TextUtils.isEmpty(bean.getPre_text())) {
                        if (i == 0) {
                            lp.leftMargin = 0;
                        } else {
                            lp.leftMargin = dp6;
                        }
                    } else {
                        lp.leftMargin = -2;
                    }
                    ll_root.addView(tv, lp);
                    tv.setPadding(dp4, 1, dp4, 1);
                    tv.setText(bean.getText());
                }
            }
        }
        //显示朋友标识
        if (userGroup.getIs_join_meet() == 1) {
            ImageView iv = new ImageView(mContext);
            iv.setImageResource(R.mipmap.ic_lelvel_friend);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DeviceUtils.dp2px(mContext, 13), DeviceUtils.dp2px(mContext, 13));
            lp.leftMargin = dp3;
            ll_root.addView(iv, lp);
        }

    }

    private int parseTextColor(String color) {
        // Empty or null gives white; a string Color.parseColor rejects throws
        // IllegalArgumentException and also gives white.
        try {
            return TextUtils.isEmpty(color) ? Color.WHITE : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return Color.WHITE;
        }
    }

}
