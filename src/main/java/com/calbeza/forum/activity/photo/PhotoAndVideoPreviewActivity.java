/*
 * Shows a swipeable pager over a list of FileEntity images and videos passed by navToActivity,
 * with a "current/total" counter in a top bar. A static GetDataListener, set by navToActivity, is
 * told the pager index of each item the user deletes. Changing pages destroys the shared
 * PlayVideoUtil player and starts playback when the new page's view is a VideoPlayView. Tapping an
 * item slides the top bar in or out, and onStop and onDestroy stop and destroy the player.
 */
package com.calbeza.forum.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.adapter.NewSelectPhotoAdapter;
import com.calbeza.forum.activity.video.VideoPlayView;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.util.live.PlayVideoUtil;
import com.calbeza.forum.wedgit.MultiTouchViewPager;
import com.calbeza.forum.wedgit.slideback.SwipePanel;

import java.io.Serializable;
import java.util.List;

/**
 * 多张图片预览和视频预览
 */
public class PhotoAndVideoPreviewActivity extends BaseActivity {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @BindView(R.id.tv_select)
    TextView tv_select;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    @BindView(R.id.btn_del)
    Button btn_del;

    @BindView(R.id.viewpager)
    MultiTouchViewPager viewpager;

    /**
     * Items shown in the pager, read from the intent. The delete button removes items from this
     * list.
     */
    private List<FileEntity> mImageUrls;
    /**
     * Zero-based index of the page currently shown. It starts at the intent's position and is
     * updated on each page change.
     */
    private int selectPosition = 0;

    public static final String SEE_SELECTED_IMAGE_POSITION = "position";
    public static final String IMAGE_URL = "IMAGE_URL";

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selectphoto);
        ButterKnife.bind(this);
        setActivitySlidrCanBack();

        initViews();

        initListeners();
    }

    /**
     * Static, so it is shared with the caller that opened the preview. It stays set until
     * onBackPressed clears it or the next navToActivity call replaces it.
     */
    private static GetDataListener<Integer> resultListener = null;

    /**
     * 打开预览页面
     */
    public static void navToActivity(Context context,
                                     List<FileEntity> urls,
                                     int position,
                                     GetDataListener<Integer> listener) {
        // The listener is stored before the activity starts, so the delete button can report to
        // it. The list travels as a Serializable extra, which means it must be serializable at run
        // time.
        resultListener = listener;//最后一个列表参数是用于返回删除的item的position在原来图片列表中的位置
        Intent intent = new Intent(context, PhotoAndVideoPreviewActivity.class);
        intent.putExtra(IMAGE_URL, (Serializable) urls);
        intent.putExtra(SEE_SELECTED_IMAGE_POSITION, position);
        context.startActivity(intent);
    }

    private NewSelectPhotoAdapter adapter;

    /**
     * 初始化布局
     */
    private void initViews() {
        selectPosition = getIntent().getIntExtra(SEE_SELECTED_IMAGE_POSITION, 0);
        mImageUrls = (List<FileEntity>) getIntent().getSerializableExtra(IMAGE_URL);
        try {
            // The counter is one-based. For example, position 0 of a five-item list shows "1/5".
            tv_select.setText(selectPosition + 1 + "/" + mImageUrls.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        setViewPager();
    }

    private void setViewPager() {

        adapter = new NewSelectPhotoAdapter(this, this, mImageUrls, selectPosition);
        // Keeps every page alive off screen. Pages far from the current one are then not destroyed
        // while the user swipes.
        viewpager.setOffscreenPageLimit(mImageUrls.size());//设置缓存个数
        viewpager.setAdapter(adapter);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any playing video is destroyed before the new page is examined. Only the newly
                // selected page can then start playback.
                PlayVideoUtil.INSTANCE.destroy();
                selectPosition = position;
                if (adapter.mViews.get(selectPosition) instanceof VideoPlayView) {
                    VideoPlayView videoPlayView = (VideoPlayView) adapter.mViews.get(position);
                    videoPlayView.playVideo();
                }
                tv_select.setText(selectPosition + 1 + "/" + mImageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after the listener is added, and opens the pager on the position chosen by the
        // caller.
        viewpager.setCurrentItem(selectPosition);
    }

    private void initListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btn_del.setOnClickListener(v -> {
            // The listener receives the current index before anything is removed, so the caller
            // can remove the same index from its own list. Example: on page 1 of three items, the
            // listener gets 1, the list drops to two items, and the counter is rebuilt from the
            // pager's current item.
            if (resultListener != null)
                resultListener.getData(viewpager.getCurrentItem());

            // With two or more items left, the preview stays open. Deleting the only remaining
            // item reports it, removes it and closes the page.
            if (mImageUrls.size() > 1) {
                mImageUrls.remove(viewpager.getCurrentItem());
                adapter.notifyDataSetChanged();
                tv_select.setText(viewpager.getCurrentItem() + 1 + "/" + mImageUrls.size());
                if (adapter.mViews.get(selectPosition) instanceof VideoPlayView) {
                    VideoPlayView videoPlayView = (VideoPlayView) adapter.mViews.get(viewpager.getCurrentItem());
                    videoPlayView.playVideo();
                }
            } else {
                mImageUrls.remove(viewpager.getCurrentItem());
                adapter.notifyDataSetChanged();
                finish();
            }
        });

        adapter.setOnItemClickListener(new NewSelectPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A negative translation means the bar is slid up out of view, so a tap brings it
                // back. Otherwise the tap slides it out.
                if (rlTop.getTranslationY() < 0) {
                    showTop();
                } else {
                    hideTop();
                }
            }
        });
    }

    /**
     * 设置activity是否可以右滑关闭
     */
    public void setActivitySlidrCanBack() {
        // A full swipe closes the swipe panel and then takes the same path as the back button,
        // which clears the static listener.
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipePanel, int open) {
                swipePanel.close(true);
                onBackPressed();
            }
        });
    }

    private void showTop() {
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                // First places the bar one full height above its resting spot, then animates it
                // down to zero over 300 ms. Posting the work lets the bar's height be measured
                // first.
                rlTop.setTranslationY(-rlTop.getHeight());
                rlTop.animate().translationY(0).setDuration(300).start();
            }
        });
    }

    private void hideTop() {
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                // Slides the bar up by its own height over 300 ms.
                rlTop.animate().translationY(-rlTop.getHeight()).setDuration(300).start();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Clears the static listener before finishing, so later deletions from another preview do
        // not reach this caller.
        resultListener = null;
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback stops whenever the page is no longer visible, and onResume restarts it.
        PlayVideoUtil.INSTANCE.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When returning to a video page, playback restarts for the page recorded in
        // selectPosition.
        if (adapter.mViews.get(selectPosition) instanceof VideoPlayView) {
            VideoPlayView videoPlayView = (VideoPlayView) adapter.mViews.get(selectPosition);
            videoPlayView.playVideo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlayVideoUtil.INSTANCE.destroy();
    }

}
