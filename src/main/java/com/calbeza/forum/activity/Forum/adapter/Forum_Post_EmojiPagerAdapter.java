/*
 * Splits emoji type 0 into ViewPager pages of 20, one new fragment per page index.
 */
package com.calbeza.forum.activity.Forum.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calbeza.forum.fragment.forum.Forum_Post_EmojiPageFragment;
import com.quadalio.DisplayRules;

public class Forum_Post_EmojiPagerAdapter extends FragmentPagerAdapter {

    public Forum_Post_EmojiPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @NonNull
    @Override
    public Forum_Post_EmojiPageFragment getItem(int i) {
        return new Forum_Post_EmojiPageFragment(i, 0);
    }

    @Override
    public int getCount() {
        // This computes a ceiling division of (count - 1) by 20. With 41 entries, (41 - 1 + 20) /
        // 20 = 3 pages; with 21 entries, 40 / 20 = 2 pages.
        return (DisplayRules.getAllByType(0).size() - 1 + 20) / 20;
    }

}
