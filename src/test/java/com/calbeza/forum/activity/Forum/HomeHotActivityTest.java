/*
 * Runs the today's-hot screen against the stub server on a screen 2000dp tall (the h2000dp
 * qualifier), so more rows are laid out at once. One test opens the list from
 * ChatSysMessageActivity's today's-hot entry and follows a thread. Another rebinds the outer list
 * and counts the item decorations on the inner thread list. A third calls HomeHotAdapter.addItem
 * directly and checks the single insert notice it sends.
 */
package com.calbeza.forum.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatSysMessageActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.entity.home.HomeHotEntity;
import com.calbeza.forum.fragment.FeedScreens;
import com.calbeza.forum.fragment.adapter.HomeHotAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/**
 * Read today's hot picks: the system-messages screen's today's-hot entry opens the list of
 * the day's hot threads, the hottest as the header; an item opens its thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeHotActivityTest {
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
    public void todaysHotListsTheHotThreads() {
        Activity messages = Robolectric.buildActivity(ChatSysMessageActivity.class).setup().get();
        // Clearing the started intents first means nextStarted can only return the one that this
        // tap fires.
        ScreenTests.clearStarted(messages);
        messages.findViewById(R.id.ll_today_hot).performClick();
        Intent hot = ScreenTests.nextStarted(messages, HomeHotActivity.class);
        assertNotNull(hot);

        // The activity is built from the intent the entry fired, so it opens with whatever that
        // intent carries.
        Activity activity = Robolectric.buildActivity(HomeHotActivity.class, hot).setup().get();
        // The header text is awaited first, because the list fills asynchronously from the stub
        // server.
        FeedScreens.await(activity, "欢迎来到本地论坛");
        assertTrue(FeedScreens.shows(activity, "老街那家面馆又开张了"));
        assertTrue(FeedScreens.shows(activity, "周末拍的日落"));
        ScreenTests.clearStarted(activity);
        FeedScreens.tap(activity, "周末拍的日落");
        assertNotNull(ScreenTests.nextStarted(activity, SystemPostActivity.class));
    }

    @Test
    public void aRowBoundAgainKeepsOneDividerUnderItsThreads() {
        // Built here without an intent from the entry.
        Activity activity = Robolectric.buildActivity(HomeHotActivity.class).setup().get();
        FeedScreens.await(activity, "周末拍的日落");
        RecyclerView days = activity.findViewById(R.id.recyclerView);
        // the list is bound again, as when a refresh or a scroll brings the row back
        days.getAdapter().notifyDataSetChanged();
        ScreenTests.run(300);
        // Two rebinds, each given 300 ms to lay out; if every bind added another divider, the
        // inner list would end up with three.
        days.getAdapter().notifyDataSetChanged();
        ScreenTests.run(300);
        RecyclerView threads = activity.findViewById(R.id.hot_recyclerview);
        // The inner thread list must carry exactly one item decoration after the repeated binds.
        assertEquals(1, threads.getItemDecorationCount());
    }

    @Test
    public void daysAddedAtTheEndAreAllAnnouncedAheadOfTheFooter() {
        HomeHotEntity first = new HomeHotEntity(), added1 = new HomeHotEntity(), added2 = new HomeHotEntity();
        List<HomeHotEntity> days = new ArrayList<>(Arrays.asList(first));
        HomeHotAdapter adapter = new HomeHotAdapter(RuntimeEnvironment.getApplication(), days, null);
        final List<int[]> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(new int[]{positionStart, itemCount});
            }
        });

        // The position passed is getItemCount(), which with one day already in the list must still
        // put the new days right after it, as the start of 1 asserted below shows.
        adapter.addItem(Arrays.asList(added1, added2), adapter.getItemCount());

        // The backing list is compared element by element: the first day, then the two added days
        // in order.
        assertEquals(Arrays.asList(first, added1, added2), days);
        // One notice, starting at row 1 and covering the 2 new days, rather than one notice per
        // day.
        assertEquals(1, inserted.size());
        assertEquals(1, inserted.get(0)[0]);
        assertEquals(2, inserted.get(0)[1]);
    }
}
