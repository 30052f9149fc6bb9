package com.calbeza.forum.qfim;

/**
 * Which chat system the app talks through.
 */
public class ChatConfig {

    /** The chat provider's SDK (it needs its native libraries). */
    public static final int MODE_EASEMOB = 1;
    /** The app's own chat over a WebSocket to the app's server. */
    public static final int MODE_QF = 2;

    /** The chat system in use: the app's own. */
    public static int IM_MODE = MODE_QF;
}
