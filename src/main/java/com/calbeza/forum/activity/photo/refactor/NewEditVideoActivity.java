/*
 * Lets the user choose a time window from a local video and trims that window into a new MP4 that
 * is handed to PictureSelector. init reads the FileEntity extra and calls getVideoSize, which
 * probes the video's dimensions on the thread pool and then, on the UI thread, sizes the player,
 * sets up the two-sided seek bar and builds a horizontal thumbnail strip. Thumbnails are extracted
 * lazily in onBindViewHolder on the same pool and cached as JPEGs, which onDestroy deletes. The
 * strip's scroll offset together with the seek bar's left mark gives the start time through
 * getCurrentTime, and pressing commit stops the pool and runs crop. isScroll, mPlayerState and
 * infos are shared between UI callbacks and pool threads.
 */
package com.calbeza.forum.activity.photo.refactor;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.entity.video.VideoImageEntity;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.util.live.PlayVideoUtil;
import com.calbeza.forum.video.edit.TwoSideSeekBar;
import com.calbeza.forum.wedgit.playvideo.AliyunRenderView;
import com.hulab.debugkit.DebugFunction;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.file.FileUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Both the commit button and the finish area route into onClick, but their listeners are attached
 * only when getVideoSize finishes, so taps during the initial probe do nothing.
 */
public class NewEditVideoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.videoView)
    AliyunRenderView videoView;
    @BindView(R.id.seekBar)
    TwoSideSeekBar seekBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Set on any scroll movement and cleared when the strip goes idle; thumbnail extraction is not
     * queued or run while it is true, and onDestroy sets it so queued tasks that have not yet
     * started do no work.
     */
    private boolean isScroll = false;
    private FileEntity fileEntity;
    private ProgressDialog progressDialog;
    private List<VideoImageEntity> infos;
    /**
     * Twelve threads shared by the size probe and thumbnail extraction; commit calls shutdown so
     * onBindViewHolder's isShutdown check queues nothing more, and onDestroy calls shutdownNow.
     */
    private ExecutorService cacheThreadPool = Executors.newFixedThreadPool(12);
    /**
     * Fallback size, restored whenever neither the media-store thumbnail nor the cover gives a
     * nonzero size, so initVideoSize never divides by zero.
     */
    private int mVideoWidth = 300;
    private int mVideoHeight = 500;
    private String mFolder;
    private int mThumbWidth, mThumbHeight;
    private MyAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * File name with ".mp4" removed; thumbnail cache files are named name_i.jpeg. It is set in
     * initVideoSize, which must run before initRecyclerView builds the paths.
     */
    private String video_name;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_video);
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        fileEntity = (FileEntity) this.getIntent().getSerializableExtra("video");
        // Without the extra there is nothing to edit; returning here lets the rest of the class
        // treat fileEntity as non-null.
        if (fileEntity == null) {
            finish();
            return;
        }
        LogUtils.d("file path====>" + fileEntity.getPath());
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        // Besides probing the size, this call finishes the whole screen setup once the probe
        // completes.
        getVideoSize();
        // Debug hook reporting the same start time and crop length that crop() will pass to the
        // trimmer.
        addDebugFunction(new DebugFunction("获取裁剪时间") {
            @Override
            public String call() throws Exception {
                return "startTime-->" + ((long) getCurrentTime(seekBar.getLeftMarkPosition()))
                        + "  cropTime-->" + seekBar.getCropTime();
            }
        });
    }

    private void getVideoSize() {
        progressDialog.setTitle("正在处理视频...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        cacheThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Only the width/height ratio of the bitmap is used; the media-store thumbnail is
                // tried first by id, then a cover from the file path.
                Bitmap bitmap = VideoUtils.getVideoThumbnail(NewEditVideoActivity.this.getContentResolver(), fileEntity.getVideoId());
                mVideoWidth = bitmap != null ? bitmap.getWidth() : 0;
                mVideoHeight = bitmap != null ? bitmap.getHeight() : 0;
                if (mVideoWidth == 0 || mVideoHeight == 0) {
                    try {
                        Bitmap cover = VideoUtils.getCover(fileEntity.getPath());
                        if (cover != null) {
                            mVideoWidth = cover.getWidth();
                            mVideoHeight = cover.getHeight();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mVideoWidth = 300;
                        mVideoHeight = 500;
                    }
                }
                if (mVideoWidth == 0 || mVideoHeight == 0) {
                    mVideoWidth = 300;
                    mVideoHeight = 500;
                }
                // Order matters: initVideoSize sets video_name for initRecyclerView, and
                // initSeekBar sets the durations and cell size the strip reads; listeners are
                // attached and the dialog dismissed only after all three.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initVideoSize();
                        initSeekBar();
                        initRecyclerView();
                        btnCommit.setOnClickListener(NewEditVideoActivity.this);
                        rlFinish.setOnClickListener(NewEditVideoActivity.this);
                        progressDialog.dismiss();
                    }
                });

            }
        });
    }

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(false);
    }

    /**
     * 初始化VideoView大小
     */
    private void initVideoSize() {
        video_name = new File(fileEntity.getPath()).getName().replace(".mp4", "");
        LogUtils.d("initVideoSize", "video_name==>" + video_name);
        LogUtils.d("width====>" + videoView.getWidth() + "height====>" + videoView.getHeight());

        // Screen height minus the status bar and two fixed bands of 50dp and 95dp gives the
        // tallest the player may be.
        int maxHeight = DeviceUtils.screenHeight(this)
                - Utils.getStatusBarHeight(this)
                - DeviceUtils.dp2px(mContext, 50)
                - DeviceUtils.dp2px(mContext, 95);
        LogUtils.d("maxHeight=====>" + maxHeight);
        int thumbSize = DeviceUtils.dp2px(this, 100);
        mThumbWidth = thumbSize;
        // Thumbnail height follows the video's aspect ratio; e.g. with 300px for 100dp, a
        // 1920x1080 video gives 168 and keeps 300x168, while 1080x1920 gives 533, so height
        // becomes 300 and width 533.
        int thumbHeight = (int) (thumbSize * ((float) mVideoHeight / mVideoWidth));
        mThumbHeight = thumbHeight;
        if (thumbHeight > thumbSize) {
            mThumbHeight = thumbSize;
            mThumbWidth = thumbHeight;
        }
        LogUtils.d("thumbWidth===>" + mThumbWidth + "thumbHeight===>" + mThumbHeight);
        int maxWidth = DeviceUtils.screenWidth(this);
        Log.d("video", "width====>" + mVideoWidth + "height======>" + mVideoHeight);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        // Fits the player inside maxWidth x maxHeight by comparing aspect ratios; e.g. screen 1080
        // wide and maxHeight 1500 (ratio 1.39): a 1080x1920 video (1.78) is taller, so height 1500
        // and width 843, while 1920x1080 (0.56) gets width 1080 and height 607.
        if ((float) mVideoHeight / mVideoWidth > (float) maxHeight / maxWidth) {
            layoutParams.height = maxHeight;
            layoutParams.width = (int) ((float) maxHeight * ((float) mVideoWidth / mVideoHeight));
        } else {
            layoutParams.width = maxWidth;
            layoutParams.height = (int) ((float) maxWidth * ((float) mVideoHeight / mVideoWidth));
        }
        Log.d("video", "targetWidth=====>" + layoutParams.width + "targetHeight======>" + layoutParams.height);
        videoView.setLayoutParams(layoutParams);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(fileEntity.getPath());
        // The player is driven through the PlayVideoUtil singleton, which onResume and onDestroy
        // also use.
        PlayVideoUtil.INSTANCE.initAliPlayer(this, videoView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
        PlayVideoUtil.INSTANCE.isCache(true);
        PlayVideoUtil.INSTANCE.setLocalSource(urlSource);
        // The last reported state lets the seek bar's onPause skip pausing a player that has not
        // started.
        videoView.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                mPlayerState = i;
            }
        });
    }

    private void initRecyclerView() {
        infos = new ArrayList<>();
        // Creates the thumbnail cache folder and marks it with a no-media file so media scanners
        // skip the cached frames.
        File file = new File(AppConfig.VIDEO_IMAGR_CACHE);
        if (!file.exists()) {
            file.mkdirs();
        }
        MediaFileUtils.createNoMediaFile(AppConfig.VIDEO_IMAGR_CACHE);
        // Duration is in milliseconds and the configured duration in seconds. A longer video gets
        // duration / durationPerGrid + 2 cells, e.g. 60000 ms with 2000 ms per grid gives 32;
        // otherwise the strip has 12. getItemCount repeats this formula and must stay equal to
        // infos.size(), since onBindViewHolder indexes infos.
        if (fileEntity.getDuration() > seekBar.getmConfigDuration() * 1000) {
            long count = (int) (fileEntity.getDuration() / seekBar.getDurationPerGrid() + 2);
            for (int i = 0; i < count; i++) {
                infos.add(new VideoImageEntity(AppConfig.VIDEO_IMAGR_CACHE + video_name + "_" + i + ".jpeg"));
            }
        } else {
            for (int i = 0; i < 12; i++) {
                infos.add(new VideoImageEntity(AppConfig.VIDEO_IMAGR_CACHE + video_name + "_" + i + ".jpeg"));
            }
        }
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the strip stops, playback restarts from the new start time, the indicator
                // animation is reset, and every cell is rebound so cells skipped during scrolling
                // get extraction queued.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScroll = false;
                    videoView.seekTo(getCurrentTime(seekBar.getLeftMarkPosition()), IPlayer.SeekMode.Accurate);
                    videoView.start();
                    seekBar.resetIndicatorAnimator();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isScroll = true;
            }
        });
        adapter.notifyDataSetChanged();
    }

    private void initSeekBar() {
        int recordTimeMax = 0;
        // The maximum length comes from the JS upload options when launched from JS with a
        // positive value, otherwise from the app's video time setting.
        if (PictureSelector.getInstance().isFromJs
                && PictureSelector.getInstance().jsUploadOptions.getVideoMaxDuration() > 0) {
            recordTimeMax = PictureSelector.getInstance().jsUploadOptions.getVideoMaxDuration();
        } else {
            recordTimeMax = BaseSettingUtils.getInstance().getVideo_Time_Max();
        }
        // The seek bar takes the total in whole seconds, so sub-second remainders are dropped.
        seekBar.setTotalDuration((int) (fileEntity.getDuration() / 1000), recordTimeMax);
        seekBar.setOnVideoStateChangeListener(new TwoSideSeekBar.OnVideoStateChangeListener() {
            @Override
            public void onStart(float position, float width) {
                videoView.seekTo(getCurrentTime(position), IPlayer.SeekMode.Accurate);
                videoView.start();
            }

            @Override
            public void onPause() {
                // Only pause when the player reports started, using the state tracked in
                // initVideoSize.
                if (mPlayerState == IPlayer.started) {
                    videoView.pause();
                }
            }

            @Override
            public void onEnd() {
                // At the end of the window playback loops back to the left mark.
                videoView.seekTo(getCurrentTime(seekBar.getLeftMarkPosition()), IPlayer.SeekMode.Accurate);
                videoView.start();
            }
        });
    }

    /**
     * Sentinel before the player reports any state.
     */
    private int mPlayerState = -2;

    /**
     * 根据位置计算当前播放的时间
     */
    private int getCurrentTime(float position) {
        // Finds the strip cell under x at the top edge and returns (adapter position + fraction
        // across the cell - 1) x durationPerGrid in ms; e.g. 1000 ms per grid, x = 250 over cell 3
        // at x = 200 and 100 wide gives (3 + 0.5 - 1) x 1000 = 2500. The result can be negative
        // for the first cell, which crop clamps.
        View child = recyclerView.findChildViewUnder(position, 0);
        int pos = recyclerView.getChildAdapterPosition(child);
        int time = (int) ((pos + (position - child.getX()) / child.getWidth() - 1) * seekBar.getDurationPerGrid());
        return time;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Stopping the pool first means no new thumbnail tasks start during trimming; ones
                // already running finish.
                cacheThreadPool.shutdown();
                crop();
                break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }


    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edit_video, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
            // Cells take the seek bar's single width and height so the strip lines up with the
            // bar's grid, which getCurrentTime relies on.
            myViewHolder.sdv_crop.setLayoutParams(new LinearLayout.LayoutParams(seekBar.getSingleWidth(), seekBar.getSingleHeight()));
            VideoImageEntity info = infos.get(position);
            // The path may not exist yet; the black placeholder shows until extraction saves the
            // file and notifyItemChanged rebinds this cell.
            QfImage.INSTANCE.loadImage(myViewHolder.sdv_crop, info.getImagePath(), ImageOptions.Companion.placeholder(R.color.black).errorImage(R.color.black)
                    .centerCrop().build());
            if (TextUtils.isEmpty(info.getImagePath()) ||
                    !new File(info.getImagePath()).exists()) {
                Log.e("onBindViewHolder", "position=>" + position + "图片不存在");
                // isAsync marks a position as already queued or cached so it is extracted once;
                // nothing is queued after shutdown or while scrolling.
                if (!info.isAsync() && !cacheThreadPool.isShutdown() && !isScroll) {
                    cacheThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because the task may sit in the queue while scrolling
                            // resumes; isAsync is set only past this check, so a skipped position
                            // can be queued on a later bind.
                            if (!isScroll) {
                                info.setAsync(true);
                                Bitmap bitmap = null;
                                MediaMetadataRetriever mediaMetadataRetriever = null;
                                try {
                                    Log.e("doInBackground", position + "--start==>" + System.currentTimeMillis());
                                    mediaMetadataRetriever = new MediaMetadataRetriever();
                                    mediaMetadataRetriever.setDataSource(fileEntity.getPath());
                                    // MediaMetadataRetriever takes microseconds and
                                    // durationPerGrid is in ms; e.g. position 5 with 2000 ms per
                                    // grid asks for 10,000,000 µs, the sync frame closest to 10 s.
                                    long time = position * seekBar.getDurationPerGrid() * 1000;
                                    // getScaledFrameAtTime exists from API 27 and scales the frame
                                    // to fit within 100x100; older devices get the full-size
                                    // frame.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                        bitmap = mediaMetadataRetriever.getScaledFrameAtTime(time,
                                                MediaMetadataRetriever.OPTION_CLOSEST_SYNC, 100, 100);
                                    } else {
                                        bitmap = mediaMetadataRetriever.getFrameAtTime(time,
                                                MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                                    }
                                    if (bitmap != null) {
                                        // Scales so the saved width is twice the cell width, e.g.
                                        // a 120px cell and a 100px-wide frame give factor 2.4 and
                                        // a 240px-wide JPEG.
                                        Bitmap scaleBitmap = BitmapUtils.scaleBitmap(bitmap, seekBar.getSingleWidth() * 2.0f / bitmap.getWidth());
                                        boolean isSave = BitmapUtils.saveBitmapToSdCard(scaleBitmap, AppConfig.VIDEO_IMAGR_CACHE, video_name + "_" + position + ".jpeg");
                                        if (scaleBitmap != null && !scaleBitmap.isRecycled()) {
                                            scaleBitmap.recycle();
                                        }
                                        if (isSave) {
                                            // Only a successful save triggers a rebind, posted to
                                            // the main thread because adapter calls must run
                                            // there.
                                            HandlerUtils.getInstance().post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    adapter.notifyItemChanged(position);
                                                }
                                            });
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    // The retriever is released on every path; release declares
                                    // IOException, hence the empty catch.
                                    if (mediaMetadataRetriever != null) {
                                        try { mediaMetadataRetriever.release(); } catch (java.io.IOException ignored) { }
                                    }
                                }
                            }
                        }
                    });
                }
            } else {
                Log.e("onBindViewHolder", "position=>" + position + "图片存在");
                // An already cached thumbnail marks the entry so no extraction is queued.
                info.setAsync(true);
            }
        }

        @Override
        public int getItemCount() {
            // Same count as initRecyclerView builds into infos.
            if (fileEntity.getDuration() > seekBar.getmConfigDuration() * 1000) {
                int count = (int) (fileEntity.getDuration() / seekBar.getDurationPerGrid() + 2);
                return count;
            } else {
                return 12;
            }
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView sdv_crop;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                sdv_crop = itemView.findViewById(R.id.sdv_crop);
            }
        }
    }

    public void crop() {
        // Stops the indicator and playback before trimming so the player and trimmer do not work
        // on the file at once.
        seekBar.cancelIndicatorAnimator();
        videoView.stop();
        if (progressDialog == null)
            progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("正在处理视频...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long startTime = getCurrentTime(seekBar.getLeftMarkPosition());
                    // getCurrentTime goes negative when the left mark sits in the first cell; the
                    // trimmer gets 0 instead.
                    if (startTime < 0) {
                        startTime = 0;
                    }
                    long cropTime = seekBar.getCropTime();
                    Log.d("crop", "startTime======>" + startTime + "cropTime=====>" + cropTime);
                    File folderFile = new File(AppConfig.VIDEO_LOCAL_FOLDER);
                    if (!folderFile.exists()) {
                        folderFile.mkdirs();
                    }
                    // Output goes to VIDEO_LOCAL_FOLDER with the current time in the name so each
                    // commit writes a new file.
                    final String tempFilePath = AppConfig.VIDEO_LOCAL_FOLDER
                            + "temp" + "_" + System.currentTimeMillis() + "comp" + ".mp4";
                    String mVideoFolder = AppConfig.VIDEO_LOCAL_FOLDER;
                    long nowTime = System.currentTimeMillis();

                    final PLShortVideoTrimmer trimmer = new PLShortVideoTrimmer(mContext, fileEntity.getPath(), tempFilePath);
                    LogUtils.e("startTime" + startTime);
                    LogUtils.e("endTime" + startTime + cropTime);
                    // Trims [startTime, startTime + cropTime] in ms in accurate mode; every
                    // outcome except cancel and progress is routed to the UI thread, which
                    // dismisses the dialog.
                    trimmer.trim(startTime, startTime + cropTime, PLShortVideoTrimmer.TRIM_MODE.ACCURATE, new PLVideoSaveListener() {
                        @Override
                        public void onSaveVideoSuccess(String s) {
                            // Success is trusted only if the output file exists; then a new
                            // FileEntity of type 2 for the trimmed file is added to
                            // PictureSelector's selection and committed.
                            if (new File(tempFilePath).exists()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                        FileEntity fileEntity = new FileEntity();
                                        fileEntity.setPath(tempFilePath);
                                        fileEntity.setType(2);
                                        LogUtils.e("压缩后时长" + VideoUtils.getDuration(tempFilePath));
                                        PictureSelector.getInstance().selectFiles.add(fileEntity);
                                        PictureSelector.getInstance().commitAndCallBack();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                        Toast.makeText(mContext, "裁剪视频失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onSaveVideoFailed(int errorCode) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    Toast.makeText(mContext, "裁剪视频失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onSaveVideoCanceled() {

                        }

                        @Override
                        public void onProgressUpdate(float v) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions while setting up the trim show the same failure toast as a failed
                    // save.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(mContext, "裁剪视频失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground; onResume restarts it through
        // PlayVideoUtil.
        videoView.pause();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onResume() {
        super.onResume();
        PlayVideoUtil.INSTANCE.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting isScroll makes queued thumbnail tasks skip their work; the player is stopped and
        // destroyed, the thumbnail cache deleted, the seek bar released, and the pool interrupted.
        isScroll = true;
        if (videoView != null) {
            videoView.stop();
            PlayVideoUtil.INSTANCE.destroy();
        }
        FileUtils.deleteAutoFile(new File(AppConfig.VIDEO_IMAGR_CACHE));
        if (seekBar != null) {
            seekBar.release();
        }
        if (cacheThreadPool != null) {
            cacheThreadPool.shutdownNow();
        }
    }
}
