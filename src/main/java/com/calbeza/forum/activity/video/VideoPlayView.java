/*
 * A layout that plays one video from a path in an Aliyun render view, with an optional cover image
 * laid over it. Callers call setData first to store the path and cover, then playVideo, which
 * configures the shared PlayVideoUtil player with this view and starts it. The cover stays on top
 * until the first frame renders. If it is still visible when the player is prepared, it also fades
 * out 200 ms later. Player errors appear as a toast showing the error code.
 */
package com.calbeza.forum.activity.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.util.live.PlayVideoUtil;
import com.calbeza.forum.wedgit.listVideo.widget.CircleProgressView;
import com.calbeza.forum.wedgit.playvideo.AliyunRenderView;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.StringUtils;

/**
 * 发布视频
 */

public class VideoPlayView extends RelativeLayout implements IPlayer.OnPreparedListener, IPlayer.OnErrorListener {
    private RelativeLayout rlRoot;
    private ImageView sdvCover;
    private ImageView imvBack;
    private AliyunRenderView videoView;
    private CircleProgressView circleProgressView;

    private RelativeLayout rlTop;
    private Button btnDelete;
    Context context;

    String mPath, mCoverUrl;

    /**
     * 初始化
     */
    private void initView() {
        // Inflates the item layout into this view itself, so the findViewById lookups below search
        // this layout's children.
        inflate(context, R.layout.publish_view_video_item, this);

        rlRoot = (RelativeLayout) findViewById(R.id.rl_root);
        sdvCover = (ImageView) findViewById(R.id.sdv_cover);
        circleProgressView = (CircleProgressView) findViewById(R.id.circleProgressView);

        videoView = (AliyunRenderView) findViewById(R.id.videoview_display);
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        // Hides the cover as soon as the first frame is drawn, so the cover never masks a playing
        // video even if the delayed fade in onPrepared has not run yet.
        videoView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                sdvCover.setVisibility(INVISIBLE);
            }
        });
    }


    public void setData(String path, String coverUrl) {
        this.mPath = path;
        this.mCoverUrl = coverUrl;
        // With an empty cover URL the cover is removed with GONE instead of being shown blank over
        // the video.
        if (!StringUtils.isEmpty(coverUrl)) {
            sdvCover.setVisibility(VISIBLE);
            QfImage.INSTANCE.loadImage(sdvCover, coverUrl);
        } else {
            sdvCover.setVisibility(View.GONE);
        }
    }

    /**
     * Needs setData to have run first, because the source is built from mPath. The player is set
     * up with the application context and aspect-fit scaling, given the source, and started, all
     * through the shared PlayVideoUtil instance.
     */
    public void playVideo() {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(mPath);
        PlayVideoUtil.INSTANCE.initAliPlayer(MyApplication.mContext, videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
        PlayVideoUtil.INSTANCE.setLocalSource(urlSource);
        PlayVideoUtil.INSTANCE.start();
    }

    private void start() {
        PlayVideoUtil.INSTANCE.start();
    }


    private void stop() {
        PlayVideoUtil.INSTANCE.start();
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        Toast.makeText(MyApplication.mContext, "播放出错，错误码 " + errorInfo.getCode(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPrepared() {
        // Fades only while the cover is still showing. After a 200 ms delay a 500 ms alpha
        // animation runs from opaque to transparent, and the cover ends as INVISIBLE, so its
        // layout space is kept.
        if (sdvCover.getVisibility() == VISIBLE) {
            videoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
                    localAlphaAnimation.setDuration(500);
                    sdvCover.startAnimation(localAlphaAnimation);
                    sdvCover.setVisibility(INVISIBLE);
                }
            }, 200L);
        }
    }

    public VideoPlayView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
}
