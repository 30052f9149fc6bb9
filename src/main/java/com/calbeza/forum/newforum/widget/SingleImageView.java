/*
 * One picture tile used by PingTuWidget. It inflates a layout holding an ImageView, loads a
 * picture into it, shows the chosen state by dimming, and offers shrink and grow scale animations
 * and a hit test in parent coordinates.
 */
package com.calbeza.forum.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calbeza.forum.R;
import com.calbeza.forum.util.QfImageHelper;

public class SingleImageView extends LinearLayout {
    private ImageView image;
    private boolean isChoosed;
    private GestureDetector gestureDetector;
    public Context mContext;
    int oldWidth;
    int oldHeight;
    public SingleImageView(Context context) {
        super(context);
        initView(context);
    }

    public SingleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        View.inflate(context, R.layout.ping_tu_single_image, this);
        image = findViewById(R.id.image);
        image.setEnabled(false);
    }

    public SingleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void loadImage(String url){
        QfImageHelper.INSTANCE.loadAvatar(image, url);
        // Reads the ImageView's layout-param size after starting the load. These come from the
        // inflated layout, so they can be the MATCH_PARENT or WRAP_CONTENT constants rather than
        // pixel sizes.
        oldWidth = image.getLayoutParams().width;
        oldHeight = image.getLayoutParams().height;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setLongPressAnimition(){

    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
        // Chosen tiles draw at half opacity; PingTuWidget sets this during a drag and clears it on
        // release.
        if (choosed) {
            setAlpha(0.5f);
        }else{
            setAlpha(1f);
        }
    }
    public ScaleAnimation getSmallAnimation(){
        // Shrinks from full size to 80% around the tile's center over one second, and setFillAfter
        // holds the 80% size after it ends. getBigAnimation is the reverse, from 80% back to 100%.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f,0.8f,1f,0.8f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(0);
        return  scaleAnimation;
    }
    public ScaleAnimation getBigAnimation(){
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f,1f,0.8f,1f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(0);
        return  scaleAnimation;
    }

    public boolean getIsCurrentDownView(int x, int y) {
        // getX and getY include translation, so the test follows a dragged tile. Edges are
        // inclusive: a 100 px wide tile at x 50 matches x from 50 to 150.
        int imageLeft = (int) this.getX();
        int imageTop = (int) this.getY();
        if (x >= imageLeft && x <= imageLeft + this.getWidth() && y >= imageTop && y <= imageTop + this.getHeight()) {
            //点击范围位于子view集合中
            return true;
        } else {
            return false;
        }


    }

    public void setOrignX() {

    }
}
