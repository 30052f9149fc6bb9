/*
 * A single callback with a boolean outcome; implementers keep any state themselves.
 */
package com.calbeza.forum.myinterface;

/**
 * Told once the site's base settings are there (true) or could not be fetched (false).
 */
public interface BaseSettingObserver {
    void onBaseSettingReceived(boolean success);
}
