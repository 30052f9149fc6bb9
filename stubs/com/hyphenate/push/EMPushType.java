// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): the device push services.
package com.hyphenate.push;

public enum EMPushType {
    HMSPUSH,
    MIPUSH,
    OPPOPUSH,
    VIVOPUSH,
    MEIZUPUSH
}
