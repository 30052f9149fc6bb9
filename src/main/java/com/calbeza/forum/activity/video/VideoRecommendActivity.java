/*
 * Shows a grid of recommended videos passed in through the intent extra "recommendList". If the
 * list is missing or empty, the base loading view is recoloured for a dark background and shows an
 * empty-state message instead of a grid. Otherwise it builds a three-column grid with 2 dp
 * gutters. Every finish, including a back press, slides the screen out toward the top.
 */
package com.calbeza.forum.activity.video;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.adapter.VideoRecommendAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;

/**
 * 精彩视频推荐
 */

public class VideoRecommendActivity extends BaseActivity {

    private Toolbar toolbar;
    /**
     * Column count of the grid; SpaceItemDecoration also uses it to find the items that start a
     * row.
     */
    private static final int SPACE_COUNT = 3;
    private RecyclerView recyclerView;

    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_recommend);
        setSlideBack();
        initParam();
        initView();
    }

    private void initParam() {
        toolbar = findViewById(R.id.tool_bar);
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "精彩视频推荐");

        // The extra is read as an untyped list and handed unchecked to VideoRecommendAdapter.
        ArrayList list = (ArrayList) getIntent().getSerializableExtra("recommendList");

        if (list == null || list.size() == 0) {
            mLoadingView.setBackgroundColor(Color.parseColor("#000000"));
            mLoadingView.getTextEmpty().setTextColor(Color.parseColor("#666666"));
            mLoadingView.getTextEmptyHint().setTextColor(Color.parseColor("#666666"));
            mLoadingView.showEmpty("真棒！内容全都看完啦", "去APP其他页面再看看吧", true);
        } else {
            VideoRecommendAdapter videoRecommendAdapter = new VideoRecommendAdapter(this, list);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPACE_COUNT);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(videoRecommendAdapter);
            recyclerView.addItemDecoration(new SpaceItemDecoration(DeviceUtils.dp2px(this, 2)));
        }


    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the back press, so leaving always uses no enter
        // animation and slides this screen out to the top.
        overridePendingTransition(0,R.anim.slide_out_top);
    }

    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;

            // No left space for items in the first column
            if (parent.getChildLayoutPosition(view) % SPACE_COUNT == 0) {
                outRect.left = 0;
            }
        }
    }
}
