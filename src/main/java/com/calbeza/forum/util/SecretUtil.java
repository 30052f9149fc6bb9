/*
 * Builds the codeSign value by joining the request parts with the configured secret and hashing
 * the result.
 */
package com.calbeza.forum.util;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.encrypt.MD5Utils;

/**
 * Signs the app's API requests: the server checks codeSign against the same secret.
 */
public class SecretUtil {

    /** The site's API secret (string resource api_secret_key). */
    public static String getQfSecretKey() {
        return ResourceUtils.getStringFromConfig(R.string.api_secret_key);
    }

    /** The request's codeSign header: MD5 of nonce, body, timestamp and the secret, in that order. */
    public static String getCodeSignV5(String nonce, String body, long timestamp) {
        // A null body counts as empty, and the timestamp is appended as its decimal digits.
        return MD5Utils.getCode(nonce + (body == null ? "" : body) + timestamp + getQfSecretKey());
    }
}
