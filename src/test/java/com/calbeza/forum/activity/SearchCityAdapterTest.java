/*
 * Checks that SearchCityAdapter tells RecyclerView observers about every city it inserts. An
 * observer adds each inserted range to the adapter's starting count. After two cities are added at
 * the end, that sum must equal the adapter's new item count.
 */
package com.calbeza.forum.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.activity.adapter.SearchCityAdapter;
import com.miterix.dbhelper.model.CityInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The weather's city search list: each city added before its footer row is announced to the list. */
@RunWith(RobolectricTestRunner.class)
public class SearchCityAdapterTest {

    @Test
    public void severalCitiesAddedBeforeTheFooterAreAnnouncedInFull() {
        SearchCityAdapter adapter = new SearchCityAdapter(Robolectric.buildActivity(Activity.class).setup().get());
        // Starts from whatever rows the new adapter already reports, so the final sum compares
        // directly with getItemCount.
        int[] told = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }
        });
        List<CityInfoEntity> cities = new ArrayList<>();
        for (String name : new String[]{"上海", "北京"}) {
            CityInfoEntity city = new CityInfoEntity();
            city.setCity_name(name);
            cities.add(city);
        }
        adapter.addItem(cities, adapter.getItemCount());
        // If only one of the two cities were announced, told[0] would be one short of the count.
        assertEquals(adapter.getItemCount(), told[0]);
    }
}
