package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * The payload of a chat-permission reply (held by ChatPermissionsRequestEntity). No screen reads a
 * member of it.
 */
public class ChatPermissionEntity implements Serializable {
}
