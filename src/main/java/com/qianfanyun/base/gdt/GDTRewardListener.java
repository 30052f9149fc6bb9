/*
 * The callback set that IGDTAdProvider.loadRewardVideoAD reports to. The rewardVideo objects it
 * passes are opaque handles that are given back to showRewardVideoAD.
 */
package com.qianfanyun.base.gdt;

/**
 * Hears how a rewarded video ad goes: loaded and cached (with the ad object to show later),
 * clicked, watched to the end, rewarded, closed, or failed.
 */
public interface GDTRewardListener {

    void onADLoad(Object rewardVideo);

    void onVideoCached(Object rewardVideo);

    void onVideoComplete();

    void onClick();

    void onClose();

    void onReward();

    void onError(Error error);
}
