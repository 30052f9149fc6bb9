/*
 * Exercises the search screen against a stub server. Hot words load into rvTopSearch, and a search
 * starts SystemWebviewActivity with the keyword in its "url" extra and stores the keyword in the
 * local history table under the current uid. history reads that table straight from the database,
 * so the tests check what is persisted rather than what the screen shows. nextWebPage drains the
 * started intents to find the web page, and the history test pins the MAX_HISTORY limit,
 * move-to-end on a repeat and dropping of the oldest words.
 */
package com.calbeza.forum.powerfusearch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;
import com.greendao.SearchHistoryItemEntityDao;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.SearchHistoryItemEntity;
import com.miterix.dbhelper.utils.UserDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Search content (search mode 2): the search page lists the server's hot words, and a
 * search keeps the word in the user's history and opens the site's search page for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerfulSearchActivityTest {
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

    /**
     * Returns the current uid's keywords in the order the query yields them. The history test
     * relies on that order putting the latest search last.
     */
    private static List<String> history() {
        List<String> words = new ArrayList<>();
        for (SearchHistoryItemEntity item : DbUtil.getSearchHistoryItemEntityHelper().queryBuilder()
                .where(SearchHistoryItemEntityDao.Properties.Uid.eq(UserDataUtils.getInstance().getUid())).list()) {
            words.add(item.getKeyword());
        }
        return words;
    }

    /**
     * Consumes started intents until it finds one for SystemWebviewActivity; any intents before it
     * are dropped. It returns null when the queue runs out, and a second call will not see the
     * same intent again.
     */
    private static Intent nextWebPage(PowerfulSearchActivity activity) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        for (Intent next; (next = shadow.getNextStartedActivity()) != null; ) {
            if (SystemWebviewActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void searchingKeepsTheWordAndOpensTheSearchPage() {
        PowerfulSearchActivity activity = Robolectric.buildActivity(PowerfulSearchActivity.class).setup().get();
        // Either a filled hot-word list or the error flag ends the wait, so this test does not
        // depend on the hot words loading.
        ScreenTests.await(() -> activity.getBinding().rvTopSearch.getAdapter().getItemCount() > 0
                || Boolean.TRUE.equals(activity.getViewModel().isTopSearchError().getValue()));

        activity.getBinding().searchBar.getSearchEditText().setText("摄影 旅行");
        activity.getBinding().searchBar.findViewById(R.id.search).performClick();
        // peek leaves the intent queued so that nextWebPage can still take it.
        ScreenTests.await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);

        Intent web = nextWebPage(activity);
        assertNotNull(web);
        String url = web.getStringExtra("url");
        // The space in the keyword arrives form-encoded as "+". The whole url is the failure
        // message.
        assertTrue(url, url.contains("keyword=%E6%91%84%E5%BD%B1+%E6%97%85%E8%A1%8C"));
        // Exactly one history entry, holding the keyword whole, with its space.
        assertEquals(List.of("摄影 旅行"), history());
    }

    @Test
    public void theHotWordsComeFromTheServer() {
        PowerfulSearchActivity activity = Robolectric.buildActivity(PowerfulSearchActivity.class).setup().get();
        ScreenTests.await(() -> activity.getBinding().rvTopSearch.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, activity.getBinding().rvTopSearch.getVisibility());
    }

    @Test
    public void aKeywordExtraSearchesAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PowerfulSearchActivity.class)
                .putExtra(PowerfulSearchActivity.KEYWORD, "美食");
        PowerfulSearchActivity activity = Robolectric.buildActivity(PowerfulSearchActivity.class, intent).setup().get();
        // The KEYWORD extra alone starts the search on creation, with no click.
        ScreenTests.await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertNotNull(nextWebPage(activity));
        // The search bar also shows the keyword that came in the extra.
        assertEquals("美食", activity.getBinding().searchBar.getSearchText());
    }

    @Test
    public void historyKeepsTenWordsNewestLastWithoutRepeats() {
        PowerfulSearchActivity activity = Robolectric.buildActivity(PowerfulSearchActivity.class).setup().get();
        // Worked example with a limit of ten: twelve searches drop the two oldest, w1 and w2.
        // Searching w5 again moves it to the end instead of adding a copy, so the size stays at
        // ten and w3 survives.
        for (int i = 1; i <= 12; i++) {
            activity.search("w" + i);
        }
        activity.search("w5");
        List<String> words = history();
        assertEquals(PowerfulSearchActivity.MAX_HISTORY, words.size());
        assertEquals("w5", words.get(words.size() - 1));
        assertEquals(1, words.stream().filter("w5"::equals).count());
        assertTrue(!words.contains("w1") && !words.contains("w2") && words.contains("w3"));
    }

    @Test
    public void anEmptyWordIsRefusedAndDeleteClearsTheHistory() {
        PowerfulSearchActivity activity = Robolectric.buildActivity(PowerfulSearchActivity.class).setup().get();
        // A word of only spaces counts as empty: no screen is started and nothing is stored.
        activity.search("   ");
        assertNull(Shadows.shadowOf(activity).peekNextStartedActivity());
        assertTrue(history().isEmpty());

        activity.search("相机");
        assertEquals(1, history().size());
        // Delete must empty both the table and the tag layout that shows it.
        activity.getBinding().ivDeleteHistory.performClick();
        assertTrue(history().isEmpty());
        assertEquals(0, activity.getBinding().flowTagLayout.getChildCount());
    }
}
