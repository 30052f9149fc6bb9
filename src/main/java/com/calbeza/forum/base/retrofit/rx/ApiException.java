/*
 * Carries a numeric error code along with the message, so a handler can branch on the code instead
 * of the text.
 */
package com.calbeza.forum.base.retrofit.rx;

/**
 * A failed request, as a code of {@link CustomException} and the cause's message.
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
