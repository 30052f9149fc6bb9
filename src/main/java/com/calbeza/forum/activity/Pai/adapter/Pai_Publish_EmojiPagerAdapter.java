/*
 * Pages the type-0 emoji set 20 per page, with each page a new Pai_Publish_EmojiPageFragment built
 * from its page index and type 0.
 */
package com.calbeza.forum.activity.Pai.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calbeza.forum.fragment.pai.Pai_Publish_EmojiPageFragment;
import com.quadalio.DisplayRules;

public class Pai_Publish_EmojiPagerAdapter extends FragmentPagerAdapter {

    public Pai_Publish_EmojiPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Pai_Publish_EmojiPageFragment getItem(int position) {
        return new Pai_Publish_EmojiPageFragment(position, 0);
    }

    @Override
    public int getCount() {
        // This is the count divided by 20, rounded up, for any non-negative count: 40 emojis give
        // 59/20 = 2 pages, 41 give 60/20 = 3, and none give 0.
        return (DisplayRules.getAllByType(0).size() - 1 + 20) / 20;
    }
}
