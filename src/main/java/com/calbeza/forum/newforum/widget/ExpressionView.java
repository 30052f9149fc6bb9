/*
 * Shows emoji on pages inside a ViewPager with a circle indicator. Construction only inflates the
 * layout. The public initView overload must then be called with a FragmentManager to attach the
 * pager adapter. That adapter builds one NewPublishEmojiPageFragment per page and passes the
 * listener on to each.
 */
package com.calbeza.forum.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.emoji.model.Emojicon;
import com.calbeza.forum.fragment.forum.NewPublishEmojiPageFragment;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.quadalio.DisplayRules;

public class ExpressionView extends LinearLayout {

    private ViewPager emoji_viewpager;
    public Context mContext;
    private CircleIndicator circleIndicator;

    public ExpressionView(Context context) {
        super(context);
        initView(context);
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExpressionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        View view = View.inflate(context, R.layout.layout_expression, this);
        emoji_viewpager = (ViewPager) view.findViewById(R.id.emoji_viewpager);
        circleIndicator = (CircleIndicator) view.findViewById(R.id.circleIndicator);
    }


    /**
     * Kept apart from construction because it needs a FragmentManager and a listener. Calling it
     * again replaces the pager adapter.
     */
    public void initView(FragmentManager supportFragmentManager, GetDataListener<Emojicon> emojiconGetDataListener) {
        emoji_viewpager.setAdapter(new FragmentPagerAdapter(supportFragmentManager) {
            // 创建emoji碎片
            @Override
            public Fragment getItem(int i) {

                // Only the page index i varies between fragments; the other two arguments are the
                // same for every page.
                return new NewPublishEmojiPageFragment(i, 0, emojiconGetDataListener);
            }

            // 返回大小
            @Override
            public int getCount() {
                int pageSize = 20;

                // Ceiling division of the type-0 emoji count by 20: 45 emoji give (45 - 1 + 20) /
                // 20 = 3 pages, 40 give 59 / 20 = 2, and none give 19 / 20 = 0.
                return (DisplayRules.getAllByType(0).size() - 1 + pageSize) / pageSize;
            }


        });
        // Linked after setAdapter, so the indicator is bound to a pager that already has its
        // pages.
        circleIndicator.setViewPager(emoji_viewpager);
    }
}
