/*
 * Collects the uids mentioned in a text, each once and in order of first appearance. "hi [at:7]
 * [at:9][at:7]" gives ["7","9"]; a null or empty text gives an empty array, never null.
 */
package com.quadalio.qfim.core

import com.alibaba.fastjson.JSONArray

/**
 * Mentions in group texts. A mention is written into the text as "[at:uid]" (like "[s:N]" for an
 * emoji); the uids of a text go into the message's "group_at" ext, which marks the conversation
 * of each mentioned user.
 */
object QfImAtManager {
    private val AT_PATTERN = Regex("\\[at:([^\\]]+)]")

    fun generateJsonArray(content: String?): JSONArray {
        val uids = JSONArray()
        if (content.isNullOrEmpty()) return uids
        for (match in AT_PATTERN.findAll(content)) {
            val uid = match.groupValues[1]
            if (!uids.contains(uid)) uids.add(uid)
        }
        return uids
    }
}
