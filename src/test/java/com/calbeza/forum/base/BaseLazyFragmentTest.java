/*
 * Tests BaseLazyFragment's visibility callbacks through TabPage, which only counts how often each
 * callback runs. The test adds two pages to one container in a single transaction, with one of
 * them hidden. It then swaps which page is hidden, twice. commitNow applies each transaction at
 * once, so the counters can be read right after.
 */
package com.calbeza.forum.base;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A tab page loads its data the first time the user sees it, not before; later returns to view
 * and departures are reported apart from that first load.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLazyFragmentTest {

    /**
     * getLayoutID returns 0 and inflateContent supplies a bare TextView, so the page needs no
     * layout resource; init is empty.
     */
    public static class TabPage extends BaseLazyFragment {
        int firstVisible;
        int visible;
        int invisible;

        @Override
        public int getLayoutID() {
            return 0;
        }

        @Override
        protected View inflateContent(LayoutInflater inflater, ViewGroup parent) {
            return new TextView(inflater.getContext());
        }

        @Override
        protected void init() {
        }

        @Override
        public void onFirstUserVisible() {
            firstVisible++;
        }

        @Override
        public void onUserVisible() {
            visible++;
        }

        @Override
        public void onUserInvisible() {
            invisible++;
        }
    }

    @Test
    public void dataLoadOnceWhenTheTabIsFirstShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabPage shown = new TabPage();
        TabPage hidden = new TabPage();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, shown)
                .add(android.R.id.content, hidden)
                .hide(hidden)
                .commitNow();
        // Adding a shown page counts a first visibility; the page hidden in the same transaction
        // gets none.
        assertEquals(1, shown.firstVisible);
        assertEquals(0, hidden.firstVisible);

        // The swap reports the first page as gone and gives the second its first visibility.
        activity.getSupportFragmentManager().beginTransaction().hide(shown).show(hidden).commitNow();
        assertEquals(1, shown.invisible);
        assertEquals(1, hidden.firstVisible);

        // Showing the first page again calls onUserVisible, not a second onFirstUserVisible.
        activity.getSupportFragmentManager().beginTransaction().hide(hidden).show(shown).commitNow();
        assertEquals(1, shown.firstVisible);
        assertEquals(1, shown.visible);
        assertEquals(1, hidden.invisible);
    }
}
