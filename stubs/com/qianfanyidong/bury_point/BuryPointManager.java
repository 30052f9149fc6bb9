package com.qianfanyidong.bury_point;

import android.content.Context;

/**
 * Stand-in for the maker's event-tracking ("bury point") SDK, whose collector service is not part
 * of this build: nothing is collected and nothing is sent.
 */
public class BuryPointManager {

    private static final BuryPointManager INSTANCE = new BuryPointManager();

    public static BuryPointManager getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the site, user, device id, app version and key the collector would be told.
     */
    public void init(Context context, String site, String uid, String deviceId, String appVersion, String secretKey) {
    }

    /**
     * Would send the collected events to the collector; there is none.
     */
    public void upload() {
    }
}
