/*
 * Validates phone numbers against a country prefix. A number must be digits only, then exactly 11
 * digits starting with 1 for mainland China, or 5 to 15 digits for any other prefix.
 */
package com.calbeza.forum.util;

import android.text.TextUtils;

/**
 * Phone number checks by country prefix.
 */
public class FormatUtils {

    /** The prefix of mainland China. */
    public static final String PREFIX_CHN = "+86";

    /** Whether the number is complete for the prefix: 11 digits starting with 1 for +86. */
    public static boolean isFormatMatch(String prefix, String phone) {
        // A number with spaces, dashes or a leading "+" fails here before any length check.
        if (TextUtils.isEmpty(phone) || !phone.matches("\\d+")) {
            return false;
        }
        if (isChn(prefix)) {
            return phone.length() == 11 && phone.startsWith("1");
        }
        return phone.length() >= 5 && phone.length() <= getEnterLimit(prefix);
    }

    /** The most digits a number with this prefix has. */
    public static int getEnterLimit(String prefix) {
        return isChn(prefix) ? 11 : 15;
    }

    /** Mainland China's prefix, given with or without its "+" ("86" from the registration page). */
    private static boolean isChn(String prefix) {
        // An empty or null prefix counts as mainland China, so the 11-digit rule is the default.
        // Both "86" and "+86" match.
        return TextUtils.isEmpty(prefix) || PREFIX_CHN.equals(prefix.startsWith("+") ? prefix : "+" + prefix);
    }
}
