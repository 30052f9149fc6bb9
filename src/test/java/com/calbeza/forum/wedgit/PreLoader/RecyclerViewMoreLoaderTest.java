/*
 * Attaches a RecyclerViewMoreLoader scroll listener to a 20-row list whose executor is backed by
 * this test's fields, then scrolls and counts the getMoreData calls. The executor reports a
 * pre-load offset of 4 with pre-load on. getMoreData counts a request and sets loading, so later
 * scrolls see a page in progress until the test clears it. Each check shows one rule: no request
 * far from the end, one request near it, none while loading, and none once hasMoreData is false.
 */
package com.calbeza.forum.wedgit.PreLoader;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A list asks for its next page when scrolled to within the pre-load offset of its end, and not
 * while a page is loading or when no more data is left.
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclerViewMoreLoaderTest {
    /**
     * Shared with the executor: getMoreData sets it, and only the test clears it.
     */
    private boolean mLoading;
    private boolean mHasMore = true;
    /**
     * Counts the getMoreData calls seen so far.
     */
    private int mRequests;

    private RecyclerView list(Activity activity) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Each row is 100 px tall, so 20 rows make 2000 px of content. A 500 px view shows
                // five rows, and the list can scroll at most 1500 px.
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new InfLoaderExecutor() {
            @Override
            public boolean isLoading() {
                return mLoading;
            }

            @Override
            public boolean hasMoreData() {
                return mHasMore;
            }

            @Override
            public void getMoreData() {
                mRequests++;
                mLoading = true;
            }

            @Override
            public int getPreLoadOffset() {
                return 4;
            }

            @Override
            public boolean openPreLoad() {
                return true;
            }
        }));
        // Measuring and laying out gives the list its 500 px viewport and its first rows for
        // scrollBy to move.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 500, 500);
        return recyclerView;
    }

    @Test
    public void asksForTheNextPageNearTheEndOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = list(activity);

        // At 500 px, rows 5 to 9 are visible; the last visible row, 9, is ten rows from the last
        // index 19, beyond the offset of 4.
        recyclerView.scrollBy(0, 500);
        assertEquals(0, mRequests);
        // At 1100 px, rows 11 to 15 are visible; 19 − 15 = 4 reaches the offset, so exactly one
        // request is made.
        recyclerView.scrollBy(0, 600);
        assertEquals(1, mRequests);
        // At 1200 px the last visible row is 16, nearer the end, but isLoading is now true, so no
        // second request is made.
        recyclerView.scrollBy(0, 100);
        assertEquals(1, mRequests);

        mLoading = false;
        mHasMore = false;
        // At 1300 px loading has been cleared, but hasMoreData is false, so the count stays at 1.
        recyclerView.scrollBy(0, 100);
        assertEquals(1, mRequests);
    }
}
