/*
 * Pages through a fixed list of ready-made views, adding each view to the pager when its page is
 * created and removing it when the page is destroyed. The page key is the view itself, so the
 * pager matches pages by identity.
 */
package com.calbeza.forum.activity.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	public ViewPagerAdapter(List<View> imgList) {
		super();
		this.guideImages = imgList;
	}

	// 页面视图列表
	private List<View> guideImages;

	@Override
	public int getCount() {
		return guideImages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(guideImages.get(position), 0);
		return guideImages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(guideImages.get(position));
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// An identity check is enough because instantiateItem returns the very view it added.
		return arg0 == arg1;
	}
}
