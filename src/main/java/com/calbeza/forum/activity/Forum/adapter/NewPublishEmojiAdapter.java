/*
 * Pages the type-0 emoji set into NewPublishEmojiPageFragment pages, one fragment per page index.
 */
package com.calbeza.forum.activity.Forum.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calbeza.forum.fragment.forum.NewPublishEmojiPageFragment;
import com.quadalio.DisplayRules;

public class NewPublishEmojiAdapter extends FragmentPagerAdapter {

  public NewPublishEmojiAdapter(FragmentManager mgr) {
    super(mgr);
  }

  @Override
  public NewPublishEmojiPageFragment getItem(int pos) {
    return new NewPublishEmojiPageFragment(pos, 0);
  }

  @Override
  public int getCount() {
    // Rounds up to whole pages of 20: (n - 1 + 20) / 20 equals ceil(n / 20), so 40 entries give 2
    // pages and 41 give 3.
    return (DisplayRules.getAllByType(0).size() - 1 + 20) / 20;
  }

}
