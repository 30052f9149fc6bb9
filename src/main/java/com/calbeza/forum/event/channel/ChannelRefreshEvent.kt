package com.calbeza.forum.event.channel

/**
 * 刷新频道
 */
class ChannelRefreshEvent(var channelTag: String) {
}
