/*
 * Abstracts the reporting calls, so screens report through one interface obtained from
 * RongMediaProviderManger. sdkInit sets up the reporter with app and device details, and appLogin
 * and appStop bracket a session. Every other call reports one user action, tagged with the user id
 * and, for content, its id and title.
 */
package com.qianfanyun.base.rongmedia;

/**
 * The media-platform data reporting behind RongMediaProviderManger: what users open, like,
 * collect, search and watch.
 */
public interface IRongMediaProvider {

    void sdkInit(String appId, String deviceId, String appVersion, String ip, String netType);

    void appLogin(String uid);

    void appStop();

    void searchLog(String uid, String keyword);

    /**
     * @param state "0" when the page opens, "1" when it closes
     */
    void newsInfoVisit(String uid, String id, String title, String category, String state);

    void newsInfoCollect(String uid, String id, String title, String category);

    /**
     * @param type 1 liked, 2 like taken back
     */
    void thumbsUpLog(String uid, String id, String title, int type);

    void reportLog(String uid, String id, String title);

    /**
     * @param state 1 playing, 0 stopped
     */
    void newsVideoPlay(String uid, String id, String title, int duration, int state);

    void livePlay(String uid, String id, String title, int durationMillis);
}
