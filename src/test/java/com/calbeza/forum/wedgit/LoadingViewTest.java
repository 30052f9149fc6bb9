/*
 * Walks a LoadingView, set as the activity's content, through each of its states and reads its
 * flags and child views after every call. It starts GONE. showLoading shows the progress block and
 * the title. showFailed hides the progress, sets the failure flag and puts the code into its text.
 * showEmpty clears the failure flag and fills both empty texts, and dismissLoadingView hides the
 * whole view and clears the empty flag. Each click listener is set just before its state is shown,
 * and one tap on that block's container calls it exactly once.
 */
package com.calbeza.forum.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.calbeza.forum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The page-state view goes through loading, failure (whose tap retries), empty (whose tap is
 * reported) and dismissal, showing one state at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingViewTest {

    @Test
    public void showsOneStateAtATimeAndReportsTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingView loadingView = new LoadingView(activity);
        activity.setContentView(loadingView);
        // The view stays hidden until one of the show methods is called.
        assertEquals(View.GONE, loadingView.getVisibility());

        loadingView.showLoading(true);
        assertTrue(loadingView.isShowLoadingView());
        assertEquals(View.VISIBLE, loadingView.findViewById(R.id.ll_loadingview_prograss).getVisibility());
        assertEquals(View.VISIBLE, loadingView.findViewById(R.id.title).getVisibility());

        AtomicInteger retries = new AtomicInteger();
        loadingView.setOnFailedClickListener(v -> retries.incrementAndGet());
        loadingView.showFailed(500);
        // Showing failure turns the loading flag off, so only one state flag is true at a time.
        assertFalse(loadingView.isShowLoadingView());
        assertTrue(loadingView.isShowFail());
        assertEquals(View.GONE, loadingView.findViewById(R.id.ll_loadingview_prograss).getVisibility());
        // The failure text has to contain the number passed in, here 500.
        assertTrue(((android.widget.TextView) loadingView.findViewById(R.id.tv_failed)).getText().toString().contains("500"));
        loadingView.findViewById(R.id.ll_loadingview_failed).performClick();
        assertEquals(1, retries.get());

        AtomicInteger emptyTaps = new AtomicInteger();
        loadingView.setOnEmptyClickListener(v -> emptyTaps.incrementAndGet());
        // Even with false as the third argument, the hint stays VISIBLE, as the check two lines
        // down shows.
        loadingView.showEmpty("暂无内容", "下拉刷新试试", false);
        assertTrue(loadingView.isShowEmpty());
        assertFalse(loadingView.isShowFail());
        assertEquals("暂无内容", loadingView.getTextEmpty().getText().toString());
        assertEquals(View.VISIBLE, loadingView.getTextEmptyHint().getVisibility());
        loadingView.findViewById(R.id.ll_loadingview_empty).performClick();
        assertEquals(1, emptyTaps.get());

        // Dismissing resets the flags as well as hiding the view, so isShowEmpty is false
        // afterwards.
        loadingView.dismissLoadingView();
        assertEquals(View.GONE, loadingView.getVisibility());
        assertFalse(loadingView.isShowEmpty());
    }
}
