/*
 * Pages through a list of attachments in a ViewPager, building a zoomable image page or a video
 * page for each position on demand. A video page starts with a cover image and a play button.
 * Pressing play either plays a local path at once or downloads the remote file through the shared
 * video downloader and plays the saved copy. The field currentPlatView holds the one video page
 * that last asked to play, so late downloads for other pages are dropped and stopPlayView can halt
 * playback. The cover and the video view are both sized to the attachment's aspect ratio inside
 * the screen, read from the owning activity's window.
 */
package com.calbeza.forum.newforum.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.calbeza.forum.R;
import com.calbeza.forum.base.VideoDownload.DownloadCallback;
import com.calbeza.forum.base.VideoDownload.VideoDownloader;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.newforum.activity.ImagePreviewAndPingTuActivity;
import com.calbeza.forum.photoview.PhotoImageView.OnFileReadyListener;
import com.calbeza.forum.photoview.PhotoImageView.OnTapListener;
import com.calbeza.forum.photoview.PhotoImageView.PhotoImageView;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.wedgit.listVideo.widget.CircleProgressView;
import com.calbeza.forum.wedgit.listVideo.widget.TextureVideoView;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class PhotoPreviewAdapter extends PagerAdapter {

    private final Context mContext;
    /**
     * Attachments shown one per page; getType() == 2 marks a video, and any other type is shown as
     * an image.
     */
    private final List<CommonAttachEntity> infos;
    /**
     * Pages currently attached, keyed by position: added in instantiateItem and removed in
     * destroyItem.
     */
    private final SparseArray<View> mViewsArray;
    /**
     * The video view most recently handed to loadVideoPlay, or null after stopPlayView. The
     * download callback compares against it to tell whether a finished download still belongs to
     * the page that should play.
     */
    TextureVideoView currentPlatView;
    /**
     * Owning activity, used for window metrics, for running callbacks on the main thread and for
     * closing the preview when a download fails.
     */
    ImagePreviewAndPingTuActivity activity;

    public PhotoPreviewAdapter(Context mContext, List<CommonAttachEntity> infos, ImagePreviewAndPingTuActivity activity) {
        this.mContext = mContext;
        this.infos = infos;
        this.activity = activity;
        mViewsArray = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the ViewPager destroy and rebuild all pages after
        // notifyDataSetChanged, so a changed attachment list never leaves a stale page on screen.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mViewsArray.remove(position);
        container.removeView(((View) object));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // Type 2 selects the video layout; every other type falls back to the image viewer.
        if (infos.get(position).getType() == 2) {
            view = getVideoView(infos.get(position));
        } else {
            view = getImageView(position);
        }
        mViewsArray.put(position, view);
        // Width and height are supplied here because the video layout is inflated without a parent
        // and so has no layout params of its own.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }


    private View getImageView(int position) {
        PhotoImageView photoImageView = new PhotoImageView(mContext);
        // The image loads from the attachment's url; the tap and file-ready listeners below do
        // nothing beyond logging.
        photoImageView.loadImage(infos.get(position).getUrl());

        photoImageView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
            }
        });
        photoImageView.setOnFileReadyListener(new OnFileReadyListener() {
            @Override
            public void onFileReady(File file, String bigOrsmall) {
                LogUtils.d("onFileReady");
            }
        });
        return photoImageView;
    }

    private View getVideoView(CommonAttachEntity attachesEntity) {
        // Inflated with no parent; instantiateItem attaches it to the pager container.
        View videoRootView = LayoutInflater.from(mContext).inflate(R.layout.item_photo_see_save_video, null);
        final TextureVideoView videoView = (TextureVideoView) videoRootView.findViewById(R.id.videoview_display);
        final ImageView sdvCover = (ImageView) videoRootView.findViewById(R.id.sdv_cover);
        final CircleProgressView circleProgressView = (CircleProgressView) videoRootView.findViewById(R.id.circleProgressView);
        final RelativeLayout rlRoot = (RelativeLayout) videoRootView.findViewById(R.id.rl_root);
        final ImageView imv_play = (ImageView) videoRootView.findViewById(R.id.imv_play);
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        videoView.setMediaPlayerCallback(new TextureVideoView.MediaPlayerCallback() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // On newer versions the rendering-start event in onInfo hides the cover instead;
                // here the fade starts 200 ms after preparation.
                if (Build.VERSION.SDK_INT < 19) {//api小于19才通过监听视频准备完成来执行隐藏封面操作
                    LogUtils.d("ready to start");
                    videoView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AlphaAnimation bgAlayAnim = new AlphaAnimation(1, 0);
                            bgAlayAnim.setDuration(500);
                            sdvCover.startAnimation(bgAlayAnim);
                            sdvCover.setVisibility(View.INVISIBLE);
                        }
                    }, 200);
                }
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtils.d("onCompletion");
            }

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Fires when the first video frame is drawn; the visibility check keeps the fade
                // from running a second time if the cover is already hidden.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    if (sdvCover.getVisibility() == View.VISIBLE) {
                        LogUtils.d("ready to start");
                        AlphaAnimation bgAlayAnim = new AlphaAnimation(1, 0);
                        bgAlayAnim.setDuration(500);
                        sdvCover.startAnimation(bgAlayAnim);
                        sdvCover.setVisibility(View.INVISIBLE);
                    }
                }
                return false;
            }

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Shows the MediaPlayer error code in a short toast; returning false reports the
                // error as not handled here.
                Toast.makeText(mContext, "播放出错，错误码 " + what, Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }

            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

            }

        });
        // The cover gets exactly the size the video will get and is filled from the attachment's
        // url, so the switch to playback keeps the same frame.
        setCoverSize(attachesEntity, sdvCover);
        QfImageHelper.INSTANCE.loadAvatar(sdvCover, attachesEntity.getUrl());
        imv_play.setVisibility(View.VISIBLE);
        // The progress ring is shown before loadVideoPlay, which hides it again once the video
        // starts or the path turns out to be local.
        imv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                circleProgressView.setVisibility(View.VISIBLE);
                imv_play.setVisibility(View.GONE);
                loadVideoPlay(videoView, circleProgressView, rlRoot, attachesEntity, imv_play);

            }
        });
        // When playback stops, pages with an origin_url get their cover and play button back; the
        // new click handler replays through loadVideoPlay.
        videoView.setVideoPlayStopCallback(new TextureVideoView.VideoPlayStopCallback() {
            @Override
            public void onStopCallback() {
                if (!StringUtils.isEmpty(attachesEntity.getOrigin_url())) {
                    // Posted through the activity so the view changes run on the main thread,
                    // whichever thread raises the stop callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                sdvCover.setVisibility(View.VISIBLE);
                                setCoverSize(attachesEntity, sdvCover);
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
        // Hides the play button once playback actually begins, again on the main thread.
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
        return videoRootView;
    }


    /**
     * Starts playback for one page. Setting currentPlatView first marks this view as the one that
     * should play before any download begins.
     */
    private void loadVideoPlay(TextureVideoView videoView, CircleProgressView circleProgressView, RelativeLayout rlRoot, CommonAttachEntity attachesEntity, ImageView imv_play) {
        currentPlatView = videoView;
        // An empty origin_url, or one not starting with "http" (this prefix also matches "https"),
        // goes straight to the video view as a path; only http and https urls go through the
        // downloader.
        if (StringUtils.isEmpty(attachesEntity.getOrigin_url()) || !attachesEntity.getOrigin_url().startsWith("http")) {
            setVideoViewSize(attachesEntity, videoView);
            circleProgressView.setVisibility(View.GONE);
            videoView.setVideoPath(attachesEntity.getOrigin_url());
            videoView.start();
            if (imv_play != null) {
                imv_play.setVisibility(View.GONE);
            }
            return;
        }
        // The downloader is one shared instance; the callbacks below post their view work back to
        // the main thread.
        VideoDownloader videoDownloader = VideoDownloader.getInstance();
        videoDownloader.loadVideo(attachesEntity.getOrigin_url(), new DownloadCallback() {
            @Override
            protected void onDownloadSuccess(final String path) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If another video was started while this one downloaded, or stopPlayView
                        // ran, currentPlatView no longer matches. This page then only restores its
                        // play button and does not start. Example: tap play on page A, swipe to B
                        // and tap play; when A's download finishes it finds B's view in
                        // currentPlatView and leaves A idle.
                        if (currentPlatView != videoView) {
                            circleProgressView.setVisibility(View.GONE);
                            if (imv_play != null) {
                                imv_play.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                        setVideoViewSize(attachesEntity, videoView);
                        circleProgressView.setVisibility(View.GONE);
                        // Plays the downloaded local file path, not the remote url.
                        videoView.setVideoPath(path);
                        videoView.start();
                        currentPlatView = videoView;
                        if (imv_play != null) {
                            imv_play.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            protected void onDownloadFailure(String reason) {
                // Any download failure closes the whole preview screen.
                activity.finish();
            }

            @Override
            protected void onDownloadProgress(final long finished, final long total, boolean done) {
                circleProgressView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is finished divided by total in float, so 512 of 2048 bytes
                        // fills 0.25 of the ring.
                        circleProgressView.setProgress(finished * 1f / total);
                        LogUtils.e("progress>>>" + finished * 1f / total);
                    }
                });
            }

            @Override
            protected void onCancel() {

            }

            @Override
            protected void onStartDownload(Call call) {
            }
        });
    }

    public void stopPlayView() {
        if (currentPlatView != null) {
            currentPlatView.stop();
            currentPlatView.setVideoPath(null);
            // Clearing the field also means a download still in flight no longer matches
            // currentPlatView, so it will not start playing on its own.
            currentPlatView = null;
        }
    }

    /**
     * Fits the attachment's aspect ratio inside the screen and applies that size to the given
     * view, keeping one side at full screen size and shrinking the other.
     */
    private void setCoverSize(CommonAttachEntity attachesEntity, View sdvCover) {
        DisplayMetrics dm = new DisplayMetrics();
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            // API 17 and above read the real display size, including the system bar areas; older
            // versions fall back to getMetrics.
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        // 计算视频的宽高
        int videoWidth = attachesEntity.getWidth();
        int videoHeight = attachesEntity.getHeight();
        // A missing width or height falls back to the screen's own size, so the view fills the
        // screen and the divisions below never divide by zero.
        if (videoWidth == 0 || videoHeight == 0) {
            videoHeight = dm.heightPixels;
            videoWidth = dm.widthPixels;
        }
        // Example on a 1080x1920 screen, where the screen ratio is 1.78. A 1920x1080 video has
        // ratio 0.5625, so the width stays 1080 and the height becomes 1080*1080/1920 = 607. A
        // 720x1600 video has ratio 2.22, so the height stays 1920 and the width becomes
        // 720*1920/1600 = 864.
        int showWidth = dm.widthPixels;
        int showHeight = dm.heightPixels;
        // 计算出显示区域的宽高
        if ((float) videoHeight / videoWidth > (float) showHeight / showWidth) {
            // 视频比屏幕更窄更高，保持高度，缩小宽度
            showWidth = (int) ((float) videoWidth * showHeight / videoHeight);
        } else {
            // 视频比屏幕更宽更短，保持宽度，缩小高度
            showHeight = (int) ((float) videoHeight * showWidth / videoWidth);
        }
        // 设置显示区域的宽高
        ViewGroup.LayoutParams fl_videoLayoutParams = sdvCover.getLayoutParams();
        // Changes the view's existing layout params, which it already has from the inflated
        // layout; the int casts above truncate any fraction.
        fl_videoLayoutParams.width = showWidth;
        fl_videoLayoutParams.height = showHeight;
        sdvCover.setLayoutParams(fl_videoLayoutParams);
    }

    /**
     * 按视频宽高比缩放视频控件，使其完整显示在屏幕内
     */
    private void setVideoViewSize(CommonAttachEntity attachesEntity, TextureVideoView videoView) {
        // The math is the same as in setCoverSize, so the video lands exactly where the cover was
        // drawn.
        DisplayMetrics dm = new DisplayMetrics();
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        // 计算视频的宽高
        int videoWidth = attachesEntity.getWidth();
        int videoHeight = attachesEntity.getHeight();
        if (videoWidth == 0 || videoHeight == 0) {
            videoHeight = dm.heightPixels;
            videoWidth = dm.widthPixels;
        }
        int showWidth = dm.widthPixels;
        int showHeight = dm.heightPixels;
        // 计算出显示区域的宽高
        if ((float) videoHeight / videoWidth > (float) showHeight / showWidth) {
            // 视频比屏幕更窄更高，保持高度，缩小宽度
            showWidth = (int) ((float) videoWidth * showHeight / videoHeight);
        } else {
            // 视频比屏幕更宽更短，保持宽度，缩小高度
            showHeight = (int) ((float) videoHeight * showWidth / videoWidth);
        }
        // 设置显示区域的宽高
        ViewGroup.LayoutParams fl_videoLayoutParams = videoView.getLayoutParams();
        fl_videoLayoutParams.width = showWidth;
        fl_videoLayoutParams.height = showHeight;
        LogUtils.d("screen width:" + mContext.getResources().getDisplayMetrics().widthPixels);
        LogUtils.d("video width:" + fl_videoLayoutParams.width);
        LogUtils.d("video height:" + fl_videoLayoutParams.height);
        videoView.setLayoutParams(fl_videoLayoutParams);
    }
}
