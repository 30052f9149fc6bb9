package com.calbeza.forum.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every screen: the loading view lies over its content while the page loads, shows a failure
 * whose tap retries, and goes away with the data; the link's title and parameters reach the page.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Fills BaseActivity's two hooks: AppTheme as the theme, and a TextView that is both the
     * content and the title, so the tests can read what the base class writes there.
     */
    public static class PageActivity extends BaseActivity {
        TextView title;

        @Override
        protected void setAppTheme() {
            setTheme(R.style.AppTheme);
        }

        @Override
        protected void init(Bundle savedInstanceState) {
            title = new TextView(this);
            setContentView(title);
            setUniversalTitle(title);
        }
    }

    @Test
    public void loadingViewCoversTheContentUntilTheDataCome() {
        PageActivity activity = Robolectric.buildActivity(PageActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The loading view is attached straight to android.R.id.content, so it can lie over
        // whatever the page set as content.
        assertSame(content, activity.mLoadingView.getParent());

        activity.mLoadingView.showLoading(true);
        assertEquals(View.VISIBLE, activity.mLoadingView.getVisibility());

        // Counts taps on the failure view; an AtomicInteger because the lambda needs a mutable
        // counter.
        AtomicInteger retries = new AtomicInteger();
        activity.mLoadingView.setOnFailedClickListener(v -> retries.incrementAndGet());
        activity.mLoadingView.showFailed(500);
        // The tap must reach the listener exactly once, as the assertion checks.
        activity.mLoadingView.findViewById(R.id.ll_loadingview_failed).performClick();
        assertEquals(1, retries.get());

        activity.mLoadingView.dismissLoadingView();
        assertEquals(View.GONE, activity.mLoadingView.getVisibility());
    }

    @Test
    public void linkParametersAndTitleReachThePage() {
        // The encoded pagettitle must come out as 设置 on the title view; tid=9 is read back as a
        // string.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("forum://setting?pagettitle=%E8%AE%BE%E7%BD%AE&tid=9"));
        PageActivity activity = Robolectric.buildActivity(PageActivity.class, intent).setup().get();
        assertEquals("设置", activity.title.getText().toString());
        assertEquals("9", activity.getValueFromScheme("tid"));
    }

    @Test
    public void finishAndGoToMainOpensTheMainScreenWhenNothingIsBelow() {
        PageActivity activity = Robolectric.buildActivity(PageActivity.class).setup().get();
        // With nothing below this lone activity, finishAndGoToMain starts MainTabActivity and
        // finishes the page.
        activity.finishAndGoToMain();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
