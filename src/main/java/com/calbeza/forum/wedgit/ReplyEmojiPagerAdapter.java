/*
 * Builds one emoji page fragment per position and wires each page's tap callback to the shared
 * EditText. The page count comes from the full emoji list of type 0, split into chunks of
 * PAGE_SIZE.
 */
package com.calbeza.forum.wedgit;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calbeza.forum.emoji.helper.InputHelper;
import com.calbeza.forum.fragment.forum.NewPublishEmojiPageFragment;
import com.quadalio.DisplayRules;

/**
 * The pages of the emoji keyboard under a reply input: 20 emojis and a delete key a page; a tap
 * types the emoji into the input, the delete key deletes as backspace does.
 */
public class ReplyEmojiPagerAdapter extends FragmentPagerAdapter {
    private static final int PAGE_SIZE = 20;
    private final EditText mEditText;

    public ReplyEmojiPagerAdapter(FragmentManager fm, EditText editText) {
        // Only the visible page is resumed; the other pages stay at a lower lifecycle state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mEditText = editText;
    }

    @Override
    public Fragment getItem(int position) {
        return new NewPublishEmojiPageFragment(position, 0, emojicon -> {
            // A delete-icon entry acts as backspace; every other entry is inserted into the input.
            if (emojicon.isDeleteIcon()) {
                InputHelper.backspace(mEditText);
            } else {
                InputHelper.input(mEditText, emojicon);
            }
        });
    }

    @Override
    public int getCount() {
        // Rounds up: 45 emojis give (45 + 19) / 20 = 3 pages, with the last holding 5; no emojis
        // give 0 pages.
        return (DisplayRules.getAllByType(0).size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }
}
