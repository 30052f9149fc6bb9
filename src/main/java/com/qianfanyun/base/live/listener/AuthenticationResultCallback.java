/*
 * A single-method callback that delivers the live push authorization result as an int code.
 */
package com.qianfanyun.base.live.listener;

/**
 * Hears whether the live push may start (1: allowed).
 */
public interface AuthenticationResultCallback {

    void authenticationResult(int result);
}
