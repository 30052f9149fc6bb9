/*
 * Shows a person's avatar, name and a sex-and-level badge inside a LinearLayout by inflating an
 * item layout into itself. Every constructor calls init, so the three child views are found before
 * any setter runs.
 */
package com.calbeza.forum.radar;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.wedgit.UserLevelRadarLayout;

//这是人头像的布局
public class RippleLinearlayoutView extends LinearLayout {
    private Context mContext;

    private UserLevelRadarLayout imv_sex;
    private TextView tv_name;
    private ImageView sdv_head;

    public RippleLinearlayoutView(Context context) {
        super(context);
        init(context);
    }

    public RippleLinearlayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RippleLinearlayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RippleLinearlayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // With a null parent, the inflated root's layout_ attributes are dropped, and addView
        // gives it default LinearLayout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ripple_linearlayout, null);
        addView(view);
        sdv_head = view.findViewById(R.id.sdv_head);
        tv_name=view.findViewById(R.id.tv_name);
        imv_sex=view.findViewById(R.id.imv_sex);
    }

    public void setTextName(String name){
        // Joining with an empty string turns a null name into the text "null" instead of passing
        // null to setText.
        tv_name.setText(""+name);
    }

    public void setSex(int sex,int level){
        imv_sex.setData(sex,level);
    }

    public void setHead(String url){
        // A null url likewise becomes the string "null" before it is parsed into a Uri.
        QfImageHelper.INSTANCE.loadAvatar(sdv_head,Uri.parse(""+url));
    }
}
