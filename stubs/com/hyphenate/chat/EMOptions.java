// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): the SDK's settings; the defaults are
// used.
package com.hyphenate.chat;

/**
 * Holds no settings in this stub, unlike the SDK's EMOptions, whose setters take values such as
 * the app key.
 */
public class EMOptions {
}
