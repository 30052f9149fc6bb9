/*
 * The file kinds a token can cover; value() gives the lowercase name that QiNiuTokenProvider joins
 * with commas for the request.
 */
package com.qianfanyun.base.uploadtoken;

/**
 * The kind of file a token is asked for: images, or videos (audio goes up as a video).
 */
public enum TokenMineType {
    IMG, VIDEO;

    /**
     * The name sent to the server, e.g. "img".
     */
    public String value() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
