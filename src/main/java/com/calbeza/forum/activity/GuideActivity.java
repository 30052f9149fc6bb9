/*
 * Fills the guide pager from GuideAdapter and adds one indicator dot per page. The page-change
 * listener and the first call both go through showPage, which recolours the dots and shows the
 * enter button only on the last page. The enter button and back both lead to enterMain, which
 * opens MainTabActivity and closes this screen.
 */
package com.calbeza.forum.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.activity.guide.GuideAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.databinding.ActivityGuideBinding;
import com.miterix.utilslibrary.DeviceUtils;

/**
 * The first-run guide, shown once by the start screen: its pages with a dot for each; the
 * enter button on the last page (or back) goes on to the main screen.
 */
public class GuideActivity extends BaseActivity {

    private ActivityGuideBinding binding;

    @Override
    protected void setAppTheme() {
        setTransparencyBar(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The layout's surface view is not used by this screen, so it takes no space.
        binding.surfaceview.setVisibility(View.GONE);
        final GuideAdapter adapter = new GuideAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(adapter);
        // The page count is read once; the dot loop and showPage both rely on it matching the
        // adapter.
        final int count = adapter.getCount();
        // Dots are 8 dp with 4 dp margins on each side, which leaves 8 dp between neighbours.
        int size = DeviceUtils.dp2px(this, 8);
        for (int i = 0; i < count; i++) {
            View point = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            binding.llGuidePoints.addView(point, params);
        }
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position, count);
            }
        });
        binding.btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMain();
            }
        });
        // onPageSelected does not fire for the starting page, so page 0's dots and button are set
        // by hand.
        showPage(0, count);
    }

    private void showPage(int position, int count) {
        for (int i = 0; i < binding.llGuidePoints.getChildCount(); i++) {
            // A new oval is built for every dot on every page change: white for the current page,
            // grey for the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.GRAY);
            binding.llGuidePoints.getChildAt(i).setBackground(dot);
        }
        // With 3 pages the button shows only at position 2; with 0 pages, count - 1 is -1 and the
        // button stays hidden.
        binding.btnEnter.setVisibility(position == count - 1 ? View.VISIBLE : View.GONE);
    }

    private void enterMain() {
        startActivity(new Intent(this, MainTabActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the guide for the main screen from any page.
        enterMain();
    }
}
