/*
 * Binds a like button and, driven by the like state the page reports, toggles its selected look
 * and plays a floating "+1". attach must come first, because setLikeState does nothing while no
 * anchor is set. The "+1" view is inflated into the activity's decor view, positioned over the
 * anchor in window coordinates, animated, then removed.
 */
package com.calbeza.forum.wedgit.LikeJet;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calbeza.forum.R;

/**
 * The like button effect of a thread page. attach puts the listener on the like button; the page
 * then reports the like state: 0 not liked, 1 liked, 2 just liked (a "+1" jets up from the button,
 * layout layout_like_counter) and 3 just unliked. The button shows selected while liked.
 */
public class LikeJetEffect {
    public static final int STATE_UNLIKED = 0;
    public static final int STATE_LIKED = 1;
    public static final int STATE_LIKE = 2;
    public static final int STATE_UNLIKE = 3;

    private View mAnchor;

    public interface OnLikeCLickListener {
        void onClick();
    }

    public void attach(View anchor, final OnLikeCLickListener listener) {
        mAnchor = anchor;
        anchor.setOnClickListener(v -> {
            // A null listener makes taps do nothing. The tap does not change the selected state
            // itself; the page must call setLikeState.
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    public void setLikeState(int state) {
        if (mAnchor == null) {
            return;
        }
        // Liked and just-liked both select the button, unliked and just-unliked both clear it, and
        // only STATE_LIKE animates.
        mAnchor.setSelected(state == STATE_LIKED || state == STATE_LIKE);
        if (state == STATE_LIKE) {
            jet();
        }
    }

    private void jet() {
        Context context = mAnchor.getContext();
        // The decor view is reached through the Activity, so a context that is not one skips the
        // animation.
        if (!(context instanceof Activity)) {
            return;
        }
        final ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        final View counter = LayoutInflater.from(context).inflate(R.layout.layout_like_counter, decor, false);
        TextView count = counter.findViewById(R.id.imv_count);
        count.setText("+1");
        int[] location = new int[2];
        mAnchor.getLocationInWindow(location);
        // Measured before being attached so its size is known for centring.
        counter.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centres the counter over the anchor: an anchor at x 100 and 80 px wide, with a 40 px
        // counter, gives leftMargin 120. topMargin puts the counter's bottom edge at the anchor's
        // top.
        params.leftMargin = location[0] + (mAnchor.getWidth() - counter.getMeasuredWidth()) / 2;
        params.topMargin = location[1] - counter.getMeasuredHeight();
        decor.addView(counter, params);
        // Rises 1.5 times its own height while fading out over 600 ms, then removes itself from
        // the decor view, so each like adds and cleans up its own view.
        counter.animate().translationY(-counter.getMeasuredHeight() * 1.5f).alpha(0f).setDuration(600)
                .withEndAction(() -> decor.removeView(counter)).start();
    }
}
