/*
 * Wraps a vertical RecyclerView, with an IndexSideBar at its end edge, in a FrameLayout.
 * filledData flattens the grouped contacts into rows and keeps its own copy. scrollToLetter
 * searches that copy, so the caller's adapter must show the rows filledData returned, in the same
 * order.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbeza.forum.entity.chat.AllContactsEntity;
import com.calbeza.forum.entity.chat.ResultContactsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact list with an A-Z strip at its right edge (getSideBar). filledData turns the
 * server's contacts, grouped by letter, into list rows: each group's first user carries the letter.
 * Touching a letter scrolls to its row; while the strip is touched the page's pull-to-refresh is
 * held off. Rows the adapter shows before the contacts (fixed entries) are allowed for.
 */
public class IndexableRecyclerView extends FrameLayout {
    private final RecyclerView mRecyclerView;
    private final IndexSideBar mSideBar;
    /**
     * The last result of filledData; its order is what letter jumps search.
     */
    private final List<AllContactsEntity> mRows = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;

    public IndexableRecyclerView(Context context) {
        this(context, null);
    }

    public IndexableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSideBar = new IndexSideBar(context);
        int width = (int) (20 * getResources().getDisplayMetrics().density);
        addView(mSideBar, new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.END));
        // Each touch event scrolls, and when a SwipeRefreshLayout is set, disables it until the
        // finger lifts or the gesture is cancelled.
        mSideBar.setOnLetterTouchListener((letter, touching) -> {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setEnabled(!touching);
            }
            scrollToLetter(letter);
        });
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public View getSideBar() {
        return mSideBar;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        mSwipeRefreshLayout = swipeRefreshLayout;
    }

    public List<AllContactsEntity> filledData(ResultContactsEntity.ContactsDataEntity data) {
        mRows.clear();
        if (data != null && data.getList() != null) {
            for (ResultContactsEntity.ContactsDataEntity.ContactsEntity group : data.getList()) {
                // A group with no user list is skipped and gets no letter row, so touching its
                // letter does nothing.
                if (group.getList() == null) {
                    continue;
                }
                for (int i = 0; i < group.getList().size(); i++) {
                    AllContactsEntity row = new AllContactsEntity();
                    // Only a group's first user is marked as the letter row, but every row carries
                    // the letter.
                    row.setIsLetter(i == 0);
                    row.setLetter(group.getLetter());
                    row.setContactsDetailEntity(group.getList().get(i));
                    mRows.add(row);
                }
            }
        }
        // Returns a copy, so changes the caller makes to that list do not reach mRows.
        return new ArrayList<>(mRows);
    }

    private void scrollToLetter(String letter) {
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Extra adapter rows are taken to come before the contacts. E.g. 52 items with 50 contacts
        // give 2, so contact row 0 is position 2.
        int before = Math.max(0, adapter.getItemCount() - mRows.size());
        for (int i = 0; i < mRows.size(); i++) {
            AllContactsEntity row = mRows.get(i);
            // A letter with no letter row leaves the list where it is.
            if (row.isLetter() && letter.equalsIgnoreCase(row.getLetter())) {
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(before + i, 0);
                return;
            }
        }
    }
}
