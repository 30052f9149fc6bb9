package com.calbeza.forum.event.reward;

/**
 * 类描述：用于更新打赏金币档次的Event
 */

public class RequestGoldLevelEvent {
}
