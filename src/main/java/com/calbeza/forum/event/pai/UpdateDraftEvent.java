package com.calbeza.forum.event.pai;

/**
 * 通知草稿列表刷新
 */

public class UpdateDraftEvent {
}
