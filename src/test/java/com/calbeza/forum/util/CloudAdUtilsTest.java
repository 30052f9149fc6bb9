package com.calbeza.forum.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calbeza.forum.entity.cloudad.AdContentEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Ads of the ad service: a tapped ad counts as opened from then on.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudAdUtilsTest {

    @Test
    public void aTappedAdCountsAsOpened() {
        AdContentEntity ad = new AdContentEntity();
        ad.setAd_id(5);
        assertFalse(ad.getHasRead());
        CloudAdUtils.INSTANCE.sendAdClickEvent(ad.getAd_id(), ad.getAd_type(), 1);
        assertTrue(ad.getHasRead());
    }
}
