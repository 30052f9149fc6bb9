/*
 * Carries no fields; receivers react to its class alone.
 */
package com.calbeza.forum.event;

/**
 * 修改用户昵称
 */
public class ChangeNickNameEvent {
    public ChangeNickNameEvent() {
    }
}
