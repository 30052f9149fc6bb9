package com.qianfanyun.base.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the ad network's SDK, which is not part of this build: no ad is ever loaded or
 * shown, and no reward is ever given. Every load reports failure at once.
 */
public class NoAdGDTProvider implements IGDTAdProvider {

    static final String NO_AD = "no ad network in this build";

    @Override
    public void loadRewardVideoAD(Context context, Activity activity, String adId, GDTRewardListener listener,
                                  boolean showWhenCached, boolean volumeOn) {
        listener.onError(new Error(NO_AD));
    }

    @Override
    public void showRewardVideoAD(Object rewardVideo, Activity activity) {
    }

    @Override
    public void loadNativeADUnifiedVideoAd(Context context, String adId, ViewGroup container, GDTNativeADUnifiedListener listener) {
        listener.loadFail();
    }

    @Override
    public void videoAdPause() {
    }

    @Override
    public void videoAdResume() {
    }

    @Override
    public void videoAdDestory() {
    }
}
