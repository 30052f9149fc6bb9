/*
 * Checks ColumnUtil.initFragment's mapping from column type to page by comparing the exact class
 * of the fragment it returns for each TYPE_ constant, plus the fallback for an unknown type and
 * the arguments a channel column receives.
 */
package com.calbeza.forum.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calbeza.forum.base.BaseColumnFragment;
import com.calbeza.forum.fragment.DefaultFragment;
import com.calbeza.forum.fragment.channel.ChannelFragment;
import com.calbeza.forum.fragment.home.FollowInfoFlowFragment;
import com.calbeza.forum.fragment.home.HomeForumFragment;
import com.calbeza.forum.fragment.home.HomeForumHotFragment;
import com.calbeza.forum.fragment.home.HomeInfoFlowFragment;
import com.calbeza.forum.fragment.home.HomeMainFragment;
import com.calbeza.forum.fragment.home.HomePaiFragment;
import com.calbeza.forum.fragment.home.HomeSpecialTopicFragment;
import com.calbeza.forum.fragment.home.HomeTopicFragment;
import com.calbeza.forum.fragment.home.MultiHomeActivityFragment;
import com.calbeza.forum.webviewlibrary.SystemWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each home column type gets its own page; a type this version does not know gets the default page. */
@RunWith(RobolectricTestRunner.class)
public class ColumnUtilTest {

    /**
     * Every argument but the type is fixed, so any difference in the class comes from the type
     * alone.
     */
    private static Class<?> pageOf(int type) {
        BaseColumnFragment fragment = ColumnUtil.initFragment(type, 7, "栏目", "3", 0, false, null);
        return fragment.getClass();
    }

    @Test
    public void everyColumnTypeGetsItsPage() {
        // assertEquals on classes needs the exact class; a subclass would fail.
        assertEquals(HomeMainFragment.class, pageOf(ColumnUtil.TYPE_RECOMMEND));
        assertEquals(HomeInfoFlowFragment.class, pageOf(ColumnUtil.TYPE_INFO_FLOW));
        assertEquals(HomeForumHotFragment.class, pageOf(ColumnUtil.TYPE_FORUM_HOT));
        assertEquals(HomeForumFragment.class, pageOf(ColumnUtil.TYPE_FORUM));
        assertEquals(HomePaiFragment.class, pageOf(ColumnUtil.TYPE_PAI));
        assertEquals(MultiHomeActivityFragment.class, pageOf(ColumnUtil.TYPE_ACTIVITY));
        assertEquals(SystemWebViewFragment.class, pageOf(ColumnUtil.TYPE_WEB));
        assertEquals(HomeTopicFragment.class, pageOf(ColumnUtil.TYPE_TOPIC));
        assertEquals(HomeSpecialTopicFragment.class, pageOf(ColumnUtil.TYPE_SPECIAL));
        assertEquals(ChannelFragment.class, pageOf(ColumnUtil.TYPE_CHANNEL));
        assertEquals(FollowInfoFlowFragment.class, pageOf(ColumnUtil.TYPE_FOLLOW));
    }

    @Test
    public void unknownTypeGetsTheDefaultPageAndAChannelBecomesAColumn() {
        // Type 99 gets DefaultFragment, not null or an exception.
        assertEquals(DefaultFragment.class, pageOf(99));
        // Here the fourth argument is null and the channel id 4 is passed.
        BaseColumnFragment channel = ColumnUtil.initFragment(ColumnUtil.TYPE_CHANNEL, 7, "频道", null, 4, false, null);
        // The tab id 7 and channel id 4 land in the arguments, with IS_COLUMN set to true.
        assertEquals(7, channel.getArguments().getInt("tab_id"));
        assertEquals(4, channel.getArguments().getInt("channel_id"));
        assertTrue(channel.getArguments().getBoolean(StaticUtil.Channel.IS_COLUMN));
    }
}
