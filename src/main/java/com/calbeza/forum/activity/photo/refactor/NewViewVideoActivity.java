/*
 * Shows the picker's videos in a pager, opening on the requested one, and on commit makes the
 * current page the sole selection before closing. The list comes from PictureSelector's shared
 * allVideoFile, and the pager's current item indexes straight into it, so the adapter, the counter
 * and choose() all agree on positions. choose() refuses videos over the size limit and fills in
 * size and cover once per video. It then replaces the shared selectFiles with that video and posts
 * CommitPhotoEvent before finishing.
 */
package com.calbeza.forum.activity.photo.refactor;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.adapter.NewSelectPhotoAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.event.CommitPhotoEvent;
import com.calbeza.forum.entity.photo.FileEntity;

import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.BitmapUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The album's videos one by one, from the one tapped ("position" among the picker's videos):
 * choosing one makes it the pick (a video goes alone) and the album commits it. A video over
 * "VIDEO_MAX_SIZE" bytes (0: no limit) cannot be chosen. The chosen video goes with its size and
 * its first frame saved as its cover, which its upload and the publishers need.
 */
public class NewViewVideoActivity extends BaseActivity {

    private List<FileEntity> videos;
    private ViewPager viewPager;
    private TextView tvPosition;
    private long maxSize;

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_view_video);
        List<FileEntity> all = PictureSelector.getInstance().allVideoFile;
        videos = all == null ? new ArrayList<FileEntity>() : all;
        maxSize = getIntent().getLongExtra("VIDEO_MAX_SIZE", 0);
        // Clamps the requested start page into the list. With 5 videos, a position of 7 becomes 4.
        // With no videos, size()-1 is -1, so min gives -1 and max brings it back to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), videos.size() - 1));
        viewPager = findViewById(R.id.viewPager);
        tvPosition = findViewById(R.id.tv_position);
        findViewById(R.id.tv_edit).setVisibility(View.GONE);
        findViewById(R.id.tv_edit_right).setVisibility(View.GONE);
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose();
            }
        });
        viewPager.setAdapter(new NewSelectPhotoAdapter(this, this, videos, position));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition();
            }
        });
        // The counter is also set directly, because selecting the page the pager already shows,
        // such as 0, may not call onPageSelected.
        viewPager.setCurrentItem(position);
        showPosition();
    }

    private void showPosition() {
        // Pages count from 1: the third of five videos shows "3/5", and an empty list shows "0/0".
        tvPosition.setText(videos.isEmpty() ? "0/0" : (viewPager.getCurrentItem() + 1) + "/" + videos.size());
    }

    private void choose() {
        if (videos.isEmpty()) {
            return;
        }
        FileEntity video = videos.get(viewPager.getCurrentItem());
        // The size check runs only when a limit is set. The toast shows the limit in whole
        // megabytes by integer division, so 52428800 bytes reads as 50.
        if (maxSize > 0 && video.getSize() > maxSize) {
            Toast.makeText(mContext, "视频过大，请选择" + (maxSize / 1024 / 1024) + "M以内的视频", Toast.LENGTH_SHORT).show();
            return;
        }
        // Size and cover are built only once; a video that already carries a cover path keeps it
        // when chosen again.
        if (StringUtils.isEmpty(video.getCoverImage())) {
            try {
                Pair<Integer, Integer> size = VideoUtils.getVideoSize(video.getPath());
                video.setWidth(size.first);
                video.setHeight(size.second);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The first frame is saved as a JPEG at quality 100 in the cover cache folder, named
            // by the current time in ms, and that path becomes the cover.
            video.setCoverImage(BitmapUtils.writeBitmapToFile(VideoUtils.getCover(video.getPath()),
                    new File(AppConfig.VIDEO_COVER_CACHE_FOLDER + System.currentTimeMillis() + ".jpg"), 100, true));
        }
        List<FileEntity> selected = PictureSelector.getInstance().selectFiles;
        // Clearing first makes the video the only selected file and drops any pictures chosen
        // before.
        selected.clear();
        selected.add(video);
        MyApplication.getBus().post(new CommitPhotoEvent());
        finish();
    }
}
