/*
 * Lays out picture tiles at fixed positions and lets the user swap two pictures by long-press
 * dragging one onto another. setImageListData stores the SingleImageInfo list, creates one
 * SingleImageView per entry and fixes the widget's size. onLayout then places child i at the
 * bounds of entry i and loads its picPath. dispatchTouchEvent keeps gesture state in fields across
 * DOWN, MOVE and UP: it finds the pressed tile, moves it with the finger once the press lasts over
 * 500 ms, and on release swaps the two entries' picPath. It then requests a layout, which snaps
 * the tiles back into place and shows the swapped pictures.
 */
package com.calbeza.forum.newforum.widget;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.calbeza.forum.newforum.entity.SingleImageInfo;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

public class PingTuWidget extends FrameLayout {
    /**
     * List order matches child order. It must be set through setImageListData before the first
     * layout or touch, since both read it without a null check.
     */
    List<SingleImageInfo> imageinfoList;

    /**
     * Index of the pressed tile during a gesture, or -1 when none; reset on every ACTION_UP.
     */
    int currentDownPosition = -1;
    int currentTargetPosition = -1;
    float downX;
    float downY;
    /**
     * Last finger position already applied to the dragged view, so each move adds only the delta
     * since the previous one.
     */
    float beforeX;
    float beforeY;
    int space;
    SingleImageView currentDownView;
    private boolean isMove;
    float moveX;
    float moveY;

    long timeDown;
    boolean isLongClick;
    /**
     * Stays -1 until setImageListData sets the real size.
     */
    int currentWidth = -1;
    int currentHeight = -1;
    long timeMove;


    public PingTuWidget(Context context) {
        super(context);
        initView(context);
    }

    public PingTuWidget(Context context,
                        AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever the superclass measured with the size given to setImageListData.
        setMeasuredDimension(currentWidth, currentHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        LogUtils.e("onLayout被调用");
        for (int i = 0; i < imageinfoList.size(); i++) {

            SingleImageView child = (SingleImageView) getChildAt(i);

            SingleImageInfo image = imageinfoList.get(i);
            // Reloading here is what makes a picPath swap from ACTION_UP visible once
            // requestLayout runs.
            child.loadImage(image.picPath);

            child.layout(image.getLeft(), image.getTop(), image.getRight(), image.getBottom());
            // Placing the child at the entry's own left and top also clears any drag offset, so a
            // dragged tile returns to its slot.
            child.setX(image.getLeft());
            child.setY(image.getTop());
        }

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        LogUtils.e("downx" + x + "y" + y);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                timeDown = System.currentTimeMillis();
                isLongClick = false;
                for (int i = 0; i < imageinfoList.size(); i++) {
                    //存在目标范围内点击的子View，即为required
                    SingleImageInfo image = imageinfoList.get(i);

                    // Edges are inclusive and the loop does not stop on a hit, so where tiles
                    // touch or overlap, the one later in the list wins.
                    if (x >= image.getLeft() && x <= image.getRight() && y >= image.getTop() && y <= image.getBottom()) {
                        // 点击到了某一个PinTuImage

                        currentDownPosition = i;
                    }
                }
                if (currentDownPosition != -1) {
                    currentDownView = (SingleImageView) getChildAt(currentDownPosition);

                }
                LogUtils.e("当前按下的是控件集合中的第" + currentDownPosition + "的位置");
                downX = ev.getX();
                downY = ev.getY();
                beforeX = ev.getX();
                beforeY = ev.getY();
                for (int i = 0; i < getChildCount(); i++) {
                    // Every tile drops to the same elevation at the start of a gesture, so the one
                    // raised to 100 during a drag draws above the rest.
                    getChildAt(i).setZ(Float.valueOf(10));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                timeMove = System.currentTimeMillis();
                long detaTime = timeMove - timeDown;
                LogUtils.e("movex" + x + "y" + y);
                // The long press is judged only on move events, from the time elapsed since DOWN;
                // a press held with no MOVE event never becomes a drag.
                if (detaTime > 500) {
                    //long click
                    vibrate();
                    isLongClick = true;
                    isMove = true;
                    if (currentDownPosition != -1) {
                        currentDownView.setZ(Float.valueOf(100));

                        if (!currentDownView.isChoosed()) {
                            currentDownView.setChoosed(true);

                        }
                        moveX = ev.getX();
                        moveY = ev.getY();
                        // On the first long-press move, beforeX still holds the DOWN position, so
                        // the tile jumps by everything the finger moved in the first 500 ms. For
                        // example, a down at (100, 100) and a first late move at (130, 110) shift
                        // it by 30, 10.
                        int dx = (int) (moveX - beforeX);
                        int dy = (int) (moveY - beforeY);
                        currentDownView.setX(currentDownView.getX() + dx);
                        currentDownView.setY(currentDownView.getY() + dy);
                        beforeX = moveX;
                        beforeY = moveY;
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                if (currentDownPosition != -1) {
                    if (isLongClick) {
                        currentDownView.setChoosed(false);
                        for (int i = 0; i < imageinfoList.size(); i++) {
                            //存在目标范围内点击的子View，即为required

                            SingleImageInfo image = imageinfoList.get(i);

                            // The target is found from the finger's release point, not from where
                            // the dragged tile ended up.
                            if (x >= image.getLeft() && x <= image.getRight() && y >= image.getTop() && y <= image.getBottom()) {
                                // 点击到了某一个PinTuImage

                                currentTargetPosition = i;
                            }
                        }
                        // Releasing outside every tile swaps the entry with itself, which leaves
                        // the list unchanged.
                        if (currentTargetPosition == -1) {
                            currentTargetPosition = currentDownPosition;
                        }
                        String downPath = imageinfoList.get(currentDownPosition).picPath;
                        String targetPath = imageinfoList.get(currentTargetPosition).picPath;
                        // Only picPath is swapped and the bounds stay with each entry, so pictures
                        // change slots while the slot geometry stays fixed.
                        imageinfoList.get(currentDownPosition).picPath = targetPath;
                        imageinfoList.get(currentTargetPosition).picPath = downPath;
                        requestLayout();
                    }
                }
                // Cleared here so the next gesture starts with no pressed or target tile.
                currentDownView = null;
                currentDownPosition = -1;
                currentTargetPosition = -1;
                isMove = false;
                break;
            default:
                break;
        }
        // The event still reaches the children, but returning true keeps this widget receiving the
        // rest of the gesture whatever they return.
        super.dispatchTouchEvent(ev);
        return true;
    }



    public void setImageListData(List<SingleImageInfo> imageinfoList, int imageRealWidth, int imageRealHeight) {
        this.imageinfoList = imageinfoList;
        // Old children are dropped so that child indices line up with the new list again.
        removeAllViews();
        this.currentWidth = imageRealWidth;
        this.currentHeight = imageRealHeight;
        setMeasuredDimension(currentWidth, currentHeight);
        for (SingleImageInfo singleImageInfo : this.imageinfoList) {
            SingleImageView view = new SingleImageView(getContext());
            view.loadImage(singleImageInfo.picPath);
            // Each child gets its entry's width and height here; its position comes later from
            // onLayout.
            addView(view, singleImageInfo.width, singleImageInfo.height);
        }
        requestLayout();

    }


    /**
     * 获取屏幕的宽度
     *
     * @return 返回值
     */
    public static int getScreenWidth() {
        WindowManager windowManager = (WindowManager) ApplicationUtils.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return ApplicationUtils.getApp().getResources().getDisplayMetrics().widthPixels;
        } else {
            Point outPoint = new Point();
            // From API 17 on, getRealSize gives the full display including system bars; older
            // versions report only the usable size.
            if (Build.VERSION.SDK_INT >= 17) {
                windowManager.getDefaultDisplay().getRealSize(outPoint);
            } else {
                windowManager.getDefaultDisplay().getSize(outPoint);
            }

            return outPoint.x;
        }
    }


    public static int dp2px(float dpValue) {
        final float scale = ApplicationUtils.getApp().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5
        // = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 震动
     */
    private void vibrate() {
        if (!isLongClick) {
            Application app = ApplicationUtils.getApp();
            Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(300);
        }
    }

}
