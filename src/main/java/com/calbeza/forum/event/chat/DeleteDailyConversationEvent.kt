package com.calbeza.forum.event.chat

/**
 * 删除会话
 */
class DeleteDailyConversationEvent
