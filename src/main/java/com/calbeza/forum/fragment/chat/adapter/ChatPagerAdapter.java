/*
 * Backs a two-page chat pager whose titles come from the given array; position 0 is the contacts
 * fragment and any other position is the conversation history fragment. The first getItem call
 * creates both fragments and keeps them in fields. Until that call, refresh, scrollToTop and
 * onBackPress do nothing and getSearchOpen returns false.
 */
package com.calbeza.forum.fragment.chat.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calbeza.forum.fragment.chat.ChatAllHistoryFragment;
import com.calbeza.forum.fragment.chat.ChatContactsFragment;

public class ChatPagerAdapter extends FragmentPagerAdapter {

    private String[] mTitles;

    public ChatPagerAdapter(@NonNull FragmentManager fm, String[] mTitles) {
        super(fm);
        this.mTitles = mTitles;
    }

    // 重写这个方法，将设置每个Tab的标题
    @Override
    public CharSequence getPageTitle(int position) {
        // The array needs at least as many entries as getCount reports (two), or this index
        // throws.
        return mTitles[position];
    }



    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Both fragments are created together on the first call, so later calls for either
        // position return the same instances.
        if(chatAllHistoryFragment==null)
        chatAllHistoryFragment = new ChatAllHistoryFragment();
        if(chatContactsFragment==null)
        chatContactsFragment = new ChatContactsFragment();
        if(position==0){
            return chatContactsFragment;
        }else {
            return chatAllHistoryFragment;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
    private ChatAllHistoryFragment chatAllHistoryFragment;
    private ChatContactsFragment chatContactsFragment;
    public void refresh(){
        if(chatAllHistoryFragment!=null){
            chatAllHistoryFragment.refresh();
        }
    }
    /**
     * Index 0 scrolls the history fragment and any other index scrolls the contacts fragment, each
     * only once getItem has created it.
     */
    public void scrollToTop(int index){
        if(index==0){
            if(chatAllHistoryFragment!=null){
                chatAllHistoryFragment.scrollToTop();
            }
        }else {
            if(chatContactsFragment!=null){
                chatContactsFragment.scrollToTop();
            }
        }
    }
    public void onBackPress(){
        if(chatContactsFragment!=null){
            chatContactsFragment.onBackPressed();
        }
    }
    /**
     * Reports false until the contacts fragment exists.
     */
    public boolean getSearchOpen(){
        if(chatContactsFragment!=null){
           return chatContactsFragment.getOpenSearch();
        }
        return false;
    }
}
