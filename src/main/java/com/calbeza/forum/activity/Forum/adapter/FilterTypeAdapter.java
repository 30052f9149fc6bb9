/*
 * Pages a fixed list of prebuilt views in a ViewPager, titled from a parallel list of strings. The
 * page count comes from the titles, so the view list needs at least as many entries.
 * instantiateItem adds a view at index 0 of the pager and returns that view as the page key,
 * isViewFromObject matches pages by identity, and destroyItem removes the view again.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

// 适配器实现
public class FilterTypeAdapter extends PagerAdapter {
  private List<String> TITLES;
  private List<View> viewLists;

  public FilterTypeAdapter(List<View> viewLists, List<String> titles) {
    TITLES = titles;
    this.viewLists = viewLists;
  }

  // 设置page的标题
  @Override
  public CharSequence getPageTitle(int position) {
    return TITLES.get(position);
  }

  @Override public int getCount() {
    return TITLES.size();
  }

  @Override public boolean isViewFromObject(View arg0, Object arg1) {
    return arg0 == arg1;
  }

  @Override public void destroyItem(View container, int position, Object object) {
    ((ViewPager) container).removeView(viewLists.get(position));
  }

  @Override
  public Object instantiateItem(View container, int position) {
    ((ViewPager) container).addView(viewLists.get(position), 0);
    return viewLists.get(position);
  }
}
