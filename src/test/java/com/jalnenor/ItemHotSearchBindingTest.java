/*
 * Creates two rows through TopSearchAdapter, using data parsed from a JSON array, and binds them
 * to positions 0 and 1. It then reads each row's views by id. The checks tie three things to the
 * position: the rank number, the title from the entity, and whether the divider shows.
 */
package com.jalnenor;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.calbeza.forum.R;
import com.calbeza.forum.powerfusearch.adapter.TopSearchAdapter;
import com.calbeza.forum.powerfusearch.adapter.TopSearchViewHodler;
import com.calbeza.forum.powerfusearch.entity.TopSearchItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The hot-search list binds its rows through ItemHotSearchBinding (found by layout id through the
 * data-binding mapper).
 */
@RunWith(RobolectricTestRunner.class)
public class ItemHotSearchBindingTest {

    @Test
    public void rowsShowRankTitleAndDividerOnEvenPositions() {
        Context context = RuntimeEnvironment.getApplication();
        TopSearchAdapter adapter = new TopSearchAdapter(context, 0);
        // Two entities that differ only by title, so any difference between the rows comes from
        // their position.
        adapter.setData(JSON.parseArray("[{\"title\":\"first\",\"subscript\":0},{\"title\":\"second\",\"subscript\":0}]",
                TopSearchItemEntity.class));
        FrameLayout parent = new FrameLayout(context);

        // The same view type, 1037, is passed for both rows; each call creates a separate holder.
        TopSearchViewHodler first = adapter.onCreateViewHolder(parent, 1037);
        adapter.onBindViewHolder(first, 0);
        TopSearchViewHodler second = adapter.onCreateViewHolder(parent, 1037);
        adapter.onBindViewHolder(second, 1);

        // The rank shows the position plus one, so position 0 reads "1".
        assertEquals("1", ((TextView) first.itemView.findViewById(R.id.tv_cursor)).getText().toString());
        assertEquals("first", ((TextView) first.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.divider).getVisibility());
        assertEquals("second", ((TextView) second.itemView.findViewById(R.id.tv_title)).getText().toString());
        // The divider is VISIBLE at position 0 and GONE at position 1.
        assertEquals(View.GONE, second.itemView.findViewById(R.id.divider).getVisibility());
    }
}
