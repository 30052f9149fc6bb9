/*
 * Pages a ViewPager through a list of attachments, building a zoomable photo view for plain images
 * and a cover-plus-video layout for entries with a video URL. Items arrive through addItems, and
 * instantiateItem picks the view type per entry and records it in mViewsArray by position so
 * destroyItem can remove the same view. A video page plays at once when its URL matches the one
 * passed to the constructor, and otherwise after its play button is pressed. Each start of
 * playback goes through loadVideoPlay, which downloads http URLs before playVideo starts playback
 * on the UI thread. setCoverSize and setVideoViewSize scale the cover and the video to fit the
 * screen while keeping the entity's aspect ratio.
 */
package com.calbeza.forum.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.calbeza.forum.R;
import com.calbeza.forum.base.VideoDownload.DownloadCallback;
import com.calbeza.forum.base.VideoDownload.VideoDownloader;
import com.calbeza.forum.entity.AttachesEntity;
import com.calbeza.forum.photoview.PhotoImageView.OnFileReadyListener;
import com.calbeza.forum.photoview.PhotoImageView.OnTapListener;
import com.calbeza.forum.photoview.PhotoImageView.PhotoImageView;
import com.calbeza.forum.wedgit.dialog.PhotoLongClickDialog;
import com.calbeza.forum.wedgit.dialog.VideoLongClickDialog;
import com.calbeza.forum.wedgit.listVideo.widget.CircleProgressView;
import com.calbeza.forum.wedgit.listVideo.widget.TextureVideoView;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.uri.Path2UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PhotoSeeAndSaveAdapter extends PagerAdapter {
    private final Context mContext;
    /**
     * Pages currently attached to the pager, keyed by adapter position; filled in instantiateItem
     * and emptied entry by entry in destroyItem.
     */
    private final SparseArray<View> mViewsArray;
    /**
     * URL of the video to auto-play when its page is first built; it is cleared after that first
     * use, so later rebuilds of the same page wait for a tap on the play button.
     */
    private String videoUrl;

    /**
     * Finished when a page is tapped or a video download fails, and also used to run view updates
     * on the UI thread and to read display metrics.
     */
    private final Activity activity;

    private final Drawable defaultDrawable;
    private final Drawable backgroundDrawable;

    private final List<AttachesEntity> infos = new ArrayList<>();
    /**
     * Receives a message with what 1 and the video view as obj each time loadVideoPlay begins.
     */
    private final Handler mHandler;

    /**
     * One dialog of each kind is created here and shared by every page: the photo dialog for long
     * presses on images, the video dialog for long presses on a playing video.
     */
    private final PhotoLongClickDialog mPhotoLongClickDialog;
    private final VideoLongClickDialog videoLongClickDialog;

    public PhotoSeeAndSaveAdapter(Context context, Activity activity, Handler mHandler, String videoUrl) {
        mContext = context;
        this.activity = activity;
        this.mHandler = mHandler;
        this.videoUrl = videoUrl;
        mViewsArray = new SparseArray<>();
        defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        backgroundDrawable = ContextCompat.getDrawable(context, R.color.black);

        mPhotoLongClickDialog = new PhotoLongClickDialog(context);
        videoLongClickDialog = new VideoLongClickDialog(context);
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks the view up by position rather than using object; the two match because
        // instantiateItem stores every view it returns under its position.
        View view = mViewsArray.get(position);
        mViewsArray.remove(position);
        container.removeView(view);
    }

    public void addItems(List<AttachesEntity> items) {
        // Appends rather than replaces, then notifies the pager so the larger getCount and the new
        // pages are picked up.
        infos.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = null;

        // An entity counts as a video only when its video URL is non-empty; big_url is then used
        // as the cover image instead of the photo.
        AttachesEntity entity = infos.get(position);
        String url = entity.getBig_url();
        if (StringUtils.isEmpty(entity.getVideo_url())) { // 如果不是视频，则直接查看图片
            view = getImagView(url);
        } else {// 否则显示视频
            try {
                // Exceptions thrown while building the video layout are caught here and only
                // printed.
                view = getVideoView(entity);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Stored under its position for destroyItem; the view itself is also returned as the key
        // object, which isViewFromObject compares by identity.
        mViewsArray.put(position, view);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return view;
    }

    private View getVideoView(AttachesEntity attachesEntity) {
        // Inflated without a parent; instantiateItem adds it to the pager with MATCH_PARENT layout
        // params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_see_save_video, null);
        TextureVideoView videoView = view.findViewById(R.id.videoview_display);
        ImageView sdvCover = view.findViewById(R.id.sdv_cover);
        CircleProgressView circleProgressView = view.findViewById(R.id.circleProgressView);
        RelativeLayout rlRoot = view.findViewById(R.id.rl_root);
        ImageView imv_play = view.findViewById(R.id.imv_play);

        // Tapping the root closes the viewer; playVideo installs the same handler again once
        // playback starts, together with the long-press handler.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        videoView.setMediaPlayerCallback(new TextureVideoView.MediaPlayerCallback() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // Below API 19 the cover fades out 200 ms after the player is prepared; on newer
                // versions the fade is left to onInfo, which waits for the first rendered frame.
                if (Build.VERSION.SDK_INT < 19) {
                    LogUtils.d("ready to start");
                    videoView.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                            alphaAnimation.setDuration(500);
                            sdvCover.startAnimation(alphaAnimation);
                            sdvCover.setVisibility(View.INVISIBLE);
                        }
                    }, 200);
                }
            }

            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtils.d("onCompletion");
            }

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Shows the player's error code in a toast, whose text reads as a playback error
                // followed by the code, and returns false with no other handling.
                Toast.makeText(mContext, "播放出错，错误码 " + what, Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {

                // Fades the cover only on the first-frame event and only while it is still
                // visible, so the fade runs once each time the cover has been shown again.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    if (sdvCover.getVisibility() == View.VISIBLE) {
                        LogUtils.d("ready to start");
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                        alphaAnimation.setDuration(500);
                        sdvCover.startAnimation(alphaAnimation);
                        sdvCover.setVisibility(View.INVISIBLE);
                    }
                }


                return false;
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }

        });

        // Sized before the image is set so the cover keeps the entity's aspect ratio; see
        // setCoverSize for the fit rule.
        setCoverSize(attachesEntity, sdvCover);

        // With an empty big_url no cover image is set and the cover's visibility is left as the
        // layout defines it.
        if (!StringUtils.isEmpty(attachesEntity.getBig_url())) {
            sdvCover.setImageURI(Path2UriUtils.getMediaUriFromPath(mContext, attachesEntity.getBig_url()));
            sdvCover.setVisibility(View.VISIBLE);
        }
        // Auto-play branch: only the entity whose video URL equals videoUrl starts without a tap,
        // and clearing videoUrl makes that a one-time event. For example, opening the viewer on
        // the second video plays it at once, while swiping away and back rebuilds that page with
        // the play button showing.
        if (!StringUtils.isEmpty(videoUrl) && attachesEntity.getVideo_url().equals(videoUrl)) {
            imv_play.setVisibility(View.GONE);
            circleProgressView.setVisibility(View.VISIBLE);
            loadVideoPlay(videoView, circleProgressView, rlRoot, attachesEntity, imv_play);
            videoUrl = "";
        } else {
            imv_play.setVisibility(View.VISIBLE);
            // Manual start: the button hides itself and shows the progress ring before loading,
            // the same visible state the auto-play branch sets.
            imv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    circleProgressView.setVisibility(View.VISIBLE);
                    imv_play.setVisibility(View.GONE);
                    loadVideoPlay(videoView, circleProgressView, rlRoot, attachesEntity, imv_play);
                }
            });
        }
        // When playback stops and big_url is set, the cover is reloaded from big_url and the play
        // button is shown again with a handler that restarts through loadVideoPlay; exceptions in
        // this update are swallowed.
        videoView.setVideoPlayStopCallback(new TextureVideoView.VideoPlayStopCallback() {
            @Override
            public void onStopCallback() {
                if (!StringUtils.isEmpty(attachesEntity.getBig_url())) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                sdvCover.setVisibility(View.VISIBLE);
                                QfImage.INSTANCE.loadImage(sdvCover, attachesEntity.getBig_url(), ImageOptions.Companion.placeholder(R.color.color_c3c3c3)
                                        .errorImage(R.color.color_c3c3c3).build());

                                imv_play.setVisibility(View.VISIBLE);
                                imv_play.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        imv_play.setVisibility(View.GONE);
                                        loadVideoPlay(videoView, circleProgressView, rlRoot, attachesEntity, imv_play);
                                    }
                                });
                            } catch (Exception e) {

                            }
                        }
                    });
                }

            }
        });
        // Hides the play button whenever playback starts, whichever route started it;
        // runOnUiThread keeps the view change on the UI thread.
        videoView.setVideoPlayStartCallback(new TextureVideoView.VideoPlayStartCallback() {
            @Override
            public void onStartCallback() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imv_play.setVisibility(View.GONE);
                    }
                });
            }
        });

        return view;
    }

    private void loadVideoPlay(TextureVideoView videoView, CircleProgressView circleProgressView, RelativeLayout rlRoot, AttachesEntity attachesEntity, ImageView imv_play) {
        // Posts what 1 with this video view to the activity's handler before any source is loaded.
        Message message = new Message();
        message.what = 1;
        message.obj = videoView;
        mHandler.sendMessage(message);

        // Only URLs starting with http are downloaded first, and onDownloadSuccess then plays from
        // the saved file path; any other URL is handed to playVideo as a local path at once.
        if (attachesEntity.getVideo_url().startsWith("http")) {
            VideoDownloader.getInstance().loadVideo(attachesEntity.getVideo_url(), new DownloadCallback() {
                @Override
                protected void onStartDownload(Call c) {
                }

                @Override
                protected void onDownloadSuccess(String path) {
                    playVideo(path, videoView, circleProgressView, rlRoot, attachesEntity, imv_play);
                }

                @Override
                protected void onDownloadProgress(final long bytesRead, final long contentLength, boolean done) {
                    // Progress arrives as byte counts and is posted to the ring view as a 0 to 1
                    // fraction, e.g. 2,500,000 of 10,000,000 bytes gives 0.25.
                    circleProgressView.post(new Runnable() {
                        @Override
                        public void run() {
                            circleProgressView.setProgress(bytesRead * 1.0f / contentLength);
                            LogUtils.e("progress>>>" + bytesRead * 1.0f / contentLength);
                        }
                    });
                }

                @Override
                protected void onDownloadFailure(String errorInfo) {
                    // A failed download closes the whole viewer rather than leaving this page on
                    // its progress ring.
                    activity.finish();
                }

                @Override
                protected void onCancel() {

                }
            });
        } else {
            playVideo(attachesEntity.getVideo_url(), videoView, circleProgressView, rlRoot, attachesEntity, imv_play);

        }

    }

    private void playVideo(String path, TextureVideoView videoView, CircleProgressView circleProgressView, RelativeLayout rlRoot, AttachesEntity attachesEntity, ImageView imv_play) {
        // Wrapped in runOnUiThread because playVideo is also reached from the download success
        // callback, not only from click handlers.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sized from the entity's width and height; like setCoverSize it falls back to the
                // screen size when they are 0.
                setVideoViewSize(attachesEntity, videoView);
                circleProgressView.setVisibility(View.GONE);
                videoView.setVideoPath(path);
                videoView.start();
                if (imv_play != null) {
                    imv_play.setVisibility(View.GONE);
                }

                // Re-installs tap-to-close and adds the long-press dialog, which gets the path
                // being played; for http sources that is the downloaded file, not the remote URL.
                rlRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
                videoLongClickDialog.setVideoPath(path);
                rlRoot.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        videoLongClickDialog.show();
                        // Returning true consumes the press so no normal click fires after it.
                        return true;
                    }
                });
            }
        });
    }

    /**
     * Builds a photo page where a tap closes the viewer; the long-press dialog for url is wired
     * only once the image file is ready, so until then no long-click listener is set on the view.
     */
    private View getImagView(final String url) {
        PhotoImageView photoImageView = new PhotoImageView(mContext);
        photoImageView.loadImage(url);
        photoImageView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                activity.finish();
            }
        });
        photoImageView.setOnFileReadyListener(new OnFileReadyListener() {
            @Override
            public void onFileReady(File file, String key) {
                //监听图片长按操作
                photoImageView.setOnImageLongClickListener(new PhotoImageView.OnImageLongClickListener() {
                    @Override
                    public void onLongClick() {
                        mPhotoLongClickDialog.showRemoteImage(url);
                    }
                });
            }
        });
        return photoImageView;
    }

    /**
     * Aspect-fits the entity's size to the screen: if the entity is taller relative to its width
     * than the screen, the height is pinned to the screen and the width scaled, otherwise the
     * width is pinned. On a 1080x1920 screen a 1000x500 entity gets 1080x540 and a 500x2000 one
     * gets 480x1920; a 0 width or height falls back to the screen size and gives exactly
     * 1080x1920.
     */
    private void setCoverSize(AttachesEntity mEntity, View sdvCover) {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full display size including system bar areas; below API 17
        // only getMetrics is available.
        if (Build.VERSION.SDK_INT >= 17) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }

        int realWidth = mEntity.getWidth();
        int realHeight = mEntity.getHeight();

        if (realHeight == 0 || realWidth == 0) {
            realWidth = dm.widthPixels;
            realHeight = dm.heightPixels;
        }

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        int newWidth;
        int newHeight;
        if (realHeight / (float) realWidth > screenHeight / (float) screenWidth) {
            //div Height
            newHeight = screenHeight;
            newWidth = (int) (screenHeight * (float) realWidth / realHeight);
        } else {
            //div Width
            newWidth = screenWidth;
            newHeight = (int) (realHeight * (float) newWidth / realWidth);
        }

        ViewGroup.LayoutParams layoutParams = sdvCover.getLayoutParams();
        layoutParams.width = newWidth;
        layoutParams.height = newHeight;
        sdvCover.setLayoutParams(layoutParams);
    }

    /**
     * Same aspect-fit rule as setCoverSize, including the screen-size fallback for a 0 width or height.
     */
    private void setVideoViewSize(AttachesEntity mEntity, TextureVideoView videoView) {
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }

        int realWidth = mEntity.getWidth();
        int realHeight = mEntity.getHeight();

        if (realHeight == 0 || realWidth == 0) {
            realWidth = dm.widthPixels;
            realHeight = dm.heightPixels;
        }

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        int newWidth;
        int newHeight;
        if (realHeight / (float) realWidth > screenHeight / (float) screenWidth) {
            //div Height
            newHeight = screenHeight;
            newWidth = (int) (screenHeight * (float) realWidth / realHeight);
        } else {
            //div Width
            newWidth = screenWidth;
            newHeight = (int) (realHeight * (float) newWidth / realWidth);
        }

        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.width = newWidth;
        layoutParams.height = newHeight;

        // Logging only; the width logged here comes from the resource metrics, not from the
        // display metrics used for the fit above.
        LogUtils.d("screen width:" + mContext.getResources().getDisplayMetrics().widthPixels);
        LogUtils.d("video width:" + layoutParams.width);
        LogUtils.d("video height:" + layoutParams.height);

        videoView.setLayoutParams(layoutParams);
    }
}
