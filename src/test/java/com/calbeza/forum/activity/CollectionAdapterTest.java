/*
 * Checks that CollectionAdapter.addItem, given a list and a row, puts the items into the backing
 * list at that row and sends the list a single insert notice that covers all of them.
 */
package com.calbeza.forum.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.activity.adapter.CollectionAdapter;
import com.calbeza.forum.entity.collection.CollectionEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The favourites list: several favourites added at a row go in at that row, each announced to the list. */
@RunWith(RobolectricTestRunner.class)
public class CollectionAdapterTest {

    @Test
    public void severalFavouritesAddedAtARowAreInsertedThereInFull() {
        // The list is a mutable ArrayList holding one favourite, so inserting at row 1 places the
        // new items after it; the test later reads this same list, so the adapter must insert into
        // the list it was given.
        List<CollectionEntity.DataEntity> favourites = new ArrayList<>(Collections.singletonList(new CollectionEntity.DataEntity()));
        CollectionAdapter adapter = new CollectionAdapter(Robolectric.buildActivity(Activity.class).setup().get(), favourites, null);
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Each notice is recorded as "start+count", so one insert of two items at row 1
                // reads "1+2"; two separate single notices would give "1+1" and "2+1" and fail.
                told.add(positionStart + "+" + itemCount);
            }
        });
        CollectionEntity.DataEntity second = new CollectionEntity.DataEntity();
        CollectionEntity.DataEntity third = new CollectionEntity.DataEntity();
        adapter.addItem(Arrays.asList(second, third), 1);
        assertEquals(Collections.singletonList("1+2"), told);
        // The first added favourite must sit at index 1, right after the one already there.
        assertEquals(second, favourites.get(1));
    }
}
