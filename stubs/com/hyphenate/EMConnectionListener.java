// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): told when the connection to the
// IM server comes and goes.
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    /** {@code errorCode} is one of {@link EMError}'s. */
    void onDisconnected(int errorCode);
}
