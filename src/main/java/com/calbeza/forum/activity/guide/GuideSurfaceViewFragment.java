/*
 * Plays a looping video on a SurfaceView for exactly as long as the surface exists. init registers
 * the fragment as the holder's callback, surfaceCreated builds and prepares a MediaPlayer, and
 * surfaceDestroyed or onDestroy releases it. The mediaPlayer field holds at most one player at a
 * time, and a new surface creates a new player.
 */
package com.calbeza.forum.activity.guide;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseFragment;

import butterknife.BindView;

/**
 * The guide page that plays the app's guide video (the raw resource "guide", when the app has
 * one) in a loop on its surface while the page is shown.
 */
public class GuideSurfaceViewFragment extends BaseFragment implements SurfaceHolder.Callback {

    @BindView(R.id.surfaceview)
    SurfaceView surfaceView;

    private MediaPlayer mediaPlayer;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_guide_surfaceview;
    }

    @Override
    protected void init() {
        // Without this registration no player is ever created.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // getIdentifier returns 0 when there is no raw resource with that name; in that case
        // nothing plays.
        int video = getResources().getIdentifier("guide", "raw", mContext.getPackageName());
        if (video == 0) {
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            // Points the player at the packaged raw resource by its numeric id.
            mediaPlayer.setDataSource(mContext, Uri.parse("android.resource://" + mContext.getPackageName() + "/" + video));
            mediaPlayer.setDisplay(holder);
            mediaPlayer.setLooping(true);
            // prepareAsync does not block, so playback starts from the prepared callback instead
            // of right after this setup.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Releases a player that failed part-way through setup, so no half-built player stays
            // in the field.
            release();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    /**
     * Checks for null and then clears the field, so calling it twice, from surfaceDestroyed and
     * then from onDestroy, does no harm.
     */
    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }
}
