/*
 * Empty type, distinct from LogoutEvent and unrelated to it.
 */
package com.calbeza.forum.event;

public class LoginOutEvent {
    public LoginOutEvent() {
    }
}
