/*
 * Plays one video full screen, with an optional cover image shown until the video draws its first
 * frame. init reads the intent extras and wires the player listeners through initVideoView. A path
 * without "http" in it is handed straight to the shared PlayVideoUtil player. Any other path is
 * first downloaded by VideoDownloader while a circular progress view fills, and the downloaded
 * local path is then played. onStart, onResume and onPause start or pause the same shared player.
 * onDestroy cancels a download still in flight and then destroys the player.
 */
package com.calbeza.forum.activity.Pai;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.VideoDownload.DownloadCallback;
import com.calbeza.forum.base.VideoDownload.VideoDownloader;
import com.calbeza.forum.util.live.PlayVideoUtil;
import com.calbeza.forum.wedgit.dialog.VideoLongClickDialog;
import com.calbeza.forum.wedgit.listVideo.widget.CircleProgressView;
import com.calbeza.forum.wedgit.playvideo.AliyunRenderView;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.ThemeUtils;

import okhttp3.Call;

/**
 * @Description: 播放视频
 */
public class VideoPlayActivity extends BaseActivity implements IPlayer.OnPreparedListener, IPlayer.OnErrorListener {

    /**
     * Holds the path from the VIDEO_PATH extra at first; on remote playback a successful download
     * replaces it with the local file path.
     */
    private String mPath;
    private String mCoverUrl;
    private AliyunRenderView videoView;
    private ImageView sdvCover;
    private CircleProgressView circleProgressView;
    /**
     * Only the local-path branch consults this flag; after a remote download a tap on the root
     * always closes the screen.
     */
    private boolean needClickBack = true;
    private boolean mLoop = false;
    /**
     * Created only when mShowLongClickDialog is true, and used only after a remote download
     * succeeds.
     */
    private VideoLongClickDialog videoLongClickDialog;
    private RelativeLayout rlRoot;
    private ImageView imPlay;
    private boolean mMute = false;
    private boolean mShowLongClickDialog = true;
    /**
     * Set once the downloader reports its OkHttp call, so onDestroy can cancel it; it stays null
     * for local playback.
     */
    private Call downloadCall;
    public static final String VIDEO_PATH = "video_path";
    public static final String VIDEO_WIDTH = "width";
    public static final String VIDEO_HEIGHT = "height";
    public static final String COVER_PATH = "cover_url";
    /**
     * The constant's text is stored under the name LOOP; init reads it into mLoop with a default
     * of true when the extra is absent.
     */
    public static final String LOOP = "no_loop";
    public static final String MUTE = "need_mute";
    public static final String SHOW_LONG_CLICK_DIALOG = "show_long_click_dialog";
    public static final String CLICKBACK = "clickback";

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_play);
        setSlideBack();
        rlRoot = findViewById(R.id.rl_root);
        sdvCover = findViewById(R.id.sdv_cover);
        circleProgressView = findViewById(R.id.circleProgressView);
        imPlay = findViewById(R.id.imv_play);
        mPath = getIntent().getExtras().getString(VIDEO_PATH);
        mCoverUrl = getIntent().getExtras().getString(COVER_PATH);
        mShowLongClickDialog = getIntent().getExtras().getBoolean(SHOW_LONG_CLICK_DIALOG, true);
        mLoop = getIntent().getExtras().getBoolean(LOOP, true);
        mMute = getIntent().getExtras().getBoolean(MUTE, false);
        needClickBack = getIntent().getExtras().getBoolean(CLICKBACK, true);

        videoView = findViewById(R.id.videoview_display);
        // Listeners are attached before either branch below configures the player, so prepare,
        // error, render and completion events from the first playback reach this screen.
        initVideoView();
        if (mShowLongClickDialog) {
            videoLongClickDialog = new VideoLongClickDialog(mContext);
            videoLongClickDialog
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });
        }
        if (!mPath.contains("http")) {
            if (!StringUtils.isEmpty(mCoverUrl)) {
                sdvCover.setVisibility(View.VISIBLE);
                QfImage.INSTANCE.loadImage(sdvCover, mCoverUrl);
            } else {
                sdvCover.setVisibility(View.GONE);
            }


            UrlSource urlSource = new UrlSource();
            urlSource.setUri(mPath);
            //配置播放器
            PlayVideoUtil.INSTANCE.initAliPlayer(this, videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, mLoop);
            //加载视频源
            PlayVideoUtil.INSTANCE.setLocalSource(urlSource);
            // On the local branch, a tap on the root view closes the screen only while the
            // CLICKBACK extra (default true) allows it.
            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needClickBack) {
                        finish();
                    }
                }
            });
        } else {
            initRemoteVideo();
        }

        // The replay button is shown by the completion listener; tapping it hides the button,
        // rewinds to zero and restarts the shared player.
        imPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imPlay.setVisibility(View.GONE);
                PlayVideoUtil.INSTANCE.seekTo(0);
                PlayVideoUtil.INSTANCE.start();
            }
        });
    }

    /**
     * 配置videoView
     */
    private void initVideoView() {
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // The cover is hidden as soon as the player draws its first frame, so on KITKAT
                // and above this listener is what removes it.
                sdvCover.setVisibility(View.INVISIBLE);
            }
        });
        videoView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                imPlay.setVisibility(View.VISIBLE);
            }
        });
        if (mMute) {
            // Mute is applied only when requested; otherwise the view keeps the player's default
            // audio state.
            videoView.setMute(true);
        }
    }

    @Override
    public void onPrepared() {
        // Only below KITKAT, and only if the cover is still showing, is it faded out over 500 ms
        // after a 200 ms delay; newer devices rely on the rendering-start listener.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            LogUtils.d("ready to start");
            if (sdvCover.getVisibility() == View.VISIBLE) {
                videoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlphaAnimation aa = new AlphaAnimation(1, 0);
                        aa.setDuration(500);
                        sdvCover.startAnimation(aa);
                        sdvCover.setVisibility(View.INVISIBLE);
                    }
                }, 200);
            }
        }
    }

    @Override
    protected void setAppTheme() {
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // The error is only reported to the user as a toast with the player's error code; the
        // screen stays open.
        Toast.makeText(mContext, "播放出错，错误码 " + errorInfo.getCode(), Toast.LENGTH_SHORT).show();
    }

    /**
     * 播放远程视频
     */
    private void initRemoteVideo() {
        if (!StringUtils.isEmpty(mCoverUrl)) {
            sdvCover.setVisibility(View.VISIBLE);
            QfImage.INSTANCE.loadImage(sdvCover, mCoverUrl);
        } else {
            sdvCover.setVisibility(View.GONE);
        }
        // The progress circle stays visible until the download succeeds, where it is set to GONE.
        circleProgressView.setVisibility(View.VISIBLE);
        //播放远程视频
        VideoDownloader.getInstance().loadVideo(mPath,
                new DownloadCallback() {
                    @Override
                    protected void onStartDownload(Call call) {
                        downloadCall = call;
                    }

                    @Override
                    protected void onDownloadProgress(final long currentBytes, final long totalBytes, boolean done) {
                        // The update is posted to the view so it runs on the main thread. Example:
                        // 2,500,000 of 10,000,000 bytes gives a progress of 0.25.
                        circleProgressView.post(new Runnable() {
                            @Override
                            public void run() {
                                circleProgressView.setProgress(currentBytes * 1.0f / totalBytes);
                            }
                        });
                    }

                    @Override
                    protected void onDownloadSuccess(final String path) {
                        mPath = path;
                        // Player setup touches views, so it is moved to the UI thread; mPath is
                        // already the downloaded path when this runs.
                        VideoPlayActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UrlSource urlSource = new UrlSource();
                                urlSource.setUri(mPath);
                                //配置播放器
                                PlayVideoUtil.INSTANCE.initAliPlayer(VideoPlayActivity.this,
                                        videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, mLoop);
                                //加载视频源
                                PlayVideoUtil.INSTANCE.setLocalSource(urlSource);
                                circleProgressView.setVisibility(View.GONE);
                                rlRoot.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        VideoPlayActivity.this.finish();
                                    }
                                });
                                // The long-press dialog gets the downloaded file path, and long
                                // press is wired only on this remote branch.
                                if (mShowLongClickDialog) {
                                    videoLongClickDialog.setVideoPath(path);
                                    rlRoot.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            videoLongClickDialog.show();
                                            // Returning true consumes the long press, so the
                                            // finger's release does not also tap the root and
                                            // close the screen under the dialog.
                                            return true;
                                        }
                                    });

                                }
                            }
                        });

                    }

                    @Override
                    protected void onCancel() {

                    }

                    @Override
                    protected void onDownloadFailure(String msg) {
                        // A failed download closes the screen without a message.
                        finish();
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Playback is started on both onStart and onResume, so returning from the background
        // resumes the shared player that onPause paused.
        PlayVideoUtil.INSTANCE.start();
    }

    @Override
    protected void onResume() {
        // System UI is hidden before the super call on every resume, because returning to the
        // screen can bring the bars back.
        ThemeUtils.hideSystemUI(this);
        super.onResume();
        PlayVideoUtil.INSTANCE.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlayVideoUtil.INSTANCE.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download still running is cancelled, so it never sets the player up for this closed
        // screen.
        if (downloadCall != null) {
            downloadCall.cancel();
        }
        PlayVideoUtil.INSTANCE.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly; the player is released in onDestroy.
        finish();
    }

}
