/*
 * The view gets the preview's touch events through handleEvent. A one-finger tap that stayed
 * within a small slop runs focusAt, which centres the mark on the tap, plays its animation and
 * then calls the listener. The event's coordinates are used directly with setX/setY, so the view
 * that receives the touches and this view's parent must share one coordinate space for the mark to
 * land under the finger.
 */
package com.calbeza.forum.wedgit.camera.focus;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The focus mark of the camera: a single-finger tap on the preview moves the mark to the tap,
 * flashes it, and reports the mark's size and the tap's position to the OnFocusListener.
 */
public class FocusView extends AppCompatImageView {
    private OnFocusListener mListener;
    private float mDownX;
    private float mDownY;
    private boolean mMultiTouch;

    public interface OnFocusListener {
        void onFocus(int w, int h, int x, int y);
    }

    public FocusView(Context context) {
        super(context);
        // A 72 dp square that starts fully transparent, so nothing shows until the first tap.
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
        setAlpha(0f);
    }

    public void attach(OnFocusListener listener) {
        mListener = listener;
    }

    public void handleEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMultiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mMultiTouch = true;
                break;
            case MotionEvent.ACTION_UP:
                // Ten dp of allowed movement: at density 3, the finger must move less than 30 px
                // on each axis for the gesture to count as a tap.
                float slop = 10 * getResources().getDisplayMetrics().density;
                if (!mMultiTouch && Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop) {
                    focusAt((int) event.getX(), (int) event.getY());
                }
                break;
            default:
                break;
        }
    }

    private void focusAt(int x, int y) {
        int w = getLayoutParams().width;
        int h = getLayoutParams().height;
        // Offsets by half the size so the mark's centre, not its top-left corner, sits on the tap.
        // With a 216 px mark and a tap at x 500, the left edge is 392.
        setX(x - w / 2f);
        setY(y - h / 2f);
        // Cancels a running fade so a quick second tap restarts at full opacity. The mark then
        // shrinks from 1.3 to 1 over 200 ms and, after a further 600 ms, fades out over 300 ms.
        animate().cancel();
        setAlpha(1f);
        setScaleX(1.3f);
        setScaleY(1.3f);
        animate().scaleX(1f).scaleY(1f).setDuration(200).withEndAction(() -> animate().alpha(0f).setStartDelay(600).setDuration(300).start()).start();
        if (mListener != null) {
            mListener.onFocus(w, h, x, y);
        }
    }
}
