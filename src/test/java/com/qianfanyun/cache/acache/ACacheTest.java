/*
 * Checks ACache's disk storage. Serializable objects written with put are read back through a
 * fresh ACache.get, and each entry lives as one file in the ACache folder of the app cache
 * directory. remove and clear delete those files.
 */
package com.qianfanyun.cache.acache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ACacheTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void objectRoundTripsThroughADiskFile() {
        ACache cache = ACache.get(context);
        cache.put("home_fragment_cache_key", new ArrayList<>(Arrays.asList("a", "b")));

        assertEquals(Arrays.asList("a", "b"), ACache.get(context).getAsObject("home_fragment_cache_key"));
        assertEquals(1, new File(context.getCacheDir(), "ACache").listFiles().length);

        cache.remove("home_fragment_cache_key");
        assertNull(cache.getAsObject("home_fragment_cache_key"));
    }

    @Test
    public void textEntryIsNoObjectAndClearEmptiesTheCache() {
        ACache cache = ACache.get(context);
        cache.put("country", "[{code=86}]");
        cache.put("items", new ArrayList<String>());

        // A string entry is not read back as an object, so getAsObject returns null.
        assertNull(cache.getAsObject("country"));

        cache.clear();
        assertNull(cache.getAsObject("items"));
        // clear deletes every entry file but leaves the folder, so listFiles returns an empty
        // array, not null.
        assertEquals(0, new File(context.getCacheDir(), "ACache").listFiles().length);
    }
}
