package com.calbeza.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;

import com.calbeza.forum.fragment.FeedScreens;
import com.calbeza.forum.fragment.channel.ChannelPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import stubserver.StubServer;

/**
 * Browse a channel or a single column: a channel link opens the channel with its columns as
 * tabs and the first column's content; a column link opens that one column's page with its content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChannelActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        ScreenTests.reset();
        server.close();
    }

    @Test
    public void channelShowsItsColumnsAsTabs() {
        Activity channel = FeedScreens.open("forum://channel?cid=1");
        FeedScreens.await(channel, "关注", "晨跑打卡");
        for (String column : new String[]{"首页", "推荐", "社区", "动态"}) {
            assertTrue(column, FeedScreens.shows(channel, column));
        }
    }

    @Test
    public void fewerTabsTakeTheLaterPagesAway() {
        Activity channel = FeedScreens.open("forum://channel?cid=1");
        FeedScreens.await(channel, "关注", "晨跑打卡");
        FeedScreens.tap(channel, "关注");
        ScreenTests.run(500);
        ViewPager pager = channel.findViewById(R.id.vp_channel);
        ChannelPagerAdapter adapter = (ChannelPagerAdapter) pager.getAdapter();
        assertTrue(pager.getChildCount() > 1);
        // the channel comes back with its first column only
        adapter.setTabsBeans(new ArrayList<>(adapter.getShowTabsBeans().subList(0, 1)));
        ScreenTests.run(500);
        assertEquals(1, pager.getChildCount());
    }

    @Test
    public void columnLinksShowTheirColumnsContent() {
        // a Pai column (cover cards), a forum column and a topic column, each its own page
        String[][] columns = {{"5", "3", "晨跑打卡"}, {"4", "2", "周末拍的日落"}, {"8", "1", "今天做了红烧肉"}};
        for (String[] column : columns) {
            Activity page = FeedScreens.open("forum://column?colType=" + column[0] + "&colId=" + column[1] + "&colName=栏目" + column[0]);
            FeedScreens.await(page, "栏目" + column[0], column[2]);
        }
    }

    @Test
    public void columnPagesBackRowClosesIt() {
        Activity page = FeedScreens.open("forum://column?colType=5&colId=3&colName=动态");
        FeedScreens.tap(page, "返回");
        assertTrue(page.isFinishing());
    }
}
