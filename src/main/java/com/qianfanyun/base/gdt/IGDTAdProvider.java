/*
 * Abstracts the ad network so callers depend only on this interface and get an implementation from
 * GDTAdProviderManager. When a rewarded video is not shown at once, showing it takes two steps:
 * the handle arrives through GDTRewardListener and is then passed to showRewardVideoAD. The pause,
 * resume and destroy calls take no ad handle, so they act on the provider's own current video ad.
 */
package com.qianfanyun.base.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * The ad network behind GDTAdProviderManager: rewarded videos and native video ads.
 */
public interface IGDTAdProvider {

    /**
     * Loads a rewarded video for the ad id. With showWhenCached the video is shown on activity as
     * soon as it is cached; otherwise listener.onVideoCached hands it over for showRewardVideoAD.
     */
    void loadRewardVideoAD(Context context, Activity activity, String adId, GDTRewardListener listener,
                           boolean showWhenCached, boolean volumeOn);

    /**
     * rewardVideo must be the object received in onADLoad or onVideoCached.
     */
    void showRewardVideoAD(Object rewardVideo, Activity activity);

    /**
     * Loads a native video ad for the ad id into container.
     */
    void loadNativeADUnifiedVideoAd(Context context, String adId, ViewGroup container, GDTNativeADUnifiedListener listener);

    void videoAdPause();

    void videoAdResume();

    void videoAdDestory();
}
