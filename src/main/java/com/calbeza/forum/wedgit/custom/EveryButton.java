/*
 * Draws one button of the bottom bar in one of two looks: an input-style box with hint text and an
 * optional pen icon, or an icon button with optional message text. setDate fills content and
 * visibility from an EveryButtonData and comes first. updateCurrentButtonStyele then sizes the
 * view, and it needs the view already added to a LinearLayout because it casts getLayoutParams to
 * LinearLayout.LayoutParams. Both views come from the inflated every_button_item layout, whose ids
 * initView looks up.
 */
package com.calbeza.forum.wedgit.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.EveryButtonData;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;

public class EveryButton  extends LinearLayout {
    RImageView iv_icon;
    ImageView iv_badge;
    RTextView tv_budge;
    RelativeLayout rl_normal_button;
    ImageView iv_pen;
    TextView tv_hint_text;
    LinearLayout ll_ed_content;
    RRelativeLayout rl_input;
    RelativeLayout root;
    TextView tv_message;
    EveryButtonData data;
    /**
     * Index of this button within the bar, set by setDate.
     */
    public int currentPosition;
    private Context mContext;

    public EveryButton(Context context) {
        super(context);
        initView(context);

    }
    private void initView(Context mContext) {
        this.mContext = mContext;
        View inflate = View.inflate(mContext, R.layout.every_button_item, this);
        iv_icon = inflate.findViewById(R.id.iv_icon);
        iv_badge = inflate.findViewById(R.id.iv_badge);
        tv_budge = inflate.findViewById(R.id.tv_budge);
        rl_normal_button=inflate.findViewById(R.id.rl_normal_button);
        iv_pen = inflate.findViewById(R.id.iv_pen);
        tv_hint_text = inflate.findViewById(R.id.tv_hint_text);
        ll_ed_content = inflate.findViewById(R.id.ll_ed_content);
        rl_input  = inflate.findViewById(R.id.rl_input);
        root = inflate.findViewById(R.id.root);
        tv_message = inflate.findViewById(R.id.tv_message);
    }

    public EveryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EveryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * data.isInput() selects which of rl_input and rl_normal_button is shown, and the other is set
     * GONE, so exactly one of them is visible afterwards.
     */
    public   void setDate(int sum, int position, EveryButtonData data){
        this.data=data;
        this.currentPosition=position;
        if(data.isInput()){
           rl_normal_button.setVisibility(GONE);
            rl_input.setVisibility(VISIBLE);
            tv_hint_text.setText(data.msg);
            if(data.isNeedPen()){
            iv_pen.setVisibility(VISIBLE);
            }else{
                iv_pen.setVisibility(GONE);
            }
        }else{
            rl_normal_button.setVisibility(VISIBLE);
            rl_input.setVisibility(GONE);
            // An icon resource other than -1 is loaded from the app's resources, while -1 falls
            // back to loading icon_url. Both paths use color_f2f2f2 as placeholder and error image
            // and center-crop the result.
            if(data.getIconResource()!=-1){
                QfImage.INSTANCE.loadImage(iv_icon,
                        data.getIconResource()
                , ImageOptions.Companion.placeholder(R.color.color_f2f2f2).errorImage(R.color.color_f2f2f2).centerCrop().build());
            }else {
                QfImage.INSTANCE.loadImage(iv_icon,
                        data.icon_url, ImageOptions.Companion.placeholder(R.color.color_f2f2f2).errorImage(R.color.color_f2f2f2).centerCrop().build());
            }
            if(StringUtils.isEmpty(data.msg)){
                tv_message.setVisibility(GONE);
            }else{
                tv_message.setVisibility(VISIBLE);
                tv_message.setText(data.msg);
            }
        }
        // The badge is handled for both button looks. It is hidden when empty or exactly "0", and
        // any other text, such as "11", is shown as given.
        if(StringUtils.isEmpty(data.badge)||"0".equals(data.badge)){
            tv_budge.setVisibility(GONE);
        }else{
            tv_budge.setVisibility(VISIBLE);
            tv_budge.setText(data.badge);
        }
    }

    /**
     * Input buttons get 13dp side margins and weight 1 so they share the leftover width, while
     * other buttons get a fixed 50dp width. Centering of the hint depends on sum and position:
     * with sum 1 it is centered; with sum 2 only the button at position 0 is centered, so an input
     * at position 1 keeps its layout default; with three or more buttons it is never centered.
     */
    public void updateCurrentButtonStyele(int sum, int position, EveryButtonData data) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();

        if(data.isInput()){
            layoutParams.leftMargin= DeviceUtils.dp2px(mContext,13f);
            layoutParams.rightMargin= DeviceUtils.dp2px(mContext,13f);
            if(sum ==1){
                setInputTextCenter();
            }else if(sum ==2){
                if(position ==0){
                    setInputTextCenter();
                }
            }
            layoutParams.weight=1;
        }else{
            layoutParams.width = DeviceUtils.dp2px(getContext(), 50f);
        }
        setLayoutParams(layoutParams);

    }
    /**
     * Shrinks ll_ed_content to wrap its content and centers it horizontally inside its parent,
     * which the cast requires to be a RelativeLayout.
     */
    private void setInputTextCenter() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_ed_content.getLayoutParams();
        layoutParams.width= ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ll_ed_content.setLayoutParams(layoutParams);
    }
}
