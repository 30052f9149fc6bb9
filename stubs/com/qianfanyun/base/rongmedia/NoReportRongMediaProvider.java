/*
 * Every method has an empty body and ignores its arguments, so uid, ids and titles are dropped.
 */
package com.qianfanyun.base.rongmedia;

/**
 * Stand-in for the media platform's reporting SDK, which is not part of this build: no report
 * leaves the device.
 */
public class NoReportRongMediaProvider implements IRongMediaProvider {

    @Override
    public void sdkInit(String appId, String deviceId, String appVersion, String ip, String netType) {
    }

    @Override
    public void appLogin(String uid) {
    }

    @Override
    public void appStop() {
    }

    @Override
    public void searchLog(String uid, String keyword) {
    }

    @Override
    public void newsInfoVisit(String uid, String id, String title, String category, String state) {
    }

    @Override
    public void newsInfoCollect(String uid, String id, String title, String category) {
    }

    @Override
    public void thumbsUpLog(String uid, String id, String title, int type) {
    }

    @Override
    public void reportLog(String uid, String id, String title) {
    }

    @Override
    public void newsVideoPlay(String uid, String id, String title, int duration, int state) {
    }

    @Override
    public void livePlay(String uid, String id, String title, int durationMillis) {
    }
}
