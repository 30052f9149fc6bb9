/*
 * Message with one boolean, connect, read through isConnect and starting false.
 */
package com.calbeza.forum.event;

public class WifiConnectEvent {
    private boolean connect;

    public boolean isConnect() {
        return connect;
    }
}
